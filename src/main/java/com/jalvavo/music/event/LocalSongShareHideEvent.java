/*
 * Carries one package-visible flag, false by default, which setLocal changes after the no-argument
 * constructor builds the event.
 */
package com.jalvavo.music.event;

/**
 * 控制local song share显示
 */

public class LocalSongShareHideEvent {
    boolean isLocal = false;

    public LocalSongShareHideEvent() {
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
