/*
 * Binds a LibraryPageViewModel to a sliding-tab item made of an icon, a text label and a
 * SlidingTabLayout root. Setting the model, or a change in its observed mAlipha field, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes only the affected values to the views. Icon and label are refreshed only on
 * a model change or a full invalidation, while the root's value also follows mAlipha. Instances
 * come from the inflate and bind factories, which check the root view's layout tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import com.jalvavo.music.viewmodels.library.LibraryPageViewModel;
import com.jalvavo.music.views.SlidingTabLayout;

public class SlidingTabItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SlidingTabLayout rootView;
    @NonNull
    public final TextView text;
    // variables
    @Nullable
    private LibraryPageViewModel mModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with only the
     * full-refresh bit 0x4, so the first executeBindings writes every view.
     */
    private long mDirtyFlags = -1L;

    public SlidingTabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot, which executeBindings fills as local field id 0
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // The returned array holds three views by the index the layout gave them: 0 the root, 1
        // the icon, 2 the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.rootView = (SlidingTabLayout) bindings[0];
        this.rootView.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        // Each bound view's tag is cleared once collected, and setRootTag attaches this binding to
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 drops any pending bits, since the full-refresh bit is inside
                // both masks executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Only variable id 37 is recognised; any other id returns false so the caller knows
        // nothing was applied.
        if (37 == variableId) {
            setModel((LibraryPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LibraryPageViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read text id, image id and the mAlipha field from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public LibraryPageViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the mAlipha field, is ever registered, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAlpha((ObservableField<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlpha(ObservableField<Float> Alpha, int fieldId) {
        // Only field id 0 marks bit 0x1; returning true tells the caller a rebind is needed, false
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change arriving while views are updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float alphaJavaLangFloat = 0f;
        java.lang.Float alphaGet = null;
        int modelTextId = 0;
        int modelNorImageId = 0;

        com.jalvavo.music.viewmodels.library.LibraryPageViewModel model = mModel;
        android.databinding.ObservableField<java.lang.Float> alpha = null;

        // 0x7 covers all three bits; for example a lone mAlipha change (0x1) enters here but skips
        // the 0x6 block, leaving icon and text untouched.
        if ((dirtyFlags & 0x7L) != 0) {





                // A null model leaves both ids at 0.
                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    // read model.textId
                    modelTextId = model.mTextId;
                    // read model.norImageId
                    modelNorImageId = model.mNorImageId;
                }
                if (model != null) {
                    // read model.Alipha
                    alpha = model.mAlipha;
                }
                // Registering on every pass moves the watch to the current model's field, or drops
                // it when alpha is null, so an older model's field stops reporting changes.
                updateRegistration(0, alpha);


                if (alpha != null) {
                    // read model.Alipha.get()
                    alphaGet = alpha.get();
                }


                // unbox model.Alipha.get()
                alphaJavaLangFloat = DynamicUtil.safeUnbox(alphaGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.jalvavo.music.viewmodels.library.LibraryPageViewModel.setImage(this.icon, modelNorImageId);
                this.text.setText(modelTextId);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                com.jalvavo.music.viewmodels.library.LibraryPageViewModel.setProcess(this.rootView, alphaJavaLangFloat);
        }
    }
    @NonNull
    public static SlidingTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlidingTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for the layout's root view.
        return (SlidingTabItemBinding)DataBindingUtil.<SlidingTabItemBinding>inflate(inflater, R.layout.sliding_tab_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlidingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlidingTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.sliding_tab_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlidingTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlidingTabItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout is rejected with a RuntimeException showing the tag it had.
        if (!"layout/sliding_tab_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlidingTabItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.Alipha
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
