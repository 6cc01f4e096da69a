/*
 * Opens an HTTP connection for one image URL and keeps both the connection and its stream in
 * fields. A later cleanup call uses them to close the stream and disconnect.
 */
package music.commonlibrary.utils.glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import music.commonlibrary.utils.DebugLog;

/**
 * Opens a network image for AudioCover and closes it again on cleanup.
 */
public class AudioCoverHelper {
    private static final String TAG = "DS_AudioCoverHelper";
    private static final int TIMEOUT_MS = 10000;

    private HttpURLConnection mConnection;
    private InputStream mStream;

    /**
     * The image stream, or null when the URL can't be read.
     */
    public InputStream loadImageFromUrl(String urlStr) {
        try {
            mConnection = (HttpURLConnection) new URL(urlStr).openConnection();
            mConnection.setConnectTimeout(TIMEOUT_MS);
            mConnection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode sends the request. Dividing by 100 accepts only 200 to 299, so a 304
            // or 404 returns null, while the connection stays in its field for cleanup to
            // disconnect.
            if (mConnection.getResponseCode() / 100 != 2) {
                DebugLog.i(TAG, "Load failed:\t" + urlStr + ", " + mConnection.getResponseCode());
                return null;
            }
            mStream = mConnection.getInputStream();
            return mStream;
        } catch (IOException e) {
            DebugLog.e(TAG, "Load failed:\t" + urlStr, e);
            return null;
        }
    }

    /**
     * Closes the stream before disconnecting and nulls each field, so a repeated call does
     * nothing.
     */
    public void cleanup() {
        if (mStream != null) {
            try {
                mStream.close();
            } catch (IOException ignored) {
            }
            mStream = null;
        }
        if (mConnection != null) {
            mConnection.disconnect();
            mConnection = null;
        }
    }
}
