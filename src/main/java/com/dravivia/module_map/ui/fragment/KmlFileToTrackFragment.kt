/*
 * Imports a track from a file and saves it as a new track. registerLocationLauncher reads the file
 * path from the arguments, and setupMapListeners asks KmlToTrackVM to parse it. Each parse result
 * fills the form, draws the line on the map and attaches the click handlers. Popups for
 * companions, patrol route, department and tasks all write into one shared trackTaskConfig. On
 * confirm, the import button builds a TrackEntity2 and its TrackPoint rows from the parsed points
 * and that config, then calls saveTrack. Each emission of trackUpdates posts a reload event and
 * leaves the screen.
 */
package com.dravivia.module_map.ui.fragment

import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.data.mapper.TrackTaskFiller
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ext.zoomToPoints
import com.elranix.lib_base.base.popwindow.DeptSelectPopup
import com.elranix.lib_base.base.popwindow.PatrolMapSelectPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.DistanceFormatter
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.LocusMarker
import com.elranix.lib_base.widget.map.TaggedPolyline
import com.elranix.lib_base.xml.TrackFileParser.TrackInfo
import com.dravivia.module_map.databinding.MapKmlToTrackFragmentBinding
import com.dravivia.module_map.ui.PatrolTaskPopup
import com.dravivia.module_map.util.TrackUtil
import com.dravivia.module_map.viewmodel.KmlToTrackVM
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import java.util.UUID
import java.util.concurrent.TimeUnit

@Route(path = "/map/KmlFileToTrackFragment")
class KmlFileToTrackFragment : BaseMapFragment<MapKmlToTrackFragmentBinding, KmlToTrackVM>() {

    /**
     * Comes from the "file_path" argument. When it is null, setupMapListeners calls startMap
     * instead of parsing anything.
     */
    private var filePath: String? = null

    /**
     * Collects every selection made on this screen: companions, patrol route and its department,
     * tasks, projects and survey flags. The import button reads it through hasTask, through
     * createPatrolMap, and through TrackTaskFiller.fillTrackTable.
     */
    private val trackTaskConfig by lazy { TrackTaskConfig() }

    /**
     * Debounced watcher on the route name field. It hides the department row while the text is
     * empty. Once a route has been picked from the popup, any text that no longer equals that
     * route's name drops both the picked route and its department. The text is then treated as a
     * new route name at import time. Example: the user picks route "A", then types "AB"; patrolMap
     * and patrolMapDept become null and the department label is cleared.
     */
    private val patrolRouteWatcher by lazy {
        object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                binding.groupPatrolRouteDept.visibility =
                    if (text.isEmpty()) View.GONE else View.VISIBLE

                // With no picked route there is nothing to invalidate, so only the visibility
                // change applies.
                val curName = trackTaskConfig.patrolMap?.name ?: return
                if (text != curName) {
                    trackTaskConfig.patrolMap = null
                    trackTaskConfig.patrolMapDept = null
                    binding?.tvPatrolRouteDept?.text = ""
                }
            }
        }
    }

    /**
     * The path is captured here; setupMapListeners checks it later to choose between parsing and
     * startMap.
     */
    override fun registerLocationLauncher() {
        super.registerLocationLauncher()
        arguments?.let {
            filePath = it.getString("file_path")
        }
    }

    override fun setupMapListeners() {
        super.setupMapListeners()
        setFragmentTitle("轨迹导入")
        binding.etRemark.setTextSize(14f)
        binding.mapView.initSimple()
        // The initial text is set before watchPatrolRoute attaches the watcher, so filling the
        // field here does not reach it.
        binding.etPatrolRoute.setText(trackTaskConfig.patrolMap?.name ?: "")
        binding.tvPatrolRouteDept.text = trackTaskConfig.patrolMapDept?.name ?: ""
        watchPatrolRoute()
        viewModel.getCurUser()
        // The parsed result is delivered through trackParseResult, observed in initViewObservable.
        if (filePath != null) {
            viewModel.parseTrackFile(filePath ?: return)
        } else {
            startMap()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The import button is shown only for a non-null TrackInfo; a null result hides it and
        // leaves the form as it was.
        viewModel.trackParseResult.observe(this) { trackInfo ->
            binding?.btn?.setVisible(trackInfo != null)
            trackInfo?.let { bindTrackInfo(it) }
        }

        viewModel.curUserEvent.observe(this) {
            binding?.tvPatrolUser?.text = it?.realName ?: ""
        }

        // After the toast, the reload event lets other screens refresh, and the 800 ms delay keeps
        // the toast visible before back() closes this screen.
        viewModel.trackUpdates.observe(this) {
            showToast("操作完成")
            LiveBusCenter.postUpdateEvent(
                UpdateEvent(
                    UpdateEvent.TYPE_RELOAD,
                    null
                )
            )
            binding.root.postDelayed({ back() }, 800)
        }
    }

    /**
     * Every click handler set here captures this trackInfo, so a later parse result rebinds them
     * to the newer data.
     */
    private fun bindTrackInfo(trackInfo: TrackInfo) {
        binding.apply {

            etTrackName.setText(trackInfo.name ?: "")

            val startTime = trackInfo.beginTime ?: ""
            val endTime = trackInfo.endTime ?: ""
            // A missing begin or end time shows as an empty side of the "至" separator.
            tvStartEndTime.text = "$startTime 至 $endTime"

            // 拿到秒
            TimeUtils.getFitTimeSpan(trackInfo.duration, 0L, 4)
            // The factor of 1000 treats trackInfo.duration as seconds and passes milliseconds to
            // convertDuration. Example: 3725 s becomes 3725000 ms, which is then converted once
            // per unit for the hour, minute and second fields.
            val duration = trackInfo.duration * 1000
            tvHour.text = DateTimeUtils.convertDuration(duration, TimeUnit.HOURS)
                .toString()
            tvMinute.text = DateTimeUtils.convertDuration(duration, TimeUnit.MINUTES)
                .toString()
            tvSecond.text = DateTimeUtils.convertDuration(duration, TimeUnit.SECONDS)
                .toString()

            tvDistance.text = DistanceFormatter.formatKilometers(trackInfo.distance)

            drawTrack(trackInfo.tracks)

            // The companion and task pickers both refuse to open when the file produced no points.
            tvAccompanyUser.clickWithTrigger {
                if (trackInfo.tracks.isEmpty()) {
                    showToast("没有点位数据")
                    return@clickWithTrigger
                }
                showAccompanyPicker()
            }
            llPatrolRoute.clickWithTrigger {
                showPatrolRoutePicker()
            }
            llPatrolRouteDept.clickWithTrigger {
                // The department picker opens unless both a route and its department are already
                // set. A route picked together with its department locks the department; a typed
                // route, or a picked one without a department, still lets the user choose.
                if (trackTaskConfig.patrolMap != null && trackTaskConfig.patrolMapDept != null) {
                    return@clickWithTrigger
                } else {
                    showDeptPicker()
                }
            }
            tvPatrolTask.clickWithTrigger {
                if (trackInfo.tracks.isEmpty()) {
                    showToast("没有点位数据")
                    return@clickWithTrigger
                }
                showPatrolTaskPicker()
            }
            // The checks run in order: points exist, the first point has a time, begin and end
            // times exist, a task is chosen, the name is not blank, and a typed route has a
            // department. The first failure shows a toast and stops the import.
            btn.clickWithTrigger {
                if (trackInfo.tracks.isEmpty()) {
                    showToast("没有点位数据")
                    return@clickWithTrigger
                }
                //create new track
                val trackTime = trackInfo.tracks.first().time
                if (trackTime.isNullOrEmpty()){
                    ToastUtils.showShort("未正确识别到轨迹点时间")
                    return@clickWithTrigger
                }

                val start_time = trackInfo.beginTime
                if (start_time.isNullOrEmpty() || trackInfo.endTime.isNullOrEmpty()){
                    ToastUtils.showShort("未识别到轨迹起止时间")
                    return@clickWithTrigger
                }

                //pick task first
                if (!trackTaskConfig.hasTask()) {
                    ToastUtils.showShort("请选择相关任务")
                    return@clickWithTrigger
                }

                //check track name
                val trackName = binding.etTrackName.text.toString().trim()
                if (TextUtils.isEmpty(trackName)) {
                    ToastUtils.showShort("请输入轨迹名称")
                    return@clickWithTrigger
                }

                // A non-blank route name, typed or picked, requires a department before import.
                val routeName = binding.etPatrolRoute.text?.toString()?.trim() ?: ""
                if (!TextUtils.isEmpty(routeName)) {
                    //check patrolRouteDept
                    if (trackTaskConfig.patrolMapDept == null) {
                        ToastUtils.showShort("请选中巡护路线部门")
                        return@clickWithTrigger
                    }
                }
                // Only a typed name with no picked route creates a new line route, built from the
                // name and the department id. It is stored in the config, so the confirm step
                // sends it to createPatrolMap. It is assigned before the dialog, so it stays in
                // the config even if the user cancels.
                if (trackTaskConfig.patrolMap == null && !TextUtils.isEmpty(routeName)) {
                    val patrolDept = trackTaskConfig.patrolMapDept?.id ?: ""
                    val patrolMap = PatrolMapBean.createLinePatrolMapBean(routeName, patrolDept)
                    trackTaskConfig.patrolMap = patrolMap
                }

                // On confirm, a fresh UUID links the track to every point row. The first and last
                // Gps become the start and end points. User and tenant ids come from UserCache.
                // Any patrolMap in the config, whether picked or newly built, goes to
                // createPatrolMap before saveTrack. trackName and remark are assigned after
                // fillTrackTable, so the form values are the ones saved.
                showConfirmDialog(
                    message = "确认导入这条轨迹吗",
                    onConfirm = {

                        val currentDate = DateTimeUtils.getNowDateTime()
                        val trackUuid = UUID.randomUUID().toString()

                        val trackEntity = TrackEntity2().apply {
                            uuid = trackUuid
                            // Start and end points are stored as JSON of the whole Gps objects,
                            // not as separate coordinate columns.
                            start_point = JsonUtils.toJson(trackInfo.tracks.first())
                            end_point = JsonUtils.toJson(trackInfo.tracks.last())

                            userId = UserCache.instance.getUserId()
                            create_user = UserCache.instance.getUserId()
                            tenant_id = UserCache.instance.getTenantId()
                            create_time = currentDate
                            update_time = currentDate
                            update_user = UserCache.instance.getUserId()

                            distance = trackInfo.distance
                            this.duration = trackInfo.duration

                            this.start_time =  trackInfo.beginTime
                            end_time =  trackInfo.endTime

                            // The sync value of 1 matches the one buildTrackPoints gives every
                            // point, so the track and its points carry the same sync state.
                            sync = 1
                            status = TrackEntity.endStatus()
                            badTag = 0

                        }
                        TrackTaskFiller.fillTrackTable(trackTaskConfig, trackEntity)
                        trackEntity.trackName = trackName
                        trackEntity.remark = binding.etRemark.getText().trim()

                        val trackPointEntityList = buildTrackPoints(trackUuid, trackInfo.tracks)

                        trackTaskConfig.patrolMap?.let { patrolMap ->
                            viewModel.createPatrolMap(patrolMap)
                        }
                        viewModel.saveTrack(trackEntity, trackPointEntityList)
                    }
                )
            }
        }
    }

    /**
     * Builds one TrackPoint per Gps, keeping the file's order. Every point shares the track UUID
     * and a single polyline UUID, so the whole file becomes one polyline, while each point gets
     * its own UUID. An empty input returns an empty list.
     */
    private fun buildTrackPoints(
        trackUuid: String,
        trackPointList: List<Gps>
    ): MutableList<TrackPoint> {
        val trackPointEntityList: MutableList<TrackPoint> = ArrayList<TrackPoint>()
        val polylineId = UUID.randomUUID().toString()
        val currentDate = DateTimeUtils.getNowDateTime()
        trackPointList.mapIndexed { index, it ->
            val trackPointEntity = TrackPoint()
            trackPointEntity.uuid = UUID.randomUUID().toString()
            trackPointEntity.create_user = UserCache.instance.getUserId()
            trackPointEntity.tenant_id = UserCache.instance.getTenantId()
            trackPointEntity.create_time = currentDate
            trackPointEntity.update_time = currentDate
            trackPointEntity.track_uuid = trackUuid
            trackPointEntity.polyline_uuid = polylineId

            trackPointEntity.sync = 1

            // A missing altitude is stored as 0.0. A missing time falls back to the import time
            // that is shared by all points in this call.
            trackPointEntity.alt = it.alt ?: 0.0
            trackPointEntity.lng = it.lng
            trackPointEntity.lat = it.lat
            trackPointEntity.time = it.time ?: currentDate!!
            trackPointEntityList.add(trackPointEntity)
        }
        return trackPointEntityList
    }

    override fun getMapView(): BaseMyMapView? =
        binding.mapView

    /**
     * No user-location overlay or button is used here; the map shows only the imported track.
     */
    override fun isMyLocationEnabled(): Boolean =
        false

    override fun getLocationButton(): View? =
        null

    /**
     * An empty list draws nothing. The polyline and both markers share one id taken from the
     * current milliseconds, so they carry the same tag. The overlays are built inside a coroutine
     * on Dispatchers.IO, and the zoom and redraw then run on Dispatchers.Main.
     */
    private fun drawTrack(trackList: List<Gps>) {
        if (trackList.isEmpty()) {
            return
        }
        val id = System.currentTimeMillis().toString()
        lifecycleScope.launch(Dispatchers.IO) {
            val geoPointList = ArrayList<GeoPoint>()
            trackList.mapTo(geoPointList) { GeoPoint(it.lat, it.lng) }

            val polyline = TaggedPolyline(binding.mapView)
            polyline.setId(id)
            polyline.outlinePaint.color = Color.parseColor("#D56C00")
            polyline.outlinePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
            polyline.outlinePaint.style = Paint.Style.STROKE
            polyline.outlinePaint.strokeJoin = Paint.Join.ROUND
            polyline.outlinePaint.strokeCap = Paint.Cap.ROUND
            polyline.outlinePaint.pathEffect = CornerPathEffect(8f)
            polyline.setPoints(geoPointList)
            getMapView()?.overlayManager?.add(polyline)

            var geoPoint: GeoPoint
            var marker: LocusMarker
            // The start marker is created with true and the end marker with false. Each caption is
            // "lat:lng". For a one-point track, both markers sit on the same spot.
            trackList.first().apply {
                geoPoint = GeoPoint(lat, lng)

                getMapView()?.let { view ->
                    marker = LocusMarker(view, geoPoint, true)
                    marker.setId(id)
                    marker.caption = "$lat:$lng"

                    getMapView()?.overlayManager?.add(marker)
                }
            }

            trackList.last().apply {
                geoPoint = GeoPoint(lat, lng)

                getMapView()?.let { view ->
                    marker = LocusMarker(view, geoPoint, false)
                    marker.setId(id)
                    marker.caption = "$lat:$lng"
                    getMapView()?.overlayManager?.add(marker)
                }
            }

            // Zooms to fit every point of the line, then asks the map to redraw with the new
            // overlays.
            launch(Dispatchers.Main) {
                getMapView()?.zoomToPoints(geoPointList)
                getMapView()?.postInvalidate()
            }
        }
    }

    /**
     * Attaches the route name watcher. It is paired with unwatchPatrolRoute around programmatic
     * text changes.
     */
    private fun watchPatrolRoute() {
        binding.apply {
            etPatrolRoute.addTextChangedListener(patrolRouteWatcher)
        }
    }

    private fun unwatchPatrolRoute() {
        binding.apply {
            etPatrolRoute.removeTextChangedListener(patrolRouteWatcher)
        }
    }

    /**
     * Opens with the current companions preselected; the result replaces the list in
     * trackTaskConfig. The names are joined with a leading "、" that is then cut off. Example:
     * users A and B give "、A、B", which becomes "A、B"; no users give "".
     */
    private fun showAccompanyPicker() {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                UserSelectPopup(
                    requireContext(),
                    lifecycleScope,
                    "同行人",
                    trackTaskConfig.accompanyUserList
                ) { users ->
                    trackTaskConfig.accompanyUserList.clear()
                    trackTaskConfig.accompanyUserList.addAll(users)
                    val sb = StringBuilder()
                    for (user in users) {
                        sb.append("、").append(user.realName ?: "")
                    }
                    var names = sb.toString()
                    if (names.isNotEmpty()) {
                        names = names.substring(1)
                    }
                    binding.tvAccompanyUser.text = names
                }
            )
            .show()
    }


    /**
     * The watcher is detached before setText, so filling in the picked name does not reach it. The
     * route and department are stored before the watcher is attached again.
     */
    private fun showPatrolRoutePicker() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                PatrolMapSelectPopup(requireContext(), lifecycleScope, "巡护路线") { map, dept ->
                    binding?.let {
                        unwatchPatrolRoute()
                        it.etPatrolRoute.setText(map.name ?: "")
                        it.tvPatrolRouteDept.text = dept?.name ?: ""
                    }
                    trackTaskConfig.patrolMap = map
                    trackTaskConfig.patrolMapDept = dept
                    watchPatrolRoute()
                }
            )
            .show()
    }

    /**
     * Changes only the department; the chosen route, or the typed route text, stays as it was.
     */
    private fun showDeptPicker() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                DeptSelectPopup(requireContext(), lifecycleScope, "机构部门") {
                    trackTaskConfig.patrolMapDept = it
                    binding?.let { binding ->
                        binding.tvPatrolRouteDept.text = it.name ?: ""
                    }
                }
            )
            .show()
    }

    /**
     * The popup gets the shared config. Its result clears this screen's task and project lists
     * before applyTrackTaskConfig refills them, so they are replaced rather than merged. The
     * summary text is rebuilt afterwards.
     */
    private fun showPatrolTaskPicker() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                PatrolTaskPopup(this, viewModel, lifecycleScope, trackTaskConfig, { map ->
                    trackTaskConfig.patrolTasks.clear()
                    trackTaskConfig.projects.clear()
                    applyTrackTaskConfig(map)
                    refreshPatrolTaskText()
                })
            )
            .show()
    }

    /**
     * Rebuilds the task label from the survey flags, the chosen tasks and the projects held in
     * trackTaskConfig.
     */
    private fun refreshPatrolTaskText() {
        binding?.tvPatrolTask?.text = TrackUtil.buildSurveyTypeNames(
            TrackQueryDbParam(
                ciSpecimen = trackTaskConfig.selectParam.ciSpecimen,
                ciFish = trackTaskConfig.selectParam.ciFish,
                ciInsect = trackTaskConfig.selectParam.ciInsect,
                ciBird = trackTaskConfig.selectParam.ciBird,
                ciReptile = trackTaskConfig.selectParam.ciReptile,
                ciMammal = trackTaskConfig.selectParam.ciMammal,
                ciAmphibian = trackTaskConfig.selectParam.ciAmphibian,
                ciVegetation = trackTaskConfig.selectParam.ciVegetation,
                ciFungus = trackTaskConfig.selectParam.ciFungus,
                ciPlant = trackTaskConfig.selectParam.ciPlant,
                ciSoil = trackTaskConfig.selectParam.ciSoil,
                ciWater = trackTaskConfig.selectParam.ciWater,
                relateDisaster = trackTaskConfig.selectParam.relateDisaster,
            ),
            queryMissionForTrackRel = trackTaskConfig.patrolTasks,
            projectCheckedArray = trackTaskConfig.projects
        )
    }

    /**
     * Copies the popup's result into the shared config. Tasks and projects are appended, which
     * acts as a replacement because the caller has just cleared them. Each survey flag, the remark
     * and the track name are copied one by one. A null result leaves the lists empty and every
     * other field unchanged. The saved track name still comes from the name field, which is
     * assigned after fillTrackTable.
     */
    private fun applyTrackTaskConfig(map: TrackTaskConfig?) {
        map?.let {
            it.patrolTasks?.let { patrolTasks ->
                trackTaskConfig.patrolTasks.addAll(patrolTasks)
            }
            it.projects?.let { projects ->
                trackTaskConfig.projects.addAll(projects)
            }
            trackTaskConfig.selectParam.ciSpecimen =
                it.selectParam.ciSpecimen
            trackTaskConfig.selectParam.ciFish =
                it.selectParam.ciFish
            trackTaskConfig.selectParam.ciInsect =
                it.selectParam.ciInsect
            trackTaskConfig.selectParam.ciMammal =
                it.selectParam.ciMammal
            trackTaskConfig.selectParam.ciBird =
                it.selectParam.ciBird
            trackTaskConfig.selectParam.ciAmphibian =
                it.selectParam.ciAmphibian
            trackTaskConfig.selectParam.ciReptile =
                it.selectParam.ciReptile
            trackTaskConfig.selectParam.ciVegetation =
                it.selectParam.ciVegetation

            trackTaskConfig.selectParam.ciSoil =
                it.selectParam.ciSoil
            trackTaskConfig.selectParam.ciWater =
                it.selectParam.ciWater
            trackTaskConfig.selectParam.ciPlant =
                it.selectParam.ciPlant
            trackTaskConfig.selectParam.ciFungus =
                it.selectParam.ciFungus

            trackTaskConfig.selectParam.relateDisaster =
                it.selectParam.relateDisaster
            trackTaskConfig.remark = it.remark
            trackTaskConfig.trackName = it.trackName
        }
    }
}
