/*
 * Full-screen daily check-in dialog. It sizes its artwork from the screen width and shows a streak
 * image for the stored count of continuous check-ins. The check-in button may first show an
 * interstitial ad, then sends the check-in request through the lazy-login intercept. On success it
 * posts the new point total over EventBus, fades in the new streak image and dismisses itself
 * after 2.5 s. On either failure path it re-enables the button and dismisses after 1 s. The
 * dismissShowAd flag links the button to onDismiss: show() sets it and the button clears it, so
 * the dismiss-time ad appears only when the user leaves without checking in.
 */
package com.jalvavo.music.dialog.task;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.analytics.AppsFlyerTracker;
import com.jalvavo.music.analytics.task.TaskCheckinDialogEvent;
import com.jalvavo.music.event.PointChangeEvent;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.IUserCallback;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.pojo.task.CheckInTask;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.DialogSignInImp;
import com.jalvavo.music.utils.InsertScreenAD;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;
import com.zalvilor.android.adsdk.ads.HkAdListener;

import de.greenrobot.event.EventBus;

import kotlin.jvm.functions.Function0;

import music.commonlibrary.analytics.AnaltyticsImpl;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class CheckInDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * The two type values only choose which ad analytics event names the ad callbacks send.
     */
    public static final int HOME_TYPE = 1;

    public static final int TASK_TYPE = 2;

    private int type = HOME_TYPE;

    private int width;

    private int height;

    private RelativeLayout rlBigImg;

    private ImageView close;

    private ImageView checkDays;

    private TextView checkIn;

    /**
     * When false, the check-in button is hidden and gets no listener, so only close and back
     * remain; only the third constructor sets it.
     */
    private boolean isClickAble = true;

    private DialogSignInImp mListener;

    private IUserCallback<NormalBean> onCheckInCallBack;

    private Context mContext;

    private AVLoadingIndicatorView loading;

    /**
     * True means dismissing should try an interstitial ad; re-armed by every show() and cleared by
     * the check-in button.
     */
    private boolean dismissShowAd = true;

    public CheckInDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CheckInDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CheckInDialog(Context context, int themeResId, boolean isClickAble) {
        super(context, themeResId);
        this.mContext = context;
        this.isClickAble = isClickAble;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutId());
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // State code 2 marks leaving by the back key; close sends 0 and check-in sends 1, each to
        // both trackers.
        AnaltyticsImpl.getEvent(TaskCheckinDialogEvent.class).addState(2).sendEvent();
        AppsFlyerTracker.sendEvent("task_checkin_dialog", "state", 2);
    }

    private int getLayoutId() {
        return R.layout.dialog_check_in;
    }


    /**
     * Runs from onCreate after setContentView, because every findViewById here needs the inflated
     * layout.
     */
    public void initView() {
        // Registers this dialog so onDismiss runs for every way it closes: close button, back key
        // or the delayed dismiss calls.
        setOnDismissListener(this);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        this.close = (ImageView) findViewById(R.id.iv_close);
        this.checkDays = (ImageView) findViewById(R.id.check_in_days);
        this.checkIn = (TextView) findViewById(R.id.check_in_btn);
        this.loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        this.rlBigImg = (RelativeLayout) findViewById(R.id.rl_big_img);

        close.setOnClickListener(this);
        if (isClickAble) {
            checkIn.setOnClickListener(this);
        } else {
            checkIn.setVisibility(View.INVISIBLE);
        }

        // The stored streak is read here, so until a request succeeds the image shows the count
        // from before this check-in.
        int loginDays = CheckInTask.getCheckContinuous();

        Bitmap dialogBg = Utils.createBitmap(mContext, R.drawable.check_in_dialog_bg);
        // The background is replaced only when the bitmap is created; otherwise the layout's own
        // background stays.
        if (dialogBg != null) {
            Drawable dialogBgDrawable = new BitmapDrawable(dialogBg);
            rlBigImg.setBackgroundDrawable(dialogBgDrawable);
        }

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rlBigImg.getLayoutParams();
        // Multiplying before dividing keeps precision; for a 1080 px screen rlWidth = 788 and
        // rlHeight = 788 * 423 / 278 = 1199.
        int rlWidth = (int) (width * 0.73);
        int rlHeight = rlWidth * 423 / 278;
        param.width = rlWidth;
        param.height = rlHeight;
        rlBigImg.setLayoutParams(param);

        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) checkDays.getLayoutParams();
        // The streak image takes the same width with a 278:253 ratio; for rlWidth 788 that is 788
        // * 253 / 278 = 717.
        int rlHeight2 = rlWidth * 253 / 278;
        param2.width = param.width;
        param2.height = rlHeight2;
        checkDays.setLayoutParams(param2);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(close.getLayoutParams());
        // The close button is placed only by margins; for a 1080 px screen its left margin is 788
        // + 81 = 869 and its top margin is 9% of the screen height.
        lp.setMargins(param.width + (int) (width * 0.15 / 2), (int) (height * 0.09), 0, 0);
        close.setLayoutParams(lp);

        setCheckDaysImg(checkDays, loginDays);
    }

    /**
     * Both loading helpers check for null because the indicator exists only after initView has
     * run.
     */
    public void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            loading.show();
        }
    }

    public void loadingDismiss() {
        if (loading != null) {
            loading.hide();
            loading.setVisibility(View.GONE);
        }

    }

    public void setListner(DialogSignInImp listener) {
        this.mListener = listener;
    }

    public void setOnCheckInCallBack(IUserCallback<NormalBean> callBack) {
        this.onCheckInCallBack = callBack;
    }

    /**
     * Called only from a successful check-in. Because dismissShowAd was already cleared by the
     * button, the dismiss posted here does not bring a second ad.
     */
    public void refreshCheckDays(int days) {
        setCheckDaysImg(checkDays, days);

        startAnim();

        checkDays.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2500);
    }

    private void startAnim() {
        // The 900 ms fade finishes well before the 2500 ms dismiss, so the new streak is seen in
        // full.
        AlphaAnimation animator = new AlphaAnimation(0.0f, 1.0f);
        animator.setDuration(900);
        checkDays.startAnimation(animator);
    }


    @Override
    public void show() {
        // Window attributes are changed after super.show so they apply to the window that now
        // exists. With padding removed, the window fills the screen.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        // Reset on each show so a reused dialog offers the dismiss-time ad again.
        dismissShowAd = true;
    }


    /**
     * Maps 0 to the start image and 1 to 6 to their day images. Any other value, including 7 or
     * more and negatives, falls to the day-7 image; for example 9 and -1 both show day 7.
     */
    public void setCheckDaysImg(ImageView checkInDays, int days) {
        switch (days) {
            case 0:
                checkInDays.setImageResource(R.drawable.check_in_start);
                break;
            case 1:
                checkInDays.setImageResource(R.drawable.check_in_day1);
                break;
            case 2:
                checkInDays.setImageResource(R.drawable.check_in_day2);
                break;
            case 3:
                checkInDays.setImageResource(R.drawable.check_in_day3);
                break;
            case 4:
                checkInDays.setImageResource(R.drawable.check_in_day4);
                break;
            case 5:
                checkInDays.setImageResource(R.drawable.check_in_day5);
                break;
            case 6:
                checkInDays.setImageResource(R.drawable.check_in_day6);
                break;
            default:
                checkInDays.setImageResource(R.drawable.check_in_day7);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener hears the close before dismiss, then state 0 is logged.
            case R.id.iv_close:
                if (mListener != null) {
                    mListener.onCloseClick();
                }
                dismiss();
                AnaltyticsImpl.getEvent(TaskCheckinDialogEvent.class).addState(0).sendEvent();
                AppsFlyerTracker.sendEvent("task_checkin_dialog", "state", 0);
                break;

            case R.id.check_in_btn:
                // Cleared before anything else so every dismissal caused by check-in skips the
                // dismiss-time ad.
                dismissShowAd = false;
                if (mListener != null) {
                    mListener.onCheckInClick(this);
                }

                // When an ad can be shown, the request waits for onAdClosed; otherwise it is sent
                // at once.
                if (InsertScreenAD.newInstance().canShowAd()) {
                    InsertScreenAD.newInstance().showAd(new HkAdListener() {
                        @Override
                        public void onAdShowed() {
                            super.onAdShowed();
                            if (type == HOME_TYPE) {
                                AnaltyticsImpl.sendEvent("ads_checkin_open_show");
                            } else {
                                AnaltyticsImpl.sendEvent("ads_checkin_task_show");
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            if (type == HOME_TYPE) {
                                AnaltyticsImpl.sendEvent("ads_checkin_open_click");
                            } else {
                                AnaltyticsImpl.sendEvent("ads_checkin_task_click");
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            doCheckInRequest();
                        }
                    });
                } else {
                    doCheckInRequest();
                }
                // State 1 is logged as soon as the button is tapped, whatever the later request
                // outcome.
                AnaltyticsImpl.getEvent(TaskCheckinDialogEvent.class).addState(1).sendEvent();
                AppsFlyerTracker.sendEvent("task_checkin_dialog", "state", 1);
                break;
        }
    }

    private void doCheckInRequest() {
        // The check-in work is wrapped in a block handed to the intercept under the "CheckIn" key.
        LazyLoginIntercept.Companion.getINSTANCE().callIntercept(mContext, "CheckIn", new Function0<String>() {
            @Override
            public String invoke() {
                showLoading();
                // The button stays disabled while the request is in flight so a second tap cannot
                // send a duplicate; each of the three callbacks re-enables it.
                checkIn.setClickable(false);

                TaskRequester.checkIn(new UserCallback<NormalBean>() {
                    @Override
                    public void onServerFailed(@NotNull String type, @NotNull String msg) {
                        loadingDismiss();
                        checkIn.setClickable(true);

                        if (onCheckInCallBack != null) {
                            onCheckInCallBack.onServerFailed(type, msg);
                        }

                        checkDays.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onSuccess(NormalBean s) {
                        loadingDismiss();
                        Utils.showPointDialog(mContext, s.getGetPoint());

                        EventBus.getDefault().post(new PointChangeEvent(s.getPoints()));

                        refreshCheckDays(s.getContinuous());
                        UserManager.getInstance().updateCheckInState(true);
                        checkIn.setClickable(true);

                        if (onCheckInCallBack != null) {
                            onCheckInCallBack.onSuccess(s);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loadingDismiss();
                        checkIn.setClickable(true);
                        if (onCheckInCallBack != null) {
                            onCheckInCallBack.onFailure(call, t);
                        }

                        checkDays.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 1000);
                    }
                });
                return null;
            }
        });
        // When the user is not logged in at this point, the dialog closes at once after the
        // hand-off; dismissShowAd is already false, so no dismiss-time ad follows.
        if (!UserManager.getInstance().isLogin())
            dismiss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both the remote config switch and dismissShowAd must be true. That holds for close,
        // back, or any dismissal not preceded by the check-in button.
        if (AdConfigPre.INSTANCE.getEnable_Ins_CheckIn_Show() && dismissShowAd) {
            InsertScreenAD.newInstance().showAd(new HkAdListener() {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (type == HOME_TYPE) {
                        AnaltyticsImpl.sendEvent("ads_checkin_open_show");
                    } else {
                        AnaltyticsImpl.sendEvent("ads_checkin_task_show");
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (type == HOME_TYPE) {
                        AnaltyticsImpl.sendEvent("ads_checkin_open_click");
                    } else {
                        AnaltyticsImpl.sendEvent("ads_checkin_task_click");
                    }
                }
            });
        }
    }
}
