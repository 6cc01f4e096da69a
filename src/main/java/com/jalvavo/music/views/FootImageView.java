/*
 * An ImageView whose drawable is a MaterialProgressDrawable spinner in the list refresh colour,
 * with no arrow and its arc trimmed from 0 to 0.8. start and stop flip the start flag, so repeated
 * calls do nothing until the opposite call comes. This keeps each start of the drawable matched by
 * one stop.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalvavo.music.R;

public class FootImageView extends ImageView{
    private MaterialProgressDrawable mProgress;

    private Context mContext;

    private boolean start;

    public FootImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FootImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init(){
        mProgress = new MaterialProgressDrawable(mContext,this);
        mProgress.setColorSchemeColors(getResources().getColor(R.color.video_list_refresh_color));
        mProgress.updateSizes(1);
        mProgress.setAlpha(255);
        mProgress.setStartEndTrim(0f,0.8f);
        mProgress.setArrowScale(1f);
        mProgress.setProgressRotation(1f);
        mProgress.showArrow(false);
        setImageDrawable(mProgress);
    }

    public void start(){
        if (!start){
            mProgress.start();
            start = true;
        }

    }

    public void stop(){
        if (start){
            mProgress.stop();
            start = false;
        }

    }
}
