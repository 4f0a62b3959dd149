/*
 * Shows a bottom popup for picking contacts from a department tree and hands the picked contacts
 * to callBack when OK is tapped. loadInitData reads departments and contacts on the IO dispatcher,
 * then buildDeptTree and fillNode turn them into ContentNode trees: type 0 is a virtual root, type
 * 1 a department and type 2 a user. rvBar shows the breadcrumb path and rv shows the children of
 * the level being viewed. selectedUsers is the shared state: it is seeded from oldSelectList, and
 * every select or deselect path adds or removes entries by contacts_id. Row flags are recomputed
 * through updateSelectAllBox whenever a level is shown.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserSelectPopup(
    context: Context,
    val mainScope: CoroutineScope,
    val title: String?,
    val oldSelectList: List<Contact>?,
    val callBack: (List<Contact>) -> Unit
) : BottomPopupView(context) {
    /**
     * Assigned in addInnerContent; init reads it, so it must be set before init runs or the
     * lateinit access throws.
     */
    lateinit var binding: BaseUserSelectPopupViewBinding
    override fun addInnerContent() {
        binding =
            BaseUserSelectPopupViewBinding.bind(
                LayoutInflater.from(context).inflate(
                    getImplLayoutId(), bottomPopupContainer, false
                )
            )
        bottomPopupContainer.addView(binding.root)
    }

    private lateinit var deptAdapter: DeptAdapter
    private lateinit var selectItemAdapter: SelectItemAdapter
    /**
     * The result list, deduplicated by contacts_id through isUserSelected. OK passes this same
     * instance to callBack, not a copy.
     */
    private var selectedUsers = ArrayList<Contact>()
    private val deptDao = DepartmentDao()
    private val userDao = ContactDao()
    override fun getImplLayoutId() = R.layout.base_user_select_popup_view

    override fun init() {
        super.init()
        oldSelectList?.let {
            selectedUsers.addAll(it)
        }
        title?.let {
            binding.tvTitle.text = it
        }
        // Deselecting a row clears boxCheck, but selecting rows one by one never sets it.
        binding.btnOk.clickWithTrigger {
            callBack(selectedUsers)
            dismiss()
        }
        binding.flClose.clickWithTrigger {
            dismiss()
        }
        // Toggles every row of the current level, recursing into departments, so every user under
        // them is added to or removed from selectedUsers.
        binding.llAllSelect.clickWithTrigger {
            if (binding.boxCheck.isSelected) {
                binding.boxCheck.isSelected = false
                selectItemAdapter.data.forEach {
                    deselectNode(it)
                }
            } else {
                binding.boxCheck.isSelected = true
                selectItemAdapter.data.forEach {
                    selectNode(it)
                }
            }
            updateSelectCount()
            selectItemAdapter.notifyDataSetChanged()
        }
        deptAdapter = DeptAdapter()
        // The last breadcrumb entry is the level already shown, so tapping it does nothing.
        // Otherwise the path is cut back to the tapped entry: with [root, A, B], tapping index 1
        // leaves [root, A] and lists A's children.
        deptAdapter.setOnItemClickListener { _, _, position ->
            if (position == deptAdapter.data.size - 1) {
                return@setOnItemClickListener
            }
            val node = deptAdapter.getItem(position)
            deptAdapter.setList(deptAdapter.data.filterIndexed { index, _ ->
                index <= position
            })
            // Delayed so the scroll runs after the new breadcrumb list has been applied.
            binding.rvBar.postDelayed({
                binding.rvBar.scrollToPosition(deptAdapter.data.size - 1)
            }, 200)
            selectItemAdapter.setList(node.child)
            updateSelectAllBox()
        }
        binding.rvBar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBar.adapter = deptAdapter
        selectItemAdapter = SelectItemAdapter()
        selectItemAdapter.setOnItemChildClickListener { _, view, position ->
            val node = selectItemAdapter.getItem(position)
            // On a department row, the arrow or name opens the department and the box toggles the
            // whole subtree. On a user row, any registered child view toggles that user.
            if (node.type == 1) {
                when (view.id) {
                    R.id.flArrow, R.id.tvName -> {
                        if (node.dept == null) return@setOnItemChildClickListener
                        showNodeItems(node)
                    }

                    R.id.ivBox -> {
                        if (node.select) {
                            deselectNode(node)
                            binding.boxCheck.isSelected = false
                        } else {
                            selectNode(node)
                        }
                        updateSelectCount()
                        selectItemAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                //用户
                if (node.select) {
                    deselectNode(node)
                    binding.boxCheck.isSelected = false
                } else {
                    selectNode(node)
                }
                updateSelectCount()
                selectItemAdapter.notifyDataSetChanged()
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = selectItemAdapter
        //加载组织机构与人员数据
        loadInitData()
        updateSelectCount()
    }

    /**
     * 统计节点下子项的选中情况，判断是否全部选中
     */
    private fun checkAllSelected(data: ContentNode, containSelf: Boolean = false): Boolean {
        // countNodes adds up every descendant, departments and users alike. With containSelf
        // false, a node with 3 descendants all selected gives true, and a node with none gives
        // false. With containSelf true, a node with none gives true.
        val t = NodeSize()
        countNodes(data, t)
        return if (containSelf) {
            t.userSize == 0 || t.userSize == t.selectSize
        } else {
            t.userSize > 0 && t.userSize == t.selectSize
        }
    }

    /**
     * 递归选择或取消子节点
     */
    private fun setChildrenSelected(node: ContentNode, select: Boolean) {
        // Sets the flag on every descendant and syncs each descendant's user into or out of
        // selectedUsers. The isUserSelected checks keep a contact from being added twice.
        node.child?.forEach { child ->
            child.select = select
            setChildrenSelected(child, select)
            child.user?.let {
                if (!select && isUserSelected(it)) {
                    selectedUsers.removeContact(it)
                }
                if (select && !isUserSelected(it)) {
                    selectedUsers.add(it)
                }
            }
        }
    }

    /**
     * 删除已经选择的所有子节点用户
     */
    private fun removeSelectedUnder(node: ContentNode) {
        // 如果当前节点选中了用户，也删除
        node.user?.let {
            // Removes this node's own user and then, through recursion, every user below it,
            // whether or not the node flags agree.
            if (isUserSelected(it)) {
                selectedUsers.removeContact(it)
            }
        }
        node.user?.let {
            if (isUserSelected(it)) {
                selectedUsers.removeContact(it)
            }
        }
        // 递归处理子节点
        node.child?.forEach { child ->
            removeSelectedUnder(child)
        }
    }

    /**
     * Matches by contacts_id and removes only the last matching index. A contact that is not
     * present leaves the list unchanged.
     */
    fun ArrayList<Contact>.removeContact(contact: Contact) {
        var findIndex = -1
        forEachIndexed { index, it ->
            if (contact.contacts_id == it.contacts_id) {
                findIndex = index
            }
        }
        if (findIndex != -1) {
            removeAt(findIndex)
        }
    }

    /**
     * 设置当前节点及子节点都选中
     */
    private fun selectNode(node: ContentNode) {
        // The node's own user is added after its subtree, with the same duplicate check.
        node.select = true
        setChildrenSelected(node, true)
        node.user?.let {
            if (!isUserSelected(it)) {
                selectedUsers.add(it)
            }
        }
    }

    /**
     * 设置当前节点及子节点都取消选中
     */
    private fun deselectNode(node: ContentNode) {
        node.select = false
        setChildrenSelected(node, false)
        node.user?.let {
            if (isUserSelected(it)) {
                selectedUsers.removeContact(it)
            }
        }
        // Runs after setChildrenSelected as a second pass that drops every user under the node
        // from selectedUsers.
        removeSelectedUnder(node)
    }

    // -----------------------------
    // 辅助统计和工具函数
    // -----------------------------

    /**
     * 递归统计节点
     */
    private fun countNodes(node: ContentNode, t: NodeSize) {
        // userSize grows by each node's direct child count at every level, so it ends as the total
        // number of descendants. selectSize counts the descendants whose flag is set.
        t.userSize += node.child?.size ?: 0
        node.child?.forEach {
            if (it.select) {
                t.selectSize++
            }
            countNodes(it, t)
        }
    }

    /**
     * 更新列表项及全选框的选中状态
     */
    private fun updateSelectAllBox(containSelf: Boolean = false) {
        // Department rows take their flag from their subtree, while user rows keep theirs.
        // containSelf is passed through, so a parent that is already selected makes empty
        // sub-departments count as selected.
        var totalSelect = 0
        selectItemAdapter.data.forEach {
            if (it.type == 1) {
                it.select = checkAllSelected(it, containSelf)
            }
            if (it.select) totalSelect++
        }

        // An empty list gives 0 == 0, so the box shows as selected.
        binding.boxCheck.isSelected = (totalSelect == selectItemAdapter.data.size)
    }

    private fun updateSelectCount() {
        binding.tvSelectCount.text = "${selectedUsers.size}人"
    }

    /**
     * A substring prefilter on the dept_id text. filterUsersForDept then demands an exact match:
     * for dept id "3", "13,5" passes here but is dropped there.
     */
    private fun collectUsersOfDept(dept: DepartmentBean, userMap: Map<String, Contact>): List<Contact> {
        val result = mutableListOf<Contact>()
        userMap.forEach { _, u ->
            u.dept_id?.let {
                if (it.contains(dept.id)) {
                    result.add(u)
                }
            }
        }
        return result
    }

    /**
     * 检查用户是否已选
     */
    private fun isUserSelected(u: Contact): Boolean {
        // Selection identity is contacts_id alone, not object identity.
        return selectedUsers.any { it.contacts_id == u.contacts_id }
    }

    // -----------------------------
    // 核心逻辑
    // -----------------------------

    /**
     * 构建部门树及其用户节点
     */
    private fun buildDeptTree(deptList: List<DepartmentBean>, userMap: Map<String, Contact>): ArrayList<ContentNode> {
        val rootNodes = ArrayList<ContentNode>()
        deptList.forEach { dept ->
            val node = ContentNode(
                name = dept.name,
                type = 1,
                dept = dept,
                user = null
            )
            node.child = ArrayList()
            fillNode(dept, userMap, node)
            // containSelf is false here, so a top-level department with no descendants starts
            // unselected.
            node.select = checkAllSelected(node)
            rootNodes.add(node)
        }
        return rootNodes
    }

    /**
     * 过滤部门下的用户
     */
    private fun filterUsersForDept(dept: DepartmentBean, users: List<Contact>?): List<Contact> {
        // Drops contacts with status -1 or whose delete() is true, then keeps those whose
        // comma-split dept_id includes this department's id.
        val result = mutableListOf<Contact>()
        users?.filter {
            it.status != -1 && !it.delete()
        }?.forEach { u ->
            if (TextUtils.isEmpty(u.dept_id)) {
                result.add(u)
                return@forEach
            }
            val sp = u.dept_id?.split(",") ?: emptyList()
            if (sp.isEmpty() || dept.id in sp) {
                result.add(u)
            }
        }
        return result
    }

    /**
     * 填充部门节点，包括子部门和用户
     */
    private fun fillNode(dept: DepartmentBean, userMap: Map<String, Contact>, node: ContentNode) {
        // Sub-departments are appended before users, so each level lists departments first.
        val usersForDept = collectUsersOfDept(dept, userMap)
        val filteredUsers = filterUsersForDept(dept, usersForDept)

        // 添加子部门
        dept.children?.forEach { child ->
            val childNode = ContentNode(
                name = child.name,
                type = 1,
                dept = child,
                user = null
            )
            // node.child must be non-null here because it is dereferenced with !!.
            node.child!!.add(childNode)
            fillNode(child, userMap, childNode)
        }

        // 添加用户节点
        filteredUsers.forEach { u ->
            val childNode = ContentNode(
                name = u.realName,
                type = 2,
                dept = null,
                user = u
            )
            // Users start checked if they are already in selectedUsers, which covers contacts from
            // oldSelectList. Sub-department flags are set only later, by updateSelectAllBox.
            childNode.select = isUserSelected(u)
            node.child!!.add(childNode)
        }
    }
    private val rootTitle = "组织机构"

    /**
     * 显示部门或用户信息
     */
    private fun showDepartments(deptList: ArrayList<ContentNode>) {
        // With several top-level departments, a virtual root labelled rootTitle starts the
        // breadcrumb. With exactly one, the popup opens straight into it. With none, only a
        // warning is logged.
        if (deptList.size > 1) {
            // 创建一个根节点
            val rootNode = ContentNode(
                name = rootTitle,
                type = 0, // 虚拟根节点类型
                dept = null,
                user = null
            )
            rootNode.child = deptList
            deptAdapter.addData(rootNode)
            selectItemAdapter.setList(deptList)
        } else if (deptList.isNotEmpty()) {
            showNodeItems(deptList.first())
        } else {
            Log.w("UserSelectPopup", "部门数据为空")
        }
        // In the single-department case, this recomputes flags with containSelf false after
        // showNodeItems has already computed them.
        updateSelectAllBox()
    }

    /**
     * 加载初始数据
     */
    private fun loadInitData() {
        // The UI work after withContext runs on mainScope's dispatcher, so mainScope must dispatch
        // to the main thread.
        mainScope.launch {
            try {
                val (deptList, userMap) = withContext(Dispatchers.IO) {
                    // 查询部门信息
                    val deptRecord = deptDao.queryAll()?.firstOrNull()
                    val departments =
                        deptRecord?.let { JsonUtils.fromJsonList(it.json, DepartmentBean::class.java) } ?: emptyList()

                    // 查询用户信息
                    val contacts = userDao.queryAll()
                    // associateBy keeps the last contact for each contacts_id, so duplicate ids
                    // collapse into one entry.
                    val usersMap =
                        contacts?.filter { !it.delete() && it.status != -1 }?.associateBy { it.contacts_id } ?: emptyMap()

                    departments to usersMap
                }

                val rootNodes = buildDeptTree(deptList, userMap)
                showDepartments(rootNodes)
            } catch (e: Exception) {
                // On failure the lists stay empty, and the popup still shows and can be closed.
                Log.e("UserSelectPopup", "加载数据失败", e)
            }
        }
    }


    /**
     * 显示节点下的所有项
     */
    private fun showNodeItems(node: ContentNode) {
        // Pushes the node onto the breadcrumb path. The breadcrumb click handler pops entries back
        // off.
        deptAdapter.addData(node)
        // A full rebind is needed because the previously last breadcrumb item must now show its
        // arrow and the secondary color.
        deptAdapter.notifyDataSetChanged()
        selectItemAdapter.setList(node.child)
        // The opened node's own flag becomes containSelf, so empty sub-departments inside a
        // selected department show as selected.
        updateSelectAllBox(node.select)
        selectItemAdapter.notifyDataSetChanged()
        binding.rvBar.postDelayed({
            binding.rvBar.scrollToPosition(deptAdapter.data.size - 1)
        }, 200)
    }

    inner class DeptAdapter :
        BaseQuickAdapter<ContentNode, BaseViewHolder>(R.layout.base_user_select_popup_view_top_item) {
        override fun convert(holder: BaseViewHolder, item: ContentNode) {
            // Only the last breadcrumb entry, the current level, hides its arrow and uses the main
            // green color. The look depends on position, so changes to the list need a full
            // rebind.
            holder.setVisible(R.id.ivArrow, holder.bindingAdapterPosition != data.size - 1)
                .setText(R.id.tvName, item.name)
                .setTextColor(
                    R.id.tvName, ColorUtils.getColor(
                        if (holder.bindingAdapterPosition == data.size - 1) {
                            R.color.app_main_green
                        } else {
                            R.color.text_second_color
                        }
                    )
                )
        }
    }

    inner class SelectItemAdapter :
        BaseQuickAdapter<ContentNode, BaseViewHolder>(R.layout.base_user_select_popup_view_item) {

        /**
         * These ids are what the child click handler in init switches on.
         */
        init {
            addChildClickViewIds(R.id.flArrow)
            addChildClickViewIds(R.id.tvName)
            addChildClickViewIds(R.id.ivBox)
        }

        override fun convert(holder: BaseViewHolder, item: ContentNode) {
            val box = holder.getView<ImageView>(R.id.ivBox)
            box.isSelected = item.select
            // The arrow is shown only for department rows, the only ones that can be opened.
            holder.setVisible(R.id.flArrow, item.type == 1)
                .setText(R.id.tvName, item.name)
        }
    }
}
