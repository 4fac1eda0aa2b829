/*
 * Implements IStatistics on HiAnalytics and reports only custom events. Init just obtains the
 * HiAnalytics instance, and the page, resume, pause and logout callbacks do nothing.
 */
package com.solvanix.statistics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.huawei.hms.analytics.HiAnalytics
import java.util.HashMap

class HiStatistic : IStatistics {

    override fun init(application: Application, debug: Boolean) {
        // Getting the instance is all the setup done here.
        HiAnalytics.getInstance(application)
    }

    override fun preInit(application: Application) {

    }

    override fun onResume(context: Context) {

    }

    override fun onPause(context: Context) {

    }

    override fun onPageStart(viewName: String) {

    }

    override fun onPageEnd(viewName: String) {

    }

    override fun onEvent(context: Context, eventID: String) {
        // Also sets a user profile property named after the event, using the event ID as both name
        // and value.
        HiAnalytics.getInstance(context).setUserProfile(eventID, eventID)

        //上报自定义事件和事件参数值
        var bundle = Bundle()
        // The bundle carries one parameter whose key and value are both the event ID, for example
        // "share" to "share".
        bundle.putString(eventID, eventID)
        HiAnalytics.getInstance(context).onEvent(eventID, bundle)


    }

    override fun onEvent(context: Context, eventID: String, name: String) {
        //上报自定义事件和事件参数值
        HiAnalytics.getInstance(context).onEvent(eventID, Bundle().apply {
            putString(eventID, eventID)

        })

    }

    override fun onEvent(context: Context, eventID: String, map: HashMap<String, String>) {
        // Report a custom event with multiple parameter values
        val bundle = Bundle()
        // Each map entry becomes one string parameter; an empty map sends the event with an empty
        // bundle.
        map.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        HiAnalytics.getInstance(context).onEvent(eventID, bundle)

    }

    override fun onLogout() {

    }

    override fun onLogout(uid: String) {

    }

    override fun onLogout(uid: String, source: String) {

    }
}
