/*
 * Holds the artist list of the top-artists chart. The list stays null if the JSON lacks an artist
 * array, a case cacheTopRanking checks before use.
 */
package music.commonlibrary.utils.lastfm;

import java.util.List;

public class TopArtistBean {

    private List<ArtistInfoBean> artist;

    public List<ArtistInfoBean> getArtist() {
        return artist;
    }

    public void setArtist(List<ArtistInfoBean> artist) {
        this.artist = artist;
    }

    @Override
    public String toString() {
        return "TopArtistBean{" +
                "artist=" + artist +
                '}';
    }
}
