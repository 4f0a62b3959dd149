/*
 * Shows a caller-supplied list of roles as a checkable tree in a bottom sheet and passes the
 * checked roles to `onConfirm`. It reuses the department popup layout and overwrites its title.
 * `init` builds the adapter and fills it at once from `roleList` on the calling thread, with no
 * database read.
 */
package com.elranix.lib_base.base.popwindow

import android.view.LayoutInflater
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.TreeNode
import com.elranix.lib_base.adapter.TreeNodeAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.databinding.BaseSelectDeptPopupBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

class SelectRolePop(
    private val baseFragment: BaseFragment<*, *>,
    private val config: TreeNodeAdapter.Config = TreeNodeAdapter.Config(TreeNodeAdapter.Config.Mode.MULTI_ANY_NODE),
    private val roleList: List<RoleBean>,
    private val onDismissCallback: (() -> Unit)? = null,
    private val onConfirm: ((List<RoleBean>) -> Unit)? = null
) : BottomPopupView(baseFragment.requireContext()) {

    private lateinit var binding: BaseSelectDeptPopupBinding
    private lateinit var adapter: TreeNodeAdapter<RoleBean>

    // region 弹窗视图配置
    override fun addInnerContent() {
        // 初始化布局
        binding = BaseSelectDeptPopupBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    // endregion

    // region 树节点组装

    // 递归组装节点
    private fun buildNodes(level: Int, list: List<RoleBean>?): List<TreeNode<RoleBean>> {
        // The loop variable holds a `RoleBean`, and its `title` becomes the node label; a null
        // list gives no children.
        return (list ?: emptyList()).map { department ->
            TreeNode(
                id = department.id,
                name = department.title,
                level = level,
                isChecked = false,
                payload = department,                          // ← 直接塞实体
                children = buildNodes(level + 1, department.children)
            ).apply {
                isExpanded = false
            }
        }
    }

    /**
     * Top-level roles get level 0 and their descendants start at 1, so an empty `roleList` leaves
     * the tree empty.
     */
    private fun loadRoleNodes() {
        // 1. 将角色列表转换为 TreeNode<RoleBean>
        val roleNodes = roleList.map { role ->
            TreeNode(
                id = role.id,
                name = role.title,
                level = 0,
                isChecked = false,
                payload = role,                                   // 直接塞实体
                children = buildNodes(1, role.children)          // 递归生成节点
            ).apply {
                isExpanded = false
            }
        }
        // 2. 一次性交给 Adapter 刷新
        adapter.setList(roleNodes)
    }

    // endregion

    override fun getImplLayoutId() = R.layout.base_select_dept_popup

    override fun init() {
        super.init()
        // The shared layout carries the department title, so it is replaced here.
        binding.title.text = "用户角色"
        // 关闭按钮
        binding.ivRightClose.clickWithTrigger {
            dismiss()
        }
        binding.tvConfirm.clickWithTrigger {
            // 拿到所有被选中的 RoleBean
            onConfirm?.invoke(adapter.checkedItems)
            dismiss()
        }
        // Created before `loadRoleNodes`, which calls `setList` on it right away.
        adapter = TreeNodeAdapter<RoleBean>(config)
        // 设置adapter
        binding.rv.adapter = adapter
        // 加载用户角色树节点
        loadRoleNodes()
    }
}
