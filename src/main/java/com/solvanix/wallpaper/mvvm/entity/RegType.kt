/*
 * Registration sources with integer codes that match each constant's ordinal.
 */
package com.solvanix.wallpaper.mvvm.entity

enum class RegType(val type:Int) {
    PHONE(0),HUAWEI(1),QQ(2);
}
