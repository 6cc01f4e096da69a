/*
 * Wraps the player panel: it exposes the queue list, the progress badge and its animation as
 * public fields and holds one optional model variable. The constructor maps the root and three
 * id-marked views into a four-slot array, then schedules a first pass. setModel, or setVariable
 * with the model id, stores the model for getModel, flags it dirty, notifies listeners of the
 * binding and requests a rebind. executeBindings then clears the flags and reads the stored model.
 * Bit 0x1 marks a model change and bit 0x2 a full invalidation, both kept in one word under the
 * instance lock.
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
 * Binding of the player panel: the play queue list with the player on top, and the listening
 * progress badge with its animation.
 */
public class LayoutPlayerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: queue list 1, badge 2, animation 3; the constructor reads the same
        // indexes.
        sViewsWithIds.put(R.id.playlist, 1);
        sViewsWithIds.put(R.id.percent_indicate_view, 2);
        sViewsWithIds.put(R.id.percent_lottie_animation, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.jalvavo.music.views.PercentIndicateView percentIndicateView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView percentLottieAnimation;
    @NonNull
    public final com.jalvavo.music.views.LinearRecyclerView playlist;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.PlayerLayoutModel mModel;
    /**
     * -1L leaves every bit set, so the panel is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public LayoutPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentIndicateView = (com.jalvavo.music.views.PercentIndicateView) bindings[2];
        this.percentLottieAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.playlist = (com.jalvavo.music.views.LinearRecyclerView) bindings[1];
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the whole-layout bit; 0x1 belongs to the model.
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
        // Only the model id is accepted; any other id returns false and leaves mModel as it is. A
        // value of another type throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.PlayerLayoutModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.viewmodels.PlayerLayoutModel Model) {
        // The model is stored before the flag is set, so a pass triggered by this call sees the
        // new model; null is accepted.
        this.mModel = Model;
        synchronized(this) {
            // ORs rather than assigns so that a pending 0x2 from invalidateAll survives; for
            // example, 0x2 followed by setModel gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that BR.model changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.PlayerLayoutModel getModel() {
        return mModel;
    }

    /**
     * No observable fields are registered, so field changes never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are zeroed under the lock, a setModel that arrives after this
            // point sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so the value is the latest stored model and may be
        // newer than the flags just taken.
        com.jalvavo.music.viewmodels.PlayerLayoutModel model = mModel;

    }

    @NonNull
    public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutPlayerBinding>inflate(inflater, R.layout.layout_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_player, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including the null left by an earlier bind of this view, throws
        // RuntimeException with that tag.
        if (!"layout/layout_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPlayerBinding(bindingComponent, view);
    }
}
