/*
 * Hosts the home tab: it inflates a data-bound layout, hides the app bar and hands loading to a
 * HomeFragmentMode model. It listens on the default EventBus from onCreate to onDestroy. Clicks on
 * channel items open the category screen, clicks on topic items open the video list, and
 * player-panel layout changes reposition a recommendation snack. Each time the tab becomes visible
 * it reloads data if the stored country changed and posts coin and red-pager icon events. After a
 * delay it may show one recommended video snack per day.
 */
package com.jalvavo.music.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.activities.CategoryDetailActivity;
import com.jalvavo.music.activities.DialogActivity;
import com.jalvavo.music.activities.VideoListActivity;
import com.jalvavo.music.cloudmusic.RecVideoFetcher;
import com.jalvavo.music.cloudmusic.RecVideoModel;
import com.jalvavo.music.data.home.AbsHomeData;
import com.jalvavo.music.databinding.FragmentHomeBinding;
import com.jalvavo.music.databinding.SnackRecLayoutBinding;
import com.jalvavo.music.event.BottomCoinShowEvent;
import com.jalvavo.music.event.PlayerLayoutInfoEvent;
import com.jalvavo.music.event.RedPagerVisibleOnHomeEvent;
import com.jalvavo.music.event.TopClickEvent;
import com.jalvavo.music.event.WakeUpLinkClickedEvent;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.utils.CalendarUtils;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.library.HomeFragmentMode;
import com.jalvavo.music.views.snack.SnackMaker;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.CloudTopic;
import music.commonlibrary.utils.CommonLog;

public class HomeFragment extends ToobarFragment {

    public static final int TYPE_BANNER_ITEM = 0;
    public static final int TYPE_MUSIC_GENRES_ITEM = 1;
    public static final int TYPE_ARTISTS_ITEM = 2;
    public static final int TYPE_RECOMMENDATION_ITEM = 3;
    public static final int TYPE_MOODS_ACTIVITLES_ITEM = 4;
    private FragmentHomeBinding binding;
    private String country;
    private HomeFragmentMode homeFragmentMode;

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured before the super call builds the content, so onSupportVisible can compare
        // against it later to detect a country switch.
        country = MusicPre.getIns(getContext()).getCurShort();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data is loaded here, while the content view is created. The binding must exist before
        // initData, because the model is built around it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        AnaltyticsImpl.sendEvent("tab_youtube_show");
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context, "tab_youtube_show", null);
        initData();
        getAppBarLayout().setVisibility(View.GONE);
        return binding.getRoot();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps events arriving for the whole fragment lifetime, even
        // while there is no view. That is why the handlers check the activity or getView before
        // acting.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(ChannelClickEvent event) {
        // Acts only when a tag is present. The tag reaches the category screen through a static
        // field on MVCategoryFragment rather than the intent, so it must be an AbsHomeData.
        if (event.tag != null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            MVCategoryFragment.cloudChannel = (AbsHomeData) event.tag;
            Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
            getActivity().startActivity(intent);

        }

    }


    /**
     * A topic card, banner or category item opens the videos of the topic's playlist.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(TopicClickEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The tag must be a CloudTopic. Only the first entry of its data list is passed as the
        // media id, or null when that list is empty.
        CloudTopic topic = (CloudTopic) event.tag;
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        intent.putExtra(VideoListFragment.TILTE_KEY, topic.title);
        intent.putExtra(VideoListFragment.MEDIAID_KEY, topic.data.isEmpty() ? null : topic.data.get(0));
        intent.putExtra(VideoListFragment.DESC_KEY, topic.description);
        getActivity().startActivity(intent);
    }

    /**
     * Sticky, so the last posted player layout is also delivered on registration. This lets the
     * snack be placed correctly even when the event was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PlayerLayoutInfoEvent event) {
        CommonLog.d("HomeFragment", event.toString());

        updateSnackViewPosition(event);
    }

    public void initData() {
        homeFragmentMode = new HomeFragmentMode(getContext(), binding);
        binding.setHomeFragmentMode(homeFragmentMode);
        homeFragmentMode.loadData();
        homeFragmentMode.showCheckInDialog(this);
        initGoldCountTime();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        setRedPagerVisible(true, true);

        // enterTimes is the stored destroy count plus one. A stored count of 0 gives 1 and posts
        // nothing. A count of 1 gives 2 and posts the coin event, unless the bottom icon was
        // already clicked.
        int enterTimes = MusicPre.getIns(_mActivity).getDestroyNumber() + 1;
        if (enterTimes > 1 && !MusicPre.getIns(getContext()).getKeyBottomIconIsclicked()) {
            EventBus.getDefault().post(new BottomCoinShowEvent(true));
        }
        setIvCoinVisiable();
        Handler mHandler = new Handler();
        // Reload the home data when the selected country changed
        if (!MusicPre.getIns(getContext()).getCurShort().equals(country)) {
            country = MusicPre.getIns(getContext()).getCurShort();
            // A zero delay still defers loadData until the current callback returns. The activity
            // check covers the screen finishing in the meantime.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    homeFragmentMode.loadData();

                }
            }, 0);
        }

        super.onSupportVisible();
        // Scheduled 2.5 seconds out on every visible transition; showRandomRecVideo itself limits
        // the display to once a day.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showRandomRecVideo();

            }
        }, 2500);
    }

    public void showRandomRecVideo() {
        if (getView() == null) {
            return;
        }
        ViewGroup rootView = (ViewGroup) getView().findViewById(R.id.content);
        if (rootView == null) {
            return;
        }
        // Show at most one recommendation per day
        if (CalendarUtils.isToday(GlobleKt.getMusicPre().getLastRecVideoTime())) {
            return;
        }
        // The playlist is saved before a media item is picked. This also happens when the method
        // later returns because a snack is already shown or nothing was picked.
        RecVideoFetcher.Companion.getINSTANCE().saveNewPlayListData();

        final CloudMedia cloudMedia = RecVideoFetcher.Companion.getINSTANCE().randomPickOne();

        CommonLog.d("VideoData", "----HOME---" + cloudMedia);
        final ViewGroup parentView = rootView;
        View snapView = SnackMaker.INSTANCE.findViewById(R.id.snap, parentView);
        if (snapView != null) {
            return;
        }

        if (cloudMedia == null) {
            return;
        }
        AnaltyticsImpl.sendEvent("home_recomment_bar_show");
        SnackRecLayoutBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.snack_rec_layout, parentView, false);
        final RecVideoModel snackbarModel = new RecVideoModel(cloudMedia, viewBinding, getActivity(), parentView);
        viewBinding.setModel(snackbarModel);
        SnackMaker.INSTANCE.makeView(viewBinding.getRoot(), parentView, true, 10000);
        // The time is recorded only after a snack is actually made, so an empty pick or an
        // existing snack does not use up the day's display.
        GlobleKt.getMusicPre().putLastRecVideoTime(System.currentTimeMillis());
        // Places the new snack using the last sticky player-layout event. If none has been posted
        // yet, updateSnackViewPosition returns without touching the margin.
        updateSnackViewPosition(EventBus.getDefault().getStickyEvent(PlayerLayoutInfoEvent.class));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Posts false for both flags, the opposite of the true, true sent from onSupportVisible.
        setRedPagerVisible(false, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Called both from the sticky event and right after a snack is shown, so the margin is correct
     * whichever happens first.
     */
    public void updateSnackViewPosition(PlayerLayoutInfoEvent event) {
        if (getView() == null) {
            return;
        }
        if (event == null) {
            return;
        }
        ViewGroup rootView = (ViewGroup) getView().findViewById(R.id.content);
        if (rootView == null) {
            return;
        }
        View snackView = SnackMaker.INSTANCE.findViewById(R.id.snap, rootView);
        if (snackView == null) {
            return;
        }
        // Keep the snack above the player panel while it is shown
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        if (event.isVisible()) {
            // With the player panel visible, the bottom margin is the panel height plus the usual
            // gap. Otherwise it is the gap alone, so the snack stays above whatever is lowest on
            // screen.
            layoutParams.bottomMargin = GlobleKt.getDimension(R.dimen.sliding_panel_height2) + GlobleKt.getDimension(R.dimen.player_artist_margin_name);
            snackView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = GlobleKt.getDimension(R.dimen.player_artist_margin_name);
            snackView.setLayoutParams(layoutParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWakeUpLinkClickedEvent(WakeUpLinkClickedEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Shows the event's point value in a dialog with the invite-friends message.
        DialogActivity.startDialogActivity(_mActivity, "" + event.getPoint(), R.string.Inform_your_friends);

    }

    /**
     * Has no threadMode, so it runs on the posting thread. It reacts only to the search-jump event
     * name and starts SearchFragment.
     */
    @Subscribe
    public void topCoinClicked(TopClickEvent event) {
        if ("top_search_jump_event".equals(event.getEvent())) {
            start(SearchFragment.newInstance());
        }

    }

    /**
     * Broadcasts the red-pager icon state for whichever subscriber shows it.
     */
    public void setRedPagerVisible(boolean isShow, boolean onlyShowIcon) {
        RedPagerVisibleOnHomeEvent event = new RedPagerVisibleOnHomeEvent();
        event.setShow(isShow);
        event.onlyShowIcon = onlyShowIcon;
        EventBus.getDefault().post(event);
    }


    /**
     * Carries the clicked item as an untyped tag; its handler casts it to AbsHomeData.
     */
    public static class ChannelClickEvent {
        public Object tag;
    }


    /**
     * Same shape as ChannelClickEvent; its handler casts the tag to CloudTopic.
     */
    public static class TopicClickEvent {
        public Object tag;
    }


}
