/*
 * Builds view decorations. One helper turns every literal occurrence of the given keywords into
 * coloured clickable spans on a TextView and passes the matched text to an optional callback. The
 * other makes a rounded, stroked rectangle GradientDrawable. The two helpers share no state and
 * can be called in any order.
 */
package com.solvanix.wallpaper.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.solvanix.base.interfaces.OnNextAction
import com.solvanix.utils.ResourcesUtils
import com.solvanix.view.CircleMovementMethod
import com.solvanix.view.SpannableClickable
import com.solvanix.wallpaper.R
import java.util.regex.Pattern

class ViewUtils {
    companion object {
        fun setHighLightKeyWord(
            context: Context,
            textView: TextView,
            text: String,
            color: Int,
            action: OnNextAction<String>?,
            vararg keyword: String,
        ) {
            val style = SpannableString(text)
            keyword.forEach {
                if (!TextUtils.isEmpty(it)) {
                    // Pattern.quote makes the keyword match literally, so "a.b" matches only that
                    // text and not "axb". Empty keywords are skipped above because an empty
                    // pattern would match at every position.
                    val p = Pattern.compile(Pattern.quote(it))
                    val m = p.matcher(style)
                    // 使用循环将句子里所有匹配关键词的字符串选出
                    while (m.find()) {
                        val start = m.start()
                        val end = m.end()
                        // Each match gets its own span and captures its own matched text. For "red
                        // apple red" and keyword "red", spans cover 0–3 and 10–13. Overlapping
                        // keywords stack spans on the same characters.
                        val keyword = text.substring(start, end)
                        style.setSpan(object : SpannableClickable(
                            ResourcesUtils.getColor(context, color)
                        ) {
                            override fun onClick(widget: View) {
                                action?.onNext(keyword)
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

            }
            textView.text = style
            textView.movementMethod = CircleMovementMethod(
                ResourcesUtils.getColor(context, R.color.activity_bg),
                context
            )

        }

        fun createRectangleDrawable(
            color: Int,
            strokeColor: Int,
            strokeWidth: Int,
            radius: Float,
        ): GradientDrawable {
            return try {
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.setColor(color)
                drawable.setStroke(strokeWidth, strokeColor)
                drawable.cornerRadius = radius
                drawable
            } catch (e: Exception) {
                // Any failure while styling yields a bare drawable with no fill, stroke or radius
                // instead of throwing.
                GradientDrawable()
            }
        }
    }

}
