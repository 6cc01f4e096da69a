/*
 * Binds the fragment_album_list layout to an AlbumListModel. setAlbumList stores the model, sets
 * dirty bit 0x2 and requests a rebind. executeBindings then passes the model's mAdapter to the
 * albumList grid through GenreListModel.setAdapter. The viewA variable is stored and returned, but
 * no binding here reads it. Bit 0x4 is the full-refresh mark set by the constructor, and the mask
 * 0x6 covers it and the album-list bit. The placeholder views nullContent, imgNull and txtNull are
 * exposed as fields and are not bound.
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
import com.jalvavo.music.viewmodels.AlbumListModel;

public class FragmentAlbumListBinding extends ViewDataBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// The three placeholder views are found by id in slots 2 to 4; albumList is in slot 1, found by
// its binding tag.
sViewsWithIds.put(R.id.null_content, 2);
sViewsWithIds.put(R.id.img_null, 3);
sViewsWithIds.put(R.id.txt_null, 4);
}
// views
@NonNull
public final com.jalvavo.music.views.GridRecycleView albumList;
@NonNull
public final android.widget.ImageView imgNull;
@NonNull
private final android.widget.RelativeLayout rootLayout;
@NonNull
public final android.widget.RelativeLayout nullContent;
@NonNull
public final android.widget.TextView txtNull;
// variables
@Nullable
private View mViewA;
@Nullable
private AlbumListModel mAlbumList;
private long mDirtyFlags = -1L;

public FragmentAlbumListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root, the grid and the three placeholder views.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.albumList = (com.jalvavo.music.views.GridRecycleView) bindings[1];
    // Only the grid and the root had binding tags to clear.
    this.albumList.setTag(null);
    this.imgNull = (android.widget.ImageView) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nullContent = (android.widget.RelativeLayout) bindings[2];
    this.txtNull = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x4 passes the 0x6 mask, so the first pass sets the adapter, with null if no model
            // has been given yet.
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
    // Id 3 maps to viewA and id 9 to albumList; any other id returns false, and a value of the
    // wrong type fails its cast.
    if (3 == variableId) {
        setViewA((View) variable);
    }
    else if (9 == variableId) {
        setAlbumList((AlbumListModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setViewA(@Nullable View ViewA) {
    // Sets no dirty bit and requests no rebind, since no binding depends on this value.
    this.mViewA = ViewA;
}
@Nullable
public View getViewA() {
    return mViewA;
}
public void setAlbumList(@Nullable AlbumListModel AlbumList) {
    // Stored before the dirty bit is set, so the scheduled pass reads this model; null is allowed.
    this.mAlbumList = AlbumList;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Listeners on this binding hear that property 9 changed.
    notifyPropertyChanged(9);
    super.requestRebind();
}
@Nullable
public AlbumListModel getAlbumList() {
    return mAlbumList;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock, so a setAlbumList made mid-pass leaves its bit for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.jalvavo.music.fragments.AlbumListAdapter albumListMAdapter = null;
    com.jalvavo.music.viewmodels.AlbumListModel albumList = mAlbumList;

    // Example: after setAlbumList the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter is
    // re-read; bit 0x1 is never set by this class.
    if ((dirtyFlags & 0x6L) != 0) {



                // mAdapter is read as a field, so an adapter the model swaps in later is only seen
                // after another setAlbumList or invalidateAll.
                if (albumList != null) {
                    // read albumList.mAdapter
                    albumListMAdapter = albumList.mAdapter;
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The static setAdapter on GenreListModel is what applies the adapter to this grid; with
        // no model it gets null.
        com.jalvavo.music.viewmodels.GenreListModel.setAdapter(this.albumList, albumListMAdapter);
    }
}
@NonNull
public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAlbumListBinding)DataBindingUtil.<FragmentAlbumListBinding>inflate(inflater, com.jalvavo.music.R.layout.fragment_album_list, root, attachToRoot, bindingComponent);
}
@NonNull
public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalvavo.music.R.layout.fragment_album_list, null, false), bindingComponent);
}
@NonNull
public static FragmentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root from any other layout is rejected here with a RuntimeException that shows its tag.
    if (!"layout/fragment_album_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAlbumListBinding(bindingComponent, view);
}
}
