/*
 * A bottom popup in which the user picks one patrol map from a department tree, then passes that
 * map and the department it sits under to callBack. init wires both adapters and starts
 * loadInitData, which reads departments and line features off the main thread and builds a node
 * tree with buildDeptTree. The horizontal bar adapter holds the path of opened levels, and the
 * children of its last entry fill the list adapter. Tapping a department row pushes a level, and
 * tapping an earlier bar entry pops back to it. selectedDept and selectedMap are written by the
 * list click handler and read by the OK button.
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
import com.elranix.lib_base.data.bean.PatrolMapBean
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

/**
 * scope runs the data load, so the popup's lists fill only while that scope is active. callBack
 * runs only on OK with a map selected.
 */
@SuppressLint("ViewConstructor")
class PatrolMapSelectPopup(
    context: Context,
    val scope: CoroutineScope,
    val title: String,
    val callBack: (PatrolMapBean, DepartmentBean?) -> Unit,
) : BottomPopupView(context) {

    /**
     * Assigned in addInnerContent; init and every handler read it, so they rely on that having run
     * first.
     */
    private lateinit var binding: BasePatrolmapSelectPopupViewBinding

    private val deptDao = DepartmentDao()
    private val mapDao = MapFeatureDao()

    //选择内容对象
    private var selectedDept: DepartmentBean? = null//记录所属哪个顺控
    private var selectedMap: PatrolMapBean? = null


    override fun getImplLayoutId(): Int {
        return R.layout.base_patrolmap_select_popup_view
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the root view is attached to the
     * container exactly once.
     */
    override fun addInnerContent() {
        binding = BasePatrolmapSelectPopupViewBinding.bind(
            LayoutInflater.from(context).inflate(implLayoutId, bottomPopupContainer, false)
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun init() {
        super.init()
        binding.tvTitle.text = title
        // With nothing selected, OK does nothing and the popup stays open.
        binding.btnOk.clickWithTrigger() {
            selectedMap?.let {
                callBack(it, selectedDept)
                dismiss()
            }
        }
        binding.flClose.clickWithTrigger() {
            dismiss()
        }
        mDeptAdapter = DeptBarAdapter()
        mDeptAdapter.setOnItemClickListener { adapter, view, position ->
            onDeptBarClick(adapter, view, position)
        }
        binding.rvBar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBar.adapter = mDeptAdapter

        mSelectItemAdapter = SelectItemAdapter()
        mSelectItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSelectItemChildClick(adapter, view, position)
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mSelectItemAdapter

        // loadInitData only launches a coroutine and returns. At this point updateSelectCount
        // shows empty text because nothing is selected yet.
        loadInitData()
        updateSelectCount()
    }


    /** 从 DepartmentBean + PatrolMapBean 构建树 */
    private fun buildDeptTree(
        depts: List<DepartmentBean>,
        maps: List<PatrolMapBean>
    ): ArrayList<PatrolMapNodeUiModel> {
        val roots = ArrayList<PatrolMapNodeUiModel>()

        // Map nodes (type 2) are added before sub-department nodes (type 1), so maps are listed
        // first. A map whose patrolDeptId matches several departments gets a separate node under
        // each one. Recursion goes as deep as the department tree.
        fun fillNode(dept: DepartmentBean, node: PatrolMapNodeUiModel) {
            //构造顺控点
            maps.filter { it.patrolDeptId?.contains(dept.id) == true }.forEach { map ->
                node.child.add(
                    PatrolMapNodeUiModel(
                        name = map.name ?: "",
                        type = 2,
                        dept = dept,
                        patrolMap = map
                    ).apply { select = false }
                )
            }
            //构造子部门
            dept.children?.forEach { child ->
                val childNode = PatrolMapNodeUiModel(
                    name = child.name,
                    type = 1,
                    dept = child,
                    patrolMap = null
                )
                node.child.add(childNode)
                fillNode(child, childNode)
            }
        }

        for (dept in depts) {
            val rootNode = PatrolMapNodeUiModel(dept.name, 1, dept, null)
            // The root gets a fresh child list before filling. Node types are 0 for the synthetic
            // root, 1 for a department and 2 for a map.
            rootNode.child = ArrayList()
            fillNode(dept, rootNode)
            rootNode.select = false
            roots.add(rootNode)
        }
        return roots
    }

    /////////////////// adapter逻辑处理 ///////////////////
    private val rootTitle = "组织机构"
    lateinit var mDeptAdapter: DeptBarAdapter
    //头部适配器
    inner class DeptBarAdapter : BaseQuickAdapter<PatrolMapNodeUiModel, BaseViewHolder>(R.layout.base_user_select_popup_view_top_item) {
        override fun convert(holder: BaseViewHolder, item: PatrolMapNodeUiModel) {
            // The last bar entry is the current level: it has no arrow and green text. Earlier
            // entries show an arrow and grey text.
            holder.getView<View>(R.id.ivArrow).setVisible(holder.absoluteAdapterPosition != data.size - 1)
            holder.setText(R.id.tvName, item.name)
                .setTextColor(
                    R.id.tvName,
                    if (holder.absoluteAdapterPosition == data.size - 1) ColorUtils.getColor(R.color.app_main_green) else ColorUtils.getColor(R.color.text_second_color)
                )
        }
    }

    private fun onDeptBarClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the current level is ignored. Example: with the bar at [root, A, B], tapping
        // position 1 trims the bar to [root, A] and lists A's children.
        val isCurrent = position == mDeptAdapter.data.size - 1
        if (isCurrent) return
        val clickNode = mDeptAdapter.getItem(position)
        //是中间junk，需要删除后面的，并恢复到最后一个
        mDeptAdapter.setList(
            mDeptAdapter.data.filterIndexed { index, _ ->
                index <= position
            }
        )
        // The delay lets the RecyclerView lay out the trimmed list before it scrolls.
        binding.rvBar.postDelayed({ scrollBarToEnd() }, 200)
        mSelectItemAdapter.setList(clickNode.child)
    }


    private fun scrollBarToEnd() {
        binding.rvBar.scrollToPosition(mDeptAdapter.data.size - 1)
    }

    /** 滚动到顶部部门栏末尾 */
    private fun scrollDeptBarToLast() {
        binding.rvBar.scrollToPosition(mDeptAdapter.data.size - 1)
    }

    /** 追加一级部门 */
    private fun appendDeptLevel(item: PatrolMapNodeUiModel) {
        // pos is the index of the previous last entry, or -1 when the bar is empty. Rebinding that
        // entry makes it show an arrow and grey text now that it is no longer last.
        val pos = mDeptAdapter.data.size - 1
        mDeptAdapter.addData(item)
        if (pos >= 0) mDeptAdapter.notifyItemChanged(pos)
        mSelectItemAdapter.setList(item.child)
        binding.rvBar.postDelayed({ scrollDeptBarToLast() }, 200)
    }

    lateinit var mSelectItemAdapter: SelectItemAdapter
    //item适配器
    inner class SelectItemAdapter : BaseQuickAdapter<PatrolMapNodeUiModel, BaseViewHolder>(R.layout.base_user_select_popup_view_item) {
        init {
            // Taps on any of these three views reach onSelectItemChildClick; no plain item click
            // listener is set.
            addChildClickViewIds(R.id.flArrow)
            addChildClickViewIds(R.id.tvName)
            addChildClickViewIds(R.id.ivBox)
        }
        override fun convert(holder: BaseViewHolder, item: PatrolMapNodeUiModel) {
            holder.getView<ImageView>(R.id.ivBox).apply {
                isSelected = item.select
                setImageResource(if (item.select) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
            }
            // Map rows hide the arrow and department rows hide the checkbox. Type 0 never reaches
            // this list because the synthetic root only sits in the bar.
            holder.setGone(R.id.flArrow, item.type == 2)
                .setGone(R.id.ivBox, item.type == 1)
                .setText(R.id.tvName, item.name)
        }
    }

    private fun onSelectItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mSelectItemAdapter.getItem(position)
        // A tap on a department row, whether on the arrow or the name, opens one level deeper.
        if (item.type == 1) {
            //获取同级子目录
            appendDeptLevel(item)
        } else {
            // Selection is single-choice: every other entry in the whole tree is cleared first.
            mDeptAdapter.data.firstOrNull()?.let { clearSelection(it, item) }
            //顺控点选择 说明要末尾进行数据修改了
            if (item.select) {
                selectedMap = null
                binding.boxCheck.isSelected = false
                item.select = false
            } else {
                item.select = true
                selectedDept = item.dept
                selectedMap = item.patrolMap
            }
            updateSelectCount()
            // Only the visible list is redrawn. Nodes cleared in other branches show their new
            // state when their level is opened, because rows read node.select.
            mSelectItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Nodes are compared by reference, so of two nodes for the same map under different
     * departments, only the tapped one stays selected.
     */
    private fun clearSelection(node: PatrolMapNodeUiModel, keep: PatrolMapNodeUiModel) {
        if (node !== keep) node.select = false
        node.child.forEach { clearSelection(it, keep) }
    }

    //更新选中文字
    private fun updateSelectCount() {
        // Shows the chosen map's name, or empty text when nothing is chosen.
        binding.tvSelectCount.text = selectedMap?.name ?: ""
    }

    /** 加载初始化数据（先部门，再顺控点） */
    private fun loadInitData() {
        scope.launch {
            try {
                // The queries and the JSON parsing run on the IO dispatcher. Only the first
                // department row is read, and its json holds the whole list. Maps come from
                // MultiLineString features and then LineString features, skipping rows with
                // is_deleted 1 or status -1.
                val (departments, maps) = withContext(Dispatchers.IO) {
                    //所有的组织机构
                    val departments =
                        deptDao.queryAll()?.firstOrNull()?.let { dept -> JsonUtils.fromJsonList(dept.json, DepartmentBean::class.java) }
                            ?: emptyList()

                    //所有的顺控点
                    val mapList: MutableList<PatrolMapBean> = mutableListOf()

                    (mapDao.queryByGeomType("MultiLineString"))?.let { i ->
                        mapList.addAll(PatrolMapBean.toPatrolMapBeans(i.filter { it.is_deleted != 1 && it.status != -1 }))
                    }
                    //线MapList
                    (mapDao.queryByGeomType("LineString"))?.let { i ->
                        mapList.addAll(PatrolMapBean.toPatrolMapBeans(i.filter { it.is_deleted != 1 && it.status != -1 }))
                    }
                    departments to mapList
                }

                // Back on the scope's dispatcher, the tree is built and the adapters are filled.
                val depts: ArrayList<PatrolMapNodeUiModel> = buildDeptTree(departments, maps)
                showDepartments(depts)

            } catch (e: Exception) {
                // Any failure is only logged, and the popup stays open with empty lists.
                Log.e("UserSelectPopup", "加载数据失败", e)
            }
        }
    }

    private fun showDepartments(list: ArrayList<PatrolMapNodeUiModel>) {
        // With more than one top department, a synthetic root titled rootTitle becomes the first
        // bar entry. With exactly one, that department opens directly as the first level. With
        // none, both lists stay empty.
        if (list.size > 1) {
            val root = PatrolMapNodeUiModel(rootTitle, type = 0, dept = null, patrolMap = null)
            root.child = list
            mDeptAdapter.addData(root)
            mSelectItemAdapter.setList(list)
        } else if (list.isNotEmpty()) {
            val deptNode = list.first()
            appendDeptLevel(deptNode)
        } else {
            Log.w("UserSelectPopup", "部门数据为空")
        }
    }
}
