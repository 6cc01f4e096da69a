/*
 * Drives the four rows of the play options sheet (add to playlist, sleep timer, power-save mode
 * and share) from a PlayDialogMode model. setModel stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then copies the model's three visibility ints onto their
 * rows, while bit 0x2, set only by invalidateAll, attaches one OnClickListener per row. Each
 * listener carries a source id from 1 to 4 and calls back into _internalCallbackOnClick, which
 * reads the model current at click time and hands it the clicked view. Swapping the model
 * therefore never requires rewiring the listeners.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of the now-playing options sheet: each row shows as the PlayDialogMode says and
 * forwards its click to the model. The share row is shown or hidden by the caller.
 */
public class DialogPlayEditBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all five views are found through their binding tags: the root at slot
     * 0 and the rows at slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout addPlaylistLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout powerSaveModeLayout;
    @NonNull
    public final android.widget.LinearLayout sharePlaylistLayout;
    @NonNull
    public final android.widget.LinearLayout sleepTimerLayout;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.library.PlayDialogMode mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * All bits are set at first; invalidateAll then replaces the value with 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public DialogPlayEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addPlaylistLayout = (android.widget.LinearLayout) bindings[1];
        this.addPlaylistLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.powerSaveModeLayout = (android.widget.LinearLayout) bindings[3];
        this.powerSaveModeLayout.setTag(null);
        this.sharePlaylistLayout = (android.widget.LinearLayout) bindings[4];
        this.sharePlaylistLayout.setTag(null);
        this.sleepTimerLayout = (android.widget.LinearLayout) bindings[2];
        this.sleepTimerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 alone, which makes the listener wiring due. executeBindings also tests 0x3,
            // so this one bit refreshes the visibilities too, even before any model is set.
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
        // BR.model is the only variable this layout accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.library.PlayDialogMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.viewmodels.library.PlayDialogMode Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 requests only the visibility pass. Listeners that are already attached stay
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that model changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings. Several setModel calls made before it runs are applied
        // together in one pass that reads the last model.
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.library.PlayDialogMode getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once into a local so the whole pass uses one model, even if setModel runs in the
        // meantime.
        com.jalvavo.music.viewmodels.library.PlayDialogMode model = mModel;
        // The defaults of 0 equal View.VISIBLE, so with a null model all three rows are shown.
        int modelAddToPlayVisiable = 0;
        int modelSleepTimerVisiable = 0;
        int modelPowerModeVisiable = 0;
        // Example: after setModel alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the
        // visibilities update, while the 0x2 block is skipped. After invalidateAll the flags are
        // 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // These ints go straight to setVisibility, so they must hold View.VISIBLE,
                // INVISIBLE or GONE.
                modelAddToPlayVisiable = model.addToPlayVisiable;
                modelSleepTimerVisiable = model.sleepTimerVisiable;
                modelPowerModeVisiable = model.powerModeVisiable;
            }
            this.addPlaylistLayout.setVisibility(modelAddToPlayVisiable);
            this.sleepTimerLayout.setVisibility(modelSleepTimerVisiable);
            this.powerSaveModeLayout.setVisibility(modelPowerModeVisiable);
        }
        // The share row gets a listener here but has no visibility binding in the block above.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addPlaylistLayout.setOnClickListener(mCallback1);
            this.sleepTimerLayout.setOnClickListener(mCallback2);
            this.powerSaveModeLayout.setOnClickListener(mCallback3);
            this.sharePlaylistLayout.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every source id does the same thing, so the only thing that tells the rows apart is the
        // clicked view passed to onItemClick.
        switch(sourceId) {
            case 1: {
                // Read at click time, so a model set after the listeners were attached still
                // receives the click. With no model the click is dropped.
                com.jalvavo.music.viewmodels.library.PlayDialogMode model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.jalvavo.music.viewmodels.library.PlayDialogMode model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.jalvavo.music.viewmodels.library.PlayDialogMode model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.jalvavo.music.viewmodels.library.PlayDialogMode model = mModel;
                if (model != null) {
                    model.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogPlayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns an instance of
        // this class for it.
        return DataBindingUtil.<DialogPlayEditBinding>inflate(inflater, R.layout.dialog_play_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPlayEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_play_edit, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPlayEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlayEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag and names the tag it found in the
        // exception.
        if (!"layout/dialog_play_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPlayEditBinding(bindingComponent, view);
    }
}
