/*
 * Binds one playlist song row to a MusicListBean: it maps the row layout's ten views and, on each
 * rebind, copies the song title, artist, cover, button images and click handlers from the bean
 * into those views. Setting the model, invalidating, or a change in the bean's observable isEdit
 * field each set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * that mask under the lock and updates only the views tied to the set bits. In edit mode the row
 * click goes to the bean's check-box handler, otherwise to its item handler; the check box and
 * move button get the edit flag while the more button gets its negation.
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
import com.jalvavo.music.viewmodels.library.libraryBean.MusicListBean;
import com.jalvavo.music.views.SimpleImageView;

import music.commonlibrary.datasource.bean.DbMusic;

public class PlaylistMusicContentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that needs them and then reused; setValue only repoints them at
     * the current model.
     */
    private OnClickListenerImpl mModelOnCheckBoxClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnItemClickAndroidViewViewOnClickListener;
    @Nullable
    private MusicListBean mModel;
    /**
     * Pending work: 0x1 isEdit changed, 0x2 model replaced, 0x4 full invalidate. executeBindings
     * adds 0x8/0x10 (edit off/on) and 0x20/0x40 (unselected/selected) to its local copy only.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final FrameLayout editButtonLayout;
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final TextView musicItemArt;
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
    @NonNull
    public final ImageView songGif;
    
    public PlaylistMusicContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, local id 0, which holds the model's isEdit
        // field.
        super(bindingComponent, root, 1);
        // Collects the layout's ten views into an array in layout order; sViewsWithIds supplies
        // indexes 8 and 9 for views found only by id.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.checkBox = (ImageView) bindings[2];
        this.checkBox.setTag(null);
        this.editButtonLayout = (FrameLayout) bindings[9];
        this.itemView = (RelativeLayout) bindings[1];
        this.itemView.setTag(null);
        this.musicItemArt = (TextView) bindings[5];
        this.musicItemArt.setTag(null);
        this.musicItemImage = (SimpleImageView) bindings[3];
        this.musicItemImage.setTag(null);
        this.musicItemMoreButton = (ImageView) bindings[7];
        this.musicItemMoreButton.setTag(null);
        this.musicItemMoveButton = (ImageView) bindings[6];
        this.musicItemMoveButton.setTag(null);
        this.musicItemTitle = (TextView) bindings[4];
        this.musicItemTitle.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.songGif = (ImageView) bindings[8];
        // Links the root view to this binding so later bind lookups on it can find it.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes every 0x7 and 0x6 test in
            // executeBindings, so all views are refreshed.
            mDirtyFlags = 0x4L;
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
        // 37 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (37 == variableId) {
            setModel((MusicListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * The bean is stored before 0x2 is flagged so the rebind reads it; 0x2 refreshes text, images
     * and listeners and also re-reads isEdit.
     */
    public void setModel(@Nullable MusicListBean Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Nullable
    public MusicListBean getModel() {
        return mModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the isEdit field registered during executeBindings, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeModelIsEdit((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    
    private boolean onChangeModelIsEdit(ObservableField<Boolean> isEdit, int fieldId) {
        // fieldId 0 means the field's value as a whole changed; setting 0x1 and returning true
        // asks for a rebind of only the edit-dependent views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Defaults of null, 0 and false are what the views receive when the model or its DbMusic
        // is null.
        long dirtyFlags = 0;
        int modelMCheckBoxSelect = 0;
        String modelDbMusicArtistName = null;
        int modelMMoreButtonId = 0;
        View.OnClickListener modelOnCheckBoxClickAndroidViewViewOnClickListener = null;
        int modelMCheckBoxNormal = 0;
        OnClickListenerImpl1 modelOnItemClickAndroidViewViewOnClickListenerSetValue = null;
        boolean modelIsEditUnboxed = false;
        View.OnClickListener modelOnItemClickAndroidViewViewOnClickListenerSetValue2 = null;
        int modelMMoveButtonId = 0;
        boolean modelIsSelect = false;
        View.OnClickListener modelOnItemClickAndroidViewViewOnClickListenerSetValue3 = null;
        boolean modelIsEditBoolean = false;
        int modelIsSelectInt = 0;
        String modelDbMusicTitle = null;
        DbMusic modelDbMusic = null;
        Boolean modelIsEdit = null;
        ObservableField<Boolean> modelIsEdit1 = null;
        
        // Copying and clearing the mask under the lock means changes arriving mid-bind set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicListBean model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Model-derived values are read only when the model changed or everything was
            // invalidated; an isEdit-only change skips this and leaves those views untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelOnItemClickAndroidViewViewOnClickListenerSetValue = ((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(model);
                    modelDbMusic = model.getDbMusic();
                    modelMMoveButtonId = model.mMoveButtonId;
                    modelIsSelect = model.isSelect();
                    modelMMoreButtonId = model.mMoreButtonId;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // Selection decides which check box image field is read later: 0x40 for
                    // selected, 0x20 otherwise. With a null model modelIsSelect stays false, so
                    // 0x20 wins and the image id stays 0.
                    if (modelIsSelect) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                
                if (modelDbMusic != null) {
                    modelDbMusicArtistName = modelDbMusic.artistName;
                    modelDbMusicTitle = modelDbMusic.title;
                }
            }
            
            if (model != null) {
                modelIsEdit1 = model.isEdit;
            }
            // Registering on every pass ties whichever isEdit field the current model holds to
            // local id 0, so its changes reach onFieldChange.
            updateRegistration(0, modelIsEdit1);
            
            if (modelIsEdit1 != null) {
                modelIsEdit = modelIsEdit1.get();
            }
            // A null model, null field or null value all unbox to false, meaning not editing.
            modelIsEditUnboxed = DynamicUtil.safeUnbox(modelIsEdit);
            if ((dirtyFlags & 0x7L) != 0) {
                // Edit mode needs the check box listener (0x10), otherwise the item listener
                // (0x8).
                if (modelIsEditUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the more button is shown only outside edit mode
            modelIsEditBoolean = !modelIsEditUnboxed;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (model != null) {
                modelOnCheckBoxClickAndroidViewViewOnClickListener = ((mModelOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mModelOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnCheckBoxClickAndroidViewViewOnClickListener).setValue(model);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (model != null) {
                // The same cached instance is also given to the more button, with the same model.
                modelOnItemClickAndroidViewViewOnClickListenerSetValue3 = ((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(model);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (model != null) {
                modelMCheckBoxSelect = model.mCheckBoxSelect;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (model != null) {
                modelMCheckBoxNormal = model.mCheckBoxNormal;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with isEdit true, 0x10 is set and a row click calls onCheckBoxClick. After
            // isEdit flips to false only 0x1 is pending, 0x8 is added, and the row click is
            // rerouted to onItemClick while title and images are left alone.
            if (modelIsEditUnboxed) {
                modelOnItemClickAndroidViewViewOnClickListenerSetValue2 = modelOnCheckBoxClickAndroidViewViewOnClickListener;
            } else {
                modelOnItemClickAndroidViewViewOnClickListenerSetValue2 = modelOnItemClickAndroidViewViewOnClickListenerSetValue3;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Resolves the check box image id from the field chosen by the 0x40/0x20 bit above.
            if (modelIsSelect) {
                modelIsSelectInt = modelMCheckBoxSelect;
            } else {
                modelIsSelectInt = modelMCheckBoxNormal;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // These run on isEdit-only changes too, since they depend only on the edit state and
            // the listener chosen from it.
            PlayListVideoModel.setEditType(this.checkBox, modelIsEdit);
            this.itemView.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListenerSetValue2);
            PlayListVideoModel.setEditType(this.musicItemMoreButton, modelIsEditBoolean);
            PlayListVideoModel.setEditType(this.musicItemMoveButton, modelIsEdit);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DialogVideoEditModel.setImage(this.checkBox, modelIsSelectInt);
            TextViewBindingAdapter.setText(this.musicItemArt, modelDbMusicArtistName);
            // The cover adapter gets the whole DbMusic, which is null when the model or its song
            // is null.
            MusicListBean.setTitleImage(this.musicItemImage, modelDbMusic);
            this.musicItemMoreButton.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListenerSetValue);
            DialogVideoEditModel.setImage(this.musicItemMoreButton, modelMMoreButtonId);
            DialogVideoEditModel.setImage(this.musicItemMoveButton, modelMMoveButtonId);
            TextViewBindingAdapter.setText(this.musicItemTitle, modelDbMusicTitle);
        }
    }
    // Listener Stub Implementations
    
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MusicListBean value;
        
        public OnClickListenerImpl setValue(MusicListBean value) {
            this.value = value;
            // Returning null for a null bean means the view gets no listener at all rather than
            // one holding a null bean.
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View arg0) {
            // Assumes setValue was called with a non-null bean, which holds for every listener the
            // binding installs.
            this.value.onCheckBoxClick(arg0);
        }
    }
    
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MusicListBean value;
        
        public OnClickListenerImpl1 setValue(MusicListBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
    }
    
    @NonNull
    public static PlaylistMusicContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PlaylistMusicContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the binding is created by the component for this layout.
        return (PlaylistMusicContentItemBinding) DataBindingUtil.inflate(inflater, com.jalvavo.music.R.layout.playlist_music_content_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static PlaylistMusicContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PlaylistMusicContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root carries the layout tag that bind checks.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.playlist_music_content_item, null, false), bindingComponent);
    }
    
    @NonNull
    public static PlaylistMusicContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PlaylistMusicContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not mark it as inflated from this layout.
        if (!"layout/playlist_music_content_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistMusicContentItemBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Only views that have ids but no bound expressions are listed, mapping each id to its
        // slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.song_gif, 8);
        sViewsWithIds.put(R.id.edit_button_layout, 9);
    }
    
}
