/*
 * Publishes the running Application and its context through companion properties in onCreate;
 * Delegates.notNull makes reading either before then throw IllegalStateException.
 */
package com.solvanix.mvvm.base

import android.app.Application
import android.content.Context
import kotlin.properties.Delegates

abstract class BaseApplication: Application() {

    companion object {
        var context: Context by Delegates.notNull()
            private set
        var baseApplication: BaseApplication by Delegates.notNull()
            private set
    }

    override fun onCreate() {
        super.onCreate()
        baseApplication = this
        context = applicationContext
    }

}
