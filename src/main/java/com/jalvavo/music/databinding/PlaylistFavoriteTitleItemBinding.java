/*
 * Keeps a row of a check box image, a title text and a delete image in step with a VideoListBean
 * model. Setting the model, or a change in one of three observed ObservableFields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under a
 * lock, reads only the model values tied to the set bits, and writes them to the views through
 * static helpers. Two reusable click listener objects forward taps to the current model. Static
 * inflate and bind methods build an instance from the layout, or from an already inflated view
 * whose tag matches.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean;

public class PlaylistFavoriteTitleItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView titleText;
    @Nullable
    private VideoListBean mModel;
    private OnClickListenerImpl mModelOnCheckBoxClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnItemClickAndroidViewViewOnClickListener;
    /**
     * One bit per entry of the flag mapping at the end of the class. It starts with every bit set,
     * and the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlaylistFavoriteTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // mapBindings collects 4 tagged views into an array: index 0 is the root, 1 the check box,
        // 2 the title text and 3 the delete button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (ImageView) bindings[1];
        this.checkBox.setTag(null);
        this.deleteButton = (ImageView) bindings[3];
        this.deleteButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is included in every mask tested in executeBindings (0x1f, 0x18,
                // 0x19, 0x1a, 0x1c), so this one bit makes every branch run. Plain assignment is
                // enough because no other bit could add work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag being set until executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 37 is the same id setModel passes to notifyPropertyChanged. Any other id is refused
            // and returns false, so the caller can tell the variable was not handled here.
            if (37 == variableId) {
                setModel((VideoListBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is written outside the lock and only flag 3 (0x8) is set. That bit falls in masks
     * 0x18, 0x19, 0x1a and 0x1c, so all model reads are redone. For example, dirty 0x8 gives 0x8 &
     * 0x19 = 0x8, so the delete button value is read again.
     */
    public void setModel(@Nullable VideoListBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public VideoListBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 for mDeleteButtonId, 1
        // for isEdit, 2 for mCheckBoxState. Returning true tells the base class a rebind is
        // needed.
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
    private boolean onChangeModelMDeleteButtonId(ObservableField<Integer> ModelMDeleteButtonId, int fieldId) {
        // ObservableField reports a new value with field id 0. Any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above, but for isEdit it sets flag 1 (0x2).
     */
    private boolean onChangeModelIsEdit(ObservableField<Boolean> ModelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern again; a change to mCheckBoxState sets flag 2 (0x4).
     */
    private boolean onChangeModelMCheckBoxState(ObservableField<Integer> ModelMCheckBoxState, int fieldId) {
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
        // Flags are copied and cleared inside one lock. A change that arrives during binding then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelIsEditGet = null;
        java.lang.Integer modelMDeleteButtonIdGet = null;
        int androidDatabindingDynamicUtilSafeUnboxModelMDeleteButtonIdGet = 0;
        java.lang.Integer modelMCheckBoxStateGet = null;
        com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean model = mModel;
        android.databinding.ObservableField<java.lang.Boolean> modelIsEdit = null;
        int modelIsSelectModelMCheckBoxSelectModelMCheckBoxNormal = 0;
        android.databinding.ObservableField<java.lang.Integer> modelMDeleteButtonId = null;
        android.databinding.ObservableField<java.lang.Integer> modelMCheckBoxState = null;
        boolean modelIsSelect = false;
        android.view.View.OnClickListener modelOnCheckBoxClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnItemClickAndroidViewViewOnClickListener = null;
        int modelMCheckBoxSelect = 0;
        int modelSize = 0;
        int modelMCheckBoxNormal = 0;

        // 0x1f covers flags 0 to 4. With none of them set, nothing is read and the write blocks
        // below are skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means the model was replaced or everything was invalidated. The listeners,
            // isSelect, icon ids and size are plain values with no observer, so they are only
            // re-read here.
            if ((dirtyFlags & 0x18L) != 0) {
                    // With a null model the listeners stay null, modelIsSelect stays false and the
                    // icon ids and size stay 0. Those defaults are what get written to the views.
                    if (model != null) {
                        // read model::onCheckBoxClick
                        if ((mModelOnCheckBoxClickAndroidViewViewOnClickListener == null)) {
                            mModelOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // The same listener instance is reused across passes and only given the
                        // new model.
                        modelOnCheckBoxClickAndroidViewViewOnClickListener = mModelOnCheckBoxClickAndroidViewViewOnClickListener.setValue(model);
                        // read model::onItemClick
                        if ((mModelOnItemClickAndroidViewViewOnClickListener == null)) {
                            mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        modelOnItemClickAndroidViewViewOnClickListener = mModelOnItemClickAndroidViewViewOnClickListener.setValue(model);
                        // read model.isSelect()
                        modelIsSelect = model.isSelect();
                        // read model.mCheckBoxSelect
                        modelMCheckBoxSelect = model.mCheckBoxSelect;
                        // read model.mCheckBoxNormal
                        modelMCheckBoxNormal = model.mCheckBoxNormal;
                        // read model.size
                        modelSize = model.getSize();
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        // Records the chosen branch in flag 6 (0x40) when selected, or flag 5
                        // (0x20) otherwise, in the local copy only.
                        if(modelIsSelect) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        // read model.isSelect() ? model.mCheckBoxSelect : model.mCheckBoxNormal
                            modelIsSelectModelMCheckBoxSelectModelMCheckBoxNormal = modelIsSelect ? modelMCheckBoxSelect : modelMCheckBoxNormal;
                    }
            }
            // 0x19 is the delete id changing (flag 0), a new model, or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (model != null) {
                            // read model.mDeleteButtonId
                            modelMDeleteButtonId = model.mDeleteButtonId;
                        }
                        // Moves observation to the current model's field, or drops it when the
                        // field or model is null. A replaced model's field then no longer flags
                        // this binding.
                        updateRegistration(0, modelMDeleteButtonId);


                        if (modelMDeleteButtonId != null) {
                            // read model.mDeleteButtonId.get()
                            modelMDeleteButtonIdGet = modelMDeleteButtonId.get();
                        }
                        // read safeUnbox(model.mDeleteButtonId.get())
                        androidDatabindingDynamicUtilSafeUnboxModelMDeleteButtonIdGet = DynamicUtil.safeUnbox(modelMDeleteButtonIdGet);
            }
            // 0x1a is isEdit changing (flag 1), a new model, or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                        if (model != null) {
                            // read model.isEdit
                            modelIsEdit = model.isEdit;
                        }
                        updateRegistration(1, modelIsEdit);


                        // If there is no field, modelIsEditGet stays null and null is what
                        // setEditType receives.
                        if (modelIsEdit != null) {
                            // read model.isEdit.get()
                            modelIsEditGet = modelIsEdit.get();
                        }
            }
            // 0x1c is mCheckBoxState changing (flag 2), a new model, or a full invalidate.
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
        }
        // Each write block tests the same mask as its read block, so a view is only written with a
        // value read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.jalvavo.music.viewmodels.library.PlayListVideoModel.setEditType(this.checkBox, modelIsEditGet);
            com.jalvavo.music.viewmodels.library.PlayListVideoModel.setEditType(this.deleteButton, modelIsEditGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.checkBox.setOnClickListener(modelOnCheckBoxClickAndroidViewViewOnClickListener);
            // When masks 0x18 and 0x1c both match, as with dirty 0x8 after setModel, the
            // mCheckBoxState write below runs after this one on the same check box.
            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.checkBox, modelIsSelectModelMCheckBoxSelectModelMCheckBoxNormal);
            this.deleteButton.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            // The title text takes the model's size through the same helper that the check box
            // uses for mCheckBoxState.
            com.jalvavo.music.viewmodels.library.libraryBean.VideoBean.setTitleImage(this.titleText, modelSize);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.jalvavo.music.viewmodels.library.libraryBean.VideoBean.setTitleImage(this.checkBox, modelMCheckBoxStateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.deleteButton, androidDatabindingDynamicUtilSafeUnboxModelMDeleteButtonIdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model so that one listener object can serve across rebinds.
         */
        private VideoListBean value;
        public OnClickListenerImpl setValue(VideoListBean value) {
            this.value = value;
            // Returning null for a null model leaves the check box with no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onCheckBoxClick on whichever model setValue stored last.
            this.value.onCheckBoxClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VideoListBean value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but the stored model receives
         * onItemClick.
         */
        public OnClickListenerImpl1 setValue(VideoListBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    @NonNull
    public static PlaylistFavoriteTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistFavoriteTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PlaylistFavoriteTitleItemBinding)DataBindingUtil.<PlaylistFavoriteTitleItemBinding>inflate(inflater, com.jalvavo.music.R.layout.playlist_favorite_title_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlaylistFavoriteTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistFavoriteTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.playlist_favorite_title_item, null, false), bindingComponent);
    }
    @NonNull
    public static PlaylistFavoriteTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistFavoriteTitleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this exact string. Any other tag, including null, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/playlist_favorite_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistFavoriteTitleItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.mDeleteButtonId
        flag 1 (0x2L): model.isEdit
        flag 2 (0x4L): model.mCheckBoxState
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isSelect() ? model.mCheckBoxSelect : model.mCheckBoxNormal
        flag 6 (0x40L): model.isSelect() ? model.mCheckBoxSelect : model.mCheckBoxNormal
    flag mapping end*/
}
