package com.jalvavo.music.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.base.BaseActivity;
import com.jalvavo.music.databinding.ActivityCityPhoneBinding;
import com.jalvavo.music.viewmodels.CityPhoneModel;

/**
 * Picks a country dialling code. The pick comes back as a result (request 3) with the extras
 * "city" (the code, e.g. "+91") and "ios_code" (the country's ISO code).
 */
public class CitySelectActivity extends BaseActivity {

    /**
     * Callers match this in onActivityResult, so it must differ from their other request codes.
     */
    public static final int REQUEST_CODE = 3;

    /**
     * From an activity the pick comes back to it as a result; from any other context the screen
     * only opens.
     */
    public static void JumpCitySelectActivity(Context context) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        // startActivityForResult exists only on Activity. Another context also needs NEW_TASK to
        // start an activity at all.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCityPhoneBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_city_phone);
        CityPhoneModel model = new CityPhoneModel(this);
        // The model gets the binding before it builds its adapter, and the layout gets the model
        // after both.
        model.setBinding(binding);
        model.createAdapter();
        binding.setModel(model);
    }
}
