/*
 * Shows a centred share-picker dialog. The Facebook and WhatsApp icons report the choice to
 * onShareClickCallBack and then dismiss the dialog, and the close icon only dismisses it. The
 * callback is read at click time, so it can be set after construction.
 */
package com.jalvavo.music.module.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView

import com.jalvavo.music.R

class SharePickDialog @JvmOverloads constructor( context : Context?, themeResId : Int = R.style.dialog) : Dialog(context!!, themeResId) {

    /**
     * When this is null, the icon clicks only dismiss the dialog.
     */
    var onShareClickCallBack : OnShareClickCallBack? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_user_share,null)

        view.findViewById<ImageView>(R.id.dialog_close)!!.setOnClickListener {
            dismiss()
        }

        view.findViewById<ImageView>(R.id.face_iv)!!.setOnClickListener {
            onShareClickCallBack?.onFacebookClick(this)
            dismiss()
        }
        view.findViewById<ImageView>(R.id.whatsapp_iv)!!.setOnClickListener {
            onShareClickCallBack?.onWhatsAppClick(this)
            dismiss()
        }

        window!!.setGravity(Gravity.CENTER)
        window!!.setContentView(view)
    }
}
