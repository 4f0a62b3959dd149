/*
 * Binds AirportMediaListBaseFragment to this screen's layout binding and the project view model,
 * supplying the media type and page-loading hooks the base class calls.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.dji.airport.databinding.DjiairportMediaListFragmentBinding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

class AirportMediaListFragment : AirportMediaListBaseFragment<DjiairportMediaListFragmentBinding, AirportProjectViewModel>() {
    override fun getMediaType(): String = ""
    override fun loadMediaPage(refresh: Boolean) { }

}
