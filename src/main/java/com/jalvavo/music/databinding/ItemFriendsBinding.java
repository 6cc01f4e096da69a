/*
 * Fills one friend row from a FriendsItemModel: four texts, a main avatar, and a second avatar
 * shown only for multi-user entries. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock and reads
 * every value from the model and its FriendsBean.ItemsBean. It then pushes them to the views
 * through FriendsItemModel's static setters and TextViewBindingAdapter. Changes inside the model
 * are not observed, so a row refreshes only when a model is set again or the binding is
 * invalidated.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.friends.FriendsBean;
import com.jalvavo.music.viewmodels.friends.FriendsItemModel;

/**
 * Binding of one invited friend: avatar (and the second user's avatar for a friend of a
 * friend), name, invite text, income and time.
 */
public class ItemFriendsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.jalvavo.music.views.CircleImageView ivSecondUserIcon;
    @NonNull
    public final com.jalvavo.music.views.CircleImageView ivUserIcon;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvIncome;
    @NonNull
    public final android.widget.TextView tvInviteString;
    @NonNull
    public final android.widget.TextView tvUpdateTime;
    @NonNull
    public final android.widget.TextView tvUserName;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.friends.FriendsItemModel mModel;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate; -1L starts with every bit set, so the
     * first pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are bound: the root at 0, the avatars at 1 and 2, then name, invite text,
        // time and income at 3, 4, 5 and 6, as the casts below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivSecondUserIcon = (com.jalvavo.music.views.CircleImageView) bindings[2];
        this.ivSecondUserIcon.setTag(null);
        this.ivUserIcon = (com.jalvavo.music.views.CircleImageView) bindings[1];
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIncome = (android.widget.TextView) bindings[6];
        this.tvIncome.setTag(null);
        this.tvInviteString = (android.widget.TextView) bindings[4];
        this.tvInviteString.setTag(null);
        this.tvUpdateTime = (android.widget.TextView) bindings[5];
        this.tvUpdateTime.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[3];
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a row with no model shows null texts and a hidden second avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites any model bit, but 0x2 alone still passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only model is accepted, and other ids return false without changing the binding; a value
        // that is not a FriendsItemModel throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.friends.FriendsItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.viewmodels.friends.FriendsItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR runs under the lock executeBindings uses to read and reset the flags, so this
            // bit cannot fall between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // The rebind is only requested here; the views change on the next executeBindings, not
        // during this call.
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.friends.FriendsItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under the lock; a setModel during the rest of this pass
            // schedules a new one.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.friends.FriendsItemModel model = mModel;
        java.lang.String modelUserName = null;
        java.lang.String modelInviteString = null;
        java.lang.String modelUpdateTime = null;
        java.lang.String modelInCome = null;
        java.lang.String friendItemSubNickAvatarUrl = null;
        java.lang.String friendItemSSubNickAvatarUrl = null;
        // These are the defaults kept when the model is null: all strings null, single-user, and
        // no friend item.
        boolean modelIsMultiUser = false;
        FriendsBean.ItemsBean modelFriendItem = null;
        // Either bit rewrites all six views; no field is checked on its own, so a new model
        // redraws the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelUserName = model.getUserName();
                modelInviteString = model.getInviteString();
                modelUpdateTime = model.getUpdateTime();
                modelInCome = model.getInCome();
                modelIsMultiUser = model.getIsMultiUser();
                modelFriendItem = model.getFriendItem();
            }
            // Avatar URLs come from the friend item, not from the model itself, and they stay null
            // if the model is null or returns no item.
            if (modelFriendItem != null) {
                friendItemSubNickAvatarUrl = modelFriendItem.getSubNickAvatarUrl();
                friendItemSSubNickAvatarUrl = modelFriendItem.getSSubNickAvatarUrl();
            }
            // These static setters on FriendsItemModel receive null URLs when there is no item;
            // they decide how the image is loaded.
            FriendsItemModel.setUserIcon(this.ivUserIcon, friendItemSubNickAvatarUrl);
            // The multi-user flag is passed along so the setter can tell whether a second avatar
            // applies.
            FriendsItemModel.setMultiSecondUserIcon(this.ivSecondUserIcon, friendItemSSubNickAvatarUrl, modelIsMultiUser);
            // Visibility is also set here; for example, a null model leaves the flag false, so the
            // second avatar is GONE.
            this.ivSecondUserIcon.setVisibility(modelIsMultiUser ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.tvUserName, modelUserName);
            TextViewBindingAdapter.setText(this.tvInviteString, modelInviteString);
            TextViewBindingAdapter.setText(this.tvUpdateTime, modelUpdateTime);
            TextViewBindingAdapter.setText(this.tvIncome, modelInCome);
        }
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemFriendsBinding>inflate(inflater, R.layout.item_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_friends, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_friends_0" is bound; any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendsBinding(bindingComponent, view);
    }
}
