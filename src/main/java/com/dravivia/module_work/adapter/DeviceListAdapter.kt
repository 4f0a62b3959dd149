/*
 * Lists devices with model name, serial number and a fixed online icon, plus a status label whose
 * text and colour follow the device's status.
 */
package com.dravivia.module_work.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work.R

class DeviceListAdapter(val statusDics: List<SystemDict>) :
        BaseQuickAdapter<Device, BaseViewHolder>(R.layout.work_device_list_item) {

    override fun convert(holder: BaseViewHolder, deviceEntity: Device) {
        holder.setText(R.id.tvName, deviceEntity.model_name)
                .setText(R.id.tvLocation, deviceEntity.sn)

        holder.getView<ImageView>(R.id.iv).setImageResource(com.elranix.lib_base.R.mipmap.icon_micro_station_online)
        // Recycled devices show in the assist colour; otherwise STATUS_DEPLOY shows as in use in
        // green, and any other status falls back to undeployed in the assist colour.
        if (deviceEntity.status == Device.STATUS_RECYCLEED) {
            holder.setText(R.id.tvState, "已回收")
                    .setTextColor(R.id.tvState, Utils.getApp().getColor(R.color.text_assist_color))
        } else {
            holder.setText(R.id.tvState, if (deviceEntity.status == Device.STATUS_DEPLOY) "部署使用中" else "未部署")
                    .setTextColor(
                            R.id.tvState,
                            Utils.getApp().getColor(if (deviceEntity.status == Device.STATUS_DEPLOY) R.color.app_main_second_green else R.color.text_assist_color)
                    )
        }
    }
}
