/*
 * Stores preferences and cached server data in MMKV through MmkvStaticUtils: flags, server time,
 * auto-wallpaper settings, the current user, constellations, system config and categories. Objects
 * and lists are saved as fastjson strings and parsed back on read. User info and followed
 * categories are keyed per signed-in AGConnect user by prefixing the uid, so the auth state at
 * call time decides which entry is read or written. With nobody signed in, a shared unprefixed key
 * is used. Getters fall back to defaults, empty lists or null when nothing usable is stored.
 */
package com.solvanix.wallpaper.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.utils.MmkvStaticUtils
import com.solvanix.wallpaper.mvvm.entity.LiveWallpaperTime
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.entity.hwdb.SysConfig
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper

class WallpaperMMKVUtils {
    companion object {

        /**
         * Keys of the MMKV entries; changing a value leaves data already stored under the old key
         * unreachable.
         */
        private const val AD_PUSH = "ad_push_hw"
        private const val IS_SHOW_STRATEGY = "is_show_strategy_hw"
        private const val AUTO_WALLPAPER_LIST = "auto_wallpaper_list"
        private const val IS_SHOW_AGREEMENT = "is_show_agreement_hw"//是否展示用户隐私协议
        private const val WALLPAPER_SERVER_TIME = "wallpaper_server_time_hw"// 壁纸 服务器时间
        private const val AUTO_WALLPAPER_TIME = "auto_wallpaper_time"// 自动轮换时间
        private const val AUTO_WALLPAPER_TYPE = "auto_wallpaper_type"
        private const val AUTO_WALLPAPER_DAY_INFO = "auto_wallpaper_day_info"
        private const val CATEGORY_INFO = "category_info_hw"
        private const val CONSTELLATION_INFO = "constellation_info_hw"
        private const val CONSTELLATION_LIST = "constellation_list_hw"
        private const val SYS_CONFIG_INFO = "sys_config_info_hw"
        private const val USER_INFO = "user_info_hw"
        private const val USER_ATTENTION_CATEGORY = "user_attention_category" //用户关注列表

        fun setShowAgreement(showAgreement: Boolean) {
            MmkvStaticUtils.put(IS_SHOW_AGREEMENT, showAgreement)
        }

        /**
         * Returns whatever MmkvStaticUtils gives for the key unchanged, so callers must handle
         * null themselves.
         */
        fun isShowAgreement(): Boolean? {
            return MmkvStaticUtils.getBoolean(IS_SHOW_AGREEMENT)
        }

        fun isAdPush(): Boolean {
            // A missing flag defaults to false, so ad push stays off until it is explicitly set.
            return MmkvStaticUtils.getBoolean(AD_PUSH) ?: false
        }

        fun setAdPush(adPush: Boolean) {
            MmkvStaticUtils.put(AD_PUSH, adPush)
        }

        fun setShowStrategy(showStrategy: Boolean) {
            MmkvStaticUtils.put(IS_SHOW_STRATEGY, showStrategy)
        }

        fun isShowStrategy(): Boolean? {
            return MmkvStaticUtils.getBoolean(IS_SHOW_STRATEGY)
        }

        fun setServerTime(time: Long) {
            MmkvStaticUtils.put(WALLPAPER_SERVER_TIME, time)
        }

        fun getServerTime(): Long {//毫秒
            // With no stored server time this falls back to the device clock, so the
            // WallpaperTimeUtils offsets still get a base value.
            return MmkvStaticUtils.getLong(WALLPAPER_SERVER_TIME) ?: System.currentTimeMillis()
        }

        fun setAutoWallpaperType(type: Int) {
            MmkvStaticUtils.put(AUTO_WALLPAPER_TYPE, type)
        }

        fun getAutoWallpaperType(): Int {
            // No stored type reads as 0, auto wallpaper closed.
            return MmkvStaticUtils.getInt(AUTO_WALLPAPER_TYPE) ?: 0
        }

        fun setAutoWallpaperDay(wallpaper: Wallpaper) {
            MmkvStaticUtils.put(AUTO_WALLPAPER_DAY_INFO, JSON.toJSONString(wallpaper))
        }

        fun getAutoWallpaperDay(): Wallpaper? {
            val string = MmkvStaticUtils.getString(AUTO_WALLPAPER_DAY_INFO)
            return if (!string.isNullOrEmpty()) {
                JSONObject.parseObject(string, Wallpaper::class.java)
            } else null
        }


        /**
         * The key depends on who is signed in when this is called, so the same call returns a
         * different list after sign-in or sign-out.
         */
        fun getUserAttentionCategory(): List<Category> {
            val currentUser = AGConnectAuth.getInstance()?.currentUser
            // The key is the uid, a space, an underscore and the base name, e.g. uid 42 gives "42
            // _user_attention_category". setUserAttentionCategoryList must build it the same way,
            // or each user's list would not be found.
            val uidKey =
                if (currentUser != null) "${currentUser.uid} _$USER_ATTENTION_CATEGORY" else USER_ATTENTION_CATEGORY
            val string = MmkvStaticUtils.getString(uidKey)
            return if (string.isNullOrEmpty()) arrayListOf() else {
                JSONObject.parseArray(string, Category::class.java)
            }
        }

        fun setUserAttentionCategoryList(list: List<Category>) {
            val currentUser = AGConnectAuth.getInstance()?.currentUser
            val uidKey =
                if (currentUser != null) "${currentUser.uid} _$USER_ATTENTION_CATEGORY" else USER_ATTENTION_CATEGORY
            MmkvStaticUtils.put(uidKey, JSON.toJSONString(list))
        }

        /**
         * Items come back in stored order. An absent entry yields an empty list, so callers can
         * iterate without null checks.
         */
        fun getAutoWallpaperList(): List<Wallpaper> {
            val string = MmkvStaticUtils.getString(AUTO_WALLPAPER_LIST)
            return if (string.isNullOrEmpty()) arrayListOf() else {
                JSONObject.parseArray(string, Wallpaper::class.java)
            }
        }


        fun setAutoWallpaperList(list: List<Wallpaper>) {
            MmkvStaticUtils.put(AUTO_WALLPAPER_LIST, JSON.toJSONString(list))
        }

        /**
         * With nothing stored, the default is 15 minutes: 15 × 60 × 1000 = 900000 ms. The stored
         * branch reads the key again instead of reusing string.
         */
        fun getAutoWallpaperTime(): LiveWallpaperTime {
            val string = MmkvStaticUtils.getString(AUTO_WALLPAPER_TIME)
            return if (string.isNullOrEmpty()) {
                val wallpaperTime = LiveWallpaperTime()
                wallpaperTime.time = 15 * 60 * 1000
                wallpaperTime.name = "15分钟"
                wallpaperTime
            } else JSONObject.parseObject(
                MmkvStaticUtils.getString(AUTO_WALLPAPER_TIME),
                LiveWallpaperTime::class.java
            )

        }

        /**
         * Writes the same key that getAutoWallpaperTime reads.
         */
        fun setWallpaperTime(time: LiveWallpaperTime) {
            MmkvStaticUtils.put(AUTO_WALLPAPER_TIME, JSON.toJSONString(time))
        }


        /**
         * Counts as signed in only when AGConnect has a current user and that user's key holds
         * parsable UserInfo. After saveUserInfo(null) this returns false.
         */
        fun isLogin(): Boolean {
            val instance = AGConnectAuth.getInstance()
            return instance?.currentUser != null && WallpaperMMKVUtils.getUserInfo() != null
        }

        fun saveUserInfo(userInfo: UserInfo?) {
            val currentUser = AGConnectAuth.getInstance()?.currentUser
            val userKey =
                if (currentUser != null) "${currentUser.uid} _$USER_INFO" else USER_INFO
            // Null is stored as an empty string, which getUserInfo reads back as null.
            if (userInfo == null) {
                MmkvStaticUtils.put(userKey, "")
                return
            }
            MmkvStaticUtils.put(userKey, JSONObject.toJSONString(userInfo))
        }

        fun getUserInfo(): UserInfo? {
            val currentUser = AGConnectAuth.getInstance()?.currentUser
            val userKey =
                if (currentUser != null) "${currentUser.uid} _$USER_INFO" else USER_INFO
            val jsonString = MmkvStaticUtils.getString(userKey)
            if (jsonString.isNullOrEmpty()) return null
            // Malformed JSON is swallowed and treated as no user.
            return try {
                JSONObject.parseObject(jsonString, UserInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }

        fun saveConstellationList(list: List<Constellation>) {
            val jsonString = JSONObject.toJSONString(list)
            MmkvStaticUtils.put(CONSTELLATION_LIST, jsonString)
        }


        /**
         * Unlike getAutoWallpaperList and getUserAttentionCategory, a parse failure here returns
         * null instead of throwing, after printing the stack trace.
         */
        fun getConstellationList(): List<Constellation>? {
            return try {
                val jsonString = MmkvStaticUtils.getString(CONSTELLATION_LIST)
                JSONObject.parseArray(jsonString, Constellation::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun saveConstellation(constellation: Constellation) {
            val jsonString = JSONObject.toJSONString(constellation)
            MmkvStaticUtils.put(CONSTELLATION_INFO, jsonString)
        }


        fun getConstellation(): Constellation? {
            return try {
                val jsonString = MmkvStaticUtils.getString(CONSTELLATION_INFO)
                JSONObject.parseObject(jsonString, Constellation::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }


        fun saveSysConfig(sysConfig: SysConfig?) {
            val jsonString = JSONObject.toJSONString(sysConfig)
            MmkvStaticUtils.put(SYS_CONFIG_INFO, jsonString)
        }

        /**
         * Its versionCode and adConfig drive WallpaperUtils.isShowAdUI.
         */
        fun getSysConfig(): SysConfig? {
            return try {
                val jsonString = MmkvStaticUtils.getString(SYS_CONFIG_INFO)
                JSONObject.parseObject(jsonString, SysConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }


        fun saveCategory(list: List<Category>) {
            val jsonString = JSONObject.toJSONString(list)
            MmkvStaticUtils.put(CATEGORY_INFO, jsonString)
        }


        fun getCategory(): List<Category>? {
            return try {
                val jsonString = MmkvStaticUtils.getString(CATEGORY_INFO)
                JSONObject.parseArray(jsonString, Category::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Builds the same uid-prefixed key format that the user-scoped methods above write inline.
         */
        private fun getUserKey(key: String): String {
            val currentUser = AGConnectAuth.getInstance()?.currentUser
            return if (currentUser != null) "${currentUser.uid} _$key" else key
        }


    }


}
