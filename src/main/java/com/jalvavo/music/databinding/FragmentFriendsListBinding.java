/*
 * Holds typed references to the views of the friends list layout and keeps a FriendsFragmentModel
 * slot for Android data binding. Construction maps the inflated view tree into a 15-slot array and
 * copies each slot into a public field. It then marks everything dirty and asks for a rebind. The
 * dirty flags are shared between invalidateAll, hasPendingBindings and executeBindings, always
 * under the object's lock. No view here takes a value from the model, so a binding pass only
 * clears the flags; instances come from the static inflate and bind methods, which accept only a
 * root tagged with this layout's name.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.friends.FriendsFragmentModel;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

public class FragmentFriendsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each layout view id to its slot in the array built by mapBindings. Slot 0 is left
        // for the root, so the ids take 1 through 14, and the constructor casts each slot back by
        // these same numbers.
        sViewsWithIds.put(R.id.group_error_layout, 1);
        sViewsWithIds.put(R.id.error_image, 2);
        sViewsWithIds.put(R.id.error_summary, 3);
        sViewsWithIds.put(R.id.view_retry, 4);
        sViewsWithIds.put(R.id.vp_tv_ad_name, 5);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.id_group_friends_list, 8);
        sViewsWithIds.put(R.id.iv_friends_icon, 9);
        sViewsWithIds.put(R.id.tv_invite_desc, 10);
        sViewsWithIds.put(R.id.tv_invite, 11);
        sViewsWithIds.put(R.id.id_group_invite_info, 12);
        sViewsWithIds.put(R.id.group_loading_layout, 13);
        sViewsWithIds.put(R.id.video_list_loading, 14);
    }

    /**
     * Starts with every bit set, the constructor's invalidateAll then narrows it to 2, and zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView errorSummary;
    @NonNull
    public final LinearLayout groupErrorLayout;
    @NonNull
    public final RelativeLayout groupLoadingLayout;
    @NonNull
    public final Group idGroupFriendsList;
    @NonNull
    public final Group idGroupInviteInfo;
    @NonNull
    public final ImageView ivFriendsIcon;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvInviteDesc;
    @NonNull
    public final AVLoadingIndicatorView videoListLoading;
    @NonNull
    public final TextView viewRetry;
    @NonNull
    public final TextView vpTvAdName;
    @Nullable
    private FriendsFragmentModel mModel;

    public FragmentFriendsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 15 is the 14 id slots plus the root in slot 0, so every index in the table
        // fits the returned array.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.errorImage = (ImageView) bindings[2];
        this.errorSummary = (TextView) bindings[3];
        this.groupErrorLayout = (LinearLayout) bindings[1];
        this.groupLoadingLayout = (RelativeLayout) bindings[13];
        this.idGroupFriendsList = (Group) bindings[8];
        this.idGroupInviteInfo = (Group) bindings[12];
        this.ivFriendsIcon = (ImageView) bindings[9];
        this.layoutSwipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once it has been read; setRootTag below then records this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvInvite = (TextView) bindings[11];
        this.tvInviteDesc = (TextView) bindings[10];
        this.videoListLoading = (AVLoadingIndicatorView) bindings[14];
        this.viewRetry = (TextView) bindings[4];
        this.vpTvAdName = (TextView) bindings[5];
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending bits collapse to the single full-refresh
            // bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            // Returns true from construction until a binding pass runs, because invalidateAll
            // leaves 2 here.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted, and any other id returns false so the caller knows this binding
        // has no such variable. The cast throws if a non-model object is passed with id 37.
        if (37 == variableId) {
            setModel((FriendsFragmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FriendsFragmentModel Model) {
        // Only stores the reference; it does not touch mDirtyFlags or request a rebind.
        this.mModel = Model;
    }

    @Nullable
    public FriendsFragmentModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and clears the flags inside the lock; since no view reads the model, there is
            // nothing to apply afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate R.layout.fragment_friends_list under the given parent and
        // return the binding for it. With attachToRoot false, the parent only supplies layout
        // parameters.
        return (FragmentFriendsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friends_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.fragment_friends_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFriendsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag carries the layout name, so a view from any other layout, or one with no
        // tag, is rejected with a RuntimeException that shows the tag found.
        if ("layout/fragment_friends_list_0".equals(view.getTag())) {
            return new FragmentFriendsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
