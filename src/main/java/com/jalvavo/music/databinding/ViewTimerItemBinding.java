/*
 * Connects one timer row layout to a Timer model, keeping the row's label, countdown text and
 * check-mark visibility in step with the model's timeName, countdown and isCurrentTime. Setting a
 * model, or a change reported by either observable field, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. The static inflate and bind methods build an instance from the
 * view_timer_item layout or from a view already tagged with it.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.Timer;

public class ViewTimerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView checking;
    @NonNull
    public final TextView countdown;
    @NonNull
    public final RelativeLayout viewTimerItem;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private Timer mModel;
    @Nullable
    private View mView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16. Bit
     * meanings: 1 isCurrentTime changed, 2 countdown changed, 8 model replaced, 16 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the row container is found by id, at index 4; indices 0 to 3 are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_timer_item, 4);
    }

    public ViewTimerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots: slot 0 for isCurrentTime and slot 1
        // for countdown, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Five slots: 0 root, 1 label, 2 check mark, 3 countdown, 4 the id-mapped container.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checking = (ImageView) bindings[2];
        // Views found by tag have the tag cleared once mapped; viewTimerItem, found by id, is left
        // as is.
        this.checking.setTag(null);
        this.countdown = (TextView) bindings[3];
        this.countdown.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.viewTimerItem = (RelativeLayout) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 alone matches every mask in executeBindings and
            // so covers any partial bits already pending.
            this.mDirtyFlags = 16;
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
            setModel((Timer) variable);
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

    public void setModel(@Nullable Timer Model) {
        this.mModel = Model;
        synchronized (this) {
            // The new model's observables are not registered here; executeBindings re-registers
            // them when it sees bit 8.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public Timer getModel() {
        return this.mModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration, so 0 is isCurrentTime and 1 is
     * countdown.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIsCurrentTime((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelCountdown((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelIsCurrentTime(ObservableBoolean ModelIsCurrentTime, int fieldId) {
        // Only fieldId 0 marks the row dirty; returning true lets the base class schedule the
        // rebind, while false leaves the views untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelCountdown(ObservableField<String> ModelCountdown, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Example: a countdown change sets only bit 2, so only mask 26 matches and just the countdown
     * text is rewritten; a setModel sets bit 8, which matches masks 25, 24 and 26, so all three
     * views refresh.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String modelCountdownGet = null;
        boolean modelIsCurrentTimeGet = false;
        String modelTimeName = null;
        int ModelIsCurrentTimeViewVISIBLEViewGONE = 0;
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Timer Model = this.mModel;
        ObservableBoolean ModelIsCurrentTime = null;
        ObservableField<String> ModelCountdown = null;
        // 27 is 1 | 2 | 8 | 16, so any pending bit enters the read block.
        if ((27 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (Model != null) {
                    ModelIsCurrentTime = Model.isCurrentTime;
                }
                // Re-registering slot 0 with the current model's field, or null, moves the
                // listener off a previous Timer, so its later changes no longer dirty this row.
                updateRegistration(0, ModelIsCurrentTime);
                if (ModelIsCurrentTime != null) {
                    modelIsCurrentTimeGet = ModelIsCurrentTime.get();
                }
                if ((25 & dirtyFlags) != 0) {
                    if (modelIsCurrentTimeGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; a null model or null field leaves the
                // flag false, so the check mark is hidden.
                if (modelIsCurrentTimeGet) {
                    ModelIsCurrentTimeViewVISIBLEViewGONE = 0;
                } else {
                    ModelIsCurrentTimeViewVISIBLEViewGONE = 8;
                }
            }
            // timeName is a plain field, not observable, so it is only re-read on model
            // replacement or full refresh (mask 24 is 8 | 16).
            if ((24 & dirtyFlags) != 0 && Model != null) {
                modelTimeName = Model.timeName;
            }
            if ((26 & dirtyFlags) != 0) {
                if (Model != null) {
                    ModelCountdown = Model.countdown;
                }
                updateRegistration(1, ModelCountdown);
                if (ModelCountdown != null) {
                    modelCountdownGet = ModelCountdown.get();
                }
            }
        }
        if ((25 & dirtyFlags) != 0) {
            this.checking.setVisibility(ModelIsCurrentTimeViewVISIBLEViewGONE);
        }
        if ((26 & dirtyFlags) != 0) {
            // A null model or null countdown field passes null, clearing the text.
            TextViewBindingAdapter.setText(this.countdown, modelCountdownGet);
        }
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTimeName);
        }
    }

    @NonNull
    public static ViewTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewTimerItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_timer_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.view_timer_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewTimerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTimerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout; a view from any other layout is rejected rather than cast
        // blindly.
        if ("layout/view_timer_item_0".equals(view.getTag())) {
            return new ViewTimerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
