/*
 * Handles a tap on the quality icon for either the airport stream or the drone stream. It opens
 * the activity's quality picker. If a different quality is chosen, it saves that quality, asks the
 * view model to reopen the stream with it, and plays the returned RTMP URL in the full-screen
 * player. On either failure path the saved quality goes back to its old value, so the stored
 * quality matches the stream that is still playing.
 */
package com.dravivia.module_dji_airport.ui

import android.text.TextUtils
import android.widget.ImageView
import airport.videoline.VideoLineView
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenPostDTO
import kotlinx.coroutines.launch

class QualityPickerClickListener(
    private val isAirport: Boolean,
    private val videoLineView: VideoLineView,
    private val activity: AirportProjectWorkBenchActivity
) : kotlin.Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        // This is read before the picker opens, so the callback can compare against the quality in
        // effect at tap time and roll back to it.
        val currentQuality = if (isAirport) videoLineView.playerFloatView.airportVideoQuality else videoLineView.playerFloatView.droneVideoQuality
        activity.toVideoQuality(
            currentQuality,
            view
        ) { quality ->
            if (currentQuality != quality) {
                // 切换码率
                activity.showLoading("切换码率...")
                // The stream request suspends, so it runs in the activity's coroutine scope after
                // the loading dialog is shown.
                activity.scope.launch {
                    // 获取机场无人机的相机列表
                    var cameraIndex =
                        videoLineView.deviceModel.droneCameraList.firstOrNull()?.cameraIndex ?: ""
                    if (isAirport) {
                        // The new quality is stored before the request is sent, which is why both
                        // failure branches below must restore currentQuality.
                        cameraIndex =
                            videoLineView.deviceModel.airportCameraList.firstOrNull()?.cameraIndex
                                ?: ""
                        // 机场切换清晰度
                        videoLineView.playerFloatView.airportVideoQuality = quality
                    } else {
                        // 无人机切换清晰度
                        videoLineView.playerFloatView.droneVideoQuality = quality
                    }
                    // The serial number comes from the same side as the camera, and a missing
                    // device gives an empty string.
                    val djiAirportStreamOpenPostDTO = DjiAirportStreamOpenPostDTO(
                        cameraIndex,
                        activity.projectId ?: "",
                        sn = if (isAirport) videoLineView.deviceModel.airportDevice?.sn
                            ?: "" else videoLineView.deviceModel.droneDevice?.sn ?: "",
                        videoQuality = quality
                    )
                    val reqBean =
                        activity.viewModel.requestStreamOpen(djiAirportStreamOpenPostDTO)
                    // With no payload, the server's msg (or empty text) is shown, the old quality
                    // is restored and the loading dialog is closed.
                    if (reqBean.data == null) {
                        activity.showShortToast("重连失败：${reqBean.msg ?: ""}")
                        if (isAirport) videoLineView.playerFloatView.airportVideoQuality = currentQuality
                        else videoLineView.playerFloatView.droneVideoQuality = currentQuality
                        activity.dismissLoading()
                        return@launch
                    }
                    // TextUtils.isEmpty is true for both null and "", so a payload without a
                    // usable rtmpUrl also counts as a failure.
                    if (TextUtils.isEmpty(reqBean.data?.rtmpUrl)) {
                        activity.showShortToast("重连失败：直播分钟资源用尽")
                        if (isAirport) videoLineView.playerFloatView.airportVideoQuality = currentQuality
                        else videoLineView.playerFloatView.droneVideoQuality = currentQuality
                        activity.dismissLoading()
                        return@launch
                    }
                    // The old full-screen player is released only after both checks pass, so a
                    // failed switch leaves the current video playing.
                    activity.binding.videoFullPlayer?.release()
                    if (isAirport) {
                        videoLineView.airportStreamBean = reqBean.data
                    } else {
                        videoLineView.droneStreamBean = reqBean.data
                    }
                    // The non-null assertion holds because the null-payload case returned above.
                    activity.playFullVideo(reqBean.data!!.rtmpUrl ?: "")
                    activity.dismissLoading()
                }
            }
        }
    }
}
