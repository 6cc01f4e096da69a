/*
 * Holds the views of one video-queue row and fills its cover image and title from a CloudMedia
 * model. The constructor maps the layout's seven views, marks everything dirty and requests a
 * rebind. setModel adds its own dirty bit and requests another rebind. executeBindings then reads
 * and clears mDirtyFlags under the instance lock and pushes the model's values into the views.
 * Only videoCover and videoName are written here; the four id-mapped views are exposed for the
 * caller to wire.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of one video of the video play queue: thumbnail and title of the CloudMedia, and the
 * add-to-playlist, drag and remove controls that the adapter wires.
 */
public class LayoutVideoPlayQueueBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 and 2 are not
        // listed because those views are found through the tags the layout gives bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 3);
        sViewsWithIds.put(R.id.add_playlist, 4);
        sViewsWithIds.put(R.id.drag_view, 5);
        sViewsWithIds.put(R.id.remove, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView addPlaylist;
    @NonNull
    public final android.widget.ImageView dragView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView remove;
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.ImageView videoCover;
    @NonNull
    public final android.widget.TextView videoName;
    // variables
    @Nullable
    private music.commonlibrary.cloudDataSource.CloudMedia mModel;
    /**
     * Bit 0x1 marks a changed model and 0x2 a full invalidation. The starting value -1L has every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutVideoPlayQueueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 7 slots, indices 0 to 6, so each cast below must match the view type at that
        // index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addPlaylist = (android.widget.ImageView) bindings[4];
        this.dragView = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.remove = (android.widget.ImageView) bindings[6];
        this.rlItem = (android.widget.RelativeLayout) bindings[3];
        this.videoCover = (android.widget.ImageView) bindings[1];
        this.videoCover.setTag(null);
        this.videoName = (android.widget.TextView) bindings[2];
        this.videoName.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing would be bound until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings still binds
            // because it tests both bits through 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false and the value is ignored. A
        // value for the model id that is not a CloudMedia fails the cast.
        if (BR.model == variableId) {
            setModel((music.commonlibrary.cloudDataSource.CloudMedia) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable music.commonlibrary.cloudDataSource.CloudMedia Model) {
        // The reference is stored outside the lock, and only the dirty bit is guarded. Null is
        // accepted and results in a null title and URL being passed to the views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that model changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public music.commonlibrary.cloudDataSource.CloudMedia getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock means a setModel that arrives during
            // binding sets a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        music.commonlibrary.cloudDataSource.CloudMedia model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelThumbnailsUrl = null;
        music.commonlibrary.cloudDataSource.Thumbnails modelThumbnails = null;
        // 0x3 covers both bits. After construction and then setModel the flags are 0x3, 0x3 & 0x3
        // is non-zero, and both views are rebound. A second call with flags 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelTitle = model.Title;
                modelThumbnails = model.Thumbnails;
            }
            // A model without Thumbnails, or no model at all, leaves the URL null, and that null
            // is still handed to ImageUtil.videolistImage.
            if (modelThumbnails != null) {
                modelThumbnailsUrl = modelThumbnails.getUrl();
            }
            com.jalvavo.music.utils.ImageUtil.videolistImage(this.videoCover, modelThumbnailsUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, modelTitle);
        }
    }

    @NonNull
    public static LayoutVideoPlayQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoPlayQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutVideoPlayQueueBinding>inflate(inflater, R.layout.layout_video_play_queue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutVideoPlayQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoPlayQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, LayoutInflater drops the root's layout
        // parameters from the XML until the caller adds the view to a parent.
        return bind(inflater.inflate(R.layout.layout_video_play_queue, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutVideoPlayQueueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoPlayQueueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_video_play_queue_0".equals(view.getTag())) {
            // Any tag other than this exact string, including a null tag, throws, and the message
            // names the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVideoPlayQueueBinding(bindingComponent, view);
    }
}
