/*
 * Sets each item's offsets from its adapter position and the state's item count. Offsets go on the
 * left and right for a horizontal LinearLayoutManager, and on top and bottom otherwise.
 */
package com.solvanix.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a LinearLayoutManager list in either orientation: spacing between neighbouring
 * items, edgeSpacing before the first and after the last one.
 */
class LinearSpacingItemDecoration(
    private val edgeSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    constructor(spacing: Int) : this(0, spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Only the gap before an item is added, so neighbours sit spacing apart. With edge 16 and
        // spacing 8 over 3 items, leading is 16, 8, 8, and only the last item gets trailing 16.
        val leading = if (position == 0) edgeSpacing else spacing
        val trailing = if (position == state.itemCount - 1) edgeSpacing else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(leading, 0, trailing, 0)
        } else {
            outRect.set(0, leading, 0, trailing)
        }
    }
}
