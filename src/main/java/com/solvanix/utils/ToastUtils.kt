package com.solvanix.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import kotlin.math.roundToInt

object ToastUtils {
    var mToast: Toast? = null

    fun showShortToast(context: Context, id: Int, gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) {
        val message = context.getString(id)
        showToast(context, message, Toast.LENGTH_SHORT, gravity)
    }


    fun showLongToast(
        context: Context,
        id: Int,
        gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    ) {
        val message = context.getString(id)
        showToast(context, message, Toast.LENGTH_LONG, gravity)
    }

    /**
     * 显示短时toast
     *
     * @param context
     * @param message
     */
    fun showShortToast(context: Context, message: String, gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) {
        showToast(context, message, Toast.LENGTH_SHORT, gravity)
    }

    /**
     * 显示长时toast
     *
     * @param context
     * @param message
     */
    fun showLongToast(context: Context, message: String, gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) {
        showToast(context, message, Toast.LENGTH_LONG, gravity)
    }

    /**
     * Toast显示
     *
     * @param message  显示的信息
     * @param showType 强制显示方式 Toast.LENGTH_SHORT或者Toast.LENGHT_LONG
     * @param gravity #Gravity.BOTTOM;#Gravity.CENTER;#Gravity.TOP; //位置
     */
    private fun showToast(context: Context, message: String, showType: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) {
        val mainLooper = Looper.getMainLooper()
        if (mainLooper.thread != Thread.currentThread()) {
            // From a worker thread the toast is handed to the main thread, and the worker returns.
            Handler(mainLooper).post { show(context, message, showType, gravity) }
        } else {
            show(context, message, showType, gravity)
        }
    }

    /**
     * 显示
     */
    private fun show(context: Context, message: String, showType: Int, gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL) {
        // Cancels the previous toast so that rapid calls replace it instead of queueing behind it.
        if (mToast != null) {
            mToast?.cancel()
            mToast = null
        }
        val view: View = LayoutInflater.from(context).inflate(R.layout.common_account_toast, null);
        val textView = view.findViewById<TextView>(R.id.tv_message);
        textView.text = message;
        // The view is inflated with the caller's context for its theme, while the Toast holds only
        // the application context.
        mToast = Toast(context.applicationContext)
        mToast?.duration = showType
        //设置toast显示的位置
        val yOffset: Int
        // Only Gravity.BOTTOM itself. Combined values such as BOTTOM or CENTER_HORIZONTAL (81)
        // get no offset. At density 3, 80 dp becomes 240 px.
        if (gravity == Gravity.BOTTOM) {
            val resources = context.resources
            yOffset = (resources.displayMetrics.density * 80).roundToInt()
        } else {
            yOffset = 0
        }

        mToast?.setGravity(gravity, 0, yOffset)//xOffset为0，底部显示时yOffset为80dp
        mToast?.view = view
        mToast?.show()
    }
}
