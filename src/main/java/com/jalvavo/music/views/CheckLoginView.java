/*
 * Shows a seven-day login streak: a row of seven markers with day labels and a line whose width
 * reaches the latest logged day. onFinishInflate gathers the markers and labels into two parallel
 * lists, so setLoginState works only after inflation. setLoginState colours each day and calls
 * changeLine to size the line.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

import java.util.ArrayList;
import java.util.List;

import music.commonui.utils.DimensionUtils;

public class CheckLoginView extends RelativeLayout {

    ImageView radio1, radio2, radio3, radio4, radio5, radio6, radio7;
    TextView num1, num2, num3, num4, num5, num6, num7;
    TextView mLoginLine;

    /**
     * Parallel lists: index i holds the marker and label for day i + 1.
     */
    List<ImageView> radioList;
    List<TextView> numList;

    public CheckLoginView(Context context) {
        super(context);
    }

    public CheckLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        radioList = new ArrayList<>();
        numList = new ArrayList<>();
        radio1 = (ImageView) findViewById(R.id.radio1);
        radio2 = (ImageView) findViewById(R.id.radio2);
        radio3 = (ImageView) findViewById(R.id.radio3);
        radio4 = (ImageView) findViewById(R.id.radio4);
        radio5 = (ImageView) findViewById(R.id.radio5);
        radio6 = (ImageView) findViewById(R.id.radio6);
        radio7 = (ImageView) findViewById(R.id.radio7);

        radioList.add(radio1);
        radioList.add(radio2);
        radioList.add(radio3);
        radioList.add(radio4);
        radioList.add(radio5);
        radioList.add(radio6);
        radioList.add(radio7);

        num1 = (TextView) findViewById(R.id.num1);
        num2 = (TextView) findViewById(R.id.num2);
        num3 = (TextView) findViewById(R.id.num3);
        num4 = (TextView) findViewById(R.id.num4);
        num5 = (TextView) findViewById(R.id.num5);
        num6 = (TextView) findViewById(R.id.num6);
        num7 = (TextView) findViewById(R.id.num7);

        numList.add(num1);
        numList.add(num2);
        numList.add(num3);
        numList.add(num4);
        numList.add(num5);
        numList.add(num6);
        numList.add(num7);

        mLoginLine = (TextView) findViewById(R.id.login_line);
    }

    public void setLoginState(int num) {
        // Counts above 7 are capped at 7; zero or a negative count leaves every day gray and the
        // line unchanged, since no index then equals num - 1.
        if (num > 7) {
            num = 7;
        }

        for (int i = 0; i < 7; i++) {
            if (i < num) {
                radioList.get(i).setBackgroundResource(R.drawable.icon_login_red);
                numList.get(i).setTextColor(getResources().getColor(R.color.base_red));
            } else {
                radioList.get(i).setBackgroundResource(R.drawable.icon_login_gray);
                numList.get(i).setTextColor(getResources().getColor(R.color.base_gray1));
            }
            // The last logged day swaps its red marker for the check icon; num = 3 gives days 1
            // and 2 red, day 3 checked, days 4 to 7 gray, and a line two gaps wide.
            if (i == num - 1){
                radioList.get(i).setBackgroundResource(R.drawable.icon_task_login_check);
                numList.get(i).setTextColor(getResources().getColor(R.color.base_red));
                changeLine(i);
            }
        }
    }

    private void changeLine(int num)
    {
        // The gap comes from the screen width minus twice the list padding and this view's start
        // and end padding; a 1080 px screen with 48 px list padding and no view padding gives
        // (1080 - 96) / 6 = 164 px.
        int totalWidth = 2 * getResources().getDimensionPixelOffset(R.dimen.library_list_padding);

        int width  = DimensionUtils.WIDTH_PIXELS;

        // Six gaps between the seven day markers
        int onewidth =  (width - totalWidth - getPaddingStart() - getPaddingEnd()) / 6;

        // The line spans num gaps from the first marker, so index 2 gives 328 px at that gap
        // width.
        mLoginLine.getLayoutParams().width = onewidth * num;
    }
}
