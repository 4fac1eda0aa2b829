/*
 * Tracks one press at a time across touch events. DOWN records the span under the finger in
 * pressedSpan and adds a highlight span. MOVE past touchSlop, or CANCEL, drops both through
 * clearPressed, and UP clicks only if it lands on the same span. findSpan maps touch coordinates
 * to a text offset and returns the ClickableSpan covering it.
 */
package com.solvanix.view

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

/**
 * Passes taps on ClickableSpans to their onClick, and paints the pressed span's text with
 * pressedBgColor while the finger is down. A finger that moves away cancels the tap; touches
 * outside a span are left to the TextView.
 */
class CircleMovementMethod(private val pressedBgColor: Int, context: Context) : LinkMovementMethod() {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Non-null only while a press is live; it is set together with pressedBackground and cleared
     * with it.
     */
    private var pressedSpan: ClickableSpan? = null
    private var pressedBackground: BackgroundColorSpan? = null
    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val span = findSpan(widget, buffer, event) ?: return false
                pressedSpan = span
                downX = event.x
                downY = event.y
                val background = BackgroundColorSpan(pressedBgColor)
                buffer.setSpan(background, buffer.getSpanStart(span), buffer.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                pressedBackground = background
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // With a slop of 24 px, a 30 px drift on either axis ends the press.
                if (pressedSpan != null && (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)) {
                    clearPressed(buffer)
                }
                // Once the press has ended, false hands the rest of the gesture back.
                return pressedSpan != null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan ?: return false
                clearPressed(buffer)
                // Identity check: releasing over another span, or off any span, clicks nothing but
                // still consumes the event.
                if (findSpan(widget, buffer, event) === span) {
                    span.onClick(widget)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                clearPressed(buffer)
            }
        }
        return false
    }

    private fun clearPressed(buffer: Spannable) {
        pressedBackground?.let { buffer.removeSpan(it) }
        pressedBackground = null
        pressedSpan = null
    }

    private fun findSpan(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        // Turns view coordinates into layout coordinates, e.g. x 100 with 16 px left padding and
        // no scroll gives 84.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // Rejects touches past the ends of a short line, which getOffsetForHorizontal would
        // otherwise snap to the line's edge character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
