/*
 * Base for data fetchers that run an ObservableOnSubscribe on the RxJava io scheduler and deliver
 * its result on the Android main thread. createObserver stores the caller's callback in mCaches,
 * keyed by its hash code, and returns an Observer that keeps only the last emitted value. execute
 * subscribes that Observer to the work. The callback then receives that last value, or null if
 * nothing was emitted.
 */
package music.commonlibrary.datasource;

import android.support.annotation.NonNull;
import android.util.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonlibrary.utils.DebugLog;

public class BaseDataObtain {
    private final String TAG = "DS_baseObtain";
    protected ArrayMap<Integer, IDataObtain.IDBResCallback> mCaches = new ArrayMap<>();

    /** get data from database, then you will get the result in callback  **/
    protected <T>Observer<T> createObserver( IDataObtain.IDBResCallback<T> cb ) {
        // Callbacks with equal hash codes share one cache slot, so a later registration replaces a
        // pending earlier one; a null callback maps to -1 and is never stored.
        final int id = ( cb != null ) ? cb.hashCode() : -1;
        if ( cb != null ) {
            mCaches.put( id, cb );
        }

        return new Observer<T>() {
            // Holds the most recent onNext value and is reset in onSubscribe, so each subscription
            // starts from null.
            T t = null;
            @Override
            public void onSubscribe( @NonNull Disposable d ) {
                t = null;
            }

            @Override
            public void onNext( @NonNull T t ) {
                this.t = t;
            }

            @Override
            public void onError( @NonNull Throwable e ) {
                // On error the callback still gets the last value seen before the failure, or null
                // if none arrived.
                IDataObtain.IDBResCallback callback = mCaches.get( id );
                if ( callback != null ) {
                    callback.complete( t );
                }
                DebugLog.e( TAG, "Unexpected error!", e );
            }

            @Override
            public void onComplete() {
                IDataObtain.IDBResCallback callback = mCaches.get( id );
                if ( callback != null ) {
                    callback.complete( t );
                    // Removal happens only after a successful completion, so each callback is
                    // invoked once per completed run.
                    mCaches.remove( id );
                }
            }
        };
    }

    protected void execute( ObservableOnSubscribe ob, Observer obs ) {
        Observable.create( ob )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( obs );
    }

}
