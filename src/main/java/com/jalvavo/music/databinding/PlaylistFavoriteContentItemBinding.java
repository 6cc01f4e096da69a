/*
 * Binds a favorite video row to a VideoListBean and switches it between normal and edit mode.
 * setModel sets bit 0x2, invalidateAll sets 0x4, and changes to the model's isEdit ObservableField
 * set 0x1 through onFieldChange. executeBindings copies and clears these bits and reads media,
 * button ids, selection and edit state. It then adds local-only bits, 0x8/0x10 for edit off/on and
 * 0x20/0x40 for unselected/selected, to choose which listener and checkbox image to read. In edit
 * mode a row click goes to onCheckBoxClick, otherwise to onItemClick, while the more button uses
 * onItemClick whenever a model is set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean;
import com.jalvavo.music.views.SimpleImageView;

public class PlaylistFavoriteContentItemBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // edit_button_layout has no binding expression and is mapped by id into slot 7.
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
    public final SimpleImageView musicItemImage;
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
    private VideoListBean mModel;
    private OnClickListenerImpl mCheckBoxClickListener;
    private OnClickListenerImpl1 mItemClickListener;

    // status bits
    private long mDirtyFlags = -1L;
    
    public PlaylistFavoriteContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument tells the base class this binding observes one local field, the
        // model's isEdit.
        super(bindingComponent, root, 1);
        // mapBindings fills eight slots. Slots 0 to 6 are tagged views and slot 7 is the id-mapped
        // edit layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkBox = (ImageView) bindings[2];
        this.checkBox.setTag(null);
        this.editButtonLayout = (FrameLayout) bindings[7];
        this.itemView = (RelativeLayout) bindings[1];
        this.itemView.setTag(null);
        this.musicItemImage = (SimpleImageView) bindings[3];
        this.musicItemImage.setTag(null);
        this.musicItemMoreButton = (ImageView) bindings[6];
        this.musicItemMoreButton.setTag(null);
        this.musicItemMoveButton = (ImageView) bindings[5];
        this.musicItemMoveButton.setTag(null);
        this.musicItemTitle = (TextView) bindings[4];
        this.musicItemTitle.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        // Tags that only located views are cleared. editButtonLayout, found by id, keeps its tag.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x7 and 0x6 masks, so a full refresh rewrites every
                // view.
                mDirtyFlags = 0x4L;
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
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setModel((VideoListBean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable VideoListBean Model) {
        // Swapping the model does not drop the old isEdit observation here. That happens when
        // executeBindings calls updateRegistration with the new model's field.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Local field 0 is the isEdit field registered in executeBindings. Returning true tells
        // the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsEdit((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsEdit(ObservableField<Boolean> ModelIsEdit, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0x1, which reruns the edit-mode work without the
        // model-only reads under 0x6.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMCheckBoxSelect = 0;
        com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean model = mModel;
        int modelMCheckBoxNormal = 0;
        java.lang.Boolean modelIsEditGet = null;
        com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean modelOnItemClick = null;
        music.commonlibrary.cloudDataSource.CloudMedia modelCloudMedia = null;
        boolean modelIsEditGetBoolean = false;
        android.view.View.OnClickListener checkBoxClickListener = null;
        android.view.View.OnClickListener itemClickListener = null;
        android.view.View.OnClickListener itemViewClickListener = null;
        int modelMMoreButtonId = 0;
        boolean modelIsEditGetBooleanNot = false;
        android.databinding.ObservableField<java.lang.Boolean> modelIsEdit = null;
        java.lang.String cloudMediaTitle = null;
        int checkBoxImage = 0;
        int modelMMoveButtonId = 0;
        boolean modelIsSelect = false;

        // Mask 0x7 is any change at all: an isEdit toggle, a model change or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            // An isEdit toggle alone (0x1) skips these reads. The views that use them are also
            // written only under 0x6, so a toggle does not blank the title or image.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.cloudMedia
                        modelCloudMedia = model.getCloudMedia();
                        // read model::onItemClick
                        modelOnItemClick = model;
                        // read model.mMoveButtonId
                        modelMMoveButtonId = model.mMoveButtonId;
                        // read model.isSelect()
                        modelIsSelect = model.isSelect();
                        // read model.mMoreButtonId
                        modelMMoreButtonId = model.mMoreButtonId;
                    }
                    if (modelOnItemClick != null) {
                        // read model::onItemClick
                        itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl1()) : mItemClickListener).setValue(modelOnItemClick));
                    }


                    // The selection state picks which checkbox image id is read below: 0x40 reads
                    // mCheckBoxSelect and 0x20 reads mCheckBoxNormal.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(modelIsSelect) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    if (modelCloudMedia != null) {
                        // read model.cloudMedia.Title
                        cloudMediaTitle = modelCloudMedia.Title;
                    }
            }

                if (model != null) {
                    // read model.isEdit
                    modelIsEdit = model.isEdit;
                }
                // Observes the current model's isEdit in slot 0, replacing any earlier field. A
                // null field leaves nothing observed.
                updateRegistration(0, modelIsEdit);

                if (modelIsEdit != null) {
                    // read model.isEdit.get()
                    modelIsEditGet = modelIsEdit.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset isEdit
                // means not editing.
                modelIsEditGetBoolean = DynamicUtil.safeUnbox(modelIsEditGet);
            // Edit on adds 0x10 so the checkbox listener is built. Edit off adds 0x8 so the item
            // listener is built.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsEditGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !model.isEdit.get()
                modelIsEditGetBooleanNot = !modelIsEditGetBoolean;
        }
        // Only the listener for the current edit state is created. The other one stays null for
        // this pass.
        if ((dirtyFlags & 0x10L) != 0) {

                if (model != null) {
                    // read model::onCheckBoxClick
                    checkBoxClickListener = (((mCheckBoxClickListener == null) ? (mCheckBoxClickListener = new OnClickListenerImpl()) : mCheckBoxClickListener).setValue(model));
                }
        }
        // Example: isEdit flips to false while the model is unchanged. The flags are 0x1, so the
        // 0x6 block is skipped, but 0x8 is added, and itemClickListener is rebuilt here for the
        // row.
        if ((dirtyFlags & 0x8L) != 0) {

                if (model != null) {
                    // read model::onItemClick
                    itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl1()) : mItemClickListener).setValue(model));
                }
        }
        // Reads mCheckBoxSelect only when the row is selected. With a null model the id stays 0.
        if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    // read model.mCheckBoxSelect
                    modelMCheckBoxSelect = model.mCheckBoxSelect;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (model != null) {
                    // read model.mCheckBoxNormal
                    modelMCheckBoxNormal = model.mCheckBoxNormal;
                }
        }

        // Example: isEdit true routes a row click to onCheckBoxClick. False or null routes it to
        // onItemClick. A null model gives a null listener either way.
        if ((dirtyFlags & 0x7L) != 0) {

                // read model.isEdit.get() ? model::onCheckBoxClick : model::onItemClick
                itemViewClickListener = ((modelIsEditGetBoolean) ? (checkBoxClickListener) : (itemClickListener));
        }
        // Example: a selected row gets mCheckBoxSelect and an unselected one gets mCheckBoxNormal.
        // A null model leaves 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read model.isSelect() ? model.mCheckBoxSelect : model.mCheckBoxNormal
                checkBoxImage = ((modelIsSelect) ? (modelMCheckBoxSelect) : (modelMCheckBoxNormal));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checkbox and move button receive the raw edit state, which may be null. The more
            // button receives the negated unboxed value, so it always gets the opposite setting.
            PlayListVideoModel.setEditType(this.checkBox, modelIsEditGet);
            this.itemView.setOnClickListener(itemViewClickListener);
            PlayListVideoModel.setEditType(this.musicItemMoreButton, modelIsEditGetBooleanNot);
            PlayListVideoModel.setEditType(this.musicItemMoveButton, modelIsEditGet);
        }
        // Runs only on a model change or full refresh. An isEdit toggle leaves the images, title
        // and more-button listener as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.checkBox, checkBoxImage);
            com.jalvavo.music.viewmodels.library.libraryBean.VideoBean.setTitleImage(this.musicItemImage, modelCloudMedia);
            // On an isEdit-only pass this line does not run, so the more button keeps its earlier
            // listener.
            this.musicItemMoreButton.setOnClickListener(itemClickListener);
            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.musicItemMoreButton, modelMMoreButtonId);
            com.jalvavo.music.viewmodels.library.DialogVideoEditModel.setImage(this.musicItemMoveButton, modelMMoveButtonId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicItemTitle, cloudMediaTitle);
        }
    }
    @NonNull
    public static PlaylistFavoriteContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistFavoriteContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PlaylistFavoriteContentItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.jalvavo.music.R.layout.playlist_favorite_content_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlaylistFavoriteContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistFavoriteContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.playlist_favorite_content_item, null, false), bindingComponent);
    }
    @NonNull
    public static PlaylistFavoriteContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaylistFavoriteContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of playlist_favorite_content_item carries this tag. Any other view fails
        // with a RuntimeException showing the tag found.
        if (!"layout/playlist_favorite_content_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistFavoriteContentItemBinding(bindingComponent, view);
    }
    /**
     * Backs mCheckBoxClickListener and forwards clicks to onCheckBoxClick. setValue returns null
     * for a null bean, so no listener is attached in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoListBean value;
        public OnClickListenerImpl setValue(VideoListBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCheckBoxClick(arg0); 
        }
    }public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the bean for OnClickListenerImpl1, which backs mItemClickListener. The row in
         * normal mode and the more button both share this one instance.
         */
        private VideoListBean value;
        public OnClickListenerImpl1 setValue(VideoListBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null while attached, because executeBindings builds this listener only
            // for a non-null model.
            this.value.onItemClick(arg0); 
        }
    }
}
