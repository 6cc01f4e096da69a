/*
 * Drives a phone-number login screen: it wires up the privacy-policy text links and the agreement
 * checkbox, enables the code button once enough digits are typed, requests an SMS-style code with
 * a 60-second countdown, and submits phone plus code to log in. The constructor must run initView
 * before initData, since initData fills the adapter that initView creates. The countdown lives in
 * upHandler: onUpTimeShowClick starts it, each message ticks it down by one second, and removeWhat
 * stops it when the request cannot go ahead or fails. Successful login and skipping both open
 * HomeActivity with the same extra and finish this screen, which assumes the context is an
 * Activity.
 */
package com.jalvavo.music.viewmodels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.adapters.LoginTitleAdapter;
import com.jalvavo.music.databinding.ActivityLoginBinding;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.LoginUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.utils.RegexUtilsKt;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class LoginViewModel extends ViewModel {
    /**
     * Message id for the countdown, shared by the send in onUpTimeShowClick and the removal in
     * removeWhat.
     */
    public static final int RUNABLE_WHAT = 1;
    public static final int SECOND = 1000;

    private static final long LOOP_TIME = 10 * DateUtils.SECOND_IN_MILLIS;
    private Context mContext;
    private ActivityLoginBinding mBinding;
    private LoginTitleAdapter mAdapter;
    private String[] mTitle;
    private int presentPostion = 0;
    /**
     * Guards against a second submit while a login call is in flight; each login callback clears
     * it.
     */
    private boolean mIsSubmiting = false;

    public ObservableField<String> ISO_Code;
    public ObservableField<String> cityCode;
    public ObservableBoolean isClickable;
    public ObservableBoolean isCancelSkip;
    public ObservableField<String> upTime;

    public ObservableBoolean isShowUpTime;
    public RelativeLayout mClickButton;
    /**
     * Set only when the privacy dialog is confirmed.
     */
    public boolean isAgree;
    /**
     * Countdown seconds left, set to 60 when a code is requested and reset to 60 when the
     * countdown ends.
     */
    public int time;
    /**
     * The full number sent to the server: cityCode followed by the typed digits, so "91" and
     * "98765" give "9198765".
     */
    private String bindMes;

    public LoginViewModel(Context context, ActivityLoginBinding binding) {
        super(context);
        mContext = context;
        mBinding = binding;

        initView();
        initData();
    }

    private void initView() {
        mAdapter = new LoginTitleAdapter(mContext);
        isShowUpTime = new ObservableBoolean(false);
        isClickable = new ObservableBoolean(true);
        isCancelSkip = new ObservableBoolean(false);
        cityCode = new ObservableField<>(Utils.getPhoneLocaleCode(mContext.getApplicationContext()));
        ISO_Code = new ObservableField<>("");
        // Initial text for the countdown label, matching the first value the handler shows after
        // starting from 60.
        upTime = new ObservableField<>("59");

        mBinding.phoneEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than five characters enables the code button; "12345" keeps it black and
                // unclickable, "123456" turns it red and clickable.
                if (s.length() > 5) {
                    mBinding.code.setTextColor(mContext.getResources().getColor(R.color.base_red));
                    mBinding.code.setClickable(true);
                } else {
                    mBinding.code.setTextColor(mContext.getResources().getColor(R.color.black));
                    mBinding.code.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Without LinkMovementMethod set below, the ClickableSpan in these texts would not receive
        // taps.
        mBinding.privarcyPolicyHint.setText(getClickableSpan());
        mBinding.privacyClickMes.setText(getMesClickableSpan());
        mBinding.privarcyPolicyHint.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.privacyClickMes.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox starts from the saved preference, and the listener saves every change, so
        // the choice persists across launches.
        mBinding.checkBox.setChecked(MusicPre.getIns(mContext).isPrivarcyPolicy());
        mBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MusicPre.getIns(mContext).setPrivarcyPolicy(isChecked);
            }
        });
        mTitle = mContext.getResources().getStringArray(R.array.login_title);
        String[] summary = mContext.getResources().getStringArray(R.array.login_summary);
        mAdapter.setData(mTitle, summary);
    }

    protected SpannableString getClickableSpan() {
        String privarcy_policy = mContext.getString(R.string.privarcy_policy);
        String fullText = mContext.getString(R.string.login_privarcy_policy, privarcy_policy);

        // The formatted text must contain the policy phrase, since its index is where the
        // underline, click and colour spans begin.
        int star = fullText.indexOf(privarcy_policy);
        int end = star + privarcy_policy.length();

        SpannableString spannableString = new SpannableString(fullText);

        spannableString.setSpan(new UnderlineSpan(), star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.openBrowser(mContext, "http://terms.example/music/en/privacy-policy.html");
            }

        }, star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours only the policy phrase white; the rest of the sentence keeps the view's own
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    protected SpannableString getMesClickableSpan() {
        String privarcy_policy = mContext.getString(R.string.privarcy_policy);
        // Builds the same three spans as getClickableSpan over a different sentence, but colours
        // the phrase with privacy_policy_color instead of white.
        String fullText = mContext.getString(R.string.permission_content_mes5, privarcy_policy);

        int star = fullText.indexOf(privarcy_policy);
        int end = star + privarcy_policy.length();

        SpannableString spannableString = new SpannableString(fullText);

        spannableString.setSpan(new UnderlineSpan(), star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.openBrowser(mContext, "http://terms.example/music/en/privacy-policy.html");
            }

        }, star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.privacy_policy_color)), star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public void onPrivacyClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm:
                isAgree = true;
                mBinding.privacyLayout.setVisibility(View.GONE);
                // Replays the click stored in mClickButton, so that field must be assigned before
                // this confirm button can be pressed.
                mClickButton.performClick();
                break;
            case R.id.dialog_cancel:
                // Cancelling asks again in a dialog; only that dialog's button hides the privacy
                // layout, and isAgree stays unchanged.
                DialogUtils.getDialogUtilInstance().showSamplePermissionDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.privacyLayout.setVisibility(View.GONE);
                        DialogUtils.getDialogUtilInstance().dismiss();
                    }
                });
                break;
        }
    }

    public void onSelectClick(View view) {
        // Goes through the checkbox so its listener saves the new state, as a direct tap would.
        mBinding.checkBox.performClick();
    }

    public void removeWhat() {
        isShowUpTime.set(false);
        // Dropping the pending message stops the countdown, since each tick schedules the next.
        upHandler.removeMessages(RUNABLE_WHAT);
    }

    public void onSubmit(View view) {
        if (!mIsSubmiting) {
            String editPhone = mBinding.phoneEd.getText().toString();
            bindMes = cityCode.get() + editPhone;
            // The phone must be non-empty and the combined number must pass isMarniPhone before
            // the code is even checked.
            if (!TextUtils.isEmpty(editPhone) && RegexUtilsKt.isMarniPhone(bindMes)) {
                if (TextUtils.isEmpty(mBinding.passTitle.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_code_error), Toast.LENGTH_SHORT).show();
                } else {
                    mIsSubmiting = true;
                    showLoad();
                    // The ISO code is stored before the request, so it is saved even if the login
                    // then fails.
                    MusicPre.getIns(mContext).setCountryCode(ISO_Code.get());
                    LoginUtils.phoneLogin(bindMes, mBinding.passTitle.getText().toString(), new UserCallback<UserBen>() {
                        @Override
                        public void onServerFailed(@NotNull String type, @NotNull String msg) {
                            hideLoad();
                            mIsSubmiting = false;
                        }

                        @Override
                        public void onSuccess(UserBen userBean) {
                            DialogUtils.getDialogUtilInstance().dismiss();
                            hideLoad();
                            mIsSubmiting = false;
                            if (userBean != null) {
                                Intent intent = new Intent(mContext, HomeActivity.class);
                                // Same extra as onSkipClick, so HomeActivity gets the same value
                                // on both paths.
                                intent.putExtra("key_login_user", 1005);
                                mContext.startActivity(intent);
                                ((Activity) mContext).finish();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.login_failure), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            hideLoad();
                            mIsSubmiting = false;
                        }
                    });
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private LeakHandler<LoginViewModel> upHandler = new LeakHandler<LoginViewModel>(LoginViewModel.this) {
        @Override
        public void handleMessage(Message msg) {
            // The reference can come back null, so the countdown stops once the view model is no
            // longer reachable.
            super.handleMessage(msg);
            LoginViewModel viewModel = OBJ.get();
            if (viewModel != null) {
                if (viewModel.time > 0) {
                    --viewModel.time;
                    // Two-digit display: 12 shows as "12", 5 as "05". Starting from 60, the first
                    // tick shows "59".
                    upTime.set(time > 9 ? String.valueOf(time) : "0" + time);
                    viewModel.upHandler.sendEmptyMessageDelayed(RUNABLE_WHAT, SECOND);
                } else {
                    viewModel.isShowUpTime.set(false);
                    viewModel.time = 60;
                }
            }
        }
    };

    public void hideLoad() {
        mBinding.loginLoading.hide();
        mBinding.loginLoading.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.GONE);
    }

    public void showLoad() {
        mBinding.loginLoading.setVisibility(View.VISIBLE);
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        // Shown after the views are made visible, the reverse of hideLoad, which hides the
        // indicator before removing the views.
        mBinding.loginLoading.show();
    }

    public void onUpTimeShowClick(View view) {
        // The code can only be requested once the agreement checkbox is ticked; otherwise the
        // toast with an image explains why.
        if (mBinding != null && mBinding.checkBox.isChecked()) {
            time = 60;
            isShowUpTime.set(true);
            // The countdown starts before the number is checked, so each rejection path below has
            // to call removeWhat.
            upHandler.sendEmptyMessage(RUNABLE_WHAT);
            String editPhone = mBinding.phoneEd.getText().toString();
            bindMes = cityCode.get() + editPhone;
            if (!TextUtils.isEmpty(editPhone) && RegexUtilsKt.isMarniPhone(bindMes)) {
                if (mBinding.phoneEd.getText().toString().isEmpty()) {
                    removeWhat();
                    Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Moves focus and the keyboard to the code field so the user can type the code
                    // while waiting.
                    mBinding.passTitle.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mBinding.passTitle, 0);
                    bindMes = cityCode.get() + mBinding.phoneEd.getText().toString();
                    // The country code comes from preferences, which onSubmit fills from ISO_Code
                    // after a login attempt.
                    TaskRequester.getMarniPhoneCode(bindMes, MusicPre.getIns(mContext).getCountryCode(mContext), new UserCallback<String>() {


                        @Override
                        public void onServerFailed(@NotNull String type, @NotNull String msg) {
                            removeWhat();
                        }

                        @Override
                        public void onSuccess(String normalBean) {
                            // A sent code does not stop the countdown; it keeps running until it
                            // reaches zero.
                            isClickable.set(true);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            removeWhat();
                        }

                    });
                }
            } else {
                removeWhat();
                Toast.makeText(mContext, mContext.getString(R.string.invite_dialog_phone_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            showToast();
        }
    }

    public void onCitySelectClick(View view) {
        CitySelectActivity.JumpCitySelectActivity(mContext);
    }

    public void onSkipClick(View view) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("key_login_user", 1005);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    public void onBackPressed() {
        ((Activity) mContext).finish();
    }

    public void showToast() {
        Toast toast = Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.login_toast), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Assumes the toast's default view is a LinearLayout; the image goes in at index 0 so it
        // sits before the text.
        LinearLayout toast_layout = (LinearLayout) toast.getView();
        ImageView imageCodeProject = new ImageView(mContext.getApplicationContext());
        imageCodeProject.setImageResource(R.drawable.icon_login_toast);
        toast_layout.addView(imageCodeProject, 0);
        toast.show();
    }
}
