// Stand-in for ExoPlayer 2's DefaultExtractorsFactory: the container formats android.media.MediaPlayer reads.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
