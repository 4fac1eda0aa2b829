package com.solvanix.utils

import com.tencent.mmkv.MMKV

/**
 * Reads and writes the default MMKV instance; MMKV.initialize must have run (Application.onCreate).
 * An unset Boolean reads as false and an unset Int as 0; an unset Long or String reads as null.
 */
object MmkvStaticUtils {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun put(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    fun getBoolean(key: String): Boolean? {
        return mmkv.decodeBool(key, false)
    }

    fun getInt(key: String): Int? {
        return mmkv.decodeInt(key, 0)
    }

    fun getLong(key: String): Long? {
        return if (mmkv.containsKey(key)) mmkv.decodeLong(key) else null
    }
}
