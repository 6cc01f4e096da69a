/*
 * Binds one nullable string to the title TextView of a row built from item_search_type_layout.
 * setTypeString stores the string, sets a dirty bit and asks for a rebind, and executeBindings
 * later copies the stored string into the TextView. Every static inflate and bind path ends in the
 * constructor, which looks up the two views and marks everything dirty, so the first pass always
 * writes the text, even a null one.
 */
package com.jalvavo.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvavo.music.R;

public class ItemSearchTypeLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView searchTypeTitle;
    @Nullable
    private String mTypeString;
    /**
     * Bit 0x1 means typeString changed and bit 0x2 means refresh everything; it starts at -1 (all
     * bits set), and every read or write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemSearchTypeLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view count of 2 yields an array where slot 0 is the root RelativeLayout and slot 1 is
        // the title; no included layouts or id lookups are used.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchTypeTitle = (android.widget.TextView) bindings[1];
        this.searchTypeTitle.setTag(null);
        // Tags are cleared on the looked-up views, and setRootTag then attaches this binding to
        // the root.
        setRootTag(root);
        // Forces a first pass, so the title is written even if setTypeString is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1 bit, which is harmless because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction and after any setter, until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            // 61 is the same id setTypeString notifies with; a non-String value throws
            // ClassCastException, and any other id returns false.
            case 61 :
                setTypeString((String) variable);
                return true;
        }
        return false;
    }

    public void setTypeString(@Nullable String TypeString) {
        this.mTypeString = TypeString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Nullable
    public String getTypeString() {
        return mTypeString;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeStringJavaLangObjectNullJavaLangString = null;

        typeStringJavaLangObjectNullJavaLangString = mTypeString;

        // Mask 0x3 covers typeString or a full refresh; after construction flags are 0x2, so 0x2 &
        // 0x3 is nonzero and the text is set, while with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchTypeTitle, typeStringJavaLangObjectNullJavaLangString);
        }
    }
    @NonNull
    public static ItemSearchTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only if attachToRoot is true,
        // and returns the binding.
        return android.databinding.DataBindingUtil.<ItemSearchTypeLayoutBinding>inflate(inflater, R.layout.item_search_type_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_search_type_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSearchTypeLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchTypeLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other view, including one
        // from a different layout, throws with its tag in the message.
        if (!"layout/item_search_type_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchTypeLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): typeString
        flag 1 (0x2L): null
        flag mapping end*/
}
