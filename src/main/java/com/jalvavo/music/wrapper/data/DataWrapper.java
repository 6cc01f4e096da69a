package com.jalvavo.music.wrapper.data;

/**
 * One row of a mixed list: a video or an ad, told apart by the type of wrapperData.
 */
public class DataWrapper {

    /**
     * This field is public and mutable, so a row can be switched to another item in place.
     */
    public Object wrapperData;

    public DataWrapper(Object wrapperData) {
        this.wrapperData = wrapperData;
    }
}
