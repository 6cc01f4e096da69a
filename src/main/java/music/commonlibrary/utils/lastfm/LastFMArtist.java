/*
 * Gson target for an artist info response: the ArtistBean comes from the top-level artist key and
 * stays null when that key is absent.
 */
package music.commonlibrary.utils.lastfm;

public class LastFMArtist {
    private ArtistBean artist;

    public ArtistBean getArtist() {
        return artist;
    }

    public void setArtist(ArtistBean artist) {
        this.artist = artist;
    }


    @Override
    public String toString() {
        return "LastFMArtist{" +
                "artist=" + artist +
                '}';
    }
}
