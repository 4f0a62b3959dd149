/*
 * Shows a project's records either as a paged list or as markers on a map, and switchMode flips
 * between the two. The filter and keyword go to ProjectRecordVModel.loadRecordsTasks. Results come
 * back through recordsEvent for the list and mapRecordsEvent for the map. In map mode, pages of
 * 500 are requested one after another from the observer, and only the first page moves the camera.
 * Entering map mode also loads the overlay layers enabled in MapSettings. pageNum, mapMode and
 * loaded are shared between the load paths, and editableMap is filled while drawing markers and
 * read when a marker is tapped.
 */
package com.dravivia.module_map.ui.fragment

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
import com.elranix.lib_base.util.GlideUtil
import com.elranix.lib_base.util.formatDateTime
import com.elranix.lib_base.util.RecordUtils
import com.dravivia.project.R
import com.dravivia.project.adapter.ProjectRecordAdapter
import com.dravivia.project.view.ProjectRecordMap
import com.dravivia.project.viewmodel.ProjectRecordVModel
import app.nav.LiveVideoNavigator
import app.prefs.MapSettings
import app.ui.list.LineDividerDecoration
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import java.io.File
import kotlin.math.min

open class RecordListFragment<V : BaseSmartRefreshBinding, VM : ProjectRecordVModel> : BaseListFragment<V, VM>() {

    /**
     * Held by the fragment rather than the view binding, so the same map instance outlives a
     * recreated view; initView therefore detaches it from any old parent before adding it again.
     */
    private val mapView: ProjectRecordMap by lazy { ProjectRecordMap(requireContext()) }
    /**
     * Casts whatever adapter the base class holds; this relies on createAdapter returning a
     * ProjectRecordAdapter.
     */
    val recordAdapter: ProjectRecordAdapter get() = super.smartRefreshAdapter as ProjectRecordAdapter

    var projectId: String? = null

    /**
     * Set once the first page of map records has been requested, so later switches into map mode
     * do not reload records and overlay layers.
     */
    private var loaded = false
    var keyword: String? = null
        private set
    /**
     * Chooses which paging counter intentLoadData sends (pageNum for the map, pageIndex for the
     * list) and which view is visible.
     */
    private var mapMode: Boolean = false
    /**
     * True only between onResume and onStop; track-point taps are ignored while false, so a hidden
     * fragment does not navigate.
     */
    private var resumed = false
    /**
     * Maps record uuid to the enableEdit flag reported with each map record; a record with no uuid
     * is stored under the empty key. A track-point tap reads it to decide whether the detail
     * screen may edit.
     */
    private val editableMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Last page requested for devices and for voice prints. Each observer bumps it before asking
     * for the next page.
     */
    private var devicePageNo = 1
    private var voicePrintPageNo = 1
    /**
     * Last facility page requested, kept separately for each category code, because boundaries and
     * signs are paged independently.
     */
    private val facilityPageNos: MutableMap<Any?, Int> = mutableMapOf()
    /**
     * Replaced only through applyFilter; the ids, dates, form names and users in it are read again
     * on every load.
     */
    var filterParam: FilterParam? = FilterParam.newFilterParam()
        private set
    /**
     * Map-mode page counter, reset to 1 by refreshRecords and switchModeUI and increased by the
     * map observer while more pages remain.
     */
    var pageNum = 1

    /**
     * The map is added to flContainer hidden. loadTypeArgument runs before super.initView so
     * subclasses can read their arguments first. A mode chosen before the view existed is applied
     * at the end.
     */
    override fun initView() {
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        // A recreated view first takes the map from the old container.
        (mapView.parent as? ViewGroup)?.removeView(mapView)
        flContainer.addView(
            mapView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        loadTypeArgument()
        mapView.initSimple()
        mapView.visibility = View.GONE
        super.initView()
        if (mapMode) {
            switchModeUI()
        }
    }

    @SuppressLint("MissingPermission")
    override fun initViewObservable() {
        super.initViewObservable()

        this.observableMapMarkResult()

        // Any change to a record triggers a pull-to-refresh of the list.
        LiveBusCenter.observeRecordChangedEvent(this) {
            refreshLayout.autoRefresh()
        }

        LiveBusCenter.observeTrackPointClick(this) {
            // Only a non-null key is handled; it may be a FormRecord, RecordEntity or
            // RecordBean.RecordDetail, and any other type leaves uuid null so nothing opens.
            if (!resumed) return@observeTrackPointClick

            val record = it.key ?: return@observeTrackPointClick

            // Online mode needs a connection before opening details: without one a short toast is
            // shown and the tap is dropped. Offline mode skips the check.
            if (!isOffline()) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("请连接网络")
                    return@observeTrackPointClick
                }
            }

            var uuid: String? = null
            val onLine = !isOffline()
            var enableEdit = false
            var typeMissionProj = "mission"
            var formFillCase: String = "habitat_form_fill"
            // Each branch follows the same rules, spelled with that type's field names. Editing is
            // allowed when offline, when editableMap flagged the uuid, or when the creator is the
            // current user. A non-empty project id selects "proj" instead of "mission". An empty
            // position uuid selects "patrol_form_fill" instead of "habitat_form_fill".
            when (record) {
                is FormRecord -> {
                    uuid = record.uuid
                    enableEdit =
                        isOffline() || editableMap[record.uuid] == true || record.create_user == UserCache.instance.userId
                    if (!StringUtils.isEmpty(record.pro_id)) {
                        typeMissionProj = "proj"
                    }
                    if (record.position_uuid.isNullOrEmpty()) {
                        formFillCase = "patrol_form_fill"
                    }
                }

                is RecordEntity -> {
                    uuid = record.uuid
                    enableEdit =
                        isOffline() || editableMap[record.uuid] == true || record.create_user == UserCache.instance.userId
                    if (!StringUtils.isEmpty(record.pro_id)) {
                        typeMissionProj = "proj"
                    }
                    if (record.position_uuid.isNullOrEmpty()) {
                        formFillCase = "patrol_form_fill"
                    }
                }

                is RecordBean.RecordDetail -> {
                    uuid = record.uuid
                    enableEdit =
                        isOffline() || editableMap[record.uuid] == true || record.createUser == UserCache.instance.userId
                    if (!StringUtils.isEmpty(record.projId)) {
                        typeMissionProj = "proj"
                    }
                    if (record.positionUuid.isNullOrEmpty()) {
                        formFillCase = "patrol_form_fill"
                    }
                }
            }

            if (uuid != null) {
                val args = Bundle()
                args.putBoolean("enable_edit", enableEdit)
                args.putBoolean("on_line", onLine)
                args.putString("type_mission_proj", typeMissionProj)
                args.putSerializable("record_uuid", uuid)
                args.putSerializable("form_fill_case", formFillCase)
                navigateTo("/species/RecordDetailFragment", args)
            }
        }

        // The same argument rules as a track-point tap, but taken from the list item: its own
        // enableEdit flag replaces editableMap, and a null record passes a null uuid.
        recordAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val data = recordAdapter.getItem(position)

            if (!isOffline()) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("请连接网络")
                    return@setOnItemClickListener
                }
            }

            val args = Bundle()
            args.putSerializable("record_uuid", data.record?.uuid)
            args.putBoolean("enable_edit", isOffline() || data.enableEdit || data.record?.create_user == UserCache.instance.userId)
            args.putBoolean("on_line", !isOffline())
            args.putString("type_mission_proj", if (!StringUtils.isEmpty(data.record?.pro_id)) "proj" else "mission")
            args.putSerializable("form_fill_case", if (StringUtils.isEmpty(data.record?.position_uuid)) "patrol_form_fill" else "habitat_form_fill")
            navigateTo("/species/RecordDetailFragment", args)
        }

        // list
        viewModel.recordsEvent.observe(this) {
            dismissLoading()
            // Page 1 replaces the list and ends the refresh; later pages append and end the
            // load-more. Either way, hasMore decides whether more loading is allowed.
            if (pageIndex == 1) {
                recordAdapter.setList(it.data)
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!it.hasMore)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!it.hasMore)
                it.data?.also {
                    recordAdapter.addData(it)
                }
            }
        }
        viewModel.messageEvent.observe(this) {
            showError(it)
            dismissLoading()
            // After a failed load-more the page index is stepped back, so the next load-more asks
            // for the same page again. A failed first page ends the refresh.
            if (pageIndex > 1) {
                pageIndex -= 1
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(false)
            } else {
                refreshLayout.finishRefresh()
            }
        }
        // map
        viewModel.mapRecordsEvent.observe(this) { rsp ->
            if (pageNum == 1) {
                // A first page clears the markers from the previous load; later pages keep them.
                mapView.clearLabels()
            }
            // 加载所有的数据返回
            var right = 73.6
            var left = 135.1
            var top = 53.6
            var bottom = 3.8
            rsp.data?.also {
                // Marker photos are cut into circles 0.92 times the shorter side of the background
                // icon. A 100×120 icon gives 92 px.
                val iconSize = 0.92f

                for (item in it) {
                    val recordUI = RecordUtils.fromMissionTable(item.record)
                    // A record without GPS (built as 0,0 by fromMissionTable) is skipped, so it draws no
                    // marker and does not count toward the box.
                    if (recordUI.gps.let { it == null || it.lat == 0.0 && it.lng == 0.0 }) continue
                    val lat = recordUI.gps?.lat ?: 0.0
                    val lng = recordUI.gps?.lng ?: 0.0
                    val point = GeoPoint(lat, lng)
                    var imgPath = recordUI.getFirstImageUrl()
                    val form = item.formEntity

                    // fall back to the form icon when the record has no image
                    if (StringUtils.isEmpty(imgPath) && form != null) {
                        if (!StringUtils.isEmpty(form.icon_url)) {
                            imgPath = form.icon_url
                        }
                    }

                    val baseIcon = BitmapUtils.decodeResource(requireContext(), R.mipmap.icon_mapsign_bg)
                    val standard = (iconSize * min(baseIcon.width, baseIcon.height))
                    // A path counts as loadable when it starts with "http" or names an existing
                    // file; otherwise the plain background icon is used.
                    fun useUrl(): Boolean {
                        return if (StringUtils.isEmpty(imgPath)) {
                            false
                        } else {
                            if (imgPath!!.startsWith("http")) {
                                true
                            } else {
                                if (File(imgPath!!).exists()) true else false
                            }
                        }
                    }
                    editableMap[item.record?.uuid ?: ""] = item.enableEdit
                    if (useUrl()) {
                        // The photo loads in a coroutine, so these markers may appear after the
                        // bounds below have been computed and the camera has moved.
                        lifecycleScope.launch {
                            val bmp = GlideUtil.getCircleBitmap(requireContext(), imgPath!!, standard.toInt())
                            bmp?.also { bitmap ->
                                val marginLeft = (baseIcon.width - bitmap.width) / 2.0 + baseIcon.width * 0.0083333f
                                val marginTop = (baseIcon.width - bitmap.width) / 2.0 + baseIcon.width * 0.0083333f
                                mapView.addLabel(
                                    item.formEntity?.form_name ?: "",
                                    BitmapUtils.overlayBitmap(baseIcon, bitmap, marginLeft.toFloat(), marginTop.toFloat()),
                                    point.latitude,
                                    point.longitude,
                                    item.record,
                                )
                            }
                            // An image that fails to load falls back to the plain marker.
                            if (bmp == null) {
                                mapView.addLabel(
                                    item.formEntity?.form_name ?: "",
                                    baseIcon,
                                    point.latitude,
                                    point.longitude,
                                    item.record,
                                )
                            }
                        }
                    } else {
                        mapView.addLabel(
                            item.formEntity?.form_name ?: "",
                            baseIcon,
                            point.latitude,
                            point.longitude,
                            item.record,
                        )
                    }

                    // Bounds are updated for every placed point, including ones whose marker is
                    // still loading.
                    if (point.longitude < left) {
                        left = point.longitude
                    }
                    if (point.latitude < top) {
                        top = point.latitude
                    }
                    if (point.longitude > right) {
                        right = point.longitude
                    }
                    if (point.latitude > bottom) {
                        bottom = point.latitude
                    }
                }

                // The map is framed only while pageNum is 1. Later pages add markers without
                // moving the camera.
                if (pageNum == 1) {
                    val max = 18f
                    // The constructor order is north, east, south, west, so bottom and right (the
                    // maxima) are north and east, and top and left (the minima) are south and
                    // west.
                    val boundingBox = BoundingBox(bottom, right, top, left)
                    val centerPoint = GeoPoint(
                        (boundingBox.latNorth + boundingBox.latSouth) / 2,
                        (boundingBox.lonWest + boundingBox.lonEast) / 2
                    )

                    // osmdroid returns the zoom that fits the box into the given screen size, here
                    // 20 by 20 pixels. It is raised by 5 and capped at 18: a result of 10 becomes
                    // 15, and 14 becomes 18.
                    var zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(boundingBox, 20, 20)

                    zoomLevel += 5.0

                    zoomLevel = if (zoomLevel > max) max.toDouble() else zoomLevel

                    mapView.controller.animateTo(centerPoint, zoomLevel, null)
                }

                // Project and mission ids are sent as one list, project ids first.
                val projIds = mutableListOf<String>()
                filterParam?.projIds?.also { projIds.addAll(it) }
                filterParam?.missionIds?.also { projIds.addAll(it) }

                // Each page that reports more triggers the next request with the same filter, so
                // the whole result set streams in page by page until hasMore is false.
                if (rsp.hasMore) {
                    pageNum += 1
                    viewModel.loadRecordsTasks(
                        isOffline(),
                        pageNum,
                        500,
                        projIds,
                        filterParam?.startDate.formatDateTime(),
                        filterParam?.endDate.formatDateTime(),
                        keyword,
                        true,
                        filterParam?.formNames,
                        filterParam?.formIds,
                        CommonUtils.getContactIds(filterParam?.selectUsers),
                        projectId,
                    )
                }
            }
        }
    }

    /**
     * The adapter receives projectId as it is when the base class creates the adapter.
     */
    override fun createAdapter() = ProjectRecordAdapter(lifecycleScope, projectId)

    /**
     * pageNum rises on every load-more, even in list mode, while list mode itself sends pageIndex.
     * Named arguments leave the parameters after keyword that the map paths fill positionally at
     * their defaults.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        if (isLoadMore) {
            pageNum++
        }
        val projIds = mutableListOf<String>()
        filterParam?.projIds?.also { projIds.addAll(it) }
        filterParam?.missionIds?.also { projIds.addAll(it) }
        viewModel.loadRecordsTasks(
            isOffline(),
            if (mapMode) pageNum else pageIndex,
            pageSize,
            projIds,
            filterParam?.startDate.formatDateTime(),
            filterParam?.endDate.formatDateTime(),
            keyword,
            formNames = filterParam?.formNames,
            formIds = filterParam?.formIds,
            createUserIds = CommonUtils.getContactIds(filterParam?.selectUsers),
            targetType = projectId,
        )
    }

    override fun createItemDecoration(): LineDividerDecoration? {
        return null
    }

    override fun isFullScreen(): Boolean = false

    /**
     * List mode lets the refresh layout drive loading. Map mode requests page 1 directly with a
     * page size of 500 and marks the map as loaded.
     */
    private fun refreshRecords() {
        if (!mapMode) {
            refreshLayout.autoRefresh()
        } else {
            loaded = true
            pageNum = 1
            val projIds = mutableListOf<String>()
            filterParam?.projIds?.also { projIds.addAll(it) }
            filterParam?.missionIds?.also { projIds.addAll(it) }
            viewModel.loadRecordsTasks(
                isOffline(),
                pageNum,
                500,
                projIds,
                filterParam?.startDate.formatDateTime(),
                filterParam?.endDate.formatDateTime(),
                keyword,
                true,
                filterParam?.formNames,
                filterParam?.formIds,
                CommonUtils.getContactIds(filterParam?.selectUsers),
                projectId,
            )
        }
    }

    /**
     * The default is offline: taps skip the network check and every record opens as editable.
     */
    open fun isOffline(): Boolean = true

    /** Reads the record type of the list from the arguments; called before the views are set up. */
    open fun loadTypeArgument() {}

    /**
     * Called before the fragment has a context, this only records the mode, and initView applies
     * it later.
     */
    fun switchMode(_mapMode: Boolean) {
        mapMode = _mapMode
        Log.e(TAG, "===switchModeUI===${_mapMode}")
        if (context == null) return
        switchModeUI()
    }

    /**
     * Only the first entry into map mode loads records and overlay layers; after that, switching
     * just swaps which of the list and the map is visible.
     */
    private fun switchModeUI() {
        if (mapMode) {
            if (!loaded) {
                loaded = true
                pageNum = 1
                val projIds = mutableListOf<String>()
                filterParam?.projIds?.also { projIds.addAll(it) }
                filterParam?.missionIds?.also { projIds.addAll(it) }
                viewModel.loadRecordsTasks(
                    isOffline(),
                    pageNum,
                    500,
                    projIds,
                    filterParam?.startDate.formatDateTime(),
                    filterParam?.endDate.formatDateTime(),
                    keyword,
                    true,
                    filterParam?.formNames,
                    filterParam?.formIds,
                    CommonUtils.getContactIds(filterParam?.selectUsers),
                    projectId,
                )
                loadSupportedMapData()
            }
            refreshLayout.visibility = View.GONE
            mapView.visibility = View.VISIBLE
        } else {
            refreshLayout.visibility = View.VISIBLE
            mapView.visibility = View.GONE
        }
    }

    /**
     * Before the view exists (not attached, or a page restored ahead of its view), the filter is
     * only stored and takes effect on the next load.
     */
    fun applyFilter(_filterParam: FilterParam?, _keyword: String?) {
        // The filter is stored before the view check, so a filter set early is still used by the
        // next load.
        filterParam = _filterParam
        keyword = _keyword
        if (view == null) return
        refreshRecords()
    }

    /**
     * The marker layers and rasters chosen in the settings load first. Each optional layer loads
     * only when its setting is enabled.
     */
    private fun loadSupportedMapData() {
        // Marker layers and rasters are always requested; each other overlay is requested only
        // when its setting is on. Paged overlays start at page 1 with 200 per page.
        viewModel.loadInitMapLayer()
        viewModel.loadInitMapRaster()

        if (MapSettings.isCommunityEnabled()) {
            viewModel.getCommunitys()
        }

        if (MapSettings.isRouteEnabled()) {
            viewModel.getPatrolMapLines("")
        }

        if (MapSettings.isSignInPointEnabled()) {
            viewModel.getPatrolMapSignInPoint()
        }

        if (MapSettings.isGridEnabled()) {
            viewModel.loadInitPatrolMapGrid()
        }

        if (MapSettings.isCameraEnabled()) {
            viewModel.loadDeploys()
        }

        if (MapSettings.isBoundaryEnabled()) {
            viewModel.loadFacilitys(1, 200, FacilityInst.BOUNDARY)
        }

        if (MapSettings.isSignEnabled()) {
            viewModel.loadFacilitys(1, 200, FacilityInst.FACILITY_CATEGORY)
        }

        if (MapSettings.isMicroStationEnabled()) {
            viewModel.loadDevices(1, 200, "microbase")
        }

        if (MapSettings.isVoicePrintEnabled()) {
            viewModel.loadVoicePrintDeploy(1, 200)
        }

        if (MapSettings.isVideoMonitorEnabled()) {
            viewModel.refreshVideoMonitor()
        }

        if (MapSettings.isUserLocEnabled()) {
            viewModel.getUsersLoc()
        }
    }

    override fun onResume() {
        resumed = true
        super.onResume()
    }

    override fun onStop() {
        resumed = false
        super.onStop()
    }

    /**
     * Each LiveData from mapLiveData drives one map overlay. Paged overlays keep requesting the
     * next page while a full page comes back.
     */
    private fun observableMapMarkResult() {
        viewModel.mapLiveData.also {
            it.userLocations.observe(this) { data ->
                if (!MapSettings.isUserLocEnabled() || data.isNullOrEmpty()) {
                    mapView.hideUsersLoc()
                } else {
                    mapView.showUsersLoc(this.lifecycleScope, data)
                }
            }
            // Point, line and polygon layers share one flow. A tap stores the tapped layer with
            // MapSettings.setCurrentLayer and opens the marker detail with an empty bundle, so the
            // layer reaches that screen only through MapSettings.
            it.pointMarkList.observe(this) { data ->
                mapView.showMapLayerList(data.marks, data.centerMarkId) {
                    MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(it))
                    val bundle = Bundle()
                    navigateTo("/map/MarkerDetailFragment", bundle)
                }
            }
            it.lineMarkList.observe(this) { data ->
                mapView.showMapLayerList(data.marks, data.centerMarkId) {
                    MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(it))
                    val bundle = Bundle()
                    navigateTo("/map/MarkerDetailFragment", bundle)
                }
            }
            it.polygonMarkList.observe(this) { data ->
                mapView.showMapLayerList(data.marks, data.centerMarkId) {
                    MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(it))
                    val bundle = Bundle()
                    navigateTo("/map/MarkerDetailFragment", bundle)
                }
            }
            it.communities.observe(this) { data ->
                mapView.showCommunities(data!!, true) {
                    val bundle = Bundle()
                    bundle.putSerializable("serializable_bean", it)
                    navigateTo("/community/CommunityDetailTabFragment", bundle)
                }
            }
            // A page at least pageSize long is treated as full, and the next page is requested
            // with the same size and category. A shorter page ends the chain. Device markers have
            // no tap action.
            it.devicePage.observe(this) { page ->
                page.ps?.also { list ->
                    lifecycleScope.launch {
                        mapView.showDevice(list) { }
                        if (list.size >= page.pageSize) {
                            devicePageNo += 1
                            viewModel.loadDevices(devicePageNo, page.pageSize, page.categCode)
                        }
                    }
                }
            }
            // Voice-print positions page the same way; a tap opens the deploy screen with the
            // position uuid.
            it.vcpPositionPage.observe(this) { page ->
                page.ps?.also { list ->
                    lifecycleScope.launch {
                        mapView.showVoicePrints(list) {
                            val bundle = Bundle()
                            bundle.putString("position_uuid", it.uuid)
                            navigateTo("/work/VoicePrintMonitorDeployParentFragment", bundle)
                        }
                        if (list.size >= page.pageSize) {
                            voicePrintPageNo += 1
                            viewModel.loadVoicePrintDeploy(voicePrintPageNo, page.pageSize)
                        }
                    }
                }
            }
            it.facilityPage.observe(this) { page ->
                page.facilitys?.also { list ->
                    lifecycleScope.launch {
                        mapView.showFacility(list) {
                            val bundle = Bundle()
                            bundle.putString("uuid", it.uuid)
                            navigateTo("/facility/FacilityDetailFragment", bundle)
                        }
                        if (list.size >= page.pageSize) {
                            // The first follow-up for a category is page 2, because a missing
                            // entry counts as page 1. With a page size of 200, a full first page
                            // of 200 requests page 2, and a later full page requests page 3.
                            val nextPage = (facilityPageNos[page.categCode] ?: 1) + 1
                            facilityPageNos[page.categCode] = nextPage
                            viewModel.loadFacilitys(nextPage, page.pageSize, page.categCode)
                        }
                    }
                }
            }
            // A non-null monitor opens live video with its id, url (empty if null), name and the
            // presets currently held in mapLiveData.
            it.videoMonitor.observe(this) { dev ->
                if (dev != null) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "VideoLiveParam",
                        VideoLiveParam(dev.id, dev.url ?: "", dev.name, viewModel.mapLiveData.videoMonitorPresets.get())
                    )
                    LiveVideoNavigator.openLiveVideo(bundle)
                }
            }
            it.videoMonitors.observe(this) { data ->
                if (!MapSettings.isVideoMonitorEnabled()) {
                    mapView.hideVideoMonitor()
                    return@observe
                }
                data?.also { list ->
                    lifecycleScope.launch {
                        // The callback passed here deletes the monitor by id through the view
                        // model.
                        mapView.showVideoMonitors(list) { dev ->
                            viewModel.deleteVideoMonitor(dev.id)
                        }
                    }
                }
            }
            // Lines and polygons both go through showPatrolMap.
            it.patrolLines.observe(this) { data ->
                mapView.showPatrolMap(data)
            }
            it.patrolPolygons.observe(this) { data ->
                mapView.showPatrolMap(data)
            }
            // Every raster in the list is shown, each with false as the second argument.
            it.rasterList.observe(this) { data ->
                data?.onEach { mapView.showRasterLayer(it, false) }
            }
        }
    }
}
