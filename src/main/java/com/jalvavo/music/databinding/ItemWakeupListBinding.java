/*
 * Binds the item_wakeup_list layout, giving typed access to ten child views that are all found by
 * id. A WakeUpUserInfo model can be passed through setVariable or setModel, but it is only stored.
 * executeBindings clears the dirty flags and writes nothing to the views, so callers set the
 * views' content directly through the public fields. The inflate and bind factories either use
 * DataBindingUtil or inflate the layout and pass the root to bind, which checks its tag before the
 * constructor maps the tree.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.WakeUpUserInfo;
import com.jalvavo.music.views.CircleImageView;

public class ItemWakeupListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the ten children is found by id and gets one slot from 1 to 10 in the mapped array.
     * Slot 0 is the root, so the array has 11 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivMar1;
    @NonNull
    public final ImageView ivMar2;
    @NonNull
    public final ImageView ivMar3;
    @NonNull
    public final ImageView ivMarZz;
    @NonNull
    public final CircleImageView ivUserIcon;
    @NonNull
    public final LinearLayout rlMarIv;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView wakeUp;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private WakeUpUserInfo mModel;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.rl_user_info, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.rl_mar_iv, 5);
        sViewsWithIds.put(R.id.iv_mar_zz, 6);
        sViewsWithIds.put(R.id.iv_mar_1, 7);
        sViewsWithIds.put(R.id.iv_mar_2, 8);
        sViewsWithIds.put(R.id.iv_mar_3, 9);
        sViewsWithIds.put(R.id.wake_up, 10);
    }

    public ItemWakeupListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below must match the slot numbers in the static block. If an id moves there
        // and these indices stay the same, the wrong view gets cast, and a type mismatch throws.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivMar1 = (ImageView) bindings[7];
        this.ivMar2 = (ImageView) bindings[8];
        this.ivMar3 = (ImageView) bindings[9];
        this.ivMarZz = (ImageView) bindings[6];
        this.ivUserIcon = (CircleImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared. The children were matched by id, so their tags are
        // left as the layout set them.
        this.mboundView0.setTag(null);
        this.rlMarIv = (LinearLayout) bindings[5];
        this.rlUserInfo = (RelativeLayout) bindings[2];
        this.tvTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.wakeUp = (TextView) bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything invalid, and requestRebind schedules executeBindings. The
            // lock keeps this write apart from executeBindings' read-and-clear.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted; any other id returns false so the caller knows this binding has
        // no such variable. A non-null value of another type fails the cast.
        if (37 == variableId) {
            this.setModel((WakeUpUserInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable WakeUpUserInfo Model) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mModel = Model;
    }

    @Nullable
    public WakeUpUserInfo getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            // Takes and clears the flags under the lock; no view is written, so the model has no
            // effect on the display here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWakeupListBinding) DataBindingUtil.inflate(inflater, R.layout.item_wakeup_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWakeupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_wakeup_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWakeupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWakeupListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted. Any other tag, including
        // null, throws before the constructor casts the mapped slots.
        if (!"layout/item_wakeup_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemWakeupListBinding(bindingComponent, view);
        }
    }
}
