/*
 * Callback that delivers a loaded bean, either as a response or during a reload.
 */
package com.jalvavo.music.soundcloud;

public interface SoundConfigCallBack<T> {

    void onDataResponse(T bean);

    void onDataReloading(T bean, boolean hasreleoding);


}
