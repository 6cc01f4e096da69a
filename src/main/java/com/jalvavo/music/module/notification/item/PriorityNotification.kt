/*
 * Base class for notifications whose priority is kept in preferences under each subclass's name,
 * starting from a default that the constructor gives. Subclasses supply getNotification and
 * contentIntent. show() builds the notification, posts it under one shared id and sends a show
 * event. Tapping or dismissing the notification sends a broadcast that carries this object as a
 * Parcelable, and onContentClicked or onDelete then raises or lowers the stored priority within
 * 1..100.
 */
package com.jalvavo.music.module.notification.item

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.text.TextUtils
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalvavo.music.R
import com.jalvavo.music.analytics.notification.NotificationClick
import com.jalvavo.music.analytics.notification.NotificationShow
import com.jalvavo.music.application
import com.jalvavo.music.getDimension
import com.jalvavo.music.module.notification.INotification
import com.jalvavo.music.packageName
import com.jalvavo.music.utils.ImageUtil
import com.jalvavo.music.utils.MusicPre

import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.datasource.bean.DbMusic
import music.commonlibrary.utils.CommonLog
import music.commonlibrary.utils.glide.AudioCover

const val NOTIFY_TAG = "PriorityNotification"

/**
 * Notification 基类
 * 优先级策略 : 点击时优先级加9 ， 删除时优先级减19
 */

abstract class PriorityNotification(val id: Int,
                                    priority: Int,
                                    val name: String) : INotification, Parcelable {
    companion object {
        /**
         * This lives in the companion, so one timestamp is shared by every notification type for
         * the fast-click check.
         */
        private var lastClickTimeStamp: Long = 0;

        //notification id
        const val NOTIFICATION_ID = 10101

        //默认优先级加减范围
        const val DEFAULT_PRIORITY_INCREASE = 9
        const val DEFAULT_PRIORITY_DECREASE = 19

        //优先级最大和最小值
        const val MAX_PRIORITY = 100
        const val MIN_PRIORITY = 1

        //Extras , notification 作为 flag
        const val EXTRA_NOTIFICATION_FLAG = "notification_flag"
    }

    /**
     * Reads the stored string under name and falls back to defaultPriority when nothing is stored;
     * a stored value that is not numeric makes toInt() throw. The setter does no clamping, because
     * only increasePriority and reducePriority clamp.
     */
    override var priority: Int
        get() = MusicPre.getIns(application).getString(name, defaultPriority.toString()).toInt()
        set(value) {
            MusicPre.getIns(application).putString(name, value.toString())
        }

    /**
     * Reads in the same order that writeToParcel writes: id, then default priority, then name. The
     * second value becomes the default, not the stored priority.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readString()!!)

    /**
     * Example: a stored 95 plus 9 gives 104, which is capped to 100.
     */
    private fun increasePriority(p: Int = DEFAULT_PRIORITY_INCREASE) {
        var temp = priority + p
        if (temp > MAX_PRIORITY) temp = MAX_PRIORITY
        priority = temp
        CommonLog.d(NOTIFY_TAG, "增加 ${this::class.java.simpleName} 优先级 ---》 $priority")
    }

    /**
     * Example: a stored 15 minus 19 gives -4, which is raised to 1.
     */
    private fun reducePriority(p: Int = DEFAULT_PRIORITY_DECREASE) {
        var temp = priority - p
        if (temp < MIN_PRIORITY) temp = MIN_PRIORITY
        priority = temp
        CommonLog.d(NOTIFY_TAG, "减少 ${this::class.java.simpleName} 优先级 ---》 $priority")
    }

    protected fun savePriority(key: String, priority: Int) {
        MusicPre.getIns(application).putString(key, priority.toString())
    }

    protected fun getPriorityFromLocal(key: String, defPriority: Int): Int {
        return MusicPre.getIns(application).getString(key, null)?.toInt() ?: defPriority
    }

    protected val context: Context
        get() = application

    protected fun buildSelfNotification(title: String, desc: String, view: RemoteViews): NotificationCompat.Builder {

        // title and desc are not used here, because the RemoteViews already carry the text. Both
        // the content intent and the delete intent are broadcasts, not direct activity launches.
        val builder = NotificationCompat.Builder(application, "hi_channel_01")
                .setAutoCancel(true)
                .setContent(view)
                .setSmallIcon(R.drawable.icon_music_logo)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(wrapContentIntent())
                .setDeleteIntent(wrapDeleteIntent())

        return builder
    }

    protected fun buildSelfNotification(title: String, desc: String): NotificationCompat.Builder {
        return buildSelfNotification(title, desc, createRemoteView(title, desc))
    }

    protected fun buildSelfNotification(title: String, desc: String, music: DbMusic): NotificationCompat.Builder {
        return buildSelfNotification(title, desc, createRemoteView(title, desc, music))
    }

    protected fun buildSelfNotification(title: String, desc: String, url: String): NotificationCompat.Builder {
        return buildSelfNotification(title, desc, createRemoteView(title, desc, url))
    }

    abstract fun getNotification(context: Context): Notification?

    private fun createRemoteView(title: String, desc: String): RemoteViews {

        val smallView = RemoteViews(packageName, R.layout.layout_notification)
        smallView.setTextViewText(R.id.title, title)
        smallView.setTextViewText(R.id.desc, desc)

        return smallView
    }

    private fun createImageRemoteView(title: String, desc: String): RemoteViews {
        val smallView = RemoteViews(packageName, R.layout.layout_image_notification)
        smallView.setTextViewText(R.id.title, title)
        smallView.setTextViewText(R.id.desc, desc)
        return smallView
    }

    /**
     * Glide's get() blocks the calling thread until the cover loads. Any failure is swallowed, and
     * the view is then returned without an icon.
     */
    private fun createRemoteView(title: String, desc: String, music: DbMusic): RemoteViews {

        val remoteViews = createImageRemoteView(title, desc)
        try {

            val iconUrl = AudioCover.createAudioCover(music, application)
            val glideDraw = Glide.with(application).load(iconUrl)
                    .into(getDimension(R.dimen.custom_notification_image_width),
                            getDimension(R.dimen.custom_notification_height)).get()
            if (glideDraw != null) {
                val drawableAd = glideDraw
                val bitmap = ImageUtil.drawable2Bitmap(drawableAd)
                remoteViews.setImageViewBitmap(R.id.icon, bitmap)
            }

        } catch (e: Exception) {
        }

        return remoteViews
    }

    private fun createRemoteView(title: String, desc: String, iconUrl: String): RemoteViews {

        val remoteViews = createImageRemoteView(title, desc)

        // An empty URL skips loading, leaving the icon unset.
        if (!TextUtils.isEmpty(iconUrl)) {
            try {
                val glideDraw = Glide.with(application).load(iconUrl).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(getDimension(R.dimen.custom_notification_image_width),
                                getDimension(R.dimen.custom_notification_height)).get()
                if (glideDraw != null) {
                    remoteViews.setImageViewBitmap(R.id.icon, glideDraw)
                }
            } catch (e: Exception) {
            }
        }

        return remoteViews
    }

    protected abstract val contentIntent: Intent

    protected open fun wrapContentIntent(): PendingIntent {
        // Both wrap methods use action "action_notification_action" and request code 0, and differ
        // only in category. Categories take part in intent matching, so "use" and "ignore" give
        // two distinct PendingIntents, and FLAG_UPDATE_CURRENT swaps in the extras of the latest
        // notification.
        val intent = Intent("action_notification_action")
        intent.addCategory("use")
        intent.setPackage(application.packageName)
        intent.putExtra("notification_class", this)
        return PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun wrapDeleteIntent(): PendingIntent {

        val intent = Intent("action_notification_action")
        intent.addCategory("ignore")
        intent.setPackage(application.packageName)
        intent.putExtra("notification_class", this)
        return PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun show() {
        // A null notification returns before anything is posted or any show event is sent.
        val notification: Notification = getNotification(application) ?: return
        showNotification(notification)
        showEvent.sendEvent()
    }

    open fun showNotification(notification: Notification) {
        NotificationManagerCompat.from(application).notify(NOTIFICATION_ID, notification)
    }

    open fun onContentClicked() {
        // The priority is raised before the activity starts. The subclass's intent is first given
        // the package, FLAG_ACTIVITY_NEW_TASK and the notification flag extra; the flag is needed
        // because the activity is started from the application context.
        if (isNotFastClick()) {
            increasePriority()
            val contentIntent = contentIntent
            wrapContentIntent(contentIntent)
            context.startActivity(contentIntent)
            clickEvent.sendEvent()
            CommonLog.d("notification_test", "on notification Clicked ---> $name : $id")
        }
    }

    private fun isNotFastClick(): Boolean {
        // The timestamp is updated even when a click is rejected. For clicks at 0, 800 and 1500
        // ms, the second is rejected because 800 < 1000, and so is the third because 1500 - 800 =
        // 700.
        val result: Boolean = System.currentTimeMillis() - lastClickTimeStamp > 1000
        // 一秒内连续点击无效
        lastClickTimeStamp = System.currentTimeMillis()
        return result
    }

    fun onDelete() {
        reducePriority()
    }

    protected open fun wrapContentIntent(intent: Intent) {
        intent.setPackage(application.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(EXTRA_NOTIFICATION_FLAG, true)
    }

    /**
     * This is assigned in the init block from the constructor argument, and it is what gets
     * parceled and used as the fallback in the priority getter.
     */
    private val defaultPriority: Int

    init {
        this.defaultPriority = priority
    }

    open val showEvent: NotificationShow
        get() = AnaltyticsImpl.getEvent(NotificationShow::class.java).addType(id)

    protected open val clickEvent: NotificationClick
        get() = AnaltyticsImpl.getEvent(NotificationClick::class.java).addType(id)

    /**
     * This writes the default priority, not the current one, which stays in preferences under
     * name; createFromParcel-style constructors must read the values in this order.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(id)
        parcel.writeInt(defaultPriority)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
