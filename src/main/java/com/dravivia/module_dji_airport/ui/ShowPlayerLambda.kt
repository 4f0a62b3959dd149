/*
 * Shows the airport player and its top bar, then asks the activity to start the airport stream.
 */
package com.dravivia.module_dji_airport.ui

import android.view.View
import android.widget.ImageView
import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding

internal class ShowPlayerLambda(
    private val binding: DjiairportProjectAirVideoLineActivityBinding,
    private val activity: AirportProjectVirtualCabinActivity,
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        binding.llAirportPlayerTop.visibility = View.VISIBLE
        binding.airportPlayer.visibility = View.VISIBLE
        // This hides the binding's show icon, not the ImageView passed in, which is left
        // unchanged.
        binding.ivAirportPlayerShow.visibility = View.GONE
        activity.requestAirportStreamStart()
    }
}
