package com.solvanix.view

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Clickable span drawn in textColor without the link underline; subclasses implement onClick.
 * CircleMovementMethod delivers the taps.
 */
abstract class SpannableClickable(private val textColor: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
