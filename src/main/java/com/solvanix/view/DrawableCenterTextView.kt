package com.solvanix.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import kotlin.math.max

class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    // Pads each side by half the space left over after the widest line and the left drawable
    override fun onDraw(canvas: Canvas) {
        // The whole width, not the width between the paddings set below, so the next draw finds
        // the same offset and leaves the padding as it is.
        val contentWidth = width
        var textMaxWidth = 0f
        layout?.apply {
            for (i in 0 until lineCount) {
                textMaxWidth = max(textMaxWidth, getLineRight(i))
            }
        }
        val drawable = compoundDrawables[0]
        val offset =
            ((contentWidth - (textMaxWidth + (drawable?.intrinsicWidth ?: 0) +
                    if (textMaxWidth > 0 && drawable != null) compoundDrawablePadding else 0)) / 2).toInt()
        if(offset != paddingLeft){
            setPadding(offset, 0, offset, 0)
        }
        super.onDraw(canvas)
    }
}
