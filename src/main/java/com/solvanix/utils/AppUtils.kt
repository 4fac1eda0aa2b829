package com.solvanix.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {

    fun getAppVersionCode(context: Context): Int {
        return PackageInfoCompat.getLongVersionCode(getPackageInfo(context)).toInt()
    }

    /**
     * The manifest's versionName, or "" when it has none.
     */
    fun getAppVersionName(context: Context): String {
        return getPackageInfo(context).versionName ?: ""
    }

    /**
     * Opens this app's page in the installed app market. Without a market app nothing opens.
     */
    fun openAppMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.e("openAppMarket: ${e.message}")
        }
    }

    private fun getPackageInfo(context: Context): PackageInfo {
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }
}
