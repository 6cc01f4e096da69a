/*
 * View model for one points-store item: it holds the values the item layout shows, checks the
 * signed-in user's points before passing a click to the listener, and runs two dialog flows
 * against the same dialog binding. One flow exchanges the item for points using a phone number or
 * an email. The other binds a phone number: it requests a verification code with a 60-second
 * countdown, then submits it. initBind must run before either dialog action does anything, and
 * onUpTimeShowClick must set bindMes before onSubmit will send a request. isClickable and
 * isClickablePhone keep a request from being sent twice while one is in flight.
 */
package com.jalvavo.music.viewmodels.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.AddPointDialogActivity;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.databinding.DialogUserPayEmailBinding;
import com.jalvavo.music.event.PointChangeEvent;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.letter.LettersManager;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.InsertScreenAD;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.LeakHandler;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.StorePercentView;
import com.zalvilor.android.adsdk.ads.HkAdListener;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonui.utils.DimensionUtils;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * UserStore 中item
 */
@kotlin.Deprecated(message = "see DialogExchangeModel,StoreItemModel")
public class StoreBean extends ViewModel {
    /**
     * Text shown as the cost: the number itself when it is above zero, otherwise the
     * user_store_point string, which onItemClick cannot parse as a number.
     */
    public String Point;
    public String Desc;
    public String Image;
    public String id;
    /**
     * Side length in pixels that the storeSize adapter gives the item image.
     */
    public int imageSize;
    private OnItemClickListener clickListener;
    private BindSuccess bindSuccess;
    /**
     * Guard for the exchange request: cleared when a send starts, and set again on a validation
     * error or in any outcome of submitExchange.
     */
    public boolean isClickable;
    public int PointIntValue;
    public String dialogImage;
    public ObservableField<String> phoneNum;//个人电话号码
    public ObservableBoolean isShowUpTime;
    public ObservableField<String> upTime;
    public ObservableBoolean isClickablePhone;//监听输入手机号码
    private EditText mContent;
    private EditText mCode;
    /**
     * Seconds left on the verification-code countdown; upHandler counts it down and resets it to
     * 60 when it reaches zero.
     */
    private int time;
    DialogUserPayEmailBinding binding;
    /**
     * bindMes is the country prefix joined with the typed phone number, set when a code is
     * requested and reused by onSubmit.
     */
    private String bindMes, iso_Code;
    public static final int RUNABLE_WHAT = 0x0001;
    public static final int SECOND = 1000;

    @SuppressLint("HandlerLeak")
    private LeakHandler<StoreBean> upHandler = new LeakHandler<StoreBean>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StoreBean model = OBJ.get();
            if (model != null) {
                if (model.time > 0) {
                    model.time--;
                    model.upTime.set(time > 9 ? String.valueOf(time) : "0" + time);
                    model.upHandler.sendEmptyMessageDelayed(RUNABLE_WHAT, SECOND);
                } else {
                    model.isShowUpTime.set(false);
                    model.time = 60;
                }
            }
        }
    };
    /**
     * Callback for the verification-code request: a failure stops the countdown, and success
     * changes nothing because the timer is already running.
     */
    private UserCallback<String> callback = new UserCallback<String>() {

        @Override
        public void onServerFailed(@NotNull String type, @NotNull String msg) {
            removeWhat();
        }

        @Override
        public void onSuccess(String normalBean) {

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            removeWhat();
        }
    };

    /**
     * Callback for the phone-bind request: every outcome re-enables the submit button. Only
     * success stores bindMes as the user's bound phone and notifies the listener registered
     * through setBindPhoneSuccess, which must be set by then.
     */
    private UserCallback<NormalBean> BindCallback = new UserCallback<NormalBean>() {

        @Override
        public void onServerFailed(@NotNull String type, @NotNull String msg) {
            isClickablePhone.set(true);
        }

        @Override
        public void onSuccess(NormalBean normalBean) {
            isClickablePhone.set(true);

            UserBen userBen = UserManager.getInstance().getUserBen();
            userBen.setBindPhone(bindMes);
            bindSuccess.bindSuccess();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            isClickablePhone.set(true);
        }
    };


    public StoreBean(Context context, String id, int point, String desc, String image, String mDiaLogImage) {
        super(context);
        this.PointIntValue = point;
        this.Point = point > 0 ? String.valueOf(point) : mContext.getString(R.string.user_store_point);
        this.Desc = desc;
        this.Image = image;
        this.id = id;
        this.dialogImage = mDiaLogImage;
        // Half the row width left after two list paddings and four item margins; with a 1080 px
        // screen, 20 px padding and 10 px margin, (1080 - 40 - 40) / 2 = 500.
        this.imageSize = (DimensionUtils.WIDTH_PIXELS - 2 * context.getResources().getDimensionPixelOffset(R.dimen.library_list_padding) - 4 * context.getResources().getDimensionPixelOffset(R.dimen.library_list_item_margin)) / 2;
        isClickable = true;
        UserBen userBen = UserManager.getInstance().getUserBen();
        phoneNum = new ObservableField<>();
        // With no signed-in user, phoneNum stays empty.
        if (userBen != null) {
            phoneNum.set(userBen.getBindPhone());
        }

        isShowUpTime = new ObservableBoolean(false);
        upTime = new ObservableField<>("59");
        isClickablePhone = new ObservableBoolean(false);
    }


    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @BindingAdapter("storeSize")
    public static void setStoreImageSize(ImageView image, int size) {
        image.getLayoutParams().width = size;
        // Height follows a 156:100 width-to-height ratio, so a size of 312 gives a height of 200.
        image.getLayoutParams().height = size * 100 / 156;
    }

    @BindingAdapter("image")
    public static void setImageSize(ImageView image, String url) {
        // The default store drawable is shown while loading and on failure.
        Glide.with(image.getContext()).load(url).placeholder(R.drawable.ic_store_default).error(R.drawable.ic_store_default).into(image);
    }

    /**
     * Store 点击item 需要判断分数是否够和登陆
     *
     * @param view view view
     */
    public void onItemClick(View view) {
        UserBen userBen = UserManager.getInstance().getUserBen();
        if (userBen != null) {
            try {
                Integer point1 = userBen.getPoints();
                // Throws NumberFormatException when Point holds the resource text rather than
                // digits; the catch shows that same text as a toast.
                Integer point2 = Integer.valueOf(Point);
                // Even with enough points, nothing happens without a listener other than the
                // not-enough-points toast.
                if (point1 >= point2 && clickListener != null) {
                    clickListener.onItemClick(view, this);
                } else {
                    Toast.makeText(mContext, mContext.getText(R.string.toast_points_not_enough), Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException e) {
                Toast.makeText(mContext, mContext.getText(R.string.user_store_point), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getText(R.string.toast_user_check_login), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Store 点击item之后dialog上的确认按钮
     *
     * @param view view view
     */
    public void onDialogDismissClick(View view) {
        clickListener.onConfirmSuccess();
    }

    /**
     * @param view view view
     */
    public void startPercentAnimation(StorePercentView view) {
        if (PointIntValue > 0) {
            view.setVisibility(View.VISIBLE);
            UserBen userBen = UserManager.getInstance().getUserBen();
            // Fraction of the cost the user already has, for example 50 points against a cost of
            // 200 gives 0.25. A missing user counts as 0.
            view.setPercent((userBen == null ? 0 : userBen.getPoints()) / (PointIntValue * 1.0f));
            view.doShowAnimating();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void onSendEmailClick(View view) {
        if (binding == null) {
            return;
        }
        // Ignores taps while an exchange request is still pending.
        if (!isClickable) {
            return;
        }
        isClickable = false;
        if (binding.rbTphone.isChecked()) {
            String phone = binding.telephone.getText().toString();
            if (!Utils.isPhone(view.getContext(), phone)) {
                Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
                isClickable = true;
                return;
            } else {
                // Type 2 sends the contact as a phone number; the email branch below uses type 1.
                submitExchange(phone, 2);
            }
        }
        if (binding.rbEmail.isChecked()) {
            String em = binding.dialogTitle.getText().toString();
            if (!Utils.isEmail(em)) {
                Toast.makeText(mContext, mContext.getString(R.string.store_email_error), Toast.LENGTH_SHORT).show();
                isClickable = true;
                return;
            }
            submitExchange(em, 1);
        }
    }

    private void submitExchange(String contact, int type) {
        // Each outcome closes the dialog through onConfirmSuccess and re-enables sending. Only
        // success posts the new point total on the EventBus and shows either an interstitial ad,
        // when config enables it and one is ready, or the points-spent dialog. Closing the ad
        // opens the exchanged dialog. Success also restarts the letter check with 30.
        TaskRequester.exChangeStore(id, contact, type, new UserCallback<NormalBean>() {
            @Override
            public void onServerFailed(@NotNull String type, @NotNull String msg) {
                clickListener.onConfirmSuccess();
                isClickable = true;
            }

            @Override
            public void onSuccess(NormalBean s) {
                clickListener.onConfirmSuccess();
                EventBus.getDefault().post(new PointChangeEvent(s.getPoints()));
                isClickable = true;
                if (AdConfigPre.INSTANCE.getEnable_Ins_Exchange_Show() && InsertScreenAD.newInstance().canShowAd()) {
                    InsertScreenAD.newInstance().showAd(new HkAdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AddPointDialogActivity.startExchangedDialogActivity(mContext);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AnaltyticsImpl.sendEvent("ads_exchange_click");
                        }
                    });
                    AnaltyticsImpl.sendEvent("ads_exchange_show");
                } else {
                    DialogUtils.getDialogUtilInstance().showSampleDeletePointDialog(mContext, Point);
                }
                LettersManager.Companion.getINSTANCE().reStartCheck(30L);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                clickListener.onConfirmSuccess();
                isClickable = true;
            }
        });
    }

    public void initBind(DialogUserPayEmailBinding md) {
        this.binding = md;
        // setBind reads both input fields from binding, so the binding must be stored first.
        setBind();
    }

    /**
     * Hides the countdown and drops any pending tick, which stops the timer.
     */
    public void removeWhat() {
        isShowUpTime.set(false);
        upHandler.removeMessages(RUNABLE_WHAT);
    }

    public void setBindPhoneSuccess(BindSuccess bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public static interface BindSuccess {
        void bindSuccess();
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, StoreBean model);

        void onConfirmSuccess();
    }

    public void onCitySelectClick(View view) {
        CitySelectActivity.JumpCitySelectActivity(mContext);
    }

    public void onUpTimeShowClick(View view, String mPhoneTitle) {
        // The countdown starts before the phone field is checked. An empty field stops it again at
        // once, and with no binding it runs without sending a request.
        time = 60;
        isShowUpTime.set(true);
        upHandler.sendEmptyMessage(RUNABLE_WHAT);//开始倒数计时
        if (binding != null) {
            if (!binding.phoneEd.getText().toString().isEmpty()) {
                // bindMes is only set here, so onSubmit does nothing until a code has been
                // requested with a non-empty phone field.
                bindMes = mPhoneTitle + getBindPhoneNumber();
                TaskRequester.sendVerCode(bindMes, callback);
            } else {
                removeWhat();
                Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * 获取 绑定 手机号
     */
    private String getBindPhoneNumber() {
        return binding.phoneEd.getText().toString();
    }

    /**
     * 提交
     */
    public void onSubmit(View view, String mPhoneTitle, String iso_code) {
        if (binding == null) {
            return;
        }
        if (bindMes == null) {
            return;
        }
        // Acts as both the enabled check and a lock: the flag is cleared until BindCallback sets
        // it again.
        if (isClickablePhone.get()) {
            isClickablePhone.set(false);
        } else {
            return;
        }
        iso_Code = iso_code;
        // The country code is saved before the bind request, whatever its result.
        MusicPre.getIns(mContext).setCountryCode(iso_Code);
        TaskRequester.bindPhone(bindMes, binding.passTitle.getText().toString(), BindCallback);
    }

    public void setBind() {
        mContent = binding.phoneEd;
        mCode = binding.passTitle;
        mContent.setFocusable(true);
        mContent.requestFocus();
        // Shows the keyboard 200 ms later on a Timer thread, after the focus request has taken
        // effect.
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mContent, 0);
            }

        }, 200);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only after a code was requested, the phone field is not empty
                // and the code field holds exactly 6 characters. Both watchers apply this same
                // rule, so editing either field re-evaluates it.
                if (bindMes != null && !mContent.getText().toString().isEmpty() && mCode.getText().toString().length() == 6) {
                    isClickablePhone.set(true);
                } else {
                    isClickablePhone.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bindMes != null && !mContent.getText().toString().isEmpty() && mCode.getText().toString().length() == 6) {
                    isClickablePhone.set(true);
                } else {
                    isClickablePhone.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
