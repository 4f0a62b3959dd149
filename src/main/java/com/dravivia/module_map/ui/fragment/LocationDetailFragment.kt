/*
 * Shows one GPS location on an osmdroid map as a single text marker, centred at zoom 14, with the
 * user's own location turned off. readArguments fills the location, colour, label and icon fields,
 * and initView reads them to build the marker, so the arguments must be read before the view is
 * set up. Tapping the marker closes the hosting activity.
 */
package com.dravivia.module_map.ui.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.TextMarker
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapLocationDetailBinding
import com.dravivia.module_map.viewmodel.LocationViewModel
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@Route(path = "/map/LocationDetailFragment")
class LocationDetailFragment : BaseMapFragment<MapLocationDetailBinding, LocationViewModel>() {
    private var location: Gps? = null
    private var textColor: String? = null
    private var iconText: String? = null
    private var iconRes: Int? = null

    override fun initViewObservable() {
        super.initViewObservable()
        reloadRecords()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("地图查看")

        val map = mBinding.mapView
        // 设置地图
        map.initSimple()

        // With no location argument, no marker is added and the map is not moved.
        location?.let {
            val point = GeoPoint(it.lat, it.lng)
            // A missing or zero icon falls back to the default marker, drawn larger
            val marker = TextMarker(
                requireContext(),
                map,
                point,
                iconText ?: "",
                ColorUtils.string2Int(if (StringUtils.isEmpty(textColor)) "#EF5450" else textColor!!),
                if ((iconRes ?: 0) != 0) iconRes!! else R.mipmap.icon_location_green,
                scale = if ((iconRes ?: 0) == 0) 2.5f else 1f
            ).apply {
                // The listener hands the click to closeOnMarkerClick, whose true result marks the
                // tap as handled.
                setOnMarkerClickListener { marker, mapView -> closeOnMarkerClick(marker, mapView) }
            }
            map.overlays.add(marker)
            map.moveTo(point, 14.0)
        }
    }

    /**
     * The whole activity is finished, not just this fragment; returning true consumes the click.
     */
    private fun closeOnMarkerClick(marker: Marker, mapView: MapView): Boolean {
        requireActivity().finish()
        return true
    }

    override fun isMyLocationEnabled(): Boolean = false

    override fun readArguments() {
        arguments?.let {
            // An absent key leaves location null; a present value is cast to Gps.
            it.getSerializable("location_in")?.let { serializable ->
                location = serializable as Gps
            }
            textColor = it.getString("text_color_str")
            iconText = it.getString("icon_text")
            // getInt returns 0 for a missing key, which initView treats as "use the default icon".
            iconRes = it.getInt("icon")
        }
    }

    override fun getLocationButton(): View? = null

    override fun getMapView(): BaseMyMapView? = mBinding.mapView
}
