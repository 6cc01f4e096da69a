/*
 * Holds item type codes; awards items use zero as their itemType.
 */
package com.jalvavo.music.module.exchange

object ItemType {
    const val Type_Awards:Int = 0
}
