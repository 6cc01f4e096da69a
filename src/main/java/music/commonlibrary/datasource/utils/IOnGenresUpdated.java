package music.commonlibrary.datasource.utils;

/**
 * Notified after genre data may have changed; no details are passed.
 */
public interface IOnGenresUpdated {
    void onGenresUpdated();
}
