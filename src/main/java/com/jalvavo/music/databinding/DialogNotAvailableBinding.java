/*
 * Holds the views of the dialog_not_available layout, a LinearLayout root with a message text and
 * cancel and remove buttons, so callers can set text and click handlers directly. The three
 * children are found by resource id through sViewsWithIds rather than through binding expressions.
 * Because the layout has no variables, setVariable always reports false and executeBindings only
 * clears the dirty bit. Instances come from the inflate overloads or from bind, which first checks
 * the root's layout tag.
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
 * Binding of the song-not-available dialog: its message and the cancel and remove buttons.
 */
public class DialogNotAvailableBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the array that mapBindings returns. Slot 0 is the
        // root, so the ids take slots 1 to 3 and the count passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_remove, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnRemove;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * -1L sets all 64 bits, so hasPendingBindings is true until the first executeBindings. The
     * constructor's invalidateAll narrows it to 0x1 right away.
     */
    private long mDirtyFlags = -1L;

    public DialogNotAvailableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot numbers from the id map decide which array entry each field reads: tvContent is
        // 1, btnCancel 2 and btnRemove 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[2];
        this.btnRemove = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag that needs clearing here. The three children were
        // located by id and their tags are not touched.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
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
        // Always returns false, because the layout declares no variables for any id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notification triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock. There are no bound expressions to apply
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static DialogNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns an instance of
        // this class for it.
        return DataBindingUtil.<DialogNotAvailableBinding>inflate(inflater, R.layout.dialog_not_available, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The freshly inflated root carries the layout tag that bind expects.
        return bind(inflater.inflate(R.layout.dialog_not_available, null, false), bindingComponent);
    }

    @NonNull
    public static DialogNotAvailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNotAvailableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag. The exception message includes the tag it
        // found, which is null for an untagged view.
        if (!"layout/dialog_not_available_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNotAvailableBinding(bindingComponent, view);
    }
}
