/*
 * Shows a map and a seek bar for choosing the default zoom level, and keeps the map centred at
 * that level. Dragging the bar turns off location following, passes the new level to
 * MapSettings.setDefaultZoom, updates the label and moves the map to the current location or,
 * failing that, the present map centre. The overlay built in initLocationOverlay recentres at
 * MapSettings.getDefaultZoom() on each fix only while auto-centring and following are both on, and
 * makes one initial jump guarded by mapEnabled.
 */
package com.dravivia.module_map.ui.fragment

import android.location.Location
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.widget.bubbleseekBar.BubbleSeekBar
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapZoomDefaultSetFragmentBinding
import com.dravivia.module_map.viewmodel.MapViewModel
import app.prefs.MapSettings
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider

@Route(path = "/map/MapDefaultZoomSetFragment")
class MapDefaultZoomSetFragment : BaseMapFragment<MapZoomDefaultSetFragmentBinding, MapViewModel>() {
    override fun getMapView(): BaseMyMapView? = binding.mapView
    override fun getLocationButton(): View? = binding.btnLocation

    override fun initData() {
        super.initData()
        setFragmentTitle("首页地图缩放层级")
        binding.apply {
            mapView.initSimple()
            // Multi-touch is turned off, so pinch gestures do not change the zoom.
            mapView.setMultiTouchControls(false)
            // The stored zoom is applied to the bar and the label before the listener below is
            // attached, so this first value is set while no listener exists.
            bubbleSeekBar.setProgress(MapSettings.getDefaultZoom().toFloat())
            showZoomLevel(MapSettings.getDefaultZoom().toFloat())
            bubbleSeekBar.setOnProgressChangedListener(object :
                BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // onLocationChanged recentres only while following is enabled, so turning it
                    // off here stops the next fix from pulling the map back while the bar is being
                    // dragged.
                    locationOverlay?.disableFollowLocation()
                    MapSettings.setDefaultZoom(progressFloat.toDouble())
                    showZoomLevel(progressFloat)
                    // The centre is read before the target is chosen: the last known location
                    // wins, the centre is the fallback, and if both are null the map does not
                    // move.
                    val latLng = mapView?.mapCenter
                    val locPoint = CoordinateFormatter.getCurrentLocation()
                    locPoint?.let {
                        moveToPoint(
                            it.latitude,
                            it.longitude,
                            progressFloat.toDouble()
                        )
                    } ?: latLng?.let {
                        moveToPoint(
                            it.latitude,
                            it.longitude,
                            progressFloat.toDouble()
                        )
                    }
                }

            })
        }
    }

    /**
     * The provider subclass recentres at the stored default zoom on each fix, but only when
     * autoCenterEnabled is true and the overlay is following; locationOverlay stays null when
     * there is no map view.
     */
    override fun initLocationOverlay(mapUserIcon: MapUserIcon, yOffset: Double?) {
        locationOverlay = getMapView()?.run {
            val context = requireContext()
            initUserLocOverlay(mapUserIcon, object : GpsMyLocationProvider(context){
                override fun onLocationChanged(location: Location) {
                    super.onLocationChanged(location)
                    if (autoCenterEnabled) {
                        val ov = locationOverlay
                        // Copying locationOverlay to a local makes the null check and the follow
                        // test read the same reference.
                        if (ov != null && ov.isFollowLocationEnabled) {
                            Log.e(logTag, "======onLocationChanged======${getMapView()?.zoomLevelDouble}")
                            moveToPoint(
                                location.latitude,
                                location.longitude,
                                MapSettings.getDefaultZoom()
                            )
                        }
                    }
                }
            })
        }
        // mapEnabled makes the initial jump happen once. It is cleared only when a target point
        // exists, so a later call can retry if neither a location nor a centre was available.
        if (!mapEnabled) return
        val point = CoordinateFormatter.getCurrentLocation()
        point?.let {
            mapEnabled = false
            Log.e(logTag, "======getLastKnownLocation======${MapSettings.getDefaultZoom()}")
            moveToPoint(it.latitude, it.longitude, MapSettings.getDefaultZoom())
        } ?: getMapView()?.mapCenter?.let {
            mapEnabled = false
            Log.e(logTag, "======mapCenter======")
            moveToPoint(it.latitude, it.longitude, MapSettings.getDefaultZoom())
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    /**
     * toInt truncates, so a bar value of 15.7 shows as 15.
     */
    fun showZoomLevel(zoomLevel: Float) {
        binding.tvCurZoom.text = getString(R.string.map_zoom_current, zoomLevel.toInt())
    }
}
