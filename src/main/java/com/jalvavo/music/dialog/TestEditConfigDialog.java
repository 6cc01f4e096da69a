/*
 * Lets the user type a version code that UserParamInterceptor then holds. The OK button, handled
 * by this class's onClick, stores a non-empty entry and closes the dialog; the cancel button
 * closes without storing. In onCreate the window is dimmed and sized before the views are looked
 * up.
 */
package com.jalvavo.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.jalvavo.music.R;
import com.jalvavo.music.net.request.user.UserParamInterceptor;

import music.commonui.utils.DimensionUtils;

public class TestEditConfigDialog extends Dialog implements View.OnClickListener {
    private EditText mEditest;
    private Context mContext;

    public TestEditConfigDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        // Any non-Activity context is rejected with a RuntimeException.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Context must be valid activity");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_test_edit);

        if (getWindow() != null) {
            getWindow().setDimAmount(0.75f);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (DimensionUtils.WIDTH_PIXELS * 0.85f);
            getWindow().setAttributes(lp);
        }

        mEditest = (EditText) findViewById(R.id.ed_version_edit);

        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        // Only delegates to the superclass; nothing extra happens at start.
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        String str = mEditest.getText().toString();
        // An empty field leaves the dialog open and the stored value unchanged.
        if (!TextUtils.isEmpty(str)) {
            UserParamInterceptor.Companion.setVersion_code(str);
            dismiss();
        }
    }
}
