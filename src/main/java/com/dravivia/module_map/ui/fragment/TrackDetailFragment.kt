/*
 * Shows one recorded track with its map polyline, start and end coordinates, duration, distance
 * and related survey records, and lets the user crop, delete, re-configure, export or turn the
 * track into markers. The track id and "on_line" flag come from the arguments, and
 * setupMapListeners builds the record tabs and ends by calling loadTrack. The view model answers
 * through the LiveData observers set up in initViewObservable, and bindTrackInfo renders the
 * RecordAndTaskBean it delivers. Point loading runs through TrackListCallback, which fills two
 * lists: pointList holds every loaded point, and trackPoints holds the points kept by the crop
 * slider. The slider, the save action and the marker action all work from these two lists and from
 * startDate/endDate, while the nested action classes hold the fragment and act as callbacks for
 * dialogs and the edit popup.
 */
package com.dravivia.module_map.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.callback.TabSelectedAdapter
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.TrackRelAmphibian
import com.elranix.lib_base.data.bean.TrackRelBird
import com.elranix.lib_base.data.bean.TrackRelDiseaseRecord
import com.elranix.lib_base.data.bean.TrackRelFish
import com.elranix.lib_base.data.bean.TrackRelFungus
import com.elranix.lib_base.data.bean.TrackRelInsect
import com.elranix.lib_base.data.bean.TrackRelInvasiveSpecies
import com.elranix.lib_base.data.bean.TrackRelMammal
import com.elranix.lib_base.data.bean.TrackRelNaturalDisaster
import com.elranix.lib_base.data.bean.TrackRelPestsDiseases
import com.elranix.lib_base.data.bean.TrackRelPlant
import com.elranix.lib_base.data.bean.TrackRelProRecord
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.data.bean.TrackRelReptile
import com.elranix.lib_base.data.bean.TrackRelSoil
import com.elranix.lib_base.data.bean.TrackRelSelleNexGround
import com.elranix.lib_base.data.bean.TrackRelWater
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.DistanceFormatter
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.LocusMarker
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.TrackRelAdapter
import com.dravivia.module_map.databinding.MapTrackDetailFragmentBinding
import com.dravivia.module_map.ui.PatrolTaskStopPopup
import com.dravivia.module_map.util.TrackUtil
import com.dravivia.module_map.viewmodel.TrackRecordViewModel
import com.dravivia.module_map.widget.MainMap
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import app.config.SurveyTypes
import app.prefs.MapSettings
import app.form.model.FormRecord as RecordUiModel
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Overlay

/**
 * 轨迹详情
 */
@Route(path = "/map/TrackDetailFragment")
class TrackDetailFragment : BaseMapFragment<MapTrackDetailFragmentBinding, TrackRecordViewModel>() {

    /**
     * Current track entity. It is replaced by both recordAndTaskLiveData and trackDetailLiveData
     * and is read by every nested action class; null until the first result arrives.
     */
    internal var track: TrackEntity2? = null

    override fun isLoadingEnabled(): Boolean = false

    /**
     * Returns null, so this screen has no location button.
     */
    override fun getLocationButton(): View? = null

    /**
     * Id from the "track_id" argument, or "" when it is absent. It is used for the feedback page
     * and the related-record lookup, and it is the shared id of the start and end markers drawn in
     * filterPointsByTime.
     */
    internal var trackId = ""
    /**
     * Points kept by the current crop range. TrackListCallback fills it with every point, and
     * filterPointsByTime narrows it. It is always cleared and refilled in place, so it never
     * shares storage with pointList.
     */
    private val trackPoints = arrayListOf<TrackPoint>()
    /**
     * Set from binding.map in setupMapListeners. While it is still null, initMapView and the save
     * action's polyline removal do nothing.
     */
    internal var mainMap: MainMap? = null
    /**
     * Value of the "on_line" argument (false when missing), passed through to openTrackDetail.
     */
    private var onLine = false


    /**
     * Reads the arguments here. loadTrack and the feedback button use trackId, so this must have
     * run before they do.
     */
    override fun registerLocationLauncher() {
        super.registerLocationLauncher()

        if (arguments != null) {
            trackId = arguments?.getString("track_id") ?: ""
            onLine = arguments?.getBoolean("on_line") ?: false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //沉浸式
        ImmersionBar.setStatusBarView(requireActivity(), view.findViewById(R.id.status_bar_view))
    }

    override fun onStartHook() {
        super.onStartHook()
    }

    /**
     * 加载轨迹
     */
    private fun loadTrack() {
        // Every observer that receives a result calls dismissLoading, so the spinner shown here
        // stays up until the view model answers.
        showLoading()
        viewModel.openTrackDetail(trackId, onLine)
    }

    /**
     * Holds the track together with its patrol route, tasks, projects and peers. It stays null
     * until recordAndTaskLiveData delivers; after that, trackDetailLiveData swaps only the track
     * inside it.
     */
    internal var recordAndTask: RecordAndTaskBean? = null

    @SuppressLint("MissingPermission")
    override fun initViewObservable() {
        super.initViewObservable()

        //刷新数据
        refreshData()

        // Result of a save or delete. Other screens are told to refresh. When it.delete() is true,
        // the screen shows "已删除" and leaves; otherwise it reloads the track so that edits appear.
        viewModel.trackUpdates.observe(this) {
            dismissLoading()
            it?.let {
                LiveBusCenter.refreshDataEvent()
                if (it.delete()) {
                    showSuccessToast("已删除")
                    handleBackNavigation()
                } else {
                    loadTrack()
                }
            }
        }

        // A freshly loaded track. The screen leaves crop mode, so the slider and save button do
        // not stay up after a crop is saved. The track is then copied into recordAndTask and
        // rebound. Until recordAndTask exists, only the track field changes.
        viewModel.trackDetailLiveData.observe(this) {
            dismissLoading()
            LiveBusCenter.refreshDataEvent()
            hideCropMode()
            track = it
            recordAndTask?.track = it
            recordAndTask?.let { task -> bindTrackInfo(task) }
        }

        // Any emission, whatever its value, refreshes other screens and navigates back.
        viewModel.loadingState.observe(this) {
            LiveBusCenter.refreshDataEvent()
            handleBackNavigation()
        }

        // Point list for marker generation, triggered by GenerateMarkClick. The bundle carries
        // marker_type 2 and, when startPoint is set, the first kept point as Gps(alt, lat, lng).
        viewModel.trackPoints.observe(this) {
            //切换到轨迹生标点页面
            val bundle = Bundle()
            bundle.putInt("marker_type", 2)
            startPoint?.let { sp ->
                bundle.putSerializable(
                    "location_in",
                    Gps(
                        sp.alt.toDouble(),
                        sp.lat,
                        sp.lng
                    )
                )
            }

            // The list itself goes through MapSettings, not the bundle.
            MapSettings.setGeoPointList(it)
            bundle.putString("marker_track_generate", "marker_track_generate")
            startContainerActivity("/map/TrackToLineMarkerFragment", bundle)

        }
        // Only keys of type RecordBean.RecordDetail open a page; clicks on other point types are
        // ignored.
        LiveBusCenter
            .observeTrackPointClick(this, { info ->
                val key = info.key
                if (key is RecordBean.RecordDetail) {
                    //跳转到物种记录表单
                    val bundle = Bundle()
                    bundle.putSerializable("record_uuid", key.uuid)
                    startContainerActivity("/species/RecordDetailFragment", bundle)
                }
            })

        // A null result means there is nothing to show, so the screen leaves. Otherwise a new
        // adapter bound to this track replaces the old one, and the track info is bound.
        viewModel.recordAndTaskLiveData.observe(this) {
            dismissLoading()
            if (it == null) {
                handleBackNavigation()
                return@observe
            }
            recordAndTask = it
            this.track = it.track
            // setRecordListByType installs the item click listener on whatever adapter exists when
            // it runs. Records that arrived before this adapter existed are applied again on the
            // next record event or tab selection.
            adapter = TrackRelAdapter(this, it.track)
            binding.includeRecordView.rvRecord.adapter = adapter
            bindTrackInfo(it)
        }
        // Stores the related records and refreshes the list for the selected tab. A tab without a
        // tag falls back to "PatrolMission", the first tab.
        viewModel.trackRelRecordEvent.observe(this) {
            routeRecords = it

            binding.includeRecordView.tabLayout.getTabAt(tabIndex)?.let { tab ->
                val type = tab.tag?.toString() ?: "PatrolMission"
                setRecordListByType(type)
            }
        }
        // Markers are shown here only when the map is ready; onMapReady also calls
        // showRecordMarkers. Whichever happens last draws them, and isRecordsLoaded stops a second
        // pass.
        viewModel.markerReadyEvent.observe(this) { markers ->
            if (isMapReady) {
                showRecordMarkers()
            }
        }

        // Only events whose actionCode is "update" reload the track; all other codes are ignored.
        LiveBusCenter.observeRefreshDataEvent(this, { event ->
            if (event.actionCode == "update") {
                loadTrack()
            }
        })
    }

    /**
     * Set by GenerateMarkClick to the first kept point and read by the trackPoints observer to
     * fill "location_in".
     */
    internal var startPoint: TrackPoint? = null
    /**
     * Every point from the last load. Crop filtering always starts from this list, so widening the
     * slider brings points back.
     */
    internal var pointList: List<TrackPoint>? = null
    /**
     * True while crop mode is shown. It is set by ivEdit and cleared in onBackPressed. While it is
     * true, list mode is refused.
     */
    private var editing = false
    /**
     * Crop range chosen with the slider; startDate and endDate are both null when nothing has been
     * chosen. filterPointsByTime always sets both together, and llShowTrack clears both.
     */
    internal var startDate: Date? = null
    internal var endDate: Date? = null
    private var adapter: TrackRelAdapter? = null

    /**
     * The open edit popup. SelectConfigTrackAction reaches it through this field to reset its
     * selection.
     */
    private var stopPopup: PatrolTaskStopPopup? = null
    fun refreshData() {
        this.reloadRecords()
    }

    @Volatile
    private var showingRecords = false

    /**
     * The first back closes the record list; only the next one leaves the screen. Observers that
     * call this method pass through the same check.
     */
    override fun handleBackNavigation() {
        if (showingRecords) {
            showingRecords = false
            updateViewVisibility()
            return
        }
        super.handleBackNavigation()
    }

    /**
     * Order matters: crop mode is closed first, then the record list. Returning true consumes the
     * back press.
     */
    override fun onBackPressed(): Boolean {
        if (editing) {
            hideCropMode()
            editing = false
            return true
        }
        if (showingRecords) {
            showingRecords = false
            updateViewVisibility()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * If the track arrived before the map, it is drawn here. If it arrives later, bindTrackInfo
     * draws it instead, because it checks isMapReady.
     */
    override fun onMapReady() {
        super.onMapReady()
        val track = track
        if (track != null) {
            initMapView(track)
        }
        showRecordMarkers()
    }

    /**
     * A null Gps leaves its label unchanged. The copy buttons read the label text at click time,
     * and each call sets their listeners again.
     */
    private fun bindLocations(gpsFirst: Gps?, gpsLast: Gps?) {
        binding.apply {
            gpsFirst?.let { tvFirstLocation?.text = CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt) }
            gpsLast?.let { tvLastLocation?.text = CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt) }

            // 起点复制按钮
            tvFirstLocationCopy.clickWithTrigger {
                // If the clipboard service is not available, nothing is copied and no toast is
                // shown.
                val mClipboardManager : ClipboardManager? = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (mClipboardManager != null) {
                    val mClipData : ClipData  =  ClipData.newPlainText("location", tvFirstLocation.text.toString())
                    mClipboardManager.setPrimaryClip(mClipData) // 将ClipData内容放到系统剪贴板里。
                    showSuccessToast("复制成功")
                }
            }
            tvLastLocationCopy.clickWithTrigger {
                val mClipboardManager : ClipboardManager? = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (mClipboardManager != null) {
                    val mClipData : ClipData  =  ClipData.newPlainText("location", tvLastLocation.text.toString())
                    mClipboardManager.setPrimaryClip(mClipData) // 将ClipData内容放到系统剪贴板里。

                    showSuccessToast("复制成功")
                }
            }
        }
    }

    override fun getMapView(): BaseMyMapView =
        binding.map


    /**
     * Builds "数据来源：<source>   审图号：<number>"; a missing field becomes empty text.
     */
    private fun showDataSource(bean1: MapTileSourceBean){
        val view = binding.tvMapCheckCodeNum
        view?.let {
            it.text = "数据来源：" + (bean1.mapDataSource?:"") + "   " + "审图号："+ (bean1.checkCodeNum?:"")
        }
    }

    /**
     * Last related-record set from trackRelRecordEvent. While it is null, every branch below hands
     * null to setList.
     */
    private var routeRecords: TrackRelRecordTemp? = null
    /**
     * Position of the selected tab. It is used to apply the list again when new records arrive.
     */
    private var tabIndex = 0
    /**
     * Sets the click listener on the current adapter again, then picks the list that matches the
     * tab tag. For example, the "鸟类调查" tab has the tag SurveyTypes.bird and shows esaBirdRecord.
     * An unknown or null tag shows an empty list.
     */
    private fun setRecordListByType(type: String?) {
        // Each related-record type opens its own detail route, with uuid and track_uuid as keys.
        // Item types not matched below do nothing on click.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            if (item is TrackRelProRecord) {
                //跳转专项记录表单
                val bean = item.vo

                val bundle = Bundle()
                bundle.putString("record_uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                bundle.putBoolean("enable_edit", true)
                bundle.putBoolean("on_line", false)
                // Example: a record whose projId is non-empty is sent with "proj"; one with an
                // empty projId is sent with "mission".
                bundle.putString(
                    "type_mission_proj",
                    if (!StringUtils.isEmpty(bean.projId)) "proj" else "mission"
                )
                // An empty positionUuid means a patrol form ("patrol_form_fill"); otherwise the
                // record is opened as a habitat form ("habitat_form_fill").
                bundle.putSerializable(
                    "form_fill_case",
                    if (StringUtils.isEmpty(bean.positionUuid)) "patrol_form_fill" else "habitat_form_fill"
                )
                startContainerActivity("/species/RecordDetailFragment", bundle)

            } else if (item is TrackRelSelleNexGround) {
                //跳转植被群落样方
                val bean = item.vo

                val bundle = Bundle()
                // The vegetation page uses the keys groundUuid and groundType instead of uuid.
                bundle.putString("groundUuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                bundle.putString("groundType", bean.groundType)
                startContainerActivity("/work2/VegetationQuadratGridDetailFragment", bundle)

            } else if (item is TrackRelFish) {
                //跳转渔获调查
                val bean = item.vo

                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/FishingSurveyDetailTabFragment", bundle)

            } else if (item is TrackRelInsect) {
                //跳转昆虫调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/InsectSurveyDetailTabFragment", bundle)

            } else if (item is TrackRelSoil) {
                //跳转土样调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/SoilCollectionDetailFragment", bundle)

            } else if (item is TrackRelWater) {
                //跳转水样调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/WaterSampleCollectionDetailFragment", bundle)

            } else if (item is TrackRelPlant) {
                //跳转植物采集调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/PlantCollectionDetailFragment", bundle)

            } else if (item is TrackRelFungus) {
                //跳转真菌采集调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/FungusCollectionDetailFragment", bundle)

            } else if (item is TrackRelBird) {
                //跳转鸟类调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/BirdsSurveyRecordDetailFragment", bundle)

            } else if (item is TrackRelMammal) {
                //跳转兽类调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/MammalSurveyRecordDetailFragment", bundle)

            } else if (item is TrackRelReptile) {
                //跳转爬行类调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/ReptileSurveyRecordDetailFragment", bundle)
            } else if (item is TrackRelAmphibian) {
                //跳转两栖类调查
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/work2/AmphibianSurveyRecordDetailFragment", bundle)
            } else if (item is TrackRelDiseaseRecord) {
                //跳转疫源疫病记录
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/drm/DiseaseRecordDetailFragment", bundle)
            } else if (item is TrackRelPestsDiseases) {
                //跳转病虫害记录
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/drm/PestsDiseasesRecordDetailFragment", bundle)
            } else if (item is TrackRelInvasiveSpecies) {
                //跳转入侵物种记录
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/drm/InvasiveSpeciesRecordDetailFragment", bundle)
            } else if (item is TrackRelNaturalDisaster) {
                //跳转自然灾害记录
                val bean = item.vo
                val bundle = Bundle()
                bundle.putString("uuid", bean.uuid)
                bundle.putString("track_uuid", bean.trackUuid)
                startContainerActivity("/drm/NaturalDisasterRecordDetailFragment", bundle)
            }
        }
        // The literal tags "project", "PatrolMission" and "vege" must stay the same as the tags
        // given to the tabs in setupMapListeners, or those tabs fall through to the empty list.
        when (type) {
            "project" -> {
                adapter?.setList(routeRecords?.projectRecordList)
            }

            "PatrolMission" -> {
                adapter?.setList(routeRecords?.missionRecordList)
            }

            SurveyTypes.bird -> {
                adapter?.setList(routeRecords?.esaBirdRecord)
            }

            SurveyTypes.mammal -> {
                adapter?.setList(routeRecords?.esaMammalRecord)
            }

            SurveyTypes.reptile -> {
                adapter?.setList(routeRecords?.esaReptileRecord)
            }

            SurveyTypes.amphibian -> {
                adapter?.setList(routeRecords?.esaAmphibianRecord)
            }

            SurveyTypes.fish -> {
                adapter?.setList(routeRecords?.esaFishRecord)
            }

            SurveyTypes.insect -> {
                adapter?.setList(routeRecords?.esaInsectRecord)
            }

            SurveyTypes.plant -> {
                adapter?.setList(routeRecords?.esaPlantRecord)
            }

            SurveyTypes.fungi -> {
                adapter?.setList(routeRecords?.esaFungusRecord)
            }

            SurveyTypes.water -> {
                adapter?.setList(routeRecords?.esaWaterRecord)
            }

            SurveyTypes.soil -> {
                adapter?.setList(routeRecords?.esaSoilRecord)
            }

            "vege" -> {
                adapter?.setList(routeRecords?.esaVegeRecord)
            }

            SurveyTypes.pest -> {
                adapter?.setList(routeRecords?.drmPestsDiseasesRecordList)
            }

            SurveyTypes.invasive -> {
                adapter?.setList(routeRecords?.drmInvasiveSpeciesRecordList)
            }
            SurveyTypes.disaster -> {
                adapter?.setList(routeRecords?.drmNaturalDisasterRecordList)
            }
            SurveyTypes.wildDis -> {
                adapter?.setList(routeRecords?.drmDiseaseRecordList)
            }

            else -> adapter?.setList(emptyList())
        }

    }

    /**
     * Sets mainMap, the data-source label, the tabs and the click handlers, and calls loadTrack
     * last, so that the tabs and the adapter slot exist before any result arrives.
     */
    override fun setupMapListeners() {
        super.setupMapListeners()
        mainMap = binding.map
        mainMap?.resetZoom()


        // buildMapSources may return null, and then no label is set. Only a source whose key
        // equals the stored "SatelliteImg" key is shown; if several match, the last one wins.
        val tileSourceBeans = MapTileSources.buildMapSources()

        tileSourceBeans?.forEach {
            if (MapSettings.getMapSourceKey("SatelliteImg") == it.key) {
                showDataSource(it)
            }
        }

        binding.tvTitle.text = getString(R.string.map_track_detail)
        // Opening the record list is refused while a crop is being edited, so the slider state is
        // not hidden behind the list.
        binding.llListMode.clickWithTrigger {
            if (editing) {
                showErrorToast("当前在编辑轨迹，无法操作")
                return@clickWithTrigger
            }
            showingRecords = true
            updateViewVisibility()
        }

        // 初始化 RecyclerView
        val recordView = binding.includeRecordView
        recordView.rvRecord.layoutManager = LinearLayoutManager(requireContext())
        // 动态创建 Tab
        val tabItems = listOf(
            "巡护记录" to "PatrolMission",
            "专项记录" to "project",
            "鸟类调查" to SurveyTypes.bird,
            "兽类调查" to SurveyTypes.mammal,
            "爬行调查" to SurveyTypes.reptile,
            "两栖调查" to SurveyTypes.amphibian,
            "渔获调查" to SurveyTypes.fish,
            "昆虫调查" to SurveyTypes.insect,
            "植物调查" to SurveyTypes.plant,
            "真菌调查" to SurveyTypes.fungi,
            "水样调查" to SurveyTypes.water,
            "土样调查" to SurveyTypes.soil,
            "植被群落" to "vege",
            "疫源疫病" to SurveyTypes.wildDis,
            "入侵物种" to SurveyTypes.invasive,
            "自然灾害" to SurveyTypes.disaster,
            "病虫害" to SurveyTypes.pest)

        // The tag carries the type string that onTabSelected and the record observer read back.
        tabItems.forEach { (n, t) ->
            val tab = recordView.tabLayout.newTab()
            tab.setText(n)
            tab.setTag(t)
            recordView.tabLayout.addTab(tab)
        }

        // Tab 点击事件
        recordView.tabLayout.addOnTabSelectedListener(object : TabSelectedAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabIndex = recordView.tabLayout.selectedTabPosition
                setRecordListByType(tab?.tag?.toString())
            }
        })

        // 绑定点击事件
        bindTrackClickListeners()

        // 初始加载轨迹数据
        loadTrack()
    }

    /**
     * Never reset in this class, so markers are added at most once for the life of the fragment.
     */
    private var isRecordsLoaded = false // 标记是否已加载过标记

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * 在地图上展示轨迹关联的记录点
     */
    private fun showRecordMarkers() {
        if (isRecordsLoaded)
            return
        val infos = viewModel.trackPointRecordInfos.value
        if (infos.isNullOrEmpty())
            return
        isRecordsLoaded = true
        infos.forEach { info ->
            // 标题依次取物种名、表单名、记录时间
            val title = if (!TextUtils.isEmpty(info.speciesName)) {
                info.speciesName
            } else if (!TextUtils.isEmpty(info.formName)) {
                info.formName
            } else {
                info.recordTime ?: " "
            }
            val bundle = Bundle()
            bundle.putString("uuid", info.recordUuid)
            bundle.putString("track_uuid", info.trackUuid)
            val scale: Float
            // Each route gets its own bundle and marker scale: the species-record route gets the
            // record and form flags, the vegetation route gets groundUuid and groundType at scale
            // 1.0, and every other route uses scale 1.2.
            when (info.routePath) {
                "/species/RecordDetailFragment" -> {
                    val record = info.tag as? RecordUiModel
                    bundle.putSerializable("record_uuid", info.recordUuid)
                    bundle.putBoolean("enable_edit", true)
                    bundle.putBoolean("on_line", false)
                    bundle.putString(
                        "type_mission_proj",
                        if (!StringUtils.isEmpty(record?.projId)) "proj" else "mission"
                    )
                    bundle.putSerializable(
                        "form_fill_case",
                        if (StringUtils.isEmpty(record?.positionUuid)) "patrol_form_fill" else "habitat_form_fill"
                    )
                    scale = 1.2f
                }

                "/work2/VegetationSampleAreaFragment" -> {
                    bundle.putString("groundUuid", info.recordUuid)
                    // The plot page takes the stored ground type; info.type holds the site code.
                    bundle.putString("groundType", (info.tag as? SelleNexGroundDTO)?.groundType)
                    scale = 1.0f
                }

                else -> scale = 1.2f
            }
            // The route path, bundle, title, scale and info are all given to the map marker.
            binding.map.showTrackPointMarker(this, info.routePath, bundle, title ?: " ", scale, info)
        }
        // Redraws once, after all markers have been added.
        binding.map.invalidate()
    }

    /**
     * 绑定页面点击事件
     */
    private fun bindTrackClickListeners() {
        // A local copy of binding, captured by the click lambdas below.
        val binding = binding

        binding.ivBack.clickWithTrigger {
            handleBackNavigation()
        }

        binding.ivFeedback.clickWithTrigger {
            val bundle = Bundle().apply { putString("uuid", trackId) }
            startContainerActivity("/map/TrackFeedbackFragment", bundle)
        }

        // Closes the record list if it is open, then shows the slider and save button.
        binding.ivEdit.clickWithTrigger {
            if (showingRecords) {
                showingRecords = false
                updateViewVisibility()
            }
            showCropMode()
            editing = true
        }

        // The save runs only when a range has been chosen, the track and its full point list are
        // loaded, and the range keeps at least one point. SaveTrackRecordAction relies on that
        // last check.
        binding.tvSave.clickWithTrigger {
            // Both dates are null until the user drags the slider, and again after llShowTrack.
            if (startDate == null && endDate == null) {
                showErrorToast("请滑动时间块，选择裁剪范围")
                return@clickWithTrigger
            }
            if (track == null || pointList.isNullOrEmpty()) {
                showErrorToast(getString(R.string.data_exception))
                return@clickWithTrigger
            }
            if (trackPoints.isEmpty()) {
                showErrorToast("裁剪后，无轨迹点，无法保存")
                return@clickWithTrigger
            }

            showDialog(
                "提示", "确认裁剪吗", onConfirm = SaveTrackRecordAction(this))
        }

        // Cancel does nothing; confirm checks ownership again before saving the track.
        binding.llDelTrack.clickWithTrigger {
            showDialog("提示",
                "确认删除当前轨迹吗？", onCancel = NoOpAction, onConfirm = CheckAndDeleteTrackAction(this))
        }

        // Sends the track and the full pointList, not the cropped points, to sendTrackToServer,
        // and only if storage permission is granted; a denied request does nothing.
        binding.llExportKml.clickWithTrigger {

            PermissionUtil.requestStoragePermission(
                fragment = this@TrackDetailFragment, callback = { result, _, _ ->
                    if (result)
                        viewModel.sendTrackToServer(track, pointList)

                })
        }

        // Opens the edit popup, filled from the track's survey flags and the loaded route,
        // department, tasks, projects, peers, remark and name. Nothing happens when no track is
        // loaded.
        binding.llEdit.clickWithTrigger {

            val track = this.track ?: return@clickWithTrigger
            val param = TrackQueryDbParam(
                ciSpecimen = track.ciSpecimen,
                ciFish = track.ciFish,
                ciInsect = track.ciInsect,
                ciBird = track.ciBird,
                ciReptile = track.ciReptile,
                ciMammal = track.ciMammal,
                ciAmphibian = track.ciAmphibian,
                ciVegetation = track.ciVegetation,
                ciFungus = track.ciFungus,
                ciPlant = track.ciPlant,
                ciSoil = track.ciSoil,
                ciWater = track.ciWater,
                relateDisaster = track.relateDisaster
                )
            val trackTaskConfig = TrackTaskConfig(
                selectParam = param
            )
            recordAndTask?.patrolRoute?.let { it ->
                trackTaskConfig.patrolMap = PatrolMapBean.toPatrolMapBean(it)
            }
            recordAndTask?.patrolMapDept?.let { it -> trackTaskConfig.patrolMapDept = it }

            recordAndTask?.tasks?.let { it -> trackTaskConfig.patrolTasks.addAll(it) }

            recordAndTask?.projects?.let { it -> trackTaskConfig.projects.addAll(it) }


            // The end time is passed to the popup as a Date.
            val date = DateUtil.parseDateTime(track.end_time)

            val userList = recordAndTask?.peerList
            userList?.let { it ->
                trackTaskConfig.accompanyUserList.addAll(it)
            }
            trackTaskConfig.remark = track.remark ?: ""
            trackTaskConfig.trackName = track.trackName ?: ""
            // The popup receives trackTaskConfig.copy(), while ShowDeleteConfirmDialogAction keeps
            // the instance built here.
            stopPopup = PatrolTaskStopPopup(
                this,
                date,
                com.dravivia.module_map.ui.fragment.ShowDeleteConfirmDialogAction(
                    this, track, trackTaskConfig
                ),
                com.dravivia.module_map.ui.fragment.SelectConfigTrackAction(this, track),
                trackTaskConfig.copy(),
                viewModel,
                track.uuid,
                getString(R.string.map_patrol_track_edit_title),
                true,
                false
            )
            // The popup cannot be closed by touching outside, by back or by dragging; only its own
            // buttons close it.
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .autoFocusEditText(false)
                .asCustom(stopPopup)
                .show()

        }

        val generateMarkClick = GenerateMarkClick(binding, this)
        binding.llGenerateMark.clickWithTrigger { generateMarkClick(it) }
        // Shows the whole track again. The slider range is cleared first, so a later save is
        // refused until the slider is moved again.
        binding.llShowTrack.clickWithTrigger {
            //展示完整轨迹
            startDate = null
            endDate = null
            // lifecycleScope runs this on the main thread, and the job is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                // Reloading fills trackPoints with every point again through TrackListCallback,
                // and startDate and endDate are cleared first.
                val track = track ?: return@launch
                val points = viewModel.getTrackPoints(track.uuid)
                mainMap?.loadTrackPointsAsync(
                    this@TrackDetailFragment, track, points, true, true,
                    TrackListCallback(this@TrackDetailFragment))
            }
        }
    }

    /**
     * Crop mode: hides the common menu, edit and feedback, and shows the range slider and save
     * button. hideCropMode undoes each change but leaves editing unchanged.
     */
    private fun showCropMode() {
        binding.apply {
            llCommonMenu.setVisible(false)
            llRangeSlider.setVisible(true)
            ivEdit.setVisible(false)
            ivFeedback.setVisible(false)
            tvSave.setVisible(true)
            tvTitle.text = getString(R.string.map_track_crop)
        }
    }

    private fun hideCropMode() {
        binding.apply {
            llCommonMenu.setVisible(true)
            llRangeSlider.setVisible(false)
            ivEdit.setVisible(true)
            ivFeedback.setVisible(true)
            tvSave.setVisible(false)
            tvTitle.text = getString(R.string.map_track_detail)
        }
    }


    /**
     * INVISIBLE is used, not GONE, so the hidden view keeps its layout space.
     */
    private fun updateViewVisibility() {
        binding.apply {
            includeRecordView.relRecordView.visibility =
                if (showingRecords) View.VISIBLE else View.INVISIBLE
            mapParent.visibility =
                if (showingRecords) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Removes the track's old polyline, then loads the points on the IO dispatcher and hands them
     * to the map. TrackListCallback stores them when drawing is done.
     */
    private fun initMapView(track: TrackEntity2) {
        // The try only covers the code that runs before launch returns; errors inside the
        // coroutine are not caught here.
        try {
            Log.e(
                TAG,
                "===initMapView== first:${track.start_point}  end:${track.end_point}====="
            )

            mainMap?.let { map ->
                // 清除旧轨迹
                map.removeTrackPolyline(track.uuid)

                // 异步加载并绘制轨迹
                lifecycleScope.launch(Dispatchers.IO) {
                    //加载轨迹点
                    val trackPointsTemp = viewModel.getTrackPoints(track.uuid)

                    map.loadTrackPointsAsync(this@TrackDetailFragment
                        , track
                        , trackPointsTemp,
                        true, true,
                        TrackListCallback(this@TrackDetailFragment))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(e.message)
        }
    }

    /** 时间 <-> Slider 映射 */
    data class TimeRangeMapper(val startTime: Long, val endTime: Long) {
        fun mapSliderToTime(progress: Float) =
                startTime + (progress / 1000f * (endTime - startTime)).toLong()

        companion object
    }

    /**
     * Changes that do not come from the user, such as setValues in bindTrackInfo, are ignored, so
     * binding the track does not start a crop. values[0] and values[1] are the two thumbs.
     */
    private fun onSliderChanged(mapper: TimeRangeMapper, slider: RangeSlider, fromUser: Boolean) {
        if (!fromUser)
            return
        val values = slider.values
        val startTime = mapper.mapSliderToTime(values[0])
        val endTime = mapper.mapSliderToTime(values[1])

        System.currentTimeMillis()
        filterPointsByTime(Date(startTime), Date(endTime))
    }

    /**
     * Records the range and keeps in trackPoints only the points whose time is between startTime
     * and endTime. Both ends are inclusive, since only points strictly before or after the range
     * are left out. The kept points are then redrawn with new start and end markers.
     */
    private fun filterPointsByTime(startTime: Date, endTime: Date) {
        startDate = startTime
        endDate = endTime

        val startStr = DateUtil.formatDateTime(startTime)
        val endStr = DateUtil.formatDateTime(endTime)

        val left = mutableListOf<TrackPoint>()
        val right = mutableListOf<TrackPoint>()

        // Cleared first, so only points inside the new range remain.
        trackPoints.clear()

        pointList?.forEach {
            val pointTime: Date = DateUtil.parseDateTime(it.time)
            when {
                pointTime.before(startTime) -> left.add(it)
                pointTime.after(endTime) -> right.add(it)
                else -> trackPoints.add(it)
            }
        }

        // The polyline is found by track uuid; with no track, "" is used.
        binding.map.apply {
            // 先移除旧 polyline
            removeTrackPolyline(this@TrackDetailFragment.track?.uuid ?: "")

            this@TrackDetailFragment.track?.let {
                drawTrackPoint(trackPoints, it, true)

                // 更新 markers
                // 添加或更新新的 start/end marker
                if (trackPoints.isNotEmpty()) {
                    // Start marker
                    trackPoints.first().let { first ->
                        val startPoint = GeoPoint(first.lat, first.lng)
                        // The start and end markers share the trackId as their id. The filter below
                        // removes the previous start and end markers of this track, so at most one
                        // start marker is kept.
                        val startMarker = LocusMarker(this, startPoint, true)
                        startMarker.id = trackId
                        // The caption "lat:lng" is also what MatchingKeyOverlayFilter compares.
                        startMarker.caption = "${first.lat}:${first.lng}"
                        overlays.removeIf(SameKeyOverlayFilter(startMarker)::invoke)
                        overlays.add(startMarker)

                    }
                    // End marker
                    trackPoints.last().let { last ->
                        val endPoint = GeoPoint(last.lat, last.lng)
                        val endMarker = LocusMarker(this, endPoint, false)
                        endMarker.caption = "${last.lat}:${last.lng}"
                        endMarker.id = trackId
                        // The old end marker was already dropped with the start filter. This only
                        // drops a marker of this track at the same position.
                        overlays.removeIf(MatchingKeyOverlayFilter(endMarker)::invoke)
                        overlays.add(endMarker)

                    }
                }
            }
        }


    }


    /**
     * Renders the track: parses the start and end points from JSON, shows duration, distance and
     * times, sets up the crop slider, shows edit and delete only to the owner, and fills task and
     * peer text. It draws on the map only if the map is already ready.
     */
    private fun bindTrackInfo(data: RecordAndTaskBean) {
        data.track?.let { track ->

            val startPoint =
                JsonUtils.fromJson(track.start_point, Gps::class.java)
            val endPoint = JsonUtils.fromJson(track.end_point, Gps::class.java)
            bindLocations(startPoint, endPoint)

            // 设置数值
            val duration = track.duration
            TimeUtils.getFitTimeSpan(duration, 0L, 4)
            // The duration is stored in seconds and turned into milliseconds here; for example,
            // 3725 s becomes 3,725,000 ms before convertDuration is called.
            val durationMillis = duration * 1000

            // 转换为不同单位
            val hour = DateUtil.convertDuration(durationMillis, TimeUnit.HOURS)
            val minute = DateUtil.convertDuration(durationMillis, TimeUnit.MINUTES)
            val second = DateUtil.convertDuration(durationMillis, TimeUnit.SECONDS)

            binding.apply {
                // Only the creator sees the crop button.
                ivEdit.setVisible(track.create_user == UserCache.userId)
                // 时间标签
                tvCropStart.text = getString(R.string.map_track_crop_start_time, track.start_time)
                tvCropEnd.text = getString(R.string.map_track_crop_end_time, track.end_time)
                tvPatrolRoute.text = data.patrolRoute?.name ?: ""


                // 设置时间范围
                val startDate = DateUtil.parseDateTime(track.start_time)
                val endDate = DateUtil.parseDateTime(track.end_time)

                if (startDate != null && endDate != null) {

                    // The slider works over the track's whole start-to-end span, so progress 0 and
                    // 1000 are exactly the recorded start and end.
                    val mapper = TimeRangeMapper(startDate.time, endDate.time)

                    rangeSlider.setValues(0f, 1000f)
                    rangeSlider.valueFrom = 0f
                    rangeSlider.valueTo = 1000f

                    val calendar = DateUtil.toCalendar(startDate)

                    // Each thumb label shows the clock time of its mapped position.
                    rangeSlider.setLabelFormatter { value ->
                        val target = mapper.mapSliderToTime(value)
                        calendar.add(Calendar.SECOND, value.toInt())
                        val formattedTime = DateUtil.formatTime(Date(target))
                        formattedTime
                    }
                    // 添加监听
                    rangeSlider.addOnChangeListener { slider, _, fromUser ->
                        onSliderChanged(mapper, slider, fromUser)
                    }

                }

                tvHour?.text = hour.toString()
                tvMinute?.text = minute.toString()
                tvSecond?.text = second.toString()

                tvDistance?.text = DistanceFormatter.formatKilometers(track.distance)
                tvStartEndTime?.text = "${track.start_time ?: ""} 至 ${track.end_time ?: ""}"
                tvName?.text = track.trackName ?: ""
                tvRemark?.text = track.remark ?: ""
                // Example: a track created by another user, but whose userId is the current user,
                // still shows delete and edit; they are hidden only when both fields differ from
                // the current user.
                llDelTrack.visibility =
                    if (track.create_user != UserCache.userId && track.userId != UserCache.userId) View.GONE else View.VISIBLE
                llEdit.visibility = if (track.create_user != UserCache.userId && track.userId != UserCache.userId)
                    View.GONE else View.VISIBLE

                // The task text combines the survey flags with the loaded tasks and projects.
                tvTask.text =
                    TrackUtil.buildSurveyTypeNames(
                        TrackQueryDbParam(
                            track.ciSpecimen,
                            track.ciFish,
                            track.ciInsect,
                            track.ciBird,
                            track.ciReptile,
                            track.ciMammal,
                            track.ciAmphibian,
                            track.ciVegetation,
                            track.ciFungus,
                            track.ciPlant,
                            track.ciSoil,
                            track.ciWater,
                            relateDisaster = track.relateDisaster
                        ),
                        data.tasks,
                        data.projects
                    )
                tvPeer.text = CommonUtils.joinContactRealNames(data.peerList)

            }


            // If the map is not ready yet, onMapReady draws the track later.
            if (isMapReady)
                initMapView(track)

        }
    }

    // 确认裁剪后，按裁剪范围保存轨迹
    class SaveTrackRecordAction(private val frag: TrackDetailFragment) : () -> Unit {
        /**
         * Writes the cropped range back into the track: start and end times, start and end Gps
         * JSON, a new distance and a new duration. It then asks the view model to save and redraw,
         * and removes the "<trackId>裁剪" polyline.
         */
        override fun invoke() {
            // This runs only after the save button has checked that trackPoints is not empty, so
            // the first() and last() calls below have an element.

            //裁剪轨迹时间起点
            frag.track?.start_time = DateUtil.formatDateTime(frag.startDate)
            frag.track?.end_time = DateUtil.formatDateTime(frag.endDate)

            frag.track?.start_point = JsonUtils.toJson(
                Gps(
                    frag.trackPoints.first().alt.toDouble(),
                    frag.trackPoints.first().lat,
                    frag.trackPoints.first().lng,
                    time = null)
            ) ?: ""
            frag.track?.end_point = JsonUtils.toJson(
                Gps(
                    frag.trackPoints.last().alt.toDouble(),
                    frag.trackPoints.last().lat,
                    frag.trackPoints.last().lng,
                    time = null)
            )?:""


            //重画轨迹 更新里程
            val distance = frag.trackPoints.windowed(2).sumOf {
                // 距离误差补偿
                val tempExtraDistance = it[0].distanceTo(it[1]) * 0.01795f
                // 计算里程+补偿
                it[0].distanceTo(it[1]) + tempExtraDistance
            }
            frag.track?.distance = BigDecimal(distance).setScale(2, RoundingMode.HALF_UP).toFloat()


            //重画轨迹 更新耗时
            val duration = if (frag.trackPoints.first().time.isNullOrEmpty()) 0L else
                DateUtil.parseDateTime(frag.trackPoints.last().time).time - DateUtil
                .parseDateTime(frag.trackPoints.first().time).time
            frag.track?.duration = duration / 1000

            // The full pointList is passed with the chosen time range; points outside the range
            // are marked deleted when the track is saved.
            frag.viewModel.showTrackPolyline(frag.track!!, frag.pointList!!, frag.startDate, frag.endDate)
            frag.mainMap?.removeTrackPolyline("${frag.trackId}裁剪")
        }
    }

    // 确认删除：仅创建人或所属用户可删除
    class CheckAndDeleteTrackAction(private val frag: TrackDetailFragment) : () -> Unit {
        /**
         * Checks ownership again at confirm time, using the same rule that hides the delete
         * button. With no track loaded, it returns without saving.
         */
        override fun invoke() {
            if (frag.track?.create_user == UserCache.userId || frag.track?.userId == UserCache.userId) {
                frag.viewModel.saveTrack(
                    frag.track ?: return, null, true)
            } else {
                frag.showErrorToast("非创建人，不可删除")
            }
        }
    }

    // 编辑弹窗提交时的确认
    class ShowDeleteConfirmDialogAction(private val frag: TrackDetailFragment, private val trackItem: TrackEntity2?, private val trackTaskConfig: TrackTaskConfig) : () -> Unit {
        /**
         * Shows the submit confirmation with "取消" and "解绑"; only confirm runs TrackUploadAction.
         * It does nothing when the track is null.
         */
        override fun invoke() {
            val track = trackItem ?: return
            frag.showDialog(
                "提示", "该任务关联有第三方系统任务，是否仍要提交！", "取消", "解绑", onConfirm = TrackUploadAction(frag, track, trackTaskConfig))
        }
    }

    // 取消按钮的空行为
    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    // 更新轨迹的关联配置
    class TrackUploadAction(private val frag: TrackDetailFragment, private val trackItem: TrackEntity2?, private val trackTaskConfig: TrackTaskConfig) : () -> Unit {
        /**
         * Copies the popup's configuration into the track entity, then saves it with the parsed
         * end time.
         */
        override fun invoke() {
            val track = trackItem ?: return
            app.data.mapper.TrackTaskFiller.fillTrackTable(trackTaskConfig, track)
            frag.viewModel.saveTrack(track, DateUtil.parseDateTime(track.end_time))
        }
    }

    // 编辑弹窗中选择配置
    class SelectConfigTrackAction(private val frag: TrackDetailFragment, private val trackItem: TrackEntity2?) : () -> Unit {
        /**
         * Shows the "编辑轨迹不可修改标段项目" error, then writes the track's own flags back into the popup's
         * selectParam and refreshes its text, which undoes the user's choice.
         */
        override fun invoke() {
            val track = trackItem ?: return
            frag.showErrorToast("编辑轨迹不可修改标段项目")
            frag.stopPopup?.let { com.elranix.lib_base.data.bean.TrackFlags.fromTable(track).writeToParam(it.selectConfig.selectParam); it.refreshTaskText() }
        }
    }

    // 由轨迹生成标点
    class GenerateMarkClick(
        private val binding: MapTrackDetailFragmentBinding,
        private val frag: TrackDetailFragment) : (View) -> Unit {
        /**
         * Builds markers from the kept points. The time range is the crop range when both dates
         * are set; otherwise it is the times of the first and last kept points, and if either time
         * is missing the action stops with an error toast.
         */
        override fun invoke(view: View) {
            // Stored on the fragment so that the trackPoints observer can pass it on as
            // "location_in".
            frag.startPoint = frag.trackPoints.firstOrNull()
            val pointList = frag.pointList
            val endPoint = frag.trackPoints.lastOrNull()

            val startPoint = frag.startPoint
            if (startPoint == null) {
                frag.showErrorToast("不包含有效轨迹")
                return
            }
            // 标记点的范围：裁剪过的取裁剪的开始、结束时间，未裁剪的取首末轨迹点的时间
            var startDate: Date? = frag.startDate
            var endDate: Date? = frag.endDate
            // When only one crop date is set, both are dropped and the point times are used
            // instead.
            if (startDate == null || endDate == null) {
                startDate = null
                endDate = null
                if (!startPoint.time.isNullOrEmpty())
                    startDate = DateUtil.parseDateTime(startPoint.time)
                if (endPoint != null && !endPoint.time.isNullOrEmpty())
                    endDate = DateUtil.parseDateTime(endPoint.time)
            }
            if (startDate == null || endDate == null) {
                frag.showErrorToast("数据开始时间结束，时间为空")
                frag.dismissLoading()
                return
            }
            val start = startDate.time
            val end = endDate.time
            // The markers are generated from the kept points (trackPoints), not from the full
            // pointList.
            frag.viewModel.drawTrackOnMap(frag.track, frag.mainMap?.overlayManager, frag.trackPoints)
        }
    }

    // 匹配同一轨迹的起点、终点 marker
    private class SameKeyOverlayFilter(private val marker: LocusMarker) : (Overlay) -> Boolean {
        /**
         * Matches every LocusMarker with the same id, which removes both the start and the end
         * marker of this track.
         */
        override fun invoke(overlay: Overlay): Boolean =
            overlay is LocusMarker && overlay.id == marker.id
    }

    // 匹配同一轨迹的终点 marker
    private class MatchingKeyOverlayFilter(private val marker: LocusMarker) : (Overlay) -> Boolean {
        /**
         * Matches only a marker with the same id and the same "lat:lng" caption.
         */
        override fun invoke(overlay: Overlay): Boolean =
            overlay is LocusMarker && overlay.id == marker.id && overlay.caption == marker.caption
    }

    // 轨迹点加载完成后的回调
    private class TrackListCallback(private val frag: TrackDetailFragment) : (List<TrackPoint>?) -> Unit {
        /**
         * A null list is ignored. Otherwise pointList takes the list itself and trackPoints gets
         * its own copy of the elements, so later cropping does not change pointList. The related
         * records are then requested.
         */
        override fun invoke(list: List<TrackPoint>?) {
            list?.let {
                //缓存轨迹点
                frag.pointList = it

                frag.trackPoints.clear()
                frag.trackPoints.addAll(list)
                // 展示记录点
                frag.viewModel.getRelBizRecordByTrackUuid(frag.trackId) {}
            }
        }

    }

}

// 两个轨迹点之间的距离（米）
private fun TrackPoint.distanceTo(other: TrackPoint): Double =
    CoordinateFormatter.distanceBetween(lat, lng, other.lat, other.lng).toDouble()
