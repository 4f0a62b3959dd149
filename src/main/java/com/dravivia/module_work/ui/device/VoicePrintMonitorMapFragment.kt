/*
 * Shows voice-print monitoring deployments as markers on an osmdroid map, with a user-location
 * overlay whose icon is the user's circular avatar over a yellow map-sign bitmap. Startup builds
 * the map, then requests the user and the first page of deployments. The user result builds the
 * avatar icon on an IO thread and then installs the location overlay. Each deployment list adds
 * markers and requests the next page whenever a full page arrives. The map first centers on the
 * logged-in tenant's stored center and later moves to the device's last known location; the shared
 * locationRequested flag stops further automatic recentering.
 */
package com.dravivia.module_work.ui.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.widget.map.UserLocationOverlay
import com.elranix.lib_base.UserCache
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentDeploysBinding
import com.dravivia.module_work.viewmodel.DevVcpDeployViewModel
import com.dravivia.module_work.widget.CameraMapView
import app.repository.DataRepository
import facility.ui.VcpPositionUiModel
import com.lxj.xpopup.XPopup
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider

@Route(path = "/work/VoicePrintMonitorMapFragment")
class VoicePrintMonitorMapFragment :
    BaseFragment<WorkFragmentDeploysBinding, DevVcpDeployViewModel>() {

    /**
     * Set from the binding in initMapView; marker and overlay calls made through it do nothing
     * while it is still null.
     */
    private var cameraMapView: CameraMapView? = null
    /**
     * Replaced on every setupLocationOverlay call after the previous overlay is detached, and
     * cleared in onDestroyView.
     */
    private var locationOverlay: UserLocationOverlay? = null
    /**
     * The result callback is empty, so returning from system settings triggers nothing; the next
     * location button press checks again whether location is enabled.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }
    /**
     * Becomes true once moveToCurrentLocation runs, even if no last location was found; after that
     * neither centerOnTenantLocation nor the provider's first-fix hook moves the camera.
     */
    private var locationRequested: Boolean = false
    private val defaultZoom = 17.0
    /**
     * Page index for getVoicePrintDeploy, starting at 1; the list observer advances it and refresh
     * events reset it.
     */
    private var page = 1
    /**
     * A response with at least this many items counts as full and triggers the next page: 500
     * items on page 1 requests page 2, while 499 ends the chain.
     */
    private val pageSize = 500

    /**
     * The map is initialised before any request goes out, so results observed later have a map to
     * draw on; the deployment list observer dismisses the loading indicator.
     */
    override fun initData() {
        setFragmentTitle("声纹监测")
        initMapView()
        showLoading()
        getViewModel().getUser("")

        getBinding().ivDismissHint.clickWithTrigger {
            getBinding().clHintContainer.visibility = View.GONE
        }

        getBinding().ivAddDeploy.clickWithTrigger {
            // Opens the deploy screen without arguments, unlike a marker tap, which passes the
            // position uuid.
            navigateTo("/work/VoicePrintMonitorDeployParentFragment")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // A refresh restarts paging from page 1; this block removes no existing markers itself.
        LiveBusCenter.observeRefreshDataEvent(this@VoicePrintMonitorMapFragment) {
            page = 1
            getViewModel().getVoicePrintDeploy(page, pageSize)
        }

        with(getViewModel()) {
            // The map-sign background is decoded again on every user event, and its smaller side
            // sets the avatar size.
            contactEvent.observe(this@VoicePrintMonitorMapFragment) { info ->
                val bitmap = BitmapUtils.decodeResource(Utils.getApp(), R.mipmap.icon_mapsign_bg_yellow)
                min(bitmap.width, bitmap.height)

                // The default avatar is used when there is no user info or when StringUtils.isEmpty rejects the
                // avatar value.
                if (info == null || StringUtils.isEmpty(info.avatar)) {
                    generateUserDefaultIcon(bitmap!!)
                } else {
                    generateUserLineIcon(bitmap, info.avatar ?: "")
                }
            }
            // Each full page requests the next from inside this observer, so pages load one after
            // another until a short page arrives; a null list counts as size 0 and ends the chain.
            positionUiListEvent.observe(this@VoicePrintMonitorMapFragment) { deploys ->
                this@VoicePrintMonitorMapFragment.dismissLoading()

                deploys?.let {
                    addDeployMarkers(it)
                }

                if ((deploys?.size ?: 0) >= pageSize) {
                    page += 1
                    getViewModel().getVoicePrintDeploy(page, pageSize)
                }
            }
            // A single reloaded position is drawn through the same marker path as a one-element
            // list.
            positionUiEvent.observe(this@VoicePrintMonitorMapFragment) { deploy ->
                deploy?.let {
                    addDeployMarkers(listOf(it))
                }
            }
        }

        // Only events that carry a non-null key reload a position.
        LiveBusCenter.observeRefreshDeployMarkEvent(this@VoicePrintMonitorMapFragment) {
            it.key?.let {
                getViewModel().getVcpPosition(it)
            }
        }

        // Issued after the observers above are registered.
        getViewModel().getVoicePrintDeploy(page, pageSize)

        // Permission is checked first, then the system location switch; if location is off a
        // dialog appears. Otherwise the camera moves and follow mode is switched on. The button
        // only turns follow mode on; the scroll listener sets its selected state back.
        getBinding().btnLocation?.clickWithTrigger {
            PermissionUtil.requestLocationPermission(fragment = this) { isGranted, _, _ ->
                if (isGranted) {
                    if (!LocationUtils.isLocationEnabled(activity)) {
                        showLocationDisabledDialog()
                        return@requestLocationPermission
                    }
                    moveToCurrentLocation()
                    locationOverlay?.let {
                        if (!it.isFollowLocationEnabled) {
                            it.enableFollowLocation()
                            getBinding().btnLocation?.isSelected = true
                        }
                    }
                }
            }
        }
    }

    /**
     * A marker tap opens the deploy screen with the marker's uuid under "position_uuid".
     */
    private fun addDeployMarkers(deploys: List<VcpPositionUiModel>) {
        cameraMapView?.let {
            it.showVoicePrints(deploys) { marker ->
                Bundle().apply {
                    putString("position_uuid", marker.uuid)
                    navigateTo("/work/VoicePrintMonitorDeployParentFragment", this)
                }
            }
        }

    }

    /**
     * The icon side is 92% of the background's smaller side, so a 100×120 px background gives a 92
     * px circular avatar. Glide's submit().get() blocks, so it runs on IO, and the overlay is then
     * built back on lifecycleScope's main dispatcher.
     */
    private fun generateUserDefaultIcon(navBitmap: Bitmap) {
        val userIconDimension = min(navBitmap.width, navBitmap.height) * .92f
        lifecycleScope.launch {
            val iconBmpDeferred = async(Dispatchers.IO) {
                Glide
                    .with(this@VoicePrintMonitorMapFragment)
                    .asBitmap()
                    .load(R.mipmap.default_avatar)
                    .centerCrop()
                    .circleCrop()
                    .submit(userIconDimension.toInt(), userIconDimension.toInt())
                    .get()
            }

            val iconBmp = iconBmpDeferred.await()
            setupLocationOverlay(navBitmap, iconBmp)
        }
    }

    /**
     * Decodes the background itself when none is passed; any exception while loading the avatar
     * falls back to the default avatar on the same background.
     */
    private fun generateUserLineIcon(navBitmap: Bitmap?, avatar: String) {
        val bitmap = navBitmap ?: BitmapUtils.decodeResource(
            Utils.getApp(),
            R.mipmap.icon_mapsign_bg_yellow
        )
        val userIconDimension = min(bitmap.width, bitmap.height) * .92f

        lifecycleScope.launch {
            try {
                val iconBmpDeferred = async(Dispatchers.IO) {
                    Glide
                        .with(this@VoicePrintMonitorMapFragment)
                        .asBitmap()
                        .load(avatar)
                        .centerCrop()
                        .circleCrop()
                        .submit(userIconDimension.toInt(), userIconDimension.toInt())
                        .get()
                }

                val iconBmp = iconBmpDeferred.await()
                setupLocationOverlay(bitmap, iconBmp)

            } catch (conciseException: Exception) {
                conciseException.printStackTrace()

                generateUserDefaultIcon(bitmap)
            }
        }
    }

    /**
     * Tenant centering happens before the permission request, so a map is shown even when
     * permission is denied. The zoom buttons are hidden, pinch zoom is on, and zoom is limited to
     * 4–23. Unlike the button, this permission callback moves the camera only when location is
     * already enabled and shows no dialog.
     */
    private fun initMapView() {
        cameraMapView = getBinding().mapView
        cameraMapView!!.let {
            it.initSimple()
            centerOnTenantLocation()
            it.zoomController.setVisibility(
                CustomZoomButtonsController.Visibility.NEVER)
            it.setMultiTouchControls(true)
            it.minZoomLevel = 4.0
            it.maxZoomLevel = 23.0

            PermissionUtil.requestLocationPermission(fragment = this) { isGranted, _, _ ->
                if (isGranted) {
                    if (LocationUtils.isLocationEnabled(activity))
                        moveToCurrentLocation()
                }
            }
            // 监听地图移动，同步定位按钮的选中状态
            it.addMapListener(object : MapListener {
                // Mirrors the overlay's current follow state onto the location button; before any
                // overlay exists nothing changes.
                override fun onScroll(event: ScrollEvent?): Boolean {
                    locationOverlay?.apply {
                        getBinding().btnLocation.isSelected = this.isFollowLocationEnabled
                    }
                    return true
                }

                override fun onZoom(event: ZoomEvent?): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * Acts only on RESULT_OK with request code 201 and non-null data. Every Marker whose id equals
     * the returned dep_id is removed; non-Marker overlays compare as null and stay. The map is
     * then redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 移除返回的部署对应的地图标记。
        if (resultCode == Activity.RESULT_OK) {
            if (201 == requestCode && data != null) {
                val deploy = data.getSerializableExtra("deploy_info") as DeployEntity?
                deploy?.let {
                    getBinding().mapView.overlays.removeIf { (it as? Marker)?.id == deploy.dep_id }
                    getBinding().mapView.invalidate()
                }
            }
        }
    }

    /**
     * The location overlay is detached from the map if one exists, otherwise only its location
     * updates are disabled; clearing the field keeps later calls from touching a stale overlay.
     */
    override fun onDestroyView() {
        locationOverlay?.let { overlay ->
            val mapView = cameraMapView
            if (mapView != null) {
                mapView.overlays?.remove(overlay)
                overlay.onDetach(mapView)
            } else {
                overlay.disableMyLocation()
            }
        }
        locationOverlay = null
        super.onDestroyView()
    }

    private fun setupLocationOverlay(navBitmap: Bitmap, userIcon: Bitmap) {
        // The icon load can finish after the view is gone, so setup stops once the fragment has no
        // view or is not added.
        if (view == null || !isAdded) return

        locationOverlay?.let { overlay ->
            cameraMapView?.overlays?.remove(overlay)
            val mapView = cameraMapView
            if (mapView != null) {
                overlay.onDetach(mapView)
            } else {
                overlay.disableMyLocation()
            }
        }
        // Moves the camera on the first location fix, unless the camera was already moved to the
        // device location.
        val provider = object : GpsMyLocationProvider(context) {
            override fun onLocationChanged(location: Location) {
                super.onLocationChanged(location)
                if (!locationRequested) {
                    locationRequested = true
                    moveToCurrentLocation()
                }
            }
        }

        val sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        locationOverlay = UserLocationOverlay(
            provider,
            cameraMapView!!,
            sensorManager,
            userIcon,
            navBitmap,
        ).apply {
            // Follow mode starts on by default, so the map tracks the user until follow mode is
            // turned off.
            enableMyLocation()
            enableFollowLocation()  // 自动平滑移动至当前定位小人所处位置。
            cameraMapView!!.overlays.add(this)
        }
    }

    /**
     * Picks the login user whose tenant_id matches the cached tenant id. The stored center is read
     * element 1 first and then element 0 when passed to moveTo. Zoom defaults to 11.0; with no
     * tenant or center the map stays where it is.
     */
    private fun centerOnTenantLocation() {
        if (locationRequested) return
        val tenant = (getViewModel().model as DataRepository).listLoginUsers().firstOrNull {
            UserCache.getTenantId() == it.tenant_id
        }
        val center = tenant?.center
        val zoom = tenant?.zoom ?: 11.0

        center?.apply {
            cameraMapView?.moveTo(this[1], this[0], zoom)
        }
    }

    /**
     * The flag is set before the lookup, so a missing last location still stops later automatic
     * centering; when a location is found the camera animates to it at zoom 17.
     */
    private fun moveToCurrentLocation() {
        locationRequested = true
        activity?.let {
            val locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val currentLocation = LocationUtils.getBestLastLocation(locationManager) ?: return
            getBinding().mapView.controller?.animateTo(
                GeoPoint(currentLocation.latitude, currentLocation.longitude),
                defaultZoom,
                null
            )
        }
    }

    private fun showLocationUnavailableToast() {
        showToast("未开启系统定位功能，无法使用定位服务")
    }

    /**
     * The dialog cannot be dismissed by touching outside it; confirm opens the location settings
     * and cancel only shows a toast.
     */
    private fun showLocationDisabledDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "提示",
                "无法获取当前位置信息，请开启定位设置",
                "取消",
                "去设置",
                { launchLocationSettings() },
                { showLocationUnavailableToast() },
                false
            )
            .show()
    }

    private fun launchLocationSettings() {
        settingLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
