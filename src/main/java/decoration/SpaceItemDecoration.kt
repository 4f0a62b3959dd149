package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between list items: spaceH after each item on the right and spaceV below it. With
 * includeEdge the first column and row also get the gap on their left and top.
 */
class SpaceItemDecoration(
    private val spaceH: Int,
    private val spaceV: Int = spaceH,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.right = spaceH
        outRect.bottom = spaceV
        if (includeEdge) {
            if (view.left <= parent.paddingLeft) outRect.left = spaceH
            if (position == 0 || view.top <= parent.paddingTop) outRect.top = spaceV
        }
    }
}
