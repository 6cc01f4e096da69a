/*
 * Share-invite dialog with Facebook, WhatsApp and Twitter entries and a close button; each tap is
 * forwarded to a DialogShareItImp listener. The WhatsApp entry is hidden when that app is not
 * installed. show() centres the window at 90% of the screen width with 20 dp of padding.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.Utils;

import music.commonui.utils.DimensionUtils;

public class InviteFriendsDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private int width;

    private int height;

    private ImageView close;

    private TextView shareItTitle;

    private TextView shareItContent;

    private DialogShareItImp mListener;

    public InviteFriendsDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutId());
        initView();
    }

    private int getLayoutId()
    {
        return R.layout.dialog_invite_friends;
    }


    public void initView()
    {
        // Screen size comes from the static values in DimensionUtils, not from the window manager.
        width = DimensionUtils.WIDTH_PIXELS;
        height = DimensionUtils.HEIGHT_PIXELS;
        this.close = (ImageView)findViewById(R.id.iv_close);
        findViewById(R.id.lv_facebook).setOnClickListener(this);
        findViewById(R.id.lv_whatsapp).setOnClickListener(this);

        // GONE rather than INVISIBLE, so the missing WhatsApp entry takes no space.
        if(!Utils.isAppInstalled("com.whatsapp",mContext)) {
            findViewById(R.id.lv_whatsapp).setVisibility(View.GONE);
        }
        close.setOnClickListener(this);
        findViewById(R.id.lv_facebook).setOnClickListener(this);
        findViewById(R.id.lv_whatsapp).setOnClickListener(this);
        findViewById(R.id.lv_twitter).setOnClickListener(this);
    }

    /**
     * Colours the first occurrence of str1 inside str2 red. For "50" in "Get 50 points", index is
     * 4 and the span covers 4 to 6. If str1 is absent, index is -1 and setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableStringBuilder getRedText(String str1, String str2)
    {
        int index = str2.indexOf(str1);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str2);
        ssb.setSpan(new ForegroundColorSpan(Color.RED), index, index + str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void setListner(DialogShareItImp listener)
    {
        this.mListener = listener;
    }

    @Override
    public void show() {
        // The attributes are set after super.show so they apply to the created window; for a 1080
        // px screen the width becomes 972 px.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int)(width * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int padding = Utils.dp2px(mContext,20);
        getWindow().getDecorView().setPadding(padding, padding, padding, padding);
        getWindow().setAttributes(layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Close always dismisses, with or without a listener, and tells the listener first
            // when one is set.
            case R.id.iv_close:
                if(mListener != null)
                {
                    mListener.onCloseClick();
                }
                dismiss();
                break;

            // The share entries dismiss only when a listener is set; without one, a tap does
            // nothing.
            case R.id.lv_facebook:
                if(mListener != null)
                {
                    mListener.onFacebookShare();
                    dismiss();
                }
                break;

            case R.id.lv_whatsapp:
                if(mListener != null)
                {
                    mListener.onWhatsappShare();
                    dismiss();
                }
                break;

            case R.id.lv_twitter:
                if(mListener != null)
                {
                    mListener.onTwitterShare();
                    dismiss();
                }
                break;
        }
    }

}
