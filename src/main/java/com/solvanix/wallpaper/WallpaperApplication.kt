package com.solvanix.wallpaper

import com.huawei.agconnect.AGConnectInstance
import com.solvanix.statistics.StatisticsManager
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import jackmego.com.jieba_android.JiebaSegmenter

/**
 * Sets up what the screens use before any of them starts. The SDKs that need the user's consent
 * are started later, by SplashActivity.
 */
@HiltAndroidApp
class WallpaperApplication : Hilt_WallpaperApplication() {

    override fun onCreate() {
        super.onCreate()
        // MmkvStaticUtils reads the default store, first in SplashActivity's agreement check.
        MMKV.initialize(this)
        // Cloud DB and Auth are reached through the default instance.
        AGConnectInstance.initialize(this)
        // Must run before AGConnectCloudDBWrapper.openCloud, which SplashViewModel calls first.
        AGConnectCloudDBWrapper.initAGConnectCloudDB(this)
        // Pre-init only. The statistics start after consent, in SplashActivity.initSDK.
        StatisticsManager.initStatistics(this, true, false)
        // Loads the dictionary SearchViewModel segments the search text with.
        JiebaSegmenter.init(this)
    }
}
