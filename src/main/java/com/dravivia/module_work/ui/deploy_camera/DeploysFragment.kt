/*
 * Shows deploy points on a map and a one-line summary of infrared camera uploads. The view model
 * loads deploys, and an observer clears the map and draws one marker per deploy through
 * CameraMapView. A refresh event redraws or removes a single deploy by uuid. A Timer polls
 * OssInfraredUploader every second and posts the summary text to the map view's thread.
 * bindClickListeners must call initMapView before any markers are drawn, and onDestroyView cancels
 * the timer.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.data.mapper.DeployConverter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.server.InfraredCameraOssFile
import com.elranix.lib_base.server.OssInfraredUploader
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.OverlayKind
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentDeploysBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.dravivia.module_work.widget.CameraMapView
import facility.ui.DeployUiModel
import org.osmdroid.views.overlay.Marker
import java.util.Timer
import java.util.TimerTask

@Route(path = "/device/DeploysFragment")
class DeploysFragment : BaseMapFragment<WorkFragmentDeploysBinding, InfraredCameraViewModel>() {
    override fun getLocationButton(): View? = binding.btnLocation

    /**
     * Stays null until initMapView runs, so later uses go through ?. and draw nothing before that.
     */
    private var cameraMapView: CameraMapView? = null
    /**
     * Guards against a second timer and is reset in onDestroyView, so a recreated view can start a
     * new one.
     */
    private var statusTimer: Timer? = null
    /**
     * Zoom used when animating to a deploy redrawn by a refresh event.
     */
    var zoomLevel = 17.0

    fun initMapView() {
        cameraMapView = binding.mapView
        cameraMapView!!.initMap()
        loadMapLayer()
    }

    /**
     * Returns early if a timer already exists, so a repeated call adds no second poller. The first
     * run has zero delay and every run happens on the Timer's background thread.
     */
    private fun startUploadStatusTimer() {

        if (statusTimer != null) {
            return
        }

        // Refresh the upload status line once per second
        statusTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    refreshUploadStatus()
                }
            }, 0, 1000)
        }
    }

    override fun getMapView(): BaseMyMapView? = binding.mapView

    /**
     * Counts tasks in the paused state as done and adds speed only for running tasks, so failed
     * tasks count toward the total alone. For example, 3 tasks with 2 paused and 1 running at
     * 2097152 give "上传中(2/3)" followed by formatFloat(2.0) and "M/s".
     */
    private fun refreshUploadStatus() {

        val uploadTasks = OssInfraredUploader.getAllTasks()

        val taskCount = uploadTasks.size

        var totalSpeed = 0f
        var stateSuccess = 0

        for (infraredCameraOssFile in uploadTasks) {
            if (infraredCameraOssFile.state == InfraredCameraOssFile.getStatePaused()) {
                //成功
                stateSuccess ++
            } else {
                // 异常
                if (infraredCameraOssFile.state == InfraredCameraOssFile.getStateFailed()) {
                } else {
                    if (infraredCameraOssFile.state == InfraredCameraOssFile.getStateRunning()) {
                        totalSpeed += infraredCameraOssFile.speed
                    }

                }
            }
        }

        val statusBuffer = StringBuffer()

        // With no tasks, 0 == 0 selects the complete branch, but the label is hidden below anyway.
        if (stateSuccess == taskCount) {
            statusBuffer.append("上传完成")

            statusBuffer.append("($stateSuccess/${taskCount})")

        } else {
            statusBuffer.append("上传中")
            statusBuffer.append("($stateSuccess/${taskCount})")

            val speedStr = TextFormatUtils.formatFloat(totalSpeed/(1024*1024)) + "M/s"
            statusBuffer.append(" ${speedStr}")

        }

        statusBuffer.append(" | 查看 >")

        // Views must be touched on the UI thread, so the update is posted to the map view rather
        // than run on the timer thread.
        val r = binding
        binding.mapView?.post {

            if (uploadTasks.isEmpty()) {
                r.tvCameraUploadFileResult.visibility = View.GONE
            } else {
                r.tvCameraUploadFileResult.visibility = View.VISIBLE
            }

            r.tvCameraUploadFileResult.text = statusBuffer.toString()
        }
    }

    /**
     * Order matters: the map is set up before loadDeploys, so the observer has a CameraMapView to
     * draw through.
     */
    override fun bindClickListeners() {
        super.bindClickListeners()
        setFragmentTitleRes(R.string.deploy)
        initMapView()
        startUploadStatusTimer()
        viewModel.loadDeploys()

        binding.run {
            ivDismissHint.clickWithTrigger {
                clHintContainer.visibility = View.GONE
            }

            ivAddDeploy.clickWithTrigger {
                // Only request code 201 is handled in onActivityResult, so a result from this
                // screen changes nothing here.
                navigateTo("/device/DeploysNewFragment", requestCode = 200)
            }

            //查看任务列表
            tvCameraUploadFileResult.clickWithTrigger {
                // Re-reads the task list at click time; with no tasks the click does nothing,
                // matching the hidden label.
                val runningTasks = OssInfraredUploader.getAllTasks()

                if (runningTasks.isEmpty()) {
                    return@clickWithTrigger
                }

                val bundle = Bundle()
                bundle.putString("fromUiInfo", "DeploysFragment")
                navigateTo("/device/InfraredCameraFileUploadFragment", bundle) // 上传列表
            }
        }

    }

    /**
     * After the base overlay is set up, waits 800 ms. If follow mode is on and a current location
     * exists, it disables mapEnabled and centres on that location at zoom 17.
     */
    override fun initLocationOverlay(
        mapUserIcon: MapUserIcon,
        defZoom: Double?
    ) {
        super.initLocationOverlay(mapUserIcon, defZoom)
        getMapView()?.postDelayed(
            {
                val myLocationOverlay = locationOverlay
                if (myLocationOverlay != null) {
                    if (myLocationOverlay.isFollowLocationEnabled) {
                        val currentLocation = LocationUtils.getCurrentLocation()
                        if (currentLocation != null) {
                            mapEnabled = false
                            moveToPoint(
                                currentLocation.latitude,
                                currentLocation.longitude,
                                17.0
                            )
                        }
                    }
                }
            },
            800
        )
    }

    /**
     * Each marker tap opens the detail screen with the deploy uuid under request code 201, whose
     * result onActivityResult uses.
     */
    private fun showDeployMarkers(deployList: List<DeployUiModel>) {
        cameraMapView?.showDeployPoints(deployList) { deployInfo: DeployUiModel ->
            val bundle = Bundle().apply {
                putString("record_uuid", deployInfo.uuid)
            }
            navigateTo("/device/DeploysDetailFragment", bundle, requestCode = 201)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Clears every overlay, not only deploy markers, before drawing. A null list leaves the
        // map empty.
        viewModel.mapLiveData.deploys.observe(this) { o ->
            binding.mapView.overlays.clear()
            o ?: return@observe
            showDeployMarkers(o)
        }

        // The event key is a deploy uuid. The old marker is hidden first, so a re-add never leaves
        // a duplicate.
        LiveBusCenter.observeRefreshDeployMarkEvent(this) {

            val keyword = it.key
            keyword ?: return@observeRefreshDeployMarkEvent

            //先清理
            cameraMapView?.hideDeploy(keyword)

            //再添加
            val entities = viewModel.getDeployEntities(keyword)
            val findFirst = entities?.firstOrNull()

            // A missing row and a row flagged as deleted are treated alike: matching deploy
            // overlays are removed.
            if (findFirst == null || findFirst.is_deleted == DeleteStatus.DEL.value) {
                //说明已经执行了删除操作
                cameraMapView?.removeOverlaysByDomain(
                    OverlayKind.DEPLOY,
                    DeployUiModel::class.java,
                    { model: DeployUiModel -> model.uuid == keyword },
                    false
                )
            } else {

                //重新添加点位
                showDeployMarkers(listOfNotNull(with(DeployConverter) { findFirst.toDeployUiModel() }))

                //移动到点位
                val geoPoint = cameraMapView?.parseLngLat(findFirst.coord ?: "", "0")

                binding.mapView.controller?.animateTo(geoPoint, zoomLevel, null)

            }
        }
    }

    /**
     * Acts only on RESULT_OK from the detail screen (201) with data; a missing deploy_info extra
     * ends it.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            if (201 == requestCode && data != null) {
                val deploy_info = data.getSerializableExtra("deploy_info")
                    ?: return
                val deployEntity = deploy_info as DeployEntity
                // Only Marker overlays are matched; other overlays stay on the map.
                binding.mapView.overlays.removeIf{ (it as? Marker)?.id == deployEntity.dep_id }
                // Forces a redraw so the removed markers disappear right away.
                binding.mapView.invalidate()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the polling so no post reaches a destroyed view; nulling lets the next view start
        // a fresh timer.
        statusTimer?.cancel()
        statusTimer = null
    }
}
