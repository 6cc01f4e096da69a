/*
 * Binds the timer screen layout to a TimerModel. It keeps the screen switch's checked state in
 * step with the model's mScreenBool and forwards clicks on the inner RelativeLayout to the model's
 * onTimerscreenClick. Setters and the observable callback only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock, and applies only the
 * view updates they select. Instances come from the static inflate or bind methods, which check
 * the root view's tag before the constructor runs.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.TimerModel;
import com.jalvavo.music.views.LinearRecyclerView;

public class ActivityTimerBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up by id get array slots 3 to 5. Slots 0 to 2 go to the views
        // with binding expressions, so these numbers must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.timer_recycler, 4);
        sViewsWithIds.put(R.id.title_shadow, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final LinearRecyclerView timerRecycler;
    @NonNull
    public final SwitchCompat timerScreenSwitch;
    @NonNull
    public final ImageView titleShadow;
    @NonNull
    public final Toolbar toolBar;
    // variables
    @Nullable
    private TimerModel mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one observable field is watched: the mScreenBool that
        // executeBindings registers at local slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timerRecycler = (LinearRecyclerView) bindings[4];
        this.timerScreenSwitch = (SwitchCompat) bindings[2];
        this.timerScreenSwitch.setTag(null);
        this.titleShadow = (ImageView) bindings[5];
        this.toolBar = (Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Runs a full refresh on the first pass, which is the only pass that attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. The single 0x4 bit drives a full refresh, because
                // executeBindings tests the 0x7 mask for the switch and 0x4 for the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, so the caller knows nothing was set.
        if (37 == variableId) {
            setModel((TimerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads mScreenBool from the new
            // model and re-registers its listener. It leaves the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public TimerModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMScreenBool((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMScreenBool(ObservableBoolean ModelMScreenBool, int fieldId) {
        // Only a whole-object change (BR._all) marks the switch dirty. Returning true tells the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean modelMScreenBoolGet = false;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimerModel model = mModel;
        ObservableBoolean modelMScreenBool = null;

        // Example: after setModel alone, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so
        // mScreenBool is fetched. With a null model, modelMScreenBoolGet stays false and the
        // switch is unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.mScreenBool
                modelMScreenBool = model.mScreenBool;
            }
            // Registering null drops the listener on any earlier model's mScreenBool. Registering
            // a new one routes its later changes to onChangeModelMScreenBool.
            updateRegistration(0, modelMScreenBool);

            if (modelMScreenBool != null) {
                // read model.mScreenBool.get()
                modelMScreenBoolGet = modelMScreenBool.get();
            }
        }
        // The listener object is final, so it is only attached on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.timerScreenSwitch, modelMScreenBoolGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;

        TimerModel model = mModel;

        // The model is read at click time, so clicks reach a newly set model without a rebind, and
        // a click with no model does nothing. sourceId is unchecked because only callback id 1
        // exists.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onTimerscreenClick();
        }
    }
    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return (ActivityTimerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_timer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return bind(inflater.inflate(R.layout.activity_timer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTimerBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTimerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent){
        // A root view whose tag is not this layout's root tag, including a null tag, makes binding
        // throw a RuntimeException.
        if (!"layout/activity_timer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTimerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.mScreenBool
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
