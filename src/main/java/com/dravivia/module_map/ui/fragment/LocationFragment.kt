/*
 * Lets the user pick a latitude, longitude and altitude from the map and returns it to the calling
 * activity. Launch arguments fill selectedGps and originalGps. Scrolling or zooming the map feeds
 * each new centre through setPickedPoint, which keeps selectedGps, the coordinate text and the
 * distance from originalGps up to date. The save button rounds the chosen point, looks up its
 * address on the IO dispatcher and finishes the activity with the result. Typing a point goes
 * through another screen and comes back through onActivityResult with request code 150.
 */
package com.dravivia.module_map.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ImageUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DistanceFormatter
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.GeoDistance
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.IconTextMarker
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapLocationFragmentBinding
import com.dravivia.module_map.viewmodel.LocationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Timer
import org.osmdroid.api.IGeoPoint
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider

/**
 * 地图位置选择器
 * 当前坐标 + 地图中心选点 + 确定按钮 返回选择好的经纬度
 */
@Route(path = "/map/LocationFragment")
class LocationFragment :
    BaseMapFragment<MapLocationFragmentBinding, LocationViewModel>() {

    private var refreshTimer: Timer? = null
    /**
     * Changed in place as the map moves. Its contents are what the save button returns as
     * "location_out".
     */
    private var selectedGps: Gps? = null //当前选择的经纬度
    /**
     * Fixed reference point for the distance text. It is always a separate copy, so edits to
     * selectedGps never move it.
     */
    private var originalGps: Gps? = null //原始经纬度
    private var formField: FormField? = null //关联表单字段
    private var relatedRecord: Device? = null //关联实例对象
    private var enableEdit: Boolean = true //是否可编辑模式
    private var mapCenter: IGeoPoint? = null //当前中点
    /**
     * The last centre seen by the scroll or zoom listeners. The touch listener applies it again
     * when the finger lifts.
     */
    private var pendingPoint: IGeoPoint? = null //即将选中的点

    override fun getMapView(): BaseMyMapView? = binding.mapView

    override fun getLocationButton(): View? {
        return null
    }

    fun getLocationIcon(): Int {
        return if (relatedRecord != null) R.mipmap.icon_location_green
        else R.mipmap.icon_location_green
    }

    fun initClick() {
        binding.save.clickWithTrigger {
            binding.save.isEnabled = false
            showLoading("处理坐标信息中...")
            // The work runs off the main thread because the address lookup may block. Every view
            // change and the activity result are posted back to Dispatchers.Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val ctx = activity ?: return@launch
                val intent = Intent()
                selectedGps?.let { gps ->
                    //保留6位小数
                    val decimalFormat = DecimalFormat("#.000000", DecimalFormatSymbols(Locale.US))
                    gps.lat = decimalFormat.format(gps.lat).toDouble()
                    gps.lng = decimalFormat.format(gps.lng).toDouble()
                    // Altitude is optional. It is rounded only when present and otherwise left
                    // null.
                    if (gps.alt?.toDouble() != null) {
                        gps.alt = decimalFormat.format(gps.alt).toDouble()
                    }
                    //位置逆地址解析
                    val location = Location("").apply {
                        latitude = gps.lat
                        longitude = gps.lng
                    }
                    //等待逆地址解析完成
                    launch {
                        gps.address = LocationUtils.getAddressForLocation(requireContext(), location)
                    }.join()
                }
                // If no point was ever picked, the extra is null but the result is still
                // RESULT_OK.
                intent.putExtra("location_out", selectedGps)
                if (formField != null) {
                    intent.putExtra("fields_bean", formField)
                }
                launch(Dispatchers.Main) {
                    binding.save.isEnabled = true
                    dismissLoading()
                    ctx.setResult(Activity.RESULT_OK, intent)
                    ctx.finish()
                }
            }
        }
        binding.cancel.clickWithTrigger { activity?.finish() }
        // In read-only mode the coordinate text does nothing. Otherwise it opens the manual input
        // screen with request code 150, and onActivityResult handles the reply under that code.
        binding.tvLatlng.clickWithTrigger {
            if (!enableEdit) return@clickWithTrigger
            val pack = Bundle()
            pack.putSerializable("form_preview_tag", selectedGps)
            navigateTo("/base/InputLocation", pack, 150)
        }
    }

    //自动重新定位
    fun requestLocation() {
        // When permission is refused, a toast is shown and the map is not moved. When location
        // services are off, the callback returns quietly.
        PermissionUtil.requestLocationPermissionIfNeeded(null, this) { allGranted, _, _ ->
            if (!allGranted) {
                ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                return@requestLocationPermissionIfNeeded
            }
            val locationUtils = LocationUtils
            if (!locationUtils.isLocationEnabled(activity)) return@requestLocationPermissionIfNeeded
            val location = locationUtils.getCurrentLocation()
            // A given coordinate wins over the device position. A zero latitude or longitude is
            // replaced on its own by a fixed fallback value, so (0.0, 100.0) keeps 100.0 as its
            // longitude.
            if (originalGps != null) {
                val latitude = if (originalGps!!.lat == 0.0) 22.814 else originalGps!!.lat
                val longitude = if (originalGps!!.lng == 0.0) 108.369 else originalGps!!.lng
                moveToPoint(latitude, longitude, 17.0)
            } else if (location != null) {
                // The elevation lookup is preferred over the GPS altitude. The GPS altitude is
                // used only when the lookup returns null.
                var altitude = GdalUtil.getElevation(location.latitude, location.longitude)
                if (altitude == null) altitude = location.altitude
                location.altitude = altitude
                selectedGps = Gps(location.altitude, location.latitude, location.longitude)
                // Both fields are set from the device fix, but as two separate objects, so later
                // picking changes selectedGps only.
                originalGps = Gps(selectedGps!!.alt, selectedGps!!.lat, selectedGps!!.lng)
                moveToPoint(location.latitude, location.longitude, 17.0)
            }
        }
    }

    //动态距离文字
    private fun updateDistanceDesc(point: IGeoPoint, meters: Long, isClick: Boolean) {
        // Returns early, with no text change, when the fragment has no context.
        val distanceStr = DistanceFormatter.formatDistance(
            context ?: return,
            meters,
            DistanceFormatter.getDefaultUnitStyle()
        )
        // Only a GeoPoint carries an altitude. Any other IGeoPoint is shown without one.
        val alt = if (point is GeoPoint) point.altitude else null
        val posStr = LocationUtils.formatLocationWithAltitude(point.latitude, point.longitude, alt, isClick)
        binding.tvDistanceDesc.text = getString(R.string.map_location_distance_desc, posStr, distanceStr)
    }

    //更新手动选择点位缓存
    private fun setPickedPoint(point: IGeoPoint, confirm: Boolean) {
        pendingPoint = point
        // The selected altitude stays while the centre is on the selected point (within 1 m, as
        // after a given or typed point). A centre moved elsewhere takes the looked-up elevation,
        // and keeps the selected altitude only when the lookup has none.
        val gps = selectedGps
        // Example: if the selected point has altitude 50 and the centre moves 0.5 m, the altitude
        // stays 50. If it moves 200 m, the looked-up elevation is used, or 50 when the lookup
        // gives null.
        val alt = if (gps != null && GeoDistance.haversineDistance(gps.lat, gps.lng, point.latitude, point.longitude) < 1.0) gps.alt
        else GdalUtil.getElevation(point.latitude, point.longitude) ?: gps?.alt
        // A map centre carries no elevation, so this altitude is copied onto it when known.
        if (point is GeoPoint && alt != null) point.altitude = alt
        binding.tvLatlng.text = getString(
            R.string.map_location_point_desc,
            LocationUtils.formatLocationWithAltitude(point.latitude, point.longitude, alt, false)
        )
        //未传入坐标时初始化
        if (enableEdit && selectedGps == null) {
            selectedGps = Gps(alt ?: 0.0, point.latitude, point.longitude)
        }
        // A missing altitude is stored as 0.0 rather than null.
        selectedGps?.alt = alt ?: 0.0
        selectedGps?.lat = point.latitude
        selectedGps?.lng = point.longitude
        //点距
        originalGps?.let {
            val dist = GeoDistance.haversineDistance(
                it.lat, it.lng, point.latitude, point.longitude
            )
            updateDistanceDesc(point, dist.toLong(), false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupMapListeners() {
        super.setupMapListeners()
        setFragmentTitle(if (enableEdit) "选择位置" else "位置"
        )
        //功能按钮
        binding.cancel?.visibility = if (enableEdit) View.VISIBLE else View.GONE
        binding.save?.visibility = if (!enableEdit) View.GONE else View.VISIBLE
        binding.mapView.apply {
            //记录中心点
            this@LocationFragment.mapCenter = mapCenter
            setTileAlpha()
            if (!enableEdit) {
                // Read-only mode marks the given point with a fixed icon and no info window.
                originalGps?.let { gps ->
                    val icon = IconTextMarker(
                        requireContext(), this
                    ).apply {
                        position = GeoPoint(
                            gps.lat, gps.lng
                        )
                        setIconAndText(ImageUtils.getBitmap(getLocationIcon()), "", 2.5f)
                        infoWindow = null
                    }
                    overlayManager.add(icon)
                }
            }
            //手指抬起时确认选点，不拦截事件
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> pendingPoint?.let {
                        setPickedPoint(it, true)
                    }
                }
                return@setOnTouchListener false
            }
            //监听滚动和缩放事件
            addMapListener(object : MapListener {
                override fun onScroll(event: ScrollEvent?): Boolean {
                    setPickedPoint(binding.mapView.mapCenter, false)
                    return true
                }

                // The second argument is true only when the zoom level is exactly 17.0 and
                // my-location is enabled.
                override fun onZoom(event: ZoomEvent?): Boolean {
                    setPickedPoint(
                        binding.mapView.mapCenter, event?.zoomLevel == 17.0 && isMyLocationEnabled()
                    )
                    return true
                }
            })
        }
        // The button handlers are bound here, after the visibility above has been set.
        initClick()
        startMap()
    }

    //读取启动参数
    override fun registerLocationLauncher() {
        // "enable_edit" defaults to true. A "location_in" value that is not a Gps is ignored.
        arguments?.let {
            //是否可操作
            enableEdit = it.getBoolean("enable_edit", true)
            //当前选择的坐标
            val locationIn = it.getSerializable("location_in")
            if (locationIn != null && locationIn is Gps) {
                selectedGps = locationIn
            }
            //当前关联对象
            val tag = it.getSerializable("location_rel_obj")
            // The related object becomes formField or relatedRecord depending on its type. Any
            // other type is dropped.
            if (tag != null) {
                if (tag is FormField) formField = tag
                else if (tag is Device) relatedRecord = tag
            }
        }
        if (selectedGps != null) {
            // The original is copied so that picking, which mutates selectedGps, leaves the
            // distance reference fixed.
            originalGps = Gps(selectedGps!!.alt, selectedGps!!.lat, selectedGps!!.lng)
        }
    }

    override fun initLocationOverlay(mapUserIcon: MapUserIcon, zoom: Double?) {
        if (originalGps != null) {
            // With a given point, GPS updates must not pull the map away from it.
            autoCenterEnabled = false //已有坐标时不自动居中
        }
        val overlay = getMapView()?.initUserLocOverlay(mapUserIcon, object : GpsMyLocationProvider(
            requireContext()
        ) {
            override fun onLocationChanged(location: Location) {
                super.onLocationChanged(location)
                // The map recentres on a fix only while auto-centring and follow mode are both on.
                // The zoom falls back from the argument, to the current map zoom, to 17.0.
                if (autoCenterEnabled && locationOverlay?.isFollowLocationEnabled == true) {
                    val lat = location.latitude
                    val lon = location.longitude
                    moveToPoint(lat, lon, zoom ?: getMapView()?.zoomLevelDouble ?: 17.0)
                    Log.e(getLogTag(), "===initLocationOverlay===onLocationChanged====")
                }
            }
        }, false)
        locationOverlay = overlay
        // Positioning runs once the overlay is set up, either to the given point or to the device
        // fix.
        requestLocation()
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //监听对应Fragment的返回值code
        when (requestCode) {
            // Matches the request code used when the coordinate text opens the input screen.
            150 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val pack = data.getBundleExtra("form_preview_tag")
                    val previewResult: Serializable? = pack?.getSerializable("form_preview_tag")
                    if (previewResult != null && previewResult is Gps) {
                        val gps = previewResult
                        // A typed altitude is kept. Otherwise the elevation lookup fills it, and
                        // it may still be null.
                        val advElevation = gps.alt ?: GdalUtil.getElevation(gps.lat, gps.lng)
                        // Replaces the selection with the returned object. The next scroll
                        // listener call finds it within 1 m of the new centre and so keeps this
                        // altitude.
                        selectedGps = gps
                        gps.alt = advElevation
                        binding.tvLatlng.text = getString(
                            R.string.map_location_point_desc,
                            LocationUtils.formatLocationWithAltitude(
                                gps.lat, gps.lng, advElevation
                            )
                        )
                        // A duration of 0 moves the map at once. The scroll event that follows
                        // runs setPickedPoint on the new centre.
                        binding.mapView.controller.animateTo(
                            GeoPoint(gps.lat, gps.lng, advElevation ?: 0.0), null, 0L
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the refresh timer if one was created. This is a no-op when it is null.
        refreshTimer?.cancel()
    }
}
