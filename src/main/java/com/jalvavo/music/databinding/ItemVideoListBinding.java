/*
 * Binds the item_video_list layout and fills it from a CloudMedia. Setting the data marks a dirty
 * bit and asks for a rebind. executeBindings then reads the media's title and thumbnail URL into
 * the title text and the image loader. The setter, invalidateAll and executeBindings share the
 * dirty flags under the object's lock, and any set bit in the low two refreshes both views
 * together. The factories build the binding through DataBindingUtil, or they inflate the layout
 * and check the root tag in bind.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.views.SimpleImageView;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.Thumbnails;

public class ItemVideoListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the more button is found by id, in slot 3. mapBindings fills slots 1 and 2 (image and
     * title) from the tags of the views that take bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final ImageView more;
    @NonNull
    public final SimpleImageView videoImg;
    @NonNull
    public final TextView videoTitle;
    @Nullable
    private CloudMedia mVideoListData;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.more, 3);
    }

    public ItemVideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root in 0, the image in 1, the title in 2 and more in 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentView = (RelativeLayout) bindings[0];
        this.contentView.setTag(null);
        this.more = (ImageView) bindings[3];
        this.videoImg = (SimpleImageView) bindings[1];
        // Tags are cleared on the mapped bound views, while more keeps its own tag because it was
        // found by id.
        this.videoImg.setTag(null);
        this.videoTitle = (TextView) bindings[2];
        this.videoTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything invalid and passes the 3L test in executeBindings. Like the
            // setter's bit 1, it is written under the lock.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 66 is accepted and routed to the setter; any other id returns false. A non-null
        // value that is not a CloudMedia fails the cast.
        if (66 == variableId) {
            this.setVideoListData((CloudMedia) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVideoListData(@Nullable CloudMedia VideoListData) {
        this.mVideoListData = VideoListData;
        synchronized (this) {
            // Bit 1 marks the data as changed. After invalidateAll's 2, the flags read 2 | 1 = 3,
            // and either bit alone passes the 3L mask.
            this.mDirtyFlags |= 1L;
        }

        // Notifies property callbacks for id 66 before the rebind request, so listeners and the
        // views both see the new data.
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public CloudMedia getVideoListData() {
        return this.mVideoListData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock. A set that arrives during binding
            // therefore raises a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Thumbnails videoListDataThumbnails = null;
        String videoListDataThumbnailsGetUrl = null;
        CloudMedia videoListData = this.mVideoListData;
        String videoListDataTitle = null;
        // Mask 3 covers the data bit (1) and the invalidate bit (2). Null data leaves the
        // thumbnails and title null, and a media with no thumbnails leaves the URL null. Neither
        // path dereferences a null.
        if ((dirtyFlags & 3L) != 0L) {
            if (videoListData != null) {
                videoListDataThumbnails = videoListData.Thumbnails;
                videoListDataTitle = videoListData.Title;
            }

            if (videoListDataThumbnails != null) {
                videoListDataThumbnailsGetUrl = videoListDataThumbnails.getUrl();
            }
        }


        if ((dirtyFlags & 3L) != 0L) {
            // Both views are written together even if only one value changed. With null data, the
            // loader gets a null URL and the title is set to null.
            ImageUtil.VideoImageLoader(videoImg, videoListDataThumbnailsGetUrl);
            TextViewBindingAdapter.setText(videoTitle, videoListDataTitle);
        }
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVideoListBinding) DataBindingUtil.inflate(inflater, R.layout.item_video_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_video_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted. Any other tag, including
        // null, throws before the constructor's casts run.
        if (!"layout/item_video_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemVideoListBinding(bindingComponent, view);
        }
    }
}
