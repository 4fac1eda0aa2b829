/*
 * Contract of one statistics backend, covering setup, activity and page visibility, custom events
 * and logout. Within each group, the overloads add optional detail to the same kind of call.
 */
package com.solvanix.statistics

import android.app.Application
import android.content.Context
import java.util.HashMap

/**
 * One statistics backend; StatisticsManager fans every call out to each registered backend.
 */
interface IStatistics {

    fun preInit(application: Application)

    fun init(application: Application, debug: Boolean)

    fun onResume(context: Context)

    fun onPause(context: Context)

    fun onPageStart(viewName: String)

    fun onPageEnd(viewName: String)

    fun onEvent(context: Context, eventID: String)

    fun onEvent(context: Context, eventID: String, name: String)

    /**
     * Takes a java.util.HashMap rather than a Map, so a read-only Map must be copied into one
     * first.
     */
    fun onEvent(context: Context, eventID: String, map: HashMap<String, String>)

    fun onLogout()

    fun onLogout(uid: String)

    fun onLogout(uid: String, source: String)
}
