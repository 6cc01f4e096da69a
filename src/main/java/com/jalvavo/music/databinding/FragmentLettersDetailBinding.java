/*
 * Keeps direct handles to a letter-detail layout: three LinearLayout groups and three TextViews,
 * all found by id during construction and exposed as public final fields. The shown code never
 * changes their visibility or text; callers act on the fields directly. Construction runs through
 * mapBindings, setRootTag and invalidateAll. Binding passes only clear the single dirty bit,
 * because the layout declares no variables.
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
import com.jalvavo.music.R;

/**
 * Binding of a letter's detail: one of three description groups (normal, pay account,
 * exchanged gift card) is shown, the gift card group with its title, code and note.
 */
public class FragmentLettersDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the six ids to slots 1 through 6 in this order. Slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_desc_normal, 1);
        sViewsWithIds.put(R.id.group_desc_pay_account, 2);
        sViewsWithIds.put(R.id.group_desc_exchange, 3);
        sViewsWithIds.put(R.id.tv_gift_card_title, 4);
        sViewsWithIds.put(R.id.tv_gift_card_code, 5);
        sViewsWithIds.put(R.id.tv_des2, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout groupDescExchange;
    @NonNull
    public final android.widget.LinearLayout groupDescNormal;
    @NonNull
    public final android.widget.LinearLayout groupDescPayAccount;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDes2;
    @NonNull
    public final android.widget.TextView tvGiftCardCode;
    @NonNull
    public final android.widget.TextView tvGiftCardTitle;
    private long mDirtyFlags = -1L;

    public FragmentLettersDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slot 0 for the root plus the six slots assigned in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.groupDescExchange = (android.widget.LinearLayout) bindings[3];
        this.groupDescNormal = (android.widget.LinearLayout) bindings[1];
        this.groupDescPayAccount = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.tvDes2 = (android.widget.TextView) bindings[6];
        this.tvGiftCardCode = (android.widget.TextView) bindings[5];
        // Fields are filled by slot index, not declaration order: slot 4 is the gift card title, 5
        // the code and 6 tv_des2, matching the static block.
        this.tvGiftCardTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the bit under the lock pairs with the locked read-and-clear in
            // executeBindings. requestRebind then schedules that pass rather than running it now.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a concurrent executeBindings cannot be midway through
            // clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the superclass got a count of 0), so no field
        // change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags ends the pending state; nothing else is bound in this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_letters_detail and returns this binding type,
        // attaching to root only when attachToRoot is true.
        return DataBindingUtil.<FragmentLettersDetailBinding>inflate(inflater, R.layout.fragment_letters_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent skips layout-param resolution, and bind then checks the tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.fragment_letters_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLettersDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLettersDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag passes; any other view, or a null tag,
        // throws a RuntimeException.
        if (!"layout/fragment_letters_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLettersDetailBinding(bindingComponent, view);
    }
}
