package music.commonlibrary.datasource.utils;

/**
 * Notified after album data may have changed; no details are passed.
 */
public interface IOnAlbumUpdated
{
    void onAlbumUpdated();
}
