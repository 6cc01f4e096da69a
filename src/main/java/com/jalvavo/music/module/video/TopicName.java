/*
 * Holds fixed topic name strings for video lists.
 */
package com.jalvavo.music.module.video;

public class TopicName {
    public static final String HOT = "Hot";
    public static final String LATEST_MUSIC = "Latest Music";
    public static final String HOT_MUSIC = "Hot Music";
}
