/*
 * Holds the display data for one tab on the invite page: an observable alpha, a text resource id,
 * normal and selected image ids, and a red-badge flag. A binding adapter passes a progress value
 * to SlidingTabLayout.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.SlidingTabLayout;

public class InvitePageViewModel extends ViewModel {

    public ObservableField<Float> mAlipha;
    public int mTextId;
    public int mNorImageId;
    public int mSelectImageId;


    /**
     * This constructor leaves mAlipha null. Only the five-argument constructor creates it.
     */
    public InvitePageViewModel(Context context) {
        super(context);
    }

    public int getmTextId() {
        return mTextId;
    }

    public void setmTextId(int mTextId) {
        this.mTextId = mTextId;
    }

    public InvitePageViewModel(Context context, float alipha, int textId, int norImageIds, int selectImageIds) {
        super(context);
        mAlipha = new ObservableField<>(alipha);
        mTextId = textId;
        mNorImageId = norImageIds;
        mSelectImageId = selectImageIds;
    }

    /**
     * Used from layouts through the "inviteProcess" attribute to forward progress to the tab
     * layout.
     */
    @BindingAdapter("inviteProcess")
    public static void setProcess(SlidingTabLayout view, float process) {
        view.setProcess(process);
    }

    /**
     * Starts false, so no badge shows until a caller sets it.
     */
    public ObservableBoolean mIsShowRedBadge = new ObservableBoolean(false);
}
