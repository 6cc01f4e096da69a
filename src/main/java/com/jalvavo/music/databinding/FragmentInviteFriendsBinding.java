/*
 * Binds the inflated invite-friends layout to an InviteFriendsViewModel by extending
 * ViewDataBinding. The constructor resolves every view into a public or private field, then
 * invalidateAll schedules a first pass. setModel, invalidateAll and the two observed
 * ObservableField<String> values each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits were
 * set: the invite code text, an image size, click listeners, and the phone and email texts. The
 * static inflate and bind helpers are the ways to get an instance, and bind rejects a view whose
 * root tag does not match this layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.InviteFriendsViewModel;

public class FragmentInviteFriendsBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps view ids to binding slots 13 to 54 for views found by id alone; slots 0 to 12 are not
     * listed here and are the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click-listener wrappers are created lazily in executeBindings and reused on every later
     * pass, so rebinding with a new model re-points them rather than allocating new ones.
     */
    private OnClickListenerImpl mBindEmailListener;
    private OnClickListenerImpl1 mFacebookListener;
    private OnClickListenerImpl2 mShareDialogListener;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 13);
        sViewsWithIds.put(R.id.rl_top_bg, 14);
        sViewsWithIds.put(R.id.tv_top_text, 15);
        sViewsWithIds.put(R.id.rl_btn, 16);
        sViewsWithIds.put(R.id.invite_code_title, 17);
        sViewsWithIds.put(R.id.iv_invite_change, 18);
        sViewsWithIds.put(R.id.group_step_point, 19);
        sViewsWithIds.put(R.id.tv_step_desc, 20);
        sViewsWithIds.put(R.id.linearLayout2, 21);
        sViewsWithIds.put(R.id.tv_day1_points, 22);
        sViewsWithIds.put(R.id.linearLayout, 23);
        sViewsWithIds.put(R.id.tv_day2_points, 24);
        sViewsWithIds.put(R.id.linearLayout3, 25);
        sViewsWithIds.put(R.id.tv_day3_points, 26);
        sViewsWithIds.put(R.id.space, 27);
        sViewsWithIds.put(R.id.rl_invite_code_parent, 28);
        sViewsWithIds.put(R.id.my_invite_code, 29);
        sViewsWithIds.put(R.id.rl_invite_code, 30);
        sViewsWithIds.put(R.id.bind_layout, 31);
        sViewsWithIds.put(R.id.icon_phone, 32);
        sViewsWithIds.put(R.id.phone_bind_title, 33);
        sViewsWithIds.put(R.id.icon_email, 34);
        sViewsWithIds.put(R.id.invite_part, 35);
        sViewsWithIds.put(R.id.ll_reward_rules, 36);
        sViewsWithIds.put(R.id.step1, 37);
        sViewsWithIds.put(R.id.step_icon, 38);
        sViewsWithIds.put(R.id.iv1, 39);
        sViewsWithIds.put(R.id.step2, 40);
        sViewsWithIds.put(R.id.iv2, 41);
        sViewsWithIds.put(R.id.step3, 42);
        sViewsWithIds.put(R.id.buttons, 43);
        sViewsWithIds.put(R.id.viewr, 44);
        sViewsWithIds.put(R.id.reward_rules_title, 45);
        sViewsWithIds.put(R.id.tv_exp_invite_01, 46);
        sViewsWithIds.put(R.id.iv_01, 47);
        sViewsWithIds.put(R.id.tv_relation_1_1, 48);
        sViewsWithIds.put(R.id.tv_relation_1_2, 49);
        sViewsWithIds.put(R.id.tv_exp_invite_02, 50);
        sViewsWithIds.put(R.id.iv_02, 51);
        sViewsWithIds.put(R.id.tv_relation_2_1, 52);
        sViewsWithIds.put(R.id.tv_relation_2_2, 53);
        sViewsWithIds.put(R.id.tv_relation_2_3, 54);
    }
    @NonNull
    public final View background1;
    @NonNull
    public final LinearLayout bindLayout;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final TextView copyCodeBtn;
    @NonNull
    public final TextView emailBind;
    @NonNull
    public final ConstraintLayout groupStepPoint;
    @NonNull
    public final ImageView iconEmail;
    @NonNull
    public final ImageView iconPhone;
    @NonNull
    public final TextView inviteCode;
    @NonNull
    public final TextView inviteCodeTitle;
    @NonNull
    public final TextView inviteCodeValue;
    @NonNull
    public final RelativeLayout invitePart;
    @NonNull
    public final ImageView iv01;
    @NonNull
    public final ImageView iv02;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView ivFacebook;
    @NonNull
    public final ImageView ivInviteChange;
    @NonNull
    public final ImageView ivWhatapp;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout llRewardRules;
    @NonNull
    public final TextView myInviteCode;
    @NonNull
    public final TextView phoneBind;
    @NonNull
    public final TextView phoneBindTitle;
    @NonNull
    public final TextView rewardRulesTitle;
    @NonNull
    public final RelativeLayout rlBtn;
    @NonNull
    public final RelativeLayout rlInviteCode;
    @NonNull
    public final RelativeLayout rlInviteCode2;
    @NonNull
    public final RelativeLayout rlInviteCodeParent;
    @NonNull
    public final RelativeLayout rlTopBg;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View space;
    @NonNull
    public final LinearLayout step1;
    @NonNull
    public final LinearLayout step2;
    @NonNull
    public final LinearLayout step3;
    @NonNull
    public final ImageView stepIcon;
    @NonNull
    public final TextView tvDay1Points;
    @NonNull
    public final TextView tvDay2Points;
    @NonNull
    public final TextView tvDay3Points;
    @NonNull
    public final TextView tvExpInvite01;
    @NonNull
    public final TextView tvExpInvite02;
    @NonNull
    public final TextView tvInviteNow;
    @NonNull
    public final TextView tvRelation11;
    @NonNull
    public final TextView tvRelation12;
    @NonNull
    public final TextView tvRelation21;
    @NonNull
    public final TextView tvRelation22;
    @NonNull
    public final TextView tvRelation23;
    @NonNull
    public final TextView tvStepDesc;
    @NonNull
    public final TextView tvTopText;
    @NonNull
    public final View viewr;
    @NonNull
    private final LinearLayout bindEmailLayout;
    @NonNull
    private final LinearLayout bindPhoneLayout;
    private OnClickListenerImpl5 mCopyCodeListener;
    @Nullable
    private InviteFriendsViewModel mModel;
    private OnClickListenerImpl3 mWhatappListener;
    private OnClickListenerImpl4 mBindPhoneListener;
    /**
     * Dirty bits: 0x1 phone field changed, 0x2 email field changed, 0x4 model replaced, 0x8 full
     * invalidation; guarded by synchronized(this). The initial -1 is overwritten with 0x8 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * Receives the root produced by inflate or bind; the rest of the views are looked up from it
     * once and kept in final fields.
     */
    public FragmentInviteFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable-field slots, used as local ids 0 (phone) and 1 (email) by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Fills an array of 55 entries, one per slot 0 to 54, so each index below must match the
        // slot given in sViewsWithIds or the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        this.background1 = (View) bindings[1];
        // Views in slots 0 to 12 have their tags cleared after mapping, because those tags only
        // served to locate them; views reached by id keep theirs.
        this.background1.setTag(null);
        this.bindLayout = (LinearLayout) bindings[31];
        this.buttons = (LinearLayout) bindings[43];
        this.copyCodeBtn = (TextView) bindings[6];
        this.copyCodeBtn.setTag(null);
        this.emailBind = (TextView) bindings[10];
        this.emailBind.setTag(null);
        this.groupStepPoint = (ConstraintLayout) bindings[19];
        this.iconEmail = (ImageView) bindings[34];
        this.iconPhone = (ImageView) bindings[32];
        this.inviteCode = (TextView) bindings[5];
        this.inviteCode.setTag(null);
        this.inviteCodeTitle = (TextView) bindings[17];
        this.inviteCodeValue = (TextView) bindings[4];
        this.inviteCodeValue.setTag(null);
        this.invitePart = (RelativeLayout) bindings[35];
        this.iv01 = (ImageView) bindings[47];
        this.iv02 = (ImageView) bindings[51];
        this.iv1 = (ImageView) bindings[39];
        this.iv2 = (ImageView) bindings[41];
        this.ivFacebook = (ImageView) bindings[11];
        this.ivFacebook.setTag(null);
        this.ivInviteChange = (ImageView) bindings[18];
        this.ivWhatapp = (ImageView) bindings[12];
        this.ivWhatapp.setTag(null);
        this.linearLayout = (LinearLayout) bindings[23];
        this.linearLayout2 = (LinearLayout) bindings[21];
        this.linearLayout3 = (LinearLayout) bindings[25];
        this.llRewardRules = (LinearLayout) bindings[36];
        this.bindPhoneLayout = (LinearLayout) bindings[7];
        this.bindPhoneLayout.setTag(null);
        this.bindEmailLayout = (LinearLayout) bindings[9];
        this.bindEmailLayout.setTag(null);
        this.myInviteCode = (TextView) bindings[29];
        this.phoneBind = (TextView) bindings[8];
        this.phoneBind.setTag(null);
        this.phoneBindTitle = (TextView) bindings[33];
        this.rewardRulesTitle = (TextView) bindings[45];
        this.rlBtn = (RelativeLayout) bindings[16];
        this.rlInviteCode = (RelativeLayout) bindings[30];
        this.rlInviteCode2 = (RelativeLayout) bindings[3];
        this.rlInviteCode2.setTag(null);
        this.rlInviteCodeParent = (RelativeLayout) bindings[28];
        this.rlTopBg = (RelativeLayout) bindings[14];
        this.rootView = (RelativeLayout) bindings[13];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.space = (View) bindings[27];
        this.step1 = (LinearLayout) bindings[37];
        this.step2 = (LinearLayout) bindings[40];
        this.step3 = (LinearLayout) bindings[42];
        this.stepIcon = (ImageView) bindings[38];
        this.tvDay1Points = (TextView) bindings[22];
        this.tvDay2Points = (TextView) bindings[24];
        this.tvDay3Points = (TextView) bindings[26];
        this.tvExpInvite01 = (TextView) bindings[46];
        this.tvExpInvite02 = (TextView) bindings[50];
        this.tvInviteNow = (TextView) bindings[2];
        this.tvInviteNow.setTag(null);
        this.tvRelation11 = (TextView) bindings[48];
        this.tvRelation12 = (TextView) bindings[49];
        this.tvRelation21 = (TextView) bindings[52];
        this.tvRelation22 = (TextView) bindings[53];
        this.tvRelation23 = (TextView) bindings[54];
        this.tvStepDesc = (TextView) bindings[20];
        this.tvTopText = (TextView) bindings[15];
        this.viewr = (View) bindings[44];
        // Tags the root with this binding so the library can find it from the view later.
        setRootTag(root);
        // Sets the 0x8 bit so the first executeBindings fills every bound view even if no model is
        // ever set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8; that drops other pending bits, which is harmless because every
     * mask in executeBindings includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the next
     * executeBindings.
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
     * Only variable id 37, the model, is accepted; for any other id nothing changes and false
     * tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((InviteFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then clears the invite texts and listeners, passes image
     * size 0, and unregisters both observed fields.
     */
    public void setModel(@Nullable InviteFriendsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies within the 0xc, 0xd and 0xe masks, so a new model refreshes every bound
            // view.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that property 37 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public InviteFriendsViewModel getModel() {
        return mModel;
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot passed to
     * updateRegistration, 0 for phone and 1 for email. Any other slot returns false and marks
     * nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMbindPhone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelMbindEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; any other fieldId is
     * ignored.
     */
    private boolean onChangeModelMbindPhone(ObservableField<String> ModelMbindPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the phone field, with bit 0x2 feeding the 0xe mask that updates emailBind.
     */
    private boolean onChangeModelMbindEmail(ObservableField<String> ModelMbindEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind request. Each view group is refreshed only when its mask overlaps the bits
     * taken here. For example, after only the email field changes the bits are 0x2, so just the
     * 0xe block runs and only emailBind is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock so that a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInviteCode = null;
        com.jalvavo.music.viewmodels.InviteFriendsViewModel model = mModel;
        java.lang.String modelMbindPhoneGet = null;
        int modelImageSize = 0;
        java.lang.String modelMbindEmailGet = null;
        android.view.View.OnClickListener modelOnCopyCodeBtnClickAndroidViewViewOnClickListener = null;
        com.jalvavo.music.databinding.FragmentInviteFriendsBinding.OnClickListenerImpl modelOnBindEmailClickAndroidViewViewOnClickListener = null;
        com.jalvavo.music.databinding.FragmentInviteFriendsBinding.OnClickListenerImpl3 modelOnWhatappBtnClickAndroidViewViewOnClickListener = null;
        com.jalvavo.music.databinding.FragmentInviteFriendsBinding.OnClickListenerImpl1 modelOnFacebookBtnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> modelMbindPhone = null;
        com.jalvavo.music.databinding.FragmentInviteFriendsBinding.OnClickListenerImpl2 modelShowShareDialogAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> modelMbindEmail = null;
        com.jalvavo.music.databinding.FragmentInviteFriendsBinding.OnClickListenerImpl4 modelOnBindPhoneClickAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits; with no bits set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xc means the model was replaced or everything was invalidated. A null model
                // skips this block, leaving every listener null and modelImageSize 0, so the views
                // below lose their listeners.
                if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    // read model.inviteCode
                    modelInviteCode = model.inviteCode;
                    // read model::onCopyCodeBtnClick
                    modelOnCopyCodeBtnClickAndroidViewViewOnClickListener = (((mCopyCodeListener == null) ? (mCopyCodeListener = new OnClickListenerImpl5()) : mCopyCodeListener).setValue(model));
                    // read model::onBindEmailClick
                    modelOnBindEmailClickAndroidViewViewOnClickListener = (((mBindEmailListener == null) ? (mBindEmailListener = new OnClickListenerImpl()) : mBindEmailListener).setValue(model));
                    // read model.imageSize
                    modelImageSize = model.imageSize;
                    // read model::onWhatappBtnClick
                    modelOnWhatappBtnClickAndroidViewViewOnClickListener = (((mWhatappListener == null) ? (mWhatappListener = new OnClickListenerImpl3()) : mWhatappListener).setValue(model));
                    // read model::onFacebookBtnClick
                    modelOnFacebookBtnClickAndroidViewViewOnClickListener = (((mFacebookListener == null) ? (mFacebookListener = new OnClickListenerImpl1()) : mFacebookListener).setValue(model));
                    // read model::showShareDialog
                    modelShowShareDialogAndroidViewViewOnClickListener = (((mShareDialogListener == null) ? (mShareDialogListener = new OnClickListenerImpl2()) : mShareDialogListener).setValue(model));
                    // read model::onBindPhoneClick
                    modelOnBindPhoneClickAndroidViewViewOnClickListener = (((mBindPhoneListener == null) ? (mBindPhoneListener = new OnClickListenerImpl4()) : mBindPhoneListener).setValue(model));
                }

                // 0xd means the phone field changed, the model changed or everything was
                // invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.mbindPhone
                            modelMbindPhone = model.mbindPhone;
                        }
                        // Runs even when modelMbindPhone is null: registering null in slot 0 drops
                        // the listener on the old model's field, and a non-null field is watched
                        // so its later set() reaches onFieldChange.
                        updateRegistration(0, modelMbindPhone);


                        // A null field or a null value both leave modelMbindPhoneGet null, which
                        // clears phoneBind's text.
                        if (modelMbindPhone != null) {
                            // read model.mbindPhone.get()
                            modelMbindPhoneGet = modelMbindPhone.get();
                        }
                }
                // 0xe means the email field changed, the model changed or everything was
                // invalidated; it uses slot 1 the same way the phone block uses slot 0.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.mbindEmail
                            modelMbindEmail = model.mbindEmail;
                        }
                        updateRegistration(1, modelMbindEmail);


                        if (modelMbindEmail != null) {
                            // read model.mbindEmail.get()
                            modelMbindEmailGet = modelMbindEmail.get();
                        }
                }
            }
        // Runs for a new model or full invalidation only; a change to the phone or email field
        // alone leaves these views as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            // Static adapter on the model class; receives 0 when the model is null.
            com.jalvavo.music.viewmodels.InviteFriendsViewModel.setInviteImageSize(this.background1, modelImageSize);
            this.copyCodeBtn.setOnClickListener(modelOnCopyCodeBtnClickAndroidViewViewOnClickListener);
            // The same invite code is written to both inviteCode and inviteCodeValue.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCode, modelInviteCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeValue, modelInviteCode);
            this.ivFacebook.setOnClickListener(modelOnFacebookBtnClickAndroidViewViewOnClickListener);
            this.ivWhatapp.setOnClickListener(modelOnWhatappBtnClickAndroidViewViewOnClickListener);
            this.bindPhoneLayout.setOnClickListener(modelOnBindPhoneClickAndroidViewViewOnClickListener);
            this.bindEmailLayout.setOnClickListener(modelOnBindEmailClickAndroidViewViewOnClickListener);
            // rlInviteCode2 shares the copy-code listener with copyCodeBtn, so a tap on either
            // calls onCopyCodeBtnClick.
            this.rlInviteCode2.setOnClickListener(modelOnCopyCodeBtnClickAndroidViewViewOnClickListener);
            this.tvInviteNow.setOnClickListener(modelShowShareDialogAndroidViewViewOnClickListener);
        }
        // Uses the same 0xe mask under which modelMbindEmailGet was read above, so the value set
        // here is never a stale default.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailBind, modelMbindEmailGet);
        }
        // Mirrors the email update for phoneBind under the 0xd mask.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneBind, modelMbindPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the model's onBindEmailClick; the model it targets is replaced on
         * each pass by setValue.
         */
        private InviteFriendsViewModel value;
        /**
         * Returns null for a null model so the caller sets a null click listener; onClick
         * therefore only runs while value is non-null.
         */
        public OnClickListenerImpl setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBindEmailClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onBindPhoneClick and is attached to bindPhoneLayout; it follows the same
     * null rule in setValue.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private InviteFriendsViewModel value;
        public OnClickListenerImpl4 setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBindPhoneClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onCopyCodeBtnClick; one instance serves both copyCodeBtn and
     * rlInviteCode2.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private InviteFriendsViewModel value;
        public OnClickListenerImpl5 setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCopyCodeBtnClick(arg0); 
        }
    }
    /**
     * Forwards clicks on ivFacebook to onFacebookBtnClick, with the same null-returning setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private InviteFriendsViewModel value;
        public OnClickListenerImpl1 setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onFacebookBtnClick(arg0); 
        }
    }
    /**
     * Forwards clicks on tvInviteNow to showShareDialog, with the same null-returning setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private InviteFriendsViewModel value;
        public OnClickListenerImpl2 setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showShareDialog(arg0); 
        }
    }
    /**
     * Forwards clicks on ivWhatapp to onWhatappBtnClick, with the same null-returning setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private InviteFriendsViewModel value;
        public OnClickListenerImpl3 setValue(InviteFriendsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onWhatappBtnClick(arg0); 
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot follow LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the constructor,
        // optionally attaching it to root.
        return (FragmentInviteFriendsBinding)DataBindingUtil.<FragmentInviteFriendsBinding>inflate(inflater, com.jalvavo.music.R.layout.fragment_invite_friends, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is never attached; the caller must add the root view.
     */
    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.fragment_invite_friends, null, false), bindingComponent);
    }
    /**
     * Binds a view that was already inflated from fragment_invite_friends, using the default
     * component.
     */
    @NonNull
    public static FragmentInviteFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag; any other view, including one with no tag, throws a
        // RuntimeException that names the tag found.
        if (!"layout/fragment_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Model.mbindPhone
        flag 1 (0x2L): Model.mbindEmail
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
