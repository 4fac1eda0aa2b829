/*
 * Decides whether ad UI shows by comparing the cached server SysConfig with the installed app's
 * version code.
 */
package com.solvanix.wallpaper.utils

import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.utils.AppUtils

class WallpaperUtils {
    companion object {
        /**
         * 获取服务器返回是否展示广告
         */
        fun isShowAdUI(): Boolean {

            val versionCode = AppUtils.getAppVersionCode(BaseApplication.baseApplication)
            val sysConfig = WallpaperMMKVUtils.getSysConfig()
            val serverCode = sysConfig?.versionCode
            //服务器配置的版本号与当前版本一致时按配置决定，否则显示广告
            return if (serverCode != null && serverCode == versionCode) {
                // A matching version with no adConfig set still shows ads.
                sysConfig?.adConfig ?: true
            } else true
        }
    }
}
