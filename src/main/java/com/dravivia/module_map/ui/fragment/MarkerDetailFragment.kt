/*
 * Reads the marker once from the shared MapSettings layer and fills the text fields and a
 * four-column picture grid from it. Edit opens the info page with a marker type derived from the
 * geometry type. Delete asks the view model to remove the marker by uuid, and the page closes when
 * the view model's voidEvent fires. onDestroy clears the shared layer again.
 */
package com.dravivia.module_map.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_map.databinding.MapFragmentMarkerDetailBinding
import com.dravivia.module_map.viewmodel.MarkerHistoryViewModel
import app.prefs.MapSettings
import app.ui.list.LineDividerDecoration

/**
 * Shows one marker read-only. Callers pass an empty bundle and store the marker in
 * MapSettings.currentLayer before navigating here; it stays current until this page ends.
 */
@Route(path = "/map/MarkerDetailFragment")
class MarkerDetailFragment : BaseBindingFragment<MapFragmentMarkerDetailBinding, MarkerHistoryViewModel>() {

    /**
     * When this is null, fillFields leaves every field as laid out, edit sends marker_type 1 and
     * delete does nothing.
     */
    var mapLayer: MapLayerBean? = null

    // Normal mode: no camera tile and no delete icons, the pictures are only shown.
    private val imgAdapter: ImageSelectAdapter by lazy {
        ImageSelectAdapter(activity = requireActivity(), initialMode = ImageSelectAdapter.DEFAULT_MODE)
    }

    override fun initArguments() {
        super.initArguments()
        mapLayer = MapSettings.getCurrentLayer()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("标记详情")

        binding.rvImg.apply {
            adapter = imgAdapter
            // The span count of 4 must match the GridLayoutManager below, or the 8dp gaps are
            // placed on the wrong columns.
            addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 4,
                    horizontalSpace = LineDividerDecoration.dpToPx(context, 8f),
                    verticalSpace = LineDividerDecoration.dpToPx(context, 8f)
                )
            )
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        }

        fillFields()

        binding.editTxt.clickWithTrigger {
            val bundle = Bundle().apply {
                // A missing layer or geometry type sends 1, the same as a point.
                putInt("marker_type", markerTypeOf(mapLayer?.geomType))
            }
            // MarkerInfoFragment reads the marker from MapSettings.currentLayer, which is still set.
            navigateTo("/map/MarkerInfoFragment", bundle)
        }
        binding.deleteTxt.clickWithTrigger {
            // A layer without a uuid makes delete a no-op and the page stays open.
            mapLayer?.uuid?.let { viewModel.delMarker(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MapSettings.setCurrentLayer(null)
    }

    override fun observeData() {
        super.observeData()
        // delMarker posts voidEvent once the soft delete is saved.
        viewModel.uiState.voidEvent.observe(this) {
            finishPage()
        }
    }

    private fun fillFields() {
        val layer = mapLayer ?: return
        binding.tvName.text = layer.name.orEmpty()
        // The server id is shown when present, otherwise the local uuid, otherwise blank.
        binding.tvId.text = layer.id ?: layer.uuid.orEmpty()
        // The first classify entry is dropped: ["a", "b", "c"] shows "b / c", and a one-entry or
        // null list shows nothing.
        binding.tvType.text = layer.classify.joinClassify()
        binding.tvTags.text = layer.tag.joinToString(" ")
        binding.tvRecorder.text = layer.userName.orEmpty()
        binding.tvTime.text = layer.create_time.orEmpty()
        binding.tvRemark.text = layer.remark.orEmpty()
        // Only the value 1 counts as public; any other value, null included, shows "不公开".
        binding.tvOpen.text = if (layer.is_open == 1) "公开" else "不公开"
        binding.tvPoint.text = pointText(layer)

        val pictures = layer.pictures.orEmpty()
        // With no pictures, the hint replaces the grid.
        binding.tvHintImg.visibility = if (pictures.isEmpty()) View.VISIBLE else View.GONE
        binding.rvImg.visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
        imgAdapter.setList(pictures.map { MediaBean(it.name, it.url) })
    }

    /** A point shows its coordinates; lines and areas show the first vertex's coordinates. */
    private fun pointText(layer: MapLayerBean): String {
        // Example traces: a point [116.4, 39.9] stops at once and gives "116.4, 39.9". A line [[1,
        // 2], [3, 4]] unwraps once to [1, 2]. A polygon [[[1, 2], …]] unwraps twice. An empty list
        // stops at once, and getOrNull(0) then gives "".
        val geometry = layer.getLayerData()?.features?.firstOrNull()?.geometry ?: return ""
        var first: Any? = geometry.coordinates
        // Unwrap nested lists (line, polygon) down to the first [lng, lat] pair.
        while (first is List<*> && first.firstOrNull() is List<*>) {
            first = first.firstOrNull()
        }
        val pair = first as? List<*> ?: return ""
        // A missing or non-numeric value gives an empty text, not a partial one.
        val lng = pair.getOrNull(0) as? Number ?: return ""
        val lat = pair.getOrNull(1) as? Number ?: return ""
        return "${lng.toDouble()}, ${lat.toDouble()}"
    }

    /**
     * Feeds marker_type for the info page; TrackToLineMarkerFragment uses the same 2 for a line.
     */
    private fun markerTypeOf(geomType: String?): Int = when (geomType) {
        "LineString" -> 2
        "Polygon" -> 3
        else -> 1
    }

    // 分类名称从第二项开始以 " / " 拼接，与 MarkerInfoFragment 一致
    private fun List<String>?.joinClassify(): String =
        this?.drop(1)?.joinToString(" / ").orEmpty()
}
