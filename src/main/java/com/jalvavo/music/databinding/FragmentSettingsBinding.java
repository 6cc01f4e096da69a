/*
 * Binds the settings screen layout to a SettingsViewModel. It maps the inflated views into fields,
 * mirrors six observable model values into five switches and a location label, shows the model's
 * version text, and routes nine click targets back to model methods. All pending work is tracked
 * in one bit mask, mDirtyFlags: setModel, invalidateAll and the observable change handlers set
 * bits, and executeBindings takes a snapshot, clears the mask, then updates only the views whose
 * masks that snapshot hits. Each click goes from an OnClickListener built with a numeric id into
 * _internalCallbackOnClick, which picks the model method by that id. Instances come from the
 * static inflate and bind methods, which check the root view's layout tag first.
 */
package com.jalvavo.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvavo.music.R;

/**
 * Implements the callback Listener so that every click listener built in the constructor with this
 * as its target reports back through _internalCallbackOnClick.
 */
public class FragmentSettingsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17 to 27 of the bindings array so mapBindings can find these views by
     * id; none of them is written by executeBindings, and their tags are left untouched.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_view, 17);
        sViewsWithIds.put(R.id.metadata, 18);
        sViewsWithIds.put(R.id.setting_download_text, 19);
        sViewsWithIds.put(R.id.setting_download_desc, 20);
        sViewsWithIds.put(R.id.view_network_text, 21);
        sViewsWithIds.put(R.id.setting_sleep_timer, 22);
        sViewsWithIds.put(R.id.textView, 23);
        sViewsWithIds.put(R.id.check_update, 24);
        sViewsWithIds.put(R.id.check_available, 25);
        sViewsWithIds.put(R.id.logout_btn, 26);
        sViewsWithIds.put(R.id.test_version_edit, 27);
    }
    // views
    @NonNull
    public final android.widget.TextView checkAvailable;
    @NonNull
    public final android.widget.TextView checkUpdate;
    @NonNull
    public final android.widget.TextView logoutBtn;
    /**
     * Private views named by their slot in the bindings array: slot 0 is the root ScrollView, slot
     * 16 receives the version text, and the other slots receive click listeners in
     * executeBindings.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    public final android.widget.TextView metadata;
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView settingDownloadDesc;
    @NonNull
    public final android.widget.TextView settingDownloadText;
    /**
     * Each switch's checked state is written only from a model ObservableBoolean in
     * executeBindings; no listener here sends a user toggle back to the model.
     */
    @NonNull
    public final android.support.v7.widget.SwitchCompat settingFloatingWindowSwitch;
    @NonNull
    public final android.support.v7.widget.SwitchCompat settingGoldFloatingWindowSwitch;
    @NonNull
    public final android.widget.RelativeLayout settingLanguage;
    @NonNull
    public final android.widget.RelativeLayout settingLocation;
    @NonNull
    public final android.widget.TextView settingLocationName;
    @NonNull
    public final android.support.v7.widget.SwitchCompat settingLockScreenSwitch;
    @NonNull
    public final android.support.v7.widget.SwitchCompat settingMetadataSwitch;
    @NonNull
    public final android.support.v7.widget.SwitchCompat settingNetworkSwitch;
    @NonNull
    public final android.widget.TextView settingSleepTimer;
    @NonNull
    public final android.widget.RelativeLayout settingTimer;
    @NonNull
    public final android.widget.Button testVersionEdit;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView viewNetworkText;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.SettingsViewModel mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 6 passed to the superclass is the number of observable slots, matching registration
     * indices 0 to 5 used by executeBindings and onFieldChange.
     */
    public FragmentSettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // Collects 28 views into an array indexed by slot: slots 0 to 16 come from binding tags in
        // the layout, and slots 17 to 27 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.checkAvailable = (android.widget.TextView) bindings[25];
        this.checkUpdate = (android.widget.TextView) bindings[24];
        this.logoutBtn = (android.widget.TextView) bindings[26];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag after mapping removes the binding marker, so the view's tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.metadata = (android.widget.TextView) bindings[18];
        this.rootView = (android.widget.LinearLayout) bindings[17];
        this.settingDownloadDesc = (android.widget.TextView) bindings[20];
        this.settingDownloadText = (android.widget.TextView) bindings[19];
        this.settingFloatingWindowSwitch = (android.support.v7.widget.SwitchCompat) bindings[8];
        this.settingFloatingWindowSwitch.setTag(null);
        this.settingGoldFloatingWindowSwitch = (android.support.v7.widget.SwitchCompat) bindings[10];
        this.settingGoldFloatingWindowSwitch.setTag(null);
        this.settingLanguage = (android.widget.RelativeLayout) bindings[11];
        this.settingLanguage.setTag(null);
        this.settingLocation = (android.widget.RelativeLayout) bindings[12];
        this.settingLocation.setTag(null);
        this.settingLocationName = (android.widget.TextView) bindings[13];
        this.settingLocationName.setTag(null);
        this.settingLockScreenSwitch = (android.support.v7.widget.SwitchCompat) bindings[6];
        this.settingLockScreenSwitch.setTag(null);
        this.settingMetadataSwitch = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.settingMetadataSwitch.setTag(null);
        this.settingNetworkSwitch = (android.support.v7.widget.SwitchCompat) bindings[4];
        this.settingNetworkSwitch.setTag(null);
        this.settingSleepTimer = (android.widget.TextView) bindings[22];
        this.settingTimer = (android.widget.RelativeLayout) bindings[14];
        this.settingTimer.setTag(null);
        this.testVersionEdit = (android.widget.Button) bindings[27];
        this.textView = (android.widget.TextView) bindings[23];
        this.viewNetworkText = (android.widget.TextView) bindings[21];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 9);
        // Schedules the first binding pass; views stay unbound until that pass runs or
        // executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask instead of OR-ing into it, and 0x80 alone is
                // enough because every mask in executeBindings contains it. It also replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, between a change and the next
        // executeBindings, which zeroes the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the model id. Any other id leaves state unchanged and returns false, so callers
     * can tell the variable does not belong to this layout. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the id of the "model" variable
        if (37 == variableId) {
            setModel((com.jalvavo.music.viewmodels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model even when it is the same object, then marks bit 0x40 and requests a rebind.
     * Every model-driven view is therefore refreshed, and each observable slot is re-registered
     * against the new model's fields.
     */
    public void setModel(@Nullable com.jalvavo.music.viewmodels.SettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The binding is itself observable, so this tells its own observers that the model
        // variable changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.viewmodels.SettingsViewModel getModel() {
        return mModel;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration in executeBindings, so slot 3 is the floating-window boolean. A true
     * return makes the caller schedule a rebind; slots outside 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMCurCountry((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelMLockScreenBool((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelMFloatingGoldWindowBool((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelMFloatingWindowBool((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMNetworkBool((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMMetaBool((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField sends from set(), marks bit 0x1
     * for the location label; any other id is ignored and returns false.
     */
    private boolean onChangeModelMCurCountry(android.databinding.ObservableField<String> ModelMCurCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same fieldId 0 rule as the country handler, for bit 0x2 and the lock-screen
     * switch.
     */
    private boolean onChangeModelMLockScreenBool(android.databinding.ObservableBoolean ModelMLockScreenBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule, for bit 0x4 and the gold floating-window switch.
     */
    private boolean onChangeModelMFloatingGoldWindowBool(android.databinding.ObservableBoolean ModelMFloatingGoldWindowBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule, for bit 0x8 and the floating-window switch.
     */
    private boolean onChangeModelMFloatingWindowBool(android.databinding.ObservableBoolean ModelMFloatingWindowBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule, for bit 0x10 and the network switch.
     */
    private boolean onChangeModelMNetworkBool(android.databinding.ObservableBoolean ModelMNetworkBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule, for bit 0x20 and the metadata switch.
     */
    private boolean onChangeModelMMetaBool(android.databinding.ObservableBoolean ModelMMetaBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every model value whose mask intersects the snapshot and
     * re-registers the observables it reads, then writes only the views whose masks intersect that
     * same snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the mask under the same lock the setters use, so a change
        // that lands while views are being written sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or one of its fields is null: switches get false and
        // texts get null.
        boolean modelMFloatingWindowBoolGet = false;
        java.lang.String modelMCurCountryGet = null;
        java.lang.String modelVersion = null;
        android.databinding.ObservableField<java.lang.String> modelMCurCountry = null;
        boolean modelMLockScreenBoolGet = false;
        boolean modelMNetworkBoolGet = false;
        com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;
        android.databinding.ObservableBoolean modelMMetaBool = null;
        android.databinding.ObservableBoolean modelMFloatingGoldWindowBool = null;
        android.databinding.ObservableBoolean modelMLockScreenBool = null;
        boolean modelMFloatingGoldWindowBoolGet = false;
        android.databinding.ObservableBoolean modelMFloatingWindowBool = null;
        android.databinding.ObservableBoolean modelMNetworkBool = null;
        boolean modelMMetaBoolGet = false;

        // 0xff covers every known bit; when nothing is dirty, the whole reading phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


                // For example, a country change sets only 0x1. Since 0x1 & 0xc1 is nonzero while
                // 0x1 masked with 0xc2, 0xc4, 0xc8, 0xd0, 0xc0 and 0xe0 is zero, only the location
                // label is reread and rewritten.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (model != null) {
                            // read model.mCurCountry
                            modelMCurCountry = model.mCurCountry;
                        }
                        // Points slot 0 at the current model's field and drops any listener left
                        // on a previous model's field; with no model, null is passed and the slot
                        // ends up unregistered.
                        updateRegistration(0, modelMCurCountry);


                        if (modelMCurCountry != null) {
                            // read model.mCurCountry.get()
                            modelMCurCountryGet = modelMCurCountry.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (model != null) {
                            // read model.mLockScreenBool
                            modelMLockScreenBool = model.mLockScreenBool;
                        }
                        updateRegistration(1, modelMLockScreenBool);


                        if (modelMLockScreenBool != null) {
                            // read model.mLockScreenBool.get()
                            modelMLockScreenBoolGet = modelMLockScreenBool.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (model != null) {
                            // read model.mFloatingGoldWindowBool
                            modelMFloatingGoldWindowBool = model.mFloatingGoldWindowBool;
                        }
                        updateRegistration(2, modelMFloatingGoldWindowBool);


                        if (modelMFloatingGoldWindowBool != null) {
                            // read model.mFloatingGoldWindowBool.get()
                            modelMFloatingGoldWindowBoolGet = modelMFloatingGoldWindowBool.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (model != null) {
                            // read model.mFloatingWindowBool
                            modelMFloatingWindowBool = model.mFloatingWindowBool;
                        }
                        updateRegistration(3, modelMFloatingWindowBool);


                        if (modelMFloatingWindowBool != null) {
                            // read model.mFloatingWindowBool.get()
                            modelMFloatingWindowBoolGet = modelMFloatingWindowBool.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (model != null) {
                            // read model.mNetworkBool
                            modelMNetworkBool = model.mNetworkBool;
                        }
                        updateRegistration(4, modelMNetworkBool);


                        if (modelMNetworkBool != null) {
                            // read model.mNetworkBool.get()
                            modelMNetworkBoolGet = modelMNetworkBool.get();
                        }
                }
            // The version comes from a plain getter with no observable slot, so it is reread only
            // when the model is set or all bindings are invalidated, never on an observable
            // change.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (model != null) {
                        // read model.version
                        modelVersion = model.getVersion();
                    }
            }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (model != null) {
                            // read model.mMetaBool
                            modelMMetaBool = model.mMetaBool;
                        }
                        updateRegistration(5, modelMMetaBool);


                        if (modelMMetaBool != null) {
                            // read model.mMetaBool.get()
                            modelMMetaBoolGet = modelMMetaBool.get();
                        }
                }
        }
        // Listeners are attached only on a full rebind; setting a new model does not reattach them
        // because each click reads mModel when it happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback26);
            this.mboundView15.setOnClickListener(mCallback34);
            this.mboundView3.setOnClickListener(mCallback27);
            this.mboundView5.setOnClickListener(mCallback28);
            this.mboundView7.setOnClickListener(mCallback29);
            this.mboundView9.setOnClickListener(mCallback30);
            this.settingLanguage.setOnClickListener(mCallback31);
            this.settingLocation.setOnClickListener(mCallback32);
            this.settingTimer.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Slot 16 shows the version text; with no model it is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelVersion);
        }
        // Each switch is written only when its own bit, 0x40 or 0x80 is dirty. For example, after
        // a network change (0x10), 0x10 & 0xc8 is zero, so the floating-window switch is left as
        // it is.
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingFloatingWindowSwitch, modelMFloatingWindowBoolGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingGoldFloatingWindowSwitch, modelMFloatingGoldWindowBoolGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLocationName, modelMCurCountryGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingLockScreenSwitch, modelMLockScreenBoolGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingMetadataSwitch, modelMMetaBoolGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingNetworkSwitch, modelMNetworkBoolGet);
        }
    }
    /**
     * Every click listener funnels into this method. sourceId is the id given at construction, 1
     * to 9, and any other value does nothing; the clicked view argument is not used by any case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback26 on slot 1.
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                // With no model, the click is dropped without effect.
                if (modelJavaLangObjectNull) {



                    model.onMetadataTextClick();
                }
                break;
            }
            // Id 2 comes from mCallback27 on slot 3.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onNetworkTextClick();
                }
                break;
            }
            // Id 3 comes from mCallback28 on slot 5.
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onLockscreenClick();
                }
                break;
            }
            // Id 4 comes from mCallback29 on slot 7.
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onFloatingWindowClick();
                }
                break;
            }
            // Id 5 comes from mCallback30 on slot 9.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onFloatingGoldWindowClick();
                }
                break;
            }
            // Id 6 comes from mCallback31 on settingLanguage.
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onLanguageClick();
                }
                break;
            }
            // Id 7 comes from mCallback32 on settingLocation.
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onContentLocationClick();
                }
                break;
            }
            // Id 8 comes from mCallback33 on settingTimer.
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onSleepTimerClick();
                }
                break;
            }
            // Id 9 comes from mCallback34 on slot 15.
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.jalvavo.music.viewmodels.SettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.checkUpdateVersion();
                }
                break;
            }
        }
    }
    /**
     * Uses the app-wide default binding component, which is null unless one has been set.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which honours the parent and attach flag and builds
        // this binding from the inflated layout.
        return android.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root element's layout params are
        // not resolved against a parent; the result then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull android.view.View view) {
        // Uses the default component, the same as the inflate overloads.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so any other view is rejected with a
        // RuntimeException before any views are mapped or listeners created.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.mCurCountry
        flag 1 (0x2L): model.mLockScreenBool
        flag 2 (0x4L): model.mFloatingGoldWindowBool
        flag 3 (0x8L): model.mFloatingWindowBool
        flag 4 (0x10L): model.mNetworkBool
        flag 5 (0x20L): model.mMetaBool
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
