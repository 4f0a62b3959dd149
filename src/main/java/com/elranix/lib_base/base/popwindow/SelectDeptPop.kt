/*
 * Shows a bottom sheet holding a department tree read from the local database, where the user
 * checks nodes and confirms the checked departments to `onConfirm`. `addInnerContent` inflates the
 * binding into the sheet's container, and `init`, which uses that binding, then wires the buttons,
 * creates the adapter and starts loading. Loading runs on the fragment's `lifecycleScope`, reads
 * and parses the stored JSON off the main thread, and hands the finished node list to the adapter
 * in one call.
 */
package com.elranix.lib_base.base.popwindow

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.TreeNode
import com.elranix.lib_base.adapter.TreeNodeAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.databinding.BaseSelectDeptPopupBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.lxj.xpopup.core.BottomPopupView
import app.dao.DepartmentDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectDeptPop(
    private val baseFragment: BaseFragment<*, *>,
    private val config: TreeNodeAdapter.Config = TreeNodeAdapter.Config(TreeNodeAdapter.Config.Mode.MULTI_ANY_NODE),
    private val onDismissCallback: (() -> Unit)? = null,
    private val onConfirm: ((List<DepartmentBean>) -> Unit)? = null
) : BottomPopupView(baseFragment.requireContext()) {

    private lateinit var binding: BaseSelectDeptPopupBinding
    private lateinit var adapter: TreeNodeAdapter<DepartmentBean>

    // region 弹窗视图配置
    override fun addInnerContent() {
        // 初始化布局
        binding = BaseSelectDeptPopupBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    // endregion

    // region 树节点组装

    // 递归组装节点
    private fun buildNodes(level: Int, list: List<DepartmentBean>?): List<TreeNode<DepartmentBean>> {
        // A null list gives no nodes, and every node starts unchecked and collapsed; for example,
        // A with child B with child C yields levels 1, 2 and 3 when called with level 1.
        return (list ?: emptyList()).map { department ->
            TreeNode(
                id = department.id,
                name = department.name,
                level = level,
                isChecked = false,
                payload = department,                          // ← 直接塞实体
                children = buildNodes(level + 1, department.children)
            ).apply {
                isExpanded = false
            }
        }
    }

    private fun loadInitData() {
        // The coroutine belongs to the fragment's lifecycle, not the popup's, so it is cancelled
        // only when the fragment is destroyed.
        baseFragment.lifecycleScope.launch {
            // 在 IO 线程读取本地部门数据
            val deptList = withContext(Dispatchers.IO) {
                // Only the first stored row is used, and its JSON holds the whole department list;
                // no rows or a null result gives null.
                DepartmentDao().queryAll()?.firstOrNull()?.let { table ->
                    JsonUtils.fromJsonList(table.json, DepartmentBean::class.java)
                }
            }
            // Roots sit at level 0 and their subtrees start at level 1; a null list leaves the
            // adapter empty.
            val nodes = deptList?.map { department ->
                TreeNode(
                    id = department.id,
                    name = department.name,
                    level = 0,
                    isChecked = false,
                    payload = department,
                    children = buildNodes(1, department.children),
                ).apply {
                    isExpanded = false
                }
            } ?: emptyList()
            // `lifecycleScope` runs on the main dispatcher, so this resumes on the UI thread after
            // the IO block.
            adapter.setList(nodes)
        }
    }
    // endregion

    override fun getImplLayoutId() = R.layout.base_select_dept_popup

    override fun init() {
        super.init()
        // 关闭按钮
        binding.ivRightClose.clickWithTrigger {
            dismiss()
        }
        // The handler reads `adapter` only when clicked, by which time the assignment below has
        // run.
        binding.tvConfirm.clickWithTrigger {
            onConfirm?.invoke(adapter.checkedItems)
            dismiss()
        }
        // Must be assigned before `loadInitData`, whose coroutine calls `setList` on it.
        adapter = TreeNodeAdapter<DepartmentBean>(config)
        // 设置adapter
        binding.rv.adapter = adapter
        // 加载用户部门树节点
        loadInitData()
    }
}
