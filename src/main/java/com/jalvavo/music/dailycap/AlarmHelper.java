/*
 * Starts NotifyFilterService either right away or through a one-shot alarm, and can cancel that
 * alarm. getHelper lazily builds one shared instance on the application context, and the
 * constructor prepares one PendingIntent for the service and fetches the AlarmManager.
 * startCheckStatus with PENDING_TYPE arms that PendingIntent after an offset, with NOT_PEND_TYPE
 * it starts the service directly, and stopCheckStatus cancels the armed alarm. Every alarm reuses
 * the same PendingIntent, so arming a new one replaces any that is still pending.
 */
package com.jalvavo.music.dailycap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public class AlarmHelper {
    public static final int NOT_PEND_TYPE = 1 ;
    public static final int PENDING_TYPE = 2 ;

    /**
     * Fixed request code, so the PendingIntent the alarm was set with is the same one that cancel
     * matches.
     */
    public static final int REQUEST_CODE = 1024158;//请求码

    PendingIntent mStartServiceIntent = null ;
    private AlarmManager mManager ;
    private int type ;
    public static Object lock = new Object() ;
    private static AlarmHelper alarmHelper = null ;
    private Context mContext ;

    private AlarmHelper(Context context){
        mContext = context ;
        initPendingIntent() ;
        mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    public static AlarmHelper getHelper(Context context){
        synchronized (lock) {
            if (alarmHelper == null) {
                // Keeps the application context, so the shared instance does not hold on to the
                // caller's Activity or Service.
                alarmHelper = new AlarmHelper(context.getApplicationContext()) ;
            }
        }
        return alarmHelper ;
    }

    void initPendingIntent(){
        Intent intent = new Intent(mContext, NotifyFilterService.class) ;
        mStartServiceIntent = serviceIntent(mContext, REQUEST_CODE, intent);
    }

    /**
     * An alarm's intent that starts NotifyFilterService, as a foreground service from Android 8,
     * where a background app may not start a plain one.
     */
    public static PendingIntent serviceIntent(Context context, int requestCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            return PendingIntent.getForegroundService(context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT) ;
        }
        return PendingIntent.getService(context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT) ;
    }

    /**
     * 停止闹钟
     */
    public void stopCheckStatus() {
        // If no PendingIntent was ever built, there is no alarm of ours to cancel.
        if (mStartServiceIntent != null) {
            if (mManager==null) {
                mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            }
            mManager.cancel(mStartServiceIntent);
        }
    }

    /**
     * 开始闹钟
     */
    public void startCheckStatus(int type, long timeOffset) {
        this.type = type ;
        // NOT_PEND_TYPE ignores timeOffset and starts the service now; any value other than the
        // two constants does nothing.
        if (type  == NOT_PEND_TYPE) {
            Intent intent = new Intent(mContext, NotifyFilterService.class) ;
            if (Build.VERSION.SDK_INT >= 26) {
                mContext.startForegroundService(intent);
            }else {
                mContext.startService(intent);
            }
        }else if (type == PENDING_TYPE ){
            if (mStartServiceIntent==null) {
                initPendingIntent() ;
            }
            if (mManager==null) {
                mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            }
            long expirationTime = 0 ;
            // The offset counts from boot, sleep included, so a timeOffset of 60000 fires about
            // one minute from now; ELAPSED_REALTIME does not wake the device, so a sleeping device
            // gets it on its next wake.
            expirationTime = SystemClock.elapsedRealtime() + timeOffset ;
            mManager.set(AlarmManager.ELAPSED_REALTIME, expirationTime, mStartServiceIntent);
        }
    }
}
