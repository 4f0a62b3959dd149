/*
 * A bottom popup for picking patrol map features, with line and polygon features on separate tabs,
 * from a tree loaded through SignPointApi; the picks are returned through callBack. init sorts
 * oldSelectList into two selection lists by geomType, wires the buttons, the tab listener and two
 * adapters, then calls loadPatrolMap. loadPatrolMap fetches the tree for the current tab once,
 * caches it in lineTree or polygonTree, and rebuilds both adapters. The top bar holds a breadcrumb
 * path of NodeMap entries and the list shows the children of the last crumb; drilling in appends a
 * crumb, and tapping an earlier crumb cuts the path back. Selections are stored only for leaf
 * nodes, matched by mapId, and a parent row's checkbox is recomputed from leaf counts; isLineMode
 * decides which tree and which selection list every helper uses.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BasePatrolRouteLineSelectPopupViewBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.base.service.ServiceRegistry
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import app.remote.SignPointApi
import patrol.model.PatrolMapUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mainScope runs the fetch coroutine. In init, entries of oldSelectList whose geomType is neither
 * "LineString" nor "Polygon" are dropped.
 */
class PatrolRouteLineSelectPopup(
    context: Context,
    val mainScope: CoroutineScope,
    val oldSelectList: List<LevelPatrolMap>?,
    val callBack: (selectList: List<LevelPatrolMap>) -> Unit
) : BottomPopupView(context) {

    lateinit var binding: BasePatrolRouteLineSelectPopupViewBinding
    private val TAG = "PatrolRouteLineSelectPopup"
    /**
     * Set to false only when tab position 1 is selected, so a null tab counts as line mode.
     */
    private var isLineMode = true
    /**
     * Leaf selections for line mode; the helpers compare entries by map.mapId only.
     */
    private val selectedLines = ArrayList<LevelPatrolMap>()
    private val selectedPolygons = ArrayList<LevelPatrolMap>()
    private lateinit var mNodeLevelAdapter: NodeLevelAdapter //节点层级适配器
    private lateinit var mSelectItemAdapter: SelectItemAdapter
    private val patrolMapName = "巡护地图"
    /**
     * Cached trees, one per mode; an empty list makes loadPatrolMap fetch again.
     */
    private val polygonTree = ArrayList<Node>()
    private val lineTree = ArrayList<Node>()

    data class SelectItem(
        val name: String,
        var select: Boolean,
        val node: Node?,
        val children: List<Node>?,
        val levelIds: String
    )

    /**
     * At both places a Node is built, levelIds is given the node's own mapId.
     */
    data class Node(val map: PatrolMapUiModel, val children: List<Node>?, val levelIds: String)

    data class NodeMap(val name: String, val node: Node? = null)

    /**
     * Accumulator for countNodes: lastNodeSize counts leaves and selectSize counts the leaves that
     * are selected.
     */
    data class NodeSize(var lastNodeSize: Int = 0, var selectSize: Int = 0)

    override fun getImplLayoutId(): Int {
        return R.layout.base_patrol_route_line_select_popup_view
    }

    override fun addInnerContent() {
        // The view is inflated without attaching, then added to bottomPopupContainer by hand on
        // the next step.
        binding = BasePatrolRouteLineSelectPopupViewBinding.bind(
            LayoutInflater.from(context).inflate(implLayoutId, bottomPopupContainer, false)
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun init() {
        super.init()
        oldSelectList?.forEach {
            if (it.map.geomType == "LineString") {
                selectedLines.add(it)
            } else if (it.map.geomType == "Polygon") {
                selectedPolygons.add(it)
            }
        }
        binding.btnOk.clickWithTrigger {
            // Lines come before polygons; for example, 2 selected lines and 1 polygon give a list
            // of 3 with the polygon last.
            val sl = ArrayList<LevelPatrolMap>()
            sl.addAll(selectedLines)
            sl.addAll(selectedPolygons)
            callBack(sl)
            dismiss()
        }
        binding.flClose.clickWithTrigger { dismiss() }

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                isLineMode = tab?.position != 1
                // Resets the breadcrumb to the root label and clears the rows so the other tab's
                // items are not shown while the new tree loads.
                mNodeLevelAdapter.setList(listOf(NodeMap(patrolMapName)))
                mSelectItemAdapter.setList(null)
                loadPatrolMap()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.llAllSelect.clickWithTrigger {

            // Disabled until the loop finishes so repeated taps are ignored.
            it.isEnabled = false

            // The current box state picks the direction: a checked box clears every leaf under
            // each visible row, and an unchecked box selects every leaf.
            if (binding.boxCheck.isSelected) {
                binding.boxCheck.isSelected = false
                mSelectItemAdapter.data.forEach { i ->
                    i.node?.let { n -> deselectNode(n) }
                    i.select = false
                }
                updateSelectCount()
                mSelectItemAdapter.notifyDataSetChanged()

                it.isEnabled = true
            } else {

                mSelectItemAdapter.data.forEach { i ->
                    i.node?.let { n -> selectNode(n) }
                    i.select = true
                }
                updateSelectCount()
                mSelectItemAdapter.notifyDataSetChanged()
                binding.boxCheck.isSelected = true

                it.isEnabled = true
            }
        }

        binding.rvBar.layoutManager =
            LinearLayoutManager(binding.rvBar.context, LinearLayoutManager.HORIZONTAL, false)
        mNodeLevelAdapter = NodeLevelAdapter()
        mNodeLevelAdapter.setOnItemClickListener { _, _, position ->
            onNodeLevelClick(position)
        }
        binding.rvBar.adapter = mNodeLevelAdapter
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        mSelectItemAdapter = SelectItemAdapter()
        // Only flArrow is registered as a child view, so this handles drilling into a row.
        mSelectItemAdapter.setOnItemChildClickListener { _, view, position ->
            onSelectArrowClick(view, position)
        }
        mSelectItemAdapter.setOnItemClickListener { _, view, position ->
            onSelectItemClick(view, position)
        }
        binding.rv.adapter = mSelectItemAdapter
        updateSelectCount()

        loadPatrolMap()
    }

    /**
     * Tapping a parent row selects or deselects every leaf below it, then the header box is
     * recomputed from the visible rows.
     */
    private fun onSelectItemClick(view: View, position: Int) {
        val item = mSelectItemAdapter.getItem(position)
        view.isEnabled = false
        if (item.select) {
            item.node?.let {
                deselectNode(it)
                item.select = false
                mSelectItemAdapter.notifyDataSetChanged()
            }
            view.isEnabled = true
        } else {
            item.node?.let {
                selectNode(it)
                item.select = true
                mSelectItemAdapter.notifyDataSetChanged()
                view.isEnabled = true
            }
        }
        updateSelectAllBox()
    }

    private fun onSelectArrowClick(view: View, position: Int) {
        val data = mSelectItemAdapter.getItem(position)
        when (view.id) {
            R.id.flArrow -> {
                // Leaf rows have no level to open.
                if (data.children.isNullOrEmpty()) {
                    return
                }
                data.node?.let {
                    addNodeLevel(it)
                    fillSelectItems(it)
                }
            }
        }
    }

    private fun onNodeLevelClick(position: Int) {
        // The last crumb is the level already shown, so tapping it does nothing.
        if (position == mNodeLevelAdapter.data.size - 1) {
            return
        }
        val item = mNodeLevelAdapter.getItem(position)
        // Keeps crumbs up to the tapped one; for example, the path [root, A, B] with index 1
        // tapped becomes [root, A] and the list shows A's children.
        val newList = mNodeLevelAdapter.data.filterIndexed { index, nodeMap -> index <= position }
        mNodeLevelAdapter.setList(newList)
        // The scroll is posted 200 ms later so it runs after the bar has updated.
        binding.rvBar.postDelayed({
            scrollNodeBarToEnd()
        }, 200)
        binding.boxCheck.isSelected = false
        // The root crumb has no node, so it is recognised by its label and rebuilt from the cached
        // tree.
        if (item.name.equals(patrolMapName)) {
            loadPatrolMap()
        } else {
            item.node?.let { fillSelectItems(it) }
        }
    }

    private fun scrollNodeBarToEnd() {
        binding.rvBar.scrollToPosition(mNodeLevelAdapter.data.size - 1)
    }

    private fun fillSelectItems(node: Node) {
        val list = ArrayList<SelectItem>()
        // Each row is marked selected only when every leaf under that child is selected.
        node.children?.forEach { childNode ->
            list.add(
                SelectItem(
                    childNode.map.name ?: "",
                    isFullySelected(childNode),
                    childNode,
                    childNode.children,
                    "${childNode.levelIds}"
                )
            )
        }
        mSelectItemAdapter.setList(list)
        updateSelectAllBox()
    }

    private fun loadPatrolMap() {
        val treeArrayList = if (isLineMode) {
            lineTree
        } else {
            polygonTree
        }
        // A cached tree is reused with no network call.
        if (treeArrayList.isNotEmpty()) {
            rebuildAdapters()
            return
        }

        // The mode is captured when the request starts, so the result is stored in the tree of the
        // tab that launched it.
        val lineMode = isLineMode
        mainScope.launch {
            val mapTree = ArrayList<Node>()
            withContext(Dispatchers.IO) {
                // Fetches the top-level items with the fixed "0" argument, keeps those matching
                // the mode's geomType, and builds each subtree on the IO dispatcher.
                val resp =
                    ServiceRegistry.requireService(SignPointApi::class.java).getSignPointsByNames(arrayListOf("0"))

                resp.filter { it.geomType == if (lineMode) "LineString" else "Polygon" }
                    .forEach {
                        val children = recursionQuery(it, it.mapId)
                        val node = Node(it, children, it.mapId)
                        mapTree.add(node)
                    }
            }
            // Runs after withContext returns, on mainScope's dispatcher, so the cache and adapters
            // are updated there.
            if (lineMode) {
                lineTree.clear()
                lineTree.addAll(mapTree)
            } else {
                polygonTree.clear()
                polygonTree.addAll(mapTree)
            }
            rebuildAdapters()
        }
    }

    /**
     * Depth-first: one request per node. A node whose request returns null or an empty list ends
     * up with an empty children list and is treated as a leaf.
     */
    private suspend fun recursionQuery(map: PatrolMapUiModel, levelIds: String): List<Node> {
        val mapTree = ArrayList<Node>()
        val resp = ServiceRegistry.requireService(SignPointApi::class.java)
            .getSignPointsByNames(arrayListOf(map.mapId)) ?: return mapTree

        resp.forEach {
            val children = recursionQuery(it, it.mapId)
            val node = Node(it, children, it.mapId)
            mapTree.add(node)
        }
        return mapTree
    }


    private fun selectNode(node: Node) {
        // Only leaves are stored; an empty children list counts as a leaf here.
        if (node.children.isNullOrEmpty()) {
            // Guards against adding the same mapId twice.
            val sameMap = isNodeSelected(node.levelIds, node.map)
            if (!sameMap) {
                getCurrentSelectList().add(LevelPatrolMap(node.levelIds, node.map))
                updateSelectCount()
            }
        } else {
            node.children.forEach { selectNode(it) }
        }
    }

    /**
     * Walks the subtree, counting leaves and selected leaves into the shared nodeSize.
     */
    private fun countNodes(node: Node, nodeSize: NodeSize) {
        if (node.children.isNullOrEmpty()) {
            nodeSize.lastNodeSize = nodeSize.lastNodeSize + 1
            if (isNodeSelected(node.levelIds, node.map)) {
                nodeSize.selectSize = nodeSize.selectSize + 1
            }
        } else {
            node.children.forEach {
                countNodes(it, nodeSize)
            }
        }
    }

    /**
     * A leaf counts itself. For example, a parent with 3 leaves of which 2 are selected gives 3
     * against 2, so the result is false.
     */
    private fun isFullySelected(node: Node): Boolean {
        val nodeSize = NodeSize(0, 0)
        if (node.children.isNullOrEmpty()) {
            nodeSize.lastNodeSize = nodeSize.lastNodeSize + 1
            if (isNodeSelected(node.levelIds, node.map)) {
                nodeSize.selectSize = nodeSize.selectSize + 1
            }
        } else {
            node.children.forEach {
                countNodes(it, nodeSize)
            }
        }
        return nodeSize.lastNodeSize > 0 && nodeSize.lastNodeSize == nodeSize.selectSize
    }

    /**
     * Looks only in the current mode's list and matches on mapId.
     */
    private fun isNodeSelected(levelIds: String, map: PatrolMapUiModel) =
        getCurrentSelectList().any { it.map.mapId == map.mapId }

    private fun deselectNode(node: Node) {
        if (node.children.isNullOrEmpty()) {
            // Removes every entry with this mapId from the current mode's list.
            getCurrentSelectList().removeIf { node.map.mapId == it.map.mapId }
            updateSelectCount()
        } else {
            node.children.forEach { deselectNode(it) }
        }

    }

    private fun getCurrentSelectList(): ArrayList<LevelPatrolMap> {
        return if (isLineMode) {
            selectedLines
        } else {
            selectedPolygons
        }
    }

    private fun updateSelectAllBox() {
        val currentSize = mSelectItemAdapter.data.size
        val selectSize = mSelectItemAdapter.data.count { it.select }
        // Checked only when the list is non-empty and every row is selected; an empty list leaves
        // it unchecked.
        binding.boxCheck.isSelected = currentSize > 0 && currentSize <= selectSize
    }

    private fun updateSelectCount() {
        // The count covers both modes, not just the current tab.
        binding.tvSelectCount.text = "${selectedLines.size + selectedPolygons.size}个"
        mSelectItemAdapter.notifyDataSetChanged()
    }

    private fun addNodeLevel(node: Node) {
        // The new crumb keeps the node so that tapping it later can refill the list.
        mNodeLevelAdapter.addData(NodeMap(node.map.name ?: "", node))
        mNodeLevelAdapter.notifyDataSetChanged()
        binding.rvBar.postDelayed({
            scrollLevelBarToEnd()
        }, 200)
    }

    private fun scrollLevelBarToEnd() {
        binding.rvBar.scrollToPosition(mNodeLevelAdapter.data.size - 1)
    }

    private fun rebuildAdapters() {
        val treeArrayList = if (isLineMode) {
            lineTree
        } else {
            polygonTree
        }
        mNodeLevelAdapter.setList(null)
        // With more than one root, the root label becomes the first crumb and each root is a row.
        // With exactly one root, its own name is the first crumb and its children are listed. With
        // no roots, the crumb bar is left empty and the rows are not changed.
        if (treeArrayList.size > 1) {
            mNodeLevelAdapter.addData(NodeMap(patrolMapName))
            val si = treeArrayList.map {
                SelectItem(
                    it.map.name ?: "",
                    isFullySelected(it),
                    it,
                    it.children,
                    it.levelIds
                )
            }
            mSelectItemAdapter.setList(si)
            updateSelectAllBox()
        } else {
            treeArrayList.singleOrNull()?.let {
                mNodeLevelAdapter.addData(NodeMap(it.map.name ?: "", it))
                fillSelectItems(it)
            }
        }
    }

    inner class NodeLevelAdapter :
        BaseQuickAdapter<NodeMap, BaseViewHolder>(R.layout.base_user_select_popup_view_top_item) {
        override fun convert(holder: BaseViewHolder, item: NodeMap) {
            // The last crumb, the current level, hides its arrow and uses the highlight colour.
            holder.setGone(R.id.ivArrow, holder.bindingAdapterPosition == data.size - 1)
                .setText(R.id.tvName, item.name)
                .setTextColor(
                    R.id.tvName,
                    ColorUtils.getColor(if (holder.bindingAdapterPosition == data.size - 1) R.color.app_main_green else R.color.text_second_color)
                )
        }
    }

    inner class SelectItemAdapter :
        BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.base_user_select_popup_view_item) {
        init {
            // Registers flArrow so its taps go to the child click listener instead of the row
            // click.
            addChildClickViewIds(R.id.flArrow)
        }

        override fun convert(holder: BaseViewHolder, item: SelectItem) {
            val ivBox = holder.getView<ImageView>(R.id.ivBox)
            ivBox.isSelected = item.select
            // The arrow is hidden for leaf rows, matching the early return in onSelectArrowClick.
            holder.setGone(R.id.flArrow, item.children.isNullOrEmpty())
                .setText(R.id.tvName, item.name)
        }
    }
}
