/*
 * Binds the pay and email dialog layout to a StoreBean. It copies the model's plain fields into
 * texts, an image and the submit button state, and it watches three observables (phoneNum, upTime
 * and isShowUpTime) so their changes show up live. setModel, invalidateAll and onFieldChange only
 * set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits
 * under the lock and updates only the views whose bits are set. The bits are 0x1 phoneNum, 0x2
 * upTime, 0x4 isShowUpTime, 0x10 model and 0x20 full rebind. Taps on cancel and confirm go through
 * two reusable listener objects that forward to the current StoreBean.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.user.StoreBean;
import com.jalvavo.music.views.HelfRoundImageView;

public class DialogUserPayEmailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 10 to 35; slots 0 to 9 hold the views this class binds or
     * listens to, and their tags are cleared once they are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_show_layout, 10);
        sViewsWithIds.put(R.id.ll_money, 11);
        sViewsWithIds.put(R.id.money_icon, 12);
        sViewsWithIds.put(R.id.dialog_next, 13);
        sViewsWithIds.put(R.id.email_pay_layout, 14);
        sViewsWithIds.put(R.id.dialog_back, 15);
        sViewsWithIds.put(R.id.exchange_dialog_title, 16);
        sViewsWithIds.put(R.id.exchange_dialog_content, 17);
        sViewsWithIds.put(R.id.rl_radiogroup, 18);
        sViewsWithIds.put(R.id.rl_phone, 19);
        sViewsWithIds.put(R.id.rb_tphone, 20);
        sViewsWithIds.put(R.id.rl_email, 21);
        sViewsWithIds.put(R.id.rb_email, 22);
        sViewsWithIds.put(R.id.dialog_title, 23);
        sViewsWithIds.put(R.id.bind_phone_layout, 24);
        sViewsWithIds.put(R.id.dialog_back_bind, 25);
        sViewsWithIds.put(R.id.iv_phone, 26);
        sViewsWithIds.put(R.id.tv_verify_phone, 27);
        sViewsWithIds.put(R.id.ll_phone_title, 28);
        sViewsWithIds.put(R.id.phone_title, 29);
        sViewsWithIds.put(R.id.phone_ed, 30);
        sViewsWithIds.put(R.id.phone_line, 31);
        sViewsWithIds.put(R.id.pass_title, 32);
        sViewsWithIds.put(R.id.pass_line, 33);
        sViewsWithIds.put(R.id.line_bottom, 34);
        sViewsWithIds.put(R.id.dialog_close, 35);
    }
    // views
    @NonNull
    public final RelativeLayout bindPhoneLayout;
    @NonNull
    public final ImageView dialogBack;
    @NonNull
    public final ImageView dialogBackBind;
    @NonNull
    public final TextView dialogCancel;
    @NonNull
    public final ImageView dialogClose;
    @NonNull
    public final TextView dialogConfirm;
    @NonNull
    public final TextView dialogNext;
    @NonNull
    public final EditText dialogTitle;
    @NonNull
    public final RelativeLayout emailPayLayout;
    @NonNull
    public final TextView exchangeDialogContent;
    @NonNull
    public final TextView exchangeDialogTitle;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llPhoneTitle;
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * Shows the up time as "00:" followed by the value, and is visible only while isShowUpTime is
     * true.
     */
    @NonNull
    private final TextView boundView7;
    @NonNull
    public final ImageView moneyIcon;
    @NonNull
    public final View passLine;
    @NonNull
    public final EditText passTitle;
    @NonNull
    public final EditText phoneEd;
    @NonNull
    public final View phoneLine;
    @NonNull
    public final TextView phoneTitle;
    @NonNull
    public final android.widget.RadioButton rbEmail;
    @NonNull
    public final android.widget.RadioButton rbTphone;
    @NonNull
    public final RelativeLayout rlEmail;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlRadiogroup;
    @NonNull
    public final RelativeLayout storeShowLayout;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView telephone;
    @NonNull
    public final TextView titleMes;
    @NonNull
    public final HelfRoundImageView topImage;
    @NonNull
    public final TextView tvPointNum;
    @NonNull
    public final TextView tvVerifyPhone;
    /**
     * Only its visibility is bound, and it is always the opposite of boundView7's.
     */
    @NonNull
    public final TextView verificationCode;
    // variables
    @Nullable
    private StoreBean mModel;
    @Nullable
    private View mView;
    // listeners
    private OnClickListenerImpl mDismissClickListener;
    /**
     * Both listener objects are created on first use and then kept; each later model rebind only
     * swaps the StoreBean they hold.
     */
    private OnClickListenerImpl1 mSendEmailClickListener;

    // status bits
    private long mDirtyFlags = -1L;

    public DialogUserPayEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // The 36 slots run from index 0 to 35; the highest is dialogClose at 35.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.bindPhoneLayout = (RelativeLayout) bindings[24];
        this.dialogBack = (ImageView) bindings[15];
        this.dialogBackBind = (ImageView) bindings[25];
        this.dialogCancel = (TextView) bindings[5];
        this.dialogCancel.setTag(null);
        this.dialogClose = (ImageView) bindings[35];
        this.dialogConfirm = (TextView) bindings[6];
        this.dialogConfirm.setTag(null);
        this.dialogNext = (TextView) bindings[13];
        this.dialogTitle = (EditText) bindings[23];
        this.emailPayLayout = (RelativeLayout) bindings[14];
        this.exchangeDialogContent = (TextView) bindings[17];
        this.exchangeDialogTitle = (TextView) bindings[16];
        this.ivPhone = (ImageView) bindings[26];
        this.lineBottom = (View) bindings[34];
        this.llMoney = (LinearLayout) bindings[11];
        this.llPhoneTitle = (LinearLayout) bindings[28];
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView7 = (TextView) bindings[7];
        this.boundView7.setTag(null);
        this.moneyIcon = (ImageView) bindings[12];
        this.passLine = (View) bindings[33];
        this.passTitle = (EditText) bindings[32];
        this.phoneEd = (EditText) bindings[30];
        this.phoneLine = (View) bindings[31];
        this.phoneTitle = (TextView) bindings[29];
        this.rbEmail = (android.widget.RadioButton) bindings[22];
        this.rbTphone = (android.widget.RadioButton) bindings[20];
        this.rlEmail = (RelativeLayout) bindings[21];
        this.rlPhone = (RelativeLayout) bindings[19];
        this.rlRadiogroup = (RelativeLayout) bindings[18];
        this.storeShowLayout = (RelativeLayout) bindings[10];
        this.submit = (TextView) bindings[9];
        this.submit.setTag(null);
        this.telephone = (TextView) bindings[4];
        this.telephone.setTag(null);
        this.titleMes = (TextView) bindings[2];
        this.titleMes.setTag(null);
        this.topImage = (HelfRoundImageView) bindings[1];
        this.topImage.setTag(null);
        this.tvPointNum = (TextView) bindings[3];
        this.tvPointNum.setTag(null);
        this.tvVerifyPhone = (TextView) bindings[27];
        this.verificationCode = (TextView) bindings[8];
        this.verificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every branch mask in executeBindings (0x37, 0x31, 0x30, 0x32 and
                // 0x34), so a full pass refreshes every bound view; assigning also replaces the
                // -1L start value.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 68 sets the view and id 37 sets the model; for any other id the method returns false.
        if (68 == variableId) {
            setView((View) variable);
        }
        else if (37 == variableId) {
            setModel((StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable View view) {
        // Only stores the reference; no dirty bit is set and executeBindings never reads mView.
        this.mView = view;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    public void setModel(@Nullable StoreBean model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x10 is in every branch mask, so a new model refreshes all bound views and moves
            // the three observable registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public StoreBean getModel() {
        return mModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is phoneNum,
        // 1 is upTime and 2 is isShowUpTime; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoneNum((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelUpTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelIsShowUpTime((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneNum(ObservableField<String> ModelPhoneNum, int fieldId) {
        // Only fieldId 0, the id a single-value observable reports for a change, sets bit 0x1;
        // other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpTime(ObservableField<String> ModelUpTime, int fieldId) {
        // Same rule with bit 0x2, so only boundView7's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsShowUpTime(ObservableBoolean ModelIsShowUpTime, int fieldId) {
        // Same rule with bit 0x4, so only the two visibilities are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a change that arrives during this pass
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumModelGet = null;
        int modelIsShowUpTimeViewVISIBLEViewGONE = 0;
        int modelIsShowUpTimeViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> phoneNumModel = null;
        android.view.View.OnClickListener modelOnDialogDismissClickListener = null;
        android.view.View.OnClickListener modelOnSendEmailClickListener = null;
        boolean modelIsClickable = false;
        android.databinding.ObservableField<java.lang.String> upTimeModel = null;
        // mModel is read once here, and every branch below uses this copy.
        com.jalvavo.music.viewmodels.user.StoreBean model = mModel;
        android.databinding.ObservableBoolean isShowUpTimeModel = null;
        java.lang.String modelDialogImage = null;
        java.lang.String upTimeTextViewJavaLangStringValueOf = null;
        java.lang.String modelDesc = null;
        java.lang.String modelPoint = null;
        java.lang.String upTimeModelJavaLangObjectGet = null;
        boolean isShowUpTimeModelJavaLangObjectGet = false;

        // Example: after only phoneNum changes, dirtyFlags is 0x1, so this test and the 0x31 test
        // pass, the 0x30, 0x32 and 0x34 branches are skipped, and only telephone's text is set at
        // the end.
        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.phoneNum
                            phoneNumModel = model.phoneNum;
                        }
                        // Ties local id 0 to the current phoneNum observable so its changes reach
                        // onChangeModelPhoneNum; with a null model, null is passed and the
                        // telephone text becomes null.
                        updateRegistration(0, phoneNumModel);


                        if (phoneNumModel != null) {
                            // read model.phoneNum.get()
                            phoneNumModelGet = phoneNumModel.get();
                        }
                }
                // Runs only on a new model or a full rebind: isClickable, dialogImage, Desc and
                // Point are plain fields, so changing them on the same StoreBean shows only after
                // setModel or invalidateAll.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (model != null) {
                            // read model.isClickable
                            modelIsClickable = model.isClickable;
                            // read model.dialogImage, model.Desc and model.Point
                            modelDialogImage = model.dialogImage;
                            modelDesc = model.Desc;
                            modelPoint = model.Point;
                        }

                        // With a null model both listener locals stay null and the clicks are
                        // cleared at the end; otherwise the kept listener objects get this model
                        // as their value.
                        if (model != null) {
                            // read model.onDialogDismissClick(view)
                            modelOnDialogDismissClickListener = (((mDismissClickListener == null) ? (mDismissClickListener = new OnClickListenerImpl()) : mDismissClickListener).setValue(model));
                            // read model.onSendEmailClick(view)
                            modelOnSendEmailClickListener = (((mSendEmailClickListener == null) ? (mSendEmailClickListener = new OnClickListenerImpl1()) : mSendEmailClickListener).setValue(model));
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (model != null) {
                            // read model.upTime
                            upTimeModel = model.upTime;
                        }
                        // Local id 1 follows upTime in the same way id 0 follows phoneNum.
                        updateRegistration(1, upTimeModel);


                        // Java concatenation turns a null value into the text "null": an upTime of
                        // "45" gives "00:45", and no value gives "00:null".
                        if (upTimeModel != null) {
                            // read model.upTime.get()
                            upTimeModelJavaLangObjectGet = upTimeModel.get();
                        }


                        // read ("00:") + (model.upTime.get())
                        upTimeTextViewJavaLangStringValueOf = ("00:") + (upTimeModelJavaLangObjectGet);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.isShowUpTime
                            isShowUpTimeModel = model.isShowUpTime;
                        }
                        // With no isShowUpTime observable the flag stays false, so boundView7 is
                        // hidden and verificationCode is shown.
                        updateRegistration(2, isShowUpTimeModel);


                        if (isShowUpTimeModel != null) {
                            // read model.isShowUpTime.get()
                            isShowUpTimeModelJavaLangObjectGet = isShowUpTimeModel.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(isShowUpTimeModelJavaLangObjectGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read model.isShowUpTime.get() ? View.VISIBLE : View.GONE
                        modelIsShowUpTimeViewVISIBLEViewGONE = ((isShowUpTimeModelJavaLangObjectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.isShowUpTime.get() ? View.GONE : View.VISIBLE
                        modelIsShowUpTimeViewGONEViewVISIBLE = ((isShowUpTimeModelJavaLangObjectGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // submit and topImage get isClickable and dialogImage through BindPhoneModel.buttonState
        // and ImageUtil.ImageLoader, using the values read above.
        if ((dirtyFlags & 0x30L) != 0) {

            this.dialogCancel.setOnClickListener(modelOnDialogDismissClickListener);
            this.dialogConfirm.setOnClickListener(modelOnSendEmailClickListener);
            com.jalvavo.music.viewmodels.BindPhoneModel.buttonState(this.submit, modelIsClickable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleMes, modelDesc);
            com.jalvavo.music.utils.ImageUtil.ImageLoader(this.topImage, modelDialogImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointNum, modelPoint);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Refreshed on bits 0x2, 0x10 or 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView7, upTimeTextViewJavaLangStringValueOf);
        }
        // The two views always get opposite visibilities: true shows boundView7 and hides
        // verificationCode, and false does the reverse.
        if ((dirtyFlags & 0x34L) != 0) {

            this.boundView7.setVisibility(modelIsShowUpTimeViewVISIBLEViewGONE);
            this.verificationCode.setVisibility(modelIsShowUpTimeViewGONEViewVISIBLE);
        }
        // Refreshed on bits 0x1, 0x10 or 0x20, with the phoneNum value read above.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephone, phoneNumModelGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The StoreBean that onClick forwards to; it is replaced on each model rebind.
         */
        private StoreBean value;
        /**
         * Returns null for a null value, so the view then gets no listener.
         */
        public OnClickListenerImpl setValue(StoreBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDialogDismissClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards taps to the held StoreBean's
     * onSendEmailClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private StoreBean value;
        public OnClickListenerImpl1 setValue(StoreBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendEmailClick(arg0); 
        }
    }

    @NonNull
    public static DialogUserPayEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserPayEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogUserPayEmailBinding>inflate(inflater, R.layout.dialog_user_pay_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogUserPayEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserPayEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.dialog_user_pay_email, null, false), bindingComponent);
    }
    @NonNull
    public static DialogUserPayEmailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserPayEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws a RuntimeException that
        // includes the tag it found.
        if (!"layout/dialog_user_pay_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUserPayEmailBinding(bindingComponent, view);
    }
}
