/*
 * Binding adapters let layout XML attributes drive views. "loginState" passes an int straight to a
 * CheckLoginView, "storeSize" sets an ImageView's width and a scaled height, and "image" loads a
 * URL into an ImageView through Glide.
 */
package com.jalvavo.music.databinding.converter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.views.CheckLoginView;

public class Adapters {


    @BindingAdapter("loginState")
    public static void setLoginState(CheckLoginView view,int loginState){
        view.setLoginState(loginState);
    }

    @BindingAdapter("storeSize")
    public static void setStoreImageSize(ImageView imageView, int margin){
        imageView.getLayoutParams().width = margin;
        // The height is the width times 100/156, using integer division that truncates, so a
        // margin of 312 gives a height of 200.
        imageView.getLayoutParams().height = margin*100/156;
    }

    @BindingAdapter("image")
    public static void setStoreImage(ImageView imageView, String url ){
        // The same default store drawable shows while the image loads and stays if the load fails.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.ic_store_default)
                .error(R.drawable.ic_store_default)
                .into(imageView);
    }

}
