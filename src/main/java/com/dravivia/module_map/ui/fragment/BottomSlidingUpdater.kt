/*
 * Writes a track's elapsed hours, minutes, distance and name into the bottom sliding panel of the
 * map fragment's binding.
 */
package com.dravivia.module_map.ui.fragment

import com.dravivia.module_map.databinding.MapFragmentMain2Binding

class BottomSlidingUpdater(val fragment: MapFragment) : (Long, Long, String, String?) -> Unit {
    override fun invoke(hour: Long, minute: Long, distance: String, name: String?) {
        with(fragment.binding as MapFragmentMain2Binding) {
            with(bottomSliding) {
                // Numbers go in unpadded: 5 minutes shows as "5", not "05".
                tvTopHour.text = hour.toString()
                tvTopMinute.text = minute.toString()
                tvTopDistance.text = distance
                tvTrackName.text = name
            }
        }
    }
}
