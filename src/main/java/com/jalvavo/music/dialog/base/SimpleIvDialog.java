/*
 * Abstract base for icon dialogs. onCreate inflates a shared layout with a close icon, a top
 * image, a title, a description and a bottom button, then onCreateInit fills them from four
 * abstract providers and sizes the window. Subclasses implement onBottomClick and onCloseClick;
 * onClick routes the two buttons to them and then dismisses the dialog for every registered view.
 * Overrides of onCreateInit should call super first, because the view fields are assigned there.
 */
package com.jalvavo.music.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;

import music.commonui.utils.DimensionUtils;

public abstract class SimpleIvDialog extends Dialog implements View.OnClickListener {
    protected Context mContext;
    public ImageView mIvClose;
    public Button mBtnBottom;
    public TextView mTvDes;
    public TextView mTvTitle;
    public ImageView mIvFlag;

    /**
     * These defaults for the dim amount and the width ratio are applied to the window in
     * onCreateInit, so any change must be made before onCreate runs.
     */
    float mAmount = 0.75f;
    float mWidthRatio = 0.85f;

    public SimpleIvDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        // Non-Activity contexts are rejected with a RuntimeException.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Context must be valid activity");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_iv_base);
        onCreateInit();
    }

    public void onCreateInit() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mBtnBottom = (Button) findViewById(R.id.btn_bottom);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvFlag = (ImageView) findViewById(R.id.iv_flag);
        // The abstract providers are called here, during onCreate, so any data they use must
        // already be set, for example in the subclass constructor.
        mBtnBottom.setText(setBottomText());
        mTvDes.setText(setDescription());
        mTvTitle.setText(setTitle());

        mIvFlag.setImageResource(setTopIvIconRes());
        // Each setter stores the value it receives; here each is given its own current field.
        setAmount(mAmount);
        setWidthRatio(mWidthRatio);
        mIvFlag.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mBtnBottom.setOnClickListener(this);
        mTvDes.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        if (getWindow() != null) {
            getWindow().setDimAmount(mAmount);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // For example, WIDTH_PIXELS of 1080 with the default ratio of 0.85 gives 918 px.
            lp.width = (int) (DimensionUtils.WIDTH_PIXELS * mWidthRatio);
            getWindow().setAttributes(lp);
        }
    }

    public float setAmount(float amount) {
        this.mAmount = amount;
        return amount;
    }

    public float setWidthRatio(float widthRatio) {
        this.mWidthRatio = widthRatio;
        return widthRatio;
    }

    public abstract CharSequence setBottomText();

    public abstract CharSequence setDescription();

    public abstract CharSequence setTitle();

    @DrawableRes
    public abstract int setTopIvIconRes();

    @Override
    public void onClick(View v) {
        // The top image, the description and the title are registered too but match no case, so
        // they only reach the dismiss below.
        switch (v.getId()) {
            case R.id.btn_bottom:
                onBottomClick();
                break;
            case R.id.iv_close:
                onCloseClick();
                break;
        }
        // This also runs after either callback, so a dismiss inside a subclass callback is
        // followed by this one.
        dismiss();
    }

    public abstract void onBottomClick();

    public abstract void onCloseClick();

    /**
     * Resolves the string through the context given to the constructor.
     */
    public String getString(@StringRes int string) {
        return mContext.getString(string);
    }
}
