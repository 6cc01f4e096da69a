package com.jalvavo.music.event;

/**
 * The listen count changed, in this or another of the app's processes.
 */
public class ListenCountIncreasedEvent {
}
