/*
 * Binds a Device row: model name, its bn value shown in tv_datetime, and the serial number
 * formatted through the work_device_sn string resource. The class is open so other adapters can
 * extend it.
 */
package com.dravivia.module_work.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.dravivia.module_work.R

open class DeviceLsAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.work_item_dev_ls) {

    override fun convert(holder: BaseViewHolder, item: Device) {
        holder.setText(R.id.tv_name, item.model_name)
        holder.setText(R.id.tv_datetime, item.bn)
        holder.setText(R.id.tv_sn, StringUtils.getString(R.string.work_device_sn, item.sn))
    }

}
