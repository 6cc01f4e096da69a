package com.jalvavo.music.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivitySsoLoginBinding;
import com.jalvavo.music.viewmodels.SSOLoginModel;

/**
 * Google or Facebook sign-in in a web view. The extra SSOLoginModel.TYPE picks the provider; the
 * token comes back as the result (extra SSOLoginModel.TOKEN_CODE).
 */
public class SsoLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySsoLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_login);
        // No reference to the model is kept here; a missing type extra passes null to it.
        new SSOLoginModel(this, getIntent().getStringExtra(SSOLoginModel.TYPE)).initWeb(binding.webView);
    }
}
