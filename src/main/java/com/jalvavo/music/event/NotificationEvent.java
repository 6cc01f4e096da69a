/*
 * Has no fields or logic, so the event's type alone is the message.
 */
package com.jalvavo.music.event;

public class NotificationEvent {


    public NotificationEvent() {
    }
}
