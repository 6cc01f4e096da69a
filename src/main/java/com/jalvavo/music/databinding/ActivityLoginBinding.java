/*
 * Connects the activity_login layout to a LoginViewModel through a 64-bit dirty mask. setModel and
 * onFieldChange set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears the mask under the lock, re-reads the model fields whose bits are set, re-registers their
 * observers and pushes text and visibility into the views. Click listeners are created once in the
 * constructor and attached on the first pass, and each one funnels through
 * _internalCallbackOnClick, which picks a model method by source id. The inflate overloads build
 * the view tree, and bind checks the root tag before constructing.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.LoginViewModel;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

/**
 * Binds the activity_login layout to a LoginViewModel: the dialling code, the code countdown and
 * the skip button follow the model's fields, and every click goes to the model.
 */
public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array for views that carry an id but no
        // binding expression; slots 11 to 17 follow the bound views at 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_ed, 11);
        sViewsWithIds.put(R.id.pass_title, 12);
        sViewsWithIds.put(R.id.check_box, 13);
        sViewsWithIds.put(R.id.privacy_layout, 14);
        sViewsWithIds.put(R.id.privacy_click_mes, 15);
        sViewsWithIds.put(R.id.loading_layout, 16);
        sViewsWithIds.put(R.id.login_loading, 17);
    }
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView dialogCancel;
    @NonNull
    public final TextView dialogConfirm;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final AVLoadingIndicatorView loginLoading;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final EditText passTitle;
    @NonNull
    public final EditText phoneEd;
    @NonNull
    public final TextView privacyClickMes;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final TextView privarcyPolicyHint;
    // variables
    @Nullable
    private LoginViewModel mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Bit set of pending updates; the bit meanings are listed in the flag mapping at the end of
     * the class. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable model fields watched here, matching local ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4);
        // 18 slots, 0 to 17: the eleven bound views sit at 0 to 10 and the id-only views at 11 to
        // 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[13];
        // Views that have bindings get their tags cleared once mapped; views found only by id,
        // such as checkBox, keep theirs.
        this.code = (TextView) bindings[5];
        this.code.setTag(null);
        this.dialogCancel = (TextView) bindings[9];
        this.dialogCancel.setTag(null);
        this.dialogConfirm = (TextView) bindings[10];
        this.dialogConfirm.setTag(null);
        this.loadingLayout = (RelativeLayout) bindings[16];
        this.loginLoading = (AVLoadingIndicatorView) bindings[17];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.passTitle = (EditText) bindings[12];
        this.phoneEd = (EditText) bindings[11];
        this.privacyClickMes = (TextView) bindings[15];
        this.privacyLayout = (RelativeLayout) bindings[14];
        this.privarcyPolicyHint = (TextView) bindings[8];
        this.privarcyPolicyHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Like mCallback1 above, each listener carries its source id back to
        // _internalCallbackOnClick, so the ids 1 to 8 here must match the switch there.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Sets only the init bit and schedules the first pass, which attaches the listeners and
        // reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full refresh because every read mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) and the listener mask 0x20 include it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the init bit, has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known; any other id leaves state untouched and returns false.
        if (BR.model == variableId) {
            setModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LoginViewModel Model) {
        // Assigned before the flag so the next pass reads the new model; a null model makes every
        // read below fall back to false or null.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so every field is re-read and its observer
            // re-registered against the new model, replacing the one on the old model's field.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's own model property see the change.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // isShowUpTime, 1 cityCode, 2 isCancelSkip, 3 upTime. Returning true reports that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsShowUpTime((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCityCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelIsCancelSkip((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelUpTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsShowUpTime(ObservableBoolean ModelIsShowUpTime, int fieldId) {
        // Only a whole-object change (BR._all) dirties the bit; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCityCode(ObservableField<String> ModelCityCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsCancelSkip(ObservableBoolean ModelIsCancelSkip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpTime(ObservableField<String> ModelUpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setModel cannot swap the model partway through
        // the pass.
        LoginViewModel model = mModel;
        ObservableBoolean modelIsShowUpTime = null;
        boolean modelIsShowUpTimeGet = false;
        // Defaults for skipped blocks; each value is applied to a view only under the same mask
        // that computed it, so a default never reaches a view.
        int modelIsShowUpTimeViewGONEViewVISIBLE = 0;
        int modelIsShowUpTimeViewVISIBLEViewGONE = 0;
        ObservableField<String> modelCityCode = null;
        String modelCityCodeGet = null;
        ObservableBoolean modelIsCancelSkip = null;
        boolean modelIsCancelSkipGet = false;
        int modelIsCancelSkipViewGONEViewVISIBLE = 0;
        ObservableField<String> modelUpTime = null;
        String modelUpTimeGet = null;

        // 0x3f covers all six bits; with none set the pass only clears flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Entered for bit 0x1 (the flag changed), 0x10 (new model) or 0x20 (first pass).
            // Example: a toggle sets 0x1; 0x1 & 0x31 = 0x1 runs this block, while 0x1 & 0x32 = 0
            // skips the dialling code.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.isShowUpTime
                        modelIsShowUpTime = model.isShowUpTime;
                    }
                    // Registers the observer for slot 0, or clears it when the field is null, so
                    // later changes of isShowUpTime arrive in onFieldChange.
                    updateRegistration(0, modelIsShowUpTime);

                    // A null model or field leaves the flag false, which makes code VISIBLE and
                    // the countdown view mboundView6 GONE.
                    if (modelIsShowUpTime != null) {
                        // read model.isShowUpTime.get()
                        modelIsShowUpTimeGet = modelIsShowUpTime.get();
                    }
                    // read model.isShowUpTime.get() ? View.GONE : View.VISIBLE
                    modelIsShowUpTimeViewGONEViewVISIBLE = ((modelIsShowUpTimeGet) ? (View.GONE) : (View.VISIBLE));
                    // read model.isShowUpTime.get() ? View.VISIBLE : View.GONE
                    modelIsShowUpTimeViewVISIBLEViewGONE = ((modelIsShowUpTimeGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs for bit 0x2, a new model or the first pass; a null field leaves the text null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.cityCode
                        modelCityCode = model.cityCode;
                    }
                    updateRegistration(1, modelCityCode);

                    if (modelCityCode != null) {
                        // read model.cityCode.get()
                        modelCityCodeGet = modelCityCode.get();
                    }
            }
            // isCancelSkip true hides mboundView2, the view wired to onSkipClick; false or a null
            // field shows it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.isCancelSkip
                        modelIsCancelSkip = model.isCancelSkip;
                    }
                    updateRegistration(2, modelIsCancelSkip);

                    if (modelIsCancelSkip != null) {
                        // read model.isCancelSkip.get()
                        modelIsCancelSkipGet = modelIsCancelSkip.get();
                    }
                    // read model.isCancelSkip.get() ? View.GONE : View.VISIBLE
                    modelIsCancelSkipViewGONEViewVISIBLE = ((modelIsCancelSkipGet) ? (View.GONE) : (View.VISIBLE));
            }
            // upTime feeds the text of mboundView6, the same view whose visibility isShowUpTime
            // drives.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.upTime
                        modelUpTime = model.upTime;
                    }
                    updateRegistration(3, modelUpTime);

                    if (modelUpTime != null) {
                        // read model.upTime.get()
                        modelUpTimeGet = modelUpTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.code.setVisibility(modelIsShowUpTimeViewGONEViewVISIBLE);
            // The two views swap: isShowUpTime true gives code GONE and mboundView6 VISIBLE, false
            // the reverse, so exactly one of them shows.
            this.mboundView6.setVisibility(modelIsShowUpTimeViewVISIBLEViewGONE);
        }
        // Listeners are attached only when the init bit is set, which happens on the first pass
        // and after invalidateAll, never on a plain field or model change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Each view gets the callback whose id selects its model method: mboundView1 id 1
            // onBackPressed, mboundView2 id 2 onSkipClick, mboundView3 id 3 onCitySelectClick,
            // code id 4 onUpTimeShowClick, mboundView7 id 5 onSubmit, privarcyPolicyHint id 6
            // onSelectClick, dialogCancel 7 and dialogConfirm 8 onPrivacyClick.
            this.code.setOnClickListener(mCallback4);
            this.dialogCancel.setOnClickListener(mCallback7);
            this.dialogConfirm.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback5);
            this.privarcyPolicyHint.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(modelIsCancelSkipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so an unchanged value leaves the view alone.
            TextViewBindingAdapter.setText(this.mboundView4, modelCityCodeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, modelUpTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once so the null check and the call use the same model.
        LoginViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);
        // With no model set, every click is ignored.
        if (!modelJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // onBackPressed takes no argument; the other handlers receive the clicked view.
                model.onBackPressed();
                break;
            }
            case 2: {
                model.onSkipClick(callbackArg_0);
                break;
            }
            case 3: {
                model.onCitySelectClick(callbackArg_0);
                break;
            }
            case 4: {
                model.onUpTimeShowClick(callbackArg_0);
                break;
            }
            case 5: {
                model.onSubmit(callbackArg_0);
                break;
            }
            case 6: {
                model.onSelectClick(callbackArg_0);
                break;
            }
            // Both dialog buttons reach the same method, and the clicked view it receives is the
            // only thing that differs between the two.
            case 7:
            case 8: {
                model.onPrivacyClick(callbackArg_0);
                break;
            }
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for the layout.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, throws a RuntimeException naming the
        // tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isShowUpTime
        flag 1 (0x2L): model.cityCode
        flag 2 (0x4L): model.isCancelSkip
        flag 3 (0x8L): model.upTime
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
