/*
 * Keeps one process-wide stack of activities, created on the first add and empty until then. Each
 * activity added is pushed, currentActivity returns the last pushed, and remove or finish drops a
 * given one. finishAllActivity finishes every tracked activity and then empties the stack, and
 * appExit calls it before ending the process.
 */
package com.solvanix.utils

import android.app.Activity
import android.content.Context
import java.util.Stack

object ActivityManager {

  private var activityStack: Stack<Activity>? = null

  // 添加
  fun addActivity(activity: Activity) {
    if (activityStack == null) {
      activityStack = Stack()
    }
    // Adding the same activity twice keeps both entries.
    activityStack!!.add(activity)
  }

  //获取当前Activity（堆栈中最后一个压入的）
  fun currentActivity(): Activity? {
    return if (activityStack != null) activityStack!!.lastOrNull() else null
  }

  // 仅读取堆栈中最后一个压入的Activity，不会结束它
  fun finishActivity() {
    if (activityStack != null) {
      val activity = activityStack!!.lastOrNull()
    }
  }

  fun removeActivity(activity: Activity?) {
    if (activity != null) {
      if (activityStack != null) {
        // Only the first matching entry is removed.
        activityStack!!.remove(activity)
      }
    }
  }

  // 结束指定的Activity
  fun finishActivity(activity: Activity?) {
    if (activity != null) {
      if (activityStack != null) {
        activityStack!!.remove(activity)
      }
      activity.finish()
    }
  }

  fun getActivitySize(): Int {
    return if (activityStack == null) 0 else activityStack!!.size
  }

  // 结束所有Activity
  fun finishAllActivity() {
    if (activityStack != null) {
      for (activity in activityStack!!) {
        activity.finish()
      }
      // The stack is cleared only after the loop, so it is not changed while being iterated.
      activityStack!!.clear()
    }
  }

  // 退出应用程序
  fun appExit(context: Context) {
    try {
      finishAllActivity()
      val activityMgr =
        context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
      activityMgr.restartPackage(context.packageName)
      System.exit(0)
    } catch (e: Exception) {
      // Any exception in the exit steps is printed and the method returns normally.
      e.printStackTrace()
    }
  }
}
