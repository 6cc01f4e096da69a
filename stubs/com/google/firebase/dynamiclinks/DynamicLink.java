// Stand-in for Firebase Dynamic Links' DynamicLink (firebase-dynamic-links, not served): building a short link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** Only the Dynamic Links service can shorten a link, and none answers here: the task fails. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return Tasks.forException(new IllegalStateException("No short link for " + longLink + ": no Dynamic Links service"));
        }
    }
}
