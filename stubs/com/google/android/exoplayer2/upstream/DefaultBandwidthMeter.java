// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: android.media.MediaPlayer measures bandwidth itself.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
}
