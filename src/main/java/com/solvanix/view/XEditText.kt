/*
 * Keeps the clear icon in sync from two hooks, the text watcher and focus changes, both of which
 * call updateClearIcon. That method sets or drops the right compound drawable while keeping the
 * other three. onTouchEvent treats a release over that drawable's area as the clear tap.
 */
package com.solvanix.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * EditText with a clear button at its end, shown while it has focus and text. Tapping the button
 * empties the text and then calls the OnClearListener.
 */
class XEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set here because setCompoundDrawables draws with a drawable's own bounds; 20dp at
     * density 2.625 truncates to 52 px.
     */
    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            val size = (20 * context.resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }
    private var onClearListener: OnClearListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
    }

    fun setOnClearListener(listener: OnClearListener?) {
        onClearListener = listener
    }

    /**
     * Sets the text and puts the cursor at its end.
     */
    fun setTextEx(text: String?) {
        setText(text)
        // Reads the text back after setting it, so a null argument leaves the cursor at 0.
        setSelection(this.text?.length ?: 0)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // compoundDrawables[2] is the right drawable. A release from that icon's left edge
        // rightwards counts, e.g. width 600, right padding 24 and a 52 px icon give x of at least
        // 524.
        val icon = compoundDrawables[2]
        if (icon != null && event.actionMasked == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - icon.bounds.width()
        ) {
            // Emptying the text runs the watcher, which hides the icon before the listener is
            // called.
            setText("")
            onClearListener?.onClear()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val show = isFocused && !text.isNullOrEmpty()
        val drawables = compoundDrawables
        setCompoundDrawables(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    interface OnClearListener {
        fun onClear()
    }
}
