/*
 * Binds project list rows, showing null text fields as empty strings and a status badge derived
 * from the status string.
 */
package com.dravivia.module_dji_airport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.dravivia.dji.airport.R

class ProjectListAdapter :
    BaseQuickAdapter<DjiAirportProjListDTO, BaseViewHolder>(R.layout.djiairport_project_list_item) {
    override fun convert(holder: BaseViewHolder, item: DjiAirportProjListDTO) {
        holder.setText(R.id.tvTitle, item.name ?: "")
            .setText(R.id.tvpProjectDes, item.introduction ?: "")
            .setText(R.id.tvCreateTime, item.createdAt ?: "")
            .setText(R.id.tvCreateUser, item.createCommanders ?: "")
        // Only the exact value project-status-run gives the green in-progress badge; any other
        // status, null included, shows the gray archived badge.
        if (item.status == "project-status-run") {
            holder.setText(R.id.tvState, "进行中")
                .setBackgroundResource(R.id.tvState, R.drawable.shape_fill_green_r2)
        } else {
            holder.setText(R.id.tvState, "已归档")
                .setBackgroundResource(R.id.tvState, R.drawable.shape_fill_gray_c0c4cc_r2)
        }
    }
}
