/*
 * Shows a bottom popup for picking contacts from a department tree built from locally cached
 * departments and contacts. init wires the header buttons and both lists, then loadInitData builds
 * the tree in an IO coroutine and shows the top level. A horizontal breadcrumb list holds the path
 * of entered nodes, and the vertical list shows the children of the last one. Selection lives in
 * two places that the select and unselect methods keep in step: the select flag on each
 * ContentNode, and the selectedUsers list matched by contact id plus department path. The OK
 * button hands selectedUsers to callBack and dismisses.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.databinding.BaseUserSelectPopupViewBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import app.dao.ContactDao
import app.dao.DepartmentDao
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OrgUserSelectPopup(
    context: Context,
    val mainScope: CoroutineScope,
    val title: String?,
    val oldSelectList: List<OrgUser>?,
    val callBack: (List<OrgUser>) -> Unit,
) : BottomPopupView(context) {
    private val deptCacheDao: DepartmentDao = DepartmentDao()
    private val userDao: ContactDao = ContactDao()
    lateinit var binding: BaseUserSelectPopupViewBinding
    /**
     * Label of the synthetic root crumb, used only when the cache yields more than one top-level
     * department.
     */
    private val orgName: String = "组织机构"
    /**
     * Result list, seeded from oldSelectList in init; the same contact can appear once per
     * department path it was picked under.
     */
    private val selectedUsers = arrayListOf<OrgUser>()
    
    override fun addInnerContent() {
        // addInnerContent runs before init, so binding exists by the time init and every later
        // method use it; the view is inflated unattached and then added to the container once.
        binding = BaseUserSelectPopupViewBinding.bind(LayoutInflater.from(context).inflate(implLayoutId, bottomPopupContainer, false))
        bottomPopupContainer.addView(binding.root)
    }
    
    override fun getImplLayoutId(): Int {
        return R.layout.base_user_select_popup_view
    }
    
    override fun init() {
        super.init()
        // Seeded before loadInitData so that isNodeSelected, called while building the tree, marks
        // previously picked users as selected.
        oldSelectList?.let { selectedUsers.addAll(it) }
        title?.let { binding.tvTitle.text = it }
        binding.btnOk.clickWithTrigger {
            Log.e("TAG", "=======" + JsonUtils.toJson(selectedUsers))
            // The callback receives the popup's own selectedUsers instance, not a copy.
            callBack.invoke(selectedUsers)
            dismiss()
        }
        binding.flClose.clickWithTrigger {
            dismiss()
        }
        binding.llAllSelect.clickWithTrigger {
            // Acts only on the rows of the level being shown; a department row passed to
            // selectNode or unselectNode carries its whole subtree with it.
            if (binding.boxCheck.isSelected) {
                binding.boxCheck.isSelected = false
                // 取消所有选择
                selectItemAdapter.data.forEach { node ->
                    unselectNode(node)
                }
                updateSelectCount()
                selectItemAdapter.notifyDataSetChanged() // 刷新列表 UI
            } else {
                binding.boxCheck.isSelected = true
                // 选择所有节点
                selectItemAdapter.data.forEach { node ->
                    selectNode(node)
                }
                updateSelectCount()
                selectItemAdapter.notifyDataSetChanged() // 刷新列表 UI
            }
        }
        
        // 顶部
        deptAdapter = DeptTopAdapter()
        // Breadcrumb taps jump back to an earlier level.
        deptAdapter.setOnItemClickListener { adapter, view, position ->
            onDeptItemClick(adapter, view, position)
        }
        binding.rvBar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBar.adapter = deptAdapter
        
        selectItemAdapter = SelectItemAdapter()
        selectItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSelectItemChildClick(adapter, view, position)
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = selectItemAdapter
        
        // Both adapters must be assigned before this call, because the coroutine writes to them
        // once the data is loaded.
        loadInitData()
        updateSelectCount()
    }
    
    /**
     * Assigned in init; reading either one before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deptAdapter: DeptTopAdapter
    lateinit var selectItemAdapter: SelectItemAdapter
    
    /**
     * 递归判断节点（包括子级）是否全部被选择。
     *
     * @param node 当前节点。
     * @return 是否全部被选择。
     */
    fun isFullySelected(node: ContentNode, isAllSelect: Boolean = false): Boolean {
        // countNodes adds up every descendant, departments as well as users, and the selected ones
        // among them. A department with 2 users where 1 is selected gives 2 and 1, so the result
        // is false. A node with no descendants is fully selected only when isAllSelect is true.
        val size = NodeSize()
        countNodes(node, size)
        // 特殊情况：如果没有子节点（即叶子节点）
        return if (isAllSelect) {
            if (size.userSize == 0 || size.userSize == size.selectSize) {
                true
            } else {
                false
            }
        } else {
            if (size.userSize > 0 && size.userSize == size.selectSize) {
                true
            } else {
                false
            }
        }
    }
    
    /**
     * 设置所有子节点的选中状态，并更新 selectedUsers 列表。
     *
     * @param node 当前节点。
     * @param isSelected 是否选中。
     */
    fun setChildrenSelected(node: ContentNode, isSelected: Boolean) {
        // Works depth-first and sets the flag on every descendant. A user is added only when no
        // matching entry exists yet, so selecting the same subtree again adds no duplicates.
        node.child.forEach { child ->
            child.select = isSelected
            setChildrenSelected(child, isSelected)
            child.user?.let { user ->
                // 取消选中且父节点已选中时，移除该用户
                if (!isSelected && isNodeSelected(node)) {
                    removeUserFromList(selectedUsers, child)
                }
                // 子节点加入选中列表的逻辑
                if (isSelected && !isNodeSelected(child)) {
                    selectedUsers.add(OrgUser(child.deptLevel, user = user))
                }
            }
        }
    }
    
    /**
     * 递归从 selectedUsers 列表中移除节点及其子节点对应的用户。
     *
     * @param node 当前节点。
     */
    fun removeSelectedDescendants(node: ContentNode) {
        // 如果当前节点是用户节点且已选中，移除自身
        if (node.type == 2 && isNodeSelected(node)) {
            // removeUserFromList drops one entry per call. This check and the next one can
            // therefore remove two entries for the same user node, for example one stored under
            // the full path and one stored under its last id.
            removeUserFromList(selectedUsers, node)
        }
        // 节点带有用户且已选中时，移除自身
        node.user?.let {
            if (isNodeSelected(node)) {
                removeUserFromList(selectedUsers, node)
            }
        }
        // 递归处理所有子节点
        node.child.forEach { child ->
            removeSelectedDescendants(child)
        }
    }
    
    /**
     * 从列表中移除指定用户（最后一个匹配项）。
     *
     * @param list 选中用户列表。
     * @param userNode 用户节点。
     */
    fun removeUserFromList(list: ArrayList<OrgUser>, userNode: ContentNode) {
        // Matches on contacts_id plus the full deptLevel path or its last segment, and removes only
        // one entry per call. A contact listed under two department paths keeps the other entry.
        val lastId = userNode.deptLevel?.split(",")?.lastOrNull()
        // With deptLevel "10,20", lastId is "20", so entries with the same contacts_id and
        // deptLevel "10,20" or "20" match; the one nearest the end of the list is removed.
        val index = list.indexOfLast { it.user?.contacts_id == userNode.user?.contacts_id && (it.deptLevel == userNode.deptLevel || it.deptLevel == lastId) }
        if (index != -1) {
            list.removeAt(index)
        }
    }
    
    /**
     * 选中节点及其所有子节点。
     *
     * @param node 当前节点。
     */
    fun selectNode(node: ContentNode) {
        // The flag is set before the children and the list is updated afterwards. isNodeSelected
        // keeps the node's own user from being added twice.
        node.select = true // 设置当前节点为选中状态
        setChildrenSelected(node, true) // 设置所有子节点为选中状态
        // 将当前节点的用户（如果有）添加到选中列表中
        node.user?.let { user ->
            if (!isNodeSelected(node)) {
                selectedUsers.add(OrgUser(node.deptLevel, user = user))
            }
        }
    }
    
    /**
     * 统计节点下所有子孙节点总数和已选中数量。
     * 该方法递归地遍历节点树。
     *
     * @param node 当前节点。
     * @param size 统计结果，在递归过程中累加。
     */
    fun countNodes(node: ContentNode, size: NodeSize) {
        // 累加当前节点的子节点数量
        size.userSize += (node.child?.size ?: 0)
        // 遍历当前节点的子节点
        node.child?.forEach {
            // 检查子节点是否被选中
            if (it.select) {
                // 累加已选中数量
                size.selectSize++
            }
            // 递归统计子节点
            countNodes(it, size)
        }
    }
    
    /**
     * 取消选中节点及其所有子节点。
     *
     * @param node 当前节点。
     */
    fun unselectNode(node: ContentNode) {
        // Clears the flags and removes the node's own entry, then removeSelectedDescendants walks
        // the node again so that matching entries anywhere below it are removed.
        node.select = false // 取消当前节点的选中状态
        setChildrenSelected(node, false) // 取消所有子节点的选中状态
        // 当前节点带有用户时，从选中列表中移除
        node.user?.let { user ->
            // 从 selectedUsers 列表中移除当前用户
            if (isNodeSelected(node)) {
                removeUserFromList(selectedUsers, node)
                Log.e("TAG", "==unselectAll取消 ${user.realName} ${user.dept}")
            }
        }
        // 递归取消子节点的选中状态，并更新 selectedUsers 列表
        removeSelectedDescendants(node)
    }
    
    /**
     * Recomputes the flag of each department row on the current level from its descendants.
     * isAllSelect is passed through to isFullySelected, so an empty department counts as selected
     * when the entered parent was selected.
     */
    fun updateSelectAllState(isAllSelect: Boolean = false) {
        // 更新所有部门节点的全选状态
        selectItemAdapter.data.forEach { node ->
            if (node.type == 1) {
                node.select = isFullySelected(node, isAllSelect)
            }
        }
        // 检查所有节点是否都已选择，以决定是否更新全选按钮状态
        val checkSize = selectItemAdapter.data.count { it.select }
        // An empty level gives 0 == 0, so the header box ends up checked.
        binding.boxCheck.isSelected = checkSize == selectItemAdapter.data.size
    }
    
    /**
     * 更新选择数量显示。
     */
    fun updateSelectCount() {
        // Counts list entries, so a contact picked under two department paths is counted twice.
        binding.tvSelectCount.text = "${selectedUsers.size}人"
    }
    
    /**
     * 收集部门ID字段包含当前部门ID的用户。
     *
     * @param dept     当前部门信息
     * @param userMap  用户ID与用户信息的映射表
     * @return         收集到的用户列表
     */
    private fun collectUsers(dept: DepartmentBean, userMap: Map<String, Contact>): List<Contact> {
        // This is a substring test on the raw dept_id string. A dept.id of "12" also matches
        // "112,5", and filterUsersByDept then narrows the result to exact ids. Every department
        // scans the whole map.
        val allUserIds = mutableListOf<Contact>()
        
        // 添加部门ID字段包含当前部门ID的用户
        userMap.forEach { (_, contact) ->
            val deptIds = contact.dept_id
            if (deptIds != null && deptIds.contains(dept.id)) {
                allUserIds.add(contact)
            }
        }
        return allUserIds
    }
    
    // 辅助函数：判断指定节点是否已被选中
    private fun isNodeSelected(current: ContentNode): Boolean {
        // 遍历selectedUsers列表，检查当前节点是否匹配
        return selectedUsers.any { userNode ->
            val deptLevel = current.deptLevel?.split(",")?.lastOrNull()
            current.user?.contacts_id == userNode.user?.contacts_id &&
            (userNode.deptLevel == current.deptLevel || deptLevel == userNode.deptLevel)
        }
    }
    
    /**
     * 根据删除状态和部门ID过滤用户列表。
     *
     * @param dept     当前部门信息
     * @param users    待过滤的用户列表
     * @return         过滤后的用户列表
     */
    private fun filterUsersByDept(dept: DepartmentBean, users: List<Contact>?): List<Contact> {
        val filteredUsers = mutableListOf<Contact>()
        // Drops contacts with status -1 or delete() true; loadInitData has already applied the
        // same test when it filled the map.
        users?.filter { it.status != -1 && !it.delete() }?.forEach {
            if (it.dept_id.isNullOrEmpty()) {
                filteredUsers.add(it)
            } else {
                val deptIds = it.dept_id?.split(",") ?: emptyList()
                // Exact check on the comma-split ids: "112,5" split into ["112","5"] lacks "12",
                // so that contact is skipped.
                if (deptIds.isNotEmpty() && !deptIds.contains(dept.id)) {
                    // 不属于当前部门，跳过
                } else {
                    filteredUsers.add(it)
                }
            }
        }
        return filteredUsers
    }
    
    private fun buildDeptTree(dept: DepartmentBean, userMap: Map<String, Contact>, parent: ContentNode) {
        // 过滤当前部门的用户列表
        val contacts: List<Contact> = collectUsers(dept, userMap)
        val filteredContacts = filterUsersByDept(dept, contacts)
        // 添加子部门节点
        dept.children?.forEach { child ->
            val childNode = ContentNode(type = 1, name = child.name, dept = child).apply {
                // The path grows by one id per level: root "10" and child "20" give "10,20". Child
                // departments are added before users, so sub-departments are listed first.
                deptLevel = parent.deptLevel + "," + child.id
                parent.child.add(this)
            }
            buildDeptTree(child, userMap, childNode)
        }
        // 添加用户节点到当前部门节点
        filteredContacts.forEach { user ->
            ContentNode(type = 2, name = user.realName, user = user).apply {
                deptLevel = parent.deptLevel
                // Users take the department's full path. A temporary node is checked against
                // selectedUsers, so entries from oldSelectList stored under either the full path
                // or only its last id come back selected.
                select = isNodeSelected(ContentNode(type = 2, name = user.realName, user = user, deptLevel = parent.deptLevel))
                parent.child.add(this)
            }
        }
    }
    
    // 顶部组织机构列表点击
    private fun onDeptItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击的是最后一个不做任何处理
        if (position == deptAdapter.data.size - 1) return
        // 获取当前点击的部门节点
        val data = deptAdapter.getItem(position)
        // 1. 获取当前列表的数据
        val allItems: MutableList<ContentNode> = deptAdapter.data
        // 2. 只保留索引不大于 position 的元素
        val newList = mutableListOf<ContentNode>()
        // Crumbs after the tapped one are dropped, so [Org, A, B] tapped at 0 becomes [Org].
        // Tapping the last crumb returns early above.
        allItems.forEachIndexed { index, item ->
            if (index <= position) {
                newList.add(item)
            }
        }
        deptAdapter.setList(newList)
        // The delay lets the shortened list lay out before it scrolls to the last crumb.
        binding.rvBar.postDelayed({
            binding.rvBar.scrollToPosition(deptAdapter.data.size - 1)
        }, 200)
        
        // 更新右侧列表内容
        selectItemAdapter.setList(data.child)
        updateSelectAllState()
    }
    
    private fun onSelectItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Department rows navigate through the arrow or the name and toggle through the box. Any
        // registered child click on a user row toggles that user.
        val data = selectItemAdapter.getItem(position)
        // type=1 代表组织机构，点击进入添加到顶部列表，并更新右侧部门列表
        if (data.type == 1) {
            // 点击箭头或名称进入下一级
            if (view.id == R.id.flArrow || view.id == R.id.tvName) {
                // 没有部门信息则不处理
                if (data.dept == null) return
                showDeptNode(data)
                return
            }
            // 勾选框点击
            if (view.id == R.id.ivBox) {
                if (data.select) {
                    unselectNode(data)
                    // Unchecking anything clears the header box. Checking does not recompute it;
                    // updateSelectAllState does that only on navigation.
                    binding.boxCheck.isSelected = false
                } else {
                    selectNode(data)
                }
                updateSelectCount()
                selectItemAdapter.notifyDataSetChanged()
                return
            }
        } else {
            // 选项状态切换时触发
            if (data.select) {
                // Same header rule as for department rows.
                unselectNode(data)
                binding.boxCheck.isSelected = false
            } else {
                selectNode(data)
            }
            updateSelectCount()
            selectItemAdapter.notifyDataSetChanged()
        }
    }
    
    private fun loadInitData() {
        // 遍历部门数据，构建组织结构
        mainScope.launch {
            val rootNodes = arrayListOf<ContentNode>()
            // The tree is built off the main thread into rootNodes; await ensures the build has
            // finished before rootNodes is read below.
            val job = async(Dispatchers.IO) {
                val deptListJson = deptCacheDao.queryAll()
                // Only the first cached row is read; its json field holds the whole department
                // list. An empty cache leaves deptData null and builds no tree.
                val deptData = if (deptListJson.isNullOrEmpty()) null else JsonUtils.fromJsonList(deptListJson?.first()?.json, DepartmentBean::class.java)
                val userMap = hashMapOf<String, Contact>() // 用户索引表
                // Keyed by contacts_id, so a repeated id keeps the last contact read.
                userDao.queryAll()?.filter {
                    !it.delete() && it.status != -1
                }?.forEach { contacts ->
                    userMap[contacts.contacts_id] = contacts
                }
                deptData?.forEach { dept ->
                    // 构建组织机构树
                    val deptNode = ContentNode(type = 1, name = dept.name, dept = dept).apply {
                        deptLevel = dept.id
                        rootNodes.add(this)
                        this.select = isFullySelected(this)
                    }
                    buildDeptTree(dept, userMap, deptNode)
                }
            }
            job.await() // 等待任务完成
            
            // Several top departments get a synthetic type-0 root crumb. A single department
            // becomes the first crumb itself, and no departments leave both lists empty.
            if (rootNodes.size > 1) {
                val topDept = ContentNode(type = 0, name = orgName).apply {
                    child = rootNodes // 绑定根节点
                }
                // 添加根节点到部门适配器 Root
                deptAdapter.addData(topDept)
                deptAdapter.notifyDataSetChanged() // 通知 Adapter 数据更新
                selectItemAdapter.setList(rootNodes)
                updateSelectAllState()
            } else if (rootNodes.isNotEmpty()) {
                // 只有一个部门，直接展示其子节点
                showDeptNode(rootNodes.first())
            }
        }
    }
    
    /**
     * 展示部门节点。
     *
     * @param deptNode 部门节点
     */
    fun showDeptNode(deptNode: ContentNode) {
        // 添加部门节点到部门适配器
        deptAdapter.addData(deptNode)
        // Pushes the entered node as the newest crumb, which DeptTopAdapter then highlights.
        deptAdapter.notifyDataSetChanged()
        // 更新右侧部门列表内容
        selectItemAdapter.setList(deptNode.child)
        // The department flags are recomputed after setList, so the list is refreshed again below
        // to show them.
        updateSelectAllState(deptNode.select)
        selectItemAdapter.notifyDataSetChanged()
        // Scrolls after a delay so the new crumb is laid out first.
        binding.rvBar.postDelayed({
            binding.rvBar.scrollToPosition(deptAdapter.data.size - 1)
        }, 200)
    }
    
    inner class SelectItemAdapter : BaseQuickAdapter<ContentNode, BaseViewHolder>(R.layout.base_user_select_popup_view_item) {
        init {
            // Only these views forward taps to onSelectItemChildClick.
            addChildClickViewIds(R.id.flArrow)
            addChildClickViewIds(R.id.tvName)
            addChildClickViewIds(R.id.ivBox)
        }
        
        override fun convert(holder: BaseViewHolder, item: ContentNode) {
            holder.getView<ImageView>(R.id.ivBox).isSelected = item.select
            // The arrow appears only on department rows, matching the navigation in
            // onSelectItemChildClick.
            holder.setVisible(R.id.flArrow, item.type == 1)
                .setText(R.id.tvName, item.name)
        }
    }
    
    inner class DeptTopAdapter : BaseQuickAdapter<ContentNode, BaseViewHolder>(R.layout.base_user_select_popup_view_top_item) {
        override fun convert(holder: BaseViewHolder, item: ContentNode) {
            // The last crumb, the level being shown, has no arrow and is drawn in app_main_green.
            // Changes to the crumbs call notifyDataSetChanged or setList, so the rows rebind and
            // the highlight follows.
            holder.setVisible(R.id.ivArrow, holder.bindingAdapterPosition != data.size - 1)
                .setText(R.id.tvName, item.name)
                .setTextColor(R.id.tvName, ColorUtils.getColor(if (holder.bindingAdapterPosition == data.size - 1) R.color.app_main_green else R.color.text_second_color))
        }
    }
}
