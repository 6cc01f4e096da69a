/*
 * Generic asynchronous result: one method receives the data and the other receives the error.
 */
package com.jalvavo.music.module.user;

public interface Callback<T> {

    void onResponse(T data);

    void onFailure(Throwable throwable);

}
