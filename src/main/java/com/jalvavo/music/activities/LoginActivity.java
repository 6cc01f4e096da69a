package com.jalvavo.music.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityLoginBinding;
import com.jalvavo.music.viewmodels.LoginViewModel;

/**
 * Phone number login. The "isShowSkip" extra shows the skip button, which goes home without logging
 * in.
 */
public class LoginActivity extends BaseActivity {

    private LoginViewModel mModel;

    public static void JumpLoginActivity(Context context, boolean isShowSkip) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isShowSkip", isShowSkip);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mModel = new LoginViewModel(this, binding);
        // The model's flag is the inverse of the extra, so a caller that passes no extra (read as
        // false) gets isCancelSkip true and no skip button.
        mModel.isCancelSkip.set(!getIntent().getBooleanExtra("isShowSkip", false));
        binding.setModel(mModel);
    }

    /**
     * The dialling code picked in CitySelectActivity replaces the one shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker returns RESULT_CANCELED, often with no data; the code shown
        // stays unchanged then.
        if (requestCode == CitySelectActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // These keys are the ones CityPhoneAdapter puts on its result.
            mModel.cityCode.set(data.getStringExtra("city"));
            mModel.ISO_Code.set(data.getStringExtra("ios_code"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown, whose messages would otherwise keep coming.
        mModel.removeWhat();
    }
}
