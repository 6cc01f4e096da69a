/*
 * Sets up the app process at launch. A static block fixes the debug flags of two logging helpers
 * from BuildConfig.DEBUG before any instance exists; onCreate then stores the application in the
 * static context, runs the setup each process needs, and returns early in any process other than
 * the main one. Only the main process continues into onCreateMainProcess, which starts Firebase,
 * Crashlytics, the Facebook SDK, AppsFlyer, config refreshes and two broadcast receivers, and adds
 * a few more pieces only when the running process name matches a fixed string.
 */
package com.jalvavo.music;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.baron.MPSharedPreferences.MPPreferenceManager;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.jalvavo.music.advertise.HawkAdManager;
import com.jalvavo.music.broadcast.ListenBroadcastReceiver;
import com.jalvavo.music.cloudconfig.ConfigManager;
import com.jalvavo.music.cloudconfig.UpdateInfo;
import com.jalvavo.music.dailycap.PhoneLockStatusReceiver;
import com.jalvavo.music.helper.IntervalGoldManager;
import com.jalvavo.music.module.letter.LettersManager;
import com.jalvavo.music.utils.MyActivityLifecycle;
import com.google.firebase.FirebaseApp;
import com.sh.flu.InitZZ;
import com.squareup.leakcanary.LeakCanary;
import com.twitter.sdk.android.core.Twitter;

import io.fabric.sdk.android.Fabric;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import music.android.utils.Utils;
import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.ConfDataObtain;
import music.commonlibrary.notification.MusicNotificationManager;
import music.commonlibrary.utils.AppUtils;
import music.commonlibrary.utils.CommonLog;
import music.commonlibrary.utils.DebugLog;
import music.commonui.utils.DimensionUtils;

public class MusicApplication extends Application {

    public static Application context = null;
    public static MyActivityLifecycle listener;

    static {
        DebugLog.setDebug(BuildConfig.DEBUG);
        CommonLog.DEG = BuildConfig.DEBUG;
    }

    public void onCreate() {
        // context is assigned and Utils.init runs before super.onCreate, so both are ready before
        // anything the superclass call triggers.
        context = this;
        Utils.init(context);
        super.onCreate();

        initLeakCanary();

        // Preferences are set up in every process, under a file name made from the package name
        // plus a fixed suffix, before the main-process check.
        MPPreferenceManager.init(context , context.getPackageName() + ".mpsharedpreferences");

        // Secondary processes stop here, so nothing in onCreateMainProcess, receivers included, is
        // set up in them.
        if (!AppUtils.isMainProcess(this)){
            return;
        }

        onCreateMainProcess();
    }

    private void onCreateMainProcess(){
        initFireBase();
        ConfDataObtain.loadData(getApplicationContext());
        MusicNotificationManager.getInstance().init(this);

        DimensionUtils.initDimension(this);
        AnaltyticsImpl.init(this);

        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(this);

        registerBoostScreenLockReceiver();
        registerListenMusicTaskReceiver();
        initAppsFlyer();

        ConfigManager configManager = new ConfigManager();
        configManager.refreshConfig(this, BuildConfig.DEBUG);
        configManager.refreshAdConfig();
        // The update-config callback ignores its UpdateInfo and returns null where Kotlin expects
        // Unit.
        configManager.requestUpdateConfig(new Function1<UpdateInfo, Unit>() {
            @Override
            public Unit invoke(UpdateInfo updateInfo) {
                return null;
            }
        });

        HawkAdManager.Companion.getInstance().init();
        LettersManager.Companion.getINSTANCE().reStartCheck(2L);
        InitZZ.getInstance(getApplicationContext()).init();

        // Twitter, gold sync and the lifecycle listener start only when the process name is
        // exactly "com.jalvavo.music". This is a separate check from the main-process test in
        // onCreate.
        String processName = getProcessName(this);
        if (!TextUtils.isEmpty(processName) && processName.equals("com.jalvavo.music")) {
            Twitter.initialize(this);
            IntervalGoldManager.getInstance().sync();
            listener = new MyActivityLifecycle();
            registerActivityLifecycleCallbacks(listener);
        }
    }


    /**
     * Scans the running processes for the entry whose pid matches this one; returns null when the
     * list is null or nothing matches, which the caller's isEmpty test absorbs.
     */
    private String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String processName = null;
        if (processInfos == null) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == Process.myPid() && info.processName != null) {
                processName = info.processName;
                break;
            }
        }
        return processName;
    }


    private void initFireBase() {
        FirebaseApp.initializeApp(this);
    }

    private void initAppsFlyer(){
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            // All four conversion callbacks are empty, so attribution results arrive but are not
            // used.
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {

            }

            @Override
            public void onInstallConversionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        };
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, getApplicationContext());

        //add android id
        if (!TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))) {
            AppsFlyerLib.getInstance().setAndroidIdData(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        AppsFlyerLib.getInstance().startTracking(this);
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }


    private void registerBoostScreenLockReceiver(){
        PhoneLockStatusReceiver mPhoneLockStatusReceiver = new PhoneLockStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // SCREEN_ON and SCREEN_OFF reach only receivers registered in code, as here; registered on
        // the Application, the receiver stays active for the life of the main process.
        registerReceiver(mPhoneLockStatusReceiver, filter);
    }

    private void registerListenMusicTaskReceiver(){
        ListenBroadcastReceiver mListenBroadcastReceiver =  new ListenBroadcastReceiver();
        // Listens for the app's own LISTEN action and, registered on the Application, stays active
        // as long as the main process runs.
        IntentFilter intentFilter = new IntentFilter("com.jalvavo.music.intent.action.LISTEN");
        registerReceiver(mListenBroadcastReceiver, intentFilter);
    }
}
