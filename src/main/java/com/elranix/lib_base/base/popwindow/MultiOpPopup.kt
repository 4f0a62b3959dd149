/*
 * Shows a bottom-sheet list of named entries with check marks, lets the user toggle them, and
 * reports the payloads of the checked entries through callbacks. The select flag on each
 * MultiOpBean is the shared state: onCreate copies already-flagged beans into selectedItems, a tap
 * flips the flag, and confirm or back reads the flags back out of datas. The adapter is bound to
 * the same bean objects as datas, so a flip is seen by both. SearchTextWatcher reads adapter,
 * datas, selectedItems and filteredItems from this popup to swap what the list shows.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.icu.text.Collator
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.ui.list.LineDividerDecoration
import java.util.Comparator
import java.util.Locale

/**
 *
 *底部多选列表弹窗，可按名称搜索过滤...
 */
class MultiOpPopup<T>(
    context: Context,
    private val cancelCallback: (() -> Unit)? = null,
    private val dismissCallback: (() -> Unit)? = null,
    private val confirmCallback: ((List<T?>) -> Unit)? = null,
//显示back按钮的时候的点击返回的点击事件...
    private val backCallback: ((List<T?>) -> Unit)? = null,
    private val title: String,
    private val selectLimit: Int = -1,
    private val showBack: Boolean = false,
    private val showIvBack: Boolean = false,
    private val showConfirm: Boolean = false,
    private val showConfirmText: Boolean = true,
    internal val datas: List<MultiOpBean<T>>,
    private val showSearch: Boolean = true,
) : BottomPopupView(context) {

    /**
     * Both are lateinit and assigned in onCreate, so reading them before onCreate throws.
     */
    lateinit var tvConfirm: AppCompatButton
    lateinit var rv: RecyclerView
    /**
     * Set in onCreate; SearchTextWatcher reaches it through safe calls.
     */
    internal var adapter: MultiOpAdapter<T>? = null
    /**
     * Rebuilt by SearchTextWatcher on every non-blank query.
     */
    val filteredItems: MutableList<MultiOpBean<T>> = mutableListOf()
    /**
     * Newest taps are inserted at index 0, so this list runs from the most recent selection
     * backwards.
     */
    val selectedItems: MutableList<MultiOpBean<T>> = mutableListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.base_multi_op_bottom_popup
    }

    /**
     * Runs after every dismissal, including the ones started by the confirm and back handlers, so
     * confirm fires confirmCallback and then dismissCallback.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    override fun onCreate() {
        super.onCreate()

        val flSearch: View? = findViewById(R.id.flSearch)
        flSearch?.isVisible = showSearch

        val etSearch: EditText? = findViewById(R.id.etSearch)

        // Seeds selectedItems from entries that arrive already flagged, so search results can list
        // them first.
        datas.forEach {
            if (it.select) {
                selectedItems.add(it)
            }
        }
        etSearch?.addTextChangedListener(SearchTextWatcher(etSearch, this))

        //点击确认按钮..
        tvConfirm = findViewById(R.id.tv_confirm)
        rv = findViewById(R.id.rv)

        // Confirm sends the payloads in datas order, not in tap order.
        tvConfirm.clickWithTrigger {
            val items = getSelectItems()
            confirmCallback?.invoke(items)
            dismiss()
        }
        //显示确定按钮...
        tvConfirm.isVisible = showConfirm
        // tvBack and ivBack share one handler: hand the current selection to backCallback, then
        // dismiss.
        findViewById<View>(R.id.tvBack).apply {
            isVisible = showBack
        }.clickWithTrigger {

            val items = getSelectItems()
            backCallback?.invoke(items)
            dismiss()
        }
        findViewById<View>(R.id.ivBack).apply {
            isVisible = showIvBack
        }.clickWithTrigger {

            val items = getSelectItems()
            backCallback?.invoke(items)
            dismiss()
        }

        // Reuses the confirm handler by clicking tvConfirm instead of duplicating it.
        findViewById<View>(R.id.tvConfirmText)?.apply {
            this.isVisible = showConfirmText
        }?.clickWithTrigger {
            tvConfirm.performClick()
        }

        val tv: TextView? = findViewById(R.id.title)
        tv?.text = title


        adapter = MultiOpAdapter()
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        rv.adapter = adapter
        rv.addItemDecoration(
            LineDividerDecoration(
                rv.context,
                LineDividerDecoration.LineDrawMode.HORIZONTAL
            )
        )

        adapter?.setOnItemClickListener(
            OnItemClickListener { adapter, view, position -> handleItemClick(adapter, view, position) }
        )
        // The adapter holds the beans from datas themselves, so setting select on a shown item
        // changes datas too.
        adapter?.setList(datas)
    }

    /**
     * 获取已经选中的数据...
     */
    private fun getSelectItems(): List<T> {
        val selectItems = mutableListOf<T>()
        datas.forEach {
            if (it.select) {
                selectItems.add(it.t)
            }
        }
        return selectItems
    }

    /**
     * As a data class, equality compares name, select and t, and selectedItems.remove relies on
     * that equality.
     */
    data class MultiOpBean<T>(
        var name: String,
        var select: Boolean,
        var t: T
    )

    class MultiOpAdapter<T> :
        BaseQuickAdapter<MultiOpBean<T>, BaseViewHolder>(R.layout.base_multi_op_popup_item) {
        /**
         * Selected rows show the check icon and green title text; other rows hide the icon and use
         * the main text color.
         */
        override fun convert(holder: BaseViewHolder, item: MultiOpBean<T>) {
            holder.setText(R.id.tvtitle, item.name).setVisible(R.id.iv, item.select)
                .setTextColor(
                    R.id.tvtitle,
                    context.resources.getColor(
                        if (item.select) {
                            R.color.app_main_green
                        } else {
                            R.color.text_main_color
                        }
                    )
                )
        }
    }

    /**
     * A tap flips the bean's flag and updates selectedItems, then redraws the whole list.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter?.let {
            val item = it.getItem(position)
            item?.let { item ->
                if (item.select) { //再次点击取消选中的话，就在集合中移除选中项...
                    selectedItems.remove(item)
                    item.select = false
                } else {
                    // The limit counts flagged beans across all of datas, not just the rows shown.
                    // With selectLimit 2 and two already flagged, a third tap returns without
                    // change; a limit of 0 or below allows any number.
                    if (selectLimit > 0 && datas.count { bean -> bean.select } >= selectLimit) {
                        return
                    }
                    selectedItems.add(0, item)
                    item.select = true
                }
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sorts beans by name using a collator for the Chinese locale.
     */
    internal class AlphabeticComparator<T> : Comparator<MultiOpBean<T>> {
        private var collator: Collator = Collator.getInstance(Locale.CHINA)

        /**
         * A null bean counts as an empty name, and the result is narrowed to -1, 0 or 1.
         */
        override fun compare(first: MultiOpBean<T>?, second: MultiOpBean<T>?): Int {
            val name1: String = first?.name ?: ""
            val name2: String = second?.name ?: ""
            if (collator.compare(name1, name2) > 0) {
                return 1
            } else if (collator.compare(name1, name2) < 0) {
                return -1
            }
            return 0
        }

    }
}
