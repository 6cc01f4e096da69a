/*
 * Binds one task row layout to a TaskItemModel. The constructor maps the layout's views, setModel
 * stores the model and marks it dirty, and executeBindings later copies the model's values into
 * the views. Three observables on the model (isShowItem, btnText and btnBg) are watched through
 * listener slots 0 to 2. A change in one of them arrives at onFieldChange, which sets only that
 * observable's dirty bit, so the next pass refreshes just the views it drives. mDirtyFlags is the
 * state shared by the setters, the change handlers and the binding pass, and each access to it is
 * guarded by synchronized (this).
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

public class ItemTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.money_icon, 5);
    }

    @NonNull
    public final TextView checkBtn;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final ImageView moneyIcon;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView titleMes;
    /**
     * A single listener is reused across passes; executeBindings points it at the current model
     * instead of allocating a new one each time.
     */
    private OnClickListenerImpl mModelOnButtonClickListener;
    @Nullable
    private View mView;
    @Nullable
    private TaskItemModel mModel;
    /**
     * Bit map of pending work: 0x1 isShowItem changed, 0x2 btnText changed, 0x4 btnBg changed,
     * 0x10 model replaced, 0x20 full refresh. It starts at -1, so every bit is set until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable listener slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Six entries: tagged views fill slots 0 to 4, and the id-mapped money_icon fills slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBtn = (TextView) bindings[4];
        // Once a tagged view sits in its slot, its tag is cleared; moneyIcon was found by id, so
        // its tag is left alone.
        this.checkBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.moneyIcon = (ImageView) bindings[5];
        this.titleImage = (ImageView) bindings[1];
        this.titleImage.setTag(null);
        this.titleMes = (TextView) bindings[2];
        this.titleMes.setTag(null);
        // setRootTag links the root back to this binding before invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, because 0x20 alone falls inside every mask tested in
            // executeBindings (0x30, 0x31, 0x32 and 0x34), so every view gets rebound.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the same id setModel reports to notifyPropertyChanged; any id other than 68 or 37
        // returns false, telling the caller the variable is not used here.
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((TaskItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    public void setModel(@Nullable TaskItemModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x10 makes executeBindings re-read every model-backed value and re-register all
            // three observables, since a new model may hold different observable instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public TaskItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings (0
        // isShowItem, 1 btnText, 2 btnBg); an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelIsShowItem((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelBtnText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelBtnBg((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change and sets the bit; any other id returns false, so no rebind
     * follows. The two handlers below follow the same rule for bits 0x2 and 0x4.
     */
    private boolean onChangeModelIsShowItem(ObservableBoolean ModelIsShowItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBtnText(ObservableField<String> ModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBtnBg(ObservableInt ModelBtnBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that lands while views
            // are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskTitleName = null;
        com.jalvavo.music.module.user.pojo.task.TaskUIInfo taskUIInfo = null;
        int ModelIsShowItemViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean ModelIsShowItem = null;
        com.jalvavo.music.viewmodels.user.task.TaskItemModel model = mModel;
        boolean ModelIsShowItemGet = false;
        android.databinding.ObservableField<java.lang.String> ModelBtnText = null;
        android.graphics.drawable.Drawable titleImageImage = null;
        java.lang.String modelTaskPoint = null;
        android.databinding.ObservableInt ModelBtnBg = null;
        android.view.View.OnClickListener modelOnButtonClickListener = null;
        java.lang.String modelBtnTextGet = null;
        android.graphics.drawable.Drawable checkBtnBackGroundDrawable = null;
        int taskUIInfoIcon = 0;
        int taskUIInfoPoint = 0;

        // 0x37 is the union of every bit this pass acts on; when none is set, nothing is read.
        if ((dirtyFlags & 0x37L) != 0) {
            // When the model is replaced or a full refresh runs, the plain values are read once
            // here. With a null model, taskUIInfo stays null and both the icon id and the point
            // stay 0.
            if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    // read Model.onButtonClick
                    if (mModelOnButtonClickListener == null) {
                        mModelOnButtonClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model, so the button then receives no click
                    // listener.
                    modelOnButtonClickListener = mModelOnButtonClickListener.setValue(model);
                    // read Model.taskTitleName
                    taskTitleName = model.getTaskTitleName();
                    // read Model.taskUIInfo
                    taskUIInfo = model.getTaskUIInfo();
                }


                if (taskUIInfo != null) {
                    // read Model.taskUIInfo.icon
                    taskUIInfoIcon = taskUIInfo.getIcon();
                    // read Model.taskUIInfo.point
                    taskUIInfoPoint = taskUIInfo.getPoint();
                }
                // read context.getDrawable(Model.taskUIInfo.icon)
                titleImageImage = ContextCompat.getDrawable(getRoot().getContext(), taskUIInfoIcon);

                // A point of 15 gives "+15"; a null taskUIInfo gives "+0".
                modelTaskPoint = "+" + taskUIInfoPoint;
            }
            // read Model.isShowItem
            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read Model.isShowItem
                    ModelIsShowItem = model.isShowItem();
                }
                // Ties slot 0's listener to the observable the model currently holds, so later
                // toggles reach onFieldChange as localFieldId 0; with a null model, null is
                // passed.
                updateRegistration(0, ModelIsShowItem);


                if (ModelIsShowItem != null) {
                    // read Model.isShowItem.get()
                    ModelIsShowItemGet = ModelIsShowItem.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (ModelIsShowItemGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read Model.isShowItem.get() ? View.VISIBLE : View.GONE
                ModelIsShowItemViewGONEViewVISIBLE = ModelIsShowItemGet ? View.VISIBLE : View.GONE;
            }
            // read Model.btnText
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read Model.btnText
                    ModelBtnText = model.getBtnText();
                }
                // Slot 1 now follows the model's current btnText; a null value leaves the button
                // text null.
                updateRegistration(1, ModelBtnText);


                if (ModelBtnText != null) {
                    // read Model.btnText.get()
                    modelBtnTextGet = ModelBtnText.get();
                }
            }
            // read Model.btnBg
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read Model.btnBg
                    ModelBtnBg = model.getBtnBg();
                }
                updateRegistration(2, ModelBtnBg);


                int ModelBtnBgGet = 0;
                if (ModelBtnBg != null) {
                    // read Model.btnBg.get()
                    ModelBtnBgGet = ModelBtnBg.get();
                }

                // read context.getDrawable(Model.btnBg.get())
                checkBtnBackGroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), ModelBtnBgGet);
            }
        }
        // Each apply block tests the same mask as its read block, so a view is touched only when
        // its own inputs changed; for example, a btnText change (0x2) updates only the button text
        // below.
        if ((dirtyFlags & 0x30L) != 0) {

            this.checkBtn.setOnClickListener(modelOnButtonClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTaskPoint);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.titleImage, titleImageImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleMes, taskTitleName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBtn, modelBtnTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.checkBtn, checkBtnBackGroundDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The root's visibility follows isShowItem.
            this.mboundView0.setVisibility(ModelIsShowItemViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form has DataBindingUtil inflate item_task
        // and build this binding for its root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTaskBinding>inflate(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root through bind.
        return bind(inflater.inflate(R.layout.item_task, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the layout's root tag is accepted; any other view, including one
        // with no tag, throws before a binding is built.
        if (!"layout/item_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the TaskItemModel last given to setValue by calling its onButtonClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.jalvavo.music.viewmodels.user.task.TaskItemModel value;

        public OnClickListenerImpl setValue(com.jalvavo.music.viewmodels.user.task.TaskItemModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one with no model behind it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View View) {
            this.value.onButtonClick(View);
        }
    }
}
