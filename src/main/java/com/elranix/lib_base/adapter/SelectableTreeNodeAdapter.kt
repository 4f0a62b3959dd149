/*
 * Shows a tree of TreeNode items in a RecyclerView with a checkbox on each row, and lets the user
 * expand branches and pick nodes one at a time or several at once. The adapter registers one
 * TreeNodeProvider, which binds every row and owns the selectedNodes list. setList seeds that list
 * from nodes that are already checked, and getSelectedItems reads payloads back out of it. A tap
 * on a name first asks enableSelectHandler whether the node may be picked; if it may not, the tap
 * toggles expansion or shows a toast instead. Selection state lives both in each node's isChecked
 * flag and in selectedNodes, and the click code keeps the two in step.
 */
package com.elranix.lib_base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R

/**
 * @desc： 树形节点适配器
 */
class SelectableTreeNodeAdapter<T>(val config: Config, val enableSelectHandler: (TreeNode<T>) -> Boolean) :
    BaseNodeAdapter() {

    /**
     * Holds the row look and the selection mode; the three drawable ids default to the library's
     * checkbox selector and arrow icons.
     */
    data class Config(
        val mode: Mode, val checkBoxStyle: Int = R.drawable.work_field_radio_button_selector,
        val expandIcon: Int = R.mipmap.base_ic_arrows_down,
        val foldUpIcon: Int = R.mipmap.base_ic_arrows
    ) {

        /**
         * Only the single/multi split is read in this adapter; whether a node counts as pickable
         * (last level or any level) is decided by the enableSelectHandler the caller passes in.
         */
        enum class Mode {
            SINGLE_LAST_NODE,
            SINGLE_ANY_NODE,
            MULTI_LAST_NODE,
            MULTI_ANY_NODE
        }

    }

    /**
     * Created lazily but forced at once by init, so all click handlers and getSelectedItems share
     * this one instance and its selection list.
     */
    val provider by lazy {
        TreeNodeProvider(config, enableSelectHandler)
    }

    init {
        addNodeProvider(provider)
    }

    /**
     * Payloads of the selected nodes, in selection order; nodes given checked to setList come
     * first. Payloads are cast unchecked to T.
     */
    fun getSelectedItems(): List<T> {
        val list = ArrayList<T>()
        for (node in provider.selectedNodes) {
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
        // Runs after super.setList so the nodes are already in place; the recursion walks
        // childNode at every level, so checked nodes inside collapsed branches are recorded too.
        addChecked(list)
    }

    /**
     * Every node reached must be a TreeNode because the cast is unconditional; a null collection
     * or a null childNode ends that branch.
     */
    private fun addChecked(nodes: Collection<BaseNode>?) {
        nodes?.forEach {
            if ((it as TreeNode<*>).isChecked) provider.addSelectedNode(it)
            addChecked(it.childNode)
        }
    }

    inner class TreeNodeProvider constructor(
        val config: Config,
        val enableSelectHandler: (TreeNode<T>) -> Boolean
    ) :
        BaseNodeProvider() {

        override val layoutId: Int
            get() = R.layout.base_tree_node_item

        /**
         * Matches the 0 returned by getItemType, so this provider binds every row.
         */
        override val itemViewType: Int
            get() = 0

        /**
         * Selected nodes in the order they were picked. addSelectedNode keeps node ids unique
         * here, and getSelectedItems reads payloads from it.
         */
        val selectedNodes = mutableListOf<BaseNode>()

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val data = item as TreeNode<T>
            // Left indent grows with depth: padding is level × SizeUtils.dp2px(16f), so level 0 gets none
            // and level 2 gets twice one step.
            helper.itemView.setPadding(
                SizeUtils.dp2px(16f) * (data.level),
                helper.itemView.paddingTop,
                helper.itemView.paddingRight,
                helper.itemView.paddingBottom
            )
            // A missing or empty child list hides the arrow with INVISIBLE rather than GONE, so
            // the layout keeps the arrow's space and leaf rows stay aligned with parent rows.
            val childNode: MutableCollection<BaseNode>? = item.childNode
            val isChildEmpty = childNode == null || childNode.isEmpty()

            val tvName = helper.getView<TextView>(R.id.tvName)
            tvName.text = data.name
            //选中状态
            val checkbox = helper.getView<AppCompatCheckBox>(R.id.checkbox)
            checkbox.isChecked = data.isChecked
            checkbox.setButtonDrawable(config.checkBoxStyle)

            //展开收起图标
            val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
            // Collapsed rows show foldUpIcon and expanded rows show expandIcon.
            val icon = if (!data.isExpanded) config.foldUpIcon else config.expandIcon
            ivArrow.setImageResource(icon)
            val arrowView = helper.getView<View>(R.id.flArrow)
            arrowView.visibility = if (isChildEmpty) View.INVISIBLE else View.VISIBLE

            //展开收起箭头
            arrowView.setOnClickListener {

                // The flag is flipped after expand or collapse is called with the row's current
                // position, so the next tap goes the other way.
                val isExpanded = data.isExpanded
                if (!isExpanded) {
                    expand(helper.bindingAdapterPosition)
                } else {
                    collapse(helper.bindingAdapterPosition)
                }
                data.isExpanded = !isExpanded
            }

            // The node is stored as the view's tag so the listener reads the node bound to this
            // row at the moment of the tap.
            tvName.tag = item
            //名称点击，处理选择业务
            tvName.setOnClickListener {
                val tag = it.tag as TreeNode<T>
                if (!enableSelectHandler(tag)) {
                    //当前模式下，该层级不能选择
                    //如果有下级，则展开收起
                    if (tag.childNode.isNullOrEmpty()) {
                        ToastUtils.showLong("当前层级不能选择")
                    } else {
                        val isExpanded = data.isExpanded
                        if (!isExpanded) {
                            expand(helper.bindingAdapterPosition)
                        } else {
                            collapse(helper.bindingAdapterPosition)
                        }
                        data.isExpanded = !isExpanded
                    }
                } else {
                    //当前模式下，允许选择

                    //判断是否 已经选中
                    val remove = removeSelectedNode(item)
                    // removeSelectedNode returns true only when a node with the same id was listed
                    // and the removal succeeded; a second tap then clears the check and redraws
                    // just this row.
                    if (remove) {
                        //如果之前已经选中
                        data.isChecked = false
                        notifyItemChanged(helper.absoluteAdapterPosition)
                    } else {
                        //如果之前未选中
                        if (config.mode == Config.Mode.SINGLE_LAST_NODE || config.mode == Config.Mode.SINGLE_ANY_NODE) {
                            //如果是单选模式，先找到之前选中的节点，并取消选中，然后再添加新的
                            val listIndex = mutableListOf<Int>()
                            selectedNodes.forEach { selectedNode ->
                                selectedNode as TreeNode<T>
                                setNodeSelected(selectedNode, false)
                                this@SelectableTreeNodeAdapter.data.forEachIndexed { index, t ->
                                    val data = t as TreeNode<T>
                                    if (selectedNode.id == data.id) {
                                        listIndex.add(index)
                                    }
                                }
                            }
                            selectedNodes.clear()
                            listIndex.forEach {
                                notifyItemChanged(it)
                            }
                        }
                        data.isChecked = true
                        addSelectedNode(data)
                        notifyItemChanged(helper.absoluteAdapterPosition)
                    }

                }
            }
        }

        private fun setNodeSelected(node: BaseNode?, isSelected: Boolean) {
            if (node is TreeNode<*>) {
                node.isChecked = isSelected
            }
        }

        /**
         * Decides by id whether the node is already selected, then removes it from the list with
         * remove.
         */
        private fun removeSelectedNode(node: BaseNode): Boolean {
            var isHave = false
            selectedNodes.forEach {
                it as TreeNode<T>
                node as TreeNode<T>
                if (node!!.id == it.id) {
                    isHave = true
                }
            }
            if (isHave) {
                return selectedNodes.remove(node)
            }
            return false
        }

        /**
         * Keeps ids unique in selectedNodes: a node whose id is already listed is ignored, so
         * seeding through setList and then clicking adds no duplicate.
         */
        fun addSelectedNode(node: BaseNode) {
            var isHave = false
            selectedNodes.forEach {
                it as TreeNode<T>
                node as TreeNode<T>
                if (node!!.id == it.id) {
                    isHave = true
                }
            }
            if (!isHave) {
                selectedNodes.add(node)
            }
        }


    }


    /**
     * Every position reports type 0, so BaseNodeAdapter routes every node to the single
     * TreeNodeProvider.
     */
    override fun getItemType(data: MutableList<out BaseNode>, position: Int): Int {
        return 0
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

}
