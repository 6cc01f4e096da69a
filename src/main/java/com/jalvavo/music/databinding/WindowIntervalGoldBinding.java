/*
 * Wires the floating interval-gold window layout so a tap anywhere on its root frame reaches an
 * IntervalGoldModel. The binding itself is the click-callback listener: mCallback8 forwards each
 * click to _internalCallbackOnClick, which looks up the current model at tap time and calls
 * onFloatingGoldWindowClick on it. executeBindings attaches that callback to the root only on a
 * full refresh, and the chronometer view and time text are exposed for callers to update directly.
 * Instances come from inflating window_interval_gold or binding a view tagged for it.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.window.gold.IntervalGoldModel;
import com.jalvavo.music.views.ChronometerView;

public class WindowIntervalGoldBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ChronometerView chronView;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private IntervalGoldModel mModel;
    @Nullable
    private View mView;
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvChronometerTime;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id at indices 1 and 2; index 0, the root frame, is found by
        // its binding tag.
        sViewsWithIds.put(R.id.chron_view, 1);
        sViewsWithIds.put(R.id.tv_chronometer_time, 2);
    }

    public WindowIntervalGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means no observable slots, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chronView = (ChronometerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChronometerTime = (TextView) bindings[2];
        setRootTag(root);
        // Source id 1 is what reaches _internalCallbackOnClick as sourceId; the callback is
        // created before invalidateAll so the field is set when the first pass attaches it.
        this.mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit and the only one executeBindings acts on; bit 2 comes
            // from setModel.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 68 routes to setView and 37 to setModel; any other id returns false so the caller learns
     * this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((IntervalGoldModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setModel(@Nullable IntervalGoldModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 2 does not re-attach the click listener, and none is needed because the callback
            // reads mModel when the tap happens.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public IntervalGoldModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IntervalGoldModel Model = this.mModel;
        // Only a full refresh attaches the listener; a pass triggered by setModel alone clears the
        // bits without touching any view.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        IntervalGoldModel model = this.mModel;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            model.onFloatingGoldWindowClick();
        }
    }

    @NonNull
    public static WindowIntervalGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowIntervalGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WindowIntervalGoldBinding) DataBindingUtil.inflate(inflater, R.layout.window_interval_gold, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WindowIntervalGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowIntervalGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.window_interval_gold, null, false), bindingComponent);
    }

    @NonNull
    public static WindowIntervalGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowIntervalGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout throws, naming the tag it found.
        if ("layout/window_interval_gold_0".equals(view.getTag())) {
            return new WindowIntervalGoldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
