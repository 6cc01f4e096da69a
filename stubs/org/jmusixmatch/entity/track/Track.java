// Stand-in for jmusixmatch's Track wrapper.
package org.jmusixmatch.entity.track;

public class Track {
    private TrackData track;

    /**
     * Always null: no setter, unlike jmusixmatch's Track.
     */
    public TrackData getTrack() {
        return track;
    }
}
