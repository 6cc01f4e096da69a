/*
 * Binds a small dialog with a header (image, title, type) and two action rows to a
 * DialogMusicEditModel. No model fields are observed, so the views update only after setModel or
 * invalidateAll marks the binding dirty. executeBindings then copies model.image, name and
 * playType into the header. Both action rows, clearQueue and savePlaylist, share one listener that
 * forwards to the model's onItemClick along with the clicked view.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.DialogMusicEditModel;
import com.jalvavo.music.viewmodels.library.DialogVideoEditModel;

public class DialogMusicplayEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // item_song_name has no bound expression, so it is found by id into slot 6. Slots 0 to 5
        // are bound views found by tag.
        sViewsWithIds.put(R.id.item_song_name, 6);
    }

    @Nullable
    private DialogMusicEditModel mModel;
    /**
     * A single listener reused across rebinds and pointed at the current model each time.
     */
    private OnClickListenerImpl mItemClickListener;
    /**
     * Bits: 0x1 model replaced, 0x2 full refresh. The value stays -1 until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout clearQueue;
    @NonNull
    public final ImageView dialogTitleImage;
    @NonNull
    public final TextView dialogTitleTitle;
    @NonNull
    public final TextView dialogTitleType;
    @NonNull
    public final TextView itemSongName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout savePlaylist;

    public DialogMusicplayEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing on the model is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clearQueue = (LinearLayout) bindings[4];
        this.clearQueue.setTag(null);
        this.dialogTitleImage = (ImageView) bindings[1];
        this.dialogTitleImage.setTag(null);
        this.dialogTitleTitle = (TextView) bindings[2];
        this.dialogTitleTitle.setTag(null);
        this.dialogTitleType = (TextView) bindings[3];
        this.dialogTitleType.setTag(null);
        this.itemSongName = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag served only to find this view during mapping, so it is cleared, as on the other
        // bound views.
        this.mboundView0.setTag(null);
        this.savePlaylist = (LinearLayout) bindings[5];
        this.savePlaylist.setTag(null);
        setRootTag(root);
        // The first pass binds whatever model is set, or clears the header and click handlers if
        // none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 37: {
                setModel((DialogMusicEditModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setModel(@Nullable DialogMusicEditModel Model) {
        this.mModel = Model;
        // Sets 0x1. executeBindings tests 0x3, so a model change and a full refresh take the same
        // path and rewrite every bound view.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public DialogMusicEditModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setModel that arrives during binding schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelImage = 0;
        String modelType = null;
        DialogMusicEditModel model = mModel;
        View.OnClickListener modelOnItemClickListener = null;
        String modelName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the locals keep their defaults: image 0, null texts and a null
                // listener. The null listener clears both click handlers.
                if (model != null) {
                    // read model.image
                    modelImage = model.image;
                    // read model::onItemClick
                    modelOnItemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl()) : mItemClickListener).setValue(model));
                    // read model.playType
                    modelType = model.playType;
                    // read model.name
                    modelName = model.name;
                }
        }
        // One listener serves both clearQueue and savePlaylist, so onItemClick receives the
        // clicked row as its argument. The image id is applied through
        // DialogVideoEditModel.setImage.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clearQueue.setOnClickListener(modelOnItemClickListener);
            DialogVideoEditModel.setImage(this.dialogTitleImage, modelImage);
            TextViewBindingAdapter.setText(this.dialogTitleTitle, modelName);
            TextViewBindingAdapter.setText(this.dialogTitleType, modelType);
            this.savePlaylist.setOnClickListener(modelOnItemClickListener);
        }
    }

    @NonNull
    public static DialogMusicplayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMusicplayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<DialogMusicplayEditBinding>inflate(inflater, R.layout.dialog_musicplay_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogMusicplayEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMusicplayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the root view (getRoot()) to a hierarchy
        // itself.
        return bind(inflater.inflate(R.layout.dialog_musicplay_edit, null, false), bindingComponent);
    }

    @NonNull
    public static DialogMusicplayEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMusicplayEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. Any other view is rejected with a
        // RuntimeException before mapping.
        if (!"layout/dialog_musicplay_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMusicplayEditBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DialogMusicEditModel value;

        public OnClickListenerImpl setValue(DialogMusicEditModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener, clearing the handlers.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onItemClick(view);
        }
    }
}
