// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: keeps the user agent that android.media.MediaPlayer sends.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String mUserAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        // The transfer listener never gets a callback here.
        mUserAgent = userAgent;
    }

    public String getUserAgent() {
        return mUserAgent;
    }
}
