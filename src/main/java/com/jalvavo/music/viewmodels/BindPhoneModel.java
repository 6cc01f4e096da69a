/*
 * Drives a phone-binding screen: the user picks a dialing code, types a number, requests a
 * verification code, then submits a six-character code to bind the number to the account.
 * Requesting a code starts a 60-second countdown run by upHandler and saves the full number in
 * bindMes. bindMes, the text watchers and the callbacks together decide through isClickable when
 * submit is enabled. setBind must be called before the click handlers do useful work, since they
 * read the views through the binding. A successful bind updates the cached user, returns to the
 * home screen and shows the earned points.
 */
package com.jalvavo.music.viewmodels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.databinding.ActivityBindPhoneBinding;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.TextUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class BindPhoneModel extends ViewModel {

    /**
     * Message code for one countdown tick; removeWhat cancels pending ticks by this code.
     */
    public static final int RUNABLE_WHAT = 1;
    /**
     * Delay between ticks, in milliseconds.
     */
    public static final int SECOND = 1000;
    /**
     * Seconds left in the countdown; set to 60 when a code is requested and set back to 60 when
     * the countdown ends.
     */
    public int time;
    private ActivityBindPhoneBinding binding;

    @SuppressLint("HandlerLeak")
    private LeakHandler<BindPhoneModel> upHandler = new LeakHandler<BindPhoneModel>(BindPhoneModel.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When OBJ.get() returns null the tick is dropped and no further tick is scheduled.
            BindPhoneModel model = OBJ.get();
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
     * Result of the code request: on either failure the countdown stops so the user can ask again;
     * on success the countdown keeps running.
     */
    private UserCallback<String> callback = new UserCallback<String>() {
        @Override
        public void onServerFailed(@NotNull String type, @NotNull String msg) {
            removeWhat();
        }

        @Override
        public void onSuccess(String result) {

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            removeWhat();
        }
    };

    /**
     * Result of the bind request; every outcome re-enables submit, which onSubmit disabled before
     * sending.
     */
    private UserCallback<NormalBean> BindCallback = new UserCallback<NormalBean>() {
        @Override
        public void onServerFailed(@NotNull String type, @NotNull String msg) {
            isClickable.set(true);
        }

        @Override
        public void onSuccess(NormalBean normalBean) {
            isClickable.set(true);
            // Records the bound number, the same bindMes that was sent, on the cached user.
            UserManager.getInstance().getUserBen().setBindPhone(bindMes);
            onBackPressed();
            // mContext is still used after onBackPressed has called finish, to show the points
            // dialog for the bind task.
            DialogActivity.startDialogActivity(mContext, normalBean.getPoints(), mContext.getString(R.string.Bind_Mobile));
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            isClickable.set(true);
        }
    };


    /**
     * True while the countdown is visible.
     */
    public ObservableBoolean isShowUpTime = new ObservableBoolean(false);

    public ObservableBoolean isShowPhoneNumber = new ObservableBoolean(false);

    /**
     * Enables submit; true only when a code was requested, a number is typed and the code field
     * holds exactly six characters, and false while a bind request is pending.
     */
    public ObservableBoolean isClickable = new ObservableBoolean(false);

    /**
     * Dialing code put in front of the typed number; starts as the device locale's code.
     */
    public ObservableField<String> cityCode;

    /**
     * Saved as the country code when submitting.
     */
    public ObservableField<String> ISO_Code = new ObservableField<>("");

    /**
     * Countdown text shown to the user.
     */
    public ObservableField<String> upTime = new ObservableField<>(59 + "");

    private EditText mContent;
    private EditText mCode;
    /**
     * Full number for which a code was last requested; null until the first request, and onSubmit
     * does nothing while it is null.
     */
    private String bindMes;


    public BindPhoneModel(Context context) {
        super(context);
        String currentCode = Utils.getPhoneLocaleCode(mContext.getApplicationContext());
        cityCode = new ObservableField<>(currentCode);
    }


    /**
     * Starts the countdown before validating, then either requests a code for the number or, when
     * the field is empty, stops the countdown again and shows an error toast. Called before
     * setBind, it leaves the countdown running with no request sent.
     */
    public void onUpTimeShowClick(View view) {
        time = 60;
        isShowUpTime.set(true);
        upHandler.sendEmptyMessage(RUNABLE_WHAT);
        if (binding == null) {
            return;
        }

        if (!binding.phoneEd.getText().toString().isEmpty()) {
            bindMes = getBindPhoneNumber();
            TaskRequester.sendVerCode(bindMes, callback);

        } else {
            removeWhat();
            Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Joins dialing code and typed digits with no separator: code "44" and digits "7700900" give
     * "447700900".
     */
    private String getBindPhoneNumber() {

        return cityCode.get() + binding.phoneEd.getText().toString();
    }


    public void onSubmit(View view) {
        // Blocks a second submit while one is pending, because isClickable is cleared here and set
        // again only by BindCallback or the text watchers.
        if (binding == null || bindMes == null || !isClickable.get()) {
            return;
        }
        isClickable.set(false);
        String cCode = ISO_Code.get();
        // The chosen ISO code is stored even if the bind request later fails.
        MusicPre.getIns(mContext).setCountryCode(cCode);
        // Sends bindMes, the number the code was requested for, so the number that gets bound is
        // the one that was verified.
        TaskRequester.bindPhone(bindMes, binding.passTitle.getText().toString(), BindCallback);
    }


    /**
     * Hides the countdown and drops any pending tick; time is left as is, and onUpTimeShowClick
     * sets it to 60 on the next request.
     */
    public void removeWhat() {
        isShowUpTime.set(false);
        upHandler.removeMessages(RUNABLE_WHAT);
    }


    /**
     * Both watchers recompute isClickable with the same three conditions, so editing either field
     * re-checks submit.
     */
    public void setBind(ActivityBindPhoneBinding bind) {
        this.binding = bind;
        mContent = this.binding.phoneEd;
        mCode = this.binding.passTitle;
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bindMes == null || mContent.getText().toString().isEmpty() || mCode.getText().toString().length() != 6) {
                    isClickable.set(false);
                } else {
                    isClickable.set(true);
                }
                // The code view turns red once the typed number is longer than five characters,
                // black otherwise.
                if (s.length() > 5) {
                    BindPhoneModel.this.binding.code.setTextColor(mContext.getResources().getColor(R.color.base_red));
                } else {
                    BindPhoneModel.this.binding.code.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                if (mContent.getText().toString().isEmpty()) {
                    isShowPhoneNumber.set(false);
                } else {
                    isShowPhoneNumber.set(true);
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
                if (bindMes == null || mContent.getText().toString().isEmpty() || mCode.getText().toString().length() != 6) {
                    isClickable.set(false);
                } else {
                    isClickable.set(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // When a bind-phone task is enabled, its points are written into the description and that
        // number is colored.
        Task task = TaskManager.getINSTANCE().findEnableTask("BindMobile");
        if (task != null) {
            String points = String.valueOf(task.getPoint());
            String des_text = mContext.getString(R.string.bind_phone_content, points);
            this.binding.content.setText(TextUtils.setColorSpan(des_text, points, R.color.timer_picker_text_selected));
        }
    }

    /**
     * Binding adapter for clickState: picks the active or the gray button background.
     */
    @BindingAdapter("clickState")
    public static void buttonState(TextView textView, boolean isClick) {
        textView.setBackgroundResource(isClick ? R.drawable.back_invite_radio : R.drawable.back_invite_gray_radio);
    }


    /**
     * Casts mContext, so the model must be created with an Activity; it finishes the screen and
     * opens the home screen with key_login_user set to 1005.
     */
    public void onBackPressed() {
        ((Activity) mContext).finish();
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("key_login_user", 1005);
        mContext.startActivity(intent);
    }


    public void onCitySelectClick(View view) {
        CitySelectActivity.JumpCitySelectActivity(mContext);
    }
}
