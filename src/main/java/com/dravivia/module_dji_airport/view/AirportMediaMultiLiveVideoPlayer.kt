/*
 * A video player for list items. Each instance gets its own playback manager from PlayerManager,
 * looked up by a key made of a fixed prefix, the play position and the play tag, and fullscreen
 * exit, release and view ids also go through PlayerManager. init binds the extra views (centre
 * start button, volume button, cover image, speed label) and wires their clicks. After each base
 * state change, every changeUiTo* override makes the top bar follow showTopView and keeps the
 * start button visible. Cover url and default resource are remembered so the fullscreen player can
 * load the same cover.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dravivia.dji.airport.R
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import moe.codeest.enviews.ENPlayView
import player.PlayerManager

/**
 * 视频播放器
 */
class AirportMediaMultiLiveVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    //key前缀，与播放位置和播放标签拼接成播放器的key
    private val keyPrefix = "AirportMediaMultiLiveVideoPlayer"

    var mCoverImage: ImageView? = null

    var startCenterButton: ENPlayView? = null
    var volumeButton: ImageView? = null

    var tvSpeed: TextView? = null

    var mCoverOriginUrl: String? = null
    var mDefaultRes = 0

    var showTopView = false

    /**
     * The setter applies visibility at once if the button is already bound; init applies the
     * stored value again at its end.
     */
    var showStartCenterButton = false
        set(value) {
            field = value
            startCenterButton?.let { setViewShowState(it, if (value) VISIBLE else GONE) }
        }

    /**
     * Initializes the manager stored under the current key with the application context, then
     * returns the manager for that same key.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge? {
        PlayerManager.getOrCreate(key)?.init(context.applicationContext)
        return PlayerManager.getOrCreate(key)
    }

    override fun backFromFull(context: Context?): Boolean {
        return PlayerManager.exitFullscreen(context, key)
    }

    override fun releaseVideos() {
        PlayerManager.completeAndRelease(key)
    }

    override fun getFullId(): Int {
        return PlayerManager.getFullscreenId()
    }

    override fun getSmallId(): Int {
        return PlayerManager.getSmallId()
    }

    override fun showSmallVideo(
        size: Point?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        //隐藏小窗口播放器的开始按钮
        val player = super.showSmallVideo(size, actionBar, statusBar) as AirportMediaMultiLiveVideoPlayer
        // The small-window player's start button is hidden and then dropped, so the changeUiTo*
        // overrides on that player no longer refer to it.
        player.mStartButton.visibility = View.GONE
        player.mStartButton = null
        return player
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        //全屏播放器重新加载封面
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as AirportMediaMultiLiveVideoPlayer
        // Loads this player's stored cover url and default resource into the fullscreen player's
        // own cover view.
        player.loadCoverImage(mCoverOriginUrl, mDefaultRes)
        return player
    }

    /*
   * 获取正常状态下的key(播放器所位于列表的位置)
   */
    val key: String
        get() {
            if (mPlayPosition == -22) {
                Debuger.printfError(
                    AirportMediaMultiLiveVideoPlayer::class.java.simpleName + " used getKey() ******* PlayPosition never set. ********"
                )
            }
            if (TextUtils.isEmpty(mPlayTag)) {
                Debuger.printfError(
                    AirportMediaMultiLiveVideoPlayer::class.java.simpleName + " used getKey() ******* PlayTag never set. ********"
                )
            }
            // Example: position 3 and tag "list" give "AirportMediaMultiLiveVideoPlayer3list". The
            // checks above only log, so an unset position or empty tag still yields a key.
            return keyPrefix + mPlayPosition + mPlayTag
        }

    fun loadCoverImage(url: String?, res: Int) {
        // The url and res are stored even when no cover view is bound, so a later fullscreen
        // switch can reuse them.
        mCoverOriginUrl = url
        mDefaultRes = res
        if (mCoverImage != null) {
            // For a video url, frame(1000) asks Glide for the frame at 1000 microseconds (1 ms).
            // The default resource serves as both placeholder and error image.
            val options = ImageRequestOptions()
                .frame(1000)
                .centerCrop()
                .placeholder(mDefaultRes)
                .error(mDefaultRes)
            Glide.with(context).
            setDefaultRequestOptions(options).
            load(url).
            into(mCoverImage!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.djiairport_media_video_layout_cover
    }

    /**
     * 音量dialog的布局
     */
    override fun getVolumeLayoutId(): Int {
        return R.layout.base_gsyvedioplayer_video_volume_dialog_right
    }

    override fun init(context: Context?) {
        super.init(context)
        startCenterButton = findViewById(R.id.startCenter)
        startCenterButton?.setOnClickListener {
            startPlayLogic()
            // Starting playback hides the centre button. It shows again only through the
            // showStartCenterButton setter or through changeUiToError.
            it.visibility = GONE
        }
        volumeButton = findViewById(R.id.volume)
        volumeButton?.setOnClickListener {
            mChangeVolume = true
            // Calls the base touch-move handling with zero deltas after setting the volume flag,
            // so it takes the volume-gesture branch with no movement.
            touchSurfaceMove(0F, 0F, 0F)
        }
        this.mCoverImage = findViewById(R.id.thumbImage)

        //这些状态下显示封面
        mThumbImageViewLayout?.let {
            // Shows the cover only in states -1, 0 and 7; any other state leaves it as the base
            // init set it.
            when (mCurrentState) {
                -1, 0, 7 -> {
                    it.visibility = View.VISIBLE
                }
            }
        }

        this.onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {}
                AudioManager.AUDIOFOCUS_LOSS -> {}
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {}
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {}
            }
        }

        tvSpeed = findViewById(R.id.tvSpeed)
        tvSpeed?.setOnClickListener {
            // Cycles in steps of 0.5: 1.0 to 1.5 to 2.0, then back to 0.5. Any value at or above 2
            // wraps to 0.5.
            if (videoSpeed >= 2) {
                videoSpeed = 0.5f
                tvSpeed?.text = "${videoSpeed}倍速"
            } else {
                videoSpeed += 0.5f
                tvSpeed?.text = "${videoSpeed}倍速"
            }
            setSpeed(videoSpeed, true)
        }

        startCenterButton?.let { setViewShowState(it, if (showStartCenterButton) VISIBLE else GONE) }
    }

    /**
     * Current rate shown on tvSpeed. It starts at 1 and, in this class, changes only through the
     * speed label's click.
     */
    var videoSpeed = 1f
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // Runs after the base transition, so it overrides the base class's choice for the top bar
        // and the start button. The overrides below repeat the same pair.
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else GONE)
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else GONE)
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else GONE)
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else GONE)
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else GONE)
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else GONE)
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // On error only the centre button is adjusted, following showStartCenterButton; the top
        // bar and start button keep the base error layout.
        startCenterButton?.let { setViewShowState(it, if (showStartCenterButton) VISIBLE else GONE) }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        // INVISIBLE rather than GONE keeps the button's space in the layout while widgets are
        // hidden.
        startCenterButton?.let { setViewShowState(it, INVISIBLE) }
    }

    override fun getTitleTextView(): TextView {
        return super.getTitleTextView()
    }
}
