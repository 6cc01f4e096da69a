/*
 * Declares callbacks for songs added to or removed from the device, and a ContentObserver that
 * debounces MediaStore audio changes. Each change stamps a time and schedules a delayed check.
 * Only a check that finds no change for 900 ms starts a sync through MusicDataObtain. A check that
 * comes due during a running sync is remembered and replayed when the sync reports completion.
 */
package music.commonlibrary.datasource.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.DebugLog;

/**
 * Music in device changed
 */
public interface IOnMusicChanged {
    void onAdded(List<DbMusic> musics);
    void onDeleted(List<DbMusic> musics);

    class MusicContentObserver extends ContentObserver implements ISyncListener , Runnable
    {
        private final String TAG = "DS_" + MusicContentObserver.class.getSimpleName();
        private Handler mHandler;
        private Context context;
        /**
         *  Last Change
         */
        private long mLastChange;
        /**
         *  Delay for bulk change
         */
        private final int WAIT_FOR_CHANGE_DONE_CHECK = 900;
        /**
         * The extra 100 ms lets the run posted by the latest change see at least 900 ms elapsed.
         * For changes at 0 and 500 ms, the runs at 1000 and 1500 ms see 500 and 1000, so only the
         * second syncs.
         */
        private final int WAIT_FOR_CHANGE_DONE = WAIT_FOR_CHANGE_DONE_CHECK + 100;

        private boolean isProcessing;
        /**
         * Set when a quiet period ends during a sync, so onComplete starts one more pass instead
         * of dropping the change.
         */
        private boolean needCheck;

        public MusicContentObserver(Context context, Handler handler) {
            super(handler);
            mHandler = handler;
            mLastChange = 0;
            this.context = context;
        }

        public void register()
        {
            DebugLog.d(TAG , "Music Change registed");
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            context.getContentResolver().registerContentObserver(uri, false, this);
            isProcessing = false;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            DebugLog.d(TAG , "Music Changed:\t" + uri);
            mLastChange = System.currentTimeMillis();
            mHandler.postDelayed(this ,WAIT_FOR_CHANGE_DONE);
        }

        @Override
        public void onComplete() {
            isProcessing = false;
            if (needCheck)
                startCheck();
        }

        private void startCheck()
        {
            isProcessing = true;
            needCheck = false;
            MusicDataObtain obtainer = MusicDataObtain.getInstance(context);
            // Passes this observer as the ISyncListener, whose onComplete clears isProcessing.
            obtainer.updateSongsToDB(this);
        }

        @Override
        public void run() {
            long duration = System.currentTimeMillis() - mLastChange;
            if (duration >= WAIT_FOR_CHANGE_DONE_CHECK) {
                if (isProcessing)
                    needCheck = true;
                else
                    startCheck();
            }
        }
    }
}
