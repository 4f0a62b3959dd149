/*
 * Shows one wayline's details and, once its kmz file is stored locally, draws its route and
 * regions on an osmdroid map. readArguments loads the wayline from the bundle. initView fills the
 * text fields, requests the wayline from the view model and wires the download button.
 * initViewObservable reacts to downloadLine by clearing old overlays and parsing the kmz off the
 * main thread. renderWaylines turns the parsed result into labelled points, polygons and a
 * polyline, then moves the camera to fit them.
 */
package com.dravivia.module_dji_airport.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportFlightLineDetailFragmentBinding
import com.dravivia.module_dji_airport.model.PlanFlightLinePoint
import com.dravivia.module_dji_airport.view.FlightLinePolyline
import com.dravivia.module_dji_airport.view.RegionPolygon
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

@Route(path = "/djiairport/AirportFlightLineDetailFragment")
class AirportFlightLineDetailFragment :
    BaseFragment<DjiairportFlightLineDetailFragmentBinding, AirportProjectViewModel>() {

    /**
     * This is set only from the argument bundle. While it is null, initView fills no fields and
     * requests no download.
     */
    private var wayline: DjiAirportFlightWaylineDTO? = null

    override fun initView() {
        super.initView()
        setFragmentTitle(getString(R.string.djiairport_flight_line_detail_title))

        val mapView = binding.mapView
        mapView.initSimple()
        wayline?.run {
            binding.tvName.text = name
            binding.tvDeviceType.text = CommonUtils.joinStrings(payloadModelLabels)
            binding.tvLineType.text = CommonUtils.joinStrings(templateTypesLabel)
            binding.tvUpdateTime.text = DateTimeUtils.formatDateTime(updateTime)
            // This is requested once at setup with false as the second argument. The button below
            // calls the same method without that argument.
            viewModel.downloadWayline(id ?: "", false)
            binding.tvDownload.setVisibility(View.VISIBLE)
            binding.tvDownload.clickWithTrigger {
                // 检查是否已经下载过
                val lastDownloadResult = viewModel.downloadLineState.get()
                // A second download is skipped when the last state is for this same wayline id and
                // has a non-empty external path. In that case the toast shows that path instead.
                if (lastDownloadResult != null && lastDownloadResult.wayLineId == id
                    && !TextUtils.isEmpty(lastDownloadResult.externalDownloadPath)) {
                    showToast("$name 下载完成：${lastDownloadResult.externalDownloadPath}")
                    return@clickWithTrigger
                }
                showLoading("下载中...", false)
                viewModel.downloadWayline(id ?: "")
            }
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.run {
            // If the key is absent, wayline stays null. A present value must be a
            // DjiAirportFlightWaylineDTO, or the cast throws.
            getSerializable("serializable_bean")?.let {
                wayline = it as DjiAirportFlightWaylineDTO
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.downloadLine.observe(this) {
            dismissLoading()
            it?.run {
                // 先移除地图上的画图，再绘制新的
                binding.mapView.removeMarkerById(wayLineId ?: "")
                this.localKzmPath?.run {
                    val kzmFile = File(this)
                    if (kzmFile.exists()) {
                        // 解析kzm文件，绘制到地图上
                        // 开启协程异步执行
                        lifecycleScope.launch(Dispatchers.IO) {
                            renderWaylines(kzmFile)
                        }
                    }
                }
            }
        }
    }

    private fun renderWaylines(kzmFile: File) {
        viewModel.parseKmzFile(kzmFile) {
            val points = ArrayList<PlanFlightLinePoint>()
            // Point order sets the polyline order. The take-off reference point, labelled "H",
            // comes first when present, followed by the flight points in list order. Index "0"
            // becomes "S" and the others keep their index, so indexes 0, 1, 2 give H, S, 1, 2.
            it.takeOffRefPoint?.run {
                points.add(PlanFlightLinePoint("H", this))
            }
            it.flightPoints.forEach { item ->
                points.add(
                    PlanFlightLinePoint(
                        if (item.index == "0") "S" else item.index.toString(),
                        item.point
                    )
                )
            }
            val mapView = binding.mapView
            it.polygons.forEach { polygonPoints ->
                RegionPolygon.addPolygon(
                    mapView,
                    polygonPoints,
                    wayline?.id ?: ""
                )
            }
            FlightLinePolyline.drawPlanFlightLine(
                wayline?.id ?: "",
                mapView,
                points,
                it.templateType == "waypoint"
            )
            val geoPoints = ArrayList<GeoPoint>();
            points.forEach { item ->
                geoPoints.add(item.point)
            }
            // A single point has no extent, so it is centred at a fixed zoom of 16. Otherwise the
            // camera centres on the bounding box of all points, including H, at the zoom that fits
            // that box into 80% of the measured map size, for example 800×480 px of a 1000×600
            // view.
            if (geoPoints.size == 1) {
                mapView.moveTo(geoPoints.first(), 16.0)
            } else {
                val createEmptyBounds = mapView.createEmptyBounds()
                createEmptyBounds
                    .includePoints(geoPoints)
                val boundingBox = createEmptyBounds.toBoundingBox()
                mapView.moveTo(
                    GeoPoint(boundingBox.centerLatitude, boundingBox.centerLongitude),
                    MapView.getTileSystem().getBoundingBoxZoom(
                        boundingBox,
                        (mapView.measuredWidth * 0.8).toInt(),
                        (mapView.measuredHeight * 0.8).toInt()
                    )
                )
            }

        }
    }

}
