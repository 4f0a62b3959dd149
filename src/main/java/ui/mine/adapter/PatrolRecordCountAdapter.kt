/*
 * Binds each patrol record count row: user_count is turned into a string for tvValue and name goes
 * into tvName, with no other state kept.
 */
package ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.dravivia.module_mine.R

class PatrolRecordCountAdapter :
    BaseQuickAdapter<UserPatrolRecordCountBean, BaseViewHolder>(R.layout.mine_record_item) {

    override fun convert(holder: BaseViewHolder, item: UserPatrolRecordCountBean) {
        holder.setText(R.id.tvValue, item.user_count.toString()).setText(R.id.tvName, item.name)
    }

}
