/*
 * Provides data-binding adapters that let layouts set an ImageView's image through the imageUrl
 * attribute, with Glide doing the loading. The overload used depends on which attributes are
 * present (optional placeHolder and error resource ids) and on the type of the bound value. The
 * value can be a String URL, an int resource id, or a DbMusic whose cover comes from AudioCover.
 */
package com.jalvavo.music.viewmodels.base;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.glide.AudioCover;

public class BindingAttribute {

    /**
     * Used when a layout sets all three attributes. The placeholder shows while the image loads,
     * and the error image replaces it if loading fails.
     */
    @BindingAdapter({"imageUrl", "placeHolder", "error"})
    public static void loadImage(ImageView image, String imageUrl, int placeHolderId, int errorId) {
        Glide.with(image.getContext()).load(imageUrl).placeholder(placeHolderId).error(errorId).into(image);
    }

    @BindingAdapter({"imageUrl", "placeHolder"})
    public static void loadImage(ImageView image, String imageUrl, int placeHolderId) {
        Glide.with(image.getContext()).load(imageUrl).placeholder(placeHolderId).into(image);
    }

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView image, String imageUrl) {
        Glide.with(image.getContext()).load(imageUrl).into(image);
    }

    /**
     * Has the same attribute name as the String overload; the bound expression's type decides
     * which one runs, and an int is loaded as a resource id.
     */
    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView image, int imageUrlId) {
        Glide.with(image.getContext()).load(imageUrlId).into(image);
    }

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView image, DbMusic dbMusic) {
        // Loads whatever AudioCover.createAudioCover builds for the track and shows
        // cover_bg_defalut while loading. No error image is set here.
        Glide.with(image.getContext())
                .load(AudioCover.createAudioCover(dbMusic, image.getContext()))
                .placeholder(R.drawable.cover_bg_defalut)
                .into(image);
    }

}
