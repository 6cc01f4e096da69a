/*
 * Builds a notification that shows the current user's point count, and only when a user is loaded
 * and has more than zero points. It hands a title-only remote view to the base class's builder, so
 * click handling, delete handling and priority storage come from PriorityNotification. Tapping it
 * opens HomeActivity.
 */
package com.jalvavo.music.module.notification.item

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.RemoteViews

import com.jalvavo.music.R
import com.jalvavo.music.activities.HomeActivity
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.packageName
import com.jalvavo.music.resource

class PointNotify(id: Int = 1006,
                  defaultPriority: Int = 91,
                  name: String = "PointNotify") : PriorityNotification(id, defaultPriority, name) {

    companion object CREATOR : Parcelable.Creator<PointNotify> {
        override fun createFromParcel(parcel: Parcel): PointNotify {
            return PointNotify(parcel)
        }

        override fun newArray(size: Int): Array<PointNotify?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads nothing from the parcel, so a restored instance always has the defaults: id 1006,
     * default priority 91 and the preference key "PointNotify".
     */
    constructor(parcel: Parcel) : this()

    override fun getNotification(context: Context): Notification? {
        var notification: Notification? = null
        try {
            val userBen = UserManager.getInstance().userBen
            // With no user or with zero or negative points, the result stays null, and the base
            // show() then posts nothing.
            if (userBen != null && userBen.points > 0) {
                val title = resource.getString(R.string.notify_point_share, userBen.points)
                // The description is empty because the layout used here only sets the title.
                notification = buildSelfNotification(title, "", createCurrentRemoteView(title)).build()
            }

        } catch (e: Exception) {
            notification = null
        }

        return notification
    }

    private fun createCurrentRemoteView(title: String): RemoteViews {
        val smallView = RemoteViews(packageName, R.layout.layout_notification2)
        smallView.setTextViewText(R.id.title, title)
        return smallView
    }

    protected override val contentIntent: Intent
        get() = Intent(context, HomeActivity::class.java)

}
