/*
 * Carries a task type for a broadcast; it stays -1 until a sender sets it.
 */
package com.jalvavo.music.utils;

/**
 * <p>
 * 积分广播事件
 */

public class AddPointEvent {
    public int type = -1;
}
