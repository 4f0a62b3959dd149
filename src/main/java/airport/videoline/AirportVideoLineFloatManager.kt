/*
 * Manages a single shared list of floating stream player views, each keyed by a string tag and
 * placed in a parent layout the caller supplies. showFloatView either reuses the entry for a tag
 * and restarts one stream, or builds a new player view. For a new view it sizes and centres it,
 * routes click, retry and touch events back to the caller, attaches it and starts whichever
 * streams were given. The removal methods detach views and reset both players, changing the list
 * and the parent together so tag lookups match what is on screen.
 */
package airport.videoline

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.dravivia.dji.airport.R
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel
import com.dravivia.module_dji_airport.view.AirportStreamPlayerFloatView

/**
 * note：视频动态调整管理
 */
object AirportVideoLineFloatManager {
    private val TAG = "AirportVideoLineFloatManager"
    /**
     * Shared by every caller of this object. Entries are added only in showFloatView and dropped
     * only by the two removal methods, so a tag stays findable until one of those runs.
     */
    private val floatViews = arrayListOf<VideoLineView>()

    val controlBarHeight = SizeUtils.dp2px(22F)

    fun getFloatViews() = floatViews

    fun showFloatView(
        deviceModel: AirportWorkbenchDeviceModel,
        airportStream: DjiAirportStreamOpenGetDTO?,
        droneStream: DjiAirportStreamOpenGetDTO?,
        position: Int, tag: String, parentView: ViewGroup, fatherWidth: Int, displayWidth: Int, viewHeight: Int,
        marginTop: Int,
        onViewClickCallBack: (
            v: View,
            deviceModel: AirportWorkbenchDeviceModel?,
            videoLineView: VideoLineView

        ) -> Unit,
        airportPlayerError: ((deviceModel: AirportWorkbenchDeviceModel, videoLineView: VideoLineView) -> Unit),
        dronePlayerError: ((deviceModel: AirportWorkbenchDeviceModel, videoLineView: VideoLineView) -> Unit),
        floatViewTouch: (() -> Unit)
    ): VideoLineView {

        // An existing tag skips creation entirely. Only one stream is restarted, the drone stream
        // taking precedence when both are passed, and the size, margins and callbacks stay as
        // first set.
        val videoLineView = findByTag(tag)
        if (videoLineView != null) {
            if (droneStream != null) {
                // An already initialised player is pointed at the new URL and its retry counter is
                // zeroed, so the new stream starts with a full retry budget; otherwise
                // playDroneVideo does the first setup.
                if (videoLineView.playerFloatView.droneInit) {
                    videoLineView.playerFloatView.binding.dronePlayer?.setUp(droneStream.rtmpUrl, false, null, null, "")
                    videoLineView.playerFloatView.dronePlayerRetryCount = 0
                    videoLineView.playerFloatView.binding.dronePlayer?.startPlayLogic()
                    videoLineView.droneStreamBean = droneStream
                    return videoLineView
                }
                videoLineView.droneStreamBean = droneStream
                videoLineView.playerFloatView.playDroneVideo(tag, position, droneStream.rtmpUrl ?: "")
            } else if (airportStream != null) {
                if (videoLineView.playerFloatView.airportInit) {
                    videoLineView.playerFloatView.binding.airportPlayer?.setUp(airportStream.rtmpUrl, false, null, null, "")
                    videoLineView.playerFloatView.airportPlayerRetryCount = 0
                    videoLineView.airportStreamBean = airportStream
                    videoLineView.playerFloatView.binding.airportPlayer?.startPlayLogic()
                    return videoLineView
                }
                videoLineView.airportStreamBean = airportStream
                videoLineView.playerFloatView.playAirportVideo(tag, position, airportStream.rtmpUrl ?: "")
            }
            return videoLineView
        }

        val playerFloatView = AirportStreamPlayerFloatView(parentView.context)

        playerFloatView.setBackgroundColor(ColorUtils.getColor(R.color.successColor))
        //视频高跟宽
        val width = (fatherWidth / 3.0).toInt()
        //正常无人机没挂载机场高度32dp
        var height = SizeUtils.dp2px(if (deviceModel.airportDevice == null) 32F else 64f)
        //有控制权
        deviceModel.droneControlVO?.let { voCaner ->
            if (voCaner.isControl()) height += controlBarHeight //控制条
        }

        // The caller's viewHeight is doubled when the model has an airport device, then the
        // control bar is added. For example, 200 px with an airport and control gives 400 px plus
        // the 22 dp bar. Only a total of zero or less falls back to the 32 or 64 dp height above.
        var addAirportHeight = viewHeight
        if (deviceModel.airportDevice != null) addAirportHeight *= 2
        //有控制权
        deviceModel.droneControlVO?.let { vocaner ->
            if (vocaner.isControl()) addAirportHeight += controlBarHeight//控制条
        }
        if (addAirportHeight <= 0) addAirportHeight = height

        playerFloatView.setAviewSize(width, addAirportHeight)
        playerFloatView.setFatherViewSize(fatherWidth, displayWidth)
        val floatView = VideoLineView(playerFloatView, deviceModel, airportStream, droneStream, position, tag)
        floatViews.add(floatView)
        playerFloatView.onViewClickListener = object : AirportStreamPlayerFloatView.ViewClickListener {
            override fun onViewClick(v: View, model: AirportWorkbenchDeviceModel?) {
                onViewClickCallBack(v, model, floatView)
            }

            override fun onDroneVideoRetry() {
                dronePlayerError.invoke(deviceModel, floatView)
            }

            override fun onAirportVideoRetry() {
                airportPlayerError.invoke(deviceModel, floatView)
            }
        }
        // Every touch is consumed by returning true after notifying the caller.
        playerFloatView.myTouchListener = View.OnTouchListener { v: View?, event: MotionEvent? ->
            floatViewTouch.invoke()
            true
        }
        //将自定义悬浮View添加到父布局
        parentView.addView(playerFloatView)
        // The cast requires the parent to produce FrameLayout params. Centring subtracts half the
        // view width from half the parent width, so 900 and 300 give a left margin of 300.
        val layoutParams = playerFloatView.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = fatherWidth / 2 - width / 2
        layoutParams.topMargin = marginTop
        playerFloatView.layoutParams = layoutParams

        val paddingPixels = SizeUtils.dp2px(1F)
        // 在这里设置padding值
        playerFloatView.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels)

        playerFloatView.updateDeviceInfo(deviceModel)
        airportStream?.let {
            playerFloatView.playAirportVideo(tag, position, airportStream.rtmpUrl ?: "")
        }
        // When both streams are given, both players start here, unlike the reuse path, which
        // restarts only one.
        droneStream?.let {
            playerFloatView.playDroneVideo(tag, position, droneStream.rtmpUrl ?: "")
        }
        //控制权展示
        deviceModel.droneControlVO?.let { voCaner ->
            if (voCaner.isControl()) {
                floatView.playerFloatView.binding.tvControlAuth?.let {
                    it.visibility = View.VISIBLE
                    // The label distinguishes the current user holding control from someone else
                    // holding it, in which case this user can only view; the else branch yields an
                    // empty label.
                    val controlUser = when {
                        deviceModel.droneControlVO?.isCurrentUserControl() == true -> "${deviceModel.droneControlVO?.userName}控制中"//当前用户控制中
                        deviceModel.droneControlVO?.isControl() == true -> "${deviceModel.droneControlVO?.userName}控制中__当前仅查看"//其他人控制中
                        else -> ""
                    }
                    it.text = controlUser
                }
            }
        }

        return floatView
    }

    /**
     * If several entries share the tag, the last match is removed. Both players are reset before
     * the view leaves the parent.
     */
    fun removeFloatView(tag: String, parentView: ViewGroup): VideoLineView? {
        var removeView: VideoLineView? = null
        floatViews.forEach {
            if (it.tag == tag) {
                removeView = it
            }
        }
        if (removeView != null) {
            floatViews.remove(removeView)
            removeView?.playerFloatView?.resetAirport()
            removeView?.playerFloatView?.resetDrone()
            parentView.removeView(removeView?.playerFloatView)
        }
        return removeView
    }

    /**
     * Clears every child of the parent, not only these floating views, then resets both players of
     * each entry and empties the list.
     */
    fun removeAllFloatViews(viewParent: ViewGroup?) {
        Log.e(TAG, "=======removeAllView======")
        viewParent?.removeAllViews()
        floatViews.forEach {
            it.playerFloatView.resetAirport()
            it.playerFloatView.resetDrone()
        }
        floatViews.clear()
    }

    fun findByTag(tag: String) = floatViews.find { it.tag == tag }

    /**
     * Only players already initialised are paused; nothing here resumes them.
     */
    fun pauseAllPlayers() {
        floatViews.forEach {
            if (it.playerFloatView.airportInit) it.playerFloatView.binding.airportPlayer?.onVideoPause()

            if (it.playerFloatView.droneInit) it.playerFloatView.binding.dronePlayer?.onVideoPause()
        }
    }
}
