/*
 * Binds recycle records into list rows showing remark, time and a status label. The label starts
 * empty in the assist colour. It is filled in only when some entry in statusDics has a dic_key
 * equal to the item's numeric status written as text.
 */
package com.dravivia.module_work.adapter

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work.R

class RecycleListAdapter(val baseFragment: BaseFragment<*, *>, val statusDics: List<SystemDict>) :
    BaseQuickAdapter<DeviceRecycle, BaseViewHolder>(
        R.layout.work_micor_station_recycle_list_item,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: DeviceRecycle) {
        holder.setText(R.id.tvRecycleRemark, item.remark)
            .setText(R.id.tvRecycleTime, item.recycle_time)
            .setText(R.id.tvRecycleStatus, "")
            .setTextColor(
                R.id.tvRecycleStatus,
                Utils.getApp().getColor(R.color.text_assist_color)
            )
        // Every entry is checked and there is no break, so if several keys match, the last match
        // wins. For example, status 3 matches dic_key "3" and shows that entry's dic_value in the
        // error colour. A null dic_value shows as empty text.
        statusDics?.let {
            statusDics.forEach {
                if (it.dic_key == item.status.toString()){
                    holder.setText(R.id.tvRecycleStatus, it.dic_value ?:"")
                        .setTextColor(R.id.tvRecycleStatus, Utils.getApp().getColor(R.color.errorColor))
                }
            }
        }

    }


}
