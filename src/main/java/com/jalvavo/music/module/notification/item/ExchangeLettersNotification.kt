/*
 * A priority notification for an unread letter, with default id 1008, priority 81 and its class
 * name. Callers set the title and text before getNotification builds it from them, and a tap opens
 * LettersActivity. A copy rebuilt from a Parcel takes only these defaults, so its title and text
 * are empty.
 */
package com.jalvavo.music.module.notification.item

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.jalvavo.music.activities.LettersActivity

/**
 * Tells the user about an unread letter; a tap opens the letters.
 */
class ExchangeLettersNotification(id: Int = 1008,
                                  defaultPriority: Int = 81,
                                  name: String = "ExchangeLettersNotification") : PriorityNotification(id, defaultPriority, name) {

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the class's static CREATOR
     * field; each rebuilt object comes from the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ExchangeLettersNotification> {
        override fun createFromParcel(parcel: Parcel): ExchangeLettersNotification {
            return ExchangeLettersNotification(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeLettersNotification?> {
            return arrayOfNulls(size)
        }
    }

    private var mTitle: String? = ""
    private var mDesc: String? = ""

    /**
     * Title and text are not parcelled: the rebuilt notification only handles the tap.
     */
    constructor(parcel: Parcel) : this()

    fun setTitle(title: String?) {
        mTitle = title
    }

    fun setDesc(desc: String?) {
        mDesc = desc
    }

    /**
     * A title or text that was never set, or was set to null, is shown as an empty string.
     */
    override fun getNotification(context: Context): Notification? {
        return buildSelfNotification(mTitle ?: "", mDesc ?: "").build()
    }

    protected override val contentIntent: Intent
        get() = Intent(context, LettersActivity::class.java)
}
