/*
 * Handles one deep link for an activity; DynamicHandler returns its result from onSuccess.
 */
package com.jalvavo.music.module.dynamic.processor

import android.app.Activity
import android.net.Uri

interface DynamicProcessor {

    fun handleLink(activity: Activity, link: Uri): Boolean
}
