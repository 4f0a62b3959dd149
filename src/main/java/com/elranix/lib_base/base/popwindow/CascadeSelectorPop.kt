/*
 * A bottom popup that lets the user walk down a tree of SelectorBean options one level at a time.
 * A horizontal tab row shows the path picked so far, and a list shows the options at the current
 * level. Picking an option for which nextLevelData returns children adds a new "请选择" tab and shows
 * those children. Tapping an earlier tab cuts the path back to that level. In multi-select mode,
 * leaf picks build up in selectedItems and selectedIds, matched by id, and their checks are
 * restored on each level shown. The confirm button hands the chosen values to callback and closes
 * the popup.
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
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseCascadeSelectorViewBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

/**
 * defaultSelects only seeds the multi-select state. datas is the top level. nextLevelData is asked
 * for the children of a picked option's value, and a null or empty result marks that option as a
 * leaf.
 */
class CascadeSelectorPop<T>(
    context: Context,
    val title: String = "",
    val defaultSelects: MutableList<SelectorBean<T>>,
    val multiSelect: Boolean = false, //是否多选，单选=false,true=多选
    var dismiss: (() -> Unit)? = null,
    val datas: MutableList<SelectorBean<T>>,//最顶层数据
    val callback: ((data: List<T>) -> Unit)? = null,
    var nextLevelData: ((parentData: T) -> MutableList<SelectorBean<T>>?)? = null,
    var popHeight: Int = SizeUtils.dp2px(372f),
) : BottomPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rv: RecyclerView
    private lateinit var rvTab:RecyclerView
    private lateinit var mAdapter: CascadeSelectorAdapter<T>
    private lateinit var tabAdapter: TabAdapter
    /**
     * Index of the tab whose children are in rv, so the tab row always holds tabs 0..tabIndex.
     */
    private var tabIndex = 0
    /**
     * Points at the tab entry that the next pick will overwrite.
     */
    private var selectedItem:SelectorBean<T>? = null

    var binding: BaseCascadeSelectorViewBinding? = null
    private var selectedPositions: MutableList<Int> = mutableListOf()
    private var selectedIds: MutableList<String> = mutableListOf() //多选时需要记录的选中项(此处用id唯一区分，而不是位置来区别)
    private var selectedItems: MutableList<SelectorBean<T>> = mutableListOf()

    override fun getImplLayoutId(): Int = R.layout.base_cascade_selector_view

    override fun dismiss() {
        super.dismiss()
        dismiss?.invoke()
    }

    /**
     * A popHeight of zero or less falls back to the BottomPopupView default.
     */
    override fun getMaxHeight(): Int {
        return if (popHeight > 0) popHeight else super.getMaxHeight()
    }

    /**
     * Only ever sets flags to true and never clears one, and does nothing in single-select mode or
     * on a null list. Example: with selectedIds ["7"], only the items whose id is "7" get checked.
     */
    private fun markSelectedItems(list: MutableList<SelectorBean<T>>?) {
        if(!multiSelect)return
        selectedIds.forEach { id->
            list?.forEach {
                if(it.id == id){
                    it.selected = true
                }
            }
        }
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

        // Default picks go into both lists, so markSelectedItems can check them when their level
        // is shown.
        selectedItems.addAll(defaultSelects)
        selectedItems.forEach {
            selectedIds.add(it.id)
        }


        tabAdapter = TabAdapter()
        mAdapter = CascadeSelectorAdapter(multiSelect,selectClick= { pos,selector ->
            if(selector.selected) {
                // The current tab is overwritten in place with the picked option's name, id and
                // value, so the tab now shows the choice instead of "请选择".
                selectedItem = tabAdapter.data[tabIndex]
                selectedItem?.name = selector.name
                selectedItem?.id = selector.id
                selectedItem?.value = selector.value

                // Drops every tab after tabIndex. Example: with tabs [A, B, C] and tabIndex 1, the
                // row becomes [A, B].
                val newList = mutableListOf<SelectorBean<T>>()
                (0..tabIndex).forEach { pos ->
                    newList.add(tabAdapter.data[pos])
                }
                tabAdapter.setList(newList)

                // When nextLevelData is set, the picked option must have a non-null value.
                val children = nextLevelData?.invoke(selector.value!!)
                // Only leaves are recorded in multi-select mode. Single-select relies on the
                // list's own selected flag instead.
                if (children.isNullOrEmpty()) {
                    if (multiSelect) {
                        selectedItems.add(selector)
                        selectedIds.add(selector.id)
                    }
                } else {
                    // For a deeper level, all tabs are unhighlighted and a highlighted placeholder
                    // tab holding the children is added. tabIndex then moves to that placeholder,
                    // so the next pick overwrites it.
                    tabAdapter.data.forEach {
                        it.selected = false
                    }
                    val virtualSelector = SelectorBean<T>("", "请选择")
                    virtualSelector.children = children
                    virtualSelector.selected = true
                    tabAdapter.addData(tabAdapter.data.size, virtualSelector)
                    tabAdapter.notifyDataSetChanged()
                    markSelectedItems(children)
                    mAdapter.setList(children)
                    selectedItem = virtualSelector
                    tabIndex++
                }
            }else{
                // 处理取消选中
                if (multiSelect) {
                    //移除选中列表对应的元素
                    selectedIds.remove(selector.id)
                    selectedItems.removeIf { selectedItem ->
                        selectedItem.id == selector.id
                    }
                }
            }
        })

        findViewById<AppCompatButton>(R.id.tv_confirm).clickWithTrigger {
            val returnData = mutableListOf<T>()
            if(multiSelect){
                selectedItems.forEach {
                    it.value?.let {data-> returnData.add(data) }
                }
            }else{
                // Single-select returns the checked item of the list now shown.
                mAdapter.data.forEach {
                    if(it.selected && it.value!=null){
                        returnData.add(it.value!!)
                    }
                }
                // After a pick opens a child level, that new list has nothing checked yet. The
                // checked option is then read from the previous tab's children instead. Example:
                // pick a province that has cities, then confirm, and the province's value is
                // returned.
                if(returnData.isEmpty() && tabIndex>0){
                    val item = tabAdapter.getItem(tabIndex-1)
                    item.children?.forEach {
                        if(it.selected){
                            returnData.add(it.value!!)
                        }
                    }
                }
            }
            // With nothing chosen, a toast is shown and the popup stays open.
            if(returnData.isEmpty()){
                ToastUtils.showShort("请选择")
                return@clickWithTrigger
            }
            callback?.invoke(returnData)
            dismiss()
        }

        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.addItemDecoration(LineDividerDecoration(rv.context,LineDividerDecoration.LineDrawMode.HORIZONTAL))

        mAdapter.setList(datas)


        rvTab.layoutManager = LinearLayoutManager(rvTab.context,LinearLayoutManager.HORIZONTAL,false)
        rvTab.adapter = tabAdapter

        // The first placeholder tab carries datas as its children, so tapping tab 0 brings back
        // the top level.
        val tabSelector = SelectorBean<T>("","请选择")
        tabSelector.children = datas
        selectedItem = tabSelector
        tabAdapter.addData(tabSelector.apply {
            selected = true
        })
        // Keeps the tabs before the tapped one and replaces the tapped tab with a fresh
        // highlighted placeholder that holds its children. It then points tabIndex at it and
        // refills the list.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.data.forEach {
                it.selected = false
            }
            val item = tabAdapter.getItem(position)
            val newList = mutableListOf<SelectorBean<T>>()
            if(position>0){
                tabAdapter.data.forEachIndexed { pos,data ->
                    if(pos < position){
                        newList.add(data)
                    }
                }
            }
            val tabSelector = SelectorBean<T>("", "请选择")
            // Clears stale checks on that level. In multi-select mode they are then restored from
            // selectedIds by markSelectedItems.
            item.children?.forEach {
                it.selected = false
            }
            tabSelector.children = item.children
            tabSelector.selected = true
            newList.add(tabSelector)
            tabAdapter.setList(newList)

            selectedItem = item
            item.selected = true

            tabIndex = position
            selectedItem?.children?.let {
                markSelectedItems(it)
                mAdapter.setList(it)
            }
        }
    }



    /**
     * A highlighted tab is drawn in normal weight, in the assist color, with its underline shown.
     * The other tabs are drawn bold in the main color.
     */
    inner class TabAdapter: BaseQuickAdapter<SelectorBean<T>, BaseViewHolder>(R.layout.base_tab_item) {

        override fun convert(holder: BaseViewHolder, item: SelectorBean<T>) {
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            tvTitle.typeface = if(item.selected){
                Typeface.create(Typeface.DEFAULT,Typeface.NORMAL)
            }else{
                Typeface.create(Typeface.DEFAULT_BOLD,Typeface.BOLD)
            }
            holder.setText(R.id.tvTitle, item.name)
                .setVisible(R.id.line,item.selected)
                .setTextColor(R.id.tvTitle,ColorUtils.getColor(if(!item.selected) R.color.text_main_color else R.color.text_assist_color))
        }
    }

    /**
     * Handles the row taps for one level, toggles the selected flags, and reports each tap to
     * selectClick.
     */
    class CascadeSelectorAdapter<T>(
        var multiSelect: Boolean,
        val selectClick: (Int,SelectorBean<T>) -> Unit
    ) : BaseQuickAdapter<SelectorBean<T>, BaseViewHolder>(R.layout.base_single_op_popup_item) {
        override fun convert(holder: BaseViewHolder, item: SelectorBean<T>) {
            holder.setText(R.id.tvtitle, item.name).setVisible(R.id.iv,item.selected)
           holder.itemView.setOnClickListener {
               // In single-select mode, every other row is unchecked. "Other" is judged by equals,
               // so a row with the same id, name and value as the tapped one keeps its flag.
               if(!multiSelect) {
                   //单选
                   data.forEach {
                       if(it != item){
                           it.selected = false
                       }
                   }
               }
               // In single-select mode a tap always checks the row. In multi-select mode it
               // toggles, so tapping a checked row gives false.
               item.selected = !multiSelect || item.selected.not() //多选需要支持deselect
               // selectClick runs before the redraw and sees the flag already updated. It may also
               // replace the adapter's list.
               selectClick(getItemPosition(item),item)
               notifyDataSetChanged()
           }
        }
    }


    /**
     * @param name 选项名称
     */
    class SelectorBean<T>(
        var id: String,
        var name: String,
        var value: T? = null
    ) {
        /**
         * UI state that equals and hashCode ignore.
         */
        var selected: Boolean = false
        /**
         * On a tab entry this holds the list shown for that level. On an option it stays null
         * unless the caller sets it.
         */
        var children: MutableList<SelectorBean<T>>? = null

        /**
         * Equality compares id, name and value only, so two beans that differ just in selected or
         * children are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectorBean<*>) return false

            if (id != other.id) return false

            if (name != other.name) return false

            if (value != other.value) return false

            return true
        }

        /**
         * Combines the same three fields as equals, so equal beans share a hash.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectorBean(id=$id, name=$name, t=$value)"
        }
    }



}
