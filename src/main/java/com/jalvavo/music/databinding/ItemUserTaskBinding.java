/*
 * Binds one user-task row to a UserTaskItemModel. setItemModel stores the item and marks it dirty,
 * and executeBindings then fills the icon, points text, title and root click handler from it. The
 * item's modelData carries two observables, isShowRedBadge and isShowActiveState, watched through
 * listener slots 0 and 1. Their changes come in through onFieldChange and set only their own dirty
 * bit, so a toggle refreshes just the visibility it drives. mDirtyFlags, guarded by synchronized
 * (this), records what the next binding pass must redo.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.item.UserTaskItemModel;
import com.jalvavo.music.views.task.Chronometer;

public class ItemUserTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_task_item_flag, 7);
        sViewsWithIds.put(R.id.tv_points_templates, 8);
        sViewsWithIds.put(R.id.iv_task_points, 9);
    }

    @NonNull
    public final ImageView ivTaskIcon;
    @NonNull
    public final ImageView ivTaskItemFlag;
    @NonNull
    public final ImageView ivTaskPoints;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    public final TextView tvActShape;
    @NonNull
    public final Chronometer tvChronometer;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvPointsTemplates;
    @NonNull
    public final TextView tvTaskDes;
    /**
     * One listener is reused across passes and pointed at whichever item is current.
     */
    private OnClickListenerImpl mItemModelOnViewClickListener;
    @Nullable
    private UserTaskItemModel mItemModel;
    /**
     * Bits: 0x1 red badge changed, 0x2 active state changed, 0x4 item replaced, 0x8 full refresh.
     * The field is -1 until invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemUserTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Ten slots: tagged views take 0 to 6 and the id-mapped views take 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivTaskIcon = (ImageView) bindings[1];
        this.ivTaskIcon.setTag(null);
        this.ivTaskItemFlag = (ImageView) bindings[7];
        this.ivTaskPoints = (ImageView) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvActShape = (TextView) bindings[3];
        this.tvActShape.setTag(null);
        this.tvChronometer = (Chronometer) bindings[4];
        this.tvChronometer.setTag(null);
        this.tvPoints = (TextView) bindings[2];
        this.tvPoints.setTag(null);
        this.tvPointsTemplates = (TextView) bindings[8];
        this.tvTaskDes = (TextView) bindings[5];
        this.tvTaskDes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask tested in executeBindings (0xc, 0xd and 0xe), so a full
            // pass rebinds every view.
            mDirtyFlags = 0x8L;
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
        // 32 matches the id setItemModel reports to notifyPropertyChanged; any other id returns
        // false.
        if (32 == variableId) {
            setItemModel((UserTaskItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable UserTaskItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // 0x4 makes the next pass re-read the item and re-register both modelData observables,
            // since a new item may bring a different modelData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public UserTaskItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isShowRedBadge and slot 1 is isShowActiveState, as registered in
        // executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItemModelModelDataIsShowRedBadge((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemModelModelDataIsShowActiveState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the change and returns true; other ids are ignored. The active-state
     * handler below applies the same rule to bit 0x2.
     */
    private boolean onChangeItemModelModelDataIsShowRedBadge(ObservableBoolean ItemModelModelDataIsShowRedBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelModelDataIsShowActiveState(ObservableBoolean ItemModelModelDataIsShowActiveState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a toggle arriving mid-pass sets a new bit that
        // the next pass picks up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemModelIcon = 0;
        int modelDataIsShowRedBadgeViewGONEViewVISIBLE = 0;
        int modelDataIsShowActiveStateViewGONEViewVISIBLE = 0;
        com.jalvavo.music.module.user.item.UserTaskItemModel itemModel = mItemModel;
        boolean itemModelModelDataIsShowRedBadgeGet = false;
        java.lang.String itemModelPoints = null;
        com.jalvavo.music.viewmodels.user.task.TaskItemModel itemModelModelData = null;
        android.databinding.ObservableBoolean itemModelModelDataIsShowActiveState = null;
        android.view.View.OnClickListener itemModelOnViewClickListener = null;
        android.databinding.ObservableBoolean itemModelModelDataIsShowRedBadge = null;
        boolean itemModelModelDataIsShowActiveStateGet = false;
        java.lang.String itemModelTitle = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // Item-level values are read only when the item was replaced or a full refresh runs.
            // With a null item the icon stays 0 and the points, title and listener stay null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemModel != null) {
                    // read ItemModel.icon
                    itemModelIcon = itemModel.getIcon();
                    // read ItemModel.points
                    itemModelPoints = itemModel.getPoints();
                    // read ItemModel.onViewClick
                    if (mItemModelOnViewClickListener == null) {
                        mItemModelOnViewClickListener = new OnClickListenerImpl();
                    }
                    // A null item makes setValue return null, so the row gets no click listener.
                    itemModelOnViewClickListener = mItemModelOnViewClickListener.setValue(itemModel);
                    // read ItemModel.title
                    itemModelTitle = itemModel.getTitle();
                }
            }
            // read ItemModel.modelData
            if (itemModel != null) {
                // read ItemModel.modelData
                itemModelModelData = itemModel.modelData;
            }
            // modelData was read just above whenever any bit in 0xf was set, so this block and the
            // next can reach their observables even when only one of them changed. 0xd means red
            // badge changed, item replaced or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {


                if (itemModelModelData != null) {
                    // read ItemModel.modelData.isShowRedBadge
                    itemModelModelDataIsShowRedBadge = itemModelModelData.isShowRedBadge();
                }
                // A null item or null modelData registers null in slot 0, and the badge then reads
                // false.
                updateRegistration(0, itemModelModelDataIsShowRedBadge);


                if (itemModelModelDataIsShowRedBadge != null) {
                    // read ItemModel.modelData.isShowRedBadge.get()
                    itemModelModelDataIsShowRedBadgeGet = itemModelModelDataIsShowRedBadge.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemModelModelDataIsShowRedBadgeGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read ItemModel.modelData.isShowRedBadge.get() ? View.VISIBLE : View.GONE
                modelDataIsShowRedBadgeViewGONEViewVISIBLE = itemModelModelDataIsShowRedBadgeGet ? View.VISIBLE : View.GONE;
            }
            // read ItemModel.modelData.isShowActiveState
            if ((dirtyFlags & 0xeL) != 0) {

                if (itemModelModelData != null) {
                    // read ItemModel.modelData.isShowActiveState
                    itemModelModelDataIsShowActiveState = itemModelModelData.isShowActiveState();
                }
                // Slot 1 now follows the current modelData's active-state observable, or null if
                // there is none.
                updateRegistration(1, itemModelModelDataIsShowActiveState);


                if (itemModelModelDataIsShowActiveState != null) {
                    // read ItemModel.modelData.isShowActiveState.get()
                    itemModelModelDataIsShowActiveStateGet = itemModelModelDataIsShowActiveState.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemModelModelDataIsShowActiveStateGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read ItemModel.modelData.isShowActiveState.get() ? View.VISIBLE : View.GONE
                modelDataIsShowActiveStateViewGONEViewVISIBLE = itemModelModelDataIsShowActiveStateGet ? View.VISIBLE : View.GONE;
            }
        }
        // The static setTaskIcon helper on UserTaskItemModel puts the icon id on ivTaskIcon, and a
        // tap anywhere on the row goes to the item's onViewClick.
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalvavo.music.module.user.item.UserTaskItemModel.setTaskIcon(this.ivTaskIcon, itemModelIcon);
            this.mboundView0.setOnClickListener(itemModelOnViewClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, itemModelPoints);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskDes, itemModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The badge image is VISIBLE when isShowRedBadge is true and GONE otherwise, including
            // when modelData is null.
            this.mboundView6.setVisibility(modelDataIsShowRedBadgeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both views follow isShowActiveState together: true shows the shape label and the
            // chronometer, and false hides both with GONE.
            this.tvActShape.setVisibility(modelDataIsShowActiveStateViewGONEViewVISIBLE);
            this.tvChronometer.setVisibility(modelDataIsShowActiveStateViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form has DataBindingUtil inflate
        // item_user_task and build this binding for its root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserTaskBinding>inflate(inflater, R.layout.item_user_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root through bind.
        return bind(inflater.inflate(R.layout.item_user_task, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the layout's root tag is rejected with a RuntimeException before any
        // binding is built.
        if (!"layout/item_user_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserTaskBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the UserTaskItemModel last given to setValue by calling its onViewClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.jalvavo.music.module.user.item.UserTaskItemModel value;

        public OnClickListenerImpl setValue(com.jalvavo.music.module.user.item.UserTaskItemModel value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the row's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View View) {
            this.value.onViewClick(View);
        }
    }
}
