/*
 * Connects a BindPhoneModel to the views of the activity_bind_phone layout. The model's five
 * observable fields are watched through slots 0 to 4; each change sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then reads only the fields whose bits are set and pushes
 * their values into visibility, text and click listeners. The model's click handlers are wrapped
 * in three reusable listener objects, and the back view's clicks come in through
 * _internalCallbackOnClick. Bits: 1 isShowPhoneNumber, 2 cityCode, 4 upTime, 8 isClickable, 16
 * isShowUpTime, 64 model replaced, 128 full invalidate.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.viewmodels.BindPhoneModel;
import com.jalvavo.music.R;

public class ActivityBindPhoneBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView codeGet;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout loginBtnLayout;
    /**
     * Pending-change bit set, guarded by synchronized(this); it is cleared only at the start of
     * executeBindings, so bits set during a rebind wait for the next one.
     */
    private long mDirtyFlags;
    @Nullable
    private BindPhoneModel mModel;
    /**
     * These three listener wrappers are created once and then reused on every rebind; each one
     * only swaps in the current model.
     */
    private OnClickListenerImpl1 mModelOnCitySelectClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl mModelOnUpTimeShowClickAndroidViewViewOnClickListener;
    @Nullable
    private View mView;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final EditText passTitle;
    @NonNull
    public final EditText phoneEd;
    @NonNull
    public final RelativeLayout selectTitle;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Click listener for mboundView6; it forwards clicks to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback40;

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BindPhoneModel value;

        /**
         * Returns null for a null model, so the view is given no listener rather than one that
         * would throw on click.
         */
        public OnClickListenerImpl setValue(BindPhoneModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onUpTimeShowClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private BindPhoneModel value;

        public OnClickListenerImpl1 setValue(BindPhoneModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCitySelectClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private BindPhoneModel value;

        public OnClickListenerImpl2 setValue(BindPhoneModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSubmit(arg0);
        }
    }

    static {
        sIncludes = null;
        // Maps layout ids to slots 7 to 13 of the bindings array; slots 0 to 6 are views that
        // mapBindings finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(com.jalvavo.music.R.id.title_layout, 8);
        sViewsWithIds.put(com.jalvavo.music.R.id.content, 9);
        sViewsWithIds.put(com.jalvavo.music.R.id.phone_ed, 10);
        sViewsWithIds.put(com.jalvavo.music.R.id.pass_title, 11);
        sViewsWithIds.put(com.jalvavo.music.R.id.code_get, 12);
        sViewsWithIds.put(com.jalvavo.music.R.id.select_title, 13);
    }

    public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches the observable slots 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.code = (TextView) bindings[4];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the tag is free for other use.
        this.code.setTag(null);
        this.codeGet = (TextView) bindings[12];
        this.content = (TextView) bindings[9];
        this.contentLayout = (LinearLayout) bindings[7];
        this.loginBtnLayout = (RelativeLayout) bindings[0];
        this.loginBtnLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.passTitle = (EditText) bindings[11];
        this.phoneEd = (EditText) bindings[10];
        this.selectTitle = (RelativeLayout) bindings[13];
        this.titleLayout = (LinearLayout) bindings[8];
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        this.mCallback40 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first executeBindings, which fills in
        // every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 128 is set, but every mask tested in executeBindings includes 128, so every
            // section runs.
            this.mDirtyFlags = 128;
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
     * Id 68 goes to setView and id 37 to setModel; any other id returns false, so the caller knows
     * the variable is not on this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((BindPhoneModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view reference; it sets no dirty bit and asks for no rebind.
     */
    public void setView(@Nullable View view) {
        this.mView = view;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setModel(@Nullable BindPhoneModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 64 is part of every field mask in executeBindings, so a new model makes every
            // section re-read its field and re-register slots 0 to 4.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public BindPhoneModel getModel() {
        return this.mModel;
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration, and a true result causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIsShowPhoneNumber((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelCityCode((ObservableField) object, fieldId);
            case 2:
                return onChangeModelUpTime((ObservableField) object, fieldId);
            case 3:
                return onChangeModelIsClickable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelIsShowUpTime((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelIsShowPhoneNumber(ObservableBoolean ModelIsShowPhoneNumber, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and sets no bit. The
        // other four handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCityCode(ObservableField<String> ModelCityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUpTime(ObservableField<String> ModelUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsClickable(ObservableBoolean ModelIsClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsShowUpTime(ObservableBoolean ModelIsShowUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, computes values only for the sections whose
     * mask matches, then applies them to the views. A null model leaves every value at its
     * default: false, null, or the matching visibility value.
     */
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        ObservableField<String> ModelCityCode = null;
        int modelIsShowPhoneNumberViewVISIBLEViewINVISIBLE = 0;
        String javaLangString00ModelUpTime = null;
        String modelUpTimeGet = null;
        String modelCityCodeJavaLangStringGet = null;
        ObservableBoolean ModelIsShowPhoneNumber = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean modelIsShowPhoneNumberGet = false;
        View.OnClickListener modelOnUpTimeShowClickAndroidViewViewOnClickListener = null;
        ObservableField<String> ModelUpTime = null;
        ObservableBoolean ModelIsClickable = null;
        int modelIsShowUpTimeViewGONEViewVISIBLE = 0;
        BindPhoneModel model = this.mModel;
        View.OnClickListener modelOnCitySelectClickAndroidViewViewOnClickListener = null;
        boolean modelIsClickableGet = false;
        OnClickListenerImpl2 modelOnSubmitAndroidViewViewOnClickListener = null;
        boolean modelIsShowUpTimeGet = false;
        ObservableBoolean ModelIsShowUpTime = null;
        int modelIsShowUpTimeViewVISIBLEViewGONE = 0;
        // 223 is the OR of every bit that triggers a field section (1, 2, 4, 8, 16, 64, 128). A
        // rebind with none of them set skips all model reads.
        if ((223 & dirtyFlags) != 0) {
            if ((193 & dirtyFlags) != 0) {
                if (model != null) {
                    ModelIsShowPhoneNumber = model.isShowPhoneNumber;
                }
                // Points slot 0 at the current model's field, so later changes to that field reach
                // onFieldChange as localFieldId 0.
                updateRegistration(0, ModelIsShowPhoneNumber);
                if (ModelIsShowPhoneNumber != null) {
                    modelIsShowPhoneNumberGet = ModelIsShowPhoneNumber.get();
                }
                if ((dirtyFlags & 193) != 0) {
                    if (modelIsShowPhoneNumberGet) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // True gives VISIBLE (0) and false gives INVISIBLE (4), so the hidden view still
                // keeps its space in the layout.
                if (modelIsShowPhoneNumberGet) {
                    modelIsShowPhoneNumberViewVISIBLEViewINVISIBLE = 0;
                } else {
                    modelIsShowPhoneNumberViewVISIBLEViewINVISIBLE = 4;
                }
            }
            if ((194 & dirtyFlags) != 0) {
                if (model != null) {
                    ModelCityCode = model.cityCode;
                }
                updateRegistration(1, ModelCityCode);
                if (ModelCityCode != null) {
                    modelCityCodeJavaLangStringGet = ModelCityCode.get();
                }
            }
            // The listeners depend only on which model is set, so they are refreshed only on bit
            // 64 or 128 and never on field changes.
            if ((192 & dirtyFlags) != 0) {
                if (model != null) {
                    OnClickListenerImpl value;
                    if (this.mModelOnUpTimeShowClickAndroidViewViewOnClickListener == null) {
                        value = new OnClickListenerImpl();
                        this.mModelOnUpTimeShowClickAndroidViewViewOnClickListener = value;
                    } else {
                        value = this.mModelOnUpTimeShowClickAndroidViewViewOnClickListener;
                    }
                    // When model is null this block is skipped and the local listeners stay null,
                    // which clears the click listeners on the views below.
                    modelOnUpTimeShowClickAndroidViewViewOnClickListener = value.setValue(model);
                    OnClickListenerImpl1 value2;
                    if (this.mModelOnCitySelectClickAndroidViewViewOnClickListener == null) {
                        value2 = new OnClickListenerImpl1();
                        this.mModelOnCitySelectClickAndroidViewViewOnClickListener = value2;
                    } else {
                        value2 = this.mModelOnCitySelectClickAndroidViewViewOnClickListener;
                    }
                    modelOnCitySelectClickAndroidViewViewOnClickListener = value2.setValue(model);
                    OnClickListenerImpl2 value3;
                    if (this.mModelOnSubmitAndroidViewViewOnClickListener == null) {
                        value3 = new OnClickListenerImpl2();
                        this.mModelOnSubmitAndroidViewViewOnClickListener = value3;
                    } else {
                        value3 = this.mModelOnSubmitAndroidViewViewOnClickListener;
                    }
                    modelOnSubmitAndroidViewViewOnClickListener = value3.setValue(model);
                }
            }
            if ((196 & dirtyFlags) != 0) {
                if (model != null) {
                    ModelUpTime = model.upTime;
                }
                updateRegistration(2, ModelUpTime);
                if (ModelUpTime != null) {
                    modelUpTimeGet = ModelUpTime.get();
                }
                // Prefixes the upTime value with "00:"; for example, "45" gives "00:45". A null
                // value, from a null model or an empty field, is appended by StringBuilder as
                // "null", giving "00:null".
                javaLangString00ModelUpTime = new StringBuilder().append("00:").append(modelUpTimeGet).toString();
            }
            if ((200 & dirtyFlags) != 0) {
                if (model != null) {
                    ModelIsClickable = model.isClickable;
                }
                updateRegistration(3, ModelIsClickable);
                if (ModelIsClickable != null) {
                    modelIsClickableGet = ModelIsClickable.get();
                }
            }
            if ((208 & dirtyFlags) != 0) {
                if (model != null) {
                    ModelIsShowUpTime = model.isShowUpTime;
                }
                updateRegistration(4, ModelIsShowUpTime);
                if (ModelIsShowUpTime != null) {
                    modelIsShowUpTimeGet = ModelIsShowUpTime.get();
                }
                if ((dirtyFlags & 208) != 0) {
                    if (modelIsShowUpTimeGet) {
                        dirtyFlags2 = (dirtyFlags | 2048) | 8192;
                    } else {
                        dirtyFlags2 = (dirtyFlags | 1024) | 4096;
                    }
                } else {
                    dirtyFlags2 = dirtyFlags;
                }
                // The two visibilities are opposites: true gives code GONE (8) and mboundView3
                // VISIBLE (0), and false swaps them.
                if (modelIsShowUpTimeGet) {
                    modelIsShowUpTimeViewGONEViewVISIBLE = 8;
                } else {
                    modelIsShowUpTimeViewGONEViewVISIBLE = 0;
                }
                if (modelIsShowUpTimeGet) {
                    modelIsShowUpTimeViewVISIBLEViewGONE = 0;
                } else {
                    modelIsShowUpTimeViewVISIBLEViewGONE = 8;
                }
            } else {
                dirtyFlags2 = dirtyFlags;
            }
        } else {
            dirtyFlags2 = dirtyFlags;
        }
        // The values are applied in a second pass against the same masks, so each view is touched
        // only when its inputs were marked dirty.
        if ((192 & dirtyFlags2) != 0) {
            this.code.setOnClickListener(modelOnUpTimeShowClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(modelOnCitySelectClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(modelOnSubmitAndroidViewViewOnClickListener);
        }
        if ((208 & dirtyFlags2) != 0) {
            this.code.setVisibility(modelIsShowUpTimeViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(modelIsShowUpTimeViewVISIBLEViewGONE);
        }
        if ((193 & dirtyFlags2) != 0) {
            this.mboundView1.setVisibility(modelIsShowPhoneNumberViewVISIBLEViewINVISIBLE);
        }
        if ((194 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelCityCodeJavaLangStringGet);
        }
        if ((196 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, javaLangString00ModelUpTime);
        }
        if ((200 & dirtyFlags2) != 0) {
            // Passes the isClickable value to BindPhoneModel.buttonState; the value is false when
            // the model or the field is null.
            BindPhoneModel.buttonState(this.mboundView5, modelIsClickableGet);
        }
        // This listener does not depend on any model value, so it is installed only on a full
        // invalidate, which happens in the constructor.
        if ((128 & dirtyFlags2) != 0) {
            this.mboundView6.setOnClickListener(this.mCallback40);
        }
    }

    /**
     * Reads mModel at click time rather than bind time, so a model set after binding is used; with
     * no model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BindPhoneModel bindPhoneModel = this.mModel;
        boolean modelJavaLangObjectNull = bindPhoneModel != null;
        if (modelJavaLangObjectNull) {
            bindPhoneModel.onBackPressed();
        }
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the inflated layout and
        // can attach it to root.
        return (ActivityBindPhoneBinding) DataBindingUtil.inflate(inflater, com.jalvavo.music.R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind applies.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view, including one with no tag,
        // raises a RuntimeException that shows the tag it found.
        if ("layout/activity_bind_phone_0".equals(view.getTag())) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
