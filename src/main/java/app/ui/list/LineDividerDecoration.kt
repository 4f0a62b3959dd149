/*
 * Draws divider strips beside RecyclerView children using the theme's listDivider drawable, which
 * is read once in init. A draw mode must come from a secondary constructor, since the primary one
 * leaves it null and onDrawOver then throws. Strips are painted after the children and are
 * dividerSize thick, or 0.5 dp in pixels when dividerSize is 0.
 */
package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineDividerDecoration(
    private val mContext: Context,
) : RecyclerView.ItemDecoration() {
    /**
     * When false, the last attached child view is skipped. This is not necessarily the last
     * adapter item.
     */
    private var includeLastDivider: Boolean = true
    private val divider: Drawable?

    private var dividerSize = 0f

    private var drawMode: LineDrawMode? = null

    init {
        val ta = mContext.obtainStyledAttributes(ATTRS)
        divider = ta.getDrawable(0)
        ta.recycle()
    }

    constructor(
        context: Context,
        drawMode: LineDrawMode?,
        includeLastDivider: Boolean = true,
    ) : this(context) {
        this.drawMode = drawMode
        this.includeLastDivider = includeLastDivider
    }

    /**
     * 设置分割线
     *
     * @param dividerSize 尺寸，（正方向）向右或者向下偏移多少
     */
    constructor(
        context: Context,
        dividerSize: Float,
        drawMode: LineDrawMode?,
        includeLastDivider: Boolean = true,
    ) : this(context, drawMode) {
        // includeLastDivider is set again because the delegated constructor call resets it to
        // true.
        this.dividerSize = dividerSize
        this.includeLastDivider = includeLastDivider
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // With no children and includeLastDivider false, realCount is -1 and the loop does not
        // run.
        val realCount = if (includeLastDivider) childCount else childCount - 1
        for (i in 0 until realCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin
            val top = child.bottom + params.bottomMargin
            val right = child.right - params.rightMargin
            // At density 2.0, 0.5 dp gives (0.5*2+0.5).toInt() = 1 px. A child whose bottom is 100
            // then gets a strip from 100 to 101.
            val bottom = if (dividerSize == 0f) top + dpToPx(
                mContext,
                0.5f
            ) else (top + dividerSize).toInt()
            divider!!.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val realCount = if (includeLastDivider) childCount else childCount - 1
        for (i in 0 until realCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            val left = child.right + params.rightMargin
            // This mirrors drawVertical, but the strip lies to the right of each child and spans
            // its height.
            val right = if (dividerSize == 0f) left + dpToPx(mContext, 0.5f) else (left + dividerSize).toInt()
            divider!!.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    /**
     * Delegating to super reserves no space, so strips overlap the edge of the neighbouring child.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // VERTICAL draws strips to the right of each child, HORIZONTAL draws them below each
        // child, and BOTH draws both.
        when (drawMode ?: throw IllegalStateException("assign LineDrawMode,please!")) {
            LineDrawMode.VERTICAL -> drawHorizontal(c, parent, state)
            LineDrawMode.HORIZONTAL -> drawVertical(c, parent, state)
            LineDrawMode.BOTH -> {
                drawVertical(c, parent, state)
                drawHorizontal(c, parent, state)
            }
        }
    }

    enum class LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        val TAG: String? = LineDividerDecoration::class.java.canonicalName
        fun dpToPx(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive values to the nearest pixel.
            return (dp * scale + 0.5f).toInt()
        }
    }
}
