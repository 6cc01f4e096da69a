// Stand-in for ExoPlayer 2's DefaultTrackSelector: android.media.MediaPlayer picks its tracks itself.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
