package com.solvanix.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtils {

    /**
     * The application's manifest meta-data value for key as a string, null when it is not set.
     */
    fun getMetaDataInApplication(key: String, context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }
}
