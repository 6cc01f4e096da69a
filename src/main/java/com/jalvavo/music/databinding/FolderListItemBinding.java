/*
 * Binds one folder_list_item row to a FolderBean and shows the folder name and song count.
 * setModel stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * getFolderName and getSongNumber and writes them into the two text views, passing null text when
 * there is no bean. Bit 0x2 is the full-refresh mark set by the constructor. The icon, more
 * button, info block and container are exposed as fields for the caller and get no bound values
 * here.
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
import com.jalvavo.music.viewmodels.library.libraryBean.FolderBean;

public class FolderListItemBinding extends ViewDataBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// These four views are found by id and take slots 3 to 6, after the root (0), folderName (1) and
// songsNumber (2).
sViewsWithIds.put(R.id.folder_item_container, 3);
sViewsWithIds.put(R.id.folder_icon, 4);
sViewsWithIds.put(R.id.folder_more, 5);
sViewsWithIds.put(R.id.folder_info, 6);
}
// views
@NonNull
public final android.widget.ImageView folderIcon;
@NonNull
public final android.widget.LinearLayout folderInfo;
@NonNull
public final android.widget.RelativeLayout folderItemContainer;
@NonNull
public final android.widget.ImageView folderMore;
@NonNull
public final android.widget.TextView folderName;
@NonNull
private final android.widget.RelativeLayout rootLayout;
@NonNull
public final android.widget.TextView songsNumber;
// variables
@Nullable
private FolderBean mModel;
private long mDirtyFlags = -1L;

public FolderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The slot count of 7 must cover the highest index used here, which is 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.folderIcon = (android.widget.ImageView) bindings[4];
    this.folderInfo = (android.widget.LinearLayout) bindings[6];
    this.folderItemContainer = (android.widget.RelativeLayout) bindings[3];
    this.folderMore = (android.widget.ImageView) bindings[5];
    this.folderName = (android.widget.TextView) bindings[1];
    // Only the tagged views have their tags cleared; the views found by id keep whatever tag the
    // layout gave them.
    this.folderName.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.songsNumber = (android.widget.TextView) bindings[2];
    this.songsNumber.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the text views are set, with null, even before a bean arrives.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-refresh bit, and it is included in the 0x3 mask that executeBindings
            // tests.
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
    // Only id 37 is accepted; a value of another type under that id fails the cast with a
    // ClassCastException.
    if (37 == variableId) {
        setModel((FolderBean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setModel(@Nullable FolderBean Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that property 37 changed, before the rebind runs.
    notifyPropertyChanged(37);
    super.requestRebind();
}
@Nullable
public FolderBean getModel() {
    return mModel;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so changes inside the bean do not show until setModel or invalidateAll
    // is called again.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock, so bits set during this pass survive for the next
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String ModelSongNumber = null;
    java.lang.String modelFolderName = null;
    com.jalvavo.music.viewmodels.library.libraryBean.FolderBean Model = mModel;

    // Example: a later setModel leaves flags at 0x1, and 0x1 & 0x3 passes, so the getters are read
    // again.
    if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.songNumber
                    ModelSongNumber = Model.getSongNumber();
                    // read Model.folderName
                    modelFolderName = Model.getFolderName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.folderName, modelFolderName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.songsNumber, ModelSongNumber);
    }
}
@NonNull
public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FolderListItemBinding)DataBindingUtil.<FolderListItemBinding>inflate(inflater, com.jalvavo.music.R.layout.folder_list_item, root, attachToRoot, bindingComponent);
}
@NonNull
public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalvavo.music.R.layout.folder_list_item, null, false), bindingComponent);
}
@NonNull
public static FolderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FolderListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root from any other layout is rejected here with a RuntimeException that shows its tag.
    if (!"layout/folder_list_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FolderListItemBinding(bindingComponent, view);
}
}
