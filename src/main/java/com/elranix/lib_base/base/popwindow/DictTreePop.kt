/*
 * Shows a bottom popup that lets the user pick entries from a SystemDict tree, with each entry's
 * children nested below it. addInnerContent inflates the binding into the popup container, and
 * init reads that binding later, so it has to run first. init sets the title and button handlers,
 * creates the TreeNodeAdapter with the given config (SINGLE_LAST_NODE by default) and fills it
 * through loadNodes. loadNodes wraps dataList as level 0 roots and builds their subtrees with
 * buildNodes. Confirm hands the adapter's checkedItems to onConfirm and dismisses, and every
 * dismissal then calls onDismiss.
 */
package com.elranix.lib_base.base.popwindow

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.TreeNode
import com.elranix.lib_base.adapter.TreeNodeAdapter
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.databinding.BaseSelectDeptPopupBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

/**
 * 逐层单选dictName
 * @param dataList 大字典树
 */
class DictTreePop(
    private val baseFragment: Fragment,
    private val config: TreeNodeAdapter.Config = TreeNodeAdapter.Config(
        TreeNodeAdapter.Config.Mode.SINGLE_LAST_NODE
    ),
    private val onDismiss: (() -> Unit)? = null,
    private val dataList: List<SystemDict>,
    private val onConfirm: ((List<SystemDict>) -> Unit)? = null,
    private val titleText: String
) : BottomPopupView(baseFragment.requireContext()) {

    private lateinit var binding: BaseSelectDeptPopupBinding
    private lateinit var mTreeNodeAdapter: TreeNodeAdapter<SystemDict>

    override fun addInnerContent() {
        binding = BaseSelectDeptPopupBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * Recursively turns a SystemDict list into collapsed tree nodes, numbering each depth from the
     * given level: roots at 1 give children at 2 and grandchildren at 3. A null or empty list
     * returns an empty list, which ends the recursion, and a null dic_value becomes an empty name.
     */
    fun buildNodes(level: Int, list: List<SystemDict>?): List<TreeNode<SystemDict>> {
        val result = ArrayList<TreeNode<SystemDict>>()
        list?.forEach {
            val label = it.dic_value
            val childInfoList = it.children
            val child = TreeNode(
                id = it.uuid,
                name = label ?: "",
                level = level,
                false,
                payload = it,
                children = buildNodes(level + 1, childInfoList)
            ).apply {
                isExpanded = false
            }
            result.add(child)
        }
        return result
    }

    fun loadNodes() {
        val orgNameList = ArrayList<TreeNode<SystemDict>>()
        dataList.forEach {
            val label = it.dic_value
            val childInfoList = it.children
            val orgName = TreeNode(
                id = it.uuid,
                name = label ?: "",
                level = 0,
                false,
                payload = it,
                children = buildNodes(1, childInfoList)
            ).apply {
                isExpanded = false
            }
            orgNameList.add(orgName)
        }
        // This needs mTreeNodeAdapter, which init assigns first; calling it earlier makes the
        // lateinit access throw.
        mTreeNodeAdapter.setList(orgNameList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_select_dept_popup
    }

    override fun init() {
        super.init()
        binding.title.text = titleText
        binding.ivRightClose.clickWithTrigger {
            dismiss()
        }

        binding.tvConfirm.clickWithTrigger {
            onConfirm?.invoke(mTreeNodeAdapter.checkedItems)
            dismiss()
        }

        mTreeNodeAdapter = TreeNodeAdapter(config)
        binding.rv.adapter = mTreeNodeAdapter
        loadNodes()
    }

    override fun onDismiss() {
        super.onDismiss()
        this.onDismiss?.invoke()
    }
}
