/*
 * Companion helpers that query the active network through ConnectivityManager. Both return false
 * when the service or its active network info is null, and the Wi-Fi check also requires the
 * network type to be TYPE_WIFI.
 */
package music.commonlibrary.utils

import android.content.Context
import android.net.ConnectivityManager

class NetUtils {
    companion object {

        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = cm?.activeNetworkInfo
            return info != null && info.isConnected
        }

        fun isWifiConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = cm?.activeNetworkInfo
            return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
