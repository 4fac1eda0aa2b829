package com.solvanix.wallpaper

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

private val started = mutableListOf<ActivityController<*>>()

/** Starts the screen as the app does; [closeAll] destroys it again. */
fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { started += it }.get()

/** Destroys the screens [start] opened, so none stays subscribed to a later test's events. */
fun closeAll() {
    started.forEach { it.destroy() }
    started.clear()
}

/** Text of the latest toast (the app's toasts carry their own view). */
fun toastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

/** Clicks the view, runs the main looper and returns the text of the toast it showed (null if none). */
fun View.clickForToast(): String? {
    ShadowToast.reset()
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return toastText()
}

/** Taps a highlighted keyword of the text, as a touch on its span does. */
fun TextView.tapKeyword(keyword: String) {
    val start = text.indexOf(keyword)
    (text as Spanned).getSpans(start, start + keyword.length, ClickableSpan::class.java).first().onClick(this)
}

/** Clicks the button labelled [label] in the latest dialog. */
fun clickDialogButton(label: String) {
    shadowOf(Looper.getMainLooper()).idle()
    fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
