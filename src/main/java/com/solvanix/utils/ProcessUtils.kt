package com.solvanix.utils

import android.content.Context

object ProcessUtils {

    /**
     * Whether a service of this app with the given class name is running.
     */
    fun isServiceRunning(context: Context, className: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        return activityManager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
