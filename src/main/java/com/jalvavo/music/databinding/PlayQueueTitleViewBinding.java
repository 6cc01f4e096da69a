/*
 * Holds the root RelativeLayout and the listMore icon of the play queue's title row, and carries a
 * DbMusic model that no view displays. The constructor maps two views, invalidates and requests a
 * rebind. setModel stores the model, sets bit 0x1 and requests another rebind. executeBindings
 * just takes and clears the flags, so listMore is exposed only for the caller to wire.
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
 * Binding of the "up next" title row of the play queue, with its options icon.
 */
public class PlayQueueTitleViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places listMore at slot 1 of the bindings array; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_more, 1);
    }
    // views
    @NonNull
    public final android.widget.ImageView listMore;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private music.commonlibrary.datasource.bean.DbMusic mModel;
    /**
     * 0x1 flags a new model and 0x2 a full invalidation; the -1L start is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public PlayQueueTitleViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, 0 for the root and 1 for listMore, so the casts below must match those layout
        // types.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listMore = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind would reject this view if it were
        // passed in again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, dropping any pending 0x1.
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
        // Only the model id is handled, and other ids return false. A value that is not a DbMusic
        // throws on the cast.
        if (BR.model == variableId) {
            setModel((music.commonlibrary.datasource.bean.DbMusic) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable music.commonlibrary.datasource.bean.DbMusic Model) {
        // Null is accepted; the field is set without the lock, and only the flag change is
        // guarded.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that model changed before the rebind request.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public music.commonlibrary.datasource.bean.DbMusic getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with 0 observed fields, so no field change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // For example, flags 0x2 after construction, or 0x3 after setModel as well, become 0
            // here. That ends the pending state without writing to any view.
            mDirtyFlags = 0;
        }
        music.commonlibrary.datasource.bean.DbMusic model = mModel;

    }

    @NonNull
    public static PlayQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and creates this binding.
        return DataBindingUtil.<PlayQueueTitleViewBinding>inflate(inflater, R.layout.play_queue_title_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlayQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's XML layout parameters are not applied at inflation.
        return bind(inflater.inflate(R.layout.play_queue_title_view, null, false), bindingComponent);
    }

    @NonNull
    public static PlayQueueTitleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayQueueTitleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this exact tag, including null, throws with the found tag in the
        // message.
        if (!"layout/play_queue_title_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayQueueTitleViewBinding(bindingComponent, view);
    }
}
