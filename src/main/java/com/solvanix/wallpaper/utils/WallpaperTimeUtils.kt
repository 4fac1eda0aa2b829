/*
 * Computes timestamps a fixed span before the stored server time, or before the device clock when
 * none is stored.
 */
package com.solvanix.wallpaper.utils

class WallpaperTimeUtils {
    companion object {
        private const val seven_days_ago = 60 * 60 * 1000 * 24 * 7
        private const val ten_days_ago = 60 * 60 * 1000 * 24 * 10
        /**
         * 1.5 days is a Double, 129600000.0 ms, so toLong is applied before subtracting. The month
         * span, 2592000000 ms, exceeds Int range, so it uses Long arithmetic.
         */
        private const val to_days_ago = 60 * 60 * 1000 * 24 * 1.5
        private const val month_ago = 60L * 60 * 1000 * 24 * 30
        fun getSevenDaysAgo(): Long {
            return WallpaperMMKVUtils.getServerTime() - seven_days_ago
        }

        fun getTenDaysAgo(): Long {
            return WallpaperMMKVUtils.getServerTime() - ten_days_ago
        }

        fun getToDaysAgo(): Long {
            return WallpaperMMKVUtils.getServerTime() - to_days_ago.toLong()
        }

        fun getMonthAgo(): Long {
            return WallpaperMMKVUtils.getServerTime() - month_ago
        }
    }
}
