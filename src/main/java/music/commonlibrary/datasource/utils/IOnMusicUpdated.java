package music.commonlibrary.datasource.utils;

/**
 * Music record in Db changed
 */
public interface IOnMusicUpdated {
    /**
     * musicId is the database id; favourite is the new value of the flag.
     */
    void onFavouriteUpdated(int musicId, boolean favourite);
}
