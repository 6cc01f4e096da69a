/*
 * Holds the views of the dialog_test_edit layout: an EditText for the version value and the cancel
 * and ok texts, all found by resource id through sViewsWithIds. The layout binds no variables, so
 * setVariable always returns false and executeBindings only clears the dirty flag. Callers read
 * the EditText and hook up the two buttons themselves. The static inflate overloads and bind
 * produce instances, and bind refuses any root that lacks this layout's tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.R;

/**
 * Binding of the test dialog that edits the version code sent with user requests.
 */
public class DialogTestEditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 follow the root at 0, so the mapBindings count is 4. These slot numbers,
        // not the field order, decide which array entry each field reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_version_edit, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.EditText edVersionEdit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView ok;
    /**
     * All bits are set until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogTestEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.TextView) bindings[2];
        this.edVersionEdit = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is tagged for binding. The three children are matched by id and their tags
        // are left alone.
        this.mboundView0.setTag(null);
        this.ok = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag. It only keeps hasPendingBindings true until the scheduled
            // pass clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, because the layout declares no variables to set.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock so that hasPendingBindings turns false. No view is
        // updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static DialogTestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogTestEditBinding>inflate(inflater, R.layout.dialog_test_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTestEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply. bind then checks the
        // layout tag.
        return bind(inflater.inflate(R.layout.dialog_test_edit, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTestEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view lacks this layout's tag.
        if (!"layout/dialog_test_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTestEditBinding(bindingComponent, view);
    }
}
