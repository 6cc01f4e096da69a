/*
 * A share dialog with Facebook, Twitter and WhatsApp entries whose title and text depend on an int
 * type from 1 to 5, given at construction or through setType. onCreate sets the layout and runs
 * initView, which wires clicks and calls initTypeView. show runs initTypeView again, so a type
 * changed after creation takes effect, and then sizes the window. Taps are forwarded to a
 * DialogShareItImp set with setListner, and only the close icon also dismisses.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

import music.commonui.utils.DimensionUtils;

public class ShareItDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private int width;
    private int height;

    private TextView shareItContent;
    private TextView shareItTitle;
    private ImageView close;
    private DialogShareItImp mListener;
    /**
     * Type values that initTypeView matches; any other value leaves the layout's own texts.
     */
    public  static  final  int INCOME_TYPE      = 1;
    public  static  final  int CONTENT_TYPE     = 2;
    public  static  final  int SHARE_FRIEND_TYPE    = 3;
    public  static  final  int SHARE_WAKE_UP_TYPE    = 4;
    public  static  final  int SHARE_WAKE_UP_TYPE_3DAY    = 5;
    private RelativeLayout rlBigImg;
    private ImageView checkDays;
    private TextView checkIn;
    private ImageView rlCheckInDays;
    /**
     * Current type, set by the constructors, setType and initTypeView, and read again on each
     * show.
     */
    private int mType ;
    private AVLoadingIndicatorView loading;

    public ShareItDialog(Context context,int isIncomeShare) {
        super(context);
        mContext = context;
        mType = isIncomeShare;
    }

    public ShareItDialog(Context context, int themeResId,int isIncomeShare) {
        super(context, themeResId);
        mContext = context;
        mType = isIncomeShare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    private int getLayoutId() {
        return R.layout.dialog_share_it;
    }

    public void initView(){
        width = DimensionUtils.WIDTH_PIXELS;
        height = DimensionUtils.HEIGHT_PIXELS;
        close = findViewById(R.id.iv_close);
        shareItContent = findViewById(R.id.share_it_content1);
        shareItTitle = findViewById(R.id.share_it_title);
        findViewById(R.id.lv_facebook).setOnClickListener(this);
        findViewById(R.id.lv_whatsapp).setOnClickListener(this);
        findViewById(R.id.lv_twitter).setOnClickListener(this);

        // The WhatsApp entry is hidden when Utils.isAppInstalled reports the package missing; its
        // listener stays set, but a gone view receives no taps.
        if(!Utils.isAppInstalled("com.whatsapp",mContext))
        {
            findViewById(R.id.lv_whatsapp).setVisibility(View.GONE);
        }

        close.setOnClickListener(this);
        initTypeView(mType);

    }

    /**
     * Only stores the type; the views change on the next show, which calls initTypeView.
     */
    public void setType(int type){
        this.mType = type;
    }
    /**
     * Each branch fills the views for one type. Types 1, 3 and 4 show the task's points and type 5
     * its upper limit, each followed by the points word and marked red via getRedText. If findTask
     * returns null, those branches leave the content text unchanged. Type 1 sets no title, so the
     * view keeps whatever title it already has.
     */
    public void initTypeView(int type){
        mType = type;
        if (mType == INCOME_TYPE){
            Task task = TaskManager.getINSTANCE().findTask("ShareIncome");
            if (task != null) {
                String strPoint = task.getPoint() + " " + mContext.getString(R.string.points);
                String strContent = mContext.getString(R.string.bottom_share_text, strPoint);
                shareItContent.setText(getRedText(strPoint, strContent));
            }
        }
        if (mType == CONTENT_TYPE){
            shareItTitle.setText(mContext.getString(R.string.share_it_content_title));
            shareItContent.setText(mContext.getString(R.string.share_content_desc));
        }
        if (mType == SHARE_FRIEND_TYPE){
            shareItTitle.setText(mContext.getString(R.string.Share_with_friends));
            Task task = TaskManager.getINSTANCE().findTask("ShareApp");
            if (task != null) {
                String strPoint = task.getPoint() + " " + mContext.getString(R.string.points);
                String strContent = mContext.getString(R.string.share_it_app, strPoint);
                shareItContent.setText(getRedText(strPoint, strContent));
            }
        }
        if (mType == SHARE_WAKE_UP_TYPE){
            shareItTitle.setText(mContext.getString(R.string.share_wake_up_title));
            Task task = TaskManager.getINSTANCE().findTask("Awaken");
            if (task != null) {
                String strPoint = task.getPoint() + " " + mContext.getString(R.string.points);
                String strContent = mContext.getString(R.string.share_wake_up_text, strPoint);
                shareItContent.setText(getRedText(strPoint, strContent));
            }
        }
        if (mType == SHARE_WAKE_UP_TYPE_3DAY){
            shareItTitle.setText(mContext.getString(R.string.share_wake_up_title));
            Task task = TaskManager.getINSTANCE().findTask("InvitationFather");
            if (task != null) {
                // Unlike the other task branches, this one shows getUpperLimit, not getPoint.
                String strPoint = task.getUpperLimit() + " " + mContext.getString(R.string.points);
                String strContent = mContext.getString(R.string.share_wake_up_text_3day, strPoint);
                shareItContent.setText(getRedText(strPoint, strContent));
            }
        }
    }

    /**
     * Colors the first occurrence of str1 inside str2 red; for str1 "5 pts" and str2 "Get 5 pts",
     * index is 4 and the span covers 4 to 9. The exclusive flags keep text inserted at either edge
     * uncolored.
     */
    private SpannableStringBuilder getRedText(String str1, String str2) {
        int index = str2.indexOf(str1);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        ssb.setSpan(colorSpan, index, index + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void setListner(DialogShareItImp listener){
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // super.show creates the dialog on first show by running onCreate, so the views and width
        // exist before the type is applied and the window sized.
        initTypeView(mType);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.CENTER;
        // Window width is 90 percent of the screen width, truncated; a width of 1080 pixels gives
        // 972.
        layoutParams.width = (int) ((double)width * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The value Utils.dp2px returns for 20 pads all four sides of the decor view.
        int padding = Utils.dp2px(mContext,20);
        getWindow().getDecorView().setPadding(padding,padding,padding,padding);

        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Close notifies the listener, if one is set, and dismisses; the share entries only
            // notify and leave the dialog open. With no listener set, share taps do nothing.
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
