/*
 * Top level of the top-artists chart response. cacheTopRanking reads artists, then its artist
 * list, checking each level for null.
 */
package music.commonlibrary.utils.lastfm;

public class LastFMTopArtist {

    private TopArtistBean artists;

    public TopArtistBean getArtists() {
        return artists;
    }

    public void setArtists(TopArtistBean artists) {
        this.artists = artists;
    }

    @Override
    public String toString() {
        return "LastFMTopArtist{" +
                "artists=" + artists +
                '}';
    }
}
