/*
 * Reports whether the device has an active network that uses Wi-Fi, cellular or Ethernet. From
 * Android M onward it reads the network's capabilities, and below M it checks the legacy
 * NetworkInfo type. Each call queries ConnectivityManager afresh, and nothing is cached.
 */
package com.solvanix.wallpaper.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkHelper(private val context: Context) {
    fun isNetworkConnected(): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The returns inside these run blocks exit isNetworkConnected itself. If there is no
        // active network, or its capabilities are null, the elvis operator returns false. A
        // network with none of the three transports also returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm.activeNetwork?.run {
                val capabilities = cm.getNetworkCapabilities(this)
                capabilities?.run {
                    return when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            true
                        }
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            true
                        }
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            } ?: return false
        } else {
            cm.activeNetworkInfo?.run {
                if (type == ConnectivityManager.TYPE_WIFI) {
                    return true
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                    return true
                }
            } ?: return false
        }
        return false
    }
}
