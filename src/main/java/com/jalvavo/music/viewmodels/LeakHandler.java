/*
 * Handler that holds its owner weakly in OBJ; OBJ.get() returns null once the owner is collected.
 */
package com.jalvavo.music.viewmodels;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class LeakHandler<T> extends Handler{

    public WeakReference<T> OBJ;
    public LeakHandler(T OBJ){
        this.OBJ = new WeakReference<T>(OBJ);
    }
}
