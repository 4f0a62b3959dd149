/*
 * Shows records for a date range as markers on an osmdroid map, lets the user tick some of them,
 * and hands the selection back to the calling activity. The selection comes in and goes out as
 * JSON under the MMKV key "serializable_bean": initData reads that key and clears it, and the OK
 * button writes it again. A date change goes through queryRecords to the view model, and its
 * opResultLive answer reaches onRecordsLoaded, which rebuilds every marker. Each marker's click
 * listener edits selectedRecords directly, and a marker is drawn checked when its uuid is already
 * in that list.
 */
package com.lanlemex.species.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.databinding.SpeciesFormRecordsMapBinding
import com.lanlemex.species.ui.map.RecordInfoWindow
import com.lanlemex.species.ui.map.RecordMarker
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import java.util.Date
import com.lxj.xpopup.XPopup

@Route(path = "/species/FormRecordMapFragment")
class FormRecordMapFragment :
    BaseFragment<SpeciesFormRecordsMapBinding, EventManagerViewModel>() {

    /**
     * These bounds drive both the label and the query. They stay null until initView sets them to
     * the current month, and the picker callback replaces them.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    // 已选中的记录
    private val selectedRecords = ArrayList<EmRelRecordBean>()

    override fun initView() {
        super.initView()
        setFragmentTitle("关联记录")

        // The first query covers the current month.
        startDate = DateTimeUtils.getMonthStart(Date())
        endDate = DateTimeUtils.getMonthEnd(Date())


        binding.commonMap?.initMap()

        val timeStr =
            "${DateTimeUtils.formatDate(startDate, "yyyy.MM.dd")}--${
                DateTimeUtils.formatDate(endDate, "yyyy.MM.dd")
            }"
        // The label uses the dotted date format, while queryRecords sends the dashed format to the
        // view model.
        binding.tvTimeFilter.text = timeStr

        queryRecords()

    }

    override fun initData() {
        super.initData()

        // The stored selection is read only when the fragment was opened with arguments. The key
        // is then blanked, so the next opening does not pick up a stale list.
        arguments?.let { bundle ->
            val recordsStr =
                MmkvStore.getString("serializable_bean")

            // An empty string leaves selectedRecords empty, and a null parse result is ignored.
            if (!StringUtils.isEmpty(recordsStr)) {
                val records =
                    JsonUtils.fromJsonList(
                        recordsStr,
                        EmRelRecordBean::class.java
                    )
                records?.let {
                    selectedRecords.addAll(it)
                }
            }

            MmkvStore.put("serializable_bean", "")
        }
    }

    override fun initListener() {
        super.initListener()


        binding?.run {

            // Picking a range in the popup updates the label and both stored dates, then reloads,
            // which replaces every marker.
            tvTimeFilter?.clickWithTrigger {

                XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        EjDateTimePicker(
                            requireContext(),
                            EjDateTimePicker.DATE_ONLY,
                            "日期",
                            callBack = { start, end ->
                                val dateStr =
                                    "${
                                        DateTimeUtils.formatDate(
                                            start.toDate(),
                                            "yyyy.MM.dd"
                                        )
                                    }--${
                                        DateTimeUtils.formatDate(
                                            end.toDate(),
                                            "yyyy.MM.dd"
                                        )
                                    }"

                                tvTimeFilter.text = dateStr
                                startDate = start.toDate()
                                endDate = end.toDate()

                                queryRecords()
                            },
                            sDate = startDate,
                            eDate = endDate
                        ))
                    .show()
            }

            tvBack?.clickWithTrigger {
                navigateBack()
            }

            tvOK?.clickWithTrigger {
                // Pressing OK with nothing ticked only shows a toast and stays on this screen.
                if (selectedRecords.isEmpty()) {
                    ToastUtils.showShort("请选择")
                    return@clickWithTrigger
                }

                activity?.let { acv ->
                    val resultIntent = Intent()
                    // Only the first selected uuid goes into the intent. The full list travels
                    // through MMKV under the same key that initData reads.
                    resultIntent.putExtra(
                        "record_uuid",
                        selectedRecords.firstOrNull()?.uuid
                    )

                    MmkvStore.put(
                        "serializable_bean",
                        JsonUtils.toJson(selectedRecords)
                    )
                    // The result is set only while the fragment is attached to an activity, but
                    // navigateBack runs either way.
                    acv.setResult(Activity.RESULT_OK, resultIntent)
                }

                navigateBack()
            }
        }

        viewModel.run {
            // Every load result, whether a list or an error, arrives through this observer.
            opResultLive.observe(this@FormRecordMapFragment) { result ->
                onRecordsLoaded(result)
            }
        }
    }

    /**
     * The loading indicator is always hidden and the old markers cleared first, so an error leaves
     * an empty map. A List is drawn, a String is shown as an error, and any other value leaves the
     * map empty.
     */
    private fun onRecordsLoaded(it: Any?) {
        dismissLoading()
        clearMarkers()
        if (it is List<*>) {
            showRecords(it as List<EmRelRecordBean>)
        } else if (it is String) {
            showError(it)
        }
    }

    /**
     * This is the predicate for removeIf. It returns true only for RecordMarker overlays, whose
     * info window is closed and detached before removal; every other overlay stays on the map.
     */
    object ClearInfoWindowFilter : (Overlay?) -> Boolean {
        override fun invoke(marker: Overlay?): Boolean {
            if (marker is RecordMarker) {
                marker.closeInfoWindow()
                marker.infoWindow = null

                return true
            }
            return false
        }
    }

    private fun clearMarkers() {
        // Removal happens before invalidate so that the redraw no longer shows the old markers.
        binding.commonMap?.overlayManager?.removeIf { ClearInfoWindowFilter(it) }
        binding.commonMap.invalidate()
    }

    /**
     * The loading indicator shown here is dismissed by onRecordsLoaded when the view model posts a
     * result.
     */
    private fun queryRecords() {
        showLoading()
        viewModel.loadRecordsByRange(
            DateTimeUtils.formatDate(startDate, "yyyy-MM-dd"),
            DateTimeUtils.formatDate(endDate, "yyyy-MM-dd")
        )
    }

    private fun showRecords(result: List<EmRelRecordBean>?) {
        // Bounds start inverted so the first point in range sets them
        var bdLeft = 135.1
        var bdRight: Double = 73.6
        // Despite the names, bdTop collects the smallest accepted latitude and bdBottom the
        // largest. They are later passed as the south and north edges.
        var bdTop = 53.6
        var bdBottom = 3.8
        var valid = false

        binding.commonMap?.apply {
            result?.let {
                // Records of type "HEADRECORD" get no marker.
                it.filter {
                    it.type != "HEADRECORD"
                }.forEach {
                    // A record missing either coordinate gets no marker and does not set valid.
                    if (it.longitude != null && it.latitude != null) {
                        val longitude = it.longitude ?: 0.0
                        val latitude = it.latitude ?: 0.0

                        // Only non-zero points with longitude 73.6..135.1 and latitude 3.8..73.6
                        // widen the bounds; points outside still get a marker below. Example:
                        // points (lon 100, lat 30) and (lon 110, lat 40) give left 100, right 110,
                        // top 30 and bottom 40.
                        if (longitude != 0.0 && longitude >= 73.6
                            && longitude <= 135.1
                            && latitude != 0.0 && latitude >= 3.8 && latitude <= 73.6
                        ) {
                            if (longitude < bdLeft) {
                                bdLeft = longitude
                            }
                            if (latitude < bdTop) {
                                bdTop = latitude
                            }
                            if (longitude > bdRight) {
                                bdRight = longitude
                            }
                            if (latitude > bdBottom) {
                                bdBottom = latitude
                            }
                        }

                        // The marker starts checked when any stored record shares its uuid.
                        var isSelected = false
                        selectedRecords.forEach { r ->
                            if (r.uuid == it.uuid) {
                                isSelected = true
                            }
                        }

                        val recordMarker =
                            RecordMarker(
                                this,
                                it,
                                isSelected
                            )
                        recordMarker.setOnMyMarkerClickListener(object :
                            RecordInfoWindow.OnRecordMarkerClickListener {
                            override fun onMarkerClick(
                                marker: Marker?,
                                mapView: MapView?,
                                checked: Boolean
                            ) {
                                // Checking a marker adds its record unless one with the same uuid
                                // is already there, and unchecking removes the last match, so each
                                // uuid appears at most once in the list.
                                val record = marker?.relatedObject as EmRelRecordBean
                                val selectedRecord = selectedRecords.findLast {
                                    it.uuid == record.uuid
                                }
                                if (checked) {
                                    if (selectedRecord != null) {
                                        return
                                    }
                                    selectedRecords.add(record)
                                } else {
                                    if (selectedRecord != null) {
                                        selectedRecords.remove(selectedRecord)
                                    }
                                }
                            }
                        })
                        // A failed add is only logged and the loop continues. valid is still set
                        // for that record.
                        try {
                            overlayManager?.add(recordMarker)
                        } catch (e: Exception) {
                            Log.e(logTag(), "=====" + e.message)
                        }
                        valid = true
                    }
                }
            }
            if (valid) {
                // The osmdroid BoundingBox constructor takes north, east, south and west, so the
                // largest latitude (bdBottom) is north. With the example above the centre is (lat
                // 35, lon 105), at the zoom that fits lat 30..40 and lon 100..110 into the view's
                // measured size.
                var bd =
                    BoundingBox(
                        bdBottom,
                        bdRight,
                        bdTop,
                        bdLeft
                    )
                moveTo(
                    GeoPoint(bd.centerLatitude, bd.centerLongitude),
                    MapView.getTileSystem().getBoundingBoxZoom(
                        bd,
                        measuredWidth,
                        measuredHeight
                    )
                )
            }
        }
    }
}
