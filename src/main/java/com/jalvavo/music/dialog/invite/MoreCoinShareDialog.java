/*
 * Shared base of the share-more dialogs: subclasses supply only an icon, a title and a description
 * resource, which onCreate places in one common layout. onCreate also routes the close, Facebook
 * and WhatsApp views to onClick and sizes the window. onClick passes the two share views to empty
 * hooks that callers override, and dismisses for any other view, so only the close icon closes the
 * dialog by itself.
 */
package com.jalvavo.music.dialog.invite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;

/**
 * Base of the "more coins" dialogs that offer one more share: an icon, a title, a description and
 * Facebook and WhatsApp buttons. The close icon dismisses; the share buttons call
 * onFacebookClick and onWhatsAppClick, which the caller overrides to share.
 */
public abstract class MoreCoinShareDialog extends Dialog implements View.OnClickListener {

    public MoreCoinShareDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * The three getters are read once, in onCreate, and their results go straight to
     * setImageResource and setText, so each must name an existing resource.
     */
    @DrawableRes
    protected abstract int getIconRes();

    @StringRes
    protected abstract int getTitleRes();

    @StringRes
    protected abstract int getDescriptionRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_coin_share);
        ((ImageView) findViewById(R.id.iv_flag)).setImageResource(getIconRes());
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleRes());
        ((TextView) findViewById(R.id.tv_des)).setText(getDescriptionRes());
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.lv_facebook).setOnClickListener(this);
        findViewById(R.id.lv_whatsapp).setOnClickListener(this);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The width is 85% of the screen width, for example 918 px on a 1080 px wide display;
            // the height keeps the layout's value.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            getWindow().setAttributes(lp);
        }
    }

    public void onFacebookClick() {
    }

    public void onWhatsAppClick() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lv_facebook) {
            onFacebookClick();
        } else if (id == R.id.lv_whatsapp) {
            onWhatsAppClick();
        } else {
            dismiss();
        }
    }
}
