package com.solvanix.utils

import android.util.Log

object LogUtils {
    private const val TAG = "LogUtils"

    /**
     * Logs at error level; a null message is logged as "null".
     */
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
