/*
 * Offers a helper method that takes a container view.
 */
package com.jalvavo.music.fragments.base

import android.view.View

class NetwrokErrorHelper {


    fun helpThisViewOnNetworkError(container: View) {
    }

}
