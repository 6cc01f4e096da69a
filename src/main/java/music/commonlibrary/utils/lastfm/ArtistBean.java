package music.commonlibrary.utils.lastfm;

import java.util.List;

/**
 * The "artist" object of artist.getInfo; its image list runs from the smallest size up.
 */
public class ArtistBean {
    /**
     * Filled by Gson from "image"; stays null when the response has none.
     */
    private List<LastFMImageBean> image;

    public List<LastFMImageBean> getImage() {
        return image;
    }
}
