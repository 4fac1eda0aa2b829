package com.solvanix.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.solvanix.view.load.LoadingView

/**
 * The one loading dialog of the app: a spinner with an optional message. Showing it for another
 * context closes the one shown before.
 */
object LoadingDialog {
    private var dialog: Dialog? = null
    private var messageView: TextView? = null
    private var owner: Context? = null

    /**
     * Shows the dialog with msg (an empty or null msg shows the spinner alone), or updates the
     * one already shown. Does nothing for a null context or a finishing activity.
     */
    fun showLoadingDialog(context: Context?, msg: String?, cancelable: Boolean) {
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) return
        if (dialog == null || owner !== context) {
            dismissLoadingDialog()
            createDialog(context)
        }
        messageView?.apply {
            text = msg
            visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        dialog?.apply {
            setCancelable(cancelable)
            if (!isShowing) show()
        }
    }

    /**
     * Changes the message of the dialog, showing it first if it is not up.
     */
    fun updateLoadingDialogMessage(context: Context, msg: String, cancelable: Boolean) {
        showLoadingDialog(context, msg, cancelable)
    }

    fun dismissLoadingDialog() {
        val current = dialog
        val context = owner
        dialog = null
        messageView = null
        owner = null
        // A destroyed activity's window is already gone together with the dialog.
        if (current != null && current.isShowing && !(context is Activity && context.isDestroyed)) {
            current.dismiss()
        }
    }

    private fun createDialog(context: Context) {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = (120 * density).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
        }
        content.addView(LoadingView(context))
        val message = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(0, (12 * density).toInt(), 0, 0)
        }
        content.addView(message)
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setOnDismissListener { if (dialog === this) dismissLoadingDialog() }
        }
        messageView = message
        owner = context
    }
}
