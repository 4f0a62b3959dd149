/*
 * Shows a bottom sheet where the user drills through a department tree and picks one department,
 * which is handed to callBack when they confirm. On init it reads the first stored department
 * record on the IO dispatcher, parses its JSON into DepartmentBean objects and wraps them
 * recursively in DeptNodeUiModel nodes. TopBarAdapter holds the breadcrumb path of opened nodes,
 * and SelectItemAdapter lists the children of the last node on that path. Tapping a row arrow adds
 * a node to the path, and tapping a breadcrumb cuts the path back to it. selectedDept holds the
 * single chosen department and is kept in step with the row select flags.
 */
package com.elranix.lib_base.base.popwindow

import android.annotation.SuppressLint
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
import com.elranix.lib_base.databinding.BasePatrolmapSelectPopupViewBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.JsonUtils
import com.lxj.xpopup.core.BottomPopupView
import app.dao.DepartmentDao
import app.dao.MapFeatureDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class DeptSelectPopup (
    context: Context,
    val scope: CoroutineScope,
    val title: String,
    val callBack: (DepartmentBean) -> Unit
) : BottomPopupView(context) {

    /**
     * Assigned in addInnerContent, which has to run before init touches any view through it.
     */
    private lateinit var binding : BasePatrolmapSelectPopupViewBinding

    private lateinit var deptAdapter: TopBarAdapter

    private lateinit var selectItemAdapter: SelectItemAdapter

    /**
     * Stays null until a row is ticked, and the OK button does nothing while it is null.
     */
    private var selectedDept: DepartmentBean? = null
    private val dataStore = DepartmentDao()
    private val loadHelper = MapFeatureDao()

    /**
     * Label of the synthetic root node, which is created only when there is more than one
     * top-level department.
     */
    private val rootTitle = "组织机构"

    override fun getImplLayoutId(): Int {
        return R.layout.base_patrolmap_select_popup_view
    }

    override fun addInnerContent() {
        // Inflates without attaching to the container, and the root is then added by hand on the
        // next statement.
        binding = BasePatrolmapSelectPopupViewBinding.bind(
            LayoutInflater.from(context).inflate(implLayoutId, bottomPopupContainer, false)
        )
        bottomPopupContainer.addView(binding.root)

    }

    override fun init() {
        super.init()
        binding.apply {
            tvTitle.text = title

            btnOk.clickWithTrigger{
                selectedDept?.let{
                    callBack(it)
                    dismiss()
                }
            }
            flClose.clickWithTrigger{
                dismiss()
            }
            // 框
            deptAdapter = TopBarAdapter()
            // Tapping the last breadcrumb, the node already shown, is ignored; otherwise only
            // entries up to the tapped index are kept. For example, with path [root, A, B],
            // tapping A at index 1 leaves [root, A] and lists A's children.
            deptAdapter.setOnItemClickListener { adapter, view, position ->
                if(position == deptAdapter.data.size-1) return@setOnItemClickListener
                val item = adapter.getItem(position)
                item as DeptNodeUiModel
                deptAdapter.data.filterIndexed { index, any ->
                    index<= position
                }.run {
                    deptAdapter.setList(this)
                }
                // Scrolling is delayed so it runs after the bar has laid out its new item count.
                binding.rvBar.postDelayed({
                    rvBar.scrollToPosition(deptAdapter.data.size-1)
                }, 200)

                val l = item.child
                selectItemAdapter.setList(l)
            }
            binding.rvBar.apply {
                layoutManager = LinearLayoutManager(this@DeptSelectPopup.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = deptAdapter
            }

            // list
            selectItemAdapter = SelectItemAdapter()
            // The arrow drills into the node, while a tap on the name or the checkbox toggles
            // selection.
            selectItemAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as DeptNodeUiModel
                when(view.id){
                    R.id.flArrow -> {
                        pushTopBarNode(item)
                    }
                    else -> {
                        // Single selection: every other row, matched by department id, is unticked
                        // before the tapped row is toggled.
                        selectItemAdapter.data.forEach {
                            if (it.dept?.id != item.dept?.id) {
                                it.select = false
                            }
                        }
                        // Tapping the row that is already ticked clears it, so nothing is
                        // selected.
                        if (item.select) {
                            item.select = false
                            binding.boxCheck.isSelected = false
                            selectedDept = null
                        } else {
                            item.select = true
                            selectedDept = item.dept
                        }
                        updateSelectCount()
                        // A full refresh is used because both the old and the new ticked rows may
                        // change.
                        selectItemAdapter.notifyDataSetChanged()
                    }

                }
            }
            binding.rv.run {
                layoutManager = LinearLayoutManager(this@DeptSelectPopup.context)
                adapter = selectItemAdapter
            }
            // Loading is asynchronous, so the selection label is first set while the lists are
            // still empty.
            loadInitData()
            updateSelectCount()
        }
    }

    // 构建树形结构
    private fun buildTree(departments: List<DepartmentBean>): ArrayList<DeptNodeUiModel> {
        val result = ArrayList<DeptNodeUiModel>()
        for (dept in departments) {
            // Every top-level department becomes a node with a fresh child list, and its subtree
            // is filled in by appendChildNodes.
            val node = DeptNodeUiModel(dept.name, 1, dept)
            node.child= ArrayList<DeptNodeUiModel>()
            appendChildNodes(dept, node)
            node.select = false
            result.add(node)
        }
        return result
    }

    // 递归添加子节点
    private fun appendChildNodes(dept: DepartmentBean, parent: DeptNodeUiModel) {
        // Recurses depth-first through children, and a null children list ends the branch.
        dept.children?.forEach { childDept ->
            val childNode = DeptNodeUiModel(childDept.name, 1, childDept)
            parent.child?.add(childNode)
            appendChildNodes(childDept, childNode)
        }
    }

    // 显示部门数据
    private fun showDepartments(deptUiModels: ArrayList<DeptNodeUiModel>) {
        // With two or more top-level departments, a synthetic root becomes the first breadcrumb.
        // With exactly one, that department opens directly and its children are listed. With none,
        // only a warning is logged.
        if (deptUiModels.size > 1) {
            // 创建根节点
            val rootNode = DeptNodeUiModel(rootTitle, 0, null)
            rootNode.child = deptUiModels

            deptAdapter.addData(rootNode)
            selectItemAdapter.setList(deptUiModels)
        } else if (deptUiModels.isNotEmpty()) {
            pushTopBarNode(deptUiModels.first())
        } else {
            Log.w("UserSelectPopup", "部门数据为空")
        }
    }

    // 加载初始数据
    private fun loadInitData() {
        scope.launch {
            try {
                // Only the first stored record is used, and a null query result or a missing
                // record gives an empty list.
                val departments = withContext(Dispatchers.IO) {
                    // 使用工具类加载组织机构数据
                    dataStore.queryAll()?.firstOrNull()?.let { jSystem ->
                        JsonUtils.fromJsonList(jSystem.json, DepartmentBean::class.java)
                    } ?: emptyList()
                }

                // 构建树形结构
                val deptUiModels = buildTree(departments)

                // 显示部门数据
                showDepartments(deptUiModels)
            } catch (e: Exception) {
                // Any query or parse failure is logged, and the popup stays empty.
                Log.e("UserSelectPopup", "加载数据失败", e)
            }
        }
    }

    private fun pushTopBarNode(item: DeptNodeUiModel) {
        // Index of the current last breadcrumb, or -1 when the path is empty.
        val oldPosition = deptAdapter.data.size - 1
        deptAdapter.addData(item)
        if (oldPosition >= 0) {
            // The previous last breadcrumb is rebound because its arrow and colour depend on
            // whether it is last. For example, going from [root] to [root, A] redraws root with
            // its arrow shown and the secondary colour.
            deptAdapter.notifyItemChanged(oldPosition)
        }
        selectItemAdapter.setList(item.child)
        binding.rvBar.postDelayed({
            binding.rvBar.scrollToPosition(deptAdapter.data.size - 1)
        }, 200)
    }

    private fun updateSelectCount() {
        // Shows the selected department's name, or empty text when none is selected.
        binding.tvSelectCount.text = selectedDept?.run{ name }?: ""
    }

    inner class TopBarAdapter(): BaseQuickAdapter<DeptNodeUiModel, BaseViewHolder>(R.layout.base_user_select_popup_view_top_item){
        override fun convert(holder: BaseViewHolder, item: DeptNodeUiModel) {
            // Only the last breadcrumb hides its arrow and uses the highlight colour.
            holder.getView<View>(R.id.ivArrow).setVisible(holder.bindingAdapterPosition != data.size - 1)

            holder.setText(R.id.tvName, item.name)
                .setTextColor(R.id.tvName, ColorUtils.getColor(if (holder.bindingAdapterPosition == data.size - 1) R.color.app_main_green else R.color.text_second_color))

        }
    }
    inner class SelectItemAdapter(): BaseQuickAdapter<DeptNodeUiModel, BaseViewHolder>(R.layout.base_user_select_popup_view_item){
        init {
            // Registers the three views whose clicks reach the child-click listener set in init.
            addChildClickViewIds(R.id.flArrow, R.id.tvName, R.id.ivBox)
        }
        override fun convert(holder: BaseViewHolder, item: DeptNodeUiModel) {
            val box = holder.getView<ImageView>(R.id.ivBox).apply {
                this.isSelected = item.select
                this.setImageResource(if(item.select) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
            }

            // Rows without children hide the arrow, so leaf departments cannot be opened.
            holder.setGone(R.id.flArrow, item.child.isNullOrEmpty())
                .setText(R.id.tvName, item.name)
        }

    }


}
