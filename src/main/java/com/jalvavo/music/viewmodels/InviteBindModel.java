/*
 * Runs a dialog that binds a phone number or an email address to the user, chosen by inviteType.
 * Requesting a code starts a 60-second countdown driven by upHandler and sends the request. The
 * text watchers enable submit once a code has been requested, the input is non-empty and the code
 * field holds exactly 6 characters. Submitting sends the bind request. Success updates the user in
 * UserManager and posts an InviteBindEvent. setBind must be called first: without the binding, no
 * code is requested and onSubmit does nothing.
 */
package com.jalvavo.music.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.databinding.DialogInviteBindPhoneBinding;
import com.jalvavo.music.event.InviteBindEvent;
import com.jalvavo.music.fragments.InviteFriendsFragment;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.net.NormalBean;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class InviteBindModel extends ViewModel {
    /**
     * The delay between countdown ticks, in milliseconds.
     */
    public static final int SECOND = 1000;
    /**
     * The message what value for countdown ticks. removeWhat removes messages carrying it.
     */
    public static final int  RUNABLE_WHAT = 1;
    public static final int  INVITE_TYPE_PHONE = 1;
    public static final int  INVITE_TYPE_EMAIL = 2;
    /**
     * Seconds left on the countdown. It is set to 60 when a code is requested and reset to 60 when
     * the countdown ends.
     */
    public int time;
    public ObservableBoolean isShowUpTime = new ObservableBoolean(false);
    /**
     * Starts false. The text watchers set it, and onSubmit clears it until the bind callback
     * answers, which blocks a double submit.
     */
    public ObservableBoolean isClickable = new ObservableBoolean(false);//是否可点击
    public ObservableField<String> upTime = new ObservableField<>("59");
    @SuppressLint("HandlerLeak")
    private LeakHandler<InviteBindModel> upHandler = new LeakHandler<InviteBindModel>(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);InviteBindModel model = OBJ.get();
            if (model != null){
                if (model.time > 0) {
                    model.time--;
                    model.upTime.set(time > 9 ?String.valueOf(time):"0"+time);
                    // Sent as RUNABLE_WHAT, so removeWhat can cancel the pending tick.
                    model.upHandler.sendEmptyMessageDelayed(RUNABLE_WHAT, SECOND);
                } else {
                    model.isShowUpTime.set(false);
                    model.time = 60;
                }
            }
        }
    };

    /**
     * Handles the code request. A failure cancels the countdown at once, while success leaves it
     * running.
     */
    private UserCallback<String> callback = new UserCallback<String>() {
        @Override
        public void onServerFailed(@NotNull String type, @NotNull String msg) {
            removeWhat();
            //发送验证码失败时 直接释放点击事件
        }

        @Override
        public void onSuccess(String s) {

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            removeWhat();
        }
    };

    /**
     * Every outcome sets isClickable back to true. Success also closes the dialog and records the
     * bound value on the current user. It then posts the type, the value and the awarded points as
     * a string.
     */
    private UserCallback<NormalBean> BindCallback = new UserCallback<NormalBean>() {
        @Override
        public void onServerFailed(@NotNull String type, @NotNull String msg) {
            isClickable.set(true);
        }

        @Override
        public void onSuccess(NormalBean normalBean) {
            isClickable.set(true);
            DialogUtils.getDialogUtilInstance().dismiss();
            if (inviteType == INVITE_TYPE_PHONE) {
                UserManager.getInstance().getUserBen().setBindPhone(bindMes);
            } else {
                UserManager.getInstance().getUserBen().setBindEmail(bindMes);
            }
            EventBus.getDefault().post(new InviteBindEvent(inviteType,bindMes,String.valueOf(normalBean.getGetPoint())));
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            isClickable.set(true);
        }
    };
    private InviteFriendsFragment fragment;
    public ObservableField<String> cityPhoneCode;
    public ObservableField<String> IOS_Code;
    private DialogInviteBindPhoneBinding binding;
    private String bindMes;
    private int inviteType;//1手机绑定 2邮箱绑定

    /**
     * The calling code starts from the device locale through Utils, and IOS_Code starts empty.
     */
    public InviteBindModel(InviteFriendsFragment fragment,int type){
        super(fragment.getActivity());
        this.fragment = fragment;
        cityPhoneCode = new ObservableField<>(Utils.getPhoneLocaleCode(mContext.getApplicationContext()));
        IOS_Code = new ObservableField<>("");
        inviteType = type;
    }
    /**
     * The countdown starts before the input is checked. Invalid input cancels it right away
     * through removeWhat. A phone number only has to be non-empty, while an email must pass
     * Utils.isEmail. bindMes is set only when a request is actually sent, and that is what lets
     * onSubmit proceed.
     */
    public void onUpTimeShowClick(View view){
        time = 60;
        isShowUpTime.set(true);
        upHandler.sendEmptyMessage(RUNABLE_WHAT);
        if (binding != null){
            if (inviteType == INVITE_TYPE_PHONE) {
                if (!binding.phoneEd.getText().toString().isEmpty()) {
                    bindMes = getBindPhoneNumber();
                    TaskRequester.sendVerCode(bindMes, callback);
                } else {
                    removeWhat();
                    Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Utils.isEmail(binding.emailEd.getText().toString())) {
                    bindMes = binding.emailEd.getText().toString();
                    //发送认证码
                    TaskRequester.getEmailCode(bindMes,callback);
                } else {
                    removeWhat();
                    Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_email_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //获取带区号的手机号码
    private String getBindPhoneNumber(){
        // The calling code is put straight in front of the typed digits, so "44" and "7700" give
        // "447700".
        return cityPhoneCode.get() + binding.phoneEd.getText().toString();
    }
    /**
     * Proceeds only with a binding, a value a code was sent for, and an enabled button. For
     * phones, IOS_Code is saved to MusicPre before the request.
     */
    public void onSubmit(View view){
        if (binding != null && bindMes != null && isClickable.get()){
            isClickable.set(false);
            if (inviteType == INVITE_TYPE_PHONE){
              //绑定手机
                MusicPre.getIns(mContext).setCountryCode(IOS_Code.get());
                // The phone number is read from bindMes, the number the code was requested for,
                // so the number that gets bound is the one that was verified.
                TaskRequester.bindPhone(bindMes, binding.passTitle.getText().toString(),BindCallback);
            } else {
                TaskRequester.bindEmail(bindMes,binding.emailPassTitle.getText().toString(),BindCallback);
            }
        }
    }
    /**
     * Hides the countdown and drops any pending tick. time is left as it is, and the next code
     * request sets it to 60.
     */
    public void removeWhat(){
        isShowUpTime.set(false);
        upHandler.removeMessages(RUNABLE_WHAT);
    }
    /**
     * These point at whichever input and code fields match inviteType, so the watchers below serve
     * both modes.
     */
    private EditText mContent;
    private EditText mCode;

    /**
     * Shows only the layout for the current type and focuses its input. The soft keyboard is
     * requested 200 ms later on a Timer thread.
     */
    public void setBind(DialogInviteBindPhoneBinding binding) {
        this.binding = binding;
        if (inviteType == INVITE_TYPE_PHONE){
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.emailLayout.setVisibility(View.GONE);
            mContent = binding.phoneEd;
            mCode = binding.passTitle;
        } else {
            binding.phoneLayout.setVisibility(View.GONE);
            binding.emailLayout.setVisibility(View.VISIBLE);
            mContent = binding.emailEd;
            mCode = binding.emailPassTitle;
        }
        //录入框弹出键盘
        mContent.setFocusable(true);
        mContent.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                InputMethodManager inputManager =
                        (InputMethodManager) mContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mContent, 0);
            }

        }, 200);
        //输入框改变监听
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers use this same test, so an edit in either field updates the button.
                if (bindMes != null && !mContent.getText().toString().isEmpty() && mCode.getText().toString().length() == 6){
                    isClickable.set(true);
                } else {
                    isClickable.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //输入框改变监听
        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bindMes != null && !mContent.getText().toString().isEmpty() && mCode.getText().toString().length() == 6){
                    isClickable.set(true);
                } else {
                    isClickable.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Data binding calls this for the clickState attribute and picks the active or grey background
     * from the boolean.
     */
    @BindingAdapter("clickState")
    public static void buttonState(TextView textview,boolean isClick){
        textview.setBackgroundResource(isClick?R.drawable.back_invite_radio:R.drawable.back_invite_gray_radio);
    }

    /**
     * Opens city selection for a result under CitySelectActivity.REQUEST_CODE. The fragment
     * receives the result.
     */
    public void onCitySelectClick(View v) {
        Intent intent = new Intent(mContext, CitySelectActivity.class);
        fragment.startActivityForResult(intent,CitySelectActivity.REQUEST_CODE);
    }
}
