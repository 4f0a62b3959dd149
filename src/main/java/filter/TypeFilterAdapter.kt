/*
 * Toggles selection on tapped filter labels and mirrors it in the views: the click handler changes
 * the SelectItem objects in data, then redraws every row, and convert copies isSelect onto both
 * the label and its row.
 */
package filter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.support.select.SelectItem
import com.dravivia.species.R

/**
 * 类型筛选标签：点按切换选中；singleSelect 为 true 时只保留最后点中的一项。
 */
class TypeFilterAdapter(
    layoutResId: Int,
    data: MutableList<SelectItem>?,
    private val singleSelect: Boolean
) : BaseQuickAdapter<SelectItem, BaseViewHolder>(layoutResId, data) {

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            val select = !item.isSelect()
            // Only a new selection clears the others, so tapping the selected item in single mode
            // leaves none selected.
            if (singleSelect && select) {
                this.data.forEach { it.setSelect(false) }
            }
            item.setSelect(select)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: SelectItem) {
        holder.setText(R.id.tv_text, item.name)
        holder.getView<TextView>(R.id.tv_text).isSelected = item.isSelect()
        holder.itemView.isSelected = item.isSelect()
    }
}
