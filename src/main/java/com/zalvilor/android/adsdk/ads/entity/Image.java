package com.zalvilor.android.adsdk.ads.entity;

/**
 * One picture of a server ad: an icon or a screenshot.
 */
public class Image {
    /**
     * Width and height are as the server sent them, and 0 if never set.
     */
    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
