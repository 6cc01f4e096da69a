/*
 * Binds one playlist row (a root RelativeLayout holding an add button, a check box, a delete
 * button and a title text) to a MusicListBean model. Setting the model or invalidating sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits, pulls
 * values from the model and pushes them into the views through static helpers on
 * DialogVideoEditModel, VideoBean and PlayListVideoModel. Four observables on the model are
 * registered as local fields 0 to 3, so their changes come back through onFieldChange, set their
 * own dirty bit and trigger a narrower rebind. Click listeners are cached objects that forward
 * clicks to the current model.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.DialogVideoEditModel;
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.libraryBean.MusicListBean;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;

public class PlaylistMusicTitleItemBinding
        extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView addBtn;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final ImageView deleteButton;
    /**
     * Cached listener objects, created on the first bind that has a model and then reused; each
     * rebind only swaps the model they forward to.
     */
    private OnClickListenerImpl mModelOnCheckBoxClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnItemClickAndroidViewViewOnClickListener;
    @Nullable
    private MusicListBean mModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView titleText;
    /**
     * Bit map: 0x1 isShowAddBtn, 0x2 mDeleteButtonId, 0x4 isEdit and 0x8 mCheckBoxState changed;
     * 0x20 a new model; 0x40 full invalidation. 0x80/0x100 and 0x200/0x400 are set only on the
     * local copy inside executeBindings, to record whether isShowAddBtn and isSelect were false or
     * true. Starting at -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x40.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View mView;

    static {
        sIncludes = null;
    }

    public PlaylistMusicTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots this binding can register (local ids 0 to 3 in
        // onFieldChange); mapBindings then collects the 5 views of the layout, indexed as cast
        // below.
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addBtn = (ImageView) bindings[4];
        this.addBtn.setTag(null);
        this.checkBox = (ImageView) bindings[1];
        this.checkBox.setTag(null);
        this.deleteButton = (ImageView) bindings[3];
        this.deleteButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        // Lets the root view lead back to this binding, then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x40 rather than OR-ing it in; every mask in executeBindings
            // (111, 96, 97, 98, 100, 104) contains 0x40, so the next pass refreshes every view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 68 and 37 are accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (68 == variableId) {
            this.setView((View) variable);
        } else if (37 == variableId) {
            this.setModel((MusicListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setModel(@Nullable MusicListBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x20 is in mask 96 and also in masks 97, 98, 100 and 104, so a new model refreshes
            // listeners, images, title and every observable-driven view.
            this.mDirtyFlags = mDirtyFlags | 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public MusicListBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0
        // isShowAddBtn, 1 mDeleteButtonId, 2 isEdit, 3 mCheckBoxState. Returning true reports a
        // change that needs a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeModelIsShowAddBtn((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeModelMDeleteButtonId((ObservableField<Integer>) object, fieldId);
            case 2:
                return this.onChangeModelIsEdit((ObservableField<Boolean>) object, fieldId);
            case 3:
                return this.onChangeModelMCheckBoxState((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelIsShowAddBtn(ObservableBoolean ModelIsShowAddBtn, int fieldId) {
        // Only fieldId 0, a change reported for the observable as a whole, sets a bit; any other
        // id leaves the flags unchanged and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = mDirtyFlags | 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelMDeleteButtonId(ObservableField<Integer> ModelMDeleteButtonId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = mDirtyFlags | 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelIsEdit(ObservableField<Boolean> ModelIsEdit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = mDirtyFlags | 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModelMCheckBoxState(ObservableField<Integer> ModelMCheckBoxState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = mDirtyFlags | 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a change arriving while the views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults stand when the model or an observable is null: null listeners, resource
        // ids 0, size 0 and a false add-button flag.
        View.OnClickListener modelOnCheckBoxClickAndroidViewViewOnClickListener = null;
        int modelAddButtonId = 0;
        int modelSize = 0;
        Boolean modelIsEditGet = null;
        int modelIsShowAddBtnGetVisibility = 0;
        View.OnClickListener modelOnItemClickAndroidViewViewOnClickListener = null;
        ObservableBoolean modelIsShowAddBtn = null;
        ObservableField<Integer> modelMDeleteButtonId = null;
        boolean modelIsShowAddBtnGet = false;
        ObservableField<Boolean> modelIsEdit = null;
        Integer modelMDeleteButtonIdGet = null;
        int modelCheckBoxImageId = 0;
        MusicListBean model = this.mModel;
        Integer modelMCheckBoxStateGet = null;
        int modelMCheckBoxSelect = 0;
        boolean modelIsSelect = false;
        int modelMCheckBoxNormal = 0;
        ObservableField<Integer> modelMCheckBoxState = null;
        int modelMDeleteButtonIdValue = 0;
        // 111 is 0x6F, the union of 0x1 to 0x8, 0x20 and 0x40, so any model-related change enters
        // this block.
        if ((dirtyFlags & 111L) != 0L) {
            if ((dirtyFlags & 96L) != 0L) {
                if (model != null) {
                    if (this.mModelOnCheckBoxClickAndroidViewViewOnClickListener == null) {
                        this.mModelOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelOnCheckBoxClickAndroidViewViewOnClickListener = this.mModelOnCheckBoxClickAndroidViewViewOnClickListener.setValue(model);
                    modelAddButtonId = model.mAddButtonId;
                    if (this.mModelOnItemClickAndroidViewViewOnClickListener == null) {
                        this.mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    modelOnItemClickAndroidViewViewOnClickListener = this.mModelOnItemClickAndroidViewViewOnClickListener.setValue(model);
                    modelIsSelect = model.isSelect();
                    modelSize = model.getSize();
                }
                // Records the branch on the local flags: isSelect true sets 0x400, false sets
                // 0x200, so further down only the matching icon field is read.
                if ((dirtyFlags & 96L) != 0L) {
                    if (modelIsSelect) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 97L) != 0L) {
                if (model != null) {
                    modelIsShowAddBtn = model.isShowAddBtn;
                }
                // Called even with null, so an observable watched for an earlier model is dropped
                // and the current one is watched under local id 0.
                this.updateRegistration(0, modelIsShowAddBtn);
                if (modelIsShowAddBtn != null) {
                    modelIsShowAddBtnGet = modelIsShowAddBtn.get();
                }
                if ((dirtyFlags & 97L) != 0L) {
                    if (modelIsShowAddBtnGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: a true value shows the add button, while
                // false or a missing observable removes it from layout.
                if (modelIsShowAddBtnGet) {
                    modelIsShowAddBtnGetVisibility = 0;
                } else {
                    modelIsShowAddBtnGetVisibility = 8;
                }
            }
            if ((dirtyFlags & 98L) != 0L) {
                if (model != null) {
                    modelMDeleteButtonId = model.mDeleteButtonId;
                }
                this.updateRegistration(1, modelMDeleteButtonId);
                if (modelMDeleteButtonId != null) {
                    modelMDeleteButtonIdGet = modelMDeleteButtonId.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing id passes 0 to setImage.
                modelMDeleteButtonIdValue = DynamicUtil.safeUnbox(modelMDeleteButtonIdGet);
            }
            if ((dirtyFlags & 100L) != 0L) {
                if (model != null) {
                    modelIsEdit = model.isEdit;
                }
                this.updateRegistration(2, modelIsEdit);
                if (modelIsEdit != null) {
                    modelIsEditGet = modelIsEdit.get();
                }
            }
            if ((dirtyFlags & 104L) != 0L) {
                if (model != null) {
                    modelMCheckBoxState = model.mCheckBoxState;
                }
                this.updateRegistration(3, modelMCheckBoxState);
                if (modelMCheckBoxState != null) {
                    modelMCheckBoxStateGet = modelMCheckBoxState.get();
                }
            }
        }
        // Example: isSelect true sets 0x400, so mCheckBoxSelect is read, mCheckBoxNormal stays 0,
        // and the ternary below picks the select icon.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (model != null) {
                modelMCheckBoxSelect = model.mCheckBoxSelect;
            }
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (model != null) {
                modelMCheckBoxNormal = model.mCheckBoxNormal;
            }
        }
        if ((dirtyFlags & 96L) != 0L) {
            modelCheckBoxImageId = modelIsSelect ? modelMCheckBoxSelect : modelMCheckBoxNormal;
        }
        // The add and delete buttons share the item-click listener; a null model leaves all three
        // buttons without listeners.
        if ((dirtyFlags & 96L) != 0L) {
            DialogVideoEditModel.setImage(this.addBtn, modelAddButtonId);
            this.addBtn.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            this.checkBox.setOnClickListener(modelOnCheckBoxClickAndroidViewViewOnClickListener);
            DialogVideoEditModel.setImage(this.checkBox, modelCheckBoxImageId);
            this.deleteButton.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
            VideoBean.setTitleImage(this.titleText, modelSize);
        }
        if ((dirtyFlags & 97L) != 0L) {
            this.addBtn.setVisibility(modelIsShowAddBtnGetVisibility);
        }
        if ((dirtyFlags & 100L) != 0L) {
            // The same edit flag, possibly null, is applied to both the check box and the delete
            // button.
            PlayListVideoModel.setEditType(this.checkBox, modelIsEditGet);
            PlayListVideoModel.setEditType(this.deleteButton, modelIsEditGet);
        }
        if ((dirtyFlags & 104L) != 0L) {
            // Runs after the setImage call on checkBox above whenever a new model or full
            // invalidation matches both masks.
            VideoBean.setTitleImage(this.checkBox, modelMCheckBoxStateGet);
        }
        if ((dirtyFlags & 98L) != 0L) {
            DialogVideoEditModel.setImage(this.deleteButton, modelMDeleteButtonIdValue);
        }
    }

    @NonNull
    public static PlaylistMusicTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return PlaylistMusicTitleItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistMusicTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.playlist_music_title_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaylistMusicTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return PlaylistMusicTitleItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistMusicTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the result through the tag check
        // below.
        return PlaylistMusicTitleItemBinding.bind(inflater.inflate(R.layout.playlist_music_title_item, null, false), bindingComponent);
    }

    @NonNull
    public static PlaylistMusicTitleItemBinding bind(@NonNull View view) {
        return PlaylistMusicTitleItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistMusicTitleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry this exact tag; any other view, including one with a
        // null tag, throws.
        if (!"layout/playlist_music_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistMusicTitleItemBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl
            implements View.OnClickListener {
        private MusicListBean value;

        public OnClickListenerImpl setValue(MusicListBean value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's check-box handler.
            this.value.onCheckBoxClick(arg0);
        }
    }

    public static class OnClickListenerImpl1
            implements View.OnClickListener {
        private MusicListBean value;

        public OnClickListenerImpl1 setValue(MusicListBean value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's item handler, used by both the add and
            // delete buttons.
            this.value.onItemClick(arg0);
        }
    }

}
