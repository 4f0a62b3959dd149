/*
 * Binds downloadable report rows, each showing a progress bar and a label that depends on the
 * item's download state; refreshItem lets a caller push an updated item back into its row.
 */
package app.community.adapter

import android.widget.ProgressBar
import app.community.CommunityReportModel
import app.config.StatusCodes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R
import java.text.DecimalFormat

class CommunityDetailReportAdapter :
    BaseQuickAdapter<CommunityReportModel, BaseViewHolder>(R.layout.info_community_detail_report_item) {
    /**
     * The pattern keeps up to two decimals and drops trailing zeros, so 33.333 shows as 33.33% and
     * 100.0 as 100%.
     */
    private val decimalFormat = DecimalFormat("#.##")
    override fun convert(holder: BaseViewHolder, item: CommunityReportModel) {
        // The divider is hidden only on the first row.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvYear, item.year?.toString().orEmpty())
            .setText(R.id.tvRefCommunity, item.communityName?.toString().orEmpty())
            .setGone(R.id.line, holder.absoluteAdapterPosition == 0)
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        // Progress is written only when the whole-number value changes, so repeated rebinds leave
        // the bar alone.
        if (progressBar.progress != item.progress.toInt()) {
            progressBar.progress = item.progress.toInt()
        }
        if (item.dowloading == StatusCodes.instance.running) {
            holder.setText(R.id.tvProgress, decimalFormat.format(item.progress) + "%")
        } else if (item.dowloading == StatusCodes.instance.finished) {
            holder.setText(R.id.tvProgress, "继续")
        } else {
            holder.setText(R.id.tvProgress, "下载")
        }

    }

    fun refreshItem(item: CommunityReportModel) {
        // indexOf matches by equality, and an item not in the list (-1) is ignored.
        val mIndex = data.indexOf(item)
        if (mIndex != -1) {
            setData(mIndex, item)
        }
    }

    companion object
}
