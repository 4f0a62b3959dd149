package com.dravivia.module_map.adapter

import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.extension.setVisible
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapSwItemBinding

class SwitchItemAdapter :
    BaseQuickAdapter<SwItem, BaseViewHolder>(R.layout.map_sw_item) {
    /**
     * Only one listener is held. Adding another replaces it, and null clears it.
     */
    private var checkedListener: SwitchCheckedListener? = null
    fun addSwitchCheckedChangeListener(listener: SwitchCheckedListener?) {
        checkedListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: SwItem) {
        val bind = MapSwItemBinding.bind(holder.itemView)
        bind.tvName.text = item.name
        bind.sw.setOnCheckedChangeListener(null)
        bind.sw.isChecked = item.checked
        // The divider is hidden on the first row only.
        bind.line.setVisible(holder.bindingAdapterPosition != 0)

        // The listener is set again on every bind, so callbacks carry the item currently shown.
        // The item's checked value follows the switch, so a rebound row shows it.
        bind.sw.setOnCheckedChangeListener { buttonView, isChecked ->
            item.checked = isChecked
            checkedListener?.onCheckedChanged(buttonView, isChecked, item)
        }
    }


    interface SwitchCheckedListener {
        /**
         * Notifies of the switch state
         */
        fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, item: SwItem)
    }

}
