/*
 * Binds a user header list item, holding account name and avatar, share, friend and point
 * counters, a login prompt and a store entry, to a UserTopItemModel through Android data binding.
 * Changes to the model and to its observable bean and counter fields set bits in a shared dirty
 * mask, and executeBindings later reads and clears that mask and pushes only the affected values
 * into the views. Nine click listeners are created once in the constructor and attached on the
 * first full bind. Each one forwards to a single dispatch method with its own id, which sends the
 * click to the matching model handler, or to login when the bean reports no login.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.advertise.WalletAdView;
import com.jalvavo.music.models.beans.observablebean.ObservableUserBean;
import com.jalvavo.music.module.user.item.UserTopItemModel;
import com.jalvavo.music.views.CircleImageView;
import com.jalvavo.music.views.CycleViewPager;
import com.jalvavo.music.views.indicator.LineIndicatorView;
import com.jalvavo.music.views.task.WalletView;

/**
 * Acts as the target of every generated OnClickListener, so each view click arrives at
 * _internalCallbackOnClick with the id given when that listener was built.
 */
public class ItemUserTopBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that carry no binding expression, keyed by resource id and mapped to
     * binding-array slots 12 to 25; mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 11 are left out here because those views are found through their data-binding
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container_top, 12);
        sViewsWithIds.put(R.id.guideline_h_bar, 13);
        sViewsWithIds.put(R.id.guideline_v1, 14);
        sViewsWithIds.put(R.id.guideline_v2, 15);
        sViewsWithIds.put(R.id.iv_wallet, 16);
        sViewsWithIds.put(R.id.tv_login, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.iv_store, 19);
        sViewsWithIds.put(R.id.tv_store, 20);
        sViewsWithIds.put(R.id.tv_store_card, 21);
        sViewsWithIds.put(R.id.iv_store_card, 22);
        sViewsWithIds.put(R.id.view_pager, 23);
        sViewsWithIds.put(R.id.wallet_ad, 24);
        sViewsWithIds.put(R.id.indicator, 25);
    }

    /**
     * Shown only while the bean reports no login (VISIBLE when isLogin is false), and any tap on
     * it goes to onLoginClick.
     */
    @NonNull
    public final ConstraintLayout groupLoginLayout;
    @NonNull
    public final Guideline guidelineHBar;
    @NonNull
    public final Guideline guidelineV1;
    @NonNull
    public final Guideline guidelineV2;
    @NonNull
    public final LineIndicatorView indicator;
    @NonNull
    public final ImageView ivStore;
    @NonNull
    public final ImageView ivStoreCard;
    @NonNull
    public final CircleImageView ivUserIcon;
    @NonNull
    public final WalletView ivWallet;
    @NonNull
    public final ConstraintLayout layoutContainerStore;
    @NonNull
    public final ConstraintLayout layoutContainerTop;
    /**
     * Bit layout: 0x1 bean replaced or _all, 0x2 share count, 0x4 getUserBen bean, 0x8 friends
     * count, 0x10 model set, 0x20 bean field 48, 0x40 bean field 36, 0x80 full rebind. The
     * constructor's invalidateAll overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback field named N wraps dispatch id N minus 76, for example mCallback79 carries id
     * 3 and goes on tvSharePoints.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Read once into a local at the start of executeBindings and of each click dispatch, so one
     * pass works with a single model even if it is replaced meanwhile.
     */
    @Nullable
    private UserTopItemModel mItemModel;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvFriends;
    @NonNull
    public final TextView tvFriendsPoints;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvPointsPoints;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSharePoints;
    @NonNull
    public final TextView tvStore;
    @NonNull
    public final TextView tvStoreCard;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView userSettings;
    @NonNull
    public final CycleViewPager viewPager;
    @NonNull
    public final WalletAdView walletAd;


    /**
     * The 4 passed to super is the number of observable slots, 0 to 3, that onFieldChange and
     * updateRegistration use.
     */
    public ItemUserTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Fills a 26-entry array: tagged views by tag index and the rest through sViewsWithIds;
        // every cast below depends on these slot numbers matching the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.groupLoginLayout = (ConstraintLayout) bindings[10];
        // Clearing the binding tag on each expression-bound view frees its tag for other use once
        // it is resolved.
        this.groupLoginLayout.setTag(null);
        this.guidelineHBar = (Guideline) bindings[13];
        this.guidelineV1 = (Guideline) bindings[14];
        this.guidelineV2 = (Guideline) bindings[15];
        this.indicator = (LineIndicatorView) bindings[25];
        this.ivStore = (ImageView) bindings[19];
        this.ivStoreCard = (ImageView) bindings[22];
        this.ivUserIcon = (CircleImageView) bindings[8];
        this.ivUserIcon.setTag(null);
        this.ivWallet = (WalletView) bindings[16];
        this.layoutContainerStore = (ConstraintLayout) bindings[11];
        this.layoutContainerStore.setTag(null);
        this.layoutContainerTop = (ConstraintLayout) bindings[12];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.space = (Space) bindings[18];
        this.tvFriends = (TextView) bindings[4];
        this.tvFriends.setTag(null);
        this.tvFriendsPoints = (TextView) bindings[5];
        this.tvFriendsPoints.setTag(null);
        this.tvLogin = (TextView) bindings[17];
        this.tvPoints = (TextView) bindings[6];
        this.tvPoints.setTag(null);
        this.tvPointsPoints = (TextView) bindings[7];
        this.tvPointsPoints.setTag(null);
        this.tvShare = (TextView) bindings[2];
        this.tvShare.setTag(null);
        this.tvSharePoints = (TextView) bindings[3];
        this.tvSharePoints.setTag(null);
        this.tvStore = (TextView) bindings[20];
        this.tvStoreCard = (TextView) bindings[21];
        this.tvUserName = (TextView) bindings[9];
        this.tvUserName.setTag(null);
        this.userSettings = (ImageView) bindings[1];
        this.userSettings.setTag(null);
        this.viewPager = (CycleViewPager) bindings[23];
        this.walletAd = (WalletAdView) bindings[24];
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 3);
        mCallback82 = new OnClickListener(this, 6);
        mCallback83 = new OnClickListener(this, 7);
        mCallback77 = new OnClickListener(this, 1);
        mCallback80 = new OnClickListener(this, 4);
        mCallback78 = new OnClickListener(this, 2);
        mCallback81 = new OnClickListener(this, 5);
        mCallback84 = new OnClickListener(this, 8);
        mCallback85 = new OnClickListener(this, 9);
        // Sets the 0x80 bit, so the first executeBindings attaches all nine listeners and computes
        // every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
        if (32 == variableId) {
            setItemModel((UserTopItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x10 makes every value block in executeBindings run again, because each mask
     * includes 0x10, but the listener block does not. Passing null is allowed and leads to
     * defaults: empty name, "0" counts, login views shown.
     */
    public void setItemModel(@Nullable UserTopItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public UserTopItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModelMObUserBean((ObservableUserBean) object, fieldId);
            case 1:
                return onChangeItemModelUserShareCount((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeItemModelGetUserBen((ObservableUserBean) object, fieldId);
            case 3:
                return onChangeItemModelUserFriendsCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Splits bean changes so only dependent views refresh. Field 48 sets 0x20, which is in 0xb1,
     * so it updates the points text only. Field 36 sets 0x40, which is in 0xd1, so it updates
     * visibility only. _all sets 0x1 and refreshes both.
     */
    private boolean onChangeItemModelMObUserBean(ObservableUserBean ItemModelMObUserBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * This and the two handlers below react only to _all on their observable; any specific field
     * id is ignored and returns false.
     */
    private boolean onChangeItemModelUserShareCount(ObservableField<Integer> ItemModelUserShareCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelGetUserBen(ObservableUserBean ItemModelGetUserBen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelUserFriendsCount(ObservableField<Integer> ItemModelUserFriendsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means changes flagged during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemModelMObUserBeanMObUserPointsInt0 = 0;
        java.lang.String itemModelSharePointInt = null;
        java.lang.String itemModelFriendsPointInt = null;
        android.databinding.ObservableField<java.lang.Integer> itemModelUserShareCount = null;
        com.jalvavo.music.models.beans.observablebean.ObservableUserBean itemModelMObUserBean = null;
        int itemModelMObUserBeanMObUserLoginViewGONEViewVISIBLE = 0;
        java.lang.String itemModelGetUserBenNickName = null;
        android.databinding.ObservableField<java.lang.Integer> itemModelUserFriendsCount = null;
        java.lang.Integer itemModelUserFriendsCountGet1 = null;
        java.lang.Integer itemModelUserShareCountGet = null;
        java.lang.String itemModelMObUserBeanMObUserPointsInt = null;
        com.jalvavo.music.models.beans.observablebean.ObservableUserBean itemModelGetUserBen = null;
        int itemModelMObUserBeanMObUserLoginViewVISIBLEViewGONE = 0;
        java.lang.String itemModelGetUserBenAvatarUrl = null;
        com.jalvavo.music.module.user.item.UserTopItemModel itemModel = mItemModel;
        boolean itemModelMObUserBeanMObUserLogin = false;

        // 0xff covers all eight source bits; only then is any model value read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xf1 gathers every bit that needs mObUserBean: model set, full rebind, bean
            // replaced, and fields 48 and 36.
            if ((dirtyFlags & 0xf1L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.mObUserBean
                        itemModelMObUserBean = itemModel.mObUserBean;
                    }
                    // Moves slot 0's change listener to the current bean, or removes it when null,
                    // so later bean changes reach onFieldChange case 0.
                    updateRegistration(0, itemModelMObUserBean);
                    // With a null model or bean, isLogin stays false, so the login group becomes
                    // VISIBLE and the avatar and name become GONE.
                    if ((dirtyFlags & 0xd1L) != 0) {

                            if (itemModelMObUserBean != null) {
                                // read itemModel.mObUserBean.isLogin()
                                itemModelMObUserBeanMObUserLogin = itemModelMObUserBean.isLogin();
                            }
                        if((dirtyFlags & 0xd1L) != 0) {
                            if (itemModelMObUserBeanMObUserLogin) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            } else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }
                            // read itemModel.mObUserBean.isLogin() ? View.GONE : View.VISIBLE
                            itemModelMObUserBeanMObUserLoginViewGONEViewVISIBLE = ((itemModelMObUserBeanMObUserLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read itemModel.mObUserBean.isLogin() ? View.VISIBLE : View.GONE
                            itemModelMObUserBeanMObUserLoginViewVISIBLEViewGONE = ((itemModelMObUserBeanMObUserLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // Points default to 0 when the bean is null, so the points text reads "0"
                    // rather than staying blank.
                    if ((dirtyFlags & 0xb1L) != 0) {

                            if (itemModelMObUserBean != null) {
                                // read itemModel.mObUserBean.points
                                itemModelMObUserBeanMObUserPointsInt0 = itemModelMObUserBean.getPoints();
                            }
                            // read String.valueOf(itemModel.mObUserBean.points)
                            itemModelMObUserBeanMObUserPointsInt = java.lang.String.valueOf(itemModelMObUserBeanMObUserPointsInt0);
                    }
            }


            // 0x92 is share-count change, model set or full rebind; the field is re-registered on
            // slot 1 so replacing the ObservableField instance is tracked too.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.userShareCount
                        itemModelUserShareCount = itemModel.userShareCount;
                    }
                    updateRegistration(1, itemModelUserShareCount);


                    // A null field or a null stored Integer reaches safeUnbox as null and becomes
                    // 0, so the text shows "0".
                    if (itemModelUserShareCount != null) {
                        // read itemModel.userShareCount.get()
                        itemModelUserShareCountGet = itemModelUserShareCount.get();
                    }
                    // read String.valueOf(itemModel.userShareCount.get())
                    itemModelSharePointInt = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox(itemModelUserShareCountGet));
            }
            // The getUserBen() bean is watched on its own slot 2, apart from mObUserBean, and only
            // for _all, which sets 0x4.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.getUserBen()
                        itemModelGetUserBen = itemModel.getUserBen();
                    }
                    updateRegistration(2, itemModelGetUserBen);


                    // When the bean is null both strings stay null and are still passed on to the
                    // avatar loader and the name text below.
                    if (itemModelGetUserBen != null) {
                        // read itemModel.getUserBen().avatarUrl
                        itemModelGetUserBenAvatarUrl = itemModelGetUserBen.getAvatarUrl();
                        // read itemModel.getUserBen().nickName
                        itemModelGetUserBenNickName = itemModelGetUserBen.getNickName();
                    }
            }
            // Same flow as the share count, using slot 3 and bit 0x8 for userFriendsCount.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.userFriendsCount
                        itemModelUserFriendsCount = itemModel.userFriendsCount;
                    }
                    updateRegistration(3, itemModelUserFriendsCount);


                    if (itemModelUserFriendsCount != null) {
                        // read itemModel.userFriendsCount.get()
                        itemModelUserFriendsCountGet1 = itemModelUserFriendsCount.get();
                    }
                    // read String.valueOf(itemModel.userFriendsCount.get())
                    itemModelFriendsPointInt = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox(itemModelUserFriendsCountGet1));
            }
        }
        // Listeners are attached only on a full rebind, because the callback objects are final and
        // never need replacing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.groupLoginLayout.setOnClickListener(mCallback84);
            this.layoutContainerStore.setOnClickListener(mCallback85);
            this.tvFriends.setOnClickListener(mCallback80);
            this.tvFriendsPoints.setOnClickListener(mCallback81);
            this.tvPoints.setOnClickListener(mCallback82);
            this.tvPointsPoints.setOnClickListener(mCallback83);
            this.tvShare.setOnClickListener(mCallback78);
            this.tvSharePoints.setOnClickListener(mCallback79);
            this.userSettings.setOnClickListener(mCallback77);
        }
        // The login group and the avatar/name pair always take opposite visibilities from one
        // isLogin read.
        if ((dirtyFlags & 0xd1L) != 0) {

            this.groupLoginLayout.setVisibility(itemModelMObUserBeanMObUserLoginViewGONEViewVISIBLE);
            this.ivUserIcon.setVisibility(itemModelMObUserBeanMObUserLoginViewVISIBLEViewGONE);
            this.tvUserName.setVisibility(itemModelMObUserBeanMObUserLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // Runs on 0x94, so a field 48 or 36 change on mObUserBean never reloads the avatar.
            com.jalvavo.music.utils.ImageUtil.UserAvatarLoader(this.ivUserIcon, itemModelGetUserBenAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemModelGetUserBenNickName);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendsPoints, itemModelFriendsPointInt);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsPoints, itemModelMObUserBeanMObUserPointsInt);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharePoints, itemModelSharePointInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean itemModelJavaLangObjectNull = false;
        com.jalvavo.music.models.beans.observablebean.ObservableUserBean itemModelMObUserBean = null;
        com.jalvavo.music.module.user.item.UserTopItemModel itemModel = mItemModel;
        boolean itemModelMObUserBeanIsLogin = false;
        boolean itemModelMObUserBeanJavaLangObjectNull = false;


        // Cases 2 to 7 need a non-null mObUserBean; when it is null the click does nothing at all,
        // not even the login prompt.
        switch(sourceId) {
            // Ids 6 and 7 (tvPoints, tvPointsPoints) open the points handler when logged in,
            // otherwise login.
            case 6: {
                // itemModel.mObUserBean != null
                itemModelMObUserBeanJavaLangObjectNull = false;
                if ((itemModel) != null) {
                    itemModelMObUserBean = itemModel.mObUserBean;
                    itemModelMObUserBeanJavaLangObjectNull = (itemModelMObUserBean) != (null);
                    if (itemModelMObUserBeanJavaLangObjectNull) {
                        itemModelMObUserBeanIsLogin = itemModelMObUserBean.isLogin();
                        if (itemModelMObUserBeanIsLogin) {
                            itemModel.onPointCountClick(callbackArg_0);
                        } else {
                            itemModel.onLoginClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 7: {
                // itemModel.mObUserBean != null
                itemModelMObUserBeanJavaLangObjectNull = false;
                if ((itemModel) != null) {
                    itemModelMObUserBean = itemModel.mObUserBean;
                    itemModelMObUserBeanJavaLangObjectNull = (itemModelMObUserBean) != (null);
                    if (itemModelMObUserBeanJavaLangObjectNull) {
                        itemModelMObUserBeanIsLogin = itemModelMObUserBean.isLogin();
                        if (itemModelMObUserBeanIsLogin) {
                            itemModel.onPointCountClick(callbackArg_0);
                        } else {
                            itemModel.onLoginClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
            // Id 8 is groupLoginLayout and goes straight to login without checking the bean.
            case 8: {
                // itemModel != null
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onLoginClick(callbackArg_0);
                }
                break;
            }
            // Id 9 (layoutContainerStore) and id 1 (userSettings) both go to onViewClick, which
            // gets the clicked view to tell them apart.
            case 9: {
                // itemModel != null
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onViewClick(callbackArg_0);
                }
                break;
            }
            // Ids 2 and 3 (tvShare, tvSharePoints) share one handler, so label and number act as
            // one target.
            case 2: {
                // itemModel.mObUserBean != null
                itemModelMObUserBeanJavaLangObjectNull = false;
                if ((itemModel) != null) {
                    itemModelMObUserBean = itemModel.mObUserBean;
                    itemModelMObUserBeanJavaLangObjectNull = (itemModelMObUserBean) != (null);
                    if (itemModelMObUserBeanJavaLangObjectNull) {
                        itemModelMObUserBeanIsLogin = itemModelMObUserBean.isLogin();
                        if (itemModelMObUserBeanIsLogin) {
                            itemModel.onShareCountClick(callbackArg_0);
                        } else {
                            itemModel.onLoginClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 3: {
                // itemModel.mObUserBean != null
                itemModelMObUserBeanJavaLangObjectNull = false;
                if ((itemModel) != null) {
                    itemModelMObUserBean = itemModel.mObUserBean;
                    itemModelMObUserBeanJavaLangObjectNull = (itemModelMObUserBean) != (null);
                    if (itemModelMObUserBeanJavaLangObjectNull) {
                        itemModelMObUserBeanIsLogin = itemModelMObUserBean.isLogin();
                        if (itemModelMObUserBeanIsLogin) {
                            itemModel.onShareCountClick(callbackArg_0);
                        } else {
                            itemModel.onLoginClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
            // Ids 4 and 5 (tvFriends, tvFriendsPoints) open the friend handler when logged in,
            // otherwise login.
            case 4: {
                // itemModel.mObUserBean != null
                itemModelMObUserBeanJavaLangObjectNull = false;
                if ((itemModel) != null) {
                    itemModelMObUserBean = itemModel.mObUserBean;
                    itemModelMObUserBeanJavaLangObjectNull = (itemModelMObUserBean) != (null);
                    if (itemModelMObUserBeanJavaLangObjectNull) {
                        itemModelMObUserBeanIsLogin = itemModelMObUserBean.isLogin();
                        if (itemModelMObUserBeanIsLogin) {
                            itemModel.onFriendCountClick(callbackArg_0);
                        } else {
                            itemModel.onLoginClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 5: {
                // itemModel.mObUserBean != null
                itemModelMObUserBeanJavaLangObjectNull = false;
                if ((itemModel) != null) {
                    itemModelMObUserBean = itemModel.mObUserBean;
                    itemModelMObUserBeanJavaLangObjectNull = (itemModelMObUserBean) != (null);
                    if (itemModelMObUserBeanJavaLangObjectNull) {
                        itemModelMObUserBeanIsLogin = itemModelMObUserBean.isLogin();
                        if (itemModelMObUserBeanIsLogin) {
                            itemModel.onFriendCountClick(callbackArg_0);
                        } else {
                            itemModel.onLoginClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
            // Settings icon; needs only a non-null model.
            case 1: {
                // itemModel != null
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemUserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component and lets DataBindingUtil create and return
        // this binding for the item_user_top layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUserTopBinding) DataBindingUtil.inflate(inflater, com.jalvavo.music.R.layout.item_user_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks and binds the resulting root
        // view.
        return bind(inflater.inflate(com.jalvavo.music.R.layout.item_user_top, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding tags the root of item_user_top as "layout/item_user_top_0"; any other view
        // is rejected so the slot casts in the constructor cannot hit the wrong layout.
        if (!"layout/item_user_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserTopBinding(bindingComponent, view);
    }
}
