/*
 * Drives a friends-list fragment by building Action objects, each of which either switches the
 * visible view group (loading, error, list or invite) or sends the network request. Creating the
 * model chains init, loading and request in that order. The request fetches friends for the
 * current user; on success it shows the invite view when the count is zero, or otherwise turns
 * each item into a FriendsItemModel and appends it to the adapter. Either failure callback shows
 * the error view. Swipe refresh, retry and the adapter's load-more listener all run the same
 * request, and the class also listens to the invite dialog's share buttons.
 */
package com.jalvavo.music.viewmodels.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentFriendsListBinding;
import com.jalvavo.music.dialog.task.InviteFriendsDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.module.user.UserCallBackAdapter;
import com.jalvavo.music.net.RetrofitManager;
import com.jalvavo.music.net.request.user.UserRequest;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.TwitterShareUtil;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class FriendsFragmentModel extends ViewModel implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DialogShareItImp {
    private static final String TAG = FriendsFragmentModel.class.getSimpleName();
    private Action mInitAction;
    private Action mShowLoadingIndicatorAction;
    private Action mShowNetFailedAction;
    private Action mShowFriendsListAction;
    private Action mShowInvitationAction;
    private Action mRequestAction;
    private FriendsItemAdapter mItemAdapter;
    private List<FriendsItemModel> mFriendsItemModels;
    private int mPageStartIndex = 0;
    private int mPageLengthIndex = 20;
    /**
     * Marks the request in flight as a refresh so that onSuccess clears the adapter before adding
     * rows. resetRefreshEndState clears the flag on every outcome.
     */
    private boolean mIsFromSwipeRefresh = false;
    private FragmentFriendsListBinding mBinding;
    private SupportFragment mFragment;
    private InviteFriendsDialog inviteFriendsDialog;

    public FriendsFragmentModel(SupportFragment fragment, FragmentFriendsListBinding binding) {
        super(fragment.getContext());
        this.mBinding = binding;
        this.mFragment = fragment;
    }

    /**
     * Only creates the actions and wires two click listeners; nothing visible happens until an
     * action is executed. It must run before onClick or onRefresh, which use the actions and the
     * adapter.
     */
    private void initAction() {
        mInitAction = new Action() {
            @Override
            public void execute() {
                // A fresh list and adapter are made each time this runs, and the adapter is given
                // that list.
                mFriendsItemModels = new ArrayList<>();
                mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mItemAdapter = new FriendsItemAdapter(mFriendsItemModels);
                mBinding.recyclerView.setAdapter(mItemAdapter);

                // The load-more callback issues the same request as the first load.
                mItemAdapter.setLoadMoreListener(new FriendsItemAdapter.LoadMoreDataListener() {
                    @Override
                    public void loadMore() {
                        mRequestAction.execute();
                    }
                });

                mItemAdapter.setLoadEnable(false);

                mBinding.layoutSwipeRefresh.setOnRefreshListener(FriendsFragmentModel.this);
            }
        };

        // Each of the four view-state actions shows exactly one of the four groups and hides the
        // other three, so the last one run decides the screen.
        mShowLoadingIndicatorAction = new Action() {
            @Override
            public void execute() {
                mBinding.groupErrorLayout.setVisibility(View.GONE);
                mBinding.groupLoadingLayout.setVisibility(View.VISIBLE);
                mBinding.idGroupFriendsList.setVisibility(View.GONE);
                mBinding.idGroupInviteInfo.setVisibility(View.GONE);
            }
        };

        mShowNetFailedAction = new Action() {
            @Override
            public void execute() {
                mBinding.groupErrorLayout.setVisibility(View.VISIBLE);
                mBinding.groupLoadingLayout.setVisibility(View.GONE);
                mBinding.idGroupFriendsList.setVisibility(View.GONE);
                mBinding.idGroupInviteInfo.setVisibility(View.GONE);
            }
        };

        mShowFriendsListAction = new Action() {
            @Override
            public void execute() {
                mBinding.groupErrorLayout.setVisibility(View.GONE);
                mBinding.groupLoadingLayout.setVisibility(View.GONE);
                mBinding.idGroupFriendsList.setVisibility(View.VISIBLE);
                mBinding.idGroupInviteInfo.setVisibility(View.GONE);
            }
        };

        mShowInvitationAction = new Action() {
            @Override
            public void execute() {
                mBinding.groupErrorLayout.setVisibility(View.GONE);
                mBinding.groupLoadingLayout.setVisibility(View.GONE);
                mBinding.idGroupFriendsList.setVisibility(View.GONE);
                mBinding.idGroupInviteInfo.setVisibility(View.VISIBLE);
            }
        };

        mRequestAction = new Action() {
            @Override
            public void execute() {

                UserBen bean = UserManager.getInstance().getUserBen();
                // The request is sent asynchronously, so the chained call in onCreateModel returns
                // while the loading view is still showing; a callback later replaces it with a
                // result view.
                RetrofitManager.getUserRetrofit().create(UserRequest.class).getFriendsList(bean.getHiId(), bean.getToken()).enqueue(new UserCallBackAdapter<FriendsBean>() {
                    @Override
                    public void onSuccess(FriendsBean friendsBean) {
                        // The adapter must be cleared before resetRefreshEndState resets the flag,
                        // so that refreshed rows replace the old ones instead of being appended.
                        if (mIsFromSwipeRefresh)
                            mItemAdapter.reset();
                        resetRefreshEndState();
                        // The count comes from the "Counts" key, not from the list size.
                        if (friendsBean.getItemsCount() == 0) {
                            mShowInvitationAction.execute();
                            resetRefreshEndState();
                        } else {
                            mShowFriendsListAction.execute();
                            List<FriendsItemModel> dataList = new ArrayList<>();
                            for (FriendsBean.ItemsBean itemsBean : friendsBean.getItems()) {
                                FriendsItemModel friendsItemModel = new FriendsItemModel();
                                friendsItemModel.setFriendItem(itemsBean);
                                dataList.add(friendsItemModel);
                            }
                            // Rows are appended, then setLoadingIdle is called, presumably so the
                            // adapter accepts the next load-more.
                            mItemAdapter.addData(dataList);
                            mItemAdapter.setLoadingIdle();
                        }
                    }


                    @Override
                    public void onServerFailed(@NotNull String type, @NotNull String msg) {
                        // Both failure callbacks show the error view and stop the refresh spinner,
                        // leaving any rows already in the adapter.
                        mShowNetFailedAction.execute();
                        resetRefreshEndState();
                    }

                    @Override
                    public void onFailure(@Nullable Call<ResponseBody> call, @Nullable Throwable t) {
                        mShowNetFailedAction.execute();
                        resetRefreshEndState();
                    }
                });
            }
        };

        mBinding.viewRetry.setOnClickListener(this);
        mBinding.tvInvite.setOnClickListener(this);
    }


    public void onCreateModel() {
        initAction();
        // Order matters: init creates the adapter that the request callback writes to, and the
        // loading view is shown before the request so that the callback's view state replaces it.
        Action.startAction(mInitAction).doNext(mShowLoadingIndicatorAction).doNext(mRequestAction);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite:
                inviteFriendsDialog = new InviteFriendsDialog(mContext, R.style.dialog);
                inviteFriendsDialog.setListner(this);
                inviteFriendsDialog.show();
                break;
            case R.id.view_retry:
                // Rows are cleared before reloading so the new result is not appended onto the old
                // one.
                mItemAdapter.reset();
                Action.startAction(mShowLoadingIndicatorAction).doNext(mRequestAction);
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The flag is set before the request is sent, so onSuccess resets the adapter.
        mIsFromSwipeRefresh = true;
        mPageStartIndex = 0;
        mRequestAction.execute();
    }

    private void resetRefreshEndState() {
        mIsFromSwipeRefresh = false;
        mBinding.layoutSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCloseClick() {
        // Only dismisses the dialog if an invite tap has created one.
        if (inviteFriendsDialog != null) inviteFriendsDialog.dismiss();
    }

    public void onFacebookBtnClick() {
        ShareUtils.FacebookShareUtils.inviteFriend(mFragment, null);
    }

    public void onWhatappBtnClick() {
        ShareUtils.WhatsappShareUtils.inviteFriends(mFragment, null);
    }

    public void onTwitterBtnClick() {
        TwitterShareUtil.inviteFriends();
    }

    @Override
    public void onFacebookShare() {
        onFacebookBtnClick();
    }

    @Override
    public void onWhatsappShare() {
        onWhatappBtnClick();
    }

    @Override
    public void onTwitterShare() {
        onTwitterBtnClick();
    }

    /**
     * A small chaining helper. startAction runs its argument and returns it, and doNext runs its
     * argument immediately and returns it without consulting the receiver, so a chain is just
     * sequential synchronous execution in written order.
     */
    private static abstract class Action {
        public static Action startAction(Action action) {
            action.execute();
            return action;
        }

        public Action doNext(Action action) {
            action.execute();
            return action;
        }

        public abstract void execute();
    }
}
