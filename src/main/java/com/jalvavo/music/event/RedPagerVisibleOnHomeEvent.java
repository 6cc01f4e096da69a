/*
 * Holds a show flag behind its accessors and a public onlyShowIcon flag. Both default to false.
 */
package com.jalvavo.music.event;

/**
 * Description：控制首页上的红包icon的show和hide
 */

public class RedPagerVisibleOnHomeEvent {


    private boolean isShow;
    public boolean onlyShowIcon = false;//是否只显示icon

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

}
