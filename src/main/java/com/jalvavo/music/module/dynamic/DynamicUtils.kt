/*
 * Turns an app link into a Firebase short dynamic link. The link is URL-encoded into the link
 * parameter of a long link whose apn is the app's package name. The completion listener is scoped
 * to the activity, so it is dropped if the activity stops first.
 */
package com.jalvavo.music.module.dynamic

import android.app.Activity
import android.net.Uri

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

object DynamicUtils {
    @JvmStatic
    fun generateShortLink(activity: Activity, link : String, callBack: (task: Task<ShortDynamicLink>?) -> Unit) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse("https://links.example/?link=${Uri.encode(link)}&apn=${activity.packageName}"))
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, object : OnCompleteListener<ShortDynamicLink> {
                    override fun onComplete(task: Task<ShortDynamicLink>) {
                        // Callers only need a null check, because a non-null task passed to
                        // callBack is always a successful one.
                        if (task.isSuccessful) {
                            callBack(task)
                        } else {
                            callBack(null)
                        }
                    }

                })
    }
}
