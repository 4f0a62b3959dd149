/*
 * Draws tour resource points as labelled text markers on an osmdroid map and opens the point
 * detail page when a marker is tapped. After startMap, the points are loaded and the map centres
 * on the current location. Any update event reloads the points as well. Each point list is passed
 * to showPoints, which keeps the overlays in step with the list through shownUuids and each
 * marker's id.
 */
package com.dravivia.tour.ui

import android.os.Bundle
import android.view.View
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.ThemeColors
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.TextMarker
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourcePointMapFragmentBinding
import com.dravivia.tour.viewmodel.TourResourceViewModel
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class TourResourceMapFragment : BaseMapFragment<TourResourcePointMapFragmentBinding, TourResourceViewModel>() {
    /**
     * Set to true once startMap has run.
     */
    private var mapReady = false
    /**
     * Uuids of the points with coordinates that the last showPoints call drew, used to find
     * markers whose points have disappeared.
     */
    private val shownUuids = mutableSetOf<String>()
    override fun initViewObservable() {
        super.initViewObservable()
        // Every update event, of any type or payload, reloads the whole point list.
        LiveBusCenter.observeUpdateEvent(this) {
            viewModel.loadResourcePoints()
        }
        viewModel.pointListLiveData.observe(this) { event ->
            dismissLoading()
            showPoints(event.result)
        }

    }

    override fun startMap() {
        super.startMap()
        mapReady = true
        viewModel.loadResourcePoints()

        //地图一开始进入先定位到当前的位置
        LocationUtils.getCurrentLocation()?.let {
            // Zoom level 17 is used for the initial centring; with no current location the map
            // stays where initView left it.
            binding.mapView.moveTo(it.latitude, it.longitude, 17.0)
        }
    }

    override fun getMapView(): BaseMyMapView =
        binding.mapView
    override fun getLocationButton(): View =
        binding.btnLocation

    override fun initView() {
        super.initView()
        binding.mapView.initSimple()
        loadMapLayer()
    }

    override fun initLocationOverlay(mapUserIcon: MapUserIcon, accuracy: Double?) {
        super.initLocationOverlay(mapUserIcon, accuracy)
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null list leaves shownUuids and all markers untouched and only redraws. Points missing a
     * latitude or longitude are never drawn, and a null uuid is keyed as an empty string.
     */
    private fun showPoints(points: List<TourResourcePointDTO>?) {
        val mapView = getMapView()
        points?.let { list ->
            val newUuids = list.filter { it.latitude != null && it.longitude != null }
                .map { it.uuid ?: "" }.toSet()
            // Markers of points that are no longer returned are removed.
            (shownUuids - newUuids).forEach { removeMarkerByUuid(it) }
            // For example, if {a, b} were shown and {b, c} arrive, marker a is removed here, b is
            // replaced and c is added below, and the set becomes {b, c}.
            shownUuids.clear()
            shownUuids.addAll(newUuids)
        }
        points?.filter { it.latitude != null && it.longitude != null }?.forEach { item ->
            val uuid = item.uuid ?: ""
            // Removing first makes a reload replace a point's marker instead of stacking a second
            // copy on top.
            removeMarkerByUuid(uuid)
            TextMarker(
                context = requireContext(),
                mapView = mapView,
                geoPoint = GeoPoint(item.latitude ?: 0.0, item.longitude ?: 0.0),
                pText = item.name ?: "",
                fillColor = ThemeColors.white(),
                iconResId = R.mipmap.tour_resource_map_icon,
                payload = item,
                scale = 1f,
                strokeColor = ThemeColors.textMainColor()
            ).apply {
                // The marker id holds the uuid, which is what removeMarkerByUuid matches on.
                id = item.uuid
                try {
                    mapView.overlays.add(this)
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
                setOnMarkerClickListener { marker, view ->
                    onMarkerClick(item, marker, view)
                }
            }
        }
        // One redraw after all overlay changes.
        mapView.invalidate()
    }

    private fun onMarkerClick(item: TourResourcePointDTO, marker: Marker, view: MapView): Boolean {

        val bundle = Bundle().apply { putSerializable("serializable_bean", item) }
        navigate("/tour/TourResourcePointDetailFragment", bundle)
        // Returning true tells osmdroid the tap was handled.
        return true
    }

    private fun removeMarkerByUuid(uuid: String) {
        // Removes every Marker overlay whose id matches; overlays of other types are kept.
        binding.mapView.overlays.removeIf { it is Marker && it.id == uuid }
    }
}
