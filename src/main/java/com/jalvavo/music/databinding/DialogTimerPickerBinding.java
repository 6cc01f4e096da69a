/*
 * Binds the timer picker dialog layout to a TimerPickerModel and sends taps on its cancel and
 * confirm views to that model. The constructor maps the views, creates two click callbacks with
 * source ids 1 and 2, and calls invalidateAll. invalidateAll schedules a first pass in which
 * executeBindings attaches the callbacks. Each tap lands in _internalCallbackOnClick, which reads
 * mModel at that moment, so a model set after binding is used without another pass. The static
 * factories either go through DataBindingUtil or check the root's tag before constructing.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.TimerPickerModel;
import com.jalvavo.music.views.PickValueView;

public class DialogTimerPickerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have ids the slots 3 to 5 of the bindings array; slots 0 to 2 hold the
     * root, cancel and confirm views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_content, 4);
        sViewsWithIds.put(R.id.pickValueView, 5);
    }
    // views
    @NonNull
    public final TextView dialogCancle;
    @NonNull
    public final TextView dialogConfirm;
    @NonNull
    public final RelativeLayout dialogContent;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    public final PickValueView pickValueView;
    // variables
    @Nullable
    private TimerPickerModel mModel;
    @Nullable
    private View mView;

    // runtime
    @Nullable
    private final android.view.View.OnClickListener callback102;
    @Nullable
    private final android.view.View.OnClickListener callback103;
    // status bits
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 observed fields to super, which matches onFieldChange always returning false.
     */
    public DialogTimerPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 slots run from index 0 (the root layout) to 5 (pickValueView).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dialogCancle = (TextView) bindings[1];
        this.dialogCancle.setTag(null);
        this.dialogConfirm = (TextView) bindings[2];
        this.dialogConfirm.setTag(null);
        this.dialogContent = (RelativeLayout) bindings[4];
        this.dialogTitle = (TextView) bindings[3];
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.pickValueView = (PickValueView) bindings[5];
        setRootTag(root);
        // listeners
        callback102 = new OnClickListener(this, 1);
        callback103 = new OnClickListener(this, 2);
        // The pass this schedules reads callback102 and callback103, so both must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 means rebind everything, and it also replaces
                // the -1L start value that sets every bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the model bit 0x2 that executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 68 sets the view and id 37 sets the model; for any other id the method returns false.
        if (68 == variableId) {
            setView((View) variable);
        }
        else if (37 == variableId) {
            setModel((TimerPickerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mView.
     */
    public void setView(@Nullable View view) {
        this.mView = view;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    public void setModel(@Nullable TimerPickerModel model) {
        this.mModel = model;
        // Sets bit 0x2, but executeBindings acts only on 0x4, so no view changes; taps still reach
        // the new model because the callbacks read mModel when they fire.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public TimerPickerModel getModel() {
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
            // Reading and clearing under one lock means a bit set during this pass, by setModel
            // for example, waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimerPickerModel model = mModel;

        // The callbacks do not depend on the model, so they are attached only on a full
        // invalidation and never reattached.
        if ((dirtyFlags & 0x4L) != 0) {
                this.dialogCancle.setOnClickListener(callback102);
                this.dialogConfirm.setOnClickListener(callback103);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                TimerPickerModel model = mModel;



                // With a null model the tap is ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                model.onCancelClick();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                TimerPickerModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                model.onConfirmClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogTimerPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTimerPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogTimerPickerBinding>inflate(inflater, R.layout.dialog_timer_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTimerPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.dialog_timer_picker, null, false), bindingComponent);
    }
    @NonNull
    public static DialogTimerPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTimerPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/dialog_timer_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTimerPickerBinding(bindingComponent, view);
    }
}
