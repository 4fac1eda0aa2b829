/*
 * Carries the pair fCategory and cCategory together as one immutable value.
 */
package com.solvanix.wallpaper.mvvm.entity.hwdb

data class EventCategory(val fCategory: Category, val cCategory: Category) {
}
