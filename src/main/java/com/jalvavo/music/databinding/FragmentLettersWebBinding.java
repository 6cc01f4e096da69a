/*
 * Binds a letter's web layout: a FrameLayout root and a custom WebView found by id, plus one
 * nullable LettersWebFragmentModel variable. The model can be set through setModel or through
 * setVariable with BR.model. Setting it raises dirty bit 0x1, notifies property listeners and
 * schedules a rebind. invalidateAll uses bit 0x2, and executeBindings takes a locked snapshot of
 * the flags before reading the model.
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
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of a letter shown as a web page.
 */
public class FragmentLettersWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // web_view gets slot 1, and slot 0 stays the root, so mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.jalvavo.music.views.WebView webView;
    // variables
    @Nullable
    private com.jalvavo.music.module.letter.model.LettersWebFragmentModel mModel;
    /**
     * Bit 0x1 marks the model as changed and 0x2 marks a full rebind. -1L sets every bit until the
     * constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentLettersWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast expects the layout to declare the app's own WebView class for web_view, not the
        // platform one.
        this.webView = (com.jalvavo.music.views.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending model bit is replaced by 0x2, which stands for
            // rebinding everything, the model included.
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
        // Returns false for any id other than BR.model so callers can tell the variable was not
        // accepted. A non-null value of another type fails the cast with a ClassCastException.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.module.letter.model.LettersWebFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference before raising bit 0x1, so any pass that observes the bit also sees
     * this model. null is accepted and stored as is.
     */
    public void setModel(@Nullable com.jalvavo.music.module.letter.model.LettersWebFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so registered callbacks hear that model changed.
        // requestRebind then queues executeBindings instead of running it synchronously.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.module.letter.model.LettersWebFragmentModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock before mModel is read, so a setModel arriving after
            // this point leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.module.letter.model.LettersWebFragmentModel model = mModel;

    }

    @NonNull
    public static FragmentLettersWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this binding class for fragment_letters_web and honours root
        // and attachToRoot as LayoutInflater does.
        return DataBindingUtil.<FragmentLettersWebBinding>inflate(inflater, R.layout.fragment_letters_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLettersWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout params are not inflated against a container,
        // and bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_letters_web, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLettersWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker tag must match exactly; a view from another layout or with no tag throws.
        if (!"layout/fragment_letters_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLettersWebBinding(bindingComponent, view);
    }
}
