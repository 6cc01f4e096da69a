/*
 * Process-wide store for music settings backed by GlobalPref: a cloud-test switch, a current-cover
 * flag, a last music-sync time, and two flags for loading music metadata in general and over
 * cellular. loadData must run first, as the exception text says, in Application.onCreate; it
 * initialises MPPreferenceManager and creates the single instance that getInstance returns. Reads
 * go straight to GlobalPref on the calling thread. Writes are queued on a single-thread executor,
 * so they apply in call order, but a read right after a set may still see the old value.
 */
package music.commonlibrary.datasource;

import android.content.Context;

import com.baron.MPSharedPreferences.MPPreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import music.commonlibrary.utils.globalpref.GlobalPref;

public class ConfDataObtain {

    // 云测的开关
    private static final String KEY_CLOUD_MUSIC_STATUS = "KEY_CLOUD_MUSIC_STATUS";
    // 记录当前cover的显示的图片是云测的图片还是缓存的
    private static final String KEY_CURRENT_MUSIC_STATUS = "KEY_CURRENT_MUSIC_STATUS " ;

    private static final String KEY_MUSIC_SYNC_STATE = "KEY_MUSIC_SYNC_STATE " ;

    private static final String KEY_ALLOW_LOAD_MUSIC_META = "KEY_ALLOW_LOAD_MUSIC_META" ;
    private static final String KEY_ALLOW_CELLULAR_LOAD_MUSIC_META = "KEY_ALLOW_CELLULAR_LOAD_MUSIC_META" ;

    /**
     * One worker thread runs every write queued by putData, one at a time in submission order.
     */
    ExecutorService mExecutor = Executors.newSingleThreadExecutor() ;
    private static ConfDataObtain mConf ;

    private Context mContext ;

    GlobalPref mGlobalPref ;

    public boolean isCloudMusicTestOn() {
        return mGlobalPref.getBooleanValue( KEY_CLOUD_MUSIC_STATUS, false ) ;
    }

    public void setCloudMusicStatus( boolean isTestOn ) {
        putData( KEY_CLOUD_MUSIC_STATUS, isTestOn );
    }

    public boolean isCurrentPlaying() {
        return mGlobalPref.getBooleanValue( KEY_CURRENT_MUSIC_STATUS, false ) ;
    }

    public void setCurrentPlaying( boolean statusOn ) {
        putData( KEY_CURRENT_MUSIC_STATUS, statusOn ) ;
    }

    public long getMusicSyncTime() {
        // Returns -1 when no sync time has been stored yet.
        return mGlobalPref.getLongValue( KEY_MUSIC_SYNC_STATE, -1 ) ;
    }

    public void setMusicSyncTime( long lastTime ) {
        putData( KEY_MUSIC_SYNC_STATE, lastTime ) ;
    }

    public boolean isAllowLoadMusicMeta() {
        // Defaults to true, so metadata loading is allowed until it is explicitly turned off.
        return mGlobalPref.getBooleanValue( KEY_ALLOW_LOAD_MUSIC_META , true ) ;
    }

    public void setAllowLoadMusicMeta( boolean allow ) {
        putData( KEY_ALLOW_LOAD_MUSIC_META, allow ) ;
    }

    public boolean isAllowCellularLoadMusicMeta() {
        // Cellular loading also requires the general switch. With the defaults (true and false)
        // the result is false, and with the general flag off it is false whatever the cellular
        // flag holds.
        return isAllowLoadMusicMeta() && getAllowCellularLoadMusicMeta() ;
    }

    public void setAllowCellularLoadMusicMeta( boolean allow ) {
        putData( KEY_ALLOW_CELLULAR_LOAD_MUSIC_META, allow ) ;
    }

    public boolean getAllowCellularLoadMusicMeta() {
        return mGlobalPref.getBooleanValue( KEY_ALLOW_CELLULAR_LOAD_MUSIC_META, false ) ;
    }

    public static ConfDataObtain getInstance () {
        if ( mConf == null ) {
            // Thrown until loadData has run at least once.
            throw new NullPointerException( "Invoke loadData function in Application.onCreate!" ) ;
        }
        return mConf ;
    }

    /**
     * Calling this again replaces mConf with a new instance that has its own executor.
     */
    public static void loadData( Context context ) {
        MPPreferenceManager.init( context, context.getPackageName() + ".mpsharedpreferences");
        mConf = new ConfDataObtain( context ) ;
    }

    private ConfDataObtain( Context context ) {
        mContext = context ;
        mGlobalPref = GlobalPref.getIns( mContext ) ;
    }

    private void putData( final String key, final long value ) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Looks up GlobalPref again on the worker thread instead of reading mGlobalPref;
                // both come from GlobalPref.getIns with the same context.
                GlobalPref.getIns( mContext ).putLongValue( key , value );
            }
        };

        mExecutor.submit( runnable ) ;
    }

    private void putData( final String key, final boolean value ) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                GlobalPref.getIns( mContext ).putBooleanValue( key , value );
            }
        };

        mExecutor.submit( runnable ) ;
    }


}
