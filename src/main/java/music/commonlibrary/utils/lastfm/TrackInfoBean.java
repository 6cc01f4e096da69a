package music.commonlibrary.utils.lastfm;

/**
 * One entry of chart.gettoptracks; only the name is read.
 */
public class TrackInfoBean {
    /**
     * Filled by Gson from "name"; null when the entry lacks it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
