package com.solvanix.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid with spanCount columns: columnSpacing between neighbouring columns and
 * rowSpacing between rows, none along the outer edges. Every cell gives up the same width, so
 * the columns stay equal. spanCount must match the GridLayoutManager's.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // A full-width item (span size = spanCount, e.g. a load-more footer) gets no side offsets.
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanSize = layoutParams?.spanSize ?: 1
        val column = layoutParams?.spanIndex ?: position % spanCount
        val row = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
            ?.getSpanGroupIndex(position, spanCount) ?: position / spanCount
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + spanSize) * columnSpacing / spanCount
        outRect.top = if (row > 0) rowSpacing else 0
    }
}
