/*
 * Binds a sliding tab item layout to an InvitePageViewModel. The model's text resource id goes to
 * a TextView, its mIsShowRedBadge flag decides whether an ImageView is shown, and its mAlipha
 * value is passed to the root SlidingInviteTabLayout through setProcess. setModel, invalidateAll
 * and the two onChange handlers set bits in mDirtyFlags. executeBindings reads and clears them
 * under the lock and updates only the views whose masks match. Both observables are registered
 * again on each pass so later changes come back through onFieldChange.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.InvitePageViewModel;
import com.jalvavo.music.views.SlidingInviteTabLayout;

public class SlidingInviteTabItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: all three views are found through their binding tags and fill slots 0 to
     * 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private InvitePageViewModel mModel;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final SlidingInviteTabLayout rootView;
    @NonNull
    public final TextView text;
    private long mDirtyFlags = -1L;

    public SlidingInviteTabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for mIsShowRedBadge and 1 for mAlipha, matching the
        // onFieldChange cases.
        super(bindingComponent, root, 0x2);
        final Object[] bindings = mapBindings(bindingComponent, root, 0x3, sIncludes, sViewsWithIds);
        this.mboundView2 = (ImageView) bindings[0x2];
        this.mboundView2.setTag(null);
        this.rootView = (SlidingInviteTabLayout) bindings[0x0];
        this.rootView.setTag(null);
        this.text = (TextView) bindings[0x1];
        this.text.setTag(null);
        setRootTag(root);
        // Queues a first pass so text, badge and alpha are set before use.
        invalidateAll();
    }

    @NonNull
    public static SlidingInviteTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlidingInviteTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlidingInviteTabItemBinding>inflate(inflater, R.layout.sliding_invite_tab_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlidingInviteTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlidingInviteTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sliding_invite_tab_item, null, false), bindingComponent);
    }

    @NonNull
    public static SlidingInviteTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlidingInviteTabItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or the view casts below would not match.
        if (!"layout/sliding_invite_tab_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlidingInviteTabItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in all three update masks 0xc, 0xd and 0xe, so a full refresh rewrites
            // every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setModel((InvitePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable InvitePageViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x4 marks a new model; like 0x8 it lies in every mask, so text, badge and alpha
            // all refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public InvitePageViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the red-badge flag and 1 is the alpha field, as registered in
        // executeBindings; true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelMIsShowRedBadge((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelMAlipha((ObservableField<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMIsShowRedBadge(ObservableBoolean ModelMIsShowRedBadge, int fieldId) {
        // Only a change of the value itself (fieldId 0) counts; bit 0x1 selects the badge work
        // under mask 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMAlipha(ObservableField<Float> ModelMAlipha, int fieldId) {
        // Bit 0x2 selects the alpha work under mask 0xe.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a change during the pass sets new bits and triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelMIsShowRedBadgeGet = false;
        java.lang.Float modelMAliphaGet = null;
        int modelMTextId = 0;
        android.databinding.ObservableBoolean modelMIsShowRedBadge = null;
        int modelMIsShowRedBadgeViewVISIBLEViewGONE = 0;
        InvitePageViewModel model = mModel;
        android.databinding.ObservableField<Float> modelMAlipha = null;
        float androidDatabindingDynamicUtilSafeUnboxModelMAliphaGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // mTextId is a plain field, not an observable, so the text changes only on a new model
            // or a full refresh (mask 0xc), never when mTextId alone changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no model the id stays 0.
                    if (model != null) {
                        // read model.mTextId
                        modelMTextId = model.mTextId;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.mIsShowRedBadge
                        modelMIsShowRedBadge = model.mIsShowRedBadge;
                    }
                    // Registered even when null so slot 0 follows the current model's observable.
                    updateRegistration(0, modelMIsShowRedBadge);


                    if (modelMIsShowRedBadge != null) {
                        // read model.mIsShowRedBadge.get()
                        modelMIsShowRedBadgeGet = modelMIsShowRedBadge.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    // A true flag shows the badge image; a false flag, a null field or no model
                    // hides it with GONE.
                    if(modelMIsShowRedBadgeGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read model.mIsShowRedBadge.get() ? View.VISIBLE : View.GONE
                    modelMIsShowRedBadgeViewVISIBLEViewGONE = ((modelMIsShowRedBadgeGet) ? (View.VISIBLE) : (View.GONE));
            }
            // safeUnbox turns a null Float, from a missing model, field or value, into 0, so
            // setProcess gets a primitive in every case.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.mAlipha
                        modelMAlipha = model.mAlipha;
                    }
                    updateRegistration(1, modelMAlipha);


                    if (modelMAlipha != null) {
                        // read model.mAlipha.get()
                        modelMAliphaGet = modelMAlipha.get();
                    }


                    // read safeUnbox(model.mAlipha.get())
                    androidDatabindingDynamicUtilSafeUnboxModelMAliphaGet = android.databinding.DynamicUtil.safeUnbox(modelMAliphaGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(modelMIsShowRedBadgeViewVISIBLEViewGONE);
        }
        // Example: an mAlipha change sets 0x2; 0x2 & 0xe is nonzero while 0x2 & 0xd and 0x2 & 0xc
        // are zero, so only setProcess runs.
        if ((dirtyFlags & 0xeL) != 0) {

            this.rootView.setProcess(androidDatabindingDynamicUtilSafeUnboxModelMAliphaGet);
        }
        // The text is set from a resource id, so mTextId is passed as an int resource rather than
        // a string.
        if ((dirtyFlags & 0xcL) != 0) {

            this.text.setText(modelMTextId);
        }
    }
}
