/*
 * Builds providers that defer creating a RecyclerView layout manager until a RecyclerView is
 * given. Each call to createLayoutManager returns a new manager, because a single manager cannot
 * be attached to two RecyclerViews at once.
 */
package app.ui.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object LayoutManagerFactory {

    /**
     * 创建网格布局
     */
    fun gridProvider(spanCount: Int): LayoutManagerProvider {
        return object : LayoutManagerProvider {
            override fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager {
                // The two-argument GridLayoutManager constructor gives a vertical, non-reversed
                // grid.
                return GridLayoutManager(recyclerView.context, spanCount)
            }
        }
    }

    /**
     * 创建线性布局
     */
    fun linearProvider(orientation: Int, reverseLayout: Boolean): LayoutManagerProvider {
        return object : LayoutManagerProvider {
            override fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager {
                // orientation is passed through unchecked. It must be RecyclerView.HORIZONTAL or
                // RecyclerView.VERTICAL.
                return LinearLayoutManager(recyclerView.context, orientation, reverseLayout)
            }
        }
    }

    /**
     * 布局管理器提供者接口
     */
    interface LayoutManagerProvider {
        fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }
}
