/*
 * Shows the local music library as tabbed pages once storage-read permission is held, and
 * otherwise shows an authorize panel whose button asks for that permission. onResume checks the
 * permission each time. With permission, it builds the pager adapter and calls updateSongs, which
 * starts a one-time media scan behind a loading indicator. When the scan completes, the callback
 * registers a content observer, reports the scan time and rebuilds the adapter no sooner than one
 * second after the scan started. onRequestPermissionsResult restarts the scan on grant, or opens
 * the app's system settings page when the denial is permanent.
 */
package com.jalvavo.music.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.base.ToobarFragment;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.PermissionUtil;
import com.jalvavo.music.viewmodels.library.adapter.LibraryTabAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.views.PagerSlidingTabStrip;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;
import com.jalvavo.music.views.loadingview.LineScaleIndicator;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.utils.IOnMusicChanged;
import music.commonlibrary.datasource.utils.ISyncListener;

public class LibraryFragment extends ToobarFragment{

    private ViewPager mMainViewPager;
    private LibraryTabAdapter mSelectFilePageAdapter;
    private PagerSlidingTabStrip mTabs;

    private RelativeLayout rlDataShow;
    private View rlAuthorize;
    private TextView tvBtnNext;
    private AVLoadingIndicatorView loading;
    /**
     * Start time in milliseconds of the scan, set in updateSongs and read in the completion
     * callback for both the reported duration and the remaining splash delay.
     */
    private long updateTime;
    private static final long MIN_SPLASH_TIME  = 1000;
    /**
     * Stays null until the first scan starts; once set, it keeps updateSongs from scanning again
     * for this fragment instance.
     */
    private MusicDataObtain obtain;

    public static LibraryFragment newInstance() {
        Bundle args = new Bundle();
        LibraryFragment fragment = new LibraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library,container,false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so granting the permission from system settings and returning
        // shows the library without another request.
        if (!PermissionUtil.hasRExternalPerm(_mActivity )) {
            rlDataShow.setVisibility(View.GONE);
            rlAuthorize.setVisibility(View.VISIBLE);
        }else {
            // initAdapter runs on each resume with permission and replaces the adapter; on the
            // first resume it also runs again from the scan callback.
            initAdapter();
            updateSongs();
        }
    }

    private void initAdapter() {
        rlDataShow.setVisibility(View.VISIBLE);
        rlAuthorize.setVisibility(View.GONE);
        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        mSelectFilePageAdapter = new LibraryTabAdapter(getContext(), getChildFragmentManager());
        mMainViewPager.setAdapter(mSelectFilePageAdapter);
        mTabs.setViewPager(mMainViewPager);
    }

    public interface OnItemFragmentClickCallBack {
        void onItemClick(View view, PlayListBean model);
    }

    private void initView(View v) {

        DialogUtils.getDialogUtilInstance().setFragment(getActivity());
        mMainViewPager = (ViewPager) v.findViewById(R.id.main_viewpager);
        mTabs = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
        rlDataShow = (RelativeLayout) v.findViewById(R.id.rl_datas_show);
        rlAuthorize = v.findViewById(R.id.rl_authorize);
        tvBtnNext = (TextView) v.findViewById(R.id.tv_btn_next);
        loading = (AVLoadingIndicatorView) v.findViewById(R.id.loading);

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(null);
        toolbar.setTitle("");
        getTvLibrary().setVisibility(View.VISIBLE);
        getAppBarLayout().setVisibility(View.GONE);
        // These show events are sent once per content view creation, not on each resume.
        AnaltyticsImpl.sendEvent("tab_library_show");
        AppsFlyerLib.getInstance().trackEvent(MusicApplication.context,"tab_library_show",null);

        tvBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer arrives in onRequestPermissionsResult under this request code.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},CODE_REQUEST_READ_EXTERNAL);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    void updateSongs(){
        if (obtain == null) {
            loading.setVisibility(View.VISIBLE);
            loading.setIndicator(new SplashIndicator());
            loading.show();
            updateTime = System.currentTimeMillis();
            // The data source is obtained with the application context rather than the activity.
            obtain = MusicDataObtain.getInstance(FacebookSdk.getApplicationContext());
            obtain.updateSongsToDB(new ISyncListener() {
                @Override
                public void onComplete() {
                    // The observer is created only after the first scan completes, so media
                    // changes are watched from then on.
                    IOnMusicChanged.MusicContentObserver mMusicContentObserver = new IOnMusicChanged.MusicContentObserver(FacebookSdk.getApplicationContext(), new Handler());
                    mMusicContentObserver.register();
                    // keep the loading indicator visible for at least MIN_SPLASH_TIME
                    long delayTime = MIN_SPLASH_TIME - (System.currentTimeMillis() - updateTime );
                    // Integer division gives whole seconds: a 1500 ms scan is reported as "1" and
                    // a 900 ms scan as "0".
                    long time = (System.currentTimeMillis() - updateTime)/1000;
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("time",time + "");
                    AnaltyticsImpl.sendEvent("scan_library",map);
                    // Example: a 300 ms scan gives delayTime 700, so the adapter is built 700 ms
                    // later; a 1500 ms scan gives -500 and builds it at once; exactly 1000 ms
                    // gives 0 and posts with no delay.
                    if(delayTime<0)
                        initAdapter();
                    else
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initAdapter();
                            }
                        },delayTime);
                    // The indicator is hidden right away, before any delayed initAdapter runs.
                    loading.hide();
                }
            });

            // Passes the five string resource ids used to name the automatic playlists, in the
            // order setPlaylistNames takes them.
            obtain.setPlaylistNames(R.string.library_play_list_autoplay_recent,
                    R.string.library_play_list_autoplay_last_add,
                    R.string.library_play_list_autoplay_favorite_music,
                    R.string.library_play_list_autoplay_most_played,
                    R.string.library_play_list_autoplay_favorite_video);
            obtain.reflashVideoPlay();
        }
    }

    /**
     * Loading-indicator drawable that reports a fixed 32 by 19 intrinsic size to the view hosting
     * it.
     */
    private class SplashIndicator extends LineScaleIndicator {
        @Override
        public int getIntrinsicWidth() {
            return 32;
        }

        @Override
        public int getIntrinsicHeight() {
            return 19;
        }
    }


    /**
     * Request code shared by the authorize button's request and the result check below.
     */
    public static final int CODE_REQUEST_READ_EXTERNAL = 10011;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == CODE_REQUEST_READ_EXTERNAL){
            boolean permission = false;
            // Read right after the result: false together with a denial means the system will no
            // longer show the permission dialog.
            boolean isRational = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Matches by permission name rather than index; empty arrays, as from a cancelled
            // request, leave permission false.
            for (int i=0;i<permissions.length;i++){
                if(permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)&&grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    permission = true;
                    break;
                }
            }
            if(permission){
                // On first grant this starts the scan, and the scan callback then builds the tab
                // pages.
                updateSongs();
            }else {
                // permanently denied: send the user to the app's settings page
                if (!isRational) {
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setData(Uri.fromParts("package", _mActivity.getPackageName(), null));
                    startActivity(localIntent);
                    showAppInfoToast();
                }
            }
        }else {
            // A result with any other request code finishes this fragment.
            finish();
        }

    }

    public void showAppInfoToast(){
        Toast.makeText(_mActivity,getString(R.string.permissison_appinfo_toast_text), Toast.LENGTH_SHORT).show();
    }
}
