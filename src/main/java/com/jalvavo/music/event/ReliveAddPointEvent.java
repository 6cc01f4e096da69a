/*
 * Carries one public integer, an identity hash code passed in at construction.
 */
package com.jalvavo.music.event;

public class ReliveAddPointEvent{
    public int identityHashCode;

    public ReliveAddPointEvent(int identityHashCode) {
        this.identityHashCode = identityHashCode;
    }
}
