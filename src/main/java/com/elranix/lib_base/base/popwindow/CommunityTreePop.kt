/*
 * Shows a bottom sheet in which the user picks communities from a tree. The tree is built from
 * JSON stored in the first row that ExtraDao returns. init wires up the title, close and confirm
 * buttons, creates the adapter from the config, and then starts loadInitData. loadInitData parses
 * the JSON off the main thread and turns it into collapsed TreeNodes through buildNodes. When the
 * user confirms, the adapter's checked models go to onConfirm and the popup closes.
 */
package com.elranix.lib_base.base.popwindow

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.community.CommunityUiModel
import app.dao.ExtraDao
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.TreeNode
import com.elranix.lib_base.adapter.TreeNodeAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseSelectDeptPopupBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@Description: 社区选择
 */
class CommunityTreePop(
    private val baseFragment: BaseFragment<*, *>,
    private val config: TreeNodeAdapter.Config = TreeNodeAdapter.Config(
        TreeNodeAdapter.Config.Mode.SINGLE_ANY_NODE
    ),
    private val onDismiss: (() -> Unit)? = null,
    private val onConfirm: ((List<CommunityUiModel>) -> Unit)? = null
) : BottomPopupView(baseFragment.requireContext()) {

    /**
     * Set in addInnerContent and read in init, so init can only run after the content has been
     * inflated.
     */
    lateinit var binding: BaseSelectDeptPopupBinding
    /**
     * Must be assigned before loadInitData runs, because the loading coroutine ends with setList
     * on this adapter.
     */
    private lateinit var mTreeNodeAdapter: TreeNodeAdapter<CommunityUiModel>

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

    override fun onDismiss() {
        super.onDismiss()
        // Without parentheses, this.onDismiss refers to the constructor callback property rather
        // than this method. The callback runs after the base class has handled the dismissal.
        this.onDismiss?.invoke()
    }

    override fun init() {
        super.init()
        binding.title.text = "社区选择"
        binding.ivRightClose.clickWithTrigger { dismiss() }
        binding.tvConfirm.clickWithTrigger {
            // How many items checkedItems holds depends on the config mode, which defaults to
            // SINGLE_ANY_NODE.
            onConfirm?.invoke(mTreeNodeAdapter.checkedItems)
            dismiss()
        }
        mTreeNodeAdapter = TreeNodeAdapter(config)
        binding.rv.adapter = mTreeNodeAdapter
        loadInitData()
    }

    /**
     * Turns each item into a collapsed node at the given level and recurses into its children at
     * level + 1, so a root at 0 has children at 1 and grandchildren at 2. A null list gives an
     * empty list, so leaf nodes have no children. A null id or name becomes "".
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
        // The coroutine runs in the fragment's lifecycleScope. The DAO query and JSON parsing run
        // on Dispatchers.IO, and the tree is built and handed to the adapter after withContext
        // returns.
        baseFragment.lifecycleScope.launch {
            val dictList = withContext(Dispatchers.IO) {
                // Only the first stored row is used. If there are no rows, or queryAll returns
                // null, dictList is null.
                ExtraDao().queryAll()?.firstOrNull()?.let {
                    JsonUtils.fromJsonList(it.json, CommunityUiModel::class.java)
                }
            }
            val rootNodes = mutableListOf<TreeNode<CommunityUiModel>>()
            // When dictList is null, no nodes are added and the adapter receives an empty list.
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
