// Stand-in for ExoPlayer 2's ExtractorsFactory: android.media.MediaPlayer brings its own extractors.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
