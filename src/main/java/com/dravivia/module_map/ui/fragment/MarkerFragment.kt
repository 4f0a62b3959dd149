/*
 * Shows map layers as a three-level tree of switches whose on or off state is read from and
 * written to MapSettings under each node's key. Each time the fragment becomes visible the view
 * model reloads the tree; each treeData emission is turned into MapLayerTypeNode objects, handed
 * to the adapter, and then every switch is re-read from MapSettings. A switch tap stores the new
 * state for the tapped node and the nodes beneath it, posts a MapMarkOpenOrCloseEvent carrying the
 * affected keys, and redraws the list.
 */
package com.dravivia.module_map.ui.fragment

import android.view.View
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.module_map.adapter.MapLayerNodeAdapter
import com.dravivia.module_map.data.MapLayerTypeNode
import com.dravivia.module_map.databinding.MapFragmentMarkerBinding
import com.dravivia.module_map.viewmodel.MapLayerViewModel
import app.prefs.MapSettings
import app.ui.list.LineDividerDecoration
import kotlinx.coroutines.launch

@Route(path = "/map/MapMarkerFragment")
class MarkerFragment : BaseFragment<MapFragmentMarkerBinding, MapLayerViewModel>() {

    var layerAdapter: MapLayerNodeAdapter? = null

    /**
     * Reloads on every return to visible, not only the first; fetchLayers does nothing until the
     * view is ready.
     */
    override fun onVisible() {
        super.onVisible()
        fetchLayers()
    }

    override fun initData() {
        // Only clicks on a row's child views reach onLayerSwitchClick, which treats the clicked
        // view as the row's switch.
        layerAdapter = MapLayerNodeAdapter().apply {
            // 单独处理开关点击
            setOnItemChildClickListener { adapter, view, position ->
                onLayerSwitchClick(adapter, view, position)
            }
        }
        binding.rvLayer.apply {
            adapter = layerAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LineDividerDecoration(
                    requireContext(),
                    0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
        }
    }

    override fun initViewObservable() {
        // Each emission replaces the whole list with a freshly built, collapsed tree;
        // refreshChecks then sets every node's isCheck from the value stored under that node's own
        // key, including parents whose value convertTrees derived from their children.
        viewModel.layerData.treeData.observe(this) { layers ->
            val nodes = ArrayList<MapLayerTypeNode>()
            layerAdapter?.setList(convertTrees(layers))
            refreshChecks()
        }
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    /** 转树结构 */
    private fun convertTrees(tree: List<MapLayerTreeBean>): List<MapLayerTypeNode> {
        // Beans map one to one onto nodes tagged level 1, 2 or 3 by depth; children below the
        // third level are not read.
        return tree.map {
            // 一级
            MapLayerTypeNode(it.value, it.key, node = it, level = 1).apply {
                isExpanded = false
            }.also { node1 ->
                val childrenList = ArrayList<BaseNode>()
                if (it.children.isNotEmpty()) {
                    childrenList.addAll(
                        it.children.map { second ->
                            // 二级
                            MapLayerTypeNode(
                                second.value,
                                second.key,
                                node = second,
                                level = 2
                            ).apply {
                                isExpanded = false
                                key = second.key
                            }.also { node2 ->
                                val children3 = ArrayList<BaseNode>()
                                if (second.children.isNotEmpty()) {
                                    children3.addAll(
                                        second.children.map { three ->
                                            // 三级，纯叶子＝开关
                                            MapLayerTypeNode(
                                                three.value,
                                                three.key,
                                                node = three,
                                                level = 3
                                            ).apply {
                                                key = three.key
                                                node = three
                                                isCheck = MapSettings.isMarkerEnabled(three.key)

                                            }
                                        }
                                    )
                                    // A second-level parent is on only when all its children are
                                    // on, e.g. children on and off give off; each element was
                                    // built as MapLayerTypeNode just above.
                                    node2.isCheck = children3.all { (it as MapLayerTypeNode).isCheck }
                                } else {
                                    // 真正叶子二级
                                    node2.isSwitch = true
                                    // A second-level node without children is itself a switch and
                                    // reads its own stored state.
                                    node2.isCheck = MapSettings.isMarkerEnabled(node2.key)
                                }
                                // childNode is set even when empty, which the ArrayList casts in
                                // onLayerSwitchClick rely on.
                                node2.childNode = children3
                            }
                        }
                    )
                }
                node1.childNode = childrenList
            }
        }
    }

    /** 开关点击事件 */
    fun onLayerSwitchClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The switch has already toggled when this runs, so its isChecked is the new state applied
        // to every affected node; checked keeps that value for the event.
        val switchView = view as Switch
        val codeList: MutableList<String> = ArrayList()
        val checked = switchView.isChecked
        // View types 1, 2 and 3 are handled; any other type changes nothing yet still posts an
        // event with an empty key list.
        when (adapter.getItemViewType(position)) {
            1 -> {
                //点击的是一级节点
                val node = adapter.data[position] as MapLayerTypeNode
                setLayerCheck(switchView.isChecked,node.key)
                node.isCheck = switchView.isChecked
                (node.childNode as ArrayList<MapLayerTypeNode>).forEach {
                    setLayerCheck(switchView.isChecked,it.key)
                    it.isCheck = switchView.isChecked
                    codeList.add(it.key)
                    (it.childNode as ArrayList<MapLayerTypeNode>).forEach { node ->
                        setLayerCheck(switchView.isChecked,node.key)
                        node.isCheck = switchView.isChecked
                        codeList.add(node.key)
                    }
                }
            }

            2 ->{
                val node = adapter.data[position] as MapLayerTypeNode
                setLayerCheck(switchView.isChecked,node.key)
                codeList.add(node.key)
                // Children are updated only for a second-level parent; a switch leaf has an empty
                // child list.
                if (!node.isSwitch){
                    (node.childNode as ArrayList<MapLayerTypeNode>).let {
                        it.forEach { mapLayerTypeNode ->
                            setLayerCheck(switchView.isChecked,mapLayerTypeNode.key)
                            mapLayerTypeNode.isCheck = switchView.isChecked
                            codeList.add(mapLayerTypeNode.key)
                        }
                    }
                }
                node.isCheck = switchView.isChecked
            }
            3 -> {
                val node = adapter.data[position] as MapLayerTypeNode
                setLayerCheck(switchView.isChecked,node.key)
                node.isCheck = switchView.isChecked
                codeList.add(node.key)
            }
        }

        // open reflects the new switch state and params carries every key collected in codeList.
        val event = MapMarkOpenOrCloseEvent(
            key = "Mark",
            open = checked
        ).apply { params.addAll(codeList) }

        // Launched in lifecycleScope, so the coroutine is tied to this fragment's lifecycle.
        lifecycleScope.launch {
            LiveBusCenter.postMapMarkOpenOrCloseEvent(event)
        }
        // The whole list is redrawn because descendant rows changed state as well as the tapped
        // one.
        adapter.notifyDataSetChanged()

    }

    /** 拉数据 */
    fun fetchLayers() {
        // The result arrives through the treeData observer set up in initViewObservable.
        if (!isViewReady()) return
        viewModel.loadMapLayerTree()
    }


    /** 存开关状态 */
    fun setLayerCheck(checked: Boolean,layerKey: String) {
        // Every level of the tree writes through here, so parent keys are stored as well as leaf
        // keys.
        MapSettings.setMarkerStatus(layerKey,checked)
    }



    /**
     * 刷新所有开关（不重建树）
     */
    private fun refreshChecks() {
        // hasChange becomes true as soon as any MapLayerTypeNode is present, so the list is
        // redrawn unless it holds none.
        var hasChange = false
        layerAdapter?.data?.forEach { node ->
            if (node is MapLayerTypeNode) {
                node.isCheck = MapSettings.isMarkerEnabled(node.key)
                hasChange = true
                // Up to three levels below each adapter entry are walked; nodes of other types are
                // skipped, but their children are still visited.
                node.childNode?.forEach { childNode->
                    if (childNode is MapLayerTypeNode){
                        childNode.isCheck = MapSettings.isMarkerEnabled(childNode.key)
                    }
                    childNode.childNode?.forEach { childNode1 ->
                        if (childNode1 is MapLayerTypeNode){
                            childNode1.isCheck = MapSettings.isMarkerEnabled(childNode1.key)
                        }
                        childNode1.childNode?.forEach { childNode2 ->
                            if (childNode2 is MapLayerTypeNode){
                                childNode2.isCheck = MapSettings.isMarkerEnabled(childNode2.key)
                            }
                        }
                    }
                }
            }
        }
        if (hasChange) {
            layerAdapter?.notifyDataSetChanged()
        }
    }
}
