/*
 * Binds each user's patrol count row: a numbered title, the user's own count, and a progress bar
 * scaled against the overall count.
 */
package chart.patrol

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.widget.NumberProgressBar
import com.dravivia.module_chart.R

class PatrolStatisticsAdapter :
    BaseQuickAdapter<UserPatrolRecordCountBean, BaseViewHolder>(R.layout.chart_patrol_statistics_item) {

    override fun convert(holder: BaseViewHolder, item: UserPatrolRecordCountBean) {
        val position = holder.bindingAdapterPosition
        // Numbering is 1-based from the bound position, so position 0 with name "A" shows "No1 A";
        // a null name leaves only the number.
        holder.setText(R.id.tvTitle,  "No" + (position + 1) + " " + (item.name ?: ""))
            .setText(R.id.tvCount,item.user_count.toString())
        holder.getView<NumberProgressBar>(R.id.numberProgressBar)?.apply {
            max = item.all_count
            progress = item.user_count
        }
    }
}
