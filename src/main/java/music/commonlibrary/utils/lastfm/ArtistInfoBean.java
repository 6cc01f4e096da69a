package music.commonlibrary.utils.lastfm;

/**
 * One entry of chart.gettopartists; only the name is read.
 */
public class ArtistInfoBean {
    /**
     * Gson fills this from the "name" key; null when it is absent.
     */
    private String name;

    public String getName() {
        return name;
    }
}
