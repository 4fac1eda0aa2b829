package com.solvanix.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View

/**
 * Watches the visible height of an activity's window: a drop of more than KEYBOARD_MIN_HEIGHT
 * pixels is reported as the soft keyboard showing with that height, a rise as it hiding.
 */
class SoftKeyBoardListener private constructor(activity: Activity) {
    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            when {
                rootViewVisibleHeight == 0 -> rootViewVisibleHeight = visibleHeight
                rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT -> {
                    listener?.onKeyBoardShow(rootViewVisibleHeight - visibleHeight)
                    rootViewVisibleHeight = visibleHeight
                }
                visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT -> {
                    listener?.onKeyBoardHide()
                    rootViewVisibleHeight = visibleHeight
                }
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun onKeyBoardShow(height: Int)

        fun onKeyBoardHide()
    }

    companion object {
        private const val KEYBOARD_MIN_HEIGHT = 200

        /**
         * context must be an activity or wrap one (a fragment's context does).
         */
        fun setListener(context: Context, listener: OnSoftKeyBoardChangeListener) {
            var base = context
            while (base !is Activity && base is ContextWrapper) {
                base = base.baseContext
            }
            SoftKeyBoardListener(base as Activity).listener = listener
        }
    }
}
