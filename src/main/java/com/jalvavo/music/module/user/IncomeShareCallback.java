/*
 * Listener interface with a single method, onAddPoiontSuccess, that takes no arguments.
 */
package com.jalvavo.music.module.user;

public interface IncomeShareCallback {
    void onAddPoiontSuccess();
}
