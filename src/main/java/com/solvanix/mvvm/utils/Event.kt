package com.solvanix.mvvm.utils

/**
 * EventBus envelope: receivers switch on code and cast data to what that code carries.
 */
class Event<T>(val code: Int, val data: T? = null)
