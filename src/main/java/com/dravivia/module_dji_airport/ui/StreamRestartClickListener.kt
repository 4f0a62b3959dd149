/*
 * Reopens the airport or drone stream at its stored quality when the restart icon is tapped. The
 * request is built at once from the first camera and the device serial, then sent in a coroutine.
 * On success the new stream bean is stored and played full screen. On failure a toast is shown and
 * nothing else changes.
 */
package com.dravivia.module_dji_airport.ui

import android.text.TextUtils
import android.widget.ImageView
import airport.videoline.VideoLineView
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenPostDTO
import kotlinx.coroutines.launch

class StreamRestartClickListener(
    private val isAirport: Boolean,
    private val videoLineView: VideoLineView,
    private val activity: AirportProjectWorkBenchActivity
) : kotlin.Function1<ImageView, Unit> {
    override fun invoke(view: ImageView) {
        val videoQuality = if (isAirport) videoLineView.playerFloatView.airportVideoQuality else videoLineView.playerFloatView.droneVideoQuality
        // Only the first camera on the selected side is used. An empty list sends an empty camera
        // index.
        val cameraIndex =
            (if (isAirport) videoLineView.deviceModel.airportCameraList else videoLineView.deviceModel.droneCameraList).firstOrNull()?.cameraIndex ?: ""
        val djiAirportStreamOpenPostDTO = DjiAirportStreamOpenPostDTO(
            cameraIndex,
            activity.projectId ?: "",
            sn = if (isAirport) videoLineView.deviceModel.airportDevice?.sn
                ?: "" else videoLineView.deviceModel.droneDevice?.sn ?: "",
            videoQuality = videoQuality
        )
        activity.scope.launch {
            activity.showLoading("重连中...")
            val reqBean =
                activity.viewModel.requestStreamOpen(djiAirportStreamOpenPostDTO)
            // A missing payload shows the server's msg, or an empty message if there is none.
            if (reqBean.data == null) {
                activity.showShortToast("重连失败：${reqBean.msg ?: ""}")
                activity.dismissLoading()
                return@launch
            }
            // A null or empty rtmpUrl counts as a failure, with its own message.
            if (TextUtils.isEmpty(reqBean.data?.rtmpUrl)) {
                activity.showShortToast("重连失败：直播分钟资源用尽")
                activity.dismissLoading()
                return@launch
            }
            if (isAirport) {
                videoLineView.airportStreamBean = reqBean.data
            } else {
                videoLineView.droneStreamBean = reqBean.data
            }

            // Release happens only on success, so a failed restart never tears down the current
            // player.
            activity.binding.videoFullPlayer?.release()
            activity.playFullVideo(reqBean.data!!.rtmpUrl ?: "")
            activity.dismissLoading()
        }
    }
}
