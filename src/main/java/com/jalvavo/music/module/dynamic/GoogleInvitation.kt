/*
 * Reads the Firebase dynamic link carried by the activity's intent and passes it to a
 * DynamicListener. With no pending link, onSuccess gets two nulls. Otherwise it gets the deep link
 * and the app-invite id. Lookup errors go to onFailure. The success listener is tied to the
 * activity, while the failure listener is registered without one.
 */
package com.jalvavo.music.module.dynamic

import android.app.Activity
import android.net.Uri

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.appinvite.FirebaseAppInvite
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object GoogleInvitation {

    @JvmStatic
    fun getDynamicLink(page: Activity, listener: DynamicListener) {

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(page.intent)
                .addOnSuccessListener(page,
                        object : OnSuccessListener<PendingDynamicLinkData?> {
                            override fun onSuccess(pendingData: PendingDynamicLinkData?) {

                                if (pendingData == null) {
                                    listener.onSuccess(null, null)
                                } else {
                                    var deepLink: Uri? = pendingData.link
                                    val invite = FirebaseAppInvite.getInvitation(pendingData)
                                    // The id starts as an empty string rather than null, so a link
                                    // without an invitation reports "" as its invitation id.
                                    var invitationId = ""
                                    invite?.let {
                                        invitationId = it.invitationId
                                    }

                                    listener.onSuccess(deepLink, invitationId)
                                }
                            }
                        })
                .addOnFailureListener(
                        object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                listener.onFailure(e)
                            }
                        })
    }
}
