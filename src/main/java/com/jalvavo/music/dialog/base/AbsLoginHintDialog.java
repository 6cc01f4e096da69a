package com.jalvavo.music.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;

/**
 * Base of the dialogs that ask the user to log in: an image, four text lines and a bottom button.
 * Subclasses fill the views in initValue and act in onBottomClick; the close icon dismisses.
 */
public abstract class AbsLoginHintDialog extends Dialog implements View.OnClickListener {

    protected ImageView iv1;
    protected TextView tv1;
    protected TextView tv2;
    protected TextView tv3;
    protected TextView tv4;
    protected TextView btnBottom;

    public AbsLoginHintDialog(Context context) {
        super(context, R.style.dialog);
    }

    public AbsLoginHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields stay null until this runs. Subclasses therefore touch the views only in
        // initValue, never in their constructors.
        setContentView(R.layout.dialog_login_hint);
        iv1 = findViewById(R.id.iv1);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        btnBottom = findViewById(R.id.btn_bottom);
        btnBottom.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // initValue runs last, after every view is found and both listeners are set.
        initValue();
    }

    public void initValue() {
    }

    /**
     * The default does nothing and does not dismiss, so the bottom button is inert unless a
     * subclass overrides this.
     */
    public void onBottomClick() {
    }

    @Override
    public void onClick(View v) {
        // Only the bottom button and the close icon have this listener, so any other ID here is
        // the close icon.
        if (v.getId() == R.id.btn_bottom) {
            onBottomClick();
        } else {
            dismiss();
        }
    }
}
