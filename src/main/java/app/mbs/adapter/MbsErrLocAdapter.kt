/*
 * Lists LoRa probe devices, binding each row's single text view to the device serial number.
 */
package app.mbs.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.dravivia.mbs.R

class MbsErrLocAdapter: BaseQuickAdapter<LoRaProbeDevice, BaseViewHolder>(R.layout.mbs_err_loc_item) {
    override fun convert(holder: BaseViewHolder, item: LoRaProbeDevice) {
        holder.setText(R.id.tv,item.sn)
    }
}
