/*
 * Connects the exchange dialog's layout to a DialogExchangeModel. It looks up the layout's views
 * once, pushes eight observable model values into text, checked state, background and visibility,
 * and sends fifteen click targets to model methods. Each observable change or model swap sets a
 * bit in a dirty mask guarded by this object's lock. The binding framework later calls
 * executeBindings, which snapshots and clears the mask and refreshes only the views whose bits
 * were set. Instances come from the static inflate or bind factories, which need a root view
 * tagged for this layout; the constructor marks everything dirty, so the first pass attaches every
 * listener and fills every value.
 */
package com.jalvavo.music.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.dialog.DialogExchangeModel;

/**
 * Acts as its own click dispatcher. Each OnClickListener built in the constructor holds this
 * object and a source id, and a click calls _internalCallbackOnClick with that id, which then
 * reads the current model. View slots, observable slots and dirty bits are all numbered, and those
 * numbers must agree across the constructor, onFieldChange and executeBindings.
 */
public class DialogExchangeBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array. Those
     * slots run from 20 to 49, after the tagged slots 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are R.id values. Adding an id-only view means adding a new slot number here, which
        // must stay below the size of 50 passed to mapBindings unless that size grows too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_step_send, 20);
        sViewsWithIds.put(R.id.iv_step_send_ic, 21);
        sViewsWithIds.put(R.id.tv_step_send_desc, 22);
        sViewsWithIds.put(R.id.tv_step_send_title, 23);
        sViewsWithIds.put(R.id.tv_step_send_content, 24);
        sViewsWithIds.put(R.id.ed_step_send_email, 25);
        sViewsWithIds.put(R.id.loading_step_send, 26);
        sViewsWithIds.put(R.id.group_step_bp, 27);
        sViewsWithIds.put(R.id.iv_step_bp_phone, 28);
        sViewsWithIds.put(R.id.tv_step_bp_verify_phone, 29);
        sViewsWithIds.put(R.id.ed_step_bp_phone, 30);
        sViewsWithIds.put(R.id.phone_line, 31);
        sViewsWithIds.put(R.id.ed_step_bp_pass_title, 32);
        sViewsWithIds.put(R.id.pass_line, 33);
        sViewsWithIds.put(R.id.line_bottom, 34);
        sViewsWithIds.put(R.id.group_step_pay, 35);
        sViewsWithIds.put(R.id.ed_step_pay_account, 36);
        sViewsWithIds.put(R.id.ed_step_pay_account_confirm, 37);
        sViewsWithIds.put(R.id.tv_step_pay_des, 38);
        sViewsWithIds.put(R.id.group_step_limit, 39);
        sViewsWithIds.put(R.id.tv_step_limit_title, 40);
        sViewsWithIds.put(R.id.tv_step_limit_des, 41);
        sViewsWithIds.put(R.id.tv_step_limit_chronometer_unit_day_place, 42);
        sViewsWithIds.put(R.id.tv_step_limit_chronometer_unit_day, 43);
        sViewsWithIds.put(R.id.tv_step_limit_chronometer_unit_hours, 44);
        sViewsWithIds.put(R.id.tv_step_limit_chronometer_unit_mins, 45);
        sViewsWithIds.put(R.id.group_step_detail, 46);
        sViewsWithIds.put(R.id.iv_step_detail_img, 47);
        sViewsWithIds.put(R.id.tv_step_detail_value, 48);
        sViewsWithIds.put(R.id.tv_step_detail_points, 49);
    }
    // views
    @NonNull
    public final android.widget.ImageView dialogClose;
    @NonNull
    public final android.widget.EditText edStepBpPassTitle;
    @NonNull
    public final android.widget.EditText edStepBpPhone;
    @NonNull
    public final android.widget.EditText edStepPayAccount;
    @NonNull
    public final android.widget.EditText edStepPayAccountConfirm;
    @NonNull
    public final android.widget.EditText edStepSendEmail;
    @NonNull
    public final android.widget.RelativeLayout groupStepBp;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupStepDetail;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupStepLimit;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupStepPay;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupStepSend;
    @NonNull
    public final android.widget.ImageView ivStepBpBack;
    @NonNull
    public final android.widget.ImageView ivStepBpPhone;
    @NonNull
    public final com.jalvavo.music.views.SimpleImageView ivStepDetailImg;
    @NonNull
    public final android.widget.ImageView ivStepPayBack;
    @NonNull
    public final android.widget.ImageView ivStepSendBack;
    @NonNull
    public final android.widget.ImageView ivStepSendIc;
    @NonNull
    public final android.view.View lineBottom;
    @NonNull
    public final android.widget.LinearLayout llPhoneTitle;
    @NonNull
    public final com.jalvavo.music.views.loadingview.AVLoadingIndicatorView loadingStepSend;
    /**
     * Root ConstraintLayout from slot 0, kept private; the code here only clears its tag.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View passLine;
    @NonNull
    public final android.view.View phoneLine;
    @NonNull
    public final android.widget.RadioButton rbStepSendEmail;
    @NonNull
    public final android.widget.RadioButton rbStepSendTelephone;
    @NonNull
    public final android.widget.TextView tvStepBpPhoneCity;
    @NonNull
    public final android.widget.TextView tvStepBpSubmit;
    @NonNull
    public final android.widget.TextView tvStepBpUptime;
    @NonNull
    public final android.widget.TextView tvStepBpVerificationCode;
    @NonNull
    public final android.widget.TextView tvStepBpVerifyPhone;
    @NonNull
    public final android.widget.TextView tvStepDetailNext;
    @NonNull
    public final android.widget.TextView tvStepDetailPoints;
    @NonNull
    public final android.widget.TextView tvStepDetailValue;
    @NonNull
    public final android.widget.TextView tvStepLimitChronometer;
    @NonNull
    public final android.widget.TextView tvStepLimitChronometerUnitDay;
    @NonNull
    public final android.widget.TextView tvStepLimitChronometerUnitDayPlace;
    @NonNull
    public final android.widget.TextView tvStepLimitChronometerUnitHours;
    @NonNull
    public final android.widget.TextView tvStepLimitChronometerUnitMins;
    @NonNull
    public final android.widget.TextView tvStepLimitDes;
    @NonNull
    public final android.widget.TextView tvStepLimitGot;
    @NonNull
    public final android.widget.TextView tvStepLimitTitle;
    @NonNull
    public final android.widget.TextView tvStepPayDes;
    @NonNull
    public final android.widget.TextView tvStepPaySubmit;
    @NonNull
    public final android.widget.TextView tvStepSendContent;
    @NonNull
    public final android.widget.TextView tvStepSendDesc;
    @NonNull
    public final android.widget.TextView tvStepSendDialogCancel;
    @NonNull
    public final android.widget.TextView tvStepSendDialogConfirm;
    @NonNull
    public final android.widget.TextView tvStepSendSubmit;
    @NonNull
    public final android.widget.TextView tvStepSendTelephone;
    @NonNull
    public final android.widget.TextView tvStepSendTitle;
    // variables
    @Nullable
    private DialogExchangeModel mModel;
    /**
     * Dirty mask with one bit per source: 0x1 to 0x80 are observable slots 0 to 7 (phone number,
     * city code, bind-phone submit flag, show-uptime flag, uptime text, limit time, pay submit
     * flag, check state), 0x100 is a model swap and 0x200 is a full invalidate. It starts at -1L,
     * but the constructor's invalidateAll replaces it with 0x200. Every read and write happens
     * under this object's lock.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public DialogExchangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the count of observable slots, matching the localFieldId values 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // Collects 50 views from the inflated tree into slots 0 to 49: slots 0 to 19 by their
        // binding tag, the rest through sViewsWithIds. Each cast below must match the layout's
        // view type, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.dialogClose = (android.widget.ImageView) bindings[19];
        // Each tagged view in slots 0 to 19 has its binding tag cleared once it is found; id-only
        // views from slot 20 up keep their tags.
        this.dialogClose.setTag(null);
        this.edStepBpPassTitle = (android.widget.EditText) bindings[32];
        this.edStepBpPhone = (android.widget.EditText) bindings[30];
        this.edStepPayAccount = (android.widget.EditText) bindings[36];
        this.edStepPayAccountConfirm = (android.widget.EditText) bindings[37];
        this.edStepSendEmail = (android.widget.EditText) bindings[25];
        this.groupStepBp = (android.widget.RelativeLayout) bindings[27];
        this.groupStepDetail = (android.support.constraint.ConstraintLayout) bindings[46];
        this.groupStepLimit = (android.support.constraint.ConstraintLayout) bindings[39];
        this.groupStepPay = (android.support.constraint.ConstraintLayout) bindings[35];
        this.groupStepSend = (android.support.constraint.ConstraintLayout) bindings[20];
        this.ivStepBpBack = (android.widget.ImageView) bindings[8];
        this.ivStepBpBack.setTag(null);
        this.ivStepBpPhone = (android.widget.ImageView) bindings[28];
        this.ivStepDetailImg = (com.jalvavo.music.views.SimpleImageView) bindings[47];
        this.ivStepPayBack = (android.widget.ImageView) bindings[14];
        this.ivStepPayBack.setTag(null);
        this.ivStepSendBack = (android.widget.ImageView) bindings[1];
        this.ivStepSendBack.setTag(null);
        this.ivStepSendIc = (android.widget.ImageView) bindings[21];
        this.lineBottom = (android.view.View) bindings[34];
        this.llPhoneTitle = (android.widget.LinearLayout) bindings[9];
        this.llPhoneTitle.setTag(null);
        this.loadingStepSend = (com.jalvavo.music.views.loadingview.AVLoadingIndicatorView) bindings[26];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passLine = (android.view.View) bindings[33];
        this.phoneLine = (android.view.View) bindings[31];
        this.rbStepSendEmail = (android.widget.RadioButton) bindings[5];
        this.rbStepSendEmail.setTag(null);
        this.rbStepSendTelephone = (android.widget.RadioButton) bindings[3];
        this.rbStepSendTelephone.setTag(null);
        this.tvStepBpPhoneCity = (android.widget.TextView) bindings[10];
        this.tvStepBpPhoneCity.setTag(null);
        this.tvStepBpSubmit = (android.widget.TextView) bindings[13];
        this.tvStepBpSubmit.setTag(null);
        this.tvStepBpUptime = (android.widget.TextView) bindings[11];
        this.tvStepBpUptime.setTag(null);
        this.tvStepBpVerificationCode = (android.widget.TextView) bindings[12];
        this.tvStepBpVerificationCode.setTag(null);
        this.tvStepBpVerifyPhone = (android.widget.TextView) bindings[29];
        this.tvStepDetailNext = (android.widget.TextView) bindings[18];
        this.tvStepDetailNext.setTag(null);
        this.tvStepDetailPoints = (android.widget.TextView) bindings[49];
        this.tvStepDetailValue = (android.widget.TextView) bindings[48];
        this.tvStepLimitChronometer = (android.widget.TextView) bindings[16];
        this.tvStepLimitChronometer.setTag(null);
        this.tvStepLimitChronometerUnitDay = (android.widget.TextView) bindings[43];
        this.tvStepLimitChronometerUnitDayPlace = (android.widget.TextView) bindings[42];
        this.tvStepLimitChronometerUnitHours = (android.widget.TextView) bindings[44];
        this.tvStepLimitChronometerUnitMins = (android.widget.TextView) bindings[45];
        this.tvStepLimitDes = (android.widget.TextView) bindings[41];
        this.tvStepLimitGot = (android.widget.TextView) bindings[17];
        this.tvStepLimitGot.setTag(null);
        this.tvStepLimitTitle = (android.widget.TextView) bindings[40];
        this.tvStepPayDes = (android.widget.TextView) bindings[38];
        this.tvStepPaySubmit = (android.widget.TextView) bindings[15];
        this.tvStepPaySubmit.setTag(null);
        this.tvStepSendContent = (android.widget.TextView) bindings[24];
        this.tvStepSendDesc = (android.widget.TextView) bindings[22];
        this.tvStepSendDialogCancel = (android.widget.TextView) bindings[7];
        this.tvStepSendDialogCancel.setTag(null);
        this.tvStepSendDialogConfirm = (android.widget.TextView) bindings[6];
        this.tvStepSendDialogConfirm.setTag(null);
        this.tvStepSendSubmit = (android.widget.TextView) bindings[2];
        this.tvStepSendSubmit.setTag(null);
        this.tvStepSendTelephone = (android.widget.TextView) bindings[4];
        this.tvStepSendTelephone.setTag(null);
        this.tvStepSendTitle = (android.widget.TextView) bindings[23];
        // Attaches this binding to the root view so the binding library can later find it from
        // that view.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 12);
        mCallback71 = new OnClickListener(this, 13);
        mCallback59 = new OnClickListener(this, 1);
        mCallback69 = new OnClickListener(this, 11);
        mCallback67 = new OnClickListener(this, 9);
        mCallback68 = new OnClickListener(this, 10);
        mCallback65 = new OnClickListener(this, 7);
        mCallback64 = new OnClickListener(this, 6);
        mCallback66 = new OnClickListener(this, 8);
        mCallback62 = new OnClickListener(this, 4);
        mCallback63 = new OnClickListener(this, 5);
        mCallback72 = new OnClickListener(this, 14);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 15);
        // Runs last so the first rebind finds every view and listener field already assigned. It
        // sets the full-invalidate bit, which attaches the listeners and fills every bound value.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x200 rather than OR-ing it in. Every group mask in executeBindings
     * includes 0x200, so the next pass refreshes all values and reattaches listeners, which also
     * covers any narrower bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change until executeBindings clears the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 37, the model; any other id returns false and changes nothing. A
     * value of the wrong type fails the cast with ClassCastException, while null is passed on and
     * clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((DialogExchangeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the model and sets bit 0x100, which every group mask (0x301 to 0x380) includes, so the
     * next pass re-reads all eight observables from the new model and moves their registrations.
     * It does not set 0x200, so listeners are not reattached; they do not need to be, because each
     * click reads mModel at the moment it happens.
     */
    public void setModel(@Nullable DialogExchangeModel Model) {
        // Assigned outside the lock; only the dirty mask is guarded.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 37 changed, before the rebind is
        // requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public DialogExchangeModel getModel() {
        return mModel;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot it was registered in, and slot n maps to dirty bit 1 shifted left
     * by n. For example, slot 5, the limit time, sets 0x20, so the next pass refreshes only
     * tvStepLimitChronometer. An unknown slot returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMObPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCityCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelStepBpSubmitClickAble((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsShowUpTime((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelUpTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelMObExchangeLimitTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelStepPaycardClickAble((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelMObCheckState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0, the id an observable field reports when its whole value
     * is replaced. Returning true asks for a rebind; any other fieldId is ignored.
     */
    private boolean onChangeModelMObPhoneNum(android.databinding.ObservableField<java.lang.String> ModelMObPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the city code, bit 0x2.
     */
    private boolean onChangeModelCityCode(android.databinding.ObservableField<java.lang.String> ModelCityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for the bind-phone submit flag, which picks tvStepBpSubmit's background.
     */
    private boolean onChangeModelStepBpSubmitClickAble(android.databinding.ObservableBoolean ModelStepBpSubmitClickAble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for the show-uptime flag, which switches the visibility of two views together.
     */
    private boolean onChangeModelIsShowUpTime(android.databinding.ObservableBoolean ModelIsShowUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for the uptime text.
     */
    private boolean onChangeModelUpTime(android.databinding.ObservableField<java.lang.String> ModelUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for the exchange limit time shown in tvStepLimitChronometer.
     */
    private boolean onChangeModelMObExchangeLimitTime(android.databinding.ObservableField<java.lang.String> ModelMObExchangeLimitTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for the pay submit flag, which picks tvStepPaySubmit's background.
     */
    private boolean onChangeModelStepPaycardClickAble(android.databinding.ObservableBoolean ModelStepPaycardClickAble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for the check state that drives both radio buttons.
     */
    private boolean onChangeModelMObCheckState(android.databinding.ObservableField<java.lang.Boolean> ModelMObCheckState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes views from the model in two phases. First, for each dirty group, it fetches the
     * observable from the model, re-registers it in its slot and reads its value. Then it writes
     * those values into the matching views. Groups whose bits are clear keep their default locals,
     * and their views are skipped because the write phase tests the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a group is skipped or the model is missing: null for text and
        // observables, false for flags, 0 for visibilities.
        java.lang.String modelMObPhoneNumGet = null;
        int modelIsShowUpTimeViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable modelStepPaycardClickAbleTvStepPaySubmitAndroidDrawableBackInviteRadioTvStepPaySubmitAndroidDrawableBackInviteGrayRadio = null;
        java.lang.String modelMObExchangeLimitTimeGet = null;
        android.databinding.ObservableField<java.lang.String> modelCityCode = null;
        boolean modelMObCheckStateGetUnboxedBoxed = false;
        android.databinding.ObservableField<java.lang.String> modelMObPhoneNum = null;
        java.lang.String modelCityCodeGet = null;
        android.graphics.drawable.Drawable modelStepBpSubmitClickAbleTvStepBpSubmitAndroidDrawableBackInviteRadioTvStepBpSubmitAndroidDrawableBackInviteGrayRadio = null;
        android.databinding.ObservableBoolean modelStepBpSubmitClickAble = null;
        boolean modelMObCheckStateGetUnboxed = false;
        int modelIsShowUpTimeViewVISIBLEViewGONE = 0;
        boolean modelStepPaycardClickAbleGet = false;
        boolean modelStepBpSubmitClickAbleGet = false;
        android.databinding.ObservableBoolean modelStepPaycardClickAble = null;
        java.lang.String modelUpTimeGet = null;
        android.databinding.ObservableField<java.lang.String> modelUpTime = null;
        java.lang.Boolean modelMObCheckStateGet = null;
        // Read once into a local so the whole pass uses one model, even if setModel runs
        // meanwhile.
        com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
        android.databinding.ObservableBoolean modelIsShowUpTime = null;
        boolean modelIsShowUpTimeGet = false;
        android.databinding.ObservableField<java.lang.String> modelMObExchangeLimitTime = null;
        android.databinding.ObservableField<java.lang.Boolean> modelMObCheckState = null;

        // 0x3ff covers all ten bits. Each group below tests its own bit plus 0x100 and 0x200, so a
        // model swap or a full invalidate refreshes every group.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Phone number group, mask 0x301: its own bit 0x1, a model swap or a full invalidate.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.mObPhoneNum
                        modelMObPhoneNum = model.getMObPhoneNum();
                    }
                    // Moves slot 0's change listener to the current observable. With a null model
                    // the observable is null, so the slot ends up with no observable and the text
                    // stays null.
                    updateRegistration(0, modelMObPhoneNum);


                    if (modelMObPhoneNum != null) {
                        // read model.mObPhoneNum.get()
                        modelMObPhoneNumGet = modelMObPhoneNum.get();
                    }
            }
            // City code group, mask 0x302; the value becomes tvStepBpPhoneCity's text.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.CityCode
                        modelCityCode = model.getCityCode();
                    }
                    updateRegistration(1, modelCityCode);


                    if (modelCityCode != null) {
                        // read model.CityCode.get()
                        modelCityCodeGet = modelCityCode.get();
                    }
            }
            // Bind-phone submit group, mask 0x304. True picks back_invite_radio and false picks
            // back_invite_gray_radio, loaded through tvStepBpSubmit; a null model or observable
            // leaves the flag false, which gives the gray one.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.StepBpSubmitClickAble
                        modelStepBpSubmitClickAble = model.getStepBpSubmitClickAble();
                    }
                    updateRegistration(2, modelStepBpSubmitClickAble);


                    if (modelStepBpSubmitClickAble != null) {
                        // read model.StepBpSubmitClickAble.get()
                        modelStepBpSubmitClickAbleGet = modelStepBpSubmitClickAble.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(modelStepBpSubmitClickAbleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read model.StepBpSubmitClickAble.get() ? @drawable/back_invite_radio : @drawable/back_invite_gray_radio
                    modelStepBpSubmitClickAbleTvStepBpSubmitAndroidDrawableBackInviteRadioTvStepBpSubmitAndroidDrawableBackInviteGrayRadio = ((modelStepBpSubmitClickAbleGet) ? (getDrawableFromResource(tvStepBpSubmit, R.drawable.back_invite_radio)) : (getDrawableFromResource(tvStepBpSubmit, R.drawable.back_invite_gray_radio)));
            }
            // Show-uptime group, mask 0x308, which computes two opposite visibilities. True makes
            // the uptime text VISIBLE and the verification-code button GONE; false does the
            // reverse, so exactly one of the two shows.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.IsShowUpTime
                        modelIsShowUpTime = model.isShowUpTime();
                    }
                    updateRegistration(3, modelIsShowUpTime);


                    if (modelIsShowUpTime != null) {
                        // read model.IsShowUpTime.get()
                        modelIsShowUpTimeGet = modelIsShowUpTime.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(modelIsShowUpTimeGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read model.IsShowUpTime.get() ? View.VISIBLE : View.GONE
                    modelIsShowUpTimeViewVISIBLEViewGONE = ((modelIsShowUpTimeGet) ? (View.VISIBLE) : (View.GONE));
                    // read model.IsShowUpTime.get() ? View.GONE : View.VISIBLE
                    modelIsShowUpTimeViewGONEViewVISIBLE = ((modelIsShowUpTimeGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Uptime text group, mask 0x310.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.UpTime
                        modelUpTime = model.getUpTime();
                    }
                    updateRegistration(4, modelUpTime);


                    if (modelUpTime != null) {
                        // read model.UpTime.get()
                        modelUpTimeGet = modelUpTime.get();
                    }
            }
            // Limit time group, mask 0x320.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.mObExchangeLimitTime
                        modelMObExchangeLimitTime = model.getMObExchangeLimitTime();
                    }
                    updateRegistration(5, modelMObExchangeLimitTime);


                    if (modelMObExchangeLimitTime != null) {
                        // read model.mObExchangeLimitTime.get()
                        modelMObExchangeLimitTimeGet = modelMObExchangeLimitTime.get();
                    }
            }
            // Pay submit group, mask 0x340. True picks back_invite_radio for tvStepPaySubmit;
            // false or a missing observable picks back_invite_gray_radio.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.StepPaycardClickAble
                        modelStepPaycardClickAble = model.getStepPaycardClickAble();
                    }
                    updateRegistration(6, modelStepPaycardClickAble);


                    if (modelStepPaycardClickAble != null) {
                        // read model.StepPaycardClickAble.get()
                        modelStepPaycardClickAbleGet = modelStepPaycardClickAble.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(modelStepPaycardClickAbleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.StepPaycardClickAble.get() ? @drawable/back_invite_radio : @drawable/back_invite_gray_radio
                    modelStepPaycardClickAbleTvStepPaySubmitAndroidDrawableBackInviteRadioTvStepPaySubmitAndroidDrawableBackInviteGrayRadio = ((modelStepPaycardClickAbleGet) ? (getDrawableFromResource(tvStepPaySubmit, R.drawable.back_invite_radio)) : (getDrawableFromResource(tvStepPaySubmit, R.drawable.back_invite_gray_radio)));
            }
            // Check state group, mask 0x380. The Boolean may be null, and safeUnbox turns null
            // into false; the email button gets the negation. Example: a null state leaves
            // telephone unchecked and email checked, and true checks telephone and unchecks email.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.mObCheckState
                        modelMObCheckState = model.getMObCheckState();
                    }
                    updateRegistration(7, modelMObCheckState);


                    if (modelMObCheckState != null) {
                        // read model.mObCheckState.get()
                        modelMObCheckStateGet = modelMObCheckState.get();
                    }


                    // read DynamicUtil.safeUnbox(model.mObCheckState.get())
                    modelMObCheckStateGetUnboxed = DynamicUtil.safeUnbox(modelMObCheckStateGet);

                    // read DynamicUtil.safeUnbox(!DynamicUtil.safeUnbox(model.mObCheckState.get()))
                    modelMObCheckStateGetUnboxedBoxed = DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(!modelMObCheckStateGetUnboxed));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full invalidate (bit 0x200), which the constructor
            // triggers; setModel alone never reattaches them.
            this.dialogClose.setOnClickListener(mCallback73);
            this.ivStepBpBack.setOnClickListener(mCallback65);
            this.ivStepPayBack.setOnClickListener(mCallback69);
            this.ivStepSendBack.setOnClickListener(mCallback59);
            this.llPhoneTitle.setOnClickListener(mCallback66);
            this.rbStepSendEmail.setOnClickListener(mCallback62);
            this.rbStepSendTelephone.setOnClickListener(mCallback61);
            this.tvStepBpSubmit.setOnClickListener(mCallback68);
            this.tvStepBpVerificationCode.setOnClickListener(mCallback67);
            this.tvStepDetailNext.setOnClickListener(mCallback72);
            this.tvStepLimitGot.setOnClickListener(mCallback71);
            this.tvStepPaySubmit.setOnClickListener(mCallback70);
            this.tvStepSendDialogCancel.setOnClickListener(mCallback64);
            this.tvStepSendDialogConfirm.setOnClickListener(mCallback63);
            this.tvStepSendSubmit.setOnClickListener(mCallback60);
        }
        // Both radio buttons are set from one value, so they always end up opposite.
        if ((dirtyFlags & 0x380L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rbStepSendEmail, modelMObCheckStateGetUnboxedBoxed);
            CompoundButtonBindingAdapter.setChecked(this.rbStepSendTelephone, modelMObCheckStateGetUnboxed);
        }
        // Each write below runs under the same mask as the read that produced its value, so a
        // skipped group's default is never written over a view.
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvStepBpPhoneCity, modelCityCodeGet);
        }
        // Background chosen above from the bind-phone submit flag.
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStepBpSubmit, modelStepBpSubmitClickAbleTvStepBpSubmitAndroidDrawableBackInviteRadioTvStepBpSubmitAndroidDrawableBackInviteGrayRadio);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.tvStepBpUptime, modelUpTimeGet);
        }
        // Visibility pair from the show-uptime flag; tvStepBpUptime's text comes separately from
        // the 0x310 group.
        if ((dirtyFlags & 0x308L) != 0) {

                this.tvStepBpUptime.setVisibility(modelIsShowUpTimeViewVISIBLEViewGONE);
                this.tvStepBpVerificationCode.setVisibility(modelIsShowUpTimeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.tvStepLimitChronometer, modelMObExchangeLimitTimeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStepPaySubmit, modelStepPaycardClickAbleTvStepPaySubmitAndroidDrawableBackInviteRadioTvStepPaySubmitAndroidDrawableBackInviteGrayRadio);
        }
        // Phone number shown in the send step; this write does not depend on the other writes.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvStepSendTelephone, modelMObPhoneNumGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps each source id to one model method. Every case copies mModel to a local and makes
        // the call only when it is non-null, so a click before a model is set does nothing.
        switch(sourceId) {
            // Id 1: ivStepSendBack.
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepSendBackClick();
                }
                break;
            }
            // Id 2: tvStepSendSubmit, which shares onStepSendConfirmClick with id 5.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepSendConfirmClick();
                }
                break;
            }
            // Id 3: rbStepSendTelephone. Ids 3 and 4 both call onCheckClick with no arguments, so
            // the handler cannot tell from the call which button was clicked.
            case 3: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCheckClick();
                }
                break;
            }
            // Id 4: rbStepSendEmail.
            case 4: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCheckClick();
                }
                break;
            }
            // Id 5: tvStepSendDialogConfirm, same handler as id 2.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepSendConfirmClick();
                }
                break;
            }
            // Id 6: tvStepSendDialogCancel.
            case 6: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepSendCancelClick();
                }
                break;
            }
            // Id 7: ivStepBpBack.
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepBindPhoneBackClick();
                }
                break;
            }
            // Id 8: llPhoneTitle.
            case 8: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCitySelectClick();
                }
                break;
            }
            // Id 9: tvStepBpVerificationCode, which is visible only while the show-uptime flag is
            // false.
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onGetVerificationClick();
                }
                break;
            }
            // Id 10: tvStepBpSubmit. Its listener stays attached whatever the submit flag is,
            // since that flag only changes the drawable.
            case 10: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepBindPhoneSubmitClick();
                }
                break;
            }
            // Id 11: ivStepPayBack.
            case 11: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepPayBackClick();
                }
                break;
            }
            // Id 12: tvStepPaySubmit. As with id 10, its flag affects only the background.
            case 12: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepPaySubmitClick();
                }
                break;
            }
            // Id 13: tvStepLimitGot.
            case 13: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepLimitGotClick();
                }
                break;
            }
            // Id 14: tvStepDetailNext.
            case 14: {
                // localize variables for thread safety
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStepDetailNextClick();
                }
                break;
            }
            // Id 15: dialogClose.
            case 15: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.dialog.DialogExchangeModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCloseDialog();
                }
                break;
            }
        }
    }

    /**
     * Uses the default component set on DataBindingUtil.
     */
    @NonNull
    public static DialogExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.dialog_exchange, null, false), bindingComponent);
    }
    /**
     * Inflates against an optional parent with the default component.
     */
    @NonNull
    public static DialogExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate R.layout.dialog_exchange and build its binding, then casts
        // the result to this class.
        return (DialogExchangeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_exchange, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view with the default component.
     */
    @NonNull
    public static DialogExchangeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogExchangeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for dialog_exchange. Any other tag, including null,
        // throws RuntimeException before any view lookup.
        if (!"layout/dialog_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding with its own listeners and dirty state.
        return new DialogExchangeBinding(bindingComponent, view);
    }
}
