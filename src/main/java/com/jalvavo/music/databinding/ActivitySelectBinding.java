/*
 * Keeps the activity_select screen in step with a SelectViewModel using a four-bit dirty mask.
 * setModel and the two observable visibility flags set bits and request a rebind. executeBindings
 * takes and clears the mask, re-reads the model fields those bits cover, re-registers observers
 * and pushes visibility and the adapter into the views. The back and confirm clicks are wired on
 * the first pass and reach the model through _internalCallbackOnClick.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.SelectAdapter;
import com.jalvavo.music.viewmodels.SelectViewModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.Sidebar;

/**
 * Binds the activity_select layout to a SelectViewModel: the recycler takes model.mAdapter, the
 * empty view and the confirm button follow isShowEmptyView and isShowSelectConfirm, and the back
 * and confirm clicks go to the model.
 */
public class ActivitySelectBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the sidebar is found by id; it takes slot 5, after the five bound views at 0 to 4.
        sViewsWithIds.put(R.id.select_sidebar, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView selectBack;
    @NonNull
    public final TextView selectConfirm;
    @NonNull
    public final ImageView selectEmpty;
    @NonNull
    public final LinearRecyclerView selectRecycler;
    @NonNull
    public final Sidebar selectSidebar;
    // variables
    @Nullable
    private SelectViewModel mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit meanings are in the flag mapping at the end; invalidateAll replaces this start value
     * with 0x8 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the count of observable fields watched, slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectBack = (ImageView) bindings[1];
        this.selectBack.setTag(null);
        this.selectConfirm = (TextView) bindings[2];
        this.selectConfirm.setTag(null);
        this.selectEmpty = (ImageView) bindings[4];
        this.selectEmpty.setTag(null);
        this.selectRecycler = (LinearRecyclerView) bindings[3];
        this.selectRecycler.setTag(null);
        // The sidebar keeps its tag because it is matched by id, while the bound views above had
        // theirs cleared.
        this.selectSidebar = (Sidebar) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so this one
                // bit drives a full refresh including the listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than model returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((SelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SelectViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in 0xd, 0xe and 0xc, so a new model refreshes both flags and the adapter
            // but not the click listeners, which stay attached from the first pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public SelectViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 isShowEmptyView, 1
        // isShowSelectConfirm. mAdapter has no slot because it is read as a plain field.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsShowEmptyView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsShowSelectConfirm((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsShowEmptyView(ObservableBoolean ModelIsShowEmptyView, int fieldId) {
        // Only BR._all counts; other field ids return false and dirty nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsShowSelectConfirm(ObservableBoolean ModelIsShowSelectConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask out under the lock lets a change that lands during the pass start
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model.
        SelectViewModel model = mModel;
        ObservableBoolean modelIsShowEmptyView = null;
        boolean modelIsShowEmptyViewGet = false;
        int modelIsShowEmptyViewViewVISIBLEViewGONE = 0;
        ObservableBoolean modelIsShowSelectConfirm = null;
        boolean modelIsShowSelectConfirmGet = false;
        int modelIsShowSelectConfirmViewVISIBLEViewGONE = 0;
        SelectAdapter modelMAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0x1, 0x4 and 0x8. Example: isShowEmptyView changes and sets 0x1; 0x1 &
            // 0xd = 0x1 runs this block, while 0x1 & 0xe = 0 and 0x1 & 0xc = 0 skip the confirm
            // button and the adapter.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isShowEmptyView
                        modelIsShowEmptyView = model.isShowEmptyView;
                    }
                    // Re-points the slot 0 observer at the current field, or drops it when the
                    // field or model is null.
                    updateRegistration(0, modelIsShowEmptyView);

                    // With no model or field the flag stays false, so the empty view is GONE.
                    if (modelIsShowEmptyView != null) {
                        // read model.isShowEmptyView.get()
                        modelIsShowEmptyViewGet = modelIsShowEmptyView.get();
                    }
                    // read model.isShowEmptyView.get() ? View.VISIBLE : View.GONE
                    modelIsShowEmptyViewViewVISIBLEViewGONE = ((modelIsShowEmptyViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.isShowSelectConfirm
                        modelIsShowSelectConfirm = model.isShowSelectConfirm;
                    }
                    updateRegistration(1, modelIsShowSelectConfirm);

                    // A null model or field leaves the confirm button GONE.
                    if (modelIsShowSelectConfirm != null) {
                        // read model.isShowSelectConfirm.get()
                        modelIsShowSelectConfirmGet = modelIsShowSelectConfirm.get();
                    }
                    // read model.isShowSelectConfirm.get() ? View.VISIBLE : View.GONE
                    modelIsShowSelectConfirmViewVISIBLEViewGONE = ((modelIsShowSelectConfirmGet) ? (View.VISIBLE) : (View.GONE));
            }
            // mAdapter is not observable, so it is re-read only for a new model or the first pass;
            // assigning a different adapter inside the same model does not reach the recycler.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.mAdapter
                        modelMAdapter = model.mAdapter;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.selectBack.setOnClickListener(mCallback1);
            // Both listeners are attached only on the first pass or after invalidateAll:
            // selectBack carries id 1 and selectConfirm id 2.
            this.selectConfirm.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.selectConfirm.setVisibility(modelIsShowSelectConfirmViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.selectEmpty.setVisibility(modelIsShowEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The static SelectViewModel.setAdapter receives the recycler and the adapter, which
            // is null when no model is set.
            SelectViewModel.setAdapter(this.selectRecycler, modelMAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case checks for a model on its own; without one the click does nothing.
        SelectViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);
        switch(sourceId) {
            case 1: {
                if (modelJavaLangObjectNull) {
                    model.onBackPressed();
                }
                break;
            }
            case 2: {
                if (modelJavaLangObjectNull) {
                    // The confirm click calls onFinishSelectClick without the clicked view.
                    model.onFinishSelectClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySelectBinding>inflate(inflater, R.layout.activity_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_select_0 is accepted; anything else throws a
        // RuntimeException showing the tag seen.
        if (!"layout/activity_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isShowEmptyView
        flag 1 (0x2L): model.isShowSelectConfirm
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
