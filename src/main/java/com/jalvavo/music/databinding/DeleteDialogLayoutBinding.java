/*
 * Binds a DeleteMusicViewModel to a delete-confirmation layout made of one RelativeLayout and
 * three TextViews. The model's three ObservableField<String> values become the texts of deleteMsg,
 * deleteLater and deleteNow, and the model's onClick handles clicks on both deleteLater and
 * deleteNow. Setters and field-change callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * Each pass re-registers the three observable fields, so a later change in any of them comes back
 * through onFieldChange as a new dirty bit.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.viewmodels.DeleteMusicClick;
import com.jalvavo.music.viewmodels.DeleteMusicViewModel;

import music.commonlibrary.datasource.bean.DbMusic;

public class DeleteDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView deleteLater;
    @NonNull
    public final TextView deleteMsg;
    @NonNull
    public final TextView deleteNow;
    @NonNull
    public final RelativeLayout dialogLayout;
    /**
     * One listener kept across rebinds; executeBindings creates it the first time a non-null model
     * needs it and then only re-points it at the current model.
     */
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // variables
    @Nullable
    private DeleteMusicViewModel mModel;
    @Nullable
    private DeleteMusicClick mDeleteClick;
    @Nullable
    private DbMusic mMusic;

    /**
     * Pending-update bits: 0x1 positive text, 0x2 negative text, 0x4 title, 0x8 model replaced,
     * 0x40 full rebind. It starts as all ones, but the constructor's invalidateAll narrows it to
     * 0x40, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeleteDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; they are the local ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the layout's 4 views by index: 0 root, 1 message, 2 later button, 3 now button.
        // The setTag(null) calls below clear each view's tag once it is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.deleteLater = (TextView) bindings[2];
        this.deleteLater.setTag(null);
        this.deleteMsg = (TextView) bindings[1];
        this.deleteMsg.setTag(null);
        this.deleteNow = (TextView) bindings[3];
        this.deleteNow.setTag(null);
        this.dialogLayout = (RelativeLayout) bindings[0];
        this.dialogLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x40 rather than adding to them, because that bit alone
        // makes every section of executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any recorded change has not yet been applied by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its numeric id: 37 to setModel, 20 to setDeleteClick, 38 to
        // setMusic. Any other id changes nothing and returns false, and a value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((DeleteMusicViewModel) variable);
        }
        else if (20 == variableId) {
            setDeleteClick((DeleteMusicClick) variable);
        }
        else if (38 == variableId) {
            setMusic((DbMusic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8 so every model-dependent view is refreshed, notifies observers of property 37
     * and requests a rebind. Passing null clears all three texts and removes both click listeners
     * on the next pass.
     */
    public void setModel(@Nullable DeleteMusicViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public DeleteMusicViewModel getModel() {
        return mModel;
    }

    public void setDeleteClick(@Nullable DeleteMusicClick DeleteClick) {
        // Only stores the value: no dirty bit is set, and executeBindings never reads it, so the
        // views do not change.
        this.mDeleteClick = DeleteClick;
    }
    @Nullable
    public DeleteMusicClick getDeleteClick() {
        return mDeleteClick;
    }

    public void setMusic(@Nullable DbMusic Music) {
        // Like setDeleteClick, this stores the value without scheduling a rebind.
        this.mMusic = Music;
    }
    @Nullable
    public DbMusic getMusic() {
        return mMusic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change in a registered observable to its dirty bit: local id 0 is the positive
        // text, 1 the negative text and 2 the title. Returning true lets the base class schedule a
        // rebind, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDialogPositiveTxt((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelDialogNegativeTxt((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelDialogTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDialogPositiveTxt(ObservableField<String> ModelDialogPositiveTxt, int fieldId) {
        // Field id 0 means the observable changed as a whole. Other ids are ignored and return
        // false; the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDialogNegativeTxt(ObservableField<String> ModelDialogNegativeTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDialogTitle(ObservableField<String> ModelDialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDialogPositiveTxtGet = null;
        android.view.View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;
        com.jalvavo.music.viewmodels.DeleteMusicViewModel model = mModel;
        java.lang.String modelDialogTitleGet = null;
        java.lang.String modelDialogNegativeTxtGet = null;
        android.databinding.ObservableField<java.lang.String> modelDialogNegativeTxt = null;
        android.databinding.ObservableField<java.lang.String> modelDialogPositiveTxt = null;
        android.databinding.ObservableField<java.lang.String> modelDialogTitle = null;

        // 0x4f is the union of every bit used below. Each nested mask pairs one field's bit with
        // the model bit 0x8 and the full-rebind bit 0x40; for example, 0x49 = 0x40 | 0x8 | 0x1 for
        // the positive text.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.dialogPositiveTxt
                        modelDialogPositiveTxt = model.dialogPositiveTxt;
                    }
                    // Re-registers local id 0 on the current observable. With a null model this
                    // registers null, so the previous model's field stops reporting changes.
                    updateRegistration(0, modelDialogPositiveTxt);


                    if (modelDialogPositiveTxt != null) {
                        // read model.dialogPositiveTxt.get()
                        modelDialogPositiveTxtGet = modelDialogPositiveTxt.get();
                    }
            }
            if ((dirtyFlags & 0x48L) != 0) {

                    // The listener is built only for a non-null model. With a null model the local
                    // variable stays null and both buttons lose their listeners below.
                    if (model != null) {
                        // read (model)::onClick
                        modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (model != null) {
                        // read model.dialogNegativeTxt
                        modelDialogNegativeTxt = model.dialogNegativeTxt;
                    }
                    updateRegistration(1, modelDialogNegativeTxt);


                    if (modelDialogNegativeTxt != null) {
                        // read model.dialogNegativeTxt.get()
                        modelDialogNegativeTxtGet = modelDialogNegativeTxt.get();
                    }
            }
            // Example: a title change sets only 0x4, so dirtyFlags is 0x4. It passes 0x4f and 0x4c
            // but fails 0x49, 0x48 and 0x4a, so only deleteMsg gets new text.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (model != null) {
                        // read model.dialogTitle
                        modelDialogTitle = model.dialogTitle;
                    }
                    updateRegistration(2, modelDialogTitle);


                    if (modelDialogTitle != null) {
                        // read model.dialogTitle.get()
                        modelDialogTitleGet = modelDialogTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // Both buttons share one listener, so the model's onClick receives the clicked view
            // and has to tell the two apart from it.
            this.deleteLater.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.deleteNow.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // The negative text goes to deleteLater and the positive text to deleteNow. A null
            // string, from a null model or an empty field, is passed to setText as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deleteLater, modelDialogNegativeTxtGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deleteMsg, modelDialogTitleGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deleteNow, modelDialogPositiveTxtGet);
        }
    }
    @NonNull
    public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates delete_dialog_layout with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding for the new view.
        return android.databinding.DataBindingUtil.<DeleteDialogLayoutBinding>inflate(inflater, com.jalvavo.music.R.layout.delete_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view, then binds it through the tag
        // check below.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.delete_dialog_layout, null, false), bindingComponent);
    }
    @NonNull
    public static DeleteDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeleteDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // cannot be bound; the exception message carries the tag that was found.
        if (!"layout/delete_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeleteDialogLayoutBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the held model's onClick; the binding keeps one instance and re-points it
     * with setValue whenever the model changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DeleteMusicViewModel value;
        public OnClickListenerImpl setValue(DeleteMusicViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller assign no listener rather than one
            // that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
