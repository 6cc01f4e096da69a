/*
 * Binds one playlist video row to a VideoBean and updates the row's views when the bean or its
 * isEdit observable changes. Setting the model, a change to isEdit and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, reads
 * only the model values that the bits make stale, and pushes them into the views. Two reusable
 * listener objects hold the current bean and pass clicks on to it. Static inflate and bind
 * factories build the binding, and bind first checks the layout tag on the root view.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.DialogVideoEditModel;
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class PlaylistVideoContentItemBinding extends ViewDataBinding {
    /**
     * Created on first use in executeBindings and kept for later rebinds; each pass points it at
     * the current bean through setValue, so the row click reaches onCheckBoxClick while in edit
     * mode.
     */
    private  com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl mCheckBoxClickListener ;
    /**
     * Shared by the row click outside edit mode and by the more button; both pass on to
     * onItemClick of the bean set by the latest bind.
     */
    private  com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl1 mItemClickListener;
    /**
     * -1 sets every bit, so the binding counts as pending from creation; the constructor's
     * invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
        // edit_button_layout has no bound expression, so it is found by id and placed in slot 7 of
        // the eight-slot bindings array; it is the only view whose tag is not cleared below.
        sViewsWithIds.put(R.id.edit_button_layout, 7);
        }
        // views
        @NonNull
        public final ImageView checkBox;
        @NonNull
        public final FrameLayout editButtonLayout;
        @NonNull
        public final RelativeLayout itemView;
        @NonNull
        public final ImageView musicItemImage;
        @NonNull
        public final ImageView musicItemMoreButton;
        @NonNull
        public final ImageView musicItemMoveButton;
        @NonNull
        public final TextView musicItemTitle;
        @NonNull
        public final FrameLayout rootView;
        // variables
        @Nullable
        private VideoBean mModel;

        // Constructor
    public PlaylistVideoContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is how many observables this binding can watch; slot 0 is filled by
        // updateRegistration for model.isEdit.
        super(bindingComponent, root, 1);
        // Slots 0 to 6 come from the binding tags in the layout and slot 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkBox = (ImageView) bindings[2];
        // The binding tags only serve mapBindings, so each bound view's tag is reset to null after
        // lookup.
        this.checkBox.setTag(null);
        this.editButtonLayout = (FrameLayout) bindings[7];
        this.itemView = (RelativeLayout) bindings[1];
        this.itemView.setTag(null);
        this.musicItemImage = (ImageView) bindings[3];
        this.musicItemImage.setTag(null);
        this.musicItemMoreButton = (ImageView) bindings[6];
        this.musicItemMoreButton.setTag(null);
        this.musicItemMoveButton = (ImageView) bindings[5];
        this.musicItemMoveButton.setTag(null);
        this.musicItemTitle = (TextView) bindings[4];
        this.musicItemTitle.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, because no view has been filled yet.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than OR-ed: 0x4 alone passes both the 0x6 and the 0x7 masks in
                // executeBindings, so every value is recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 37 is the id that setModel also passes to notifyPropertyChanged; any other id
            // returns false so the caller knows this binding has no such variable.
            if (37 == variableId) {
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
            // 0x2 marks the bean as replaced, which runs both the 0x6 and the 0x7 branches on the
            // next bind.
            mDirtyFlags |= 0x2L;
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
        // Local field 0 is the isEdit observable registered in executeBindings; no other slot is
        // ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsEdit((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsEdit(ObservableField<Boolean> ModelIsEdit, int fieldId) {
        // Field id 0 means the whole ObservableField changed, which is what its set notifies;
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so an isEdit toggle reruns the edit-mode work but skips the
                    // 0x6 reads of title, image and button ids.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> modelIsEdit = null;
        com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl javaLangObjectNullOnClickListenerModelOnCheckBoxClickAndroidViewViewViewModelClass = null;
        int modelMCheckBoxNormal = 0;
        int modelMCheckBoxSelect = 0;
        java.lang.String modelDbMusicTitle = null;
        boolean modelIsEdit_ = false;
        android.view.View.OnClickListener modelIsEditBooleanJavaLangObjectNullModelOnCheckBoxClickModelOnItemClick = null;
        int modelMoveButtonId = 0;
        int modelMCheckBoxState = 0;
        com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl1 javaLangObjectNullOnClickListenerModelOnItemClickAndroidViewViewViewModelClass = null;
        CloudMedia modelDbMusic = null;
        boolean modelIsEditJavaLangObjectNull = false;
        boolean modelIsSelect = false;
        int modelMoreButtonId = 0;
        java.lang.Boolean modelIsEditJavaLangObjectNull1 = null;
        VideoBean model = mModel;

        // 0x7 is set when isEdit changed, the bean was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {
            // Plain bean fields are not observed, so they are read again only when the bean is
            // replaced or all is invalidated (0x6).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model::onItemClick
                        javaLangObjectNullOnClickListenerModelOnItemClickAndroidViewViewViewModelClass = (((mItemClickListener == null) ? (mItemClickListener = new com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl1()) : mItemClickListener).setValue(model));
                        // read model.dbMusic
                        modelDbMusic = model.getDbMusic();
                        // read model.mMoveButtonId
                        modelMoveButtonId = model.mMoveButtonId;
                        // read model.isSelect()
                        modelIsSelect = model.isSelect();
                        // read model.mMoreButtonId
                        modelMoreButtonId = model.mMoreButtonId;
                    }
                // Local bits 0x40 and 0x20 decide which checkbox image field is read below; for
                // example, isSelect() true sets 0x40, so only mCheckBoxSelect is read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelIsSelect) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    if (modelDbMusic != null) {
                        // read model.dbMusic.Title
                        modelDbMusicTitle = modelDbMusic.Title;
                    }
            }

                    if (model != null) {
                        // read model.isEdit
                        modelIsEdit = model.isEdit;
                    }
            // Puts the current bean's isEdit into slot 0 on every pass, replacing any observable
            // left there by an earlier bean.
            updateRegistration(0, modelIsEdit);

                        if (modelIsEdit != null) {
                            // read model.isEdit.get()
                            modelIsEditJavaLangObjectNull1 = modelIsEdit.get();
                        }
                    // read boolean DynamicUtil.safeUnbox(model.isEdit.get())
                    modelIsEditJavaLangObjectNull = DynamicUtil.safeUnbox(modelIsEditJavaLangObjectNull1);
                // 0x10 or 0x8 records which of the two click listeners the row needs on this pass.
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelIsEditJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read !DynamicUtil.safeUnbox(model.isEdit.get())
                    modelIsEdit_ = !modelIsEditJavaLangObjectNull;
        }

                        // In edit mode the row click should toggle the checkbox, so the checkbox
                        // listener is bound to the bean.
                        if((dirtyFlags & 0x10L) != 0) {

                                if (model != null) {
                                    // read model::onCheckBoxClick
                                    javaLangObjectNullOnClickListenerModelOnCheckBoxClickAndroidViewViewViewModelClass = (((mCheckBoxClickListener == null) ? (mCheckBoxClickListener = new com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl()) : mCheckBoxClickListener).setValue(model));
                                }
                        }


                        // On an isEdit-only pass the 0x6 block is skipped, so the item listener is
                        // bound again here when leaving edit mode.
                        if((dirtyFlags & 0x8L) != 0) {

                                if (model != null) {
                                    // read model::onItemClick
                                    javaLangObjectNullOnClickListenerModelOnItemClickAndroidViewViewViewModelClass = (((mItemClickListener == null) ? (mItemClickListener = new com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.OnClickListenerImpl1()) : mItemClickListener).setValue(model));
                                }
                        }


                    if ((dirtyFlags & 0x40L) != 0 && model != null) {
                        // read model.mCheckBoxSelect
                        modelMCheckBoxSelect = model.mCheckBoxSelect;
                    }


                    if ((dirtyFlags & 0x20L) != 0 && model != null) {
                        // read model.mCheckBoxNormal
                        modelMCheckBoxNormal = model.mCheckBoxNormal;
                    }


                    // Example: isEdit true picks the checkbox listener, while false or null picks
                    // the item listener; with a null bean both are null and the row click is
                    // cleared.
                    if ((dirtyFlags & 0x7L) != 0) {
                        // read model.isEdit ? model::onCheckBoxClick : model::onItemClick
                        if (modelIsEditJavaLangObjectNull) {
                            modelIsEditBooleanJavaLangObjectNullModelOnCheckBoxClickModelOnItemClick = javaLangObjectNullOnClickListenerModelOnCheckBoxClickAndroidViewViewViewModelClass;
                        }
                        else {
                            modelIsEditBooleanJavaLangObjectNullModelOnCheckBoxClickModelOnItemClick = javaLangObjectNullOnClickListenerModelOnItemClickAndroidViewViewViewModelClass;
                        }
                    }

                    // Example: isSelect() false set 0x20, so the state is mCheckBoxNormal; with a
                    // null bean it stays 0.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (modelIsSelect) {
                                // read model.mCheckBoxSelect
                                modelMCheckBoxState = modelMCheckBoxSelect;
                        }
                        else {
                                // read model.mCheckBoxNormal
                                modelMCheckBoxState = modelMCheckBoxNormal;
                        }
                    }
        // The checkbox and move button receive the raw Boolean, which may be null, while the more
        // button receives the unboxed negation, so it is driven the opposite way.
        if ((dirtyFlags & 0x7L) != 0) {
            PlayListVideoModel.setEditType(this.checkBox, modelIsEditJavaLangObjectNull1);
            this.itemView.setOnClickListener(modelIsEditBooleanJavaLangObjectNullModelOnCheckBoxClickModelOnItemClick);
            PlayListVideoModel.setEditType(this.musicItemMoreButton, modelIsEdit_);
            PlayListVideoModel.setEditType(this.musicItemMoveButton, modelIsEditJavaLangObjectNull1);
        }
        // Skipped on isEdit-only passes, so the images and title keep the values from the last
        // bean bind.
        if ((dirtyFlags & 0x6L) != 0) {
            DialogVideoEditModel.setImage(this.checkBox, modelMCheckBoxState);
            VideoBean.setTitleImage(this.musicItemImage, modelDbMusic);
            // This button keeps the item listener in both modes and is set only when the bean
            // changes.
            this.musicItemMoreButton.setOnClickListener(javaLangObjectNullOnClickListenerModelOnItemClickAndroidViewViewViewModelClass);
            DialogVideoEditModel.setImage(this.musicItemMoreButton, modelMoreButtonId);
            DialogVideoEditModel.setImage(this.musicItemMoveButton, modelMoveButtonId);
            TextViewBindingAdapter.setText(this.musicItemTitle, modelDbMusicTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoBean value;
        public OnClickListenerImpl setValue(VideoBean value) {
            this.value = value;
            // A null bean gives back null, so executeBindings installs no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the bean from the most recent setValue, so clicks follow the row's current
            // model.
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
    public static PlaylistVideoContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistVideoContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PlaylistVideoContentItemBinding)DataBindingUtil.<PlaylistVideoContentItemBinding>inflate(inflater, R.layout.playlist_video_content_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlaylistVideoContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistVideoContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.playlist_video_content_item, null, false), bindingComponent);
    }
    @NonNull
    public static PlaylistVideoContentItemBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistVideoContentItemBinding bind(@NonNull  View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from playlist_video_content_item carries this tag; any other view
        // would map its bindings wrongly, so it is rejected.
        if (!"layout/playlist_video_content_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistVideoContentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isEdit
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): model.isEdit is false
        flag 4 (0x10L): model.isEdit is true
        flag 5 (0x20L): model.isSelect() is false
        flag 6 (0x40L): model.isSelect() is true
    flag mapping end*/
}
