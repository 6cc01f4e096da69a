/*
 * Builds a shared top bar around a subclass's content: an AppBarLayout with a toolbar, a search
 * box, a search shortcut, a coin icon and a gold countdown timer. onCreateView inflates the frame,
 * wires the search and coin views, adds the subclass content and routes toolbar menu items to the
 * settings or search screens. The timer stays unused until a subclass calls initGoldCountTime. A
 * timer tap then checks login, may show an interstitial or rewarded ad, and finally runs
 * handleGoldAction, which acts on the timer's state. Coin and search-shortcut taps are not handled
 * here but posted on EventBus as TopClickEvent objects.
 */
package com.jalvavo.music.fragments.base;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.analytics.TaskHomeEntranceEvent;
import com.jalvavo.music.event.TopClickEvent;
import com.jalvavo.music.fragments.SearchFragment;
import com.jalvavo.music.fragments.setting.SettingsFragment;
import com.jalvavo.music.helper.IntervalGoldManager;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.module.window.gold.IntervalGoldModel;
import com.jalvavo.music.preference.AdConfigPre;
import com.jalvavo.music.utils.InsertScreenAD;
import com.jalvavo.music.utils.RewardAD;
import com.jalvavo.music.views.ChronometerView;
import com.zalvilor.android.adsdk.ads.HkAdListener;
import com.zalvilor.android.adsdk.ads.RewardVedioAdListener;

import de.greenrobot.event.EventBus;

import kotlin.jvm.functions.Function0;

import music.commonlibrary.analytics.AnaltyticsImpl;

public abstract class ToobarFragment extends SupportFragment {

    protected Toolbar mToolbar;
    private AppBarLayout mAppBar;
    private RelativeLayout backImg;
    private EditText searchEdit;
    private ImageView searchContentClearImg, searchContentSearchImg, ivCoin;
    private TextView tvLibrary;
    private RelativeLayout searchLayout, rlSearch;
    private View mLayoutCoin;
    private ChronometerView chronometerView;
    private IntervalGoldManager.Callback callback;
    private IntervalGoldModel intervalGoldModel;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbar, container, false);
        mAppBar = (AppBarLayout) view.findViewById(R.id.titlebar_layout);
        mToolbar = (Toolbar) mAppBar.findViewById(R.id.tool_bar);

        // A state list whose only entry has an empty state set matches every state. So the
        // toolbar's elevation animates to 0 in all states and the app bar casts no shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0],
                ObjectAnimator.ofFloat(getToolbar(), "elevation", 0));
        getAppBarLayout().setStateListAnimator(stateListAnimator);
        // Search and coin views are looked up before the subclass content is added, so
        // onCreateContentView can already use the search getters.
        initSearchLayout(view);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
        content.addView(onCreateContentView(inflater, container, savedInstanceState));
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_notifcation_setting:
                        start(SettingsFragment.newInstance());
                        break;
                    case R.id.nav_notifcation_search:
                        AnaltyticsImpl.sendEvent("search_all_click");
                        SearchFragment fragment = new SearchFragment();
                        start(fragment);
                        break;

                }
                // Returning false reports the item as not consumed, even after starting a screen.
                return false;
            }
        });
        // When the activity was launched with the extra "notification" equal to "chronometer", the
        // timer is clicked automatically 300 ms later, as if the user had tapped it. The click
        // only has an effect if initGoldCountTime has set the timer's listener by then.
        // getActivity() must be non-null at this point.
        final String extre = getActivity().getIntent().getStringExtra("notification");
        if (!TextUtils.isEmpty(extre) && extre.equals("chronometer") && null != chronometerView) {
            chronometerView.postDelayed(new Runnable() {
                @Override public void run() {
                    chronometerView.performClick();
                    AnaltyticsImpl.sendEvent("notification_ongoing_ coins_click");
                }
            }, 300);
        }
        return view;
    }

    private void initSearchLayout(View view) {
        searchLayout = (RelativeLayout) view.findViewById(R.id.search_edit_layout);
        ivCoin = (ImageView) view.findViewById(R.id.iv_coin);
        mLayoutCoin = view.findViewById(R.id.rl_coin);
        backImg = (RelativeLayout) view.findViewById(R.id.title_back);

        searchEdit = (EditText) view.findViewById(R.id.search_edit);
        searchContentClearImg = (ImageView) view.findViewById(R.id.search_txt_clear_img);
        searchContentSearchImg = (ImageView) view.findViewById(R.id.search_txt_search_img);
        chronometerView = (ChronometerView) view.findViewById(R.id.chron_view);
        tvLibrary = (TextView) view.findViewById(R.id.tv_library);
        rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search_jump);
        // The coin tap posts a TopClickEvent keyed "top_coin_event" for any EventBus subscriber
        // and logs a home-entrance analytics event. The search shortcut posts
        // "top_search_jump_event" only.
        ivCoin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TopClickEvent event = new TopClickEvent();
                event.setEvent("top_coin_event");
                EventBus.getDefault().post(event);
                AnaltyticsImpl.getEvent(TaskHomeEntranceEvent.class).sendEvent();
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TopClickEvent event = new TopClickEvent();
                event.setEvent("top_search_jump_event");
                EventBus.getDefault().post(event);
            }
        });
        // Both coin views start hidden, and subclasses reveal the container with
        // setIvCoinVisiable.
        setIvCoinGone();

    }

    /**
     * Must run after onCreateView, since every step uses chronometerView. It shows the timer,
     * creates the gold model, sets the timer's done text and starts a count check. The callback
     * created here is kept in a field because handleGoldAction reuses it for later checks and
     * collections.
     */
    public void initGoldCountTime() {
        chronometerView.setVisibility(View.VISIBLE);
        intervalGoldModel = new IntervalGoldModel(getContext());
        intervalGoldModel.setSateDoneText(getContext(), chronometerView);
        callback = new IntervalGoldManager.Callback(chronometerView, ToobarFragment.this.getContext()) {
            @Override public boolean isHandleInWindow() {
                return false;
            }
        };
        intervalGoldModel.checkPeriodGoldCount(callback);

        chronometerView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // With no logged-in user, the tap only opens the login screen and skips ads and
                // gold entirely.
                if(UserManager.getInstance().getUserBen()==null){
                   LoginActivity.JumpLoginActivity(getContext(),true);
                }else{
                    AnaltyticsImpl.sendEvent("task_countdown_home");
                    // When the gold interstitial setting is off, no ad is tried and the gold
                    // action runs at once.
                    if(!AdConfigPre.INSTANCE.getEnable_Ins_Gold_Show()){
                        handleGoldAction();
                        return;
                    }
                    // ad type 1 prefers the interstitial, otherwise the rewarded ad goes first
                    if(RewardAD.newInstance().getAdTypeGold()==1){
                        // Interstitial-first flow. If an ad is shown, the gold action is deferred
                        // to that ad's onAdClosed; if neither ad can be shown, it runs
                        // immediately. Any shown ad also logs a show event and refreshes the gold
                        // ad position.
                        if(InsertScreenAD.newInstance().canShowAd()) {
                            InsertScreenAD.newInstance().showAd(new HkAdListener(){
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    handleGoldAction();
                                }

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    AnaltyticsImpl.sendEvent("ads_goldtimer_home_click");
                                }

                            });
                            AnaltyticsImpl.sendEvent("ads_goldtimer_home_show");
                            RewardAD.newInstance().refreshPositionGold();
                        }else if(RewardAD.newInstance().canShowAd()){
                            RewardAD.newInstance().showRewardAd(new RewardVedioAdListener() {
                                @Override
                                public void onAdLoaded() {}

                                // Nothing happens on a failed load; with the rewarded ad, the gold
                                // action is tied to onAdClosed alone.
                                @Override
                                public void onAdFailedLoad(int i) {}

                                @Override
                                public void onAdClicked() {
                                    AnaltyticsImpl.sendEvent("ads_goldtimer_home_incentive_click");
                                }

                                @Override
                                public void onAdClosed() {
                                    handleGoldAction();
                                }
                            });
                            AnaltyticsImpl.sendEvent("ads_goldtimer_home_incentive_show");
                            RewardAD.newInstance().refreshPositionGold();
                        }else{
                            handleGoldAction();
                        }
                    }else {
                        // Any other ad type reverses the order: rewarded ad first, interstitial as
                        // fallback, then the gold action directly.
                        if(RewardAD.newInstance().canShowAd()){
                            RewardAD.newInstance().showRewardAd(new RewardVedioAdListener() {
                                @Override
                                public void onAdLoaded() {}

                                @Override
                                public void onAdFailedLoad(int i) {}

                                @Override
                                public void onAdClicked() {
                                    AnaltyticsImpl.sendEvent("ads_goldtimer_home_incentive_click");
                                }

                                @Override
                                public void onAdClosed() {
                                    handleGoldAction();
                                }
                            });
                            RewardAD.newInstance().refreshPositionGold();
                            AnaltyticsImpl.sendEvent("ads_goldtimer_home_incentive_show");
                        }else if(InsertScreenAD.newInstance().canShowAd()){
                            InsertScreenAD.newInstance().showAd(new HkAdListener(){
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    handleGoldAction();
                                }

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    AnaltyticsImpl.sendEvent("ads_goldtimer_home_click");
                                }

                            });
                            AnaltyticsImpl.sendEvent("ads_goldtimer_home_show");
                            RewardAD.newInstance().refreshPositionGold();
                        }else{
                            handleGoldAction();
                        }
                    }

                }

            }
        });
        // Clears all padding the timer view may carry from its layout.
        chronometerView.setPadding(0,0,0,0);
    }

    /**
     * Runs the gold step through the lazy login interceptor under the key "GoldTimer". The lambda
     * reads the timer's state when it runs, not when the tap happened, and any state other than 0,
     * 2 or 3 does nothing. Both the model and the callback must already exist, so this works only
     * after initGoldCountTime.
     */
    private void handleGoldAction() {
        LazyLoginIntercept.Companion.getINSTANCE().callIntercept(getContext(), "GoldTimer", new Function0() {
            @Override public Object invoke() {
                // state 0 re-checks the count, 2 collects the gold, 3 shows the gold dialog
                switch (chronometerView.getState()) {
                    case 0:
                        intervalGoldModel.checkPeriodGoldCount(callback);

                        break;
                    case 2:
                        intervalGoldModel.addPeriodGoldCount(callback);

                        break;
                    case 3:
                        intervalGoldModel.showPeriodGoldDialog(getActivity());

                        break;
                }
                // Function0 requires a returned value, so null is returned.
                return null;
            }
        });
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public AppBarLayout getAppBarLayout() {
        return mAppBar;
    }

    public abstract View onCreateContentView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    /**
     * Indents the toolbar on the left by a dimension cast from float to int. Right padding is
     * cleared, and top and bottom are kept.
     */
    public void showLogoNavigaIcon() {
        mToolbar.setPadding(
                (int) getResources().getDimension(R.dimen.home_banner_layout_margin_left),
                mToolbar.getPaddingTop(), 0, mToolbar.getPaddingBottom());
        setToolbarNavigationIcon(R.drawable.icon_music_logo);
    }

    public void showBackIcon() {
        // Replaces all four paddings: only the top gets the offset.
        mToolbar.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.search_result_type_left), 0, 0);
        setToolbarNavigationIcon(R.drawable.arrow_back_black);
    }

    public void showSearchMenu() {
        setToolbarMenu(R.menu.fragment_search);
    }

    public void showSettingsMenu() {
        setToolbarMenu(R.menu.fragment_setting);
    }

    public void setToolbarNavigationIcon(int iconId) {
        mToolbar.setNavigationIcon(iconId);
    }

    public EditText getSearchEditTxt() {
        return searchEdit;
    }

    public ImageView getSearchContentClearImg() {
        return searchContentClearImg;
    }

    /**
     * Switches the bar to search mode: it removes the navigation icon, shows the search box and
     * hides the search shortcut.
     */
    public void setSearchLayoutVisiable() {
        mToolbar.setNavigationIcon(null);
        searchLayout.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.GONE);
    }

    /**
     * Shows the coin container while the standalone coin image stays gone.
     */
    public void setIvCoinVisiable() {
        ivCoin.setVisibility(View.GONE);
        mLayoutCoin.setVisibility(View.VISIBLE);
    }

    public void setIvCoinGone() {
        ivCoin.setVisibility(View.GONE);
        mLayoutCoin.setVisibility(View.GONE);
    }

    public ImageView getSearchContentSearchImg() {
        return searchContentSearchImg;
    }

    /**
     * inflateMenu adds items to the toolbar's existing menu. Calling both showSearchMenu and
     * showSettingsMenu therefore leaves both menus' items in place, and the listener set in
     * onCreateView handles each by its id.
     */
    public void setToolbarMenu(int menuID) {
        mToolbar.inflateMenu(menuID);
    }

    private View.OnClickListener backClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() instanceof Activity) {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                View focus = ((Activity) getContext()).getCurrentFocus();
                if (focus != null) {
                    inputManager.hideSoftInputFromWindow(
                            focus.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                ((Activity) getContext()).onBackPressed();
            }
        }
    };

    public TextView getTvLibrary() {
        return tvLibrary;
    }


}
