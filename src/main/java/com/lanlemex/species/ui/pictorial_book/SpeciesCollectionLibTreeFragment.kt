/*
 * Shows the taxonomy tree of one collection and returns a chosen species to the calling activity.
 * initView shows the loading indicator and requests the tree for "collect_id". initAdapter
 * observes treeList. For non-null data it builds nodes with SpeciesColTreeAdapter.buildTree, sets
 * a new adapter on rv, and shows the empty view only when there are no nodes. Clicking a node
 * whose colRank is "Species" sets RESULT_OK with its colId as "species_id" and finishes the
 * hosting activity.
 */
package com.lanlemex.species.ui.pictorial_book

import android.app.Activity
import android.content.Intent
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.lanlemex.species.adapter.pictorial_book.SpeciesColTreeAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.databinding.InfoSpeciesColDetailDescBinding

@Route(path = "/species/SpeciesCollectionLibTreeFragment")
class SpeciesCollectionLibTreeFragment :
    BaseFragment<InfoSpeciesColDetailDescBinding, SpeciesColViewModel>() {

    private var collectId: String? = null
    private var speciesId: String? = null


    /**
     * Replaced with a new instance on every non-null treeList emission; stays null until the first
     * one.
     */
    private var treeAdapter: SpeciesColTreeAdapter? = null

    override fun initView() {
        super.initView()
        setFragmentTitle("分类树")
        val binding = binding
        binding.rv.setEmptyView(binding.emptyView.flEmpty)
        showLoading()
        // A null collect_id is sent as an empty string; loading is dismissed in the treeList
        // observer.
        viewModel.loadTreeList(collectId ?: "")


    }


    override fun initData() {
        super.initData()
        arguments?.let {
            collectId = it.getString("collect_id")
            speciesId = it.getString("species_id")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        //树结构
        viewModel.treeList.observe(this) { topData ->
            dismissLoading()
            // A null emission only dismisses loading and leaves the list unchanged.
            if (topData != null) {
                val binding = binding
                // Padding of 16dp on all four sides, applied again on each emission.
                binding.rv.setPadding(SizeUtils.dp2px(16f),SizeUtils.dp2px(16f),SizeUtils.dp2px(16f),SizeUtils.dp2px(16f))
                binding.rv.layoutManager = LinearLayoutManager(requireContext())
                binding.rv.setEmptyView(binding.emptyView.flEmpty)
                // 转换为树节点
                val nodes = SpeciesColTreeAdapter.buildTree(topData)
                // 创建树节点适配器
                treeAdapter = SpeciesColTreeAdapter(
                    binding.rv,
                    requireContext(),
                    nodes
                )
                // 设置节点点击监听
                treeAdapter?.setOnTreeNodeClickListener { node, position ->
                    // 只有点击种级别的节点才处理
                    val colTreeBean = node.bean as SpeciesColTreeBean?
                    if (colTreeBean?.colRank == "Species") {
                        // Nodes of any other rank are ignored. The result goes to the hosting
                        // activity, which then closes.
                        activity?.let { act ->
                            val result = Intent().apply {
                                putExtra("species_id", colTreeBean?.colId)
                            }
                            act.setResult(Activity.RESULT_OK, result)
                            act.finish()
                        }
                    }
                }
                // 设置适配器
                binding.rv.adapter = treeAdapter
                // The empty view is hidden when buildTree returned nodes and shown when it
                // returned none.
                binding.emptyView?.flEmpty?.isGone=nodes.isNotEmpty()
            }
        }

    }

}
