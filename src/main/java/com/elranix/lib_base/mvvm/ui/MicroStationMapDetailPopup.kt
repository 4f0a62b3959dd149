/*
 * Shows a centred popup describing one device. The constructor stores the device model and the
 * status dictionary list, and getImplLayoutId and getMaxWidth set the layout and a 311dp width
 * cap. onCreate copies the device's fields into the layout's text views and wires the close icon
 * to dismiss the popup.
 */
package com.elranix.lib_base.mvvm.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import facility.ui.DeviceUiModel

@SuppressLint("ViewConstructor")
class MicroStationMapDetailPopup : CenterPopupView {

    val deviceTable : DeviceUiModel

    val statusDics: List<SystemDict>

    constructor(context: Context, deviceTable: DeviceUiModel, statusDics: List<SystemDict>) : super(context) {
        this.deviceTable = deviceTable
        this.statusDics = statusDics
    }
    override fun getImplLayoutId(): Int {
        return R.layout.base_micro_station_map_detail_dialog
    }
    override fun getMaxWidth(): Int {
        return XPopupUtils.dp2px(context, 311f)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvSn)?.let {
            it.text = deviceTable.sn
        }

        findViewById<TextView>(R.id.tvModel)?.let {
            it.text = deviceTable.modelName
        }


        findViewById<TextView>(R.id.tvDate)?.let {
            // The tvDate view is filled from bn, not from a date field.
            it.text = deviceTable.bn
        }

        val statusDes = findViewById<TextView>(R.id.tvStutas)
        // Each status maps to a fixed label. Only the deployed status also recolours the text
        // green, so the other labels keep the layout's colour.
        when {
            deviceTable.status == Device.STATUS_UNDEPLOY ->
            {
                statusDes?.text = "未部署"
            }
            deviceTable.status == Device.STATUS_DEPLOY ->
            {
                statusDes?.text = "部署使用中"
                statusDes.setTextColor(ColorUtils.getColor(R.color.app_main_second_green))
            }
            deviceTable.status == Device.STATUS_RECYCLEED -> {
                // The label is set once per dictionary entry, so an empty statusDics leaves the
                // layout's text unchanged.
                statusDics.forEach {
                    statusDes?.text = "完好"
                }
            }
            else -> {
                statusDes?.text = "未知"
            }
        }

        findViewById<TextView>(R.id.tvRemark)?.let {
            // A null remark is shown as the placeholder 无.
            it.text = deviceTable.remark ?: "无"
        }

        findViewById<ImageView>(R.id.iv_close)?.let {
            it.clickWithTrigger {
                dismiss()
            }
        }
    }
}
