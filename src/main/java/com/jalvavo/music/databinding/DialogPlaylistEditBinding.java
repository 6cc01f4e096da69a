/*
 * Binds the options sheet for a song or playlist to a DialogEditModel. The model's name and
 * playType fill the two title texts, and eight visibility ints choose which action rows appear.
 * setModel marks dirty bit 0x1 and schedules a rebind; invalidateAll sets 0x2, on which
 * executeBindings also attaches eight OnClickListeners with ids 1 to 8, one per row. A click comes
 * back through _internalCallbackOnClick, which forwards the clicked view to the model current at
 * that moment. The header ImageView is found by id and executeBindings never touches it.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of the song / playlist options sheet: title and type from the DialogEditModel, one
 * row per action shown as the model says, each forwarding its click to the model. The header
 * image is left to the caller.
 */
public class DialogPlaylistEditBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the header image is found by id. It takes slot 11, after the root at 0 and the ten
        // tagged views at 1 to 10, which is why mapBindings below is given 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title_image, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout addPlaylistLayout;
    @NonNull
    public final android.widget.LinearLayout addQueueLayout;
    @NonNull
    public final android.widget.LinearLayout deleteLayout;
    @NonNull
    public final android.widget.LinearLayout deleteMusicLayout;
    @NonNull
    public final android.widget.ImageView dialogTitleImage;
    @NonNull
    public final android.widget.TextView dialogTitleTitle;
    @NonNull
    public final android.widget.TextView dialogTitleType;
    @NonNull
    public final android.widget.LinearLayout editLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout playNextLayout;
    @NonNull
    public final android.widget.LinearLayout removeLayout;
    @NonNull
    public final android.widget.LinearLayout shareMusicLayout;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.library.DialogEditModel mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogPlaylistEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slots do not follow field order. playNext is 3, addQueue 4, addPlaylist 5, edit 6,
        // delete 7, remove 8, deleteMusic 9 and shareMusic 10. Getting one wrong would give a row
        // another row's visibility and click id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addPlaylistLayout = (android.widget.LinearLayout) bindings[5];
        this.addPlaylistLayout.setTag(null);
        this.addQueueLayout = (android.widget.LinearLayout) bindings[4];
        this.addQueueLayout.setTag(null);
        this.deleteLayout = (android.widget.LinearLayout) bindings[7];
        this.deleteLayout.setTag(null);
        this.deleteMusicLayout = (android.widget.LinearLayout) bindings[9];
        this.deleteMusicLayout.setTag(null);
        // The image is matched by id rather than by a binding tag, so unlike the other views its
        // tag is not cleared.
        this.dialogTitleImage = (android.widget.ImageView) bindings[11];
        this.dialogTitleTitle = (android.widget.TextView) bindings[1];
        this.dialogTitleTitle.setTag(null);
        this.dialogTitleType = (android.widget.TextView) bindings[2];
        this.dialogTitleType.setTag(null);
        this.editLayout = (android.widget.LinearLayout) bindings[6];
        this.editLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playNextLayout = (android.widget.LinearLayout) bindings[3];
        this.playNextLayout.setTag(null);
        this.removeLayout = (android.widget.LinearLayout) bindings[8];
        this.removeLayout.setTag(null);
        this.shareMusicLayout = (android.widget.LinearLayout) bindings[10];
        this.shareMusicLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Runs last, after all eight listeners exist, because the full pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 makes the listener wiring due. The 0x3 test in executeBindings also lets it
            // refresh the texts and visibilities.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the only variable accepted. Any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.library.DialogEditModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.viewmodels.library.DialogEditModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Requests only the content pass. Listeners are attached once and then keep calling
            // whatever model is current.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that model changed.
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings. Repeated setModel calls before it runs are applied in one
        // pass that uses the last model.
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.library.DialogEditModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every text and visibility update in this pass comes from the same
        // model.
        com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
        // These nulls and zeros are what get applied when the model is null: both titles get null
        // text and every row is VISIBLE.
        java.lang.String modelName = null;
        java.lang.String modelPlayType = null;
        int modelPlayNextVisiable = 0;
        int modelAddToQueueVisiable = 0;
        int modelAddToPlaylistVisiable = 0;
        int modelEditVisiable = 0;
        int modelDeletePlaylistVisiable = 0;
        int modelRemovePlaylistVisiable = 0;
        int modelDeleteMusicVisiable = 0;
        int modelShareMusicVisiable = 0;
        // Example: flags of 0x1 from setModel give 0x1 & 0x3 = 1, so texts and visibilities
        // refresh and the listener block (0x2) is skipped. Flags of 0x2 from invalidateAll, or
        // 0x3, run both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelName = model.name;
                modelPlayType = model.playType;
                modelPlayNextVisiable = model.playNextVisiable;
                modelAddToQueueVisiable = model.addToQueueVisiable;
                modelAddToPlaylistVisiable = model.addToPlaylistVisiable;
                modelEditVisiable = model.editVisiable;
                modelDeletePlaylistVisiable = model.deletePlaylistVisiable;
                modelRemovePlaylistVisiable = model.removePlaylistVisiable;
                modelDeleteMusicVisiable = model.deleteMusicVisiable;
                modelShareMusicVisiable = model.shareMusicVisiable;
            }
            // The adapter compares the new text with the current text first, so an unchanged name
            // leaves the view alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitleTitle, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitleType, modelPlayType);
            // Values go straight to setVisibility, so the model's fields must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.playNextLayout.setVisibility(modelPlayNextVisiable);
            this.addQueueLayout.setVisibility(modelAddToQueueVisiable);
            this.addPlaylistLayout.setVisibility(modelAddToPlaylistVisiable);
            this.editLayout.setVisibility(modelEditVisiable);
            this.deleteLayout.setVisibility(modelDeletePlaylistVisiable);
            this.removeLayout.setVisibility(modelRemovePlaylistVisiable);
            this.deleteMusicLayout.setVisibility(modelDeleteMusicVisiable);
            this.shareMusicLayout.setVisibility(modelShareMusicVisiable);
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and whenever
        // the whole binding is invalidated, not when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playNextLayout.setOnClickListener(mCallback1);
            this.addQueueLayout.setOnClickListener(mCallback2);
            this.addPlaylistLayout.setOnClickListener(mCallback3);
            this.editLayout.setOnClickListener(mCallback4);
            this.deleteLayout.setOnClickListener(mCallback5);
            this.removeLayout.setOnClickListener(mCallback6);
            this.deleteMusicLayout.setOnClickListener(mCallback7);
            this.shareMusicLayout.setOnClickListener(mCallback8);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All eight cases forward in the same way. The model learns which action was chosen only
        // from the view argument.
        switch(sourceId) {
            case 1: {
                // Fetched at click time, so a click before setModel, or after setModel(null), is
                // ignored.
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.jalvavo.music.viewmodels.library.DialogEditModel model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogPlaylistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlaylistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns an instance of
        // this class for it.
        return DataBindingUtil.<DialogPlaylistEditBinding>inflate(inflater, R.layout.dialog_playlist_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPlaylistEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlaylistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent. The new root carries the layout tag that bind checks.
        return bind(inflater.inflate(R.layout.dialog_playlist_edit, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPlaylistEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlaylistEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag and reports the tag it found.
        if (!"layout/dialog_playlist_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPlaylistEditBinding(bindingComponent, view);
    }
}
