/*
 * Shows patrol records either as a paged list or as map markers in one container, and setMapMode
 * switches between the two views. List loads go through intentLoadData and the base list paging,
 * and their results arrive on recordsLiveData. Map loads start from updateModeView or reloadData
 * and ask for 500 records a batch; mapRecordsLiveData keeps requesting the next batch while a
 * result reports more. Filters set by applyFilter live in filterParam and searchText, and each
 * request reads them. Map layers are observed in observableMapMarkResult, and loadAllData requests
 * them the first time map mode is shown; taps on items, markers and layers open detail screens
 * with Bundle arguments.
 */
package com.dravivia.patrol.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.VideoLiveParam
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtils
import com.elranix.lib_base.util.GlideUtil
import com.elranix.lib_base.util.RecordUtils
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.PatrolRecordsAdapter
import com.dravivia.patrol.view.PatrolRecordMap
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel
import app.prefs.MapSettings
import app.ui.list.LineDividerDecoration
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import app.nav.LiveVideoNavigator
import java.io.File

/**
 * isOfflineMode is open so a subclass can choose the mode. While it returns true, every record
 * opens as editable and no network check blocks a tap.
 */
open class RecordListFragment<V : BaseSmartRefreshBinding, VM : PatrolRecordViewModel> : BaseListFragment<V, VM>() {
    /**
     * Set by setMapMode even before a context exists. initView or updateModeView then applies it
     * to the views.
     */
    private var mapMode: Boolean = false
    /**
     * True from onResume until onStop. Track-point taps are ignored outside that window.
     */
    private var resumed: Boolean = false
    /**
     * Becomes true on the first map-mode load or on any map-mode reloadData. After that, switching
     * to map mode only changes visibility and fetches nothing.
     */
    private var loaded = false
    /**
     * One-based batch number for map-mode requests. reloadData and the first updateModeView reset
     * it to 1, and each follow-up batch in the mapRecordsLiveData chain raises it by one.
     */
    var page = 1
    var searchText: String? = null
    var searchKey: String? = null
    /**
     * Each request reads this afresh. A null filter, or null id lists inside it, gives an empty
     * project/mission id list.
     */
    var filterParam: FilterParam? = FilterParam.newFilterParam()
    open fun isOfflineMode() = true

    fun isMapMode(): Boolean {
        return mapMode
    }

    /**
     * Created on first access and kept for the whole fragment instance, so a recreated view reuses
     * the same map and its markers.
     */
    private val mapView: PatrolRecordMap? by lazy { PatrolRecordMap(requireContext()) }

    override fun onResume() {
        resumed = true
        super.onResume()
    }

    override fun onStop() {
        resumed = false
        super.onStop()
    }

    override fun initData() {
        super.initData()
    }


    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * searchKey is passed as it stands when the adapter is built. Later changes reach only the
     * requests, through targetType.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PatrolRecordsAdapter(lifecycleScope, searchKey)
    }

    fun recordAdapter(): PatrolRecordsAdapter {
        // The cast matches the PatrolRecordsAdapter built in createAdapter. An override that
        // returns another adapter type would throw ClassCastException here.
        return smartRefreshAdapter as PatrolRecordsAdapter
    }

    override fun intentLoadData(refresh: Boolean) {
        if (refresh)
            page++

        val proIds = mutableListOf<String>()
        // Project ids go first, then mission ids, in one list. Duplicates are kept as they are.
        filterParam?.projIds?.let { proIds.addAll(it) }
        filterParam?.missionIds?.let { proIds.addAll(it) }

        // List mode pages through pageIndex; the page field only drives map mode, so
        // incrementing it at refresh has no effect on list requests.
        val pageIndex = if (isMapMode()) page else this.pageIndex
        // List requests leave the eighth parameter at its default, while every map-mode request
        // passes true there.
        mViewModel.loadRecordsTasks(
            isOfflineMode(), pageIndex, pageSize,
            proIds,
            DateUtils.formatDay(filterParam?.startDate),
            DateUtils.formatDay(filterParam?.endDate),
            searchText,
            formNames = filterParam?.formNames, formIds = filterParam?.formIds,
            createUserIds = CommonUtils.getContactIds(filterParam?.selectUsers),
            targetType = searchKey
        )
    }

    /**
     * Maps a record uuid to its enableEdit flag, or "" when the uuid is null. Only map-mode
     * results write to it, and only the marker tap handler reads it. Entries are added or
     * overwritten but never cleared.
     */
    private var editableMap = mutableMapOf<String, Boolean>()

    /**
     * 重新加载
     */
    fun reloadData() {
        // In list mode the refresh layout is only told to refresh. Map mode requests page 1 of 500
        // records directly and skips loadAllData, so the other map layers are not reloaded.
        if (!isMapMode()) {
            refreshLayout.autoRefresh()
        } else {
            // Setting loaded here keeps a later updateModeView from issuing a second first-batch
            // load.
            loaded = true
            page = 1

            val proIds = mutableListOf<String>()
            filterParam?.projIds?.let { proIds.addAll(it) }
            filterParam?.missionIds?.let { proIds.addAll(it) }

            mViewModel.loadRecordsTasks(
                isOfflineMode(), page, 500,
                proIds,
                DateUtils.formatDay(filterParam?.startDate),
                DateUtils.formatDay(filterParam?.endDate),
                searchText,
                true, filterParam?.formNames, filterParam?.formIds, createUserIds = CommonUtils.getContactIds(filterParam?.selectUsers),
                targetType = searchKey
            )
        }
    }

    override fun initView() {
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        // The map view is added in the same container as the list, and kept hidden until map
        // mode is on. A recreated view first takes it from the old container.
        (mapView?.parent as? ViewGroup)?.removeView(mapView)
        flContainer.addView(mapView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mapView?.initMap()
        mapView?.visibility = View.GONE

        // The map must already be in the container when the base view setup runs.
        super.initView()
        // A mode chosen before the view existed is applied here, because setMapMode returned early
        // without a context.
        if (isMapMode())
            updateModeView()
    }

    @SuppressLint("MissingPermission")
    override fun initViewObservable() {
        super.initViewObservable()
        observableMapMarkResult()

        // Any record change refreshes the list, even in map mode. This handler does not reload the
        // map markers.
        LiveBusCenter.observeRecordChangedEvent(this) {
            refreshLayout?.autoRefresh()
        }
        LiveBusCenter.observeTrackPointClick(this) {
            if (!resumed) return@observeTrackPointClick

            val key = it.key

            key ?: return@observeTrackPointClick

            // Online mode needs a connection to open a record; offline mode opens it regardless.
            if (!isOfflineMode() && !NetworkUtils.isConnected()) {
                ToastUtils.showShort("请连接网络")
                return@observeTrackPointClick
            }

            val online = !isOfflineMode()

            val recordId: String?
            var enableEdit = false
            val type: String
            var caseFormType: String

            // Each of the three record shapes follows the same rules. For example, a FormRecord
            // with an empty pro_id and a null position_uuid gives type "mission" and caseFormType
            // "patrol_form_fill".
            when (key) {
                is FormRecord -> {
                    recordId = key.uuid
                    // A record is editable in offline mode, when editableMap marks it, or when the
                    // current user created it. A record not seen in a map-mode load can only pass
                    // the last two tests.
                    enableEdit = isOfflineMode() || editableMap[key.uuid] == true || key.create_user == UserCache.instance.getUserId()
                    type = if (StringUtils.isEmpty(key.pro_id)) "mission" else "proj"
                    caseFormType = "habitat_form_fill"
                    if (key.position_uuid.isNullOrEmpty()) {
                        caseFormType = "patrol_form_fill"
                    }
                }

                is RecordEntity -> {
                    recordId = key.uuid
                    enableEdit = isOfflineMode() || editableMap[key.uuid] == true || key.create_user == UserCache.instance.getUserId()
                    type = if (StringUtils.isEmpty(key.pro_id)) "mission" else "proj"
                    caseFormType = "habitat_form_fill"
                    if (key.position_uuid.isNullOrEmpty()) {
                        caseFormType = "patrol_form_fill"
                    }
                }

                is RecordBean.RecordDetail -> {
                    recordId = key.uuid
                    enableEdit = isOfflineMode() || editableMap[key.uuid] == true || key.createUser == UserCache.instance.getUserId()
                    type = if (StringUtils.isEmpty(key.projId)) "mission" else "proj"
                    caseFormType = "habitat_form_fill"
                    if (key.positionUuid.isNullOrEmpty()) {
                        caseFormType = "patrol_form_fill"
                    }
                }

                else -> return@observeTrackPointClick
            }

            if (recordId != null) {
                val bundle = Bundle().apply {
                    putBoolean("enable_edit", enableEdit)
                    putBoolean("on_line", online)
                    putString("type_mission_proj", type)
                    putSerializable("record_uuid", recordId)
                    putSerializable("form_fill_case", caseFormType)
                }
                // Uses the same argument keys as the list item click below, so both routes open
                // RecordDetailFragment the same way.
                startContainerActivity("/species/RecordDetailFragment", bundle)
            }
        }

        recordAdapter().setOnItemClickListener { _, _, pos ->
            val item = recordAdapter().getItem(pos)
            if (!isOfflineMode() && !NetworkUtils.isConnected()) {
                ToastUtils.showShort("请连接网络")
                return@setOnItemClickListener
            }

            val bundle = Bundle().apply {
                putSerializable("record_uuid", item.record?.uuid)
                // List items carry their own enableEdit flag, so this path does not consult
                // editableMap.
                putBoolean("enable_edit", isOfflineMode() || item.enableEdit || item.record?.create_user == UserCache.instance.getUserId())
                putBoolean("on_line", !isOfflineMode())
                putString("type_mission_proj", if (StringUtils.isEmpty(item.record?.pro_id)) "mission" else "proj")
                putSerializable("form_fill_case", if (StringUtils.isEmpty(item.record?.position_uuid)) "patrol_form_fill" else "habitat_form_fill")
            }
            startContainerActivity("/species/RecordDetailFragment", bundle)
        }

        //加载数据
        mViewModel.recordsLiveData.observe(this) {
            dismissLoading()

            // pageIndex is the base list's counter. Page 1 replaces the adapter's list, and any
            // later page appends to it; a result with hasMore false sets noMoreData to true.
            if (pageIndex == 1) {
                recordAdapter().setList(it.data)
                refreshLayout.finishRefresh()

                refreshLayout.setNoMoreData(!it.hasMore)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!it.hasMore)
                it.data?.let { data ->
                    recordAdapter().addData(data)
                }
            }
        }

        //错误
        mViewModel.messageLiveData.observe(this) {
            showError(it)
            dismissLoading()

            // When a later page fails the index steps back, so the next load asks for the same
            // page again; a failed first page leaves the index alone and ends the refresh.
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(false)
            } else {
                refreshLayout.finishRefresh()
            }
        }

        // 地图模式下的记录点位
        mViewModel.mapRecordsLiveData.observe(this) {
            // Markers are cleared only for the first batch, so later batches add to what is
            // already drawn.
            if (page == 1) {
                mapView?.clearMarkers()
            }

            val hasMore = it.hasMore
            val list = it.data
            // Null data ends the chain at once: no camera move and no follow-up request, even when
            // hasMore is true.
            if (list == null)
                return@observe

            // 初始值互相颠倒，遇到第一个点位即被替换
            var topLat = 3.8
            var bottomLat: Double = 53.6
            var leftLong: Double = 135.1
            var rightLong: Double = 73.6

            list.forEach { bean ->
                val record = RecordUtils.fromMissionTable(bean.record)
                val gps = record.gps
                // A record without GPS (0.0, 0.0) is skipped, so it draws no marker and does not
                // widen the bounding box.
                if (gps == null || gps.lat == 0.0 && gps.lng == 0.0) return@forEach
                val point = GeoPoint(gps?.lat ?: 0.0, gps?.lng ?: 0.0)

                var imgUrl = record.getFirstImageUrl()

                // A record without an image of its own falls back to its form's icon_url, when
                // that is set.
                if (StringUtils.isEmpty(imgUrl) && bean.formEntity != null && !StringUtils.isEmpty(bean.formEntity!!.icon_url)) {
                    imgUrl = bean.formEntity!!.icon_url
                }

                // This background is the plain marker, and the frame that an image marker is drawn
                // into.
                val bmp = BitmapUtils.decodeResource(requireContext(), R.mipmap.icon_mapsign_bg)

                // A 120×140 background gives 120 × 0.92 = 110.4, so the circle image is requested
                // at 110 pixels.
                val imgMaxSize = bmp.width.coerceAtMost(bmp.height) * 0.92f
                editableMap[bean.record?.uuid ?: ""] = bean.enableEdit

                // With no URL the plain marker is drawn at once. A URL starting with "http", or a
                // local file that exists, gets an image marker. Any other value, such as a local
                // path whose file is missing, also gets the plain marker.
                if (StringUtils.isEmpty(imgUrl)) {
                    mapView?.addMarker(
                        bean.formEntity?.form_name ?: "",
                        bmp,
                        point.latitude,
                        point.longitude,
                        bean.record
                    )
                } else if (imgUrl!!.startsWith("http") || File(imgUrl).exists()) {
                    //显示点位图片
                    lifecycleScope.launch {
                        val imageCache = GlideUtil.getCircleBitmap(
                            requireContext(),
                            imgUrl,
                            imgMaxSize.toInt()
                        )
                        if (imageCache != null) {
                            //在图上绘制中间图片白底和图片
                            val offset = bmp.width * 0.0083333f
                            // For example, with a 120-pixel background and a 110-pixel image:
                            // offset is 120 × 0.0083333 ≈ 1.0, and imgOffset is (120 − 110) / 2 +
                            // 1.0 = 6.0.
                            val imgOffset = (bmp.width - imageCache.width) / 2.0 + offset
                            // The vertical offset is also built from widths, so the image sits as
                            // far from the top as from the left.
                            val imgOffsetHeight = (bmp.width - imageCache.width) / 2.0 + offset

                            mapView?.addMarker(
                                bean.formEntity?.form_name ?: "",
                                BitmapUtils.overlayBitmap(
                                    bmp,
                                    imageCache,
                                    imgOffset.toFloat(),
                                    imgOffsetHeight.toFloat()
                                ),
                                point.latitude,
                                point.longitude,
                                bean.record
                            )
                        } else {
                            // An image that fails to load falls back to the plain marker.
                            mapView?.addMarker(
                                bean.formEntity?.form_name ?: "",
                                bmp,
                                point.latitude,
                                point.longitude,
                                bean.record
                            )
                        }
                    }
                } else {
                    mapView?.addMarker(
                        bean.formEntity?.form_name ?: "",
                        bmp,
                        point.latitude,
                        point.longitude,
                        bean.record
                    )
                }

                // The bounds grow for every point with GPS, including points whose image marker is
                // still loading.
                if (point.longitude < leftLong) {
                    leftLong = point.longitude
                }
                if (point.latitude < bottomLat) {
                    bottomLat = point.latitude
                }
                if (point.longitude > rightLong) {
                    rightLong = point.longitude
                }
                if (point.latitude > topLat) {
                    topLat = point.latitude
                }
            }

            // The camera moves only while page is 1, so later 500-record pages add
            // markers without re-centring the map.
            if (page == 1) {
                val box = BoundingBox(topLat, rightLong, bottomLat, leftLong)
                // The camera aims at the middle of the box: the example points above give (30.5,
                // 121.0). If no record in the first batch has GPS, the box keeps its starting
                // values and the camera heads for their midpoint, (28.7, 104.35).
                val gp = GeoPoint((box.latNorth + box.latSouth) / 2, (box.lonWest + box.lonEast) / 2)

                // This is the zoom that fits the box into 20×20 pixels, raised by 5 and capped at
                // 18. A result of 12 becomes 17, and any result above 13 ends at 18.
                var z = MapView.getTileSystem().getBoundingBoxZoom(box, 20, 20)

                z += 5
                if (z > 18) z = 18.0
                mapView?.controller?.animateTo(gp, z, null)
            }

            // Each follow-up request repeats the filter arguments of the first, with the next page
            // and 500 records. The chain stops at the first result without more.
            if (hasMore) {
                page += 1
                val ids = mutableListOf<String>()
                filterParam?.projIds?.let { ids.addAll(it) }
                filterParam?.missionIds?.let { ids.addAll(it) }
                mViewModel.loadRecordsTasks(
                    isOfflineMode(), page, 500,
                    ids,
                    DateUtils.formatDay(filterParam?.startDate),
                    DateUtils.formatDay(filterParam?.endDate),
                    searchText,
                    true, filterParam?.formNames, filterParam?.formIds, createUserIds = CommonUtils.getContactIds(filterParam?.selectUsers),
                    targetType = searchKey
                )
            }
        }
    }

    /**
     * Each map layer has its own LiveData, and the view model fills them in response to the loads
     * in loadAllData.
     */
    fun observableMapMarkResult() {
        mViewModel.mapLiveData.userLocations.observe(this) { list ->
            if (!MapSettings.isUserLocEnabled() || list.isNullOrEmpty())
                mapView?.hideUsersLoc()
            else {
                mapView?.showUsersLoc(lifecycleScope, list)
            }
        }

        mViewModel.mapLiveData.pointMarkList.observe(this) {
            // The tapped item is stored with MapSettings.setCurrentLayer before the detail screen
            // opens with an empty Bundle. The same handling repeats for lines and polygons.
            mapView?.showMapLayerList(it.marks, it.centerMarkId) { item ->
                MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(item))
                startContainerActivity("/map/MarkerDetailFragment", Bundle())
            }
        }
        mViewModel.mapLiveData.lineMarkList.observe(this) {
            mapView?.showMapLayerList(it.marks, it.centerMarkId) { item ->
                MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(item))
                startContainerActivity("/map/MarkerDetailFragment", Bundle())
            }
        }
        mViewModel.mapLiveData.polygonMarkList.observe(this) {
            mapView?.showMapLayerList(it.marks, it.centerMarkId) { item ->
                MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(item))
                startContainerActivity("/map/MarkerDetailFragment", Bundle())
            }
        }
        mViewModel.mapLiveData.communities.observe(this) { item ->
            mapView?.showCommunities(item!!, true) { community ->
                val bundle = Bundle()
                // The tapped community is handed over whole as a Serializable under
                // "serializable_bean".
                bundle.putSerializable("serializable_bean", community)
                startContainerActivity("/community/CommunityDetailTabFragment", bundle)
            }
        }
        mViewModel.mapLiveData.devicePage.observe(this) {
            val list = it.ps
            if (list != null) {
                lifecycleScope.launch {
                    mapView?.showDevice(list) {
                    }

                    // A page at least as long as the page size triggers a request for the next
                    // page; a shorter page ends the chain.
                    if (list.size >= it.pageSize) {
                        // With the page size of 200 set in loadAllData, a page of 200 devices asks
                        // for page 2, and a page of 150 stops the chain.
                        mViewModel.loadDevices(it.currentPage + 1, it.pageSize, it.categCode)
                    }
                }
            }
        }
        mViewModel.mapLiveData.vcpPositionPage.observe(this) {
            val list = it.ps
            if (list != null) {
                lifecycleScope.launch {
                    mapView?.showVoicePrints(list) { item ->
                        val bundle = Bundle()
                        bundle.putString("position_uuid", item.uuid)
                        startContainerActivity("/work/VoicePrintMonitorDeployParentFragment", bundle)
                    }

                    // Voice-print deployments page the same way, without a category code.
                    if (list.size >= it.pageSize) {
                        mViewModel.loadVoicePrintDeploy(it.currentPage + 1, it.pageSize)
                    }
                }
            }
        }
        mViewModel.mapLiveData.facilityPage.observe(this) {
            val list = it.facilitys
            if (list != null) {
                lifecycleScope.launch {
                    mapView?.showFacility(list) { item ->
                        val bundle = Bundle()
                        bundle.putString("uuid", item.uuid)
                        startContainerActivity(
                            "/facility/FacilityDetailFragment",
                            bundle
                        )
                    }

                    // Facilities page the same way. The category code from the page is carried
                    // forward, so boundary and sign loads each continue their own chain.
                    if (list.size >= it.pageSize) {
                        mViewModel.loadFacilitys(it.currentPage + 1, it.pageSize, it.categCode)
                    }
                }
            }
        }

        mViewModel.mapLiveData.videoMonitor.observe(this) { item ->
            if (item != null) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "VideoLiveParam",
                    VideoLiveParam(
                        item.id,
                        item.url ?: "",
                        item.name,
                        mViewModel.mapLiveData.videoMonitorPresets.get()
                    )
                )

                LiveVideoNavigator.openLiveVideo(bundle)
            }
        }

        mViewModel.mapLiveData.videoMonitors.observe(this) {
            // With the switch off, monitors are hidden even when data arrives. With the switch on,
            // a null list leaves the markers already drawn.
            if (!MapSettings.isVideoMonitorEnabled()) {
                mapView?.hideVideoMonitor()
            } else {
                if (it != null)
                    lifecycleScope.launch {
                        mapView?.showVideoMonitors(it) { dev ->
                            // Loads the presets, then the monitor's detail, posted as videoMonitor.
                            mViewModel.deleteVideoMonitor(dev.id)
                        }
                    }
            }
        }

        mViewModel.mapLiveData.patrolLines.observe(this) {
            mapView?.showPatrolMap(it)
        }

        mViewModel.mapLiveData.patrolPolygons.observe(this) {
            mapView?.showPatrolMap(it)
        }

        mViewModel.mapLiveData.rasterList.observe(this) {
            // Each raster is shown with false as the second argument; a null list shows nothing.
            it?.forEach { data ->
                mapView?.showRasterLayer(data, false)
            }
        }
    }

    override fun createItemDecoration(): LineDividerDecoration? {
        // Returning null leaves the list without divider decoration.
        return null
    }

    /**
     * The mode is stored before the context check, so a call made before attach still takes effect
     * when initView runs.
     */
    fun setMapMode(enable: Boolean) {
        mapMode = enable
        Log.e(TAG, "===switchModeUI===$mapMode")
        context ?: return

        updateModeView()
    }

    fun updateModeView() {
        // Only the first switch into map mode loads data: batch 1 of the records plus every layer
        // from loadAllData. Later switches only swap which view is visible.
        if (isMapMode()) {
            if (!loaded) {
                loaded = true
                page = 1
                val ids = mutableListOf<String>()
                filterParam?.projIds?.let { ids.addAll(it) }
                filterParam?.missionIds?.let { ids.addAll(it) }

                mViewModel.loadRecordsTasks(
                    isOfflineMode(), page, 500,
                    ids,
                    DateUtils.formatDay(filterParam?.startDate),
                    DateUtils.formatDay(filterParam?.endDate),
                    searchText,
                    true, filterParam?.formNames, filterParam?.formIds, createUserIds = CommonUtils.getContactIds(filterParam?.selectUsers),
                    targetType = searchKey
                )

                loadAllData()
            }

            refreshLayout?.visibility = View.GONE
            mapView?.visibility = View.VISIBLE
        } else {
            refreshLayout?.visibility = View.VISIBLE
            mapView?.visibility = View.GONE
        }
    }

    fun applyFilter(param: FilterParam?, text: String?) {
        // A null param is stored as is, so the next load runs with no filter fields.
        filterParam = param

        searchText = text

        // Before the view exists (not yet attached, or a page restored ahead of its view) only the
        // filter is stored; it applies to the next load.
        view ?: return

        reloadData()
    }

    /**
     * 显示默认图层
     */
    fun loadAllData() {
        // Marker layers and rasters always load; the rest follow the MapSettings switches as
        // they stand at call time.
        mViewModel.loadInitMapLayer()
        mViewModel.loadInitMapRaster()

        // The switches are read once per call, so turning one on later does not load its layer
        // until loadAllData runs again.
        MapSettings.apply {
            if (isCommunityEnabled())
                mViewModel.getCommunitys()
            if (isRouteEnabled())
                mViewModel.getPatrolMapLines("")
            if (isGridEnabled())
                mViewModel.loadInitPatrolMapGrid()
            if (isBoundaryEnabled())
                // Boundaries and signs both load as facilities, 200 per page, and differ only in
                // their category code.
                mViewModel.loadFacilitys(1, 200, FacilityInst.BOUNDARY)
            if (isSignEnabled())
                mViewModel.loadFacilitys(1, 200, FacilityInst.FACILITY_CATEGORY)
            //微生物数据
            if (isMicroStationEnabled())
                mViewModel.loadDevices(1, 200, "microbase")

            //声纹设备
            if (isVoicePrintEnabled())
                mViewModel.loadVoicePrintDeploy(1, 200)

            //加载视频
            if (isVideoMonitorEnabled())
                mViewModel.refreshVideoMonitor()

            if (isUserLocEnabled())
                mViewModel.getUsersLoc()
        }
    }
}
