package music.commonlibrary.cloudDataSource;

/**
 * A topic's "Statistics" object as Gson reads it.
 */
public class Statistics {
    /**
     * Named as the JSON key. 0 when the key is absent.
     */
    public int ViewCount;
}
