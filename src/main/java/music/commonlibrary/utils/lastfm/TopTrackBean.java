/*
 * Holds the track list of the top-tracks chart. The list stays null if the JSON lacks a track
 * array, a case cacheTopRanking checks before use.
 */
package music.commonlibrary.utils.lastfm;

import java.util.List;

public class TopTrackBean {

    private List<TrackInfoBean> track;

    public List<TrackInfoBean> getTrack() {
        return track;
    }

    public void setTrack(List<TrackInfoBean> track) {
        this.track = track;
    }

    @Override
    public String toString() {
        return "TopTrackBean{" +
                "track=" + track +
                '}';
    }
}
