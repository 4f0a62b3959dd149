/*
 * Renders a classification tree in a RecyclerView on top of TreeListAdapter. buildTree turns
 * nested SpeciesColTreeBean items into TreeNode objects, keeping each bean's id, parentId and
 * colNameCn. It recurses through children so the whole hierarchy exists before the adapter is
 * constructed with it. The adapter inflates one row layout for every node, and bindNode writes the
 * label and sets the arrow from the node's expanded state. Nodes whose colRank is "Species" show
 * no count and an invisible arrow.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.dravivia.species.R

import treelist.TreeListAdapter
import treelist.TreeNode

class SpeciesColTreeAdapter(
    mTree: RecyclerView,
    context: Context,
    datas: List<TreeNode<SpeciesColTreeBean>>,
    defaultExpandLevel: Int = 0,
    iconExpand: Int = com.elranix.lib_base.R.drawable.baseline_triangle_arrow_down_black_24,
    iconNoExpand: Int = com.elranix.lib_base.R.drawable.baseline_triangle_arrow_right_black_24)
    : TreeListAdapter<SpeciesColTreeBean>(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand) {

    companion object TreeBuilder {

        // 将分类列表转换为树节点，根节点不设置父节点
        fun buildTree(items: List<SpeciesColTreeBean>): List<TreeNode<SpeciesColTreeBean>> {
            // Top-level nodes keep a null parent even when their bean carries a parentId; only
            // nodes created in buildNodes get setParent.
            val nodes = ArrayList<TreeNode<SpeciesColTreeBean>>()
            for (item in items) {
                val node = TreeNode<SpeciesColTreeBean>(
                    item.id,
                    item.parentId,
                    item.colNameCn,
                    item
                )
                if (item.children != null) {
                    val children = buildNodes(node, item.children)
                    node.getChildren()?.addAll(children)
                }
                nodes.add(node)
            }
            return nodes
        }

        // 递归构建子节点并关联父节点
        private fun buildNodes(
            parent: TreeNode<SpeciesColTreeBean>?,
            list: List<SpeciesColTreeBean>?
        ): List<TreeNode<SpeciesColTreeBean>> {
            val nodes = ArrayList<TreeNode<SpeciesColTreeBean>>()
            // A null list yields an empty result. Recursion stops at beans whose children is null
            // or empty, so depth matches the nesting of the beans.
            list?.let {
                for (item in list) {
                    val node = TreeNode<SpeciesColTreeBean>(
                        item.id,
                        item.parentId,
                        item.colNameCn,
                        item
                    )
                    // Each node is linked to the node created one level above before its own
                    // children are built.
                    node.setParent(parent)
                    if (item.children != null) {
                        val children = buildNodes(node, item.children)
                        node.getChildren()?.addAll(children)
                    }
                    nodes.add(node)
                }
            }
            return nodes
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every node uses the same row layout, and viewType is not consulted.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.info_species_col_tree_item, parent, false)
        return TreeViewHolder(itemView)
    }

    override fun bindNode(node: TreeNode<SpeciesColTreeBean>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TreeViewHolder
        // A Species row shows only name and colName. Any other rank appends collectionCount in
        // parentheses, defaulting to 0, so name X, colName Y and count 5 give "X Y(5)". A null
        // colName leaves a trailing space after the name.
        holder.tvName.text = if (node.bean?.colRank == "Species") "${node.getName()} ${node.bean?.colName ?: ""}" else "${node.getName()} ${node.bean?.colName ?: ""}(${node.bean?.collectionCount ?: 0})"
        if (node.isExpand()) {
            // A value of -1 skips setting the icon and leaves whatever image the recycled view
            // already had.
            if (iconExpand != -1) {
                holder.ivExpand.setImageResource(iconExpand)
            }
        } else {
            if (iconNoExpand != -1) {
                holder.ivExpand.setImageResource(iconNoExpand)
            }
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the row layout.
        holder.ivExpand.visibility = if (node.bean?.colRank == "Species") View.INVISIBLE else View.VISIBLE
    }

    class TreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivExpand: ImageView
        lateinit var tvName: TextView

        init {
            // Both views are looked up once per holder; the layout id is ivExpend.
            ivExpand = itemView.findViewById<ImageView>(R.id.ivExpend)
            tvName = itemView.findViewById<TextView>(R.id.tvName)
        }
    }
}
