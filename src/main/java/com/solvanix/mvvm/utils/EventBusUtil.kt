/*
 * Static helpers around the default EventBus instance that register and unregister subscribers,
 * post plain or sticky Event objects, and clear sticky events by type.
 */
package com.solvanix.mvvm.utils

import android.util.Log
import org.greenrobot.eventbus.EventBus

/**
 * EventBus简单包装
 * */
class EventBusUtil {

    companion object {

        fun register(subscriber: Any) {
            // The isRegistered check makes a repeated register call harmless, since EventBus
            // throws when a subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber)
                Log.d("EventBusUtil::", "register: 注册成功")
            }
        }

        fun unregister(subscriber: Any) {
            EventBus.getDefault().unregister(subscriber)
            Log.d("EventBusUtil::", "unregister: 成功")
        }

        /**
         * 发送消息
         */
        fun <T> sendEvent(event: Event<in T>) {
            EventBus.getDefault().post(event)
        }

        /**
         * 发送粘性消息
         */
        fun <T> sendStickyEvent(event: Event<in T>) {
            // A sticky event stays stored by its class, so subscribers that register later still
            // receive it.
            EventBus.getDefault().postSticky(event)
        }

        /**
         * Drops the stored sticky event of that class, so later subscribers no longer receive it.
         */
        fun <T> removeStickyEvent(eventType: Class<in T>) {
            EventBus.getDefault().removeStickyEvent(eventType)
        }
    }
}
