/*
 * A floating, draggable panel that stacks two live video players, one for the airport and one for
 * the drone, and resizes itself as each is shown or hidden. Each control click handler set up in
 * init passes the clicked view and the current deviceModel to onViewClickListener, so the host
 * decides what each control does. The host calls updateDeviceInfo, then toggleAirportVideo or
 * toggleDroneVideo with true to show a panel and grow the view, then playAirportVideo or
 * playDroneVideo with a URL. Playback errors ask the listener to retry until a per-player limit is
 * passed, and resetAirport or resetDrone releases a player and clears its counter. Dragging and
 * scaling stay off until at least one player panel is visible.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as MyVideoAllCallBack
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DragScaleRectView
import com.dravivia.dji.airport.databinding.DjiairportAirVideoFloatView2Binding
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel

class AirportStreamPlayerFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DragScaleRectView(context, attrs, defStyleAttr) {

    val TAG = "AirportStreamPlayerFloatView"
    /**
     * Retries allowed per player: with 3, errors one to three call the retry callback and the
     * fourth shows a toast.
     */
    private val maxRetryCount: Int = 3

    var deviceModel: AirportWorkbenchDeviceModel? = null

    /**
     * Set true when the matching play method configures its player and false again in the matching
     * reset method.
     */
    var airportInit = false
    var droneInit = false

    /**
     * Whether the panel is currently counted in this view's height; the toggle methods only resize
     * when the state actually flips, and the play methods return early while it is false.
     */
    var droneVideoOpen = false
    var airVideoOpen = false
    var airFull = false
    var droneFull = false

    var dronePlayerRetryCount = 0
    var airportPlayerRetryCount = 0

    var airportVideoQuality = 0
    var droneVideoQuality = 0

    lateinit var binding: DjiairportAirVideoFloatView2Binding

    var onViewClickListener: ViewClickListener? = null

    companion object{
        val qualityLabels = arrayListOf("自适应","流畅","标清","高清","超清")
    }

    /**
     * 初始化
     */
    init {
        // No panel is visible yet, so drag and scale start off; each toggle and reset recomputes
        // it.
        enableDragScale = false
        // Attached to this view as root, so the inflated layout becomes this view's child.
        binding = DjiairportAirVideoFloatView2Binding.inflate(LayoutInflater.from(context),this, true)

        // All handlers share one callback, so the listener tells the controls apart by the view it
        // receives.
        binding.ivAirportClose?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivAirportRefresh?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivAirportResolution?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivAirportPlayerFull?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivAirportSwitch?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.tvAirportVideoLive?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivDroneRefresh?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivDroneResolution?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.tvDroneVideoLive?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivDroneSwitch?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.tvVirtualCabin?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivDroneClose?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
        binding.ivDroneFull?.clickWithTrigger{
            onViewClickListener?.onViewClick(it,deviceModel)
        }
    }

    private fun startAirportPlayer() {
        binding.airportPlayer?.startPlayLogic()
    }

    private fun startDronePlayer() {
        binding.dronePlayer?.startPlayLogic()
    }

    /**
     * Hides the drone header and panel only when the model has no airport device; with an airport
     * the panel layout is kept and only the player is released.
     */
    fun resetDrone() {
        if (deviceModel?.airportDevice == null) {
            binding.llDroneTop?.isVisible = false
            binding.flDronePlayer?.isVisible = false
        }
        binding.dronePlayer?.release()
        droneInit = false
        dronePlayerRetryCount = 0
        // Recomputed after hiding so dragging turns off once neither panel is visible.
        enableDragScale = binding.flAirportPlayer?.isVisible == true || binding.flDronePlayer?.isVisible == true
    }

    /**
     * 更新设备
     */
    fun updateDeviceInfo(deviceModel: AirportWorkbenchDeviceModel) {
        // The airport header appears only when there is an airport device, and the drone close
        // button only when there is none; a null nickname leaves a title blank.
        this.deviceModel = deviceModel
        binding.llAirportTop?.isVisible = deviceModel.airportDevice != null
        binding.ivDroneClose?.isVisible = deviceModel.airportDevice == null
        binding.tvAirportTitle?.text = deviceModel.airportDevice?.nickname ?: ""
        binding.tvDroneTitle?.text = deviceModel.droneDevice?.nickname ?: ""
    }

    fun playAirportVideo(tag: String, pos: Int, url: String) {
        if (!airVideoOpen)
            return
        binding.airportPlayer?.apply {
            airportInit = true
            // Installed on every call, replacing any earlier callback on this player.
            setVideoAllCallBack(object: MyVideoAllCallBack(){
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    // Not reset on a successful start; only resetAirport sets it back to 0, so
                    // errors accumulate across retries.
                    airportPlayerRetryCount++
                    if(airportPlayerRetryCount<=maxRetryCount){
                        onViewClickListener?.onAirportVideoRetry()
                    }else
                        ToastUtils.showLong("未能获取机场直播画面，请重试")
                }

            })
            setPlayTag(tag)
            setPlayPosition(pos)
            // When the player is already playing the URL is not applied, so calling again keeps
            // the current stream.
            if (!this.currentPlayer.isInPlayingState) {
                setUpLazy(url, false, null, null, "")
            }
//返回键按钮隐藏
            this.titleTextView.visibility = View.GONE
            this.backButton.visibility = View.GONE
            //全屏
            fullscreenButton.visibility = View.GONE
//自动旋转是否
            setRotateViewAuto(false)
//锁屏横屏
            setLockLand(false)
//全屏的出现是带动画的
            setShowFullAnimation(true)
            // Turns off the player's own touch gestures for seek, volume and brightness.
            setIsTouchWiget(false)
//是否锁屏全屏
            setNeedLockFull(true)
            // Playback starts 500 ms later on the start button's message queue; if startButton is
            // null nothing starts.
            startButton?.postDelayed({startAirportPlayer()}, 500)
        }

    }

    fun playDroneVideo(tag: String, pos: Int, url: String) {
        if(!droneVideoOpen)
            return
        binding.dronePlayer?.apply {
            droneInit = true
            setVideoAllCallBack(object : MyVideoAllCallBack() {
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    // Counted the same way as the airport counter and cleared only by resetDrone.
                    dronePlayerRetryCount++
                    if (dronePlayerRetryCount <= maxRetryCount) {
                        onViewClickListener?.onDroneVideoRetry()
                    } else
                        ToastUtils.showLong("未能无人机直播画面，请重试")
                }
            })

            setPlayTag(tag)
            // The drone player's position is pos doubled, so pos 3 gives 6, while the airport
            // player uses pos unchanged.
            setPlayPosition(pos*2)
            if (!this.currentPlayer.isInPlayingState) {
                setUpLazy(url, false, null, null, "")
            }


//返回键按钮隐藏
            this.titleTextView.visibility = View.GONE
            this.backButton.visibility = View.GONE
            //全屏
            this.fullscreenButton.visibility = View.GONE
//自动旋转是否
            setRotateViewAuto(false)
//锁屏横屏
            setLockLand(false)
//全屏的出现是带动画的
            setShowFullAnimation(true)
            setIsTouchWiget(false)
//是否锁屏全屏
            setNeedLockFull(true)

            startButton?.postDelayed({startDronePlayer()}, 500)
        }

    }

    fun toggleAirportVideo(visible: Boolean) {
        // Read before the panel is hidden. On close the view shrinks by this height, or by otherPlayerHeight if
        // the panel was never measured. For example, a 400 high view with a 200 high panel ends at
        // 200.
        val panelHeight:Int = binding.flAirportPlayer?.measuredHeight ?: 0
        binding.flAirportPlayer?.isVisible = visible
        binding.airportPlayer?.isVisible = visible
        val vHeight = measuredHeight
        val vWidth = measuredWidth
        var otherPlayerHeight = binding.dronePlayer?.measuredHeight ?: 0
        // Falls back to SizeUtils.dp2px(124f) when the other player has not been measured yet and reports
        // 0.
        otherPlayerHeight = if(otherPlayerHeight<=0) SizeUtils.dp2px(124f) else otherPlayerHeight
        // Grows only on a closed-to-open change, by the other player's height; a 200 high view
        // with a 180 high drone player becomes 380.
        if (visible){
            if(!airVideoOpen)
                setAviewSize(vWidth,vHeight+otherPlayerHeight)
        }else{
            if(airVideoOpen)
                setAviewSize(vWidth,vHeight-(if(panelHeight<=0) otherPlayerHeight else panelHeight))
        }
        // Updated last so the checks above compare against the state before this call.
        airVideoOpen = visible
        enableDragScale = binding.flAirportPlayer?.isVisible == true || binding.flDronePlayer?.isVisible == true

    }
    /**
     * Mirrors toggleAirportVideo with the roles swapped: the airport player's height is the
     * fallback size, and 124 dp is used when that is not measured.
     */
    fun toggleDroneVideo(visible: Boolean) {
        val panelHeight:Int = binding.flDronePlayer?.measuredHeight ?: 0
        binding.flDronePlayer?.isVisible = visible
        binding.dronePlayer?.isVisible = visible
        val vHeight = measuredHeight
        val vWidth = measuredWidth
        var otherPlayerHeight = binding.airportPlayer?.measuredHeight ?: 0
        otherPlayerHeight = if(otherPlayerHeight<=0) SizeUtils.dp2px(124f) else otherPlayerHeight
        if (visible){
            if(!droneVideoOpen)
                setAviewSize(vWidth,vHeight+otherPlayerHeight)
        }else{
            if(droneVideoOpen)
                // Shrinks by the drone panel's measured height, so a 400 high view with a 200 high
                // panel ends at 200.
                setAviewSize(vWidth,vHeight-(if(panelHeight<=0) otherPlayerHeight else panelHeight))
        }
        droneVideoOpen = visible
        enableDragScale = binding.flAirportPlayer?.isVisible == true || binding.flDronePlayer?.isVisible == true

    }


    /**
     * Unlike resetDrone it never hides a panel, and drag is recomputed from the player views
     * rather than their frames.
     */
    fun resetAirport() {
        binding.airportPlayer?.release()
        airportInit = false
        airportPlayerRetryCount = 0
        enableDragScale = binding.dronePlayer?.isVisible == true || binding.airportPlayer?.isVisible == true
    }

    /**
     * onViewClick receives every control click; the retry callbacks fire from a player's error
     * callback while its counter is within maxRetryCount.
     */
    interface ViewClickListener{
        fun onViewClick(view: View,model:AirportWorkbenchDeviceModel?)
        fun onDroneVideoRetry()
        fun onAirportVideoRetry()
    }
}
