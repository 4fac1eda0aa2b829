package com.solvanix.wallpaper.mvvm.entity.hwdb;

/**
 * 购买vip日志
 */
public class BuyVipLog {
}
