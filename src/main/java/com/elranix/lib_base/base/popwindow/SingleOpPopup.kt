/*
 * Bottom sheet that lets the user pick one entry from a list of name/payload pairs, with optional
 * search, back, close and confirm controls. onCreate wires the views, then builds a
 * SingleOpAdapter whose row taps report a position in the adapter's current list. The popup maps
 * that position back to an index in the full datas list and keeps it in selectIndex. The confirm
 * button, the back controls and, when needConfirm is false, the row tap read selectIndex and pass
 * the index and payload to their callback before dismissing.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.LineDividerDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

class SingleOpPopup<T>(
    context: Context,
    private val cancelCallback: (() -> Unit)? = null,
    private val confirmCallback: ((index: Int, t: T?) -> Unit)? = null,
    private val backCallback: ((index: Int, t: T?) -> Unit)? = null,
    private val initialSelectIndex: Int = 0,
    private val title: String,
    private val showBack: Boolean = false,
    private val needConfirm: Boolean = true,
    private val datas: List<SingleOpBean<T>>, private val backText: String? = null,
    private val showClose: Boolean = false,
    private val showSearch: Boolean = false
) :
    BottomPopupView(context) {

    lateinit var tvConfirm: AppCompatButton
    lateinit var rv: RecyclerView
    override fun getImplLayoutId(): Int {
        return R.layout.base_single_op_bottom_popup
    }

    private lateinit var singleAdapter: SingleOpAdapter<T>
    /**
     * Index into datas, the full list, not into the adapter's current list; -1 means nothing is
     * chosen.
     */
    var selectIndex: Int = initialSelectIndex
    /**
     * Reused buffer that holds the matches for the current search text.
     */
    private val filteredDatas: MutableList<SingleOpBean<T>> = ArrayList()
    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.flSearch)?.apply {
            visibility = if (showSearch) View.VISIBLE else View.GONE
        }
        val etSearch = findViewById<android.widget.EditText>(R.id.etSearch)
        etSearch?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                val text = s?.toString().orEmpty()
                // A blank query restores the full list but leaves selectIndex as it was.
                if (text.isBlank()) {
                    etSearch.clearFocus()
                    singleAdapter.setList(datas)
                } else {
                    filteredDatas.clear()
                    datas.forEach { bean ->
                        if (bean.name.orEmpty().contains(text).let { it == true }) {
                            filteredDatas.add(bean)
                        }
                    }
                    // The old index may not be visible among the matches, so the selection is
                    // cleared and confirming shows a toast until a row is tapped.
                    selectIndex = -1
                    singleAdapter.setList(filteredDatas)
                }
            }
        })

        tvConfirm = findViewById(R.id.tv_confirm)
        rv = findViewById(R.id.rv)

        tvConfirm.clickWithTrigger {
            if (selectIndex == -1) {
                ToastUtils.showShort("请选择")
            } else if (selectIndex >= datas.size) {
                dismiss()
                ToastUtils.showShort(R.string.no_data)
            } else {
                confirmCallback?.invoke(selectIndex, datas[selectIndex]?.t)
                dismiss()
            }
        }
        // Without confirmation the row tap itself delivers the choice.
        tvConfirm.visibility = if (needConfirm) View.VISIBLE else View.GONE
        //回退按钮
        findViewById<TextView>(R.id.tvBack).apply {
            // The text back button also appears when only backText is given, while ivBack depends
            // on showBack alone.
            visibility =
                if (showBack || backText != null) View.VISIBLE else
                    View.GONE
            text = backText
            clickWithTrigger {
                // getOrElse turns an out-of-range index such as -1 into a null payload instead of
                // throwing.
                backCallback?.invoke(selectIndex, datas.getOrElse(selectIndex) { null }?.t)
                dismiss()
            }
        }
        //回退按钮
        findViewById<View>(R.id.ivBack).apply {
            visibility = if (showBack) View.VISIBLE else View.GONE
            clickWithTrigger {
                backCallback?.invoke(selectIndex, datas.getOrElse(selectIndex) { null }?.t)
                dismiss()
            }
        }
        //右上角的关闭按钮
        findViewById<View>(R.id.ivRightClose).apply {
            visibility = if (showClose) View.VISIBLE else View.GONE
            clickWithTrigger {
                dismiss()
            }
        }

        findViewById<TextView>(R.id.title)?.text =
            title
        singleAdapter = SingleOpAdapter({ index, t ->
            selectIndex = datas.indexOfFirst { it === singleAdapter.data.getOrNull(index) }
            if (needConfirm == false) {
                confirmCallback?.invoke(selectIndex, t)
                dismiss()
            }

        }, initialSelectIndex)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = singleAdapter
        rv.addItemDecoration(
            LineDividerDecoration(
                rv.context,
                LineDividerDecoration.LineDrawMode.HORIZONTAL
            )
        )

        singleAdapter.setList(datas)

    }

    class SingleOpAdapter<T>(
        val selectClick: (index: Int, t: T?) -> Unit,
        var selectedPosition: Int,
    ) : BaseQuickAdapter<SingleOpBean<T>, BaseViewHolder>(R.layout.base_single_op_popup_item,) {

        override fun convert(holder: BaseViewHolder, item: SingleOpBean<T>) {
            // Compares positions within the adapter's current list, so highlighting follows
            // selectedPosition rather than the popup's selectIndex.
            val isSelect = getItemPosition(item) == selectedPosition
            holder.setText(R.id.tvtitle, item.name)
                .setVisible(R.id.iv, isSelect)
                .setTextColor(
                    R.id.tvtitle,
                    if (isSelect) context.resources.getColor(R.color.app_main_green) else context.resources.getColor(
                        R.color.text_main_color
                    )
                )
            holder.itemView.setOnClickListener {
                selectedPosition = getItemPosition(item)
                // Rebinds every row so the previously checked row loses its icon and highlight
                // colour.
                notifyDataSetChanged()
                selectClick(selectedPosition, item.t)
            }
        }
    }

    /**
     * Pairs the text shown in a row with an optional payload handed to the callbacks.
     */
    data class SingleOpBean<T>(var name: String, var t: T? = null)
}
