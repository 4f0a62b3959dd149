/*
 * Records a walked boundary and measures the area and perimeter it encloses. The fragment binds to
 * AreaMeasureService, whose location callback appends each fix to `points` while measuring,
 * provided the fix is accurate to 25 m and LocationSmoother accepts it. Each append redraws an
 * orange polyline with a start marker and refreshes the area, perimeter and location text. Buttons
 * drive the state machine: Start goes to Measure once background location is granted, Pause
 * toggles between Measure and Pause, and Generate closes the ring into a filled polygon. Start
 * refuses to run until the service bind has been requested, and onDestroy unbinds and stops the
 * service.
 */
package com.dravivia.module_map.ui.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import app.maplayer.MapLayerUiModel
import app.prefs.MapSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.MarkerStyles
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.LocusMarker
import com.elranix.lib_base.widget.map.MapLayerPolygon
import com.elranix.lib_base.widget.map.TaggedPolyline
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapAreaMeasureFragmentBinding
import com.dravivia.module_map.service.AreaMeasureService
import com.dravivia.module_map.track.WalkingPathSmoothing
import com.dravivia.module_map.util.LocationSmoother
import com.dravivia.module_map.viewmodel.MapViewModel
import com.google.gson.Gson
import org.osmdroid.util.GeoPoint
import kotlin.math.abs
import kotlin.math.ceil

@Route(path = "/map/AreaMeasureFragment")
class AreaMeasureFragment : BaseMapFragment<MapAreaMeasureFragmentBinding, MapViewModel>() {


    private var scratchLocation = Location(LocationManager.GPS_PROVIDER)
    /**
     * Scratch Location objects that calculatePerimeter overwrites on every call, so distanceTo can
     * run without a new allocation per segment; they hold no meaning between calls.
     */
    private val currentPoint = Location(LocationManager.GPS_PROVIDER)
    private var previousPoint = Location(LocationManager.GPS_PROVIDER)

    /**
     * Compared with `<=` against the fix's accuracy radius, so a fix reporting exactly 25 m is
     * still accepted.
     */
    private val minAccuracy: Double = 25.0 //误差多少米以内算正常数据

    /**
     * Idle is only the starting value; no code in this class assigns it again, so after the first
     * run the Start button is reached through Restart from Generate.
     */
    private enum class MeasureState {
        Idle,
        Measure,
        Pause,
        Generate //数据填充中
    }

    @Volatile
    private var ServiceConnected: Boolean = false  //是否已连接
    /**
     * Set as soon as bindService returns without throwing, before onServiceConnected fires, and
     * checked by the Start button.
     */
    @Volatile
    private var bindRequested: Boolean = false  //是否绑定
    @Volatile
    private var measureAuthorized: Boolean = false  //定位权限是否授权

    //测量的面片
    private var areaOverlay: MapLayerPolygon? = null
    /**
     * A non-null value means the polyline is already on the map and drawLine only swaps its
     * points; removeMeasureOverlays nulls it so the next drawLine builds a new marker and line.
     */
    private var outlineOverlay: TaggedPolyline? = null
    private var startMarker: LocusMarker? = null

    /**
     * Fallback for updateLocationInfo when it is called with a null location.
     */
    private var lastLocation: Location? = null  //上一次定位
    /**
     * Raw vertices in walking order, shared by the service callback, Generate, Save and Restart;
     * they are never stored pre-closed.
     */
    private val points = ArrayList<GeoPoint>() // 记录点集
    private var measureState = MeasureState.Idle

    /**
     * smooth() returns null to reject a fix; it is reset on resume and restart so earlier fixes
     * don't influence the new run.
     */
    private val measureHelper: LocationSmoother by lazy {
        LocationSmoother()
    }

    private val trackData: WalkingPathSmoothing by lazy {
        WalkingPathSmoothing()
    }

    private var measureService: AreaMeasureService? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            ServiceConnected = true
            service?.let {
                // The binder is cast to the service's LocalBinder to reach the service object
                // directly.
                measureService = (service as AreaMeasureService.LocalBinder).service
                // Assigning the callback replaces any earlier one, and it is invoked once per
                // location the service delivers.
                measureService?.locationCallback = { location ->
                    Log.e(TAG, "=====onLocation=====" + location.longitude + " " + location.latitude)
                    //以下逻辑只有在测量中且精度不大于minAccuracy米的点才会处理
                    if (measureState == MeasureState.Measure && location.accuracy <= minAccuracy) {
                        // The smoother's result only gates the fix; the raw latitude and longitude
                        // are what get stored.
                        if (measureHelper.smooth(location) != null) {
                            points.add(GeoPoint(location.latitude, location.longitude))
                            // The whole list is passed each time, so the line, area and perimeter
                            // are recomputed from all points.
                            drawLine(points)
                        }
                    } else {
                        Log.e(TAG, "===measureState=${measureState}===isValidLocation==精度大于${minAccuracy}====")
                    }
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            ServiceConnected = false
        }
    }

    /**
     * Called only from the foreground-permission callback in initView, after the permission is
     * granted.
     */
    private fun bindMeasureService() {
        try {
            val intent = Intent(requireContext(), AreaMeasureService::class.java)
            requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            bindRequested = true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "=====unBindService====${e.message}")
        }
    }

    /**
     * unbindService throws IllegalArgumentException if the connection was never bound, which the
     * catch absorbs, leaving bindRequested unchanged.
     */
    private fun unbindMeasureService() {
        try {
            requireContext().unbindService(serviceConnection)
            bindRequested = false
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "=====unBindService====${e.message}")
        }
    }


    override fun getMapView(): BaseMyMapView = mBinding.mapView
    override fun getLocationButton(): View? = null

    override fun initViewObservable() {
        // 初始化 osmdroid 地图
        mBinding.mapView.initSimple()
        var mapSources = MapTileSources.buildMapSources()
        mapSources?.forEach {
            // Shows the data source and approval number of the tile source whose key matches the
            // stored "SatelliteImg" key; if several match, the last one's text remains.
            if (MapSettings.getMapSourceKey("SatelliteImg") == it.key) {
                //底图数据来源、审图号
                showMapSource(it)
            }
        }
        super.initViewObservable()
    }


    override fun initView() {
        super.initView()
        val binding = mBinding

        setFragmentTitle("测亩仪")
        setFragmentRightText("历史记录") {
            val bundle = Bundle().apply {
                putString("type", "Polygon")
            }
            navigate("/map/MarkerHistoryFragment", bundle)
        }

        // 暂停/继续
        binding.btnPause.clickWithTrigger {
            // Pause resumes measuring; Measure pauses it. In Idle or Generate the click changes
            // nothing except re-running updateControls.
            if (measureState == MeasureState.Pause) {
                AreaMeasureService.sendStart(requireContext())
                measureHelper.reset()
                measureState = MeasureState.Measure
            } else {
                if (measureState == MeasureState.Measure) {
                    AreaMeasureService.sendPause(requireContext())
                    measureState = MeasureState.Pause
                }
            }

            updateControls()
        }

        // 重来
        binding.btnRestart.clickWithTrigger {
            // During an active run the user must confirm. performClick then re-runs the Start
            // handler, which clears points, removes the overlays and asks for permission again.
            if (measureState == MeasureState.Measure || measureState == MeasureState.Pause) {
                showConfirmDialog(
                    message = "重新开始将重置起点",
                    confirmText = "确认"
                ) {
                    measureHelper.reset()
                    showMeasurements(points)
                    binding.btnStart.performClick()
                    points.clear()
                }
            } else {
                // From Idle or Generate the reset happens at once, with no confirmation.
                measureHelper.reset()
                points.clear()
                showMeasurements(points)
                binding.btnStart.performClick()
                return@clickWithTrigger
            }
        }

        // 开始测量
        binding.btnStart.clickWithTrigger {
            // False means foreground location was denied or bindService threw during initView.
            if (!bindRequested) {
                showToast("程序逻辑异常，无法开始")
                return@clickWithTrigger
            }
            points.clear()
            // Removes only the polyline and start marker; a filled polygon from an earlier
            // Generate stays until showFillOverlayLayer replaces it.
            removeMeasureOverlays()
            // The state becomes Measure only inside the permission callback, so a denial leaves
            // the current state in place.
            requestLocationPermission()
        }

        //保存
        binding.btnSave.clickWithTrigger {
            openMarkerInfo()
        }

        // 生成面片
        binding.btnGenerate.clickWithTrigger {

            // Generate does nothing in Idle or Generate.
            if (measureState == MeasureState.Measure || measureState == MeasureState.Pause) {
                if (points.size < 3) {
                    showToast("至少3个点才能形成闭合面")
                    return@clickWithTrigger
                }

                val startLocation = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = points.first().latitude
                    longitude = points.first().longitude
                }
                val endLocation = Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = points.last().latitude
                    longitude = points.last().longitude
                }

                // distanceTo returns metres: first and last points 12 m apart pass, while 16 m
                // apart shows the toast.
                val distance = startLocation.distanceTo(endLocation)
                if (distance > 15) {
                    showToast("当前起止点范围误差＞${15}m，无法闭合")
                    return@clickWithTrigger
                }

                // Setting Generate before drawLine makes drawLine update only the text and return
                // at its state check, leaving the overlays untouched. The closing point makes the
                // perimeter include the last edge: a 10 m square walked as 4 points reads 30 m
                // open but 40 m closed.
                measureState = MeasureState.Generate
                // 闭合点集并更新面积、周长
                val fillPoints = ArrayList<GeoPoint>().apply {
                    addAll(points)
                    add(first()) // 自动补全第一个点，形成闭合
                }
                drawLine(fillPoints)

                updateControls()

                // 移除旧的
                removeMeasureOverlays()

                //添加面
                showFillOverlayLayer()

            }
        }

        // Binding waits for foreground location; the map centres on the current location only if
        // one is already available.
        PermissionUtil.requestForegroundLocation(null, this) { grantedForeground, _, _ ->
            if (grantedForeground) {
                bindMeasureService()
                CoordinateFormatter.getCurrentLocation()?.let {
                    mBinding.mapView.moveTo(it.latitude, it.longitude)
                }
            }
        }

    }

    //面积
    private fun calculateArea(pointList: List<GeoPoint>): Double {
        // Fewer than two points gives 0. The ring is closed here if the caller did not close it,
        // and abs makes the result independent of walking direction.
        val totalPoints = pointList.size
        if (totalPoints <= 1) return 0.0
        val lastPoint = pointList.last()
        val firstPoint = pointList.first()
        val areaPoints = ArrayList<GeoPoint>()
        areaPoints.addAll(pointList)
        if (lastPoint.latitude != firstPoint.latitude || lastPoint.longitude != firstPoint.longitude)
            areaPoints.add(firstPoint)
        return abs(CoordinateFormatter.polygonArea(areaPoints))
    }

    //周长
    private fun calculatePerimeter(pointList: List<GeoPoint>): Double {
        // Sums distances between consecutive points only: for A, B, C the result is AB + BC. The
        // closing edge is counted only when the caller has appended the first point again, as
        // Generate does.
        val totalPoints = pointList.size
        if (totalPoints <= 1) return 0.0
        var perimeter = 0.0
        for (index in pointList.indices) {
            if (index == 0) {
                previousPoint.apply {
                    latitude = pointList[index].latitude
                    longitude = pointList[index].longitude
                }
            } else {
                currentPoint.apply {
                    latitude = pointList[index].latitude
                    longitude = pointList[index].longitude
                }
                perimeter += currentPoint.distanceTo(previousPoint)
                previousPoint.apply {
                    latitude = currentPoint.latitude
                    longitude = currentPoint.longitude
                }
            }
        }
        return perimeter
    }

    /**
     * 绘制面几何数据
     */
    private fun drawLine(pointList: List<GeoPoint>) {
        // The text updates run in every state, but overlays are changed only while measuring.
        Log.e(TAG, "==========drawLine========${pointList.size}")
        showMeasurements(pointList)  //更新面积、周长
        updateLocationInfo(CoordinateFormatter.getCurrentLocation())
        if (pointList.isEmpty()) return
        if (measureState != MeasureState.Measure) return
        val binding = mBinding

        // Fast path: once the line exists, only its points change.
        val existingOutline = outlineOverlay
        if (existingOutline != null) {
            // 直接更新点集 -> 重绘
            existingOutline.setPoints(pointList)
            binding.mapView.invalidate()
            return
        }

        // 第一次画出 Marker + 折线
        removeMeasureOverlays()
        // 起点标记
        val pointMarker = LocusMarker(binding.mapView, pointList.first(), true)
        pointMarker.caption = "Measure"
        // Removes any earlier "Measure" marker, so only one start marker is ever shown even if the
        // startMarker reference was lost.
        binding.mapView.overlays.removeIf { it is LocusMarker && it.caption == pointMarker.caption }
        binding.mapView.overlays.add(pointMarker)
        startMarker = pointMarker
        //==================折线==================
        val outline = TaggedPolyline().apply {
            id = System.currentTimeMillis().toString()
            outlinePaint.color = Color.parseColor("#D56C00")
            outlinePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
            outlinePaint.style = Paint.Style.STROKE
            outlinePaint.strokeJoin = Paint.Join.ROUND
            outlinePaint.strokeCap = Paint.Cap.ROUND
            outlinePaint.pathEffect = CornerPathEffect(8f) // 轻度圆滑处理
            setPoints(pointList)
        }
        // The line is added and later removed through overlayManager, matching
        // removeMeasureOverlays.
        binding.mapView.overlayManager.add(outline)
        binding.mapView.invalidate()
        outlineOverlay = outline
    }

    /**
     * 生成面几何数据
     */
    private fun showFillOverlayLayer() {
        val binding = mBinding

        // Removes the previous filled polygon so only one exists at a time.
        val existing = areaOverlay
        if (existing != null) {
            binding.mapView.overlayManager.remove(existing)
        }

        //--------以下是创建新面的流程--------
        val recordStyle = MarkerStyles.AreaStyle().apply {
            fillColor = Color.parseColor("#8E6E63") // 填充色
            strokeColor = Color.parseColor("#D56C00") // 描边颜色
            strokeWidth = SizeUtils.dp2px(6f).toFloat()
            color = Color.WHITE
        }
        val mapLayerUiModel = MapLayerUiModel().apply {
            uuid = ""
            layerName = ""
        }
        // Built from `points`, not the closed fillPoints list used for the text.
        val newOverlay = MapLayerPolygon(binding.mapView, recordStyle, mapLayerUiModel, points)
        areaOverlay = newOverlay
        binding.mapView.overlays.add(newOverlay)

    }

    /**
     * 移除面几何数据
     */
    private fun removeMeasureOverlays() {
        // Clears the polyline and start marker references even when they were already null; the
        // filled polygon in areaOverlay is left untouched.
        val binding = mBinding
        //折线有数据时候
        val existingOutline = outlineOverlay
        if (existingOutline != null) {
            binding.mapView.overlayManager.remove(existingOutline)
            binding.mapView.invalidate()
        }
        outlineOverlay = null

        //起点标记
        val existingMarker = startMarker
        if (existingMarker != null) {
            binding.mapView.overlayManager.remove(existingMarker)
            binding.mapView.invalidate()
        }
        startMarker = null
    }


    /**
     * 显示地图数据来源、审图号
     */
    private fun showMapSource(mapTileSourceBean: MapTileSourceBean) {
        // Null fields are shown as empty text.
        mBinding.tvMapCheckCodeNum.apply {
            text = "数据来源：${mapTileSourceBean.mapDataSource ?: ""}   审图号：${mapTileSourceBean.checkCodeNum ?: ""}"
        }
    }

    //权限申请
    private fun requestLocationPermission() {
        // Measuring needs "always" location. On grant the service is told to start and the state
        // becomes Measure; on denial only the toast is shown.
        PermissionUtil.requestBackgroundLocation(null, this) { granted, _, _ ->
            if (granted) {
                AreaMeasureService.sendStart(requireContext())
                measureAuthorized = true
                measureState = MeasureState.Measure
                // 进入绘制状态，切换控件显示
                updateControls()
            } else {
                showToast("请授权定位权限为始终")
            }
        }
    }

    //更新控件显示
    private fun updateControls() {
        // Maps the state to button visibility; Idle falls into the else branch, which shows Start
        // and hides everything else.
        val binding = mBinding
        when (measureState) {
            MeasureState.Measure -> {
                showMeasurements(points)
                binding.btnSave.setVisible(false)
                binding.llMeasure.setVisible(true)
                binding.btnPause.text = "暂停"
                binding.btnStart.setVisible(false)
                binding.tvArea.setVisible(true)
            }

            MeasureState.Pause -> {
                binding.btnSave.setVisible(false)
                binding.llMeasure.setVisible(true)
                binding.btnPause.text = "继续"
                binding.btnStart.setVisible(false)
                binding.tvArea.setVisible(true)

            }

            MeasureState.Generate -> {
                binding.btnSave.setVisible(true)
                binding.llMeasure.setVisible(false)
                // The pause label is reset so it reads correctly if a later run reaches Measure
                // again.
                binding.btnPause.text = "暂停"
                binding.btnStart.setVisible(false)
                binding.tvArea.setVisible(true)

            }
            //显示开始按钮
            else -> {
                binding.btnSave.setVisible(false)
                binding.llMeasure.setVisible(false)
                binding.btnStart.setVisible(true)
                binding.tvArea.setVisible(false)
            }
        }
    }

    //打开详细信息界面编辑各个字段、
    private fun openMarkerInfo() {
        val bundle = Bundle().apply {
            putInt("marker_type", 3)
        }
        // The points are stored as JSON in MMKV under "marker_list", and the bundle carries only
        // that key name, so the receiving screen has to read the list from the store.
        val polygonJson = Gson().toJson(points)
        MmkvStore.put("marker_list", polygonJson)
        bundle.putString("marker_list", "marker_list")
        navigateForResult("/map/MarkerInfoFragment", bundle, 0x70)
    }

    private fun showMeasurements(points: List<GeoPoint>) {
        val binding = mBinding
        // Both values are formatted to two decimals on the calling thread, and the text is set
        // later through a post.
        val area = String.format("%.2f", calculateArea(points))
        val distance = String.format("%.2f", calculatePerimeter(points))
        binding.tvArea.post {
            updateAreaText(binding, area, distance)
        }
    }

    private fun updateAreaText(binding: MapAreaMeasureFragmentBinding, area: String, distance: String) {
        // The posted block can run after the view is gone, so it returns early when the view isn't
        // ready.
        if (!isViewReady()) return
        binding.tvArea.text = "当前面积：%s ㎡ 周长：%sm".format(area, distance)
        // The displayed text is the string resource assigned last.
        binding.tvArea.text = this.getString(R.string.map_measure_area_hint, area, distance)
    }

    /**
     * Fixes coming from the base map fragment refresh the coordinate line but never add points.
     */
    override fun onUserLocationChanged(location: Location) {
        super.onUserLocationChanged(location)
        updateLocationInfo(location)
    }

    private fun updateLocationInfo(location: Location?) {
        // A null location falls back to the last known one; with neither, nothing is shown.
        val loc = location ?: lastLocation ?: return
        lastLocation = loc
        val binding = mBinding
        val longitude = String.format("%.6f", loc.longitude)
        val latitude = String.format("%.6f", loc.latitude)
        val altitude = String.format("%.0f", loc.altitude)
        // The "误差" value is the gap between the first and last recorded points, which the user
        // watches against Generate's 15 m closure limit.
        val distance = if (points.size >= 2) {
            val start = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = points.first().latitude
                this.longitude = points.first().longitude
            }
            val end = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = points.last().latitude
                this.longitude = points.last().longitude
            }
            val d = start.distanceTo(end) // 米
            d
        } else {
            0f
        }

        // Rounded up: a 14.2 m gap shows as 15, while Generate checks the raw value against `> 15`
        // and would still accept it.
        val integerEnd = String.format("%.0f", ceil(distance.toDouble()))

        // Posted like the area text, so the label changes on a later pass of the UI thread's
        // queue.
        binding.tvLocation.post {
            updateLocationText(binding, latitude, longitude, altitude, integerEnd)
        }
    }

    private fun updateLocationText(binding: MapAreaMeasureFragmentBinding, latitude: String, longitude: String, altitude: String, distance: String) {
        binding.tvLocation.text = "位置:%sN %sE %sm 误差:%sm".format(latitude, longitude, altitude, distance)
    }

    /**
     * Unbinding comes first, then the stop command is sent, so the service is told to stop after
     * this fragment's connection is released.
     */
    override fun onDestroy() {
        unbindMeasureService()
        AreaMeasureService.sendStop(requireContext())
        super.onDestroy()
    }
}
