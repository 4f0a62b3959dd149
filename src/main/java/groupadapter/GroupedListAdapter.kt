package groupadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import groupholder.GroupViewHolder

/**
 * 分组列表适配器：每组依次为组头、（展开时的）子项、组尾。
 * Subclasses describe the groups; the flat adapter positions are worked out here. A group whose
 * [isGroupExpandable] is true opens and closes when its header is tapped; [isGroupExpanded] gives
 * the state a group starts in. A footer row exists only when [getFooterLayoutId] is not 0.
 */
abstract class GroupedListAdapter(protected val context: Context) :
    RecyclerView.Adapter<GroupViewHolder>() {

    /** Expanded state of each group that was toggled or first laid out. */
    private val expandedStates = HashMap<Int, Boolean>()
    private var childClickListener: ((GroupedListAdapter?, GroupViewHolder?, Int, Int) -> Unit)? = null

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun getHeaderLayoutId(viewType: Int): Int

    abstract fun getChildLayoutId(viewType: Int): Int

    /** 0 means the groups have no footer row. */
    open fun getFooterLayoutId(viewType: Int): Int = 0

    /** View type of a child row; must not be negative. */
    abstract fun getChildViewType(position: Int): Int

    abstract fun convertHeader(helper: GroupViewHolder?, groupPosition: Int)

    abstract fun convertFooter(helper: GroupViewHolder?, groupPosition: Int)

    abstract fun convertChild(helper: GroupViewHolder, groupPosition: Int, childPosition: Int)

    open fun isGroupExpandable(groupPosition: Int): Boolean = true

    /** The state a group starts in. */
    open fun isGroupExpanded(groupPosition: Int): Boolean = true

    fun setOnChildClickListener(listener: ((GroupedListAdapter?, GroupViewHolder?, Int, Int) -> Unit)?) {
        childClickListener = listener
    }

    fun isExpandedNow(groupPosition: Int): Boolean =
        expandedStates.getOrPut(groupPosition) { isGroupExpanded(groupPosition) }

    private fun hasFooter(): Boolean = getFooterLayoutId(TYPE_FOOTER) != 0

    /** Rows of one group: header, visible children and footer. */
    private fun groupRowCount(groupPosition: Int): Int {
        var count = 1
        if (isExpandedNow(groupPosition)) count += getChildCount(groupPosition)
        if (hasFooter()) count++
        return count
    }

    /**
     * Maps a flat adapter position to (group, index in group); index 0 is the header.
     */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        for (group in 0 until getGroupCount()) {
            val rows = groupRowCount(group)
            if (position < start + rows) return group to (position - start)
            start += rows
        }
        throw IndexOutOfBoundsException("Position $position is past the last group")
    }

    override fun getItemCount(): Int {
        var count = 0
        for (group in 0 until getGroupCount()) count += groupRowCount(group)
        return count
    }

    override fun getItemViewType(position: Int): Int {
        val (group, index) = locate(position)
        if (index == 0) return TYPE_HEADER
        val childCount = if (isExpandedNow(group)) getChildCount(group) else 0
        return if (index <= childCount) getChildViewType(index - 1) else TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val layoutId = when (viewType) {
            TYPE_HEADER -> getHeaderLayoutId(viewType)
            TYPE_FOOTER -> getFooterLayoutId(viewType)
            else -> getChildLayoutId(viewType)
        }
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return GroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val (group, index) = locate(position)
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                convertHeader(holder, group)
                holder.itemView.setOnClickListener {
                    // The group is looked up again, since rows may have moved since binding.
                    val current = holder.bindingAdapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    val (g, _) = locate(current)
                    if (isGroupExpandable(g)) {
                        expandedStates[g] = !isExpandedNow(g)
                        notifyDataSetChanged()
                    }
                }
            }

            TYPE_FOOTER -> convertFooter(holder, group)
            else -> {
                val child = index - 1
                convertChild(holder, group, child)
                holder.itemView.setOnClickListener {
                    val current = holder.bindingAdapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    val (g, i) = locate(current)
                    childClickListener?.invoke(this, holder, g, i - 1)
                }
            }
        }
    }

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_FOOTER = -2
    }
}
