/*
 * Fans every analytics call out to a shared list of IStatistics backends kept in the companion
 * object. The first initStatistics call fills the list with an UmengStatistic and a HiStatistic.
 * Each initStatistics call then runs either preInit or init on each backend. The other methods
 * forward their arguments unchanged to each backend in list order. Until initStatistics has run,
 * the list is empty, so these calls report nothing.
 */
package com.solvanix.statistics

import android.app.Application
import android.content.Context
import java.util.HashMap

/**
 * 数据统计
 */
class StatisticsManager {
    companion object {
        /**
         * Process-wide and filled only by initStatistics; Umeng comes first, so it receives every
         * call before Hi.
         */
        private val statisticses = mutableListOf<IStatistics>()

        /**
         * The first call creates the Umeng and Hi backends; later calls (pre-init, then init)
         * reuse them, so each event is reported once per backend.
         */
        fun initStatistics(context: Application, isPreInit: Boolean, debug: Boolean) {
            if (statisticses.isEmpty()) {
                statisticses.add(UmengStatistic())
                statisticses.add(HiStatistic())
            }
            // Example: a call with isPreInit true, then one with false, runs preInit and then init
            // on both backends; debug is used only on the init pass.
            statisticses.forEach { statistics: IStatistics ->
                if (isPreInit) {
                    statistics.preInit(context)
                } else {
                    statistics.init(context, debug)
                }
            }
        }

        /**
         * 页面可见时调用
         */
        fun onResume(context: Context) {
            statisticses.forEach { it.onResume(context) }
        }

        /**
         * 页面不可见时调用
         */
        fun onPause(context: Context) {
            statisticses.forEach { it.onPause(context) }
        }

        /**
         * 页面开始显示时调用
         */
        fun onPageStart(viewName: String) {
            statisticses.forEach { it.onPageStart(viewName) }
        }

        /**
         * 页面开始隐藏时调用
         */
        fun onPageEnd(viewName: String) {
            statisticses.forEach { it.onPageEnd(viewName) }
        }

        /**
         * Each overload passes through to the matching overload on every backend, so the backends
         * decide how eventID, name or map are reported.
         */
        fun onEvent(context: Context, eventID: String) {
            statisticses.forEach { it.onEvent(context, eventID) }
        }

        fun onEvent(context: Context, eventID: String, name: String) {
            statisticses.forEach { it.onEvent(context, eventID, name) }
        }

        fun onEvent(context: Context, eventID: String, map: HashMap<String, String>) {
            statisticses.forEach { it.onEvent(context, eventID, map) }
        }

        fun onLogout() {
            statisticses.forEach { it.onLogout() }
        }

        /**
         * Forwarded as is; UmengStatistic treats this overload as a profile sign-in with uid, and
         * HiStatistic ignores it.
         */
        fun onLogout(uid: String) {
            statisticses.forEach { it.onLogout(uid) }
        }

        fun onLogout(uid: String, source: String) {
            statisticses.forEach { it.onLogout(uid, source) }
        }
    }
}
