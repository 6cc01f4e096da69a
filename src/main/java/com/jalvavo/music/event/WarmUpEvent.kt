/*
 * Serializable plain class with one mutable String from, so its equality is by instance.
 */
package com.jalvavo.music.event

import java.io.Serializable

class WarmUpEvent : Serializable {
    var from: String = ""
}
