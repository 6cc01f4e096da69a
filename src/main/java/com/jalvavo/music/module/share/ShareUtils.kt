/*
 * Builds share links for songs, videos, app invites and friend-awake requests, and sends them
 * either as plain text through the com.whatsapp app or as link posts through the Facebook SDK
 * ShareDialog. doShare picks the channel: with com.whatsapp installed it opens SharePickDialog,
 * otherwise it goes straight to the caller's Facebook handler. Both nested objects wrap the
 * caller's OnShareCallBack so that a successful share first records a task through TaskManager and
 * then forwards the result. The hosting Activity or Fragment has to pass its onActivityResult into
 * handleShareResult, which routes request code 100 to the WhatsApp CallbackManager and every other
 * code to the Facebook CallbackManager.
 */
package com.jalvavo.music.module.share

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.support.v4.app.Fragment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import com.jalvavo.music.R
import com.jalvavo.music.getApplication
import com.jalvavo.music.getMusicPre
import com.jalvavo.music.getPackageName
import com.jalvavo.music.getResource
import com.jalvavo.music.getString
import com.jalvavo.music.showShortToast
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.dialog.OnShareClickCallBack
import com.jalvavo.music.module.user.dialog.SharePickDialog
import com.jalvavo.music.module.user.task.TaskManager
import com.jalvavo.music.utils.MusicPre
import com.jalvavo.music.utils.Utils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

object ShareUtils {

    const val SHARE_CONTENT_BASE = "https://share-site.example/sharing/"
    const val SHARE_APP_BASE = "http://app-site.example/"

    const val AWAKE_URL = "https://share-site.example/share/friends/awake/"

    const val DEBUG_AWAKE_URL = "https://share-site.example/share/friends/awake_debug/"

    /**
     * Base that generateAwakeUri uses for AwakeType.ThreeDay; AWAKE_URL serves every other type.
     */
    const val AWAKE_3Day_URL = "https://share-site.example/share/friends/giveaway/"

    const val DEBUG_AWAKE_3Day_URL = "https://share-site.example/share/friends/giveaway_debug/"

    @JvmStatic
    fun generateShareVideoUri(param: String): Uri {
        return Uri.parse(MusicPre.getIns(getApplication()).shareContentUrl)
                .buildUpon()
                .appendPath("video")
                .appendQueryParameter("id", param)
                .appendQueryParameter("plid", getMusicPre().recentMvListId)
                .appendQueryParameter("apn", getPackageName())
                .build()

    }

    /**
     * Same shape as generateShareVideoUri, but with path segment "song" and the SoundCloud
     * playlist id as plid; callers pass numeric song ids as decimal text.
     */
    @JvmStatic
    fun generateShareSongUri(param: String): Uri {
        return Uri.parse(MusicPre.getIns(getApplication()).shareContentUrl)
                .buildUpon()
                .appendPath("song")
                .appendQueryParameter("id", param)
                .appendQueryParameter("plid", getMusicPre().getSoundCloudPlaylistId())
                .appendQueryParameter("apn", getPackageName())
                .build()
    }

    @JvmStatic
    @JvmOverloads
    fun generateAwakeUri(key: String, awakeType: Int = AwakeType.Normal): Uri {
        return if (awakeType == AwakeType.ThreeDay) {
            Uri.parse(AWAKE_3Day_URL)
                    .buildUpon()
                    .appendQueryParameter("hl", UserManager.getInstance().shortCountry)
                    .appendQueryParameter("k", key)
                    .build()
        } else {
            Uri.parse(AWAKE_URL)
                    .buildUpon()
                    .appendQueryParameter("hl", UserManager.getInstance().shortCountry)
                    .appendQueryParameter("k", key)
                    .build()
        }
    }

    /**
     * Plain Int constants passed through awakeFriend into generateAwakeUri; only ThreeDay changes
     * which base URL is used.
     */
    object AwakeType {

        const val Normal = 1
        const val ThreeDay = 2

    }

    /**
     * The picker is shown only when com.whatsapp is installed; otherwise onFacebookClick(null) is
     * called directly and no dialog appears. With a null callback and no com.whatsapp, the call
     * does nothing.
     */
    @JvmStatic
    fun doShare(activity: Activity, onShareClickCallBack: OnShareClickCallBack?) {
        if (Utils.isAppInstalled("com.whatsapp", getApplication())) {
            val sharePickDialog = SharePickDialog(activity)
            sharePickDialog.onShareClickCallBack = onShareClickCallBack
            sharePickDialog.show()
        } else {
            onShareClickCallBack?.onFacebookClick(null)
        }
    }

    /**
     * Returns an empty string when there is no user or the user has no code, so generated links
     * then carry an empty code= value and quote_invite_friends is formatted with "".
     */
    fun getUserCode(): String {
        return UserManager.getInstance().userBen?.code ?: ""
    }

    /**
     * Must be called from onActivityResult of the Activity or Fragment that started the share.
     * Request code 100 goes to the WhatsApp manager; every other code, including results unrelated
     * to sharing, is passed to the Facebook manager.
     */
    @JvmStatic
    fun handleShareResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == WhatsappShareUtils.WHATSAPP_SHARE_RESULT_CODE) {
            WhatsappShareUtils.callbackManager.onActivityResult(requestCode, resultCode, data)
        } else {
            FacebookShareUtils.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Colors only the first occurrence of str1 inside str2. For str1 "50" and str2 "Earn 50
     * coins", indexOf is 5 and the span covers 5 until 7. str1 has to occur in str2, since a
     * missing match makes indexOf -1 and hands setSpan a negative start.
     */
    @JvmStatic
    fun getRedText(str1: String, str2: String): SpannableStringBuilder {
        val indexOf = str2.indexOf(str1)
        val ssb = SpannableStringBuilder(str2)
        val span = ForegroundColorSpan(Color.RED)
        ssb.setSpan(span, indexOf, indexOf + str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * Sends text through an ACTION_SEND intent started with request code 100; the result comes
     * back through handleShareResult into callbackManager, which calls whichever callback the
     * latest doShare stored.
     */
    object WhatsappShareUtils {

        /**
         * The wrapped callback is stored before the activity starts so the later result can find
         * it. If building or starting the intent throws, the exception is caught and the caller's
         * callback is not called, although it stays stored in the slot.
         */
        private fun doShare(fragment: Fragment, content: String, callback: OnShareCallBack? = null) {
            try {
                val whatsappShareIntent = getWhatsAppShareIntent(content)
                callbackManager.shareCallBack = FailedShareCallBackProxy(callback)
                fragment.startActivityForResult(whatsappShareIntent, WHATSAPP_SHARE_RESULT_CODE)
            } catch (e: Exception) {
            }

        }

        /**
         * The text sent is the quote_share_app string, a space, then generateShareAppUri(); on
         * success the wrapper records "ShareApp" before forwarding to the caller.
         */
        @JvmStatic
        fun shareApp(activity: Activity, callback: OnShareCallBack? = null) {
            doShare(activity, getResource().getString(R.string.quote_share_app) + " " + generateShareAppUri(), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareApp")
                    callback?.onSuccess()

                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })

        }

        /**
         * Fragment variant of shareApp with the same text and task record; the result is delivered
         * to the Fragment's onActivityResult, which must forward it to handleShareResult.
         */
        @JvmStatic
        fun shareApp(fragment: Fragment, callback: OnShareCallBack? = null) {
            doShare(fragment, getResource().getString(R.string.quote_share_app) + " " + generateShareAppUri(), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareApp")
                    callback?.onSuccess()

                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })

        }

        /**
         * Text is quote_invite_friends formatted with the user code, a space, then the invite
         * link; success records "InvitationFather".
         */
        @JvmStatic
        fun inviteFriends(fragment: Fragment, callback: OnShareCallBack? = null) {
            doShare(fragment, getResource().getString(R.string.quote_invite_friends, getUserCode()) + " " + generateInviteUri(), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("InvitationFather")
                    callback?.onSuccess()

                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })

        }

        @JvmStatic
        @JvmOverloads
        fun shareIncome(fragment: Fragment, content: String, callback: OnShareCallBack? = null) {
            doShare(fragment, content, object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareIncome")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })
        }

        /**
         * The song id is turned into decimal text for generateShareSongUri; success records
         * "ShareContent", the same task name used for videos.
         */
        @JvmStatic
        fun shareMusic(fragment: Fragment, id: Int, callback: OnShareCallBack? = null) {
            doShare(fragment, getResource().getString(R.string.quote_share_music) + " " + generateShareSongUri(id.toString()), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })
        }

        @JvmStatic
         fun shareMusic(activity: Activity, id: Int, callback: OnShareCallBack? = null) {
            doShare(activity, getResource().getString(R.string.quote_share_music) + " " + generateShareSongUri(id.toString()), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })
        }

        /**
         * Videos reuse the quote_share_music prefix and the "ShareContent" task record used for
         * songs.
         */
        @JvmStatic
        fun shareVideo(fragment: Fragment, id: String, callback: OnShareCallBack? = null) {
            doShare(fragment, getResource().getString(R.string.quote_share_music) + " " + generateShareVideoUri(id), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })
        }

        @JvmStatic
        fun shareVideo(activity: Activity, id: String, callback: OnShareCallBack? = null) {
            doShare(activity, getResource().getString(R.string.quote_share_music) + " " + generateShareVideoUri(id), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })
        }


        @JvmStatic
        @JvmOverloads
        fun awakeFriend(activity: Activity, key: String, awakeType: Int = AwakeType.Normal, callback: OnShareCallBack? = null) {
            val url = generateAwakeUri(key,awakeType).toString()
            doShare(activity, url, object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("Awaken")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            })
        }

        /**
         * Activity counterpart of the Fragment doShare, with the same store-then-start order and
         * the same catch that drops any exception.
         */
        private fun doShare(activity: Activity, content: String, callback: OnShareCallBack? = null) {
            try {
                val whatsappShareIntent = getWhatsAppShareIntent(content)
                callbackManager.shareCallBack = FailedShareCallBackProxy(callback)
                activity.startActivityForResult(whatsappShareIntent, WHATSAPP_SHARE_RESULT_CODE)
            } catch (e: Exception) {
            }
        }

        /**
         * Link is shareAppWhatsAppUrl with lang set to MusicPre's country code and code set to
         * getUserCode(), e.g. <base>?lang=<country>&code=<user code>.
         */
        @JvmStatic
        fun generateShareAppUri(): Uri {
            val userBen = UserManager.getInstance().userBen
            return Uri.parse(MusicPre.getIns(getApplication()).shareAppWhatsAppUrl)
                    .buildUpon()
                    .appendQueryParameter("lang", MusicPre.getIns(getApplication()).getCountryCode(getApplication()))
                    .appendQueryParameter("code", getUserCode())
                    .build()
        }

        /**
         * Produces the same URI as generateShareAppUri; app shares and invites differ only in
         * their quote text.
         */
        @JvmStatic
        fun generateInviteUri(): Uri {
            val userBen = UserManager.getInstance().userBen
            return Uri.parse(MusicPre.getIns(getApplication()).shareAppWhatsAppUrl)
                    .buildUpon()
                    .appendQueryParameter("lang", MusicPre.getIns(getApplication()).getCountryCode(getApplication()))
                    .appendQueryParameter("code", getUserCode())
                    .build()
        }

        /**
         * @param content to shared content
         */
        private fun getWhatsAppShareIntent(content: String): Intent {
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            // setPackage limits the intent to com.whatsapp, so no chooser is shown; if no such
            // activity exists, starting the intent throws and the calling doShare catches it.
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.type = "text/plain"
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, content)
            return whatsappIntent
        }


        /**
         * Created on first access and then shared by every WhatsApp share: doShare writes its
         * callback slot and handleShareResult reads it.
         */
        internal val callbackManager by lazy {
            CallbackManager()
        }

        class CallbackManager {
            /**
             * Single slot: each doShare overwrites it, so if two shares are started before a
             * result arrives, only the later callback receives it.
             */
            var shareCallBack: OnShareCallBack? = null

            fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                when (requestCode) {
                    WHATSAPP_SHARE_RESULT_CODE -> {
                        // RESULT_OK (-1) calls onSuccess; RESULT_CANCELED (0) calls onFailed with
                        // cancel true; any other code calls onFailed with cancel false. The
                        // Exception passed carries no message.
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                shareCallBack?.onSuccess()
                            }
                            else -> {
                                shareCallBack?.onFailed(resultCode == Activity.RESULT_CANCELED, Exception())
                            }
                        }
                    }
                }
            }
        }

        /**
         * Used as the startActivityForResult request code and matched in both handleShareResult
         * and CallbackManager, so a change here changes all three.
         */
        const val WHATSAPP_SHARE_RESULT_CODE = 100
    }

    /**
     * Posts a ShareLinkContent through the SDK ShareDialog, with the link as contentUrl and the
     * text as a separate quote; results reach the registered callback through callbackManager, fed
     * by handleShareResult.
     */
    object FacebookShareUtils {

        /**
         * Same lang and code query as the WhatsApp link, but built on shareAppFacebookUrl.
         */
        @JvmStatic
        fun generateShareAppUri(): Uri {
            return Uri.parse(MusicPre.getIns(getApplication()).shareAppFacebookUrl)
                    .buildUpon()
                    .appendQueryParameter("lang", MusicPre.getIns(getApplication()).getCountryCode(getApplication()))
                    .appendQueryParameter("code", getUserCode())
                    .build()
        }

        /**
         * Produces the same URI as generateShareAppUri in this object.
         */
        @JvmStatic
        fun generateInviteUri(): Uri {
            return Uri.parse(MusicPre.getIns(getApplication()).shareAppFacebookUrl)
                    .buildUpon()
                    .appendQueryParameter("lang", MusicPre.getIns(getApplication()).getCountryCode(getApplication()))
                    .appendQueryParameter("code", getUserCode())
                    .build()
        }

        /**
         * Unlike the WhatsApp path, the quote text is not joined to the link; it is passed as the
         * post's quote while the app URI becomes contentUrl.
         */
        @JvmStatic
        fun shareApp(fragment: Fragment, callback: OnShareCallBack? = null) {
            doShare(fragment, generateShareAppUri(),
                    object : OnShareCallBack {

                        override fun onSuccess() {
                            TaskManager.INSTANCE.addTaskRecord("ShareApp")
                            callback?.onSuccess()

                        }

                        override fun onFailed(cancel: Boolean, e: Exception) {
                            callback?.onFailed(cancel, e)
                        }
                    }, getString(R.string.quote_share_app))
        }

        /**
         * callback precedes the required content, so Kotlin callers that skip callback must name
         * content. The link is the app URI, content becomes the quote, and success records
         * "ShareIncome".
         */
        @JvmStatic
        fun shareIncome(fragment: Fragment, callback: OnShareCallBack? = null, content: String) {
            doShare(fragment, generateShareAppUri(),
                    object : OnShareCallBack {

                        override fun onSuccess() {
                            TaskManager.INSTANCE.addTaskRecord("ShareIncome")
                            callback?.onSuccess()

                        }

                        override fun onFailed(cancel: Boolean, e: Exception) {
                            callback?.onFailed(cancel, e)
                        }
                    }, content)
        }

        /**
         * Quote is quote_invite_friends formatted with the user code; the link comes from
         * generateInviteUri and success records "InvitationFather".
         */
        @JvmStatic
        fun inviteFriend(fragment: Fragment, callback: OnShareCallBack? = null) {
            doShare(fragment, generateInviteUri(),
                    object : OnShareCallBack {

                        override fun onSuccess() {
                            TaskManager.INSTANCE.addTaskRecord("InvitationFather")
                            callback?.onSuccess()

                        }

                        override fun onFailed(cancel: Boolean, e: Exception) {
                            callback?.onFailed(cancel, e)
                        }
                    }, getResource().getString(R.string.quote_invite_friends, getUserCode()))
        }

        /**
         * Link from generateShareSongUri, quote from quote_share_music; success records
         * "ShareContent".
         */
        @JvmStatic
        fun shareMusic(fragment: Fragment, id: Int, callback: OnShareCallBack? = null) {
            doShare(fragment, generateShareSongUri(id.toString()), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            }, getString(R.string.quote_share_music))
        }

        @JvmStatic
        fun shareMusic(activity: Activity, id: Int, callback: OnShareCallBack? = null) {
            doShare(activity, generateShareSongUri(id.toString()), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            }, getString(R.string.quote_share_music))
        }

        /**
         * Videos also use quote_share_music as the quote and record "ShareContent".
         */
        @JvmStatic
         fun shareVideo(fragment: Fragment, id: String, callback: OnShareCallBack? = null) {
            doShare(fragment, generateShareVideoUri(id), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            }, getString(R.string.quote_share_music))
        }

        @JvmStatic
         fun shareVideo(activity: Activity, id: String, callback: OnShareCallBack? = null) {
            doShare(activity, generateShareVideoUri(id), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("ShareContent")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            }, getString(R.string.quote_share_music))
        }



        @JvmStatic
        fun awakeFriend(activity: Activity, key: String, awakeType: Int = AwakeType.Normal, callback: OnShareCallBack? = null) {
            doShare(activity, generateAwakeUri(key,awakeType), object : OnShareCallBack {

                override fun onSuccess() {
                    TaskManager.INSTANCE.addTaskRecord("Awaken")
                    callback?.onSuccess()
                }

                override fun onFailed(cancel: Boolean, e: Exception) {
                    callback?.onFailed(cancel, e)
                }
            }, null)
        }

        /**
         * ShareDialog is bound to the Fragment so the SDK result arrives in that Fragment's
         * onActivityResult.
         */
        private fun doShare(fragment: Fragment, contentUrl: Uri, callback: OnShareCallBack? = null, quote: String? = null) {
            val shareDialog = ShareDialog(fragment)
            doShare(shareDialog, contentUrl, callback, quote)
        }

        /**
         * ShareDialog is bound to the Activity so the SDK result arrives in that Activity's
         * onActivityResult.
         */
        private fun doShare(activity: Activity, contentUrl: Uri, callback: OnShareCallBack?, quote: String? = null) {
            val shareDialog = ShareDialog(activity)
            doShare(shareDialog, contentUrl, callback, quote)
        }

        /**
         * Registers the callback on the shared callbackManager before showing the dialog. Cancel
         * shows share_canceled and reports cancel true with a ShareCancelException; an SDK error
         * shows share_failed and reports cancel false with that error. Success forwards to the
         * wrapper, which records the task.
         */
        private fun doShare(shareDialog: ShareDialog, contentUrl: Uri, callback: OnShareCallBack?, quote: String? = null) {
            shareDialog.registerCallback(callbackManager,
                    object : FacebookCallback<Sharer.Result> {

                        override fun onSuccess(result: Sharer.Result) {
                            callback?.onSuccess()
                        }

                        override fun onCancel() {
                            showShortToast(R.string.share_canceled)
                            callback?.onFailed(true, ShareCancelException())
                        }

                        override fun onError(error: FacebookException) {
                            showShortToast(R.string.share_failed)
                            callback?.onFailed(false, error)
                        }
                    })

            // When the dialog cannot show link content, only a long toast is shown and the
            // callback is never called, so callers waiting on it get no result.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val linkContent = ShareLinkContent.Builder()
                        .setContentUrl(contentUrl)
                        .setQuote(quote)
                        .build()
                shareDialog.show(linkContent)
            } else {
                Toast.makeText(getApplication(), getString(R.string.facebook_unsetup_hint), Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Created once through the SDK factory; registerCallback and handleShareResult both use
         * this same instance, which is how SDK results reach the registered FacebookCallback.
         */
        @JvmStatic
        val callbackManager: CallbackManager by lazy {
            CallbackManager.Factory.create()
        }

    }
}
