/*
 * Shows stations either as a paged list or as markers on a map, switched by the title bar's right
 * icon, with the searching flag recording that the map is showing. List results are observed on
 * the view model's devices data and paged with the base class's pageIndex and pageSize. Map
 * results are observed on mapDevices, where each batch adds markers and widens bounds so the
 * camera keeps every loaded station in view. Entering map mode, clearing the search or running a
 * search resets bounds first, so the fit starts over. Refresh and facility events restart the list
 * from page 1.
 */
package com.dravivia.module_work.ui.device

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.FacilityChangedEvent
import com.elranix.lib_base.event.FacilityLogChangedEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.RefreshDataEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.MicroStationMapDetailPopup
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.map.CommonMap
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.DeviceListAdapter
import com.dravivia.module_work.viewmodel.DevDeployViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * 基站首页
 */
@Route(path = "/work/MicroStationsFragment")
class MicroStationsFragment : BaseListFragment<BaseSmartRefreshBinding, DevDeployViewModel>() {

    /**
     * Page number of the next map request; reset to 1 whenever a new map load starts.
     */
    private var curMapPage = 1
    /**
     * With a page size of Int.MAX_VALUE, a batch can only reach this size if it is that large, so
     * a map load normally ends after one request.
     */
    private var mapPageSize = Int.MAX_VALUE
    /**
     * True while the map is shown and the list is hidden; passed to every loadDevices call and
     * checked by the mapDevices observer.
     */
    private var searching = false
    /**
     * Running union of the marker bounds for the current map load; null means the next batch sets
     * it afresh.
     */
    private var bounds: BoundingBox? = null

    private lateinit var mapRootView: View
    private lateinit var commonMap: CommonMap
    /**
     * The same list instance is given to the adapter and to each marker popup, and the subDeploys
     * observer appends to it in place, so both see later additions.
     */
    private var tableList: MutableList<SystemDict> = arrayListOf()
    private lateinit var deviceListAdapter: DeviceListAdapter
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        deviceListAdapter = DeviceListAdapter(tableList)
        deviceListAdapter.setOnItemClickListener { adapter, view, position ->
            onDeviceItemClick(adapter, view, position)
        }
        return deviceListAdapter
    }

    private fun onDeviceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // The cast assumes every adapter item is a Device; only its uuid is handed to the detail
        // screen under the key "uuid".
        val item = deviceListAdapter.getItem(position) as Device
        val bundle = Bundle()
        bundle.putString("uuid", item.uuid)
        navigateTo("/work/MicroStationDeployDetailFragment", bundle)
    }

    private var noMoreData = false


    /**
     * Restarts the map load without a keyword, resetting the same state as entering map mode: page
     * 1, paging open, bounds cleared.
     */
    private fun onClearSearchClick(text: EditText) {
        text.setText("")
        curMapPage = 1
        searching = true
        noMoreData = false
        bounds = null
        showLoading()
        commonMap.showMicroStationMarkers()
        viewModel.loadDevices(curMapPage, mapPageSize, searching)
    }

    override fun intentLoadData(reload: Boolean) {
        // List paging uses the base class's counters; searching is passed through so the view
        // model gets the current mode.
        viewModel.loadDevices(pageIndex, pageSize, searching)
    }


    override fun initView() {
        // Set before super.initView() runs, and it is also the threshold the devices observer uses
        // to decide whether another page exists.
        pageSize = 10
        viewModel.subDeploys.observe(this) {
            it?.apply {
                // Null elements are dropped, and each emission is appended to what is already
                // there.
                tableList.addAll(it.filterNotNull())
            }
        }
        viewModel.loadDeviceRecycleStatus()

        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        // The map layout is inflated without a parent and added to rootViewCl below, filling it
        // through the four parent constraints.
        mapRootView = layoutInflater.inflate(R.layout.work_micro_stations_map, null)
        commonMap = mapRootView.findViewById(R.id.commonMap)
        val lParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        //初始化搜索栏
        val etSearch = mapRootView.findViewById<EditText>(R.id.etSearch)
        //搜索框按钮
        val ivDel = mapRootView.findViewById<ImageView>(R.id.ivDel)
        //搜索框监听器
        etSearch.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The clear icon is shown only while the trimmed text is non-empty, so text of
                // spaces alone keeps it hidden.
                val str = etSearch.text.toString().trim()
                if (str.isEmpty()) {
                    ivDel?.visibility = View.INVISIBLE
                } else {
                    ivDel?.visibility = View.VISIBLE
                }
            }
        })
        ivDel.setOnClickListener {
            onClearSearchClick(etSearch)
        }
        val tvSearch = mapRootView.findViewById<TextView>(R.id.tvSearch)
        tvSearch?.clickWithTrigger {
            //执行查询操作
            showLoading()
            bounds = null
            commonMap.showMicroStationMarkers()
            // A search always asks for page 1 with an unlimited page size and the trimmed keyword;
            // clearing bounds makes the camera fit only the results of this search.
            viewModel.loadDevices(1, Int.MAX_VALUE, searching, etSearch.text.toString().trim())
        }
        binding.rootViewCl.addView(mapRootView, lParams)
        commonMap.initMap()

        // The map starts hidden, so the screen opens in list mode to match searching being false.
        mapRootView.setVisibility(View.GONE)

        val addCircleView = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addCircleView?.clickWithTrigger {
            val bundle = Bundle()
            navigateTo("/work/MicroStationDeployAddFragment", bundle)
        }
        val addButtonLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = SizeUtils.dp2px(16F)
            rightMargin = SizeUtils.dp2px(16F)
        }
        // It is added after the map view, so it is drawn above the map as well as the list.
        binding.rootViewCl.addView(addCircleView, addButtonLayoutParams)

        super.initView()
        setFragmentTitle("基站管理")
        setFragmentRightIcon(R.mipmap.icon_mapmode_black) {
            // In map mode, the icon only swaps visibility back to the list. Otherwise it resets
            // map paging and bounds and requests the first map page before showing the map.
            if (searching) {
                searching = false
                refreshLayout.setVisibility(View.VISIBLE)
                mapRootView.setVisibility(View.GONE)
            } else {
                curMapPage = 1
                searching = true
                noMoreData = false
                bounds = null
                commonMap.showMicroStationMarkers()
                viewModel.loadDevices(curMapPage, mapPageSize, searching)
                refreshLayout.setVisibility(View.GONE)
                mapRootView.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun initParam() {
        super.initParam()
        arguments
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.devices.observe(this) {
            dismissLoading()
            // A full page means more may follow. With pageSize 10, a batch of 10 leaves loading
            // open, while 7, empty or null ends it.
            val hasMore = !(it.isNullOrEmpty() || it.size < pageSize)
            if (pageIndex == 1) {
                // Page 1 replaces the list, and later pages are appended after finishing the
                // load-more state.
                deviceListAdapter.setList(it)
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasMore)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasMore)
                if (it != null) {
                    deviceListAdapter.addData(it!!)
                }
            }
        }

        viewModel.mapDevices.observe(this) {
            dismissLoading()

            // An empty or null batch ends map paging and returns before any markers are added or
            // the camera moves.
            if (it.isNullOrEmpty()) {
                noMoreData = true
                return@observe
            }
            // A batch as large as mapPageSize may have more behind it, so the next map page is
            // requested; a shorter batch, or list mode, ends the paging.
            if (it.size < mapPageSize || !searching) {
                noMoreData = true
            } else {
                curMapPage ++
                viewModel.loadDevices(curMapPage, mapPageSize, searching)
            }
            // The noMoreData value passed here has already been updated for this batch. Tapping a
            // marker opens a popup from the right that is destroyed on dismiss and receives the
            // shared tableList.
            val boundingBox = commonMap.addMicroStationMarkers(it.filterNotNull(), noMoreData) { station ->
                XPopup.Builder(this@MicroStationsFragment.context)
                    .popupPosition(PopupPosition.Right)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        MicroStationMapDetailPopup(
                            this@MicroStationsFragment.requireContext(),
                            station,
                            tableList
                        )
                    )
                    .show()
            }
            boundingBox?.let {
                // The returned box is converted and merged, which also moves the camera to fit
                // every batch of this load so far.
                mergeBoundingBox(boundingBox.toBoundingBox())
            }

            Log.e(logTag, "===curMapPage===$curMapPage")

            // A single located station on the first map page gets a closer zoom of 17. This call
            // comes after mergeBoundingBox has already animated, so it overrides that fit.
            if (curMapPage == 1) {
                if (it.size == 1) {
                    val firstOrNull = it.firstOrNull()
                    if (firstOrNull != null && (firstOrNull.latitude != null && firstOrNull.longitude != null)) {
                        val animateToPoint = GeoPoint(
                            firstOrNull.latitude!!,
                            firstOrNull.longitude!!
                        )
                        commonMap.animateToPoint(animateToPoint, 17.0, null)
                    }
                }
            }
        }
        //解决需要刷新列表的event事件
        LiveBusCenter.observeRefreshDataEvent(this) {
            // In map mode, reopening map paging lets a later map load continue; the refresh itself
            // targets the list.
            if (searching) {
                noMoreData = false
            }
            // Resetting pageIndex before autoRefresh makes the devices observer replace the list
            // rather than append to it.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        LiveBusCenter.observeFacilityLogChangedEvent(this) {
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        LiveBusCenter.observeFacilityChangedEvent(this) {
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
    }

    /**
     * 合并所有可视区域的边界
     */
    private fun mergeBoundingBox(to: BoundingBox) {
        // The first batch sets the bounds; later batches only widen them. Bounds are reset when
        // a new map load starts, so the box covers the batches of the current load.
        if (bounds == null) {
            // The first box is stored by reference, so later widening mutates this same object.
            bounds = to
            val boundingBoxZoom =
                MapView.getTileSystem()
                    .getBoundingBoxZoom(
                        bounds,
                        20,
                        20
                    )
            // The fit zoom is computed for a 20×20 pixel area. Adding 5 levels scales it by 32,
            // about 640 pixels, and the result is capped at 16. For example, 8.3 becomes 13.3, and
            // 12 becomes 17, which is capped to 16.
            val startZoom = boundingBoxZoom
                    .plus(5).let {
                        if (it > 16.0) {
                            16.0
                        } else {
                            it
                        }
                    }
            commonMap.animateToPoint(
                GeoPoint(
                    (bounds!!.latNorth + bounds!!.latSouth) / 2,
                    (bounds!!.lonWest + bounds!!.lonEast) / 2
                ),
                if (boundingBoxZoom < 0) {
                    // A negative fit zoom from the tile system falls back to a fixed zoom of 10.
                    10.0
                } else {
                    startZoom
                }
            )
            return
        }
        val mapBBox = to
        if (mapBBox.latNorth > bounds!!.latNorth) {
            bounds!!.latNorth = mapBBox.latNorth
        }
        if (mapBBox.lonEast > bounds!!.lonEast) {
            bounds!!.lonEast = mapBBox.lonEast
        }
        if (mapBBox.latSouth < bounds!!.latSouth) {
            bounds!!.latSouth = mapBBox.latSouth
        }
        if (mapBBox.lonWest < bounds!!.lonWest) {
            bounds!!.lonWest = mapBBox.lonWest
        }
        val boundingBoxZoom =
            MapView.getTileSystem()
                .getBoundingBoxZoom(
                    bounds,
                    20,
                    20
                )
        val startZoom = boundingBoxZoom
                .plus(5).let {
                    if (it > 16.0) {
                        16.0
                    } else {
                        it
                    }
                }
        // Camera goes to the midpoint of the widened edges, with the same zoom rule as the first
        // batch.
        commonMap.animateToPoint(
            GeoPoint(
                (bounds!!.latNorth + bounds!!.latSouth) / 2,
                (bounds!!.lonWest + bounds!!.lonEast) / 2
            ),
            if (boundingBoxZoom < 0) {
                10.0
            } else {
                startZoom
            }
        )
    }

    /**
     * Returning null gives the list no item decoration from the base class.
     */
    override fun createItemDecoration() = null

}
