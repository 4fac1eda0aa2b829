/*
 * Implements IStatistics on the Umeng SDK, reading the app key and channel from the application's
 * manifest meta-data. preInit hands both to UMConfigure.preInit. init configures manual page
 * collection, process events, crash catching and logging before calling UMConfigure.init. Page,
 * resume, pause, event and profile callbacks forward directly to MobclickAgent.
 */
package com.solvanix.statistics

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

/**
 *友盟统计
 */
class UmengStatistic : IStatistics {

    /**
     * Manifest meta-data names read by getMetaData in both preInit and init.
     */
    private val META_UMENG_APPKEY = "UMENG_APPKEY"
    private val META_UMENG_CHANNEL = "UMENG_CHANNEL"

    override fun preInit(context: Application) {
        val umengAppKey = getMetaData(context, META_UMENG_APPKEY)
        val umengChannel = getMetaData(context, META_UMENG_CHANNEL)
        UMConfigure.preInit(context, umengAppKey, umengChannel)
    }

    override fun init(context: Application, debug: Boolean) {
        val umengAppKey = getMetaData(context, META_UMENG_APPKEY)
        val umengChannel = getMetaData(context, META_UMENG_CHANNEL)
        //页面统计切换到手动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)

        UMConfigure.setProcessEvent(true)
        // Crash catching is on only when debug is false, while SDK logging is on only when debug
        // is true.
        MobclickAgent.setCatchUncaughtExceptions(!debug)
        UMConfigure.setLogEnabled(debug)
        // The settings above are applied before this call so they are in place when the SDK
        // starts.
        UMConfigure.init(context, umengAppKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }


    override fun onResume(context: Context) {
        MobclickAgent.onResume(context)
    }

    override fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    override fun onPageStart(viewName: String) {
        MobclickAgent.onPageStart(viewName)
    }

    override fun onPageEnd(viewName: String) {
        MobclickAgent.onPageEnd(viewName)
    }

    override fun onEvent(context: Context, eventID: String) {
        MobclickAgent.onEvent(context, eventID)
    }

    override fun onEvent(context: Context, eventID: String, name: String) {
        MobclickAgent.onEvent(context, eventID, name)
    }

    override fun onEvent(context: Context, eventID: String, map: HashMap<String, String>) {
        MobclickAgent.onEvent(context, eventID, map)
    }

    override fun onLogout() {
        // Ends the Umeng user profile session.
        MobclickAgent.onProfileSignOff()
    }

    override fun onLogout(uid: String) {
        // Signs uid in to the Umeng profile.
        MobclickAgent.onProfileSignIn(uid)
    }

    override fun onLogout(uid: String, source: String) {
        // Signs uid in with source passed first, as the account provider.
        MobclickAgent.onProfileSignIn(source, uid)
    }

    private fun getMetaData(context: Context, name: String): String {
        var ret: String
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Any stored value is turned into text; a missing key gives the string "null", because
            // Kotlin's toString on a null value returns it.
            ret = ai.metaData[name].toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package cannot be found, the key or channel becomes an empty string.
            ret = ""
        }
        return ret
    }
}
