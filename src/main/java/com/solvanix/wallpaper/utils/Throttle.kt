package com.solvanix.wallpaper.utils

import android.os.SystemClock
import android.view.View

/**
 * Wraps this listener so that clicks coming within intervalMs of the last handled click are
 * dropped, e.g. a double tap that would open the same dialog twice.
 */
fun View.OnClickListener.throttle(intervalMs: Long = 500L): View.OnClickListener {
    val listener = this
    // Starts one interval back, so the first click always passes.
    var lastClickTime = -intervalMs
    return View.OnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= intervalMs) {
            lastClickTime = now
            listener.onClick(v)
        }
    }
}
