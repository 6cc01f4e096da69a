/*
 * Connects the item_login_task layout to a CheckInTaskItemModel. It looks up the layout's views
 * once, holds the model, and copies the model's task icon, title, point text, button text, button
 * background and login state onto those views. Changes reach the views through a bit set of dirty
 * flags. setModel, invalidateAll and the three observable-change callbacks each set bits, and
 * executeBindings reads and clears them, then updates only the views tied to the set bits. The
 * static inflate and bind methods build an instance from the layout or from an already inflated
 * view.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.converter.Adapters;
import com.jalvavo.music.viewmodels.user.task.CheckInTaskItemModel;
import com.jalvavo.music.views.CheckLoginView;

public class ItemLoginTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids that carry no binding expression to slots 6 to 28 of the array that
        // mapBindings fills, so each of these views is found by its id rather than by a tag.
        sViewsWithIds.put(R.id.money_icon, 6);
        sViewsWithIds.put(R.id.login_line, 7);
        sViewsWithIds.put(R.id.radio1_rl, 8);
        sViewsWithIds.put(R.id.radio1, 9);
        sViewsWithIds.put(R.id.num1, 10);
        sViewsWithIds.put(R.id.radio2_rl, 11);
        sViewsWithIds.put(R.id.radio2, 12);
        sViewsWithIds.put(R.id.num2, 13);
        sViewsWithIds.put(R.id.radio2_r3, 14);
        sViewsWithIds.put(R.id.radio3, 15);
        sViewsWithIds.put(R.id.num3, 16);
        sViewsWithIds.put(R.id.radio2_r4, 17);
        sViewsWithIds.put(R.id.radio4, 18);
        sViewsWithIds.put(R.id.num4, 19);
        sViewsWithIds.put(R.id.radio2_r5, 20);
        sViewsWithIds.put(R.id.radio5, 21);
        sViewsWithIds.put(R.id.num5, 22);
        sViewsWithIds.put(R.id.radio2_r6, 23);
        sViewsWithIds.put(R.id.radio6, 24);
        sViewsWithIds.put(R.id.num6, 25);
        sViewsWithIds.put(R.id.radio2_r7, 26);
        sViewsWithIds.put(R.id.radio7, 27);
        sViewsWithIds.put(R.id.num7, 28);
    }
    // views
    @NonNull
    public final CheckLoginView checkView;
    @NonNull
    public final TextView loginLine;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the point text, built as "+" followed by the task's point value.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Acts as the action button: its text, its background and its click listener are each bound
     * here.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ImageView moneyIcon;
    @NonNull
    public final TextView num1;
    @NonNull
    public final TextView num2;
    @NonNull
    public final TextView num3;
    @NonNull
    public final TextView num4;
    @NonNull
    public final TextView num5;
    @NonNull
    public final TextView num6;
    @NonNull
    public final TextView num7;
    @NonNull
    public final ImageView radio1;
    @NonNull
    public final RelativeLayout radio1Rl;
    @NonNull
    public final ImageView radio2;
    @NonNull
    public final RelativeLayout radio2R3;
    @NonNull
    public final RelativeLayout radio2R4;
    @NonNull
    public final RelativeLayout radio2R5;
    @NonNull
    public final RelativeLayout radio2R6;
    @NonNull
    public final RelativeLayout radio2R7;
    @NonNull
    public final RelativeLayout radio2Rl;
    @NonNull
    public final ImageView radio3;
    @NonNull
    public final ImageView radio4;
    @NonNull
    public final ImageView radio5;
    @NonNull
    public final ImageView radio6;
    @NonNull
    public final ImageView radio7;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView titleMes;
    // variables
    @Nullable
    private CheckInTaskItemModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnButtonClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills slots in a fixed order. Slots 0 to 5 are the views this binding writes to,
     * and their tags are cleared with setTag(null); slots 6 to 28 come from the id table. The 3
     * passed to super is the number of observable slots, matching localFieldId 0 to 2 in
     * onFieldChange. invalidateAll at the end schedules the first full pass.
     */
    public ItemLoginTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.checkView = (CheckLoginView) bindings[5];
        this.checkView.setTag(null);
        this.loginLine = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.moneyIcon = (ImageView) bindings[6];
        this.num1 = (TextView) bindings[10];
        this.num2 = (TextView) bindings[13];
        this.num3 = (TextView) bindings[16];
        this.num4 = (TextView) bindings[19];
        this.num5 = (TextView) bindings[22];
        this.num6 = (TextView) bindings[25];
        this.num7 = (TextView) bindings[28];
        this.radio1 = (ImageView) bindings[9];
        this.radio1Rl = (RelativeLayout) bindings[8];
        this.radio2 = (ImageView) bindings[12];
        this.radio2R3 = (RelativeLayout) bindings[14];
        this.radio2R4 = (RelativeLayout) bindings[17];
        this.radio2R5 = (RelativeLayout) bindings[20];
        this.radio2R6 = (RelativeLayout) bindings[23];
        this.radio2R7 = (RelativeLayout) bindings[26];
        this.radio2Rl = (RelativeLayout) bindings[11];
        this.radio3 = (ImageView) bindings[15];
        this.radio4 = (ImageView) bindings[18];
        this.radio5 = (ImageView) bindings[21];
        this.radio6 = (ImageView) bindings[24];
        this.radio7 = (ImageView) bindings[27];
        this.titleImage = (ImageView) bindings[1];
        this.titleImage.setTag(null);
        this.titleMes = (TextView) bindings[2];
        this.titleMes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in. Every mask tested in executeBindings
                // (0x18, 0x19, 0x1a and 0x1c) includes 0x10, so this one bit forces every view
                // update on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by observable changes that have
            // not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, and leaves the model
        // unchanged in that case.
        boolean variableSet = true;
        // 37: binding id of the "model" variable
        if (37 == variableId) {
            setModel((CheckInTaskItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CheckInTaskItemModel Model) {
        // The model is stored before bit 0x8 is set, so the scheduled pass reads the new
        // reference. A null model is accepted, and every model read in executeBindings then falls
        // back to null or 0.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's own properties see that the model was replaced.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public CheckInTaskItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 is
        // the button text, 1 the button background and 2 the login state. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBtnText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelBtnBg((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelLoginState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBtnText(ObservableField<String> ModelBtnText, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, sets the bit. Any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a text change sets 0x1. Then 0x1 & 0x18 is 0 and 0x1 & 0x19 is 1,
                    // so only the button text is rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBtnBg(ObservableInt ModelBtnBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 passes only the 0x1a test, so only the button background is
                    // reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoginState(ObservableInt ModelLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 passes only the 0x1c test, so only checkView is updated.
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelLoginStateGet = 0;
        java.lang.String modelBtnTextGet = null;
        // The model is read once into a local, so the whole pass works on one reference even if
        // setModel runs meanwhile.
        com.jalvavo.music.viewmodels.user.task.CheckInTaskItemModel model = mModel;
        android.databinding.ObservableInt modelLoginState = null;
        int modelBtnBgGet = 0;
        android.databinding.ObservableField<java.lang.String> modelBtnText = null;
        android.graphics.drawable.Drawable modelBtnBgContextGetDrawable = null;
        com.jalvavo.music.module.user.pojo.task.TaskUIInfo modelGetTaskUIInfo = null;
        android.view.View.OnClickListener modelOnButtonClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt modelBtnBg = null;
        android.graphics.drawable.Drawable modelGetTaskUIInfoIconContextGetDrawable = null;
        int modelGetTaskUIInfoIcon = 0;
        int modelGetTaskUIInfoPoint = 0;
        java.lang.String moduleUserPojoTaskTaskUIInfoGetTitle1 = null;
        java.lang.String javaLangStringModelGetTaskUIInfoPoint3 = null;

        // 0x1f covers all five bits. A nonzero result means at least one value must be read from
        // the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means the model was replaced or everything was invalidated. Only then are the
            // listener, icon, title and point reread, because they come from the model itself and
            // not from an observable.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model::onButtonClick
                        if (mModelOnButtonClickAndroidViewViewOnClickListener == null) {
                            mModelOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        OnClickListenerImpl modelOnButtonClickAndroidViewViewOnClickListener1 = mModelOnButtonClickAndroidViewViewOnClickListener;
                        // The listener object is created once and reused. setValue points it at
                        // the current model and returns it.
                        modelOnButtonClickAndroidViewViewOnClickListener = modelOnButtonClickAndroidViewViewOnClickListener1.setValue(model);
                    }
                    if (model != null) {
                        // read model.getTaskUIInfo()
                        modelGetTaskUIInfo = model.getTaskUIInfo();
                    }
                    // If getTaskUIInfo returns null, the icon id and point stay 0 and the title
                    // stays null. Example: a point of 5 gives the text "+5" for mboundView3.
                    if (modelGetTaskUIInfo != null) {
                        // read model.getTaskUIInfo().getIcon()
                        modelGetTaskUIInfoIcon = modelGetTaskUIInfo.getIcon();
                        // read model.getTaskUIInfo().getTitle()
                        moduleUserPojoTaskTaskUIInfoGetTitle1 = modelGetTaskUIInfo.getTitle();
                        // read model.getTaskUIInfo().getPoint()
                        modelGetTaskUIInfoPoint = modelGetTaskUIInfo.getPoint();
                    }


                    // read context.getDrawable(model.getTaskUIInfo().getIcon())
                    modelGetTaskUIInfoIconContextGetDrawable = ContextCompat.getDrawable(getRoot().getContext(), modelGetTaskUIInfoIcon);
                    // read ("+") + (model.getTaskUIInfo().getPoint())
                    javaLangStringModelGetTaskUIInfoPoint3 = ("+") + (modelGetTaskUIInfoPoint);
            }
            // 0x19 means the button text changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (model != null) {
                        // read model.getBtnText()
                        modelBtnText = model.getBtnText();
                    }
                    // Moves listener slot 0 to the current text observable and drops any earlier
                    // one. Later changes to it then reach onChangeModelBtnText; a null observable
                    // leaves the slot empty.
                    updateRegistration(0, modelBtnText);


                    // With no observable, the text stays null.
                    if (modelBtnText != null) {
                        // read model.getBtnText().get()
                        modelBtnTextGet = modelBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (model != null) {
                        // read model.getBtnBg()
                        modelBtnBg = model.getBtnBg();
                    }
                    // This registers slot 1 the same way. The int read below is a drawable
                    // resource id, which is passed to ContextCompat.getDrawable.
                    updateRegistration(1, modelBtnBg);


                    if (modelBtnBg != null) {
                        // read model.getBtnBg().get()
                        modelBtnBgGet = modelBtnBg.get();
                    }


                    // read context.getDrawable(model.getBtnBg().get())
                    modelBtnBgContextGetDrawable = ContextCompat.getDrawable(getRoot().getContext(), modelBtnBgGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (model != null) {
                        // read model.getLoginState()
                        modelLoginState = model.getLoginState();
                    }
                    // Slot 2 tracks the login state, so its later changes set bit 0x4 through
                    // onChangeModelLoginState.
                    updateRegistration(2, modelLoginState);


                    if (modelLoginState != null) {
                        // read model.getLoginState().get()
                        modelLoginStateGet = modelLoginState.get();
                    }
            }
        }
        // Writes are grouped by the same masks as the reads, so each view is set only when a value
        // it shows was recomputed above.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The login state int is handed to Adapters.setLoginState, which applies it to
            // checkView.
            Adapters.setLoginState(this.checkView, modelLoginStateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringModelGetTaskUIInfoPoint3);
            // A null listener here, from a null model, clears any click handler left from an
            // earlier model.
            this.mboundView4.setOnClickListener(modelOnButtonClickAndroidViewViewOnClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.titleImage, modelGetTaskUIInfoIconContextGetDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleMes, moduleUserPojoTaskTaskUIInfoGetTitle1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text, background and listener reach mboundView4 under three separate masks. A
            // background change therefore does not reset its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelBtnTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, modelBtnBgContextGetDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the model that clicks are forwarded to. It is replaced on each pass that rereads
         * the model.
         */
        private CheckInTaskItemModel value;
        public OnClickListenerImpl setValue(CheckInTaskItemModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onButtonClick.
            this.value.onButtonClick(arg0); 
        }
    }
    @NonNull
    public static ItemLoginTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoginTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only if attachToRoot is
        // true, and returns this binding type.
        return DataBindingUtil.<ItemLoginTaskBinding>inflate(inflater, R.layout.item_login_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLoginTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoginTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and no attachment, then binds the new view.
        return bind(inflater.inflate(R.layout.item_login_task, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLoginTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoginTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // is never cast into these slots.
        if (!"layout/item_login_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoginTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.btnText
        flag 1 (0x2L): model.btnBg
        flag 2 (0x4L): model.loginState
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
