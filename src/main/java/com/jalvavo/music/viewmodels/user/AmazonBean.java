/*
 * Works out a square image side that fits two items per row, and applies that side to images
 * through a binding adapter.
 */
package com.jalvavo.music.viewmodels.user;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.jalvavo.music.R;

import music.commonui.utils.DimensionUtils;

public class AmazonBean {
    public int imageSize;
    private Context mContext;
    public AmazonBean(Context context){
        mContext=context;
        // Screen width minus padding on both sides and four item margins, halved; width 1080,
        // padding 30 and margin 10 give (1080-60-40)/2 = 490.
        imageSize=(DimensionUtils.WIDTH_PIXELS-context.getResources().getDimensionPixelOffset(R.dimen.library_list_padding)*2-context.getResources().getDimensionPixelOffset(R.dimen.library_list_item_margin)*4)/2;
    }
    @BindingAdapter("size")
    public static void setImageSize(ImageView image,int size){
        image.getLayoutParams().width=size;
        image.getLayoutParams().height=size;
    }
}
