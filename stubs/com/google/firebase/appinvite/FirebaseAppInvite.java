// Stand-in for Firebase Invites' FirebaseAppInvite (firebase-invites, not served): invitations come only from the invites service, which has none here.
package com.google.firebase.appinvite;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public abstract class FirebaseAppInvite {

    /** The invitation that came with the link, or null: no link here came through the invites service. */
    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        return null;
    }

    public abstract String getInvitationId();
}
