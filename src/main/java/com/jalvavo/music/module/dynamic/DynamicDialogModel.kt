/*
 * Backs the data-bound dialog for a shared SoundCloud track; MusicProcessor builds it and sets it
 * as binding.model. playMusic first saves the track through MusicDataObtain. Only when the saved
 * DbMusic comes back non-null does it start a one-item playlist at duration and post
 * MessageEvent(2). Both playMusic and closeDialog dismiss the dialog and send a ShareDialogDismiss
 * event, tagged as play or close.
 */
package com.jalvavo.music.module.dynamic

import android.app.AlertDialog
import android.databinding.ObservableField
import android.view.View

import com.jalvavo.music.analytics.dynamic.DialogButton
import com.jalvavo.music.analytics.dynamic.ShareDialogDismiss
import com.jalvavo.music.databinding.LayoutDynamicDialogBinding
import com.jalvavo.music.player.MusicPlayerController
import com.jalvavo.music.soundcloud.SoundCloudMusic

import de.greenrobot.event.EventBus

import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.datasource.MusicDataObtain
import music.commonlibrary.datasource.bean.DbMusic
import music.commonlibrary.datasource.utils.IDataObtain
import music.commonlibrary.utils.eventbus.MessageEvent

class DynamicDialogModel(val binding: LayoutDynamicDialogBinding, val dialog: AlertDialog, music: SoundCloudMusic, val duration: Long, val shareType: String?) {

    val musicField = ObservableField<SoundCloudMusic>(music)

    init {
        musicField.set(music)
    }

    fun playMusic(view: View) {
        val dataObtain = MusicDataObtain.getInstance(view.context)
        dataObtain.addSoundCloudMusic(musicField.get()!!.changeToDbMusic(), object : IDataObtain.IDBResCallback<DbMusic> {
            override fun complete(res: DbMusic?) {
                if (res != null) {
                    val musicPlayer = MusicPlayerController.getInstance(view.context)
                    // duration is in milliseconds, because MusicProcessor multiplies the seek
                    // seconds by 1000, so seek=10 arrives here as 8000.
                    musicPlayer.playNewList(arrayListOf(res), res, duration, null)
                    EventBus.getDefault().post(MessageEvent(2))
                }
            }

        })
        // The dialog is dismissed without waiting for the save callback, and the callback uses
        // view.context rather than the dialog.
        dialog.dismiss()
        // DialogButton analytics event
        AnaltyticsImpl.sendEvent(DialogButton::class.java)
        AnaltyticsImpl.getEvent(ShareDialogDismiss::class.java).playType().sendEvent()
    }

    fun closeDialog(view: View) {
        dialog.dismiss()
        AnaltyticsImpl.getEvent(ShareDialogDismiss::class.java).closeType().sendEvent()
    }
}
