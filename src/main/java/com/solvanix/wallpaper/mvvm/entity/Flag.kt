package com.solvanix.wallpaper.mvvm.entity

/**
 * Values stored in Wallpaper.flag: the wallpaper of the day and the recommended list.
 */
enum class Flag(val value: String) {
    TO_DAY_RECOMMEND("to_day_recommend"),
    RECOMMEND("recommend")
}
