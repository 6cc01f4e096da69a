/*
 * Holds a mutable Boolean, but as a plain class its equality is by instance, not by value.
 */
package com.jalvavo.music.event

class HasExchangeLettersEvent(var isShow: Boolean)
