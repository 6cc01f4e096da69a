/*
 * Binds the dialog_videoplay_edit layout to a DialogVideoEditModel. setModel stores the model,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later copies the model's image, name
 * and playType into the three header views and attaches one shared click listener to both the
 * clearQueue and savePlaylist rows. Dirty state lives in mDirtyFlags, guarded by the instance
 * lock: bit 0x1 marks a model change and bit 0x2 a full refresh. The static inflate and bind
 * methods are the entry points, and bind rejects any root whose tag is not this layout's.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.DialogVideoEditModel;

public class DialogVideoplayEditBinding extends ViewDataBinding {
/**
 * No sub-layouts are included, so mapBindings gets null here.
 */
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// item_song_name is found by id rather than by a binding tag, and takes slot 6 after the root (0)
// and the five tagged views (1 to 5).
sViewsWithIds.put(R.id.item_song_name, 6);
}
// views
@NonNull
public final android.widget.LinearLayout clearQueue;
@NonNull
public final android.widget.ImageView dialogTitleImage;
@NonNull
public final android.widget.TextView dialogTitleTitle;
@NonNull
public final android.widget.TextView dialogTitleType;
@NonNull
public final android.widget.TextView itemSongName;
@NonNull
private final android.widget.LinearLayout rootLayout;
@NonNull
public final android.widget.LinearLayout savePlaylist;
// variables
@Nullable
private DialogVideoEditModel mModel;
// listeners
private OnClickListenerImpl mModelOnClickListener;
/**
 * Starts with every bit set, so a binding is pending from the start; invalidateAll in the
 * constructor then narrows it to 0x2.
 */
private long mDirtyFlags = -1L;

public DialogVideoplayEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills an array of 7 slots; each cast below must match the view type in that slot, or a
    // ClassCastException is thrown.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.clearQueue = (android.widget.LinearLayout) bindings[4];
    // Clears the tag that located this view; itemSongName, found by id, keeps its own tag.
    this.clearQueue.setTag(null);
    this.dialogTitleImage = (android.widget.ImageView) bindings[1];
    this.dialogTitleImage.setTag(null);
    this.dialogTitleTitle = (android.widget.TextView) bindings[2];
    this.dialogTitleTitle.setTag(null);
    this.dialogTitleType = (android.widget.TextView) bindings[3];
    this.dialogTitleType.setTag(null);
    this.itemSongName = (android.widget.TextView) bindings[6];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.savePlaylist = (android.widget.LinearLayout) bindings[5];
    this.savePlaylist.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later.
    setRootTag(root);
    // Forces a first full bind even if no model is ever set.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask in
            // executeBindings.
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
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 37 is handled; any other id returns false so the caller knows it was not taken.
    if (37 == variableId) {
        setModel((DialogVideoEditModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setModel(@Nullable DialogVideoEditModel Model) {
    // The model is stored before the dirty bit is set, so the pass that follows reads the new
    // value; null is allowed.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
}
@Nullable
public DialogVideoEditModel getModel() {
    return mModel;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setModel that arrives mid-pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults apply when the model is null: image 0, null text, and a null listener, which
    // removes click handling from both rows.
    int imageInt = 0;
    android.view.View.OnClickListener modelOnClickListenerAndroidViewViewOnClickListener = null;
    java.lang.String ModelPlayType = null;
    com.jalvavo.music.viewmodels.library.DialogVideoEditModel Model = mModel;
    java.lang.String ModelName = null;

    // Either bit triggers a re-read; for example, the first pass has flags 0x2, and 0x2 & 0x3 =
    // 0x2.
    if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.image
                    imageInt = Model.image;
                    // read Model.playType
                    ModelPlayType = Model.playType;
                    // read Model.name
                    ModelName = Model.name;
                }


        if (Model != null) {
            // read Model::onItemClick
            if (mModelOnClickListener == null) {
                mModelOnClickListener = new OnClickListenerImpl();
            }
            // For a non-null model setValue returns the listener itself, so both rows share one
            // listener that forwards to this model.
            modelOnClickListenerAndroidViewViewOnClickListener = mModelOnClickListener.setValue(Model);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.clearQueue.setOnClickListener(modelOnClickListenerAndroidViewViewOnClickListener);
        // The raw int, which is 0 when there is no model, goes to the model's static setImage
        // adapter.
        DialogVideoEditModel.setImage(this.dialogTitleImage, imageInt);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitleTitle, ModelName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitleType, ModelPlayType);
        this.savePlaylist.setOnClickListener(modelOnClickListenerAndroidViewViewOnClickListener);
    }
}
@NonNull
public static DialogVideoplayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static DialogVideoplayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DialogVideoplayEditBinding)DataBindingUtil.<DialogVideoplayEditBinding>inflate(inflater, com.jalvavo.music.R.layout.dialog_videoplay_edit, root, attachToRoot, bindingComponent);
}
@NonNull
public static DialogVideoplayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static DialogVideoplayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalvavo.music.R.layout.dialog_videoplay_edit, null, false), bindingComponent);
}
@NonNull
public static DialogVideoplayEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static DialogVideoplayEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; a view from any other layout fails with a
    // RuntimeException that shows its tag.
    if (!"layout/dialog_videoplay_edit_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogVideoplayEditBinding(bindingComponent, view);
}
/**
 * Forwards each click, with the clicked view, to the held model's onItemClick.
 */
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private DialogVideoEditModel value;
    public OnClickListenerImpl setValue(DialogVideoEditModel value) {
        this.value = value;
        // Returning null for a null model lets the caller clear listeners instead of installing
        // one with no target.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onItemClick(arg0);
    }
}
}
