/*
 * Binds a playlist row (a title text, a check box image, a delete button and an add button under a
 * root RelativeLayout) to a VideoBean model. Setting the model, or a change in any of its three
 * observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and refreshes only the views whose inputs changed. Two
 * reusable listener holders forward clicks to the model's onCheckBoxClick and onItemClick, and the
 * static inflate and bind methods build instances after checking the root view's layout tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;

public class PlaylistVideoTitleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ImageView addBtn;
    @NonNull
    public final android.widget.ImageView checkBox;
    @NonNull
    public final android.widget.ImageView deleteButton;
    // variables
    @Nullable
    private VideoBean mModel;
    // listeners
    private OnClickListenerImpl mCheckBoxClickListenerImpl;
    /**
     * Both listener holders are created lazily in executeBindings and then reused on every rebind,
     * with only their model reference swapped; this one serves both addBtn and deleteButton.
     */
    private OnClickListenerImpl1 mItemClickListenerImpl;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleText;
    // runtime
    private long mDirtyFlags = -1;
    public PlaylistVideoTitleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots the base class tracks, matching localFieldId 0
        // to 2 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        // Array slots: 0 is the root, 1 checkBox, 2 titleText, 3 deleteButton, 4 addBtn.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addBtn = (android.widget.ImageView) bindings[4];
        // Each bound view's tag is cleared once its reference has been taken from the array.
        this.addBtn.setTag(null);
        this.checkBox = (android.widget.ImageView) bindings[1];
        this.checkBox.setTag(null);
        this.deleteButton = (android.widget.ImageView) bindings[3];
        this.deleteButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even before a model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x10 alone is enough, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit (model, one of the three fields, or a full invalidate) means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 37 is the generated id of the "model" variable
            if (37 == variableId) {
                // A non-VideoBean value for id 37 fails the cast with ClassCastException; any
                // other id is reported back as not handled.
                setModel((VideoBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable VideoBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings, so a new model, null included,
            // refreshes every view and re-points all three field registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public VideoBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration; returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMDeleteButtonId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelIsEdit((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelMCheckBoxState((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMDeleteButtonId(ObservableField<Integer> MDeleteButtonId, int fieldId) {
        // Only fieldId 0 (a change to the whole ObservableField) counts; bit 0x1 then refreshes
        // the delete button image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsEdit(ObservableField<Boolean> IsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCheckBoxState(ObservableField<Integer> MCheckBoxState, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change made while binding runs sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelOnCheckBoxClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnItemClickAndroidViewViewOnClickListener = null;
        boolean modelIsSelect = false;
        com.jalvavo.music.viewmodels.library.libraryBean.VideoBean model = mModel;
        int modelCheckBoxNormal = 0;
        int modelCheckBoxSelect = 0;
        java.lang.Boolean modelIsEditGet = null;
        int modelCheckBoxImage = 0;
        java.lang.Integer modelMDeleteButtonIdGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelMCheckBoxState = null;
        java.lang.Integer modelMCheckBoxStateGet = null;
        android.databinding.ObservableField<java.lang.Integer> modelMDeleteButtonId = null;
        int modelMAddButtonId = 0;
        android.databinding.ObservableField<java.lang.Boolean> modelIsEdit = null;
        int modelSize = 0;
        int modelMDeleteButtonIdUnboxed = 0;

        // 0x1f covers all five input bits: 0x1 delete id, 0x2 isEdit, 0x4 check box state, 0x8
        // model, 0x10 full invalidate.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is the delete id bit plus the model and invalidate bits.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (model != null) {
                            // read model.mDeleteButtonId
                            modelMDeleteButtonId = model.mDeleteButtonId;
                        }
                        // Re-points slot 0 to the current field, so the binding listens to the new
                        // model's field; with a null model it stops listening.
                        updateRegistration(0, modelMDeleteButtonId);


                        if (modelMDeleteButtonId != null) {
                            // read model.mDeleteButtonId.get()
                            modelMDeleteButtonIdGet = modelMDeleteButtonId.get();
                        }


                        // read safeUnbox(model.mDeleteButtonId.get())
                        modelMDeleteButtonIdUnboxed = android.databinding.DynamicUtil.safeUnbox(modelMDeleteButtonIdGet);
                }
                // 0x1a is the isEdit bit plus the model and invalidate bits.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (model != null) {
                            // read model.isEdit
                            modelIsEdit = model.isEdit;
                        }
                        updateRegistration(1, modelIsEdit);


                        if (modelIsEdit != null) {
                            // read model.isEdit.get()
                            modelIsEditGet = modelIsEdit.get();
                        }
                }
                // 0x1c is the check box state bit plus the model and invalidate bits.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (model != null) {
                            // read model.mCheckBoxState
                            modelMCheckBoxState = model.mCheckBoxState;
                        }
                        updateRegistration(2, modelMCheckBoxState);


                        if (modelMCheckBoxState != null) {
                            // read model.mCheckBoxState.get()
                            modelMCheckBoxStateGet = modelMCheckBoxState.get();
                        }
                }
                // These members are not observed, so they are read only when the model is set or
                // everything is invalidated; changing them inside the model alone does not refresh
                // the row.
                if ((dirtyFlags & 0x18L) != 0) {


                        if (model != null) {
                            // read model.onCheckBoxClick(...)
                            modelOnCheckBoxClickAndroidViewViewOnClickListener = (((mCheckBoxClickListenerImpl == null) ? (mCheckBoxClickListenerImpl = new OnClickListenerImpl()) : mCheckBoxClickListenerImpl).setValue(model));
                            // read model.mAddButtonId
                            modelMAddButtonId = model.mAddButtonId;
                            // read model.onItemClick(...)
                            modelOnItemClickAndroidViewViewOnClickListener = (((mItemClickListenerImpl == null) ? (mItemClickListenerImpl = new OnClickListenerImpl1()) : mItemClickListenerImpl).setValue(model));
                            // read model.isSelect()
                            modelIsSelect = model.isSelect();
                            // read model.getSize()
                            modelSize = model.getSize();
                        }
                    // Local bits 0x40 and 0x20, above the five stored ones, pick which image field
                    // to read: isSelect true sets 0x40 and only mCheckBoxSelect is read, while
                    // false sets 0x20 and only mCheckBoxNormal is read.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(modelIsSelect) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }

                if ((dirtyFlags & 0x40L) != 0) {


                        if (model != null) {
                            // read model.mCheckBoxSelect
                            modelCheckBoxSelect = model.mCheckBoxSelect;
                        }
                }
                if ((dirtyFlags & 0x20L) != 0) {


                        if (model != null) {
                            // read model.mCheckBoxNormal
                            modelCheckBoxNormal = model.mCheckBoxNormal;
                        }
                }
                // With a null model both candidates keep their default 0, so the chosen image id
                // is 0.
                if ((dirtyFlags & 0x18L) != 0) {
                        // read model.isSelect() ? model.mCheckBoxSelect : model.mCheckBoxNormal
                        modelCheckBoxImage = ((modelIsSelect) ? (modelCheckBoxSelect) : (modelCheckBoxNormal));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // addBtn and deleteButton get the same listener, so both reach onItemClick, which
            // receives the clicked view as its argument.
            this.addBtn.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.addBtn, modelMAddButtonId);
            this.checkBox.setOnClickListener(modelOnCheckBoxClickAndroidViewViewOnClickListener);
            // When both the 0x18 and 0x1c masks match, this image call on checkBox runs before the
            // state-based call below in the same pass.
            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.checkBox, modelCheckBoxImage);
            this.deleteButton.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            VideoBean.setTitleImage(this.titleText, modelSize);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The boxed check box state is passed as read and may be null when the model or field
            // is missing.
            com.jalvavo.music.viewmodels.library.libraryBean.VideoBean.setTitleImage(this.checkBox, modelMCheckBoxStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // isEditGet is passed boxed, so with a null model or field both views receive null.
            com.jalvavo.music.viewmodels.library.PlayListVideoModel.setEditType(this.checkBox, modelIsEditGet);
            com.jalvavo.music.viewmodels.library.PlayListVideoModel.setEditType(this.deleteButton, modelIsEditGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The unboxed id is used here, so a null delete id arrives as 0.
            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.deleteButton, modelMDeleteButtonIdUnboxed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoBean value;
        /**
         * Returning null for a null model lets the caller assign it straight to setOnClickListener
         * and leave no listener attached.
         */
        public OnClickListenerImpl setValue(VideoBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model most recently passed to setValue.
            this.value.onCheckBoxClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VideoBean value;
        public OnClickListenerImpl1 setValue(VideoBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
    @NonNull
    public static PlaylistVideoTitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistVideoTitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PlaylistVideoTitleItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalvavo.music.R.layout.playlist_video_title_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlaylistVideoTitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistVideoTitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from a parent are not applied
        // before bind checks the tag.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.playlist_video_title_item, null, false), bindingComponent);
    }
    @NonNull
    public static PlaylistVideoTitleItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistVideoTitleItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; a view inflated from another layout fails here
        // with a RuntimeException naming its actual tag.
        if (!"layout/playlist_video_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistVideoTitleItemBinding(bindingComponent, view);
    }
}
