/*
 * Binds one ranking row per StatisticsRankBean: the row's place in the list picks either a medal
 * image or a printed rank number, and the avatar, name and count are then filled in.
 */
package com.dravivia.patrol.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.extension.loadImage
import com.dravivia.patrol.R

class PatrolRecordRankAdapter : BaseQuickAdapter<StatisticsRankBean, BaseViewHolder>(R.layout.patrol_record_rank_level_item) {


    override fun convert(holder: BaseViewHolder, item: StatisticsRankBean) {
        // The rank comes from the item's place in the adapter's data, not from a position passed
        // in with the holder.
        val itemPosition = getItemPosition(item)
        // Indexes 0 to 2 get the gold, silver and copper icons; later rows show the index as text,
        // so the fourth row reads "4".
        if (itemPosition <= 2) {
            // Each branch sets both views' visibility, because a recycled holder would otherwise
            // keep the previous row's medal or number.
            holder.setVisible(R.id.iv, true).setVisible(R.id.tvNo, false)
            var iv = holder.getView<ImageView>(R.id.iv)!!
            when (itemPosition) {
                0 -> iv.setImageResource(R.mipmap.ranking_gold)
                1 -> iv.setImageResource(R.mipmap.ranking_silver)
                2 -> iv.setImageResource(R.mipmap.ranking_copper)
            }
        }else{
            holder.setVisible(R.id.iv, false).setVisible(R.id.tvNo, true)
                .setText(R.id.tvNo, (itemPosition + 1).toString())
        }

        // If the avatar cannot be shown, default_avatar is used as the fallback image.
        holder.getView<ImageView>(R.id.avatar).loadImage(item.avatar, R.mipmap.default_avatar)

        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvCount, item.count.toString())
    }
}
