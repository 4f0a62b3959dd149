/*
 * Handles clicks inside one device's video float window by matching the clicked view's id,
 * opening, closing, switching, refreshing, resizing or enlarging the airport and drone feeds. Open
 * flags and chosen quality live on the window's playerFloatView, and every stream action calls
 * back into the workbench activity, which starts streams, closes them through its view model,
 * shows full screen or picks a quality. position goes to each stream start and full-screen call,
 * and tag names the float window to remove on close.
 */
package com.dravivia.module_dji_airport.ui

import android.view.View
import airport.videoline.AirportVideoLineFloatManager
import airport.videoline.VideoLineView
import com.blankj.utilcode.util.NetworkUtils
import com.dravivia.dji.airport.R
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel
import kotlinx.coroutines.launch

/**
 * 视频浮窗点击逻辑
 */
class VideoLineClickHandler(
    private val deviceModel: AirportWorkbenchDeviceModel,
    private val activity: AirportProjectWorkBenchActivity,
    private val position: Int,
    private val tag: String
) : (View, AirportWorkbenchDeviceModel?, VideoLineView) -> Unit {
    override fun invoke(v: View, m: AirportWorkbenchDeviceModel?, view: VideoLineView) {
        when {
            // Checks run in order: device online, then network. The stream starts only if the
            // airport video is not already open, so repeated taps do not restart it.
            v.id == R.id.tvAirportVideoLive -> if (!deviceModel.onAirportLine()) {
                activity.showShortToast("设备已离线")
            } else if (!NetworkUtils.isConnected()) {
                activity.showShortToast(activity.getString(R.string.net_work_disable))
            } else {
                if (!view.playerFloatView.airVideoOpen) {
                    view.playerFloatView.toggleAirportVideo(true)
                    activity.startAirportStream(deviceModel, position, view.playerFloatView.airportVideoQuality)
                }
            }
            // Pauses and resets the player, closes the stream if one was recorded, then removes
            // the whole float window by tag.
            v.id == R.id.ivAirportClose -> {
                view.playerFloatView.binding.airportPlayer.onVideoPause()
                view.playerFloatView.resetAirport()

                view.airportStreamBean?.let { activity.viewModel.closeLiveStream(it) }
                AirportVideoLineFloatManager.removeFloatView(tag, activity.binding.flAirVideoParent)
            }
            // Hides the airport video and closes its stream but keeps the float window.
            v.id == R.id.ivAirportSwitch -> {
                view.playerFloatView.toggleAirportVideo(false)
                view.airportStreamBean?.let { activity.viewModel.closeLiveStream(it) }
            }
            v.id == R.id.ivAirportLightOff -> {
            }
            v.id == R.id.ivAirportCameraAngle -> {
            }
            // true selects the airport feed for full screen; the drone button passes false.
            v.id == R.id.ivAirportPlayerFull -> activity.showFullScreenVideo(view, true, position)
            // Unlike the live button, this reopens and requests the stream even when the video is
            // already open.
            v.id == R.id.ivAirportRefresh -> {
                view.playerFloatView.toggleAirportVideo(true)
                activity.startAirportStream(deviceModel, position, view.playerFloatView.airportVideoQuality)
            }
            // The current quality is captured before the picker opens; the stream restarts only if
            // the picked value differs, so choosing the same quality again does nothing.
            v.id == R.id.ivAirportResolution -> {
                val quality = view.playerFloatView.airportVideoQuality
                activity.toVideoQuality(quality, v) {
                    if (quality != it) {
                        view.playerFloatView.airportVideoQuality = it
                        activity.startAirportStream(deviceModel, position, view.playerFloatView.airportVideoQuality)
                    }
                }
            }
            // Sets the drone open flag directly, without toggling the view, then restarts the
            // drone stream at the stored quality.
            v.id == R.id.ivDroneRefresh -> {
                view.playerFloatView.droneVideoOpen = true
                activity.startDroneStream(deviceModel, position, view.playerFloatView.droneVideoQuality)
            }
            // Needs power on, at least one entry in droneCameraList and a network, checked in that
            // order, and starts only if the drone video is not already open.
            v.id == R.id.tvDroneVideoLive -> if (!deviceModel.onDronePowerOn()) {
                activity.showShortToast("未开机")
            } else {
                if (deviceModel.droneCameraList.isEmpty()) {
                    activity.showShortToast("未获取到无人机负载信息")
                } else if (!NetworkUtils.isConnected()) {
                    activity.showShortToast(activity.getString(R.string.net_work_disable))
                } else {
                    if (!view.playerFloatView.droneVideoOpen) {
                        view.playerFloatView.toggleDroneVideo(true)
                        activity.startDroneStream(deviceModel, position, view.playerFloatView.droneVideoQuality)
                    }
                }
            }
            v.id == R.id.ivDroneClose -> {
                view.playerFloatView.binding.dronePlayer.onVideoPause()
                view.droneStreamBean?.let { activity.viewModel.closeLiveStream(it) }
                AirportVideoLineFloatManager.removeFloatView(tag, activity.binding.flAirVideoParent)
            }
            // Works as a toggle: when open it pauses, closes the stream, then hides; otherwise it
            // shows the video and starts the stream.
            v.id == R.id.ivDroneSwitch -> {
                if (view.playerFloatView.droneVideoOpen) {
                    view.playerFloatView.binding.dronePlayer.onVideoPause()
                    view.droneStreamBean?.let { activity.viewModel.closeLiveStream(it) }
                    view.playerFloatView.toggleDroneVideo(false)
                } else {
                    view.playerFloatView.toggleDroneVideo(true)
                    activity.startDroneStream(deviceModel, position, view.playerFloatView.droneVideoQuality)
                }
            }
            v.id == R.id.ivDroneFull -> activity.showFullScreenVideo(view, false, position)
            v.id == R.id.ivDroneResolution -> {
                val quality = view.playerFloatView.droneVideoQuality
                activity.toVideoQuality(quality, v) {
                    if (quality != it) {
                        view.playerFloatView.droneVideoQuality = it
                        activity.startDroneStream(deviceModel, position, view.playerFloatView.droneVideoQuality)
                    }
                }
            }
            v.id == R.id.ivDroneRefresh -> activity.startDroneStream(deviceModel, position, view.playerFloatView.droneVideoQuality)
            // Inside the activity's coroutine scope, loading brackets closeVideoStream, and the
            // cabin line opens only after that.
            v.id == R.id.tvVirtualCabin -> if (!NetworkUtils.isConnected()) {
                activity.showShortToast(activity.getString(R.string.net_work_disable))
            } else {
                activity.scope.launch {
                    activity.showLoading()
                    activity.closeVideoStream()
                    activity.dismissLoading()
                    activity.openAirVideoLine(deviceModel)
                }

            }
        }
    }
}
