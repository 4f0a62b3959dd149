/*
 * Video tab of the media list: the shared base fragment with media type "video". It hides
 * ivMapMode and loads the first page as the view is set up.
 */
package com.dravivia.module_dji_airport.ui

import android.view.View
import com.dravivia.dji.airport.databinding.DjiairportMediaListFragmentBinding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

class AirportVideoListFragment :
    AirportMediaListBaseFragment<DjiairportMediaListFragmentBinding, AirportProjectViewModel>() {

    override fun getMediaType(): String {
        return "video"
    }

    override fun loadMediaPage(refresh: Boolean) {
        super.loadMediaPage(refresh)
    }

    override fun initView() {
        super.initView()
        binding.ivMapMode.visibility = View.GONE
        // Unlike the image tab, showLoading is not called before this first load.
        loadMediaPage(false)
    }

}
