/*
 * Binds a checkable list of samples. Each row shows the sample's name, a checkbox set from the
 * wrapper's checked flag, and an icon chosen by the sample's geometry type.
 */
package com.lanlemex.species.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesItemSampleSelectorBinding
import app.form.CheckedValue
import sample.SampleModel

class SampleSelectorAdapter : BaseQuickAdapter<CheckedValue<SampleModel>, BaseViewHolder>(R.layout.species_item_sample_selector, null) {

    override fun convert(holder: BaseViewHolder, item: CheckedValue<SampleModel>) {
        // The binding wraps the recycled itemView again on each bind instead of being kept in the
        // holder.
        val binding = SpeciesItemSampleSelectorBinding.bind(holder.itemView)
        binding.checkbox.isChecked = item.checked
        binding.name.text = item.data.name
        when (item.data.type) {
            "LINE" -> {
                Glide.with(context)
                        .load(R.mipmap.base_sample_type_line)
                        .into(binding.img)
            }
            "POINT" -> {
                Glide.with(context)
                        .load(R.mipmap.base_sample_type_dot)
                        .into(binding.img)
            }
            "POLYGON", "CIRCLE" -> {
                Glide.with(context)
                        .load(R.mipmap.base_sample_type_face)
                        .into(binding.img)
            }
        }
    }
}
