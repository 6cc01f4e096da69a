/*
 * Binds the fragment_topic_list layout to a VideoListModel, whose adapter is the only value pushed
 * into the views; it goes straight onto the RecyclerView. Setting the model or calling
 * invalidateAll marks a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits and sets the adapter if either bit was present. No observables are registered,
 * so changes to the model's fields are not seen until the model is set again or everything is
 * invalidated.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.VideoListAdapter;
import com.jalvavo.music.viewmodels.VideoListModel;

public class FragmentTopicListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * 1 means a new model was set and 2 means full invalidation; both feed the single adapter
     * step.
     */
    private long mDirtyFlags;
    @Nullable
    private VideoListModel mVideoListModel;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final RecyclerView videoList;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the swipe-refresh layout is found by id, in slot 2; slots 0 and 1 come from binding
        // tags.
        sViewsWithIds.put(R.id.layout_swipe_refresh, 2);
    }

    public FragmentTopicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: root at 0, recycler at 1 and swipe-refresh layout at 2; that layout keeps
        // its tag because nothing is bound to it.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutSwipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.videoList = (RecyclerView) bindings[1];
        this.videoList.setTag(null);
        setRootTag(root);
        // Flag 2 makes the first pass set the adapter even if no model is ever supplied, in which
        // case the adapter is null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the variable id for the video list model; any other id returns false.
        if (67 == variableId) {
            setVideoListModel((VideoListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoListModel(@Nullable VideoListModel VideoListModel) {
        this.mVideoListModel = VideoListModel;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to reapply the adapter.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that variable 67 changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public VideoListModel getVideoListModel() {
        return this.mVideoListModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock lets changes made during the pass request another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoListAdapter videoListModelMAdapter = null;
        VideoListModel videoListModel = this.mVideoListModel;
        // Reads the adapter only when bit 1 or 2 is pending and a model exists; otherwise it stays
        // null.
        if (!((dirtyFlags & 3) == 0 || videoListModel == null)) {
            videoListModelMAdapter = videoListModel.mAdapter;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: setVideoListModel(null) sets bit 1, so 1 & 3 = 1 and the recycler gets a
            // null adapter.
            this.videoList.setAdapter(videoListModelMAdapter);
        }
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding,
        // cast to this type.
        return (FragmentTopicListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_topic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view.
        return bind(inflater.inflate(R.layout.fragment_topic_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTopicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_topic_list is accepted; any other tag, or none, makes
        // this throw.
        if ("layout/fragment_topic_list_0".equals(view.getTag())) {
            return new FragmentTopicListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
