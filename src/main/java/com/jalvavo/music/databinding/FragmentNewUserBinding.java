/*
 * Binds the new-user fragment layout to a UserModel. The constructor captures eleven views from
 * the inflated tree. setUserModel, invalidateAll or a change on the model's ObservableUserBean
 * then set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the instance lock and uses them to pick what to refresh: the nickname text, the
 * chronometer and setting listeners (reusable objects holding the model), and the letters
 * listener, which calls back into _internalCallbackOnClick. The static inflate and bind methods
 * create the binding and refuse a root view whose tag does not match this layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.observablebean.ObservableUserBean;
import com.jalvavo.music.module.user.item.UserModel;
import com.jalvavo.music.views.ChronometerView;
import com.jalvavo.music.views.DragLayout;

public class FragmentNewUserBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id take slots 5 to 10 of the bindings array, and slots 0 to 4 hold the
        // views the layout marks by tag, so the constructor maps 11 entries.
        sViewsWithIds.put(R.id.cl_rootview, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(R.id.bar_bg_view, 8);
        sViewsWithIds.put(R.id.letters_new_msg, 9);
        sViewsWithIds.put(R.id.tv_chronometer_time, 10);
    }
    // views
    @NonNull
    public final View barBgView;
    @NonNull
    public final ChronometerView chronView;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRootview;
    @NonNull
    public final DragLayout dragLayout;
    @NonNull
    public final ImageView lettersNewMsg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final android.support.constraint.ConstraintLayout toolBar;
    @NonNull
    public final TextView tvChronometerTime;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView userLetters;
    @NonNull
    public final ImageView userSetting;
    // variables
    @Nullable
    private UserModel mUserModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLettersClickCallback;
    /**
     * Created the first time executeBindings sees a non-null model and reused on later rebinds,
     * with only its model reference replaced.
     */
    private com.jalvavo.music.databinding.FragmentNewUserBinding.OnClickListenerImpl mChronometerClickListener;
    private com.jalvavo.music.databinding.FragmentNewUserBinding.OnClickListenerImpl1 mSettingClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed field slot, local id 0, which
        // updateRegistration and onFieldChange use for the user bean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.barBgView = (View) bindings[8];
        this.chronView = (ChronometerView) bindings[4];
        // Views reached through layout tags have their tag cleared once captured.
        this.chronView.setTag(null);
        this.clRootview = (android.support.constraint.ConstraintLayout) bindings[5];
        this.dragLayout = (DragLayout) bindings[0];
        this.dragLayout.setTag(null);
        this.lettersNewMsg = (ImageView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[6];
        this.toolBar = (android.support.constraint.ConstraintLayout) bindings[7];
        this.tvChronometerTime = (TextView) bindings[10];
        this.tvUserName = (TextView) bindings[1];
        this.tvUserName.setTag(null);
        this.userLetters = (ImageView) bindings[3];
        this.userLetters.setTag(null);
        this.userSetting = (ImageView) bindings[2];
        this.userSetting.setTag(null);
        setRootTag(root);
        // listeners
        mLettersClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, yet every mask tested in executeBindings (0x7, 0x6 and 0x4)
                // includes it, so a full invalidation refreshes the text and all three listeners.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 63 is accepted; any other id returns false without a cast, telling the
        // caller this binding has no such variable.
        if (63 == variableId) {
            setUserModel((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserModel(@Nullable UserModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; it falls inside masks 0x7 and 0x6 but not 0x4, so the
            // letters listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public UserModel getUserModel() {
        return mUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserBean((ObservableUserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserBean(ObservableUserBean UserBean, int fieldId) {
        // Only fieldId 0 marks the bean dirty, and any other property id returns false and
        // triggers no rebind; bit 0x1 lies only in mask 0x7, so such a change refreshes the
        // nickname and leaves the click listeners alone.
        if (fieldId == 0) {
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
        // Reading and zeroing the flags in one locked step means a change arriving during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener setValueChronometerClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String userBeanNickName = null;
        android.view.View.OnClickListener setValueSettingClickListenerAndroidViewViewOnClickListener = null;
        com.jalvavo.music.databinding.FragmentNewUserBinding.OnClickListenerImpl chronometerClickListener = null;
        com.jalvavo.music.databinding.FragmentNewUserBinding.OnClickListenerImpl1 settingClickListener = null;
        UserModel userModel = mUserModel;
        com.jalvavo.music.models.beans.observablebean.ObservableUserBean userModelUserBean = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read userModel

                if ((dirtyFlags & 0x6L) != 0) {
                    // With a null model both listener values stay null, so the views get null
                    // listeners and clicks do nothing.
                    if (userModel != null) {
                        // read userModel::onChronometerClick
                        if (mChronometerClickListener == null) {
                            mChronometerClickListener = new com.jalvavo.music.databinding.FragmentNewUserBinding.OnClickListenerImpl();
                        }
                        chronometerClickListener = mChronometerClickListener;
                        setValueChronometerClickListenerAndroidViewViewOnClickListener = (chronometerClickListener).setValue(userModel);
                        // read userModel::onSettingClick
                        if (mSettingClickListener == null) {
                            mSettingClickListener = new com.jalvavo.music.databinding.FragmentNewUserBinding.OnClickListenerImpl1();
                        }
                        settingClickListener = mSettingClickListener;
                        setValueSettingClickListenerAndroidViewViewOnClickListener = (settingClickListener).setValue(userModel);
                    }
                }

                if (userModel != null) {
                    // read userModel.userBean
                    userModelUserBean = userModel.getUserBean();
                }
            // Runs on each pass through this block so the observed bean follows the current model;
            // a null model or bean drops the earlier registration, so a replaced bean stops
            // reaching onChangeUserBean.
            updateRegistration(0, userModelUserBean);


            if ((dirtyFlags & 0x7L) != 0) {
                    if (userModelUserBean != null) {
                        // read userModel.userBean.nickName
                        userBeanNickName = userModelUserBean.getNickName();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.chronView.setOnClickListener(setValueChronometerClickListenerAndroidViewViewOnClickListener);
            this.userSetting.setOnClickListener(setValueSettingClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null nickname, from a null model or bean, is passed on as null text.
            TextViewBindingAdapter.setText(this.tvUserName, userBeanNickName);
        }
        // Only a full invalidation, as done by the constructor, sets this listener; it needs no
        // model at bind time because it reads mUserModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.userLetters.setOnClickListener(mLettersClickCallback);
        }
    }
    /**
     * sourceId is not checked because the only callback built here uses id 1; the model is read
     * once into a local so a concurrent setUserModel cannot change it between the null test and
     * the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userModel
        UserModel userModel = mUserModel;
        // userModel != null
        boolean userModelJavaLangObjectNull = false;
        // userModel != null
        userModelJavaLangObjectNull = (userModel) != (null);
        if (userModelJavaLangObjectNull) {


            userModel.onLettersClick();
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserModel value;
        public OnClickListenerImpl setValue(UserModel value) {
            this.value = value;
            // Returning null for a null model gives the caller no listener instead of one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChronometerClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UserModel value;
        public OnClickListenerImpl1 setValue(UserModel value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue; this one forwards clicks to
            // onSettingClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingClick(arg0); 
        }
    }
    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding from its root.
        return DataBindingUtil.<FragmentNewUserBinding>inflate(inflater, com.jalvavo.music.R.layout.fragment_new_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes through bind for the tag check.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.fragment_new_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNewUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string; an untagged view or one from another
        // layout raises RuntimeException before any view is cast.
        if (!"layout/fragment_new_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewUserBinding(bindingComponent, view);
    }
}
