/*
 * Reports whether isLongTouch was called twice within 400 ms, then resets so a third quick call
 * starts a new pair.
 */
package com.jalvavo.music.utils;

public class DoubleClickUtils {
    private static long  mCurTime=0;
    public static boolean isLongTouch() {
        long mLastTime=mCurTime;
        mCurTime=System.currentTimeMillis();
        if (mCurTime-mLastTime<400) {
            mCurTime = 0;
            return true;
        }else {
            return false;
        }
    }
}
