package music.commonlibrary.utils.lastfm;

import java.util.List;

/**
 * The "album" object of album.getInfo; its image list runs from the smallest size up.
 */
public class AlbumBean {
    /**
     * Gson fills this from the "image" key; null when the key is absent.
     */
    private List<LastFMImageBean> image;

    public List<LastFMImageBean> getImage() {
        return image;
    }
}
