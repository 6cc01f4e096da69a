/*
 * Holds a read-only login flag, so events with the same flag are equal.
 */
package com.jalvavo.music.event

data class UserLoginEvent(val isLogin: Boolean)
