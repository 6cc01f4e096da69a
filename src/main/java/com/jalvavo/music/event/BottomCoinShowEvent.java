/*
 * Carries one flag, set at construction and then read-only, saying whether a bottom coin view
 * should show.
 */
package com.jalvavo.music.event;

public class BottomCoinShowEvent {

    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public BottomCoinShowEvent(boolean show){
        isShow = show;
    }

}
