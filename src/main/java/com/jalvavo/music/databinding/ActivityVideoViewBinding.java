/*
 * Binds the video screen layout by capturing the root RelativeLayout, the video list, the player
 * frame and the two percent views as public fields for callers. It watches no observable fields
 * and has no binding expressions, so executeBindings only clears the pending flags. The
 * VideoViewModel given to setModel is kept for getModel and does not affect any view.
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
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.VideoViewModel;
import com.jalvavo.music.views.InterruptableFrameLayout;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.PercentIndicateView;

public class ActivityVideoViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each named view is mapped by id to slots 1 to 4. Slot 0 is the root, found through its
        // layout tag.
        sViewsWithIds.put(R.id.video_list, 1);
        sViewsWithIds.put(R.id.video_player_part, 2);
        sViewsWithIds.put(R.id.percent_indicate_view, 3);
        sViewsWithIds.put(R.id.percent_lottie_animation, 4);
    }
    // views
    @NonNull
    public final PercentIndicateView percentIndicateView;
    @NonNull
    public final LottieAnimationView percentLottieAnimation;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearRecyclerView videoList;
    @NonNull
    public final InterruptableFrameLayout videoPlayerPart;
    // variables
    @Nullable
    private VideoViewModel mModel;
    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityVideoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.percentIndicateView = (PercentIndicateView) bindings[3];
        this.percentLottieAnimation = (LottieAnimationView) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.videoList = (LinearRecyclerView) bindings[1];
        this.videoPlayerPart = (InterruptableFrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. With no view updates in executeBindings, it serves just
                // hasPendingBindings until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only accepted variable id. Any other id returns false.
        if (37 == variableId) {
            setModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable VideoViewModel Model) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unchanged by this call.
        this.mModel = Model;
    }
    @Nullable
    public VideoViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, so hasPendingBindings reports
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return (ActivityVideoViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return bind(inflater.inflate(R.layout.activity_video_view, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoViewBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoViewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent){
        // Throws a RuntimeException when the root tag does not match this layout's root tag,
        // including when it is null.
        if (!"layout/activity_video_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
