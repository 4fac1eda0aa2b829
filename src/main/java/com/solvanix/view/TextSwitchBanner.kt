package com.solvanix.view

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.TextView

/**
 * Rotates a list of texts in textView, one every SWITCH_INTERVAL ms with a fade-in, and reports
 * taps on it with the position and text shown at that moment.
 */
class TextSwitchBanner(private val context: Context, private val textView: TextView) {
    var onItemClickListener: OnItemClickListener? = null
    private val texts = mutableListOf<String>()
    private var position = 0

    private val switchTask: Runnable = object : Runnable {
        override fun run() {
            if (texts.size > 1) {
                position = (position + 1) % texts.size
                textView.text = texts[position]
                textView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                textView.postDelayed(this, SWITCH_INTERVAL)
            }
        }
    }

    init {
        textView.setOnClickListener {
            onItemClickListener?.onItemClick(position, texts.getOrNull(position))
        }
    }

    /**
     * Replaces the texts (null and empty ones are skipped) and starts again from the first.
     */
    fun update(list: List<String?>) {
        textView.removeCallbacks(switchTask)
        texts.clear()
        for (text in list) {
            if (!text.isNullOrEmpty()) texts.add(text)
        }
        position = 0
        if (texts.isNotEmpty()) {
            textView.text = texts[0]
        }
        if (texts.size > 1) {
            textView.postDelayed(switchTask, SWITCH_INTERVAL)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, text: String?)
    }

    companion object {
        private const val SWITCH_INTERVAL = 3000L
    }
}
