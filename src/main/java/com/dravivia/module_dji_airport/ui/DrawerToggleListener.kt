/*
 * Toggles the cabin screen's end-side drawer each time the flight-state panel's one-key flight
 * button is clicked.
 */
package com.dravivia.module_dji_airport.ui

import android.view.Gravity
import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding
import com.dravivia.module_dji_airport.view.FlightStatePanelView

internal class DrawerToggleListener(
    private val binding: DjiairportProjectAirVideoLineActivityBinding,
) : FlightStatePanelView.OnOneKeyFlightClickListener {
    override fun onClick() {
        // Gravity.END targets the drawer on the layout's end edge. An open drawer closes, and any
        // other state opens it.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) binding.drawerLayout.closeDrawer(Gravity.END) else binding.drawerLayout.openDrawer(
            Gravity.END
        )
    }
}
