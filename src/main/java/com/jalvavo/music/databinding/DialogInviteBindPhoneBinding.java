/*
 * Binds a dialog layout with phone and email entry rows to an InviteBindModel. It finds the views
 * once, listens to four observable fields on the model and pushes their values into the views.
 * Setting the model, or any change to a watched field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Clicks go through three reusable listener objects that forward to the model's
 * onUpTimeShowClick, onCitySelectClick and onSubmit, and the inflate and bind factories refuse a
 * root view whose tag does not name this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.BindPhoneModel;
import com.jalvavo.music.viewmodels.InviteBindModel;

public class DialogInviteBindPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 21 of the bindings array. These views carry no bound expressions
     * and are found by id, while slots 0 to 7 hold the bound views, which are found by their
     * layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_layout, 8);
        sViewsWithIds.put(R.id.phone_iv, 9);
        sViewsWithIds.put(R.id.phone_ed, 10);
        sViewsWithIds.put(R.id.phone_line, 11);
        sViewsWithIds.put(R.id.pass_iv, 12);
        sViewsWithIds.put(R.id.pass_title, 13);
        sViewsWithIds.put(R.id.pass_line, 14);
        sViewsWithIds.put(R.id.email_layout, 15);
        sViewsWithIds.put(R.id.email_iv, 16);
        sViewsWithIds.put(R.id.email_ed, 17);
        sViewsWithIds.put(R.id.email_line, 18);
        sViewsWithIds.put(R.id.email_pass_iv, 19);
        sViewsWithIds.put(R.id.email_pass_title, 20);
        sViewsWithIds.put(R.id.email_pass_line, 21);
    }

    @Nullable
    private InviteBindModel mModel;
    @Nullable
    private View mView;
    /**
     * One listener instance per model handler, created on first use. On each rebind it is pointed
     * at the current model instead of a new one being allocated.
     */
    private OnClickListenerImpl mUpTimeShowClickListener;
    private OnClickListenerImpl1 mCitySelectClickListener;
    private OnClickListenerImpl2 mSubmitClickListener;
    /**
     * Pending-change bits: 0x1 upTime, 0x2 isClickable, 0x4 isShowUpTime, 0x8 cityPhoneCode, 0x20
     * model replaced, 0x40 full refresh. It starts at -1, so everything counts as pending until
     * the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText emailEd;
    @NonNull
    public final ImageView emailIv;
    @NonNull
    public final RelativeLayout emailLayout;
    @NonNull
    public final View emailLine;
    @NonNull
    public final ImageView emailPassIv;
    @NonNull
    public final View emailPassLine;
    @NonNull
    public final EditText emailPassTitle;
    @NonNull
    public final ImageView passIv;
    @NonNull
    public final View passLine;
    @NonNull
    public final EditText passTitle;
    @NonNull
    public final EditText phoneEd;
    @NonNull
    public final ImageView phoneIv;
    @NonNull
    public final RelativeLayout phoneLayout;
    @NonNull
    public final View phoneLine;
    @NonNull
    public final TextView phoneTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public DialogInviteBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // The 22 slots cover bound views 0 to 7 and the id-mapped views 8 to 21.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.emailEd = (EditText) bindings[17];
        this.emailIv = (ImageView) bindings[16];
        this.emailLayout = (RelativeLayout) bindings[15];
        this.emailLine = (View) bindings[18];
        this.emailPassIv = (ImageView) bindings[19];
        this.emailPassLine = (View) bindings[21];
        this.emailPassTitle = (EditText) bindings[20];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag was needed only to find the view during mapping, so it is cleared here and on
        // each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.passIv = (ImageView) bindings[12];
        this.passLine = (View) bindings[14];
        this.passTitle = (EditText) bindings[13];
        this.phoneEd = (EditText) bindings[10];
        this.phoneIv = (ImageView) bindings[9];
        this.phoneLayout = (RelativeLayout) bindings[8];
        this.phoneLine = (View) bindings[11];
        this.phoneTitle = (TextView) bindings[1];
        this.phoneTitle.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views show the model's state, or its
        // absence, from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so the next pass rewrites
            // every bound view and renews every registration.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until an executeBindings pass has run with nothing changed
            // since.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter. Unknown ids return false, so the
        // caller learns the variable does not belong to this layout.
        switch (variableId) {
            case 68: {
                setView((View) variable);
                return true;
            }
            case 37: {
                setModel((InviteBindModel) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the reference. No dirty bit is set, and executeBindings never reads it.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    public void setModel(@Nullable InviteBindModel Model) {
        this.mModel = Model;
        // 0x20 is part of every mask in executeBindings, so a new model refreshes all four
        // registrations, all listeners and all bound views. notifyPropertyChanged then tells
        // observers of this binding that the model changed.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public InviteBindModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 upTime, 1
        // isClickable, 2 isShowUpTime, 3 cityPhoneCode. Returning true tells the framework a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeModelUpTime((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelIsClickable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelIsShowUpTime((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelCityPhoneCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelUpTime(ObservableField<String> ModelUpTime, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks upTime dirty; the three handlers
        // below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsClickable(ObservableBoolean ModelIsClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsShowUpTime(ObservableBoolean ModelIsShowUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCityPhoneCode(ObservableField<String> ModelCityPhoneCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock. A change that arrives while the
        // views are being updated then sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelUpTimeMmss = null;
        int modelIsShowUpTimeViewGoneViewVisible = 0;
        InviteBindModel model = mModel;
        boolean modelIsShowUpTime = false;
        View.OnClickListener modelOnUpTimeShowClickListener = null;
        View.OnClickListener modelOnSubmitListener = null;
        String modelCityPhoneCode = null;
        String modelUpTime = null;
        ObservableField<String> modelUpTime1 = null;
        View.OnClickListener modelOnCitySelectClickListener = null;
        ObservableField<String> modelCityPhoneCode1 = null;
        boolean modelIsClickable = false;
        int modelIsShowUpTimeViewVisibleViewGone = 0;
        ObservableBoolean modelIsClickable1 = null;
        ObservableBoolean modelIsShowUpTime1 = null;

        // 0x6f covers every bit that needs the model read; when none is set, there is nothing to
        // compute.
        if ((dirtyFlags & 0x6fL) != 0) {
                // Listeners depend only on which model object is bound, so they are refreshed only
                // on a model change or a full refresh (0x60). With no model, all three stay null
                // and the views below lose their click handlers.
                if ((dirtyFlags & 0x60L) != 0) {

                    if (model != null) {
                        // read model::onUpTimeShowClick
                        modelOnUpTimeShowClickListener = (((mUpTimeShowClickListener == null) ? (mUpTimeShowClickListener = new OnClickListenerImpl()) : mUpTimeShowClickListener).setValue(model));
                        // read model::onCitySelectClick
                        modelOnCitySelectClickListener = (((mCitySelectClickListener == null) ? (mCitySelectClickListener = new OnClickListenerImpl1()) : mCitySelectClickListener).setValue(model));
                        // read model::onSubmit
                        modelOnSubmitListener = (((mSubmitClickListener == null) ? (mSubmitClickListener = new OnClickListenerImpl2()) : mSubmitClickListener).setValue(model));
                    }
                }
                // Example: model.upTime holding "45" gives "00:45", which is shown in both
                // countdown texts.
                if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.upTime
                        modelUpTime1 = model.upTime;
                    }
                    // Registers slot 0 on whichever ObservableField the current model holds. Later
                    // changes to upTime reach onFieldChange with localFieldId 0 this way.
                    updateRegistration(0, modelUpTime1);

                    if (modelUpTime1 != null) {
                        // read model.upTime.get()
                        modelUpTime = modelUpTime1.get();
                    }
                    // read ("00:") + (model.upTime.get())
                    modelUpTimeMmss = ("00:") + (modelUpTime);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.isClickable
                        modelIsClickable1 = model.isClickable;
                    }
                    // Slot 1 registration. With no model or no field, modelIsClickable stays false
                    // and both submit views get that state.
                    updateRegistration(1, modelIsClickable1);

                    if (modelIsClickable1 != null) {
                        // read model.isClickable.get()
                        modelIsClickable = modelIsClickable1.get();
                    }
                }
                // One flag drives two opposite visibilities. True shows views 2 and 5 and hides
                // views 3 and 6; false does the reverse.
                if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.isShowUpTime
                        modelIsShowUpTime1 = model.isShowUpTime;
                    }
                    updateRegistration(2, modelIsShowUpTime1);

                    if (modelIsShowUpTime1 != null) {
                        // read model.isShowUpTime.get()
                        modelIsShowUpTime = modelIsShowUpTime1.get();
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(modelIsShowUpTime) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read model.isShowUpTime ? View.GONE : View.VISIBLE
                        modelIsShowUpTimeViewGoneViewVisible = ((modelIsShowUpTime) ? (View.GONE) : (View.VISIBLE));
                        // read model.isShowUpTime ? View.VISIBLE : View.GONE
                        modelIsShowUpTimeViewVisibleViewGone = ((modelIsShowUpTime) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.cityPhoneCode
                        modelCityPhoneCode1 = model.cityPhoneCode;
                    }
                    // Slot 3 registration. With no model or a null field, phoneTitle text is set
                    // to null.
                    updateRegistration(3, modelCityPhoneCode1);

                    if (modelCityPhoneCode1 != null) {
                        // read model.cityPhoneCode.get()
                        modelCityPhoneCode = modelCityPhoneCode1.get();
                    }
                }
        }
        // Views 2 and 5 show the same countdown text, and views 3 and 6 share one listener, so
        // each pair stays in step.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelUpTimeMmss);
            TextViewBindingAdapter.setText(this.mboundView5, modelUpTimeMmss);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView2.setVisibility(modelIsShowUpTimeViewVisibleViewGone);
            this.mboundView3.setVisibility(modelIsShowUpTimeViewGoneViewVisible);
            this.mboundView5.setVisibility(modelIsShowUpTimeViewVisibleViewGone);
            this.mboundView6.setVisibility(modelIsShowUpTimeViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setOnClickListener(modelOnUpTimeShowClickListener);
            this.mboundView4.setOnClickListener(modelOnSubmitListener);
            this.mboundView6.setOnClickListener(modelOnUpTimeShowClickListener);
            this.mboundView7.setOnClickListener(modelOnSubmitListener);
            this.phoneTitle.setOnClickListener(modelOnCitySelectClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // BindPhoneModel.buttonState applies the same clickable flag to both submit views, 4
            // and 7.
            BindPhoneModel.buttonState(this.mboundView4, modelIsClickable);
            BindPhoneModel.buttonState(this.mboundView7, modelIsClickable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.phoneTitle, modelCityPhoneCode);
        }
    }

    @NonNull
    public static DialogInviteBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInviteBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<DialogInviteBindPhoneBinding>inflate(inflater, R.layout.dialog_invite_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInviteBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInviteBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the root view (getRoot()) to a hierarchy
        // itself.
        return bind(inflater.inflate(R.layout.dialog_invite_bind_phone, null, false), bindingComponent);
    }

    @NonNull
    public static DialogInviteBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInviteBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it was inflated from. Any other view is rejected with a
        // RuntimeException before mapping.
        if (!"layout/dialog_invite_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInviteBindPhoneBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to InviteBindModel.onSubmit; the two other listener classes below do the
     * same for onCitySelectClick and onUpTimeShowClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private InviteBindModel value;

        public OnClickListenerImpl2 setValue(InviteBindModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which then clears the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSubmit(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private InviteBindModel value;

        public OnClickListenerImpl1 setValue(InviteBindModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onCitySelectClick(view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private InviteBindModel value;

        public OnClickListenerImpl setValue(InviteBindModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onUpTimeShowClick(view);
        }
    }
}
