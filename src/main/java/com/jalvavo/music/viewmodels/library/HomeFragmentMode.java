/*
 * Drives the home screen's list of cloud music channels and its daily check-in prompt. The
 * constructor attaches a channel adapter to the binding's list. loadData shows a spinner, requests
 * channels for the region and language stored in MusicPre, and either fills that adapter or, after
 * a one second delay, shows an error view whose retry button calls loadData again. Search clicks
 * are only posted to the EventBus. showCheckInDialog filters by open count and launch intent, then
 * hands off to showSignInDialog, which applies the login, DialogJourney and streak checks before
 * showing the dialog.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.HomeFragmentAdapter;
import com.jalvavo.music.databinding.FragmentHomeBinding;
import com.jalvavo.music.dialog.base.DialogJourney;
import com.jalvavo.music.dialog.task.CheckInDialog;
import com.jalvavo.music.event.SearchLayoutClickEvent;
import com.jalvavo.music.fragments.HomeFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.notification.NotificationObtainer;
import com.jalvavo.music.module.user.pojo.task.CheckInTask;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.HomeRecyleView;

import de.greenrobot.event.EventBus;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudChannel;
import music.commonlibrary.cloudDataSource.CloudMusicObtain;

public class HomeFragmentMode extends ViewModel {


    /**
     * Starts true, and nothing in this class changes it.
     */
    public ObservableBoolean searchVisiable = new ObservableBoolean(true);

    private Context mContext;

    /**
     * Receives the channel list in loadData's success callback; it is created and attached once,
     * in the constructor.
     */
    public com.jalvavo.music.data.home.HomeFragmentAdapter mAdapter2;
    private FragmentHomeBinding fragmentHomeBinding;

    @Deprecated
    public HomeFragmentAdapter mAdapter;

    /**
     * The binding must provide the artistList, loading, loadingLayout and listError views, since
     * the later methods use them without null checks.
     */
    public HomeFragmentMode(Context context, FragmentHomeBinding binding) {
        super(context);
        mContext = context;
        fragmentHomeBinding = binding;
        mAdapter2 = new com.jalvavo.music.data.home.HomeFragmentAdapter(mContext);
        setAdapter2(binding.artistList, mAdapter2);
    }


    /**
     * Opens nothing itself; the search screen depends on whatever subscribers are registered on
     * the default bus.
     */
    public void onSearchClick() {
        EventBus.getDefault().post(new SearchLayoutClickEvent());
    }


    /**
     * Unlike setAdapter2, this also adds a SpacesItemDecoration, and each call adds one more,
     * since RecyclerView keeps a list of decorations. A null adapter leaves the view untouched.
     */
    public void setAdapter(HomeRecyleView recycleView, HomeFragmentAdapter adapter) {
        if (adapter != null) {
            recycleView.setHasFixedSize(true);
            recycleView.addItemDecoration(new SpacesItemDecoration(recycleView.getContext()));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recycleView.getContext());
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(adapter);
        }
    }


    public void setAdapter2(HomeRecyleView recycleView, com.jalvavo.music.data.home.HomeFragmentAdapter adapter) {
        if (adapter != null) {
            recycleView.setHasFixedSize(true);
            recycleView.setLayoutManager(new LinearLayoutManager(recycleView.getContext()));
            recycleView.setAdapter(adapter);
        }
    }


    /**
     * Each call, including a retry, shows the spinner again and scrolls back to the top before the
     * request starts.
     */
    public void loadData() {
        fragmentHomeBinding.loading.show();
        fragmentHomeBinding.loadingLayout.setVisibility(View.VISIBLE);
        fragmentHomeBinding.loading.setVisibility(View.VISIBLE);
        fragmentHomeBinding.artistList.smoothScrollToPosition(0);
        // The trailing arguments are the context, the region from getCurShort and the language
        // from getLanguage.
        CloudMusicObtain.getChannels(new CloudMusicObtain.ICloudCallBack<List<CloudChannel>>() {
            @Override
            public void onSuccess(List<CloudChannel> data) {
                mAdapter2.setData(data);
                fragmentHomeBinding.loading.hide();
                fragmentHomeBinding.loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFail(Throwable t) {
                // The no-argument Handler binds to the calling thread's Looper, so onFail must run
                // on a thread that has one. The 1000 ms delay keeps the spinner up for a second
                // before the error view appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentHomeBinding.loading.hide();
                        fragmentHomeBinding.loadingLayout.setVisibility(View.GONE);
                        fragmentHomeBinding.listError.setVisibility(View.VISIBLE);
                        // setOnClickListener replaces any earlier listener, so repeated failures
                        // never stack several retry calls.
                        fragmentHomeBinding.listError.getRetryButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragmentHomeBinding.listError.setVisibility(View.GONE);
                                loadData();
                            }
                        });
                    }
                }, 1000);
            }
        }, mContext, getCurShort(), getLanguage());
    }


    /**
     * TextUtils.isEmpty covers both null and "". For example, a stored value of "" falls back to
     * the device country code from MusicPre.
     */
    private String getCurShort() {
        String curShort = MusicPre.getIns(mContext).getCurShort();
        if (TextUtils.isEmpty(curShort)) {
            curShort = MusicPre.getIns(mContext).getCountryCode(mContext);
        }
        return curShort;
    }

    /**
     * Returns the same country code that getCurShort uses as its fallback.
     */
    private String getLanguage() {
        return MusicPre.getIns(mContext).getCountryCode(mContext);
    }


    /**
     * Gives every item a bottom gap and only the first item a top gap, so neighbouring items sit
     * one gap apart instead of two. With a gap of s and three items, s goes above item 0 and below
     * each of items 0, 1 and 2.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(Context context) {
            space = (int) context.getResources().getDimension(R.dimen.spaces_item_decoration);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = (int) parent.getContext().getResources().getDimension(R.dimen.spaces_item_decoration);
            // getChildAdapterPosition returns NO_POSITION (-1) for a view the adapter no longer
            // tracks, so such a view gets a top of 0.
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.top = space;
            else
                outRect.top = 0;
        }
    }


    /**
     * opentimes is the stored destroy count plus one, so a count of 0 gives 1 and no dialog, while
     * a count of 1 gives 2 and continues. ensureJourneyAvailable runs before any check, and a
     * launch intent that carries a notification class stops the dialog.
     */
    public void showCheckInDialog(HomeFragment fragment) {
        int opentimes = MusicPre.getIns(fragment.getContext()).getDestroyNumber() + 1;
        DialogJourney.INSTANCE.ensureJourneyAvailable();
        if (fragment.getActivity() != null) {
            Intent intent = fragment.getActivity().getIntent();
            if (NotificationObtainer.Companion.isIntentHasNotificationClass(intent)) {
                return;
            }
        }
        if (opentimes > 1) {
            showSignInDialog(fragment);
        }
    }


    /**
     * Needs a logged-in user, a fragment that is not being removed, and a true priorityNotEmpty
     * for "checkIn_ID". The dialog then shows only if today is unchecked and the streak is under
     * 7, so a streak of 6 shows it and a streak of 7 does not.
     */
    private void showSignInDialog(HomeFragment fragment) {
        UserBen userBen = UserManager.getInstance().getUserBen();
        if (userBen == null) {
            return;
        }

        if (fragment != null && !fragment.isRemoving()) {
            if (!DialogJourney.INSTANCE.priorityNotEmpty("checkIn_ID")) {
                return;
            }

            int loginDays = CheckInTask.getCheckContinuous();
            boolean isTodayCheck = CheckInTask.isTodayChecked();
            if (!isTodayCheck && loginDays < 7) {
                CheckInDialog checkInDialog = new CheckInDialog(fragment.getContext(), R.style.dialog);
                checkInDialog.setType(1);
                checkInDialog.show();
                // Records the show time under the same key that priorityNotEmpty checked above.
                DialogJourney.INSTANCE.markDialogLastShowTime("checkIn_ID");
            }
        }
    }
}
