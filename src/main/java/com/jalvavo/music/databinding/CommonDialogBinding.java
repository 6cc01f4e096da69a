/*
 * Drives a two-button dialog view from a CommonDialogModel: four text views show the model's
 * title, message, cancel and confirm labels, and the title can be hidden by a boolean. setModel
 * marks the binding dirty, and executeBindings then reads each observable field of the model and
 * registers a listener on it. Later changes to those fields come back through onFieldChange, which
 * sets a per-field dirty bit so that only the affected view is refreshed on the next rebind. Taps
 * on the cancel and confirm texts go through _internalCallbackOnClick to the model's handlers. All
 * writes to mDirtyFlags happen under the binding's own lock.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.CommonDialogModel;

/**
 * Serves as the click listener target for both buttons, identified by the source ids given when
 * the callbacks are built.
 */
public class CommonDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView dialogCancle;
    @NonNull
    public final TextView dialogConfirm;
    @NonNull
    public final TextView dialogMsg;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private CommonDialogModel mModel;
    @Nullable
    private View mView;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    /**
     * Bits 0x1 to 0x10 are the observable fields mPassive, mTitle, mTitleBool, mPositive and
     * mDesc, 0x40 is a new model and 0x80 a full rebind. Starting at -1 keeps everything pending
     * until invalidateAll.
     */
    private long mDirtyFlags = -1l;

    public CommonDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to super reserves one listener slot per observable field; the slot numbers
        // match the indices used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dialogCancle = (TextView) bindings[3];
        this.dialogCancle.setTag(null);
        this.dialogConfirm = (TextView) bindings[4];
        this.dialogConfirm.setTag(null);
        this.dialogMsg = (TextView) bindings[2];
        this.dialogMsg.setTag(null);
        this.dialogTitle = (TextView) bindings[1];
        this.dialogTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone makes executeBindings rerun every field block, because every mask it
            // tests includes 0x80, and it also attaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((CommonDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view without setting a dirty bit or requesting a rebind, since no binding
     * expression reads it.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * Sets 0x40, which appears in every field mask, so on the next rebind all five fields are
     * reread from the new model and their listeners move over to it.
     */
    public void setModel(@Nullable CommonDialogModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public CommonDialogModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelMPassive((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelMTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelMTitleBool((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelMPositive((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeModelMDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMPassive(ObservableField<String> ModelMPassive, int fieldId) {
        // fieldId 0 is the id an ObservableField or ObservableBoolean reports when its whole value
        // changes through set(). Any other id is ignored and does not dirty the binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTitle(ObservableField<String> ModelMTitle, int fieldId) {
        // Sets only the title bit, so the next rebind refreshes the title text but leaves its
        // visibility alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTitleBool(ObservableBoolean ModelMTitleBool, int fieldId) {
        // Drives the title's visibility, not its text; the two are tracked with separate bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPositive(ObservableField<String> ModelMPositive, int fieldId) {
        // Refreshes only the confirm button label on the next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMDesc(ObservableField<String> ModelMDesc, int fieldId) {
        // Refreshes only the message text on the next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMPositiveJavaLangObjectNullModelMPositiveGet = null;
        java.lang.String modelMPassiveJavaLangObjectNullModelMPassiveGet = null;
        com.jalvavo.music.viewmodels.CommonDialogModel model = mModel;
        java.lang.String modelMDescJavaLangObjectNullModelMDescGet = null;
        java.lang.String modelMTitleJavaLangObjectNullModelMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> modelMPositive = null;
        android.databinding.ObservableField<java.lang.String> modelMPassive = null;
        android.databinding.ObservableField<java.lang.String> modelMDesc = null;
        boolean modelMTitleBoolGet = false;
        int modelMTitleBoolViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> modelMTitle = null;
        android.databinding.ObservableBoolean modelMTitleBool = null;

        // 0xdf is the union of the five field bits, the model bit 0x40 and the full-rebind bit
        // 0x80; if none is set, no field is read at all.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.mPassive
                        modelMPassive = model.mPassive;
                    }
                    // Moves the slot-0 listener to the current observable, or clears it when the
                    // model is null, so changes to a replaced model's fields no longer reach this
                    // binding.
                    updateRegistration(0, modelMPassive);


                // A null model or field leaves the label text null rather than raising an error.
                if (modelMPassive != null) {
                    // read model.mPassive.get()
                    modelMPassiveJavaLangObjectNullModelMPassiveGet = modelMPassive.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.mTitle
                        modelMTitle = model.mTitle;
                    }
                    updateRegistration(1, modelMTitle);


                if (modelMTitle != null) {
                    // read model.mTitle.get()
                    modelMTitleJavaLangObjectNullModelMTitleGet = modelMTitle.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.mTitleBool
                        modelMTitleBool = model.mTitleBool;
                    }
                    // Registration happens before the value is read, so a change made right after
                    // this pass is still reported through onFieldChange.
                    updateRegistration(2, modelMTitleBool);


                // With no model or no boolean, the value stays false and the title is therefore
                // hidden (GONE).
                if (modelMTitleBool != null) {
                    // read model.mTitleBool.get()
                    modelMTitleBoolGet = modelMTitleBool.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelMTitleBoolGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.mTitleBool.get() ? View.VISIBLE : View.GONE
                    modelMTitleBoolViewVISIBLEViewGONE = ((modelMTitleBoolGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.mPositive
                        modelMPositive = model.mPositive;
                    }
                    updateRegistration(3, modelMPositive);


                if (modelMPositive != null) {
                    // read model.mPositive.get()
                    modelMPositiveJavaLangObjectNullModelMPositiveGet = modelMPositive.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.mDesc
                        modelMDesc = model.mDesc;
                    }
                    updateRegistration(4, modelMDesc);


                if (modelMDesc != null) {
                    // read model.mDesc.get()
                    modelMDescJavaLangObjectNullModelMDescGet = modelMDesc.get();
                }
            }
        }
        // Listeners are attached only on a full rebind; setting a new model leaves the existing
        // callbacks in place, because they look up mModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.dialogCancle.setOnClickListener(mCallback86);
            this.dialogConfirm.setOnClickListener(mCallback87);
        }
        // Each view update reuses the mask of the field block that computed its value, so a view
        // is written only when that value was recomputed during this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.dialogCancle, modelMPassiveJavaLangObjectNullModelMPassiveGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.dialogConfirm, modelMPositiveJavaLangObjectNullModelMPositiveGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.dialogMsg, modelMDescJavaLangObjectNullModelMDescGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.dialogTitle, modelMTitleJavaLangObjectNullModelMTitleGet);
        }
        // Visibility is applied separately from the title text, so toggling mTitleBool never
        // rewrites the title string.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.dialogTitle.setVisibility(modelMTitleBoolViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                CommonDialogModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onCancelClick();
                }
                break;
            }
            // The confirm button runs onConfirmClick, while case 1, the cancel button, runs
            // onCancelClick.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                CommonDialogModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onConfirmClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonDialogBinding) DataBindingUtil.<CommonDialogBinding>inflate(inflater, R.layout.common_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag in bind before building the
        // binding.
        return bind(inflater.inflate(R.layout.common_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, which prevents the binding from being
        // built over a different view tree.
        if (!"layout/common_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonDialogBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): model.mPassive
        flag 1 (0x2L): model.mTitle
        flag 2 (0x4L): model.mTitleBool
        flag 3 (0x8L): model.mPositive
        flag 4 (0x10L): model.mDesc
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): model.mTitleBool.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.mTitleBool.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
