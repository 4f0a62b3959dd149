/*
 * Lists devices in the contact selector's row layout, reusing its binding, with a checkbox, model
 * name plus serial number, description and a rounded photo. checkByDeviceId marks matching rows
 * checked and redraws the whole list.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.form.CheckedValue
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.extension.loadRoundedImage
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesItemContactsSelectorBinding

class DeviceSelectorAdapter : BaseQuickAdapter<CheckedValue<DeviceEntity>, BaseViewHolder>(
    R.layout.species_item_contacts_selector
) {

    override fun convert(holder: BaseViewHolder, item: CheckedValue<DeviceEntity>) {
        val binding = SpeciesItemContactsSelectorBinding.bind(holder.itemView)
        binding.checkbox.isChecked = item.checked
        // Joined with one space, e.g. model "X1" and sn "007" show as "X1 007".
        binding.name.text = item.data.model_name + " " + item.data.sn
        binding.posts.text = item.data.descr
        // The corner radius is the dp_4 dimension converted to pixels and truncated to an Int.
        binding.img.loadRoundedImage(
            item.data.photo,
            context.resources.getDimension(R.dimen.dp_4).toInt(),
            R.mipmap.work_form_pic_equipment_default
        )
    }

    fun checkByDeviceId(id: String) {
        data.forEach {
            if (it.data.device_id == id) it.checked = true
        }
        notifyDataSetChanged()
    }
}
