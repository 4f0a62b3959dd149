/*
 * Shows saved samples as a two-level tree, with project-name nodes over sample nodes and a switch
 * on each row. Flipping a switch changes show_on_map for the affected samples through the
 * repository and posts a drawSampleEvent for each saved sample. setupMapListeners builds the tree
 * once from repository data, and onSampleChildClick changes node isSelected values and then
 * refreshes the whole adapter.
 */
package com.dravivia.module_map.ui.fragment

import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_map.adapter.SampleNodeAdapter
import com.dravivia.module_map.databinding.MapFragmentMarkerBinding
import com.dravivia.module_map.viewmodel.MapLayerViewModel
import app.data.mapper.SampleMapper
import app.ui.list.LineDividerDecoration
import sample.SampleModel
import tree.ExpandDataNode
import tree.ExpandNameNode

@Route(path = "/map/MapSampleFragment")
class MapSampleFragment : BaseFragment<MapFragmentMarkerBinding, MapLayerViewModel>() {

    /**
     * Created with the fragment instance and shared by the tree build and the click handler.
     */
    private val repository = getRepositoryInstance()

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun initViewObservable() {
    }

    /**
     * Expects the clicked child view to be a Switch, so any other view makes the cast throw; its
     * current isChecked is the value applied.
     */
    private fun onSampleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val switch = view as Switch

        // View types come from SampleNodeAdapter; any other type changes nothing but still
        // triggers the refresh at the end.
        when (adapter.getItemViewType(position)) {
            // project row: apply the switch to every sample of the project
            1 -> {
                val dataNode = adapter.data[position] as ExpandNameNode

                val childNode = dataNode.childNode as ArrayList<ExpandDataNode>
                for (childDataNode in childNode) {
                    // Every child takes the project switch's value, even children that already had
                    // it.
                    childDataNode.isSelected = switch.isChecked
                    //更新样品表
                    val secondarySampleEntity =
                        repository.findDetailBySampleId(childDataNode.id)
                    // A sample with no stored detail changes only in the tree: it is neither saved
                    // nor redrawn.
                    if (secondarySampleEntity != null) {
                        // If the mapper returns null, isSelected has still changed, but nothing is
                        // saved or posted.
                        SampleMapper.toEntity(secondarySampleEntity)?.apply {
                            show_on_map = childDataNode.isSelected
                        }?.also {
                            // One save call per sample, and the draw event follows only after the
                            // save.
                            repository.saveSamples(listOf(it))
                            LiveBusCenter.drawSampleEvent(
                                childDataNode.id,
                                childDataNode.isSelected
                            )
                        }

                    }
                }
            }
            // single sample row
            2 -> {
                val dataNode = adapter.data[position] as ExpandDataNode
                dataNode.isSelected = switch.isChecked
                //更新样品表
                val secondarySampleEntity = repository.findDetailBySampleId(dataNode.id)
                if (secondarySampleEntity != null) {
                    SampleMapper.toEntity(secondarySampleEntity)?.apply {
                        show_on_map = dataNode.isSelected
                    }?.also {
                        repository.saveSamples(listOf(it))
                        LiveBusCenter.drawSampleEvent(
                            dataNode.id,
                            dataNode.isSelected
                        )
                    }


                }
            }
        }
        // A full refresh makes child rows show their new switch states after a project-level
        // toggle.
        adapter.notifyDataSetChanged()
    }

    override fun setupMapListeners() {
        val sampleNodeAdapter = SampleNodeAdapter()
        sampleNodeAdapter.apply {
            setOnItemChildClickListener { adapter, view, position ->
                onSampleChildClick(adapter, view, position)
            }
            binding.rvLayer.apply {
                this@apply.adapter = sampleNodeAdapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    LineDividerDecoration(
                        context, 0.5f,
                        LineDividerDecoration.LineDrawMode.HORIZONTAL
                    )
                )
            }
        }
        val list:MutableList<BaseNode> = mutableListOf()
        val sampleList = mutableListOf<SampleModel>()
        val nameSet = hashSetOf<String>()
        // A null result leaves both sampleList and nameSet empty, so the list shows nothing; apply
        // and also both pass the null through.
        repository.findDetailsByIds(emptyList())?.apply {
            sampleList.addAll(this)
        }.also {
            it?.forEach {
                nameSet.add(it.projName ?: "")
            }
        }

        // One project node per project name, with its samples as children
        nameSet.forEach { name ->
            val node = ExpandNameNode(name)
            val childNodes = mutableListOf<BaseNode>()
                .apply {
                    if (sampleList.isNotEmpty()) {
                        sampleList.filter { it.projName == name }.forEach { se ->
                            val dataNode = ExpandDataNode(
                                se.name,
                                se.sampleId,
                                se.type,
                                se.json
                            ).apply {
                                // Each switch starts from the sample's saved showOnMap value.
                                isSelected = se.showOnMap
                            }
                            add(dataNode)
                            // Set once per matching sample, so the node keeps the last sample's
                            // projId, or an empty string when that value is null.
                            node.content = se.projId ?: ""
                        }

                    }
                }
            node.childNode = childNodes
            list.add(node)
        }
        sampleNodeAdapter.setList(list)

    }
}
