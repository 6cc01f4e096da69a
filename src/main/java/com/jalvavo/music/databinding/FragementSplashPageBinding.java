/*
 * Holds references to the six views of the fragement_splash_page layout (image, title, mes, two
 * index images and submit) and binds no data to them. executeBindings only clears the dirty flag,
 * and setVariable accepts any id without storing anything. Callers inflate or bind the layout
 * through the static methods and then set up the views directly through the public fields.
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

public class FragementSplashPageBinding extends ViewDataBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new android.util.SparseIntArray();
// All six views are found by id and take slots 1 to 6; slot 0 is the root.
sViewsWithIds.put(R.id.image, 1);
sViewsWithIds.put(R.id.title, 2);
sViewsWithIds.put(R.id.mes, 3);
sViewsWithIds.put(R.id.index_1, 4);
sViewsWithIds.put(R.id.index_2, 5);
sViewsWithIds.put(R.id.submit, 6);
}
// views
@NonNull
public final android.widget.ImageView image;
@NonNull
public final android.widget.ImageView index1;
@NonNull
public final android.widget.ImageView index2;
@NonNull
private final android.widget.RelativeLayout rootLayout;
@NonNull
public final android.widget.TextView mes;
@NonNull
public final android.widget.TextView submit;
@NonNull
public final android.widget.TextView title;
/**
 * Starts fully set, so a pass is pending until executeBindings first runs.
 */
private long mDirtyFlags = -1L;

public FragementSplashPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six views listed by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.image = (android.widget.ImageView) bindings[1];
    this.index1 = (android.widget.ImageView) bindings[4];
    this.index2 = (android.widget.ImageView) bindings[5];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Only the root's tag is cleared; the six views found by id keep theirs.
    this.rootLayout.setTag(null);
    this.mes = (android.widget.TextView) bindings[3];
    this.submit = (android.widget.TextView) bindings[6];
    this.title = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // A single bit is enough because there are no variables to track.
            mDirtyFlags = 0x1L;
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
    // Returns true for every id and ignores the value, so a caller is never told that an id is
    // unknown.
    boolean variableSet = true;
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Only consumes the flags, so hasPendingBindings turns false; no view is written.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}
@NonNull
public static FragementSplashPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragementSplashPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragementSplashPageBinding)DataBindingUtil.<FragementSplashPageBinding>inflate(inflater, com.jalvavo.music.R.layout.fragement_splash_page, root, attachToRoot, bindingComponent);
}
@NonNull
public static FragementSplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragementSplashPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalvavo.music.R.layout.fragement_splash_page, null, false), bindingComponent);
}
@NonNull
public static FragementSplashPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragementSplashPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root from any other layout fails here with a RuntimeException that shows its tag.
    if (!"layout/fragement_splash_page_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragementSplashPageBinding(bindingComponent, view);
}
}
