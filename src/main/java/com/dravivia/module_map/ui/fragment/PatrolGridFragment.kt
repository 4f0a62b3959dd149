/*
 * Lists patrol grids with an on/off switch on each row. Toggling a switch saves the new state in
 * MapSettings under the grid's mapId and posts a "Raster" open/close event carrying that mapId, so
 * map listeners can show or hide the grid. The list loads once in initView, and the observer
 * replaces the adapter's list with each result.
 */
package com.dravivia.module_map.ui.fragment

import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.MapSettings
import app.ui.list.LineDividerDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.PatrolGridAdapter
import com.dravivia.module_map.databinding.MapFragmentMarkerBinding
import com.dravivia.module_map.viewmodel.MapLayerViewModel

@Route(path = "/map/PatrolGridFragment")
class PatrolGridFragment : BaseFragment<MapFragmentMarkerBinding, MapLayerViewModel>() {
    private var layerAdapter: PatrolGridAdapter? = null
    override fun initView() {
        layerAdapter = PatrolGridAdapter()
        with(binding.rvLayer) {
            adapter = layerAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LineDividerDecoration(context, 0.5f, LineDividerDecoration.LineDrawMode.HORIZONTAL))
        }
        // The switch id is registered so the adapter reports taps on it. A Switch toggles before
        // its click is delivered, so isChecked below is already the new state.
        layerAdapter?.addChildClickViewIds(R.id.sw_raster)
        layerAdapter?.setOnItemChildClickListener { _, view, position ->
            var data = layerAdapter?.getItem(position)
            when (view.id) {
                R.id.sw_raster -> {
                    var etInspection = view as Switch
                    // An item missing at that position falls back to an empty mapId, both in the
                    // saved setting and in the posted event.
                    MapSettings.setMarkerStatus(data?.mapId ?: "", etInspection.isChecked)
                    LiveBusCenter.postMapMarkOpenOrCloseEvent(MapMarkOpenOrCloseEvent(
                        "Raster", etInspection.isChecked).apply {
                        params.add(data?.mapId?:"")
                    })
                }
            }
        }
        // The list loads only here, so it is not reloaded when the fragment becomes visible again.
        viewModel.loadMapPatrolGrid()
    }
    override fun initAdapter() {
        viewModel.layerData.patrolData.observe(this) {
            layerAdapter?.setList(it)
        }
    }

    override fun isFullScreen(): Boolean = false

}
