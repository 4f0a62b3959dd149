/*
 * A video player for list items, routed through PlayerManager by a key made of prefix, play
 * position and play tag, just like the media player above. Here showTopView controls both the top
 * bar and the start button, and hides them as INVISIBLE so they keep their layout space.
 * changeUiToPreparingShowCount counts how often the preparing state was shown. Touches stop at
 * this view unless enableTouch is set, and loadCoverImage depends on init having bound the cover
 * view.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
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
import player.PlayerManager

/**
 * 视频播放器
 */
class AirportMultiLiveVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    //key前缀，与播放位置和播放标签拼接成播放器的key
    private val keyPrefix = "AirportMediaMultiLiveVideoPlayer"

    var mCoverImage: ImageView? = null

    var mCoverOriginUrl: String? = null
    var mDefaultRes = 0

    var showTopView = false

    /**
     * Incremented after each base preparing transition; nothing in this class resets it.
     */
    var changeUiToPreparingShowCount = 0

    /**
     * False by default, so onInterceptTouchEvent returns true and child views get no touches until
     * this is set.
     */
    var enableTouch = false

    /**
     * Initializes the manager stored under the current key with the application context, then
     * returns the manager for that key.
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
        val player = super.showSmallVideo(size, actionBar, statusBar) as AirportMultiLiveVideoPlayer
        // The small-window player's start button is hidden and then dropped, so later changeUiTo*
        // calls on that player no longer refer to it.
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
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as AirportMultiLiveVideoPlayer
        // Loads the stored cover url and default resource into the fullscreen player's cover view.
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
                    AirportMultiLiveVideoPlayer::class.java.simpleName + " used getKey() ******* PlayPosition never set. ********"
                )
            }
            if (TextUtils.isEmpty(mPlayTag)) {
                Debuger.printfError(
                    AirportMultiLiveVideoPlayer::class.java.simpleName + " used getKey() ******* PlayTag never set. ********"
                )
            }
            // Example: position 2 and tag "a" give "AirportMediaMultiLiveVideoPlayer2a", with the
            // same prefix as the media player's key.
            return keyPrefix + mPlayPosition + mPlayTag
        }

    fun loadCoverImage(url: String?, res: Int) {
        mCoverOriginUrl = url
        mDefaultRes = res
        // 1000 * 1000L is 1,000,000 microseconds, so for a video url Glide takes the frame at one
        // second.
        val options = ImageRequestOptions()
            .frame(1000 * 1000L)
            .centerCrop()
            .placeholder(mDefaultRes)
            .error(mDefaultRes)
        // mCoverImage!! throws if this is called before init has bound the cover view.
        Glide.with(context.applicationContext).
        setDefaultRequestOptions(options).
        load(url).
        into(mCoverImage!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.djiairport_video_layout_cover
    }

    override fun init(context: Context?) {
        super.init(context)
        // The cast throws if the layout from getLayoutId has no thumbImage view.
        this.mCoverImage = findViewById<View>(R.id.thumbImage) as ImageView

        //这些状态下显示封面
        mThumbImageViewLayout?.let {
            // The cover is shown only in states -1, 0 and 7.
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

    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        changeUiToPreparingShowCount++
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else View.INVISIBLE)
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else View.INVISIBLE)
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else View.INVISIBLE)
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else View.INVISIBLE)
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else View.INVISIBLE)
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mTopContainer, if (showTopView) VISIBLE else View.INVISIBLE)
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // Error adjusts only the start button; the top bar keeps the base error state.
        setViewShowState(mStartButton, if (showTopView) VISIBLE else View.INVISIBLE)
    }
    override fun getTitleTextView(): TextView {
        return super.getTitleTextView()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true claims every touch for this view, so child views receive none while
        // enableTouch is false.
        return if (enableTouch)
            super.onInterceptTouchEvent(ev)
        else
            true
    }
}
