/*
 * Lists project devices by nickname and model, with the group label only on the first row and the
 * end line only on the last.
 */
package com.dravivia.module_dji_airport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceDTO
import com.dravivia.dji.airport.R

class ProjectDeviceAdapter :
    BaseQuickAdapter<DjiAirportProjectDeviceDTO, BaseViewHolder>(R.layout.djiairport_project_device_item) {
    override fun convert(holder: BaseViewHolder, item: DjiAirportProjectDeviceDTO) {
        holder.setGone(R.id.GroupLabel,holder.absoluteAdapterPosition != 0)
            .setText(R.id.tvCallout,item.nickname)
            .setText(R.id.tvModel,item.deviceModelName)
            .setVisible(R.id.ivCallout,item.isOrgDevice.not())
            .setVisible(R.id.lineEnd,holder.absoluteAdapterPosition == data.size - 1)
    }
}
