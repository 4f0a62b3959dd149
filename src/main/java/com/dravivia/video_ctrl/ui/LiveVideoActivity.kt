/*
 * Plays one live stream full screen from the VideoLiveParam passed in the intent, and lets the
 * user pick a preset position from a popup anchored under the player's preset controls. The chosen
 * preset goes to the view model, and its presetLiveData feeds back into selectedPreset, which
 * marks the checked row the next time the menu opens. The playPending flag makes the player
 * callbacks handle only the first outcome. An error before prepare shows a toast and schedules
 * back() 1500 ms later through a shared main-thread handler. onDestroy removes that pending exit
 * and releases every GSY player, as back() does before finishing.
 */
package com.dravivia.video_ctrl.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PointF
import android.util.Log
import android.widget.TextView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.data.bean.MoreMenu
import com.elranix.lib_base.data.bean.VideoLiveParam
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.video_ctrl.databinding.VideoCtrlLiveBinding
import com.dravivia.video_ctrl.viewmodel.LiveVideoViewModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import display.WindowUtils
import app.executor.XExecutor
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.shuyu.gsyvideoplayer.GSYVideoManager

@Route(path = "/videoControl/LiveVideoActivity")
class LiveVideoActivity : BaseDBVMActivity<VideoCtrlLiveBinding, LiveVideoViewModel>() {
    /**
     * Required input: if it is still null after initParams, the screen backs out, and initView
     * skips all player setup because it only runs inside liveParam?.let.
     */
    private var liveParam: VideoLiveParam? = null
    private var videoCallback: VideoAllCallBack? = null
    private var prepared = false
    /**
     * Starts true and is cleared by whichever of onPrepared, onPlayError or onClickStartError
     * comes first. A later error therefore neither toasts nor exits.
     */
    private var playPending = true
    /**
     * Mirrors the last non-null preset from the view model; showPresetMenu compares its presetId
     * with each entry to decide which row is checked.
     */
    private var selectedPreset: VideoMonitorPreset? = null
    override fun hasBaseLayout(): Boolean = false
    override fun initParams() {
        super.initParams()
        // The extra is cast with as, so a non-null extra of another type throws instead of leaving
        // liveParam null.
        intent?.getSerializableExtra("VideoLiveParam")?.let { liveParam = it as VideoLiveParam }
        // onBackPressed does not stop the remaining init steps, which is why later code reads
        // liveParam through null-safe calls.
        if (liveParam == null) onBackPressed()
    }

    override fun initListener() {
        super.initListener()
        // Null emissions are ignored, so the previous selection stays checked.
        viewModel.presetLiveData.observe(this) { preset ->
            preset?.let { selectedPreset = it }
        }
    }

    override fun initView() {
        super.initView()
        WindowUtils.setupWindow(window)
        GSYVideoType.setShowType(1)

        liveParam?.let {
            binding.detailPlayer.backButton.clickWithTrigger { onBackPressed() }
            // The preset icon and the preset label open the same menu.
            binding.detailPlayer.presetView?.clickWithTrigger { showPresetMenu() }
            binding.detailPlayer.presetText?.clickWithTrigger { showPresetMenu() }
            binding.detailPlayer.run {
                setUp(it.url, false, it.title)

                videoCallback = object : GSYSampleCallBack() {
                    override fun onClickStartError(log: String?, vararg params: Any?) {
                        Log.e(this@LiveVideoActivity.tag, "=======onClickStartError=====")
                        if (playPending) {
                            playPending = false
                            ToastUtils.showLong("播放失败")
                            postExitDelayed()
                        }
                    }

                    override fun onPlayError(log: String?, vararg params: Any?) {
                        Log.e(this@LiveVideoActivity.tag, "=======onPlayError=====")
                        if (playPending) {
                            playPending = false
                            ToastUtils.showLong("播放失败")
                            postExitDelayed()
                        }
                    }

                    override fun onPrepared(log: String?, vararg params: Any?) {
                        super.onPrepared(log, *params)
                        Log.e(this@LiveVideoActivity.tag, "=======onPrepared=====")
                        playPending = false
                        prepared = true
                    }

                }

                // The callback is attached before startPlayLogic so that errors raised while
                // starting still reach it.
                setVideoAllCallBack(videoCallback)
                startPlayLogic()
            }
        }
    }

    private fun showPresetMenu() {
        val moreMenu = mutableListOf<MoreMenu.MoreMenuBean<VideoMonitorPreset>>()
        // A missing param or a null or empty preset list only shows a toast; no popup is built.
        if (liveParam == null || liveParam?.presetList.isNullOrEmpty()) {
            showShortToast("没有预设位数据")
            return
        }
        liveParam?.presetList?.forEachIndexed { index, videoMonitorPreset ->
            val title = videoMonitorPreset.name ?: ""
            // Example: if selectedPreset has presetId 3, only the list entry whose presetId is
            // also 3 is passed as checked.
            moreMenu.add(MoreMenu.MoreMenuBean(title, selectedPreset?.presetId == videoMonitorPreset.presetId, videoMonitorPreset))
        }
        val startButtonLoc = IntArray(2)
        val mDetailPlayer: TextView = binding.detailPlayer.presetText
        mDetailPlayer.getLocationOnScreen(startButtonLoc)
        val touchPoint = IntArray(2)
        // The popup is placed at presetView's screen position and pushed down by presetText's
        // measured height plus 1 dp, so it opens just below the controls.
        binding.detailPlayer.presetView.getLocationOnScreen(touchPoint)
        XPopup.Builder(this)
                .hasShadowBg(true).isTouchThrough(true).isDestroyOnDismiss(true)
                .atPoint(PointF(touchPoint[0].toFloat(), touchPoint[1].toFloat()))
                .popupPosition(PopupPosition.Bottom)
                .offsetY(mDetailPlayer.measuredHeight + SizeUtils.dp2px(1f))
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .asCustom(MoreMenu(
                        this,
                        moreMenu,
                        { position, data ->
                            viewModel.submitPreset(data)
                        }
                ))
                .show()
    }

    /**
     * The callback is detached before releasing the players, so the release cannot re-enter the
     * error handlers. After that, finish closes the screen.
     */
    fun back() {
        restorePortrait()
        binding.detailPlayer?.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        finish()
    }

    /**
     * Every finish path asks for portrait again, because restorePortrait only changes the request
     * when the current orientation is not portrait.
     */
    override fun finish() {
        restorePortrait()
        super.finish()
    }

    /**
     * A single Runnable instance, so onDestroy can cancel the exit posted by postExitDelayed.
     */
    private val exitRunnable = Runnable { back() }

    private fun postExitDelayed() {
        XExecutor.mainHandler.postDelayed(exitRunnable, 1500)
    }

    private fun restorePortrait() {
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The player is paused and resumed with the activity so the stream does not keep playing in
     * the background.
     */
    override fun onPause() {
        binding.detailPlayer?.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        binding.detailPlayer?.onVideoResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Removes a pending delayed exit, so back() is never run after this activity is destroyed.
        XExecutor.mainHandler.removeCallbacks(exitRunnable)
        binding.detailPlayer?.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    private var imgTransitionEnable: Boolean = true

    private val imgTransitionName: String = "IMG_TRANSITION"
    private val transitionName = "TRANSITION"
}
