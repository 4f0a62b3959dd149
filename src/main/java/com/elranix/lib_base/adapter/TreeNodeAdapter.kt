/*
 * Shows a tree of TreeNode rows through one node provider, indenting each row by its level and
 * toggling expansion from an arrow. Selection is kept in the provider's selectedNodes list, seeded
 * from isChecked nodes when setList is called and then changed by taps on row names according to
 * Config.Mode. Last-node modes let only leaves be selected, and single modes clear earlier
 * selections first. checkedItems reads the payloads back from that list.
 */
package com.elranix.lib_base.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R

class TreeNodeAdapter<T>(val config: Config) : BaseNodeAdapter() {
    /**
     * The provider is created on first access, which the init block triggers, so it exists before
     * any row is bound.
     */
    private val providerLazy by lazy {
        TreeNodeProvider(config)
    }

    init {
        addNodeProvider(provider)
    }

    val provider: TreeNodeProvider
        get() = providerLazy

    /**
     * Built from the nodes given checked to setList and then those selected by clicks, in that
     * order, not from isChecked flags. Payloads are cast unchecked to T.
     */
    val checkedItems: List<T>
        get() {
            val list = ArrayList<T>()
            for (node in provider.nodes) {
                if (node is TreeNode<*>) {
                    list.add(node.payload as T)
                }
            }
            return list
        }

    /**
     * Nodes given already checked, at any depth, are recorded as selected like clicked ones.
     */
    override fun setList(list: Collection<BaseNode>?) {
        super.setList(list)
        addChecked(list)
    }

    /**
     * Walks the whole tree depth first, so checked nodes inside collapsed branches are recorded
     * too; every node must be a TreeNode or the cast throws.
     */
    private fun addChecked(nodes: Collection<BaseNode>?) {
        nodes?.forEach {
            if ((it as TreeNode<*>).isChecked) provider.addSelected(it)
            addChecked(it.childNode)
        }
    }

    /**
     * Every row uses view type 0, which matches the provider's itemViewType, so the single
     * provider binds all rows.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return 0
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    inner class TreeNodeProvider(val config: Config) : BaseNodeProvider() {
        override val layoutId: Int
            get() = R.layout.base_tree_node_item

        private var viewType = 0
        override val itemViewType: Int
            get() = viewType

        val nodes: List<BaseNode>
            get() = selectedNodes

        private val selectedNodes = mutableListOf<BaseNode>()
        fun addSelected(node: BaseNode) {
            // Duplicates are judged by id, so adding a node whose id is already present is
            // ignored.
            if (selectedNodes.any { (node as TreeNode<*>).id == (it as TreeNode<*>).id }.not()) {
                selectedNodes.add(node)
            }
        }

        fun removeSelected(node: BaseNode): Boolean {
            // A match is found by id, but removal uses the given node object; the result tells the
            // click handler whether the node was selected.
            return selectedNodes.any { (node as TreeNode<*>).id == (it as TreeNode<*>).id }.let {
                if (it) selectedNodes.remove(node) else false
            }
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as TreeNode<*>
            // Left padding grows by 16dp per level, so a level 2 node is inset by 32dp converted
            // to pixels.
            helper.itemView.setPadding(
                item.level.times(SizeUtils.dp2px(16F)),
                helper.itemView.paddingTop,
                helper.itemView.paddingRight,
                helper.itemView.paddingBottom
            )
            val isLeaf = item.childNode.isNullOrEmpty()
            val itemName = helper.getView<TextView>(R.id.tvName)
            itemName.text = item.name
            val checkbox = helper.getView<AppCompatCheckBox>(R.id.checkbox)
            checkbox.isChecked = item.isChecked
            checkbox.setButtonDrawable(config.checkBoxStyle)
            val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
            ivArrow.setImageResource(if (!item.isExpanded) config.foldUpIcon else config.expandIcon)
            val expandArrow = helper.getView<View>(R.id.flArrow)
            // Leaves hide the arrow with INVISIBLE rather than GONE, so their names stay aligned
            // with parent rows.
            expandArrow.visibility = if (isLeaf) View.INVISIBLE else View.VISIBLE
            expandArrow.setOnClickListener { onExpandClick(item, this@TreeNodeAdapter, helper, it) }
            itemName.setOnClickListener { onItemClick(isLeaf, this, item, this@TreeNodeAdapter, helper, item, it) }
        }

        fun setNodeChecked(node: BaseNode, isChecked: Boolean) {
            (node as? TreeNode<*>)?.isChecked = isChecked
        }

        private fun onExpandClick(node: TreeNode<*>, adapter: TreeNodeAdapter<*>, helper: BaseViewHolder, it: View) {
            val expand = node.isExpanded
            if (expand.not()) {
                adapter.expand(helper.bindingAdapterPosition)
            } else {
                adapter.collapse(helper.bindingAdapterPosition)
            }
            // The flag is flipped after the adapter call, so the arrow icon chosen in convert
            // follows the new state on the next bind.
            node.isExpanded = expand.not()
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onItemClick(
            isLeaf: Boolean,
            provider: TreeNodeProvider,
            node: TreeNode<*>,
            adapter: TreeNodeAdapter<*>,
            helper: BaseViewHolder,
            item: BaseNode,
            it: View
        ) {
            // In last-node modes, tapping a parent's name only toggles its expansion, the same as
            // the arrow does, and never selects it.
            if (isLeaf.not() && (provider.config.mode == Config.Mode.MULTI_LAST_NODE || provider.config.mode == Config.Mode.SINGLE_LAST_NODE)) {
                val expand = node.isExpanded
                if (expand.not()) {
                    adapter.expand(helper.bindingAdapterPosition)
                } else {
                    adapter.collapse(helper.bindingAdapterPosition)
                }
                node.isExpanded = expand.not()
                return
            }
            // Tapping a row that is already selected deselects it and stops here, so the steps
            // below only run for new selections.
            if (provider.removeSelected(item)) {
                (item as TreeNode<*>).isChecked = false
                adapter.notifyItemChanged(helper.absoluteAdapterPosition)
                return
            }
            // Single modes drop every earlier selection first: each one is unchecked, its rows are
            // found in adapter.data by id, and those rows are refreshed after the list is cleared.
            if (provider.config.mode == Config.Mode.SINGLE_LAST_NODE || provider.config.mode == Config.Mode.SINGLE_ANY_NODE) {
                val list = mutableListOf<Int>()
                provider.selectedNodes.forEach { selected ->
                    provider.setNodeChecked(selected, false)
                    adapter.data.forEachIndexed { i, node1 ->
                        if ((selected as TreeNode<*>).id == (node1 as TreeNode<*>).id) {
                            list.add(i)
                        }
                    }
                }
                provider.selectedNodes.clear()
                list.forEach {
                    adapter.notifyItemChanged(it)
                }
            }
            // The row is redrawn after the flag is set so that its checkbox shows the new state.
            node.isChecked = true
            provider.addSelected(node)
            adapter.notifyItemChanged(helper.absoluteAdapterPosition)
        }
    }

    /**
     * The three drawable ids are applied to every row in convert, while mode drives the click
     * rules in onItemClick.
     */
    data class Config(
        var mode: Mode,
        var checkBoxStyle: Int = R.drawable.work_field_radio_button_selector,
        var expandIcon: Int = R.mipmap.base_ic_arrows_down,
        var foldUpIcon: Int = R.mipmap.base_ic_arrows
    ) {
        enum class Mode {
            SINGLE_LAST_NODE,//单选，且只可选择终点节点
            SINGLE_ANY_NODE,//单选，任意节点
            MULTI_LAST_NODE,//多选，且只可选择终点节点
            MULTI_ANY_NODE,//多选，任意节点
        }
    }
}
