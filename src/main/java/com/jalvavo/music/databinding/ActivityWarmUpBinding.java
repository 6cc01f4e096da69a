/*
 * Binds the warm-up screen layout to a WarmUpModel by routing clicks on five views to model
 * methods. The root frame and the first group call onCancelClick, the lottie group and the text
 * call onOpenClick1, and the close icon calls onCloseClick. Each view gets its own listener object
 * carrying a source id, and _internalCallbackOnClick switches on that id and reads mModel at click
 * time. No view state is bound from the model, so executeBindings only attaches the listeners on a
 * full invalidation.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.WarmUpModel;

public class ActivityWarmUpBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are mapped by id to slots 5 to 7. Slots 0 to 4 are the tagged root, the two
        // groups, the text and the close icon, which receive listeners.
        sViewsWithIds.put(R.id.iv_url_place, 5);
        sViewsWithIds.put(R.id.lottie_animation_1, 6);
        sViewsWithIds.put(R.id.lottie_animation_2, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout groupLottie;
    @NonNull
    public final ConstraintLayout groupWarmUp1;
    @NonNull
    public final ImageView icWarmUpClose1;
    @NonNull
    public final ImageView ivUrlPlace;
    @NonNull
    public final LottieAnimationView lottieAnimation1;
    @NonNull
    public final LottieAnimationView lottieAnimation2;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvWramUp1;
    // variables
    @Nullable
    private WarmUpModel mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityWarmUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched, so onFieldChange returns false for any change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.groupLottie = (ConstraintLayout) bindings[2];
        this.groupLottie.setTag(null);
        this.groupWarmUp1 = (ConstraintLayout) bindings[1];
        this.groupWarmUp1.setTag(null);
        this.icWarmUpClose1 = (ImageView) bindings[4];
        this.icWarmUpClose1.setTag(null);
        this.ivUrlPlace = (ImageView) bindings[5];
        this.lottieAnimation1 = (LottieAnimationView) bindings[6];
        this.lottieAnimation2 = (LottieAnimationView) bindings[7];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvWramUp1 = (TextView) bindings[3];
        this.tvWramUp1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Sets bit 0x2, the only bit executeBindings checks, so the first pass attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 37 is the only accepted variable id. Other ids return false without touching the model.
        if (37 == variableId) {
            setModel((WarmUpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable WarmUpModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is set and a rebind is queued, but executeBindings acts only on 0x2, so a
            // new model leaves the listeners in place. They reach the new model because they read
            // mModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public WarmUpModel getModel() {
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
            // Swapping the flags to zero under the lock means a setModel during the pass queues a
            // fresh bit instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setModel, dirtyFlags is 0x1, and 0x1 & 0x2 is zero, so nothing is
        // re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.groupLottie.setOnClickListener(mCallback13);
            this.groupWarmUp1.setOnClickListener(mCallback12);
            this.icWarmUpClose1.setOnClickListener(mCallback15);
            this.rootView.setOnClickListener(mCallback11);
            this.tvWramUp1.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;

        WarmUpModel model = mModel;

        // Ids 1 and 2 share onCancelClick, and ids 3 and 4 share onOpenClick1. An id outside 1 to
        // 5 matches no case and calls nothing.
        switch(sourceId) {
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // With no model set, the click is dropped.
                if (modelJavaLangObjectNull) {

                    model.onCloseClick();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onOpenClick1();
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onOpenClick1();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onCancelClick();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onCancelClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityWarmUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarmUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return (ActivityWarmUpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_warm_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWarmUpBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarmUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        // Inflates without a parent and hands the root straight to bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.activity_warm_up, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWarmUpBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarmUpBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent){
        // A root view whose tag is not this layout's root tag, or is null, makes binding throw a
        // RuntimeException.
        if (!"layout/activity_warm_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWarmUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
