package music.commonlibrary.utils.lastfm;

/**
 * Gson mapping for the album.getInfo response; the field name must match the JSON key "album".
 */
public class LastFMAlbum {
    /**
     * Null when the response carries no "album" object, for example on an error.
     */
    private AlbumBean album;

    public AlbumBean getAlbum() {
        return album;
    }
}
