/*
 * Shows a bottom sheet for choosing a path through a tree of any depth, one level at a time. A
 * horizontal tab row holds the node picked at each level, and a vertical list shows the options of
 * the level whose tab is current. Children are fetched on demand through nextLevelData, whose
 * callback rebuilds the tabs and the list; a pick with no children finishes the selection, reports
 * it through callback and closes. Item clicks, tab clicks and the confirm button share
 * currentTabIndex, selectItem and selectedItems, which must stay in step with the tab list. When
 * defaultSelectItem is given, addTab replays its subItems path level by level before the user
 * interacts.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.LineDividerDecoration
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

//任意层级联动选择
class CascadeSelectorPopNew<T>(
    context: Context,
    val title: String = "",
    val defaultSelectItem: SelectorBean<T>?,//创建时候的默认选中项，可以选到最底层
    var dismiss: (() -> Unit)? = null,
    val datas: List<SelectorBean<T>>,
    val callback: ((SelectorBean<T>?) -> Unit)? = null,
    var nextLevelData: ((T, callback: (List<SelectorBean<T>>?) -> Unit) -> Unit)? = null,//查询下一级数据
    var autoExpendFirstNode: Boolean = false,//数据只有一项时是否自动拉取其子集
    var enableSelectPreNode: Boolean = false,//允许点击确定的时候提交选择的上一个选项
    var popHeight: Int = SizeUtils.dp2px(372f)
) : BottomPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rv: RecyclerView
    private lateinit var rvTab: RecyclerView
    private lateinit var mAdapter: SingleSelectAdapter
    private lateinit var tabAdapter: TabAdapter

    /**
     * Index in tabAdapter of the level being browsed; tab k lists datas when k is 0, otherwise the
     * children stored on tab k-1.
     */
    private var currentTabIndex = 0

    /**
     * Node that confirm would return; set to a copy of each clicked item and cleared to null when
     * the clicked item has children.
     */
    private var selectItem: SelectorBean<T>? = null

    /**
     * Attaches the current path to selectItem: its subItems are refilled with fresh copies of
     * every selectedItems entry except the one sharing its id, so the returned bean carries its
     * ancestors. Example: selectedItems [A, B, C] with selectItem C gives C with subItems [A, B].
     * Returns null when selectItem is null.
     */
    private fun resolveSelectItem(): SelectorBean<T>? {
        selectItem?.let {
            it.subItems.clear()
            selectedItems.forEach { b ->
                if (b.id != it.id) {
                    it.subItems.add(SelectorBean(b.id, b.name, b.t))
                }
            }
            var buffer = StringBuffer()
            it.subItems.forEach { item ->
                buffer.append(item.name).append("--")
            }
            return it
        }
        return null
    }


    val TAG = "CascadeSelectorPopNew"
    /**
     * Copies of the node chosen at each level, root first; tab clicks trim it to currentTabIndex +
     * 1 entries.
     */
    private var selectedItems: ArrayList<SelectorBean<T>> = arrayListOf()
    /**
     * Recursively rebuilds the tabs for defaultSelectItem, which must be non-null: step index adds
     * a selected tab for subItems[index], records it, fetches its children and, once they arrive,
     * moves on to index + 1. Each step runs inside the previous nextLevelData callback, so levels
     * are fetched one after another and tabs are added in path order.
     */
    private fun addTab(index: Int, select: SelectorBean<T>) {
        val b = defaultSelectItem!!.subItems[index]

        selectedItems.add(b)
        val arrayList = arrayListOf<SelectorBean<T>>()

        tabAdapter.data.forEach {
            it.selected = false
        }
        val newTabBean = SelectorBean(b.id, b.name, b.t)
        newTabBean.selected = true
        currentTabIndex = index
        tabAdapter.addData(newTabBean)


        // The list entry whose id equals the default leaf is pre-marked, so it shows as checked
        // when its level is listed.
        nextLevelData?.invoke(b.t as T) { list ->
            newTabBean.children = list
            list?.forEach {
                if (it.id == select.id) {
                    it.selected = true
                }
            }
            mAdapter.setList(list)
            // After the last ancestor, the leaf gets a final tab. With subItems [A, B] and leaf C,
            // the tabs become A, B, C and currentTabIndex moves from 1 to 2, listing B's children
            // with C checked.
            if (index + 1 < defaultSelectItem.subItems.size) {
                addTab(index + 1, select)
            } else {
                //查询完c处理当前的数据列表
                val currentDatas =
                    if (tabAdapter.data.size > 0) tabAdapter.getItem(currentTabIndex).children else datas
                // List equality compares SelectorBean by id, name and t, so a fetched level with
                // the same entries as datas is treated as the root level.
                if (currentDatas == datas) {
                    datas.lastOrNull()?.selected = true
                    currentTabIndex = 0
                } else {
                    currentTabIndex++
                }
                val arrayList1 = arrayListOf<SelectorBean<T>>()
                tabAdapter.data.forEach {
                    arrayList1.add(it)
                    it.selected = false
                }
                val newTabBean = SelectorBean(select.id, select.name, select.t)
                newTabBean.selected = true
                arrayList1.add(newTabBean)
                tabAdapter.setList(arrayList1)
                mAdapter.setList(currentDatas)
                rvTab.scrollToPosition(currentTabIndex)


                // The leaf tab ends the path, matching the last tab in the row.
                selectedItems.add(newTabBean)
            }
        }


    }

    /**
     * Runs the dismiss lambda after the popup closes, whether from the close icon, the confirm
     * button or a finished selection.
     */
    override fun dismiss() {
        super.dismiss()
        dismiss?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_cascade_selector_view
    }


    /**
     * A non-positive popHeight falls back to the height the base popup computes.
     */
    override fun getPopupHeight(): Int {
        if (popHeight > 0) return popHeight
        return super.getPopupHeight()
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        ivClose.clickWithTrigger {
            dismiss()
        }
        tvTitle = findViewById(R.id.tvTitle)
        rv = findViewById(R.id.rv)
        rvTab = findViewById(R.id.rvTab)


        tvTitle.text = title
        // The default selection can be confirmed as it is until the user picks something else.
        selectItem = defaultSelectItem

        tabAdapter = TabAdapter()
        // Handles a pick in the current level. The whole tab update runs inside the nextLevelData
        // callback, so when nextLevelData is null only selectItem and the check marks change.
        mAdapter = SingleSelectAdapter(false) { _, data ->
            var curTabBean = tabAdapter.data[currentTabIndex]

            selectItem = SelectorBean(data.id, data.name, data.t)
            data.selected = true
            mAdapter.data.forEach { if (it.id != data.id) it.selected = false }
            // The fetched children decide the outcome: null or empty ends the selection here, and
            // anything else opens a new level.
            nextLevelData?.invoke(data.t as T) { list ->
                if (list.isNullOrEmpty()) {
                    // Leaf: the current tab is overwritten with the picked node and its list is
                    // reduced to that node alone, then the path is rebuilt from all tabs and
                    // reported.
                    val b = tabAdapter.data[currentTabIndex]
                    b.selected = true
                    b.id = data.id
                    b.name = data.name
                    b.t = data.t
                    val list = mutableListOf(data)
                    b.children = list
                    tabAdapter.notifyItemChanged(currentTabIndex)

                    selectedItems.clear()
                    //存储已经选中的tab
                    tabAdapter.data.forEach {
                        selectedItems.add(SelectorBean(it.id, it.name, it.t))
                    }
                    mAdapter.setList(list)
                    var resolveSelectItem = resolveSelectItem()
                    callback?.invoke(resolveSelectItem)
                    this@CascadeSelectorPopNew.dismiss()
                } else {
                    //更新原有的数据
                    val arrayList = arrayListOf<SelectorBean<T>>()
                    // Branch node: tabs after the current one are dropped, the current tab takes
                    // the picked node and its children, and a placeholder tab is appended and made
                    // current. Example: tabs A, B, 请选择 with currentTabIndex 2 and a pick of C give
                    // A, B, C, 请选择 with index 3.
                    tabAdapter.data.forEachIndexed { index, b ->
                        if (index < currentTabIndex) {
                            b.selected = false
                            arrayList.add(b)
                        }
                    }
                    val b = curTabBean
                    b.selected = false
                    b.id = data.id
                    b.name = data.name
                    b.t = data.t
                    b.children = list
                    arrayList.add(b)
                    selectedItems.clear()
                    //存储已经选中的tab
                    arrayList.forEach {
                        selectedItems.add(SelectorBean(it.id, it.name, it.t))
                    }
                    val newBean = SelectorBean<T>("", "请选择")
                    arrayList.add(newBean)
                    newBean.selected = true
                    // The path now ends on a branch, so confirm finds no complete selection until
                    // a deeper item is picked.
                    selectItem = null
                    currentTabIndex++
                    tabAdapter.setList(arrayList)
                    mAdapter.setList(list)
                    rvTab.scrollToPosition(tabAdapter.data.size)
                }
            }
        }
        findViewById<AppCompatButton>(R.id.tv_confirm).clickWithTrigger {
            var current = resolveSelectItem()
            // With no complete selection, enableSelectPreNode lets confirm return the tab before
            // the trailing placeholder, which is the last node actually picked. That bean is the
            // tab itself, and its subItems are not filled. With fewer than two tabs there is no
            // such node, so the toast is shown instead.
            val b = current ?: run {
                //选择最近的上一级
                if (enableSelectPreNode) {
                    val ib = tabAdapter.getItemOrNull(tabAdapter.data.size - 2)
                    ib?.let {
                        callback?.invoke(it)
                        this@CascadeSelectorPopNew.dismiss()
                        return@clickWithTrigger
                    }
                }
                ToastUtils.showShort("请选择")
                return@clickWithTrigger
            }
            callback?.invoke(b)
            this@CascadeSelectorPopNew.dismiss()

        }
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.addItemDecoration(
            LineDividerDecoration(
                rv.context,
                LineDividerDecoration.LineDrawMode.HORIZONTAL
            )
        )

        mAdapter.setList(datas)



        rvTab.layoutManager = LinearLayoutManager(rvTab.context, LinearLayoutManager.HORIZONTAL, false)
        rvTab.adapter = tabAdapter

        //记录当前选中的 selected
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            //更新tabAdapter的数据
            if (position == currentTabIndex) return@setOnItemClickListener
            // Tapping an earlier tab drops every tab after it and makes it current; tapping the
            // last tab keeps the row and leaves currentTabIndex unchanged.
            if (position < tabAdapter.data.size - 1) {
                val newDatas = arrayListOf<SelectorBean<T>>()
                tabAdapter.data.forEachIndexed { index, item ->
                    if (index <= position) {
                        item.selected = index == position
                        newDatas.add(item)
                    }
                }
                currentTabIndex = position
                tabAdapter.setList(newDatas)
            }
            //更新当前选中的数据
            val currentSelected = if (position == 0) {
                // Tab 0 lists the root options; any other tab lists the children saved on the tab
                // before it.
                datas
            } else {
                tabAdapter.getItem(position - 1)?.children
            }
            //更新列表
            currentSelected?.forEach { b ->
                selectedItems.forEach { selected ->
                    if (b.id == selected.id) {
                        b.selected = true
                        selectItem = b
                    }
                }
            }
            // Only path entries up to the current level survive, so going back forgets deeper
            // picks. Example: path [A, B, C] and a tap on tab 1 keep [A, B].
            val newSelectedItems = arrayListOf<SelectorBean<T>>()
            selectedItems.forEachIndexed { index, item ->
                if (index <= currentTabIndex) {
                    newSelectedItems.add(item)
                }
            }
            this@CascadeSelectorPopNew.selectedItems = newSelectedItems
            var hasSelected = false
            currentSelected?.forEach { b ->
                if (b.selected) {
                    hasSelected = true
                }
            }
            // When no option in the shown level is checked, the current tab is relabelled as the
            // placeholder.
            if (!hasSelected) {
                val item = tabAdapter.getItem(currentTabIndex)
                item?.let {
                    it.name = "请选择"
                    tabAdapter.notifyDataSetChanged()
                }
            }
            mAdapter.setList(currentSelected)
        }


        //判断动态的设置tab
        if (defaultSelectItem == null) {
            // Without a default, the row starts with one placeholder tab over the root options.
            val tab = SelectorBean<T>("", "请选择")
            tab.children = datas
            tab.selected = true
            currentTabIndex = 0
            tabAdapter.addData(tab)
            // With autoExpendFirstNode and exactly one root option, that option is chosen
            // automatically: tab 0 becomes it, its children are fetched, and a placeholder tab at
            // index 1 lists them.
            if (autoExpendFirstNode) {
                if (datas.size == 1) {
                    var firstItem = datas.first()
                    nextLevelData?.invoke(firstItem.t as T) { list ->
                        var arrayList = arrayListOf<SelectorBean<T>>()
                        tabAdapter.data.forEachIndexed { index, item ->
                            item.selected = false
                            arrayList.add(item)
                            if (index == 0) {
                                item.id = firstItem.id
                                item.name = firstItem.name
                                item.t = firstItem.t
                                item.children = list
                                selectedItems.add(SelectorBean(firstItem.id, firstItem.name, firstItem.t))
                            }
                        }
                        //添加一个数据
                        val newBean = SelectorBean<T>("", "请选择")
                        arrayList.add(newBean)
                        newBean.selected = true
                        newBean.children = list
                        currentTabIndex++
                        tabAdapter.setList(arrayList)
                        mAdapter.setList(list)
                    }
                }
            }

        } else {
            // With a default, a default that has subItems is replayed through addTab, while one
            // without subItems is treated as a root-level pick.
            selectedItems.clear()
            defaultSelectItem?.let { b ->
                selectItem = SelectorBean(b.id, b.name, b.t)
                if (b.subItems.isNotEmpty()) {
                    addTab(0, b)
                } else {
                    //查询c处理当前的数据列表
                    val currentDatas =
                        if (tabAdapter.data.size > 0) tabAdapter.getItem(currentTabIndex).children else datas
                    // tabAdapter is still empty at this point, so currentDatas is always datas:
                    // the matching root option is checked and a single tab for the default is
                    // shown at index 0.
                    if (currentDatas == datas) {
                        val b = datas.firstOrNull { it.id == defaultSelectItem?.id }
                        b?.selected = true
                        currentTabIndex = 0
                    } else {
                        currentTabIndex++
                    }
                    val arrayList1 = arrayListOf<SelectorBean<T>>()
                    tabAdapter.data.forEach {
                        arrayList1.add(it)
                        it.selected = false
                    }
                    val newTabBean = SelectorBean(b.id, b.name, b.t)
                    newTabBean.selected = true
                    arrayList1.add(newTabBean)
                    tabAdapter.setList(arrayList1)
                    mAdapter.setList(currentDatas)
                    rvTab.scrollToPosition(currentTabIndex)

                    selectedItems.add(newTabBean)
                }

            }
        }

    }


    /**
     * List adapter for one level's options; each row shows the name and a check icon bound to
     * selected. With singleSelect false, a click clears every other row and selects this one; with
     * true, it toggles the row. The click is then passed to selectClick and the whole list is
     * redrawn.
     */
    inner class SingleSelectAdapter(
        private var singleSelect: Boolean,
        private val selectClick: (Int, SelectorBean<T>) -> Unit
    ) :
        BaseQuickAdapter<SelectorBean<T>, BaseViewHolder>(R.layout.base_single_op_popup_item) {
        override fun convert(holder: BaseViewHolder, item: SelectorBean<T>) {
            holder.setText(R.id.tvtitle, item.name ?: "").setVisible(R.id.iv, item.selected)
            holder.itemView.setOnClickListener {
                if (!singleSelect) {
                    data.forEach {
                        if (it != item) it.selected = false
                    }
                }
                item.selected = if (singleSelect) !item.selected else true
                selectClick(getItemPosition(item), item)
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Tree node; equals and hashCode use only id, name and t, so children, subItems and selected
     * do not affect comparisons such as currentDatas == datas.
     */
    class SelectorBean<T>(var id: String, var name: String, var t: T? = null) {
        var children: List<SelectorBean<T>>? = null
        /**
         * Filled by resolveSelectItem with the ancestors of a returned node, and read by addTab as
         * the path of a default.
         */
        val subItems = ArrayList<SelectorBean<T>>()//手动选中的输入
        var selected: Boolean = false
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectorBean<*>) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (t != other.t) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (t?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectorBean(id=$id, name=$name, t=$t)"
        }


    }

    /**
     * Draws one tab per level: the selected tab gets the normal typeface, the assist colour and a
     * visible underline, and the others get bold text in the main colour.
     */
    inner class TabAdapter :
        BaseQuickAdapter<SelectorBean<T>, BaseViewHolder>(R.layout.base_tab_item) {


        override fun convert(helper: BaseViewHolder, item: SelectorBean<T>) {
            val default =
                if (item.selected) Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) else Typeface.create(
                    Typeface.DEFAULT_BOLD,
                    Typeface.BOLD
                )



            helper.getView<TextView>(R.id.tvTitle).typeface = default

            helper.setText(R.id.tvTitle, item.name).setVisible(R.id.line, item.selected)
                .setTextColor(
                    R.id.tvTitle, ColorUtils.getColor(if (!item.selected) R.color.text_main_color else R.color.text_assist_color)
                )


        }


    }
}
