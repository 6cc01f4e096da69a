/*
 * Binds the fragment_video_list layout to a VideoListModel. The model's mTopicName and mDesc
 * become the text of the title and description views, and its mAdapter goes to the list. Of the 22
 * views captured, only the root and those three are bound; the rest are exposed as fields found by
 * id for callers to wire up themselves. Setting the model or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings applies all three values together whenever either bit is
 * pending; with no observables registered, the model's fields are read only on those passes.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.VideoListAdapter;
import com.jalvavo.music.viewmodels.VideoListModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.SimpleImageView;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

public class FragmentVideoListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the 18 views found only by id to slots 4 to 21 of the bindings array; slots 0 to 3 are
     * found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CollapsingToolbarLayout CollapsingToolbarLayout;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final RelativeLayout bgLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView errorSummary;
    @NonNull
    public final ImageView like;
    @NonNull
    public final RelativeLayout likeLayout;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final LinearLayout listError;
    @NonNull
    public final LinearLayout playLayout;
    @NonNull
    public final RelativeLayout playListLayout;
    @NonNull
    public final ImageView titleForeground;
    @NonNull
    public final SimpleImageView titleIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final LinearRecyclerView videoList;
    @NonNull
    public final AVLoadingIndicatorView videoListLoading;
    @NonNull
    public final RelativeLayout videoListLoadingLayout;
    @NonNull
    public final TextView viewRetry;
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * Bit 1 is a new model and bit 2 a full invalidation; mask 3 covers both.
     */
    private long mDirtyFlags;
    @Nullable
    private VideoListModel mVideoListModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.CollapsingToolbar_layout, 5);
        sViewsWithIds.put(R.id.bg_layout, 6);
        sViewsWithIds.put(R.id.title_foreground, 7);
        sViewsWithIds.put(com.jalvavo.music.R.id.content_layout, 8);
        sViewsWithIds.put(R.id.title_iv, 9);
        sViewsWithIds.put(R.id.play_layout, 10);
        sViewsWithIds.put(R.id.play_list_layout, 11);
        sViewsWithIds.put(R.id.like_layout, 12);
        sViewsWithIds.put(R.id.like, 13);
        sViewsWithIds.put(R.id.like_text, 14);
        sViewsWithIds.put(R.id.list_error, 15);
        sViewsWithIds.put(R.id.error_image, 16);
        sViewsWithIds.put(R.id.error_summary, 17);
        sViewsWithIds.put(R.id.view_retry, 18);
        sViewsWithIds.put(R.id.video_list_loading_layout, 19);
        sViewsWithIds.put(R.id.video_list_loading, 20);
        sViewsWithIds.put(R.id.tool_bar, 21);
    }

    public FragmentVideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Allocates 22 slots, one per captured view.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.CollapsingToolbarLayout = (CollapsingToolbarLayout) bindings[5];
        this.appbarLayout = (AppBarLayout) bindings[4];
        this.bgLayout = (RelativeLayout) bindings[6];
        this.contentLayout = (RelativeLayout) bindings[8];
        this.descTv = (TextView) bindings[2];
        // Tags are cleared only on the views that receive bound values: descTv, the root, titleTv
        // and videoList.
        this.descTv.setTag(null);
        this.errorImage = (ImageView) bindings[16];
        this.errorSummary = (TextView) bindings[17];
        this.like = (ImageView) bindings[13];
        this.likeLayout = (RelativeLayout) bindings[12];
        this.likeText = (TextView) bindings[14];
        this.listError = (LinearLayout) bindings[15];
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.playLayout = (LinearLayout) bindings[10];
        this.playListLayout = (RelativeLayout) bindings[11];
        this.titleForeground = (ImageView) bindings[7];
        this.titleIv = (SimpleImageView) bindings[9];
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.toolBar = (Toolbar) bindings[21];
        this.videoList = (LinearRecyclerView) bindings[3];
        this.videoList.setTag(null);
        this.videoListLoading = (AVLoadingIndicatorView) bindings[20];
        this.videoListLoadingLayout = (RelativeLayout) bindings[19];
        this.viewRetry = (TextView) bindings[18];
        setRootTag(root);
        // Flag 2 makes the first pass write both texts and the adapter, all null if no model has
        // been set yet.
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
        // 67 is the variable id for the video list model; any other id is rejected with false.
        if (67 == variableId) {
            setVideoListModel((VideoListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoListModel(@Nullable VideoListModel VideoListModel) {
        // The model is stored before the bit is set, so any pass that sees bit 1 also sees the new
        // model.
        this.mVideoListModel = VideoListModel;
        synchronized (this) {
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
        String videoListModelMTopicName;
        String videoListModelMDesc;
        long dirtyFlags;
        // Taking and clearing the bits under the lock lets changes made during the pass schedule
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoListAdapter videoListModelMAdapter = null;
        VideoListModel videoListModel = this.mVideoListModel;
        // With no pending bit or a null model, the texts and adapter default to null; a null model
        // therefore clears both text views and detaches the adapter.
        if ((dirtyFlags & 3) == 0 || videoListModel == null) {
            videoListModelMDesc = null;
            videoListModelMTopicName = null;
        } else {
            videoListModelMDesc = videoListModel.mDesc;
            videoListModelMTopicName = videoListModel.mTopicName;
            videoListModelMAdapter = videoListModel.mAdapter;
        }
        // Example: after invalidateAll the dirty value 2 gives 2 & 3 = 2, so all three setters
        // run; a dirty value of 0 gives 0 and the views keep their current values.
        if ((dirtyFlags & 3) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so rebinding an unchanged model does not reset the text.
            TextViewBindingAdapter.setText(this.descTv, videoListModelMDesc);
            TextViewBindingAdapter.setText(this.titleTv, videoListModelMTopicName);
            // The adapter goes through the static VideoListModel.setAdapter rather than straight
            // to the recycler.
            VideoListModel.setAdapter(this.videoList, videoListModelMAdapter);
        }
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding,
        // cast to this type.
        return (FragmentVideoListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_video_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return bind(inflater.inflate(R.layout.fragment_video_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_video_list is accepted; a view with any other tag, or
        // none, makes this throw.
        if ("layout/fragment_video_list_0".equals(view.getTag())) {
            return new FragmentVideoListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
