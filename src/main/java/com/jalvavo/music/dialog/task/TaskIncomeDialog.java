/*
 * A share dialog that shows the user's points from UserManager in red inside the bottom_share_text
 * message, with a header image scaled to the screen width. onCreate sets the layout and runs
 * initView, which reads the views, wires clicks, hides the WhatsApp entry when that app is absent
 * and sizes the header. show then sizes the window. Taps go to a DialogShareItImp set through
 * setListner.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.Utils;

import music.commonui.utils.DimensionUtils;

public class TaskIncomeDialog extends Dialog implements View.OnClickListener{
    protected Context mContext;
    private int width;
    private int height;
    private TextView shareItContent;
    private TextView shareItTitle;
    private ImageView close;
    private DialogShareItImp mListener;
    public TaskIncomeDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TaskIncomeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
    private RelativeLayout incomeTop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    private int getLayoutId() {
        return R.layout.dialog_task_income;
    }
    public void initView(){
        width = DimensionUtils.WIDTH_PIXELS;
        height = DimensionUtils.HEIGHT_PIXELS;
        close = findViewById(R.id.iv_close);
        shareItContent = findViewById(R.id.share_it_content1);
        shareItTitle = findViewById(R.id.share_it_title);
        incomeTop = findViewById(R.id.iv_income_top);
        findViewById(R.id.lv_facebook).setOnClickListener(this);
        findViewById(R.id.lv_whatsapp).setOnClickListener(this);
        findViewById(R.id.lv_twitter).setOnClickListener(this);

        // The WhatsApp entry is hidden when Utils.isAppInstalled reports the package missing; a
        // gone view receives no taps.
        if(!Utils.isAppInstalled("com.whatsapp",mContext))
        {
            findViewById(R.id.lv_whatsapp).setVisibility(View.GONE);
        }
        close.setOnClickListener(this);

        // The text is set only here, during onCreate, so it shows the points as they were when the
        // dialog was first created and is not refreshed on later shows.
        String strPoint = UserManager.getInstance().getUserBen().getStrPoints();
        String strContent = mContext.getString(R.string.bottom_share_text, strPoint);
        shareItContent.setText(ShareUtils.INSTANCE.getRedText(strPoint,strContent));

        // header image keeps a 271:65 aspect ratio
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) incomeTop.getLayoutParams();
        // The cast requires incomeTop to sit in a RelativeLayout. With a screen width of 1080
        // pixels, rlWidth is (int) 813.24 = 813, and rlHeight is 813 * 65 / 271 = 195, where
        // integer division drops any remainder.
        int rlWidth = (int) (width * 0.753);
        int rlHeight = rlWidth * 65 / 271;
        param.width = rlWidth;
        param.height = rlHeight;
        incomeTop.setLayoutParams(param);
    }

    public void setListner(DialogShareItImp listener){
        mListener = listener;
    }

    @Override
    public void show() {
        // super.show creates the dialog on first show, so initView has stored width before the
        // window is sized to 90 percent of it.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) ((double)width * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        int padding = Utils.dp2px(mContext,20);
        getWindow().getDecorView().setPadding(padding,padding,padding,padding);

        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Close notifies the listener, if one is set, and dismisses; share taps only notify
            // and keep the dialog open, and they do nothing when no listener is set.
            case R.id.iv_close:
                if (mListener != null){
                    mListener.onCloseClick();
                }
                dismiss();
                break;
            case R.id.lv_facebook:
                if(mListener != null ){
                    mListener.onFacebookShare();
                }
                break;
            case R.id.lv_twitter:
                if(mListener != null ){
                    mListener.onTwitterShare();
                }
                break;
            case R.id.lv_whatsapp:
                if(mListener != null ){
                    mListener.onWhatsappShare();
                }
                break;
            default:
                break;
        }
    }

}
