/*
 * Works like CommunityTreePop, but the caller supplies the context, the coroutine scope and the
 * title. The adapter, SelectableTreeNodeAdapter, takes an enableSelect predicate that is called
 * for each node. init creates the adapter and then calls loadInitData. loadInitData reads the
 * first ExtraDao row on the IO dispatcher, parses it into CommunityUiModel roots and builds
 * collapsed TreeNodes recursively. On confirm, getSelectedItems goes to onConfirm, and
 * multi-selection is the default mode.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.view.LayoutInflater
import app.community.CommunityUiModel
import app.dao.ExtraDao
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.TreeNode
import com.elranix.lib_base.adapter.SelectableTreeNodeAdapter
import com.elranix.lib_base.databinding.BaseSelectDeptPopupBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@Description: 社区选择
 */
class SelectableCommunityTreePop(
    private val _context: Context,
    private val mainScope: CoroutineScope,
    private val title: String?,
    private val config: SelectableTreeNodeAdapter.Config = SelectableTreeNodeAdapter.Config(
        SelectableTreeNodeAdapter.Config.Mode.MULTI_ANY_NODE
    ),
    private val enableSelect: (TreeNode<CommunityUiModel>) -> Boolean,
    private val onDismiss: (() -> Unit)? = null,
    private val onConfirm: ((List<CommunityUiModel>) -> Unit)? = null
) : BottomPopupView(_context) {

    /**
     * Inflated in addInnerContent, and init relies on it being set already.
     */
    lateinit var binding: BaseSelectDeptPopupBinding
    /**
     * Assigned in init before loadInitData, since the coroutine finishes by calling setList on it.
     */
    private lateinit var mTreeNodeAdapter: SelectableTreeNodeAdapter<CommunityUiModel>

    override fun addInnerContent() {
        binding = BaseSelectDeptPopupBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_select_dept_popup
    }

    override fun init() {
        super.init()
        // A null title falls back to the default heading.
        binding.title.text = title ?: "社区选择"
        binding.ivRightClose.clickWithTrigger { dismiss() }
        binding.tvConfirm.clickWithTrigger {
            // The list returned here comes from the adapter, which was given the config mode
            // (MULTI_ANY_NODE by default) and the enableSelect predicate.
            onConfirm?.invoke(mTreeNodeAdapter.getSelectedItems())
            dismiss()
        }
        mTreeNodeAdapter = SelectableTreeNodeAdapter(config, enableSelect)
        binding.rv.adapter = mTreeNodeAdapter
        loadInitData()
    }

    override fun onDismiss() {
        super.onDismiss()
        // this.onDismiss is the nullable callback property, not this method, so the call does not
        // recurse.
        this.onDismiss?.invoke()
    }

    /**
     * Recursively turns items into collapsed nodes, with each item's children one level deeper
     * (roots 0, children 1, grandchildren 2). A null list yields an empty list, and a null id or
     * name becomes "".
     */
    private fun buildNodes(
        level: Int,
        list: List<CommunityUiModel>?
    ): List<TreeNode<CommunityUiModel>> {
        val result = mutableListOf<TreeNode<CommunityUiModel>>()
        list?.let {
            for (item in it) {
                val node = TreeNode(
                    item.id ?: "",
                    item.name ?: "",
                    level,
                    false,
                    item,
                    buildNodes(level + 1, item.children)
                )
                node.isExpanded = false
                result.add(node)
            }
        }
        return result
    }

    /**
     *  加载字典，用于初始化节点
     */
    private fun loadInitData() {
        // Runs in the caller's mainScope rather than a lifecycle bound to this popup. Only the
        // query and parsing are moved to Dispatchers.IO.
        mainScope.launch {
            val dictList = withContext(Dispatchers.IO) {
                // Only the first row's JSON is parsed. No rows, or a null from queryAll, leaves
                // dictList null.
                ExtraDao().queryAll()?.firstOrNull()?.let {
                    JsonUtils.fromJsonList(it.json, CommunityUiModel::class.java)
                }
            }
            val rootNodes = mutableListOf<TreeNode<CommunityUiModel>>()
            // A null dictList adds nothing, so the adapter receives an empty list.
            dictList?.forEach {
                val node = TreeNode(
                    it.id ?: "",
                    it.name ?: "",
                    0,
                    false,
                    it,
                    buildNodes(1, it.children)
                )
                node.isExpanded = false
                rootNodes.add(node)
            }
            mTreeNodeAdapter.setList(rootNodes)
        }
    }

}
