package music.commonlibrary.datasource.utils;

/**
 * Notified after artist data may have changed; no details are passed.
 */
public interface IOnArtistUpdated {
    void onArtistUpdated();
}
