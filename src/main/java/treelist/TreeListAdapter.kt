package treelist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a tree of [TreeNode]s. Only the nodes whose parents are all expanded
 * are shown, in depth-first order, each indented by its level. Tapping a node with children
 * expands or collapses it; every tap is also passed to the click listener. Nodes above
 * [defaultExpandLevel] start expanded.
 */
abstract class TreeListAdapter<T>(
    protected val mTree: RecyclerView,
    protected val context: Context,
    datas: List<TreeNode<T>>,
    defaultExpandLevel: Int = 0,
    val iconExpand: Int = -1,
    val iconNoExpand: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val allNodes = ArrayList<TreeNode<T>>()
    private val visibleNodes = ArrayList<TreeNode<T>>()
    private var clickListener: ((TreeNode<T>, Int) -> Unit)? = null
    private val indent = (16 * context.resources.displayMetrics.density).toInt()

    init {
        datas.forEach { collect(it) }
        allNodes.forEach { it.setExpand(it.getLevel() < defaultExpandLevel) }
        refreshVisible()
    }

    private fun collect(node: TreeNode<T>) {
        allNodes.add(node)
        node.getChildren()?.forEach { collect(it) }
    }

    private fun refreshVisible() {
        visibleNodes.clear()
        allNodes.filterTo(visibleNodes) { it.isParentExpand() }
    }

    fun setOnTreeNodeClickListener(listener: (TreeNode<T>, Int) -> Unit) {
        clickListener = listener
    }

    /** Binds one visible node; the indent and the tap handling are already set on the holder. */
    abstract fun bindNode(node: TreeNode<T>, viewHolder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = visibleNodes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = visibleNodes[position]
        val itemView = holder.itemView
        itemView.setPadding(node.getLevel() * indent, itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)
        itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val clicked = visibleNodes[index]
            if (!clicked.isLeaf()) {
                clicked.setExpand(!clicked.isExpand())
                refreshVisible()
                notifyDataSetChanged()
            }
            clickListener?.invoke(clicked, index)
        }
        bindNode(node, holder, position)
    }
}
