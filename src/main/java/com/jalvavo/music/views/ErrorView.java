/*
 * An error panel inflated from layout_error into this LinearLayout, with a zoom animation applied
 * to its retry button. Callers reach the image, message and retry views through the getters to set
 * content and a click listener.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.AnimationUtils;

public class ErrorView extends LinearLayout {

    private ImageView mErrorImage;

    private TextView mErrorText;

    private TextView mRetryBtn;
    private Context mContext;

    public ErrorView(Context context){
        super(context);
        mContext = context;
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }



    private void init(){
        // Inflating with this as root attaches the layout and returns this, so the lookups below
        // search the inflated children.
        View view = inflate(mContext, R.layout.layout_error, this);
        mRetryBtn  = (TextView) view.findViewById(R.id.view_retry);
        AnimationUtils.viewZoomAnim(mRetryBtn);
        mErrorImage = (ImageView) view.findViewById(R.id.error_image);
        mErrorText = (TextView) view.findViewById(R.id.error_summary);
    }

    public TextView getRetryButton(){
            return mRetryBtn;
    }

    public ImageView getErrorImageView(){
        return mErrorImage;
    }

    public TextView getErrorTextView(){
        return mErrorText;
    }




}
