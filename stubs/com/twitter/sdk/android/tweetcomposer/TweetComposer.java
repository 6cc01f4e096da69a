// Stand-in for Twitter Kit's TweetComposer (tweet-composer, not served): the tweet becomes a plain text share intent.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

import java.net.URL;

public class TweetComposer {

    private TweetComposer() {
    }

    public static class Builder {
        private URL url;
        private String text;

        public Builder(Context context) {
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** An ACTION_SEND intent with the text, then the link, as its text. */
        public Intent createIntent() {
            String tweet = text == null ? "" : text;
            if (url != null) {
                tweet = tweet.isEmpty() ? url.toString() : tweet + " " + url;
            }
            // Any app may answer this intent; the real builder targets the Twitter app or web.
            return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tweet);
        }
    }
}
