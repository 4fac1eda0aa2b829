package com.solvanix.wallpaper.mvvm.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of the main bottom bar: its title and the icons for the selected and normal states.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
