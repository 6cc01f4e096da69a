/*
 * Holds the state of one library tab: its alpha, its text id, and the image ids for its normal and
 * selected states. The two static binding adapters let layouts bind an "image" resource id to an
 * ImageView and a "process" float to a SlidingTabLayout.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.widget.ImageView;

import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.SlidingTabLayout;

public class LibraryPageViewModel extends ViewModel {

    public int mSelectImageId;
    public int mNorImageId;
    public ObservableField<Float> mAlipha;
    public int mTextId;

    public int getmTextId() {
        return mTextId;
    }

    public void setmTextId(int mTextId) {
        this.mTextId = mTextId;
    }

    /**
     * With this constructor mAlipha stays null and every id stays 0.
     */
    public LibraryPageViewModel(Context context) {
        super(context);
    }

    public LibraryPageViewModel(Context context, float alipha, int textId, int norImageId, int selectImageId) {
        super(context);
        mAlipha = new ObservableField<>(alipha);
        mTextId = textId;
        mNorImageId = norImageId;
        mSelectImageId = selectImageId;

    }

    /**
     * resid is passed straight to setImageResource, so it must be a drawable resource id.
     */
    @BindingAdapter("image")
    public static void setImage(ImageView imageView, int resid) {
        imageView.setImageResource(resid);
    }

    @BindingAdapter("process")
    public static void setProcess(SlidingTabLayout slidingTabLayout, float process) {
        slidingTabLayout.setProcess(process);
    }
}
