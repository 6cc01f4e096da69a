/*
 * Holds only a constructor taking a Context, with no fields or other members.
 */
package com.jalvavo.music.player;

import android.content.Context;

public class PlayerExceptionHandler {
    public PlayerExceptionHandler(Context context) {
    }
}
