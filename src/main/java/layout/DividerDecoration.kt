/*
 * Reserves a strip below every item except the last in getItemOffsets, then paints that strip in
 * onDraw across the padded width, starting at each child's bottom edge. Both methods use the same
 * lineHeight and the same last-item test.
 */
package layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel line of [color] under every item except the last one.
 */
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var color: Int = Color.LTGRAY

    /**
     * Half a density-independent pixel, truncated, but never less than 1. Density 3 gives 1.5,
     * which becomes 1 px; density 4 gives 2 px.
     */
    private val lineHeight = maxOf(1, (context.resources.displayMetrics.density * 0.5f).toInt())
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = lineHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = color
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Views being removed can have no adapter position, and the last item has no strip
            // reserved, so both are skipped.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + lineHeight, paint)
        }
    }
}
