/*
 * Image tab of the media list, built on AirportMediaListBaseFragment with the media type "image".
 * In map mode a touch on the map collects every located media item within 50 metres of the touched
 * point, newest first, and shows them in a preview strip. Tapping a preview item stores that list
 * as JSON in MmkvStore and opens the detail screen at the tapped index. Glide requests pause while
 * the strip settles after a fling and resume when it goes idle. The isDestroyed flag guards these
 * calls; onDestroy sets it, and initView and onResume clear it.
 */
package com.dravivia.module_dji_airport.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.dji.airport.databinding.DjiairportMediaListFragmentBinding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

class AirportImageListFragment :
    AirportMediaListBaseFragment<DjiairportMediaListFragmentBinding, AirportProjectViewModel>() {

    /**
     * The video tab overrides this with "video".
     */
    override fun getMediaType(): String {
        return "image"
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun loadMediaPage(refresh: Boolean) {
        super.loadMediaPage(refresh)
    }

    /** 地图模式下点选媒体的筛选半径（单位：米） */
    private val mapRadius = 50

    /**
     * Keeps the scroll listener from calling Glide once onDestroy has run.
     */
    private var isDestroyed = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        isDestroyed = false

        // Passes the adapter's current data, so the position indexes the filtered preview list,
        // not allMediaList.
        mapImageAdapter.setOnItemClickListener { _, _, position ->
            openDetail(position, mapImageAdapter.data)
        }

        binding.includeMapImagePreviewView.rvMapImage.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!isDestroyed) {
                            Glide.with(this@AirportImageListFragment).resumeRequests()
                        }
                    }

                    // Requests pause only while settling; a finger drag is not handled here, so
                    // loading continues during a drag.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (!isDestroyed) {
                            Glide.with(this@AirportImageListFragment).pauseRequests()
                        }
                    }
                }
            }
        })

        // 地图模式下，按触点附近的媒体刷新预览列表
        binding.mapView?.setOnTouchListener { _, event ->
            if(isMapMode){
                // Converts the touch pixel to a map coordinate; if the projection returns null,
                // the preview is left unchanged.
                binding.mapView.projection.fromPixels(event.x.toInt(), event.y.toInt())
                    ?.let { mapPoint ->
                        val filteredList = mutableListOf<DjiAirportProjMediaDTO>()
                        // Items without coordinates are dropped first, so the 0.0 defaults below
                        // never take effect.
                        allMediaList.filter { it.latitude != null && it.longitude != null }
                            .forEach { media ->
                                val distance = CoordinateFormatter.instance.distanceBetween(
                                        media.latitude ?: 0.0, media.longitude ?: 0.0,
                                        mapPoint.latitude, mapPoint.longitude)
                                // For example, items 30 m and exactly 50 m away are kept, and one
                                // 60 m away is dropped.
                                if (distance <= mapRadius) {
                                    filteredList.add(media)
                                }
                            }

                        // Sorting is skipped for zero or one item, since the order cannot change.
                        if (filteredList.size > 1) {
                            filteredList.sortByDescending { it.getCreateTimeStamp() }
                        }
                        // An empty result clears the strip, and the line below hides it.
                        mapImageAdapter.setList(filteredList)
                        binding.includeMapImagePreviewView.mapImagePreview.visibility =
                            if (isMapMode && filteredList.isNotEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
            }
            // Returning false leaves the touch unconsumed, so the map still receives it.
            false
        }


        showLoading()
        // The first page is loaded with refresh set to false.
        loadMediaPage(false)
    }


    private fun openDetail(position: Int, list: List<DjiAirportProjMediaDTO>) {
        val postcard = ARouter.getInstance().build("/djiairport/AirportMediaDetailActivity2")
        postcard?.with(Bundle().apply {
            // The whole list travels through MmkvStore under "json_data"; only the index goes into
            // the Bundle.
            val json = JsonUtils.toJson(list)
            MmkvStore.put("json_data", json)
            putInt("index", position)
        })?.navigation()
    }


    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    override fun onResume() {
        // Clearing the flag here lets Glide calls run again after the fragment resumes.
        isDestroyed = false
        super.onResume()
    }

    override fun setMapMode(mapMode: Boolean) {
        super.setMapMode(mapMode)
        // Leaving map mode hides the preview; entering it leaves visibility to the next map touch.
        if (!isMapMode) {
            binding.includeMapImagePreviewView.mapImagePreview.visibility = View.GONE
        }
    }
}
