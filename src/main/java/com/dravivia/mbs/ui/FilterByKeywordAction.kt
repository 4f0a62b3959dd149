/*
 * Filters the fragment's loaded devices by the trimmed search text, then shows the matching
 * devices or a message when none match.
 */
package com.dravivia.mbs.ui

import android.widget.TextView
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.dravivia.mbs.databinding.MbsMicroStationsMapFragmentBinding

class FilterByKeywordAction(
    private val binding: MbsMicroStationsMapFragmentBinding,
    private val fragment: MbsDeviceMapFragment
): Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        val matches = mutableListOf<MbsDeviceLoRa>()
        val keyword = binding.includeMapView?.etSearch?.text?.toString()?.trim().orEmpty()
        fragment.loadedDevices()?.forEach { deviceLoRa ->
            if (deviceLoRa.device.sn?.contains(keyword) == true) {
                matches.add(deviceLoRa)
            }
        }
        // Also taken when the fragment has no loaded devices.
        if(matches.isEmpty()){
            fragment.showMessage("没有满足条件的数据")
        } else {
            fragment.showFilteredDevices(matches)
        }

    }
}
