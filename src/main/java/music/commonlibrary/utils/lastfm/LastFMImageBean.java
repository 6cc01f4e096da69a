package music.commonlibrary.utils.lastfm;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of Last.fm's "image" list; the URL is under "#text".
 */
public class LastFMImageBean {
    /**
     * No Java field can be named "#text", hence the annotation for Gson.
     */
    @SerializedName("#text")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
