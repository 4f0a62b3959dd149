/*
 * Binds date strings as a single-select list: the row at selectedPosition is drawn orange
 * (#FF8100) and every other row grey (#666666).
 */
package ui.mine.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineScheduleDateItemBinding

class ScheduleDateAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_schedule_date_item) {

    /**
     * Starts at 0, so the first row is highlighted until another one is chosen.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = MineScheduleDateItemBinding.bind(holder.itemView)
        binding.tvTime.text = item
        if (holder.bindingAdapterPosition == selectedPosition){
            val color = Color.parseColor("#FF8100")
            binding.tvTime.setTextColor(color)
        } else{
            val color = Color.parseColor("#666666")
            binding.tvTime.setTextColor(color)
        }
    }

    /**
     * Only stores the index; the caller must refresh the list for the new highlight to appear.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * The selection is updated before the click listener runs, so the listener sees the new index,
     * and the full rebind then recolours both the old and the new row.
     */
    override fun setOnItemClick(v: View, position: Int) {
        selectedPosition = position
        super.setOnItemClick(v, position)
        notifyDataSetChanged()
    }
}
