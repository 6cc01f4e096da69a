/*
 * Has no fields or logic, so the event's type alone is its message.
 */
package com.jalvavo.music.event;

/**
 * 新手任务完成
 */
public class GuideTaskCompleteEvent{

    public GuideTaskCompleteEvent() {
    }
}
