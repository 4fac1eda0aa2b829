/*
 * Passes values between callers once, through one shared instance keyed by string. Values are held
 * weakly, so one may be gone before it is read.
 */
package com.solvanix.utils

import java.lang.ref.WeakReference

class DataHolder {
  private val dataMap = mutableMapOf<String, WeakReference<Any>>()

  fun setData(key: String, any: Any?) {
    // A null value is ignored, so any earlier value under that key stays.
    any?.let {
      dataMap[key] = WeakReference(any)
    }
  }

  fun getData(key: String): Any? {
    return dataMap[key]?.let { value ->
      value.get().also {
        // Reading removes the entry, so a second read of the same key gives null.
        dataMap.remove(key)
      }
    }
  }

  companion object {
    @Volatile
    @get:JvmName("createdInstance")
    private var instance: DataHolder? = null
      get() = field ?: synchronized(this) {
        field ?: DataHolder().also { field = it }
      }

    fun getInstance() = instance!!
  }
}
