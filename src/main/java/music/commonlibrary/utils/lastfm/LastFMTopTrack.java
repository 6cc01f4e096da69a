/*
 * Top level of the top-tracks chart response, mapped by Gson from the tracks key; cacheTopRanking
 * reads the track list through it.
 */
package music.commonlibrary.utils.lastfm;

public class LastFMTopTrack {

    private TopTrackBean tracks;

    public TopTrackBean getTracks() {
        return tracks;
    }

    public void setTracks(TopTrackBean tracks) {
        this.tracks = tracks;
    }

    @Override
    public String toString() {
        return "LastFMTopTrack{" +
                "tracks=" + tracks +
                '}';
    }
}
