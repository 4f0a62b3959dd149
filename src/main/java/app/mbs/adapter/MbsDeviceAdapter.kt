/*
 * Binds each MbsDeviceLoRa row to a list item showing the device model name and serial, a
 * connection icon derived from the optional LoRa state, and a colored deployment label from the
 * device status.
 */
package app.mbs.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.mbs.R

class MbsDeviceAdapter(val statusDics:List<SystemDict>):
    BaseQuickAdapter<MbsDeviceLoRa, BaseViewHolder>(R.layout.mbs_device_list_item) {

    override fun convert(holder: BaseViewHolder, item: MbsDeviceLoRa) {
        holder.setText(R.id.tvName,item.device.model_name)
            .setText(R.id.tvLocation,item.device.sn)

        //在线状态
        val iv = holder.getView<ImageView>(R.id.iv)
        // A missing LoRa record or bootState 0 both show the unconnected icon; otherwise
        // statusType 1 picks the connected icon and any other value the online one.
        if(item.loRa == null|| item.loRa?.bootState==0){
            iv.setImageResource(R.mipmap.icon_micro_station_unconnect)
        }else{
            if(item.loRa?.statusType==1){
                iv.setImageResource(R.mipmap.icon_micro_station_connect)
            }else{
                iv.setImageResource(R.mipmap.icon_micro_station_online)
            }

        }

        // Recycled devices show the recycled label in the assist color; others show deployed in
        // green or undeployed in the assist color.
        if(item.device.status != Device.STATUS_RECYCLEED){
            //详细状态
            holder.setText(R.id.tvState,if(item.device.status == Device.STATUS_DEPLOY) "部署使用中" else "未部署")
                .setTextColor(R.id.tvState,
                    Utils.getApp().getColor(if(item.device.status == Device.STATUS_DEPLOY)R.color.app_main_second_green else R.color.text_assist_color)
                )
        }else{
            //回收状态
            holder.setText(R.id.tvState,"已回收")
                .setTextColor(R.id.tvState, Utils.getApp().getColor(R.color.text_assist_color))
        }

    }
}
