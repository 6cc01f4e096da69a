/*
 * Carries a single public visible flag, which stays false unless the sender sets it.
 */
package com.jalvavo.music.event;

public class MiniPlayerEvent {
    public boolean visible;
}
