/*
 * Holds the loading-overlay state for one video. loadVideo shows the loading flag and the
 * thumbnail URL and clears the error; notifyVideoLoaded clears both flags; onLoadError raises the
 * error flag and leaves the loading flag as it is.
 */
package com.jalvavo.music.viewmodels.video;

import android.content.Context;
import android.databinding.ObservableField;

import com.jalvavo.music.viewmodels.base.ViewModel;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class VideoLoadingModel extends ViewModel{

    public ObservableField<Boolean>  showLoadingField = new ObservableField<>(true);

    public ObservableField<String>   previewField = new ObservableField<>();
    public ObservableField<Boolean>  showErrorField = new ObservableField<>(false);



    public VideoLoadingModel(Context mContext) {
        super(mContext);
    }

    public void loadVideo(CloudMedia video) {
        showLoadingField.set(true);
        // video and its Thumbnails must be non-null here.
        previewField.set(video.Thumbnails.getUrl());
        showErrorField.set(false);
    }

    public void notifyVideoLoaded() {
        showLoadingField.set(false);
        showErrorField.set(false);
    }

    public void onLoadError(int error, String msg) {
        showErrorField.set(true);
    }

}
