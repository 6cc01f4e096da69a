/*
 * Supplies a title and a dialog flag to a welcome screen through observable fields. The
 * constructor sets a loading title. loadData and onButtonClick each replace that title from a new
 * background thread after a fixed sleep, and loadData also raises isShowDialog.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.SystemClock;

import com.jalvavo.music.models.beans.Title;
import com.jalvavo.music.viewmodels.base.ViewModel;

public class WelcomeViewModel extends ViewModel {

    public ObservableField<Title> title = new ObservableField<>();
    public ObservableBoolean isShowDialog=new ObservableBoolean();


    public WelcomeViewModel(Context context) {
        super(context);
        setInitialState();
    }

    /**
     * Sleeps 3000 ms on a new thread, then sets the title before raising isShowDialog, so the new
     * text is already in place when the flag turns true.
     */
    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(3000);
                Title t = new Title();
                t.setStr("hello music");
                title.set(t);
                isShowDialog.set(true);
            }
        }).start();
    }

    /**
     * Each call starts its own thread that replaces the title after 1000 ms. Repeated taps
     * therefore schedule several writes, and the last one to finish is what remains.
     */
    public void onButtonClick() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                Title t = new Title();
                t.setStr("hi Morgan");
                title.set(t);
            }
        }).start();
    }

    protected void setInitialState() {
        Title t = new Title();
        t.setStr("londing.......");
        title.set(t);
    }
}
