package com.jalvavo.music

import android.app.Application
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.support.annotation.DimenRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast
import com.jalvavo.music.cloudconfig.AdCloudConfig
import com.jalvavo.music.utils.MusicPre
import java.util.Locale

/**
 * App-wide shortcuts. Each property's getter is also what Java calls as GlobleKt.getX(); the
 * renamed functions below only give Kotlin callers the call form of the same value.
 */
val application: Application
    get() = MusicApplication.context

/**
 * The JvmName keeps this from clashing with the property's getter, which already compiles to
 * getApplication().
 */
@JvmName("applicationCall")
fun getApplication(): Application = application

val resource: Resources
    get() = application.resources

@JvmName("resourceCall")
fun getResource(): Resources = resource

val musicPre: MusicPre
    get() = MusicPre.getIns(application)

@JvmName("musicPreCall")
fun getMusicPre(): MusicPre = musicPre

val packageName: String
    get() = application.packageName

@JvmName("packageNameCall")
fun getPackageName(): String = packageName

/**
 * Main-looper handler for posting work from any thread.
 */
val mainHandler = Handler(Looper.getMainLooper())

fun getString(@StringRes id: Int): String = application.getString(id)

/**
 * The !! throws if no drawable comes back for the id, so callers never see null.
 */
fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(application, id)!!

/**
 * Size in whole pixels, for layout params and image targets.
 */
fun getDimension(@DimenRes id: Int): Int = resource.getDimensionPixelSize(id)

/**
 * The extension and the top-level getDimension(Int) would both compile to getDimension(int); the
 * JvmName keeps them apart.
 */
@JvmName("dimensionOf")
fun Int.getDimension(): Int = getDimension(this)

/**
 * A fresh config reads the values last saved by AdCloudConfig.saveToLocal.
 */
fun getAdCloudConfig(): AdCloudConfig = AdCloudConfig()

/**
 * The lowercase language code of the default locale, e.g. "en" with no country part.
 */
fun getSystemLanguage(): String = Locale.getDefault().language

/**
 * The view's visible part in screen coordinates.
 */
fun getViewRect(view: View): RectF {
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    return RectF(rect)
}

/**
 * The receiver is nullable because RecyclerView's findViewByPosition is declared so; the view
 * must be there.
 */
@JvmName("viewRectOf")
fun View?.getViewRect(): RectF = getViewRect(this!!)

/**
 * Toast needs a thread with a looper; from other threads, post through mainHandler.
 */
fun showShortToast(msg: String) {
    Toast.makeText(application, msg, Toast.LENGTH_SHORT).show()
}

fun showShortToast(@StringRes id: Int) {
    Toast.makeText(application, id, Toast.LENGTH_SHORT).show()
}
