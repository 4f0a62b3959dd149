package groupholder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 分组列表的行持有者：按 id 缓存子视图，设置方法返回自身以便链式调用。
 */
class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    /** A view id missing from the row layout throws. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
                ?: throw IllegalArgumentException("No view with id $viewId in this row")
            views.put(viewId, view)
        }
        return view as T
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?): GroupViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    /** false hides the view with GONE, so it takes no space. */
    fun setVisible(@IdRes viewId: Int, visible: Boolean): GroupViewHolder {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }
}
