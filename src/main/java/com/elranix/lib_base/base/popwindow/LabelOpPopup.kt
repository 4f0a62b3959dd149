/*
 * Shows labels as toggleable chips in a wrapping bottom sheet. The user can type a new label and
 * add it to the top already selected, and the selected values are passed out through the confirm
 * or back callbacks. onCreate wires every view and listener and only then loads initialItems into
 * the adapter. Selection lives in each LabelBean's selected flag, which both the adapter's
 * rendering and getSelectItems read. Confirm and both back controls close through dismiss, which
 * also fires onDismiss.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView

/**
 * A maxSelect of zero or below means no limit on selections, because the click listener only
 * checks the limit when maxSelect is positive.
 */
class LabelOpPopup<T : Any>(context: Context,
                            private val onItemCreated: ((String) -> Unit)? = null,
                            private val onDismiss: (() -> Unit)? = null,
                            private val onConfirm: ((List<T>) -> Unit)? = null,
                            private val onBack: ((List<T>) -> Unit)? = null,
                            private val title: String,
                            private val maxSelect: Int = -1,
                            private val showBack: Boolean = false,
                            private val showIvBack: Boolean = false,
                            private val showConfirm: Boolean = false,
                            private val showConfirmText: Boolean = true,
                            private val initialItems: List<LabelBean<T>>?,
                            private val showSearch: Boolean = true,
) : BottomPopupView(context) {
    /**
     * Equality and hash include the mutable selected flag, so toggling an item changes how it
     * compares. This is why the click listener removes an item from selectedItems before clearing
     * its flag.
     */
    class LabelBean<T : Any>(
        val name: String,
        var selected: Boolean,
        val value: T?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelBean<*>) return false

            if (name != other.name) return false
            if (selected != other.selected) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (if (selected) 1 else 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MultiLabelBean(name=$name, select=$selected, t=$value)"
        }
    }

    private var adapter: LabelItemAdapter<T>? = null
    lateinit var tvConfirm: AppCompatButton

    val items = mutableListOf<LabelBean<T>>()
    /**
     * Kept newest-first by the click listener, but getSelectItems reads the adapter's data
     * instead, so the values passed to callbacks follow list order, not the order of tapping.
     */
    val selectedItems = mutableListOf<LabelBean<T>>()
    lateinit var rv: RecyclerView

    // Selected values, falling back to the label name when an item has no value
    private fun getSelectItems(): List<T> {
        val new = mutableListOf<T>()
        adapter?.data?.forEach {
            // Labels added through tvCreate always carry a null value, so they are the ones
            // returned here by their name.
            if (it.selected) new.add(it.value ?: it.name as T)
        }
        return new
    }

    override fun getImplLayoutId(): Int = R.layout.base_label_multi_op_bottom_popup

    override fun dismiss() {
        super.dismiss()
        onDismiss?.invoke()
    }

    override fun onCreate() {
        super.onCreate()

        this.findViewById<View>(R.id.flSearch)?.isVisible = showSearch
        this.findViewById<View>(R.id.tvRv)?.isVisible = showSearch
        val etSearch = this.findViewById<EditText>(R.id.etSearch)
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter only displays the length against 8, for example "abc" gives "3/8".
                // Nothing here stops longer input.
                val length = etSearch.text.toString().length
                this@LabelOpPopup.findViewById<TextView>(R.id.tvLength)?.text = "$length/8"
            }
        })
        this.findViewById<TextView>(R.id.tvCreate)?.let {
            it.clickWithTrigger {
                val text = etSearch.text.toString()
                // StringUtils.isEmpty only rejects zero-length text, so a label made of spaces is
                // still accepted.
                if (StringUtils.isEmpty(text)) return@clickWithTrigger
                etSearch.setText("")
                // The typed label goes in at position 0, already selected and with a null value.
                // The text field was cleared just before this.
                adapter?.addData(0, LabelBean(text, true, null))
                adapter?.notifyDataSetChanged()
                onItemCreated?.invoke(text)
            }
        }

        tvConfirm = this.findViewById(R.id.tv_confirm)
        rv = this.findViewById(R.id.rv)
        tvConfirm.clickWithTrigger {
            val selectItems = getSelectItems()
            // With nothing selected, a toast is shown and the popup stays open without calling
            // onConfirm.
            if (selectItems.isEmpty()) {
                ToastUtils.showShort("请选择")
                return@clickWithTrigger
            }
            onConfirm?.invoke(selectItems)
            dismiss()
        }
        tvConfirm.isVisible = showConfirm
        val tvBack = this.findViewById<View>(R.id.tvBack)
        tvBack.isVisible = showBack
        tvBack.clickWithTrigger {
            onBack?.invoke(getSelectItems())
            dismiss()
        }
        val ivBack = this.findViewById<View>(R.id.ivBack)
        ivBack.isVisible = showIvBack
        ivBack.clickWithTrigger {
            onBack?.invoke(getSelectItems())
            dismiss()
        }
        this.findViewById<View>(R.id.tvConfirmText)?.let {
            it.isGone = !showConfirmText
            it.clickWithTrigger {
                // Forwards to tvConfirm's own listener, so the same empty-selection check and
                // dismiss apply even when tvConfirm itself is hidden.
                tvConfirm.performClick()
            }
        }
        this.findViewById<TextView>(R.id.title)?.text = title
        adapter = LabelItemAdapter<T>()
        rv.layoutManager = FlexboxLayoutManager(rv.context)
        rv.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            this.adapter?.getItem(position)?.let {
                if (it.selected) {
                    selectedItems.remove(it)
                    it.selected = false
                } else {
                    // The count is taken from the adapter's data. For example, with maxSelect 3
                    // and three chips already selected, tapping an unselected chip does nothing,
                    // while deselecting is always allowed.
                    if (maxSelect > 0 && (this.adapter?.data?.count { b -> b.selected } ?: 0) >= maxSelect) return@let
                    selectedItems.add(0, it)
                    it.selected = true
                }
                this.adapter?.notifyDataSetChanged()
            }
        }
        // Data is set last, after the layout manager, adapter and click listener are in place.
        adapter?.setList(initialItems)
    }

    class LabelItemAdapter<T : Any> : BaseQuickAdapter<LabelBean<T>, BaseViewHolder>(R.layout.base_item_text) {
        override fun convert(holder: BaseViewHolder, item: LabelBean<T>) {
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            tvTitle.text = item.name
            // Selected chips get white text on the green shape, and all others get main-color text
            // on the gray shape.
            if (item.selected) {
                tvTitle.setTextColor(context.getColor(R.color.white))
                tvTitle.background = context.getDrawable(R.drawable.base_shape_green_r16_01906c)
            } else {
                tvTitle.setTextColor(context.getColor(R.color.text_main_color))
                tvTitle.background = context.getDrawable(R.drawable.base_shape_gray_r16_f7f8fa)
            }
        }
    }
}
