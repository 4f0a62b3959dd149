/*
 * Shows one media entry as a full-size page. onLazyLoad checks the item's mediaBean and either
 * loads the image into photoView with Glide or builds a GSY video player in
 * listItemContainerVideo, hiding the other containers. Pause, resume and destroy are forwarded to
 * the player, and the release on destroy only happens after loadVideo has set a flag.
 * VideoPlaybackCallback reacts to player events by toggling the title and back button and by
 * switching the shared GSYVideoManager mute state, so sound plays only in full screen. Back
 * presses first try to leave the player's window full screen.
 */
package com.elranix.lib_base.base.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseImagePreviewItem2Binding
import com.elranix.lib_base.extension.loadImageWithListener
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.MediaUrlUtil
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.HashSet
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Both constructor values are optional. With a null mediaItem, onLazyLoad loads nothing and the
 * page stays as inflated. position is passed to the video player as its play position.
 */
class MediaPreviewItemFragment(
    private var mediaItem: MediaPreviewItem? = null,
    private var position: Int = 0,
) : BaseFragment<BaseImagePreviewItem2Binding, CommonViewModel>() {

    /**
     * Set once a player has been built, so onDestroy releases a player only on video pages; image
     * pages never call release.
     */
    private var needsVideoRelease = false
    /**
     * Set to true in onPause and back to false in onResume.
     */
    private var paused = false

    /** 添加懒加载 实现 */
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Items that are neither video nor image fall through both checks, and every container
        // keeps its inflated visibility.
        mediaItem?.let {
            if (it.mediaBean.isVideo()) loadVideo(it)
            else if (it.mediaBean.isImage()) loadImage(it)
        }
    }


    override fun isSwipeBackEnabled(): Boolean = false

    /**
     * 用于接收手机返回键
     */
    override fun onBackPressed(): Boolean {
        // While the player is in window full screen, backFromWindowFull leaves it and returns
        // true. The press is then consumed here instead of closing the page; otherwise the base
        // class decides.
        if (GSYVideoManager.backFromWindowFull(requireContext())) {
            Log.e(logTag, "==onBackPressedSupport==true=====")
            return true
        }
        Log.e(logTag, "==onBackPressedSupport======")
        return super.onBackPressed()
    }
    // 图片

    private fun loadImage(mediaItem: MediaPreviewItem) {
        val binding = mBinding
        // Clears any earlier Glide request on the view before showing the loading picture, so a
        // late result from a previous load cannot replace this one.
        Glide.with(binding.photoView).clear(binding.photoView)
        binding.photoView.setImageResource(R.mipmap.loading_10)
        binding.photoView.setVisible(true)
        binding.listItemContainerAudio.setVisible(false)
        binding.listItemContainerVideo.setVisible(false)
        val url = mediaItem.mediaBean.url
        var mNormalRequestBuilder: RequestBuilder<Drawable>? = null;
        // The main request shows the loading placeholder and a 100x100 thumbnail request before
        // the full image, then fades the full image in over 200 ms, centered inside the view. It
        // gives up after 10000 ms and shows base_species_no_picture on error. The cache-only
        // thumbnail builder never goes to the network, so it only yields a result when a resized
        // copy is already on disk.
        mNormalRequestBuilder =
                Glide.with(binding.photoView).load(url).placeholder(R.mipmap.loading_10)
                    .thumbnail(                                            //调用 thumbnail() 显示缩略图，它也是一个glide请求
                        Glide.with(binding.photoView).load(url).override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).onlyRetrieveFromCache(true)
                    )
                    .thumbnail(
                        Glide.with(binding.photoView)
                            .load(MediaUrlUtil.imageThumbnailUrl(url, 100, 100))
                            .override(100, 100).skipMemoryCache(true)
                    )
                    .error(R.mipmap.base_species_no_picture).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(200)
                    ).timeout(10000).centerInside()
        // Both callbacks return false, so Glide still puts the resource or the error drawable into
        // photoView itself; the listener only logs failures.
        mNormalRequestBuilder.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log.e(logTag, "==$url=主图加载失败===${e?.message}")
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).into(binding.photoView)
    }

    // 视频
    private fun loadVideo(mediaItem: MediaPreviewItem) {
        val binding = mBinding
        binding.photoView.setVisible(false)
        binding.listItemContainerAudio.setVisible(false)
        binding.listItemContainerVideo.setVisible(true)
        // Built in code to act as the player's cover. It is filled below with the video thumbnail
        // after the player is built.
        val imageView = ImageView(requireContext())
        // Touch gestures, auto-rotation and the full-screen animation are off, and the seek ratio
        // is 1. The play tag and this page's position are set together on the player. The callback
        // keeps the binding so it can change the player's title and back button.
        GSYVideoOptionBuilder().setThumbImageView(imageView)
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setPlayTag("MediaPreViewAdapter")
            .setPlayPosition(position)
            .setUrl(mediaItem.mediaBean.url)
            .setVideoAllCallBack(VideoPlaybackCallback(binding)).build(binding.videoPlayer)
        needsVideoRelease = true
        // The fullscreen button opens window full screen with both the action bar and status bar
        // flags true. The safe call skips this when the button is null.
        binding.videoPlayer.fullscreenButton?.setOnClickListener {
            binding.videoPlayer.startWindowFullscreen(requireContext(), true, true)
        }
        val mediaUrl = mediaItem.mediaBean.url ?: ""
        // The cover comes from a thumbnail URL derived from the video URL, and a null URL becomes
        // an empty string first.
        val thumbnailUrl = MediaUrlUtil.videoThumbnailUrl(mediaUrl)
        imageView.loadImageWithListener(
            thumbnailUrl,
            R.mipmap.base_species_no_picture,
            loadFailedUrls = HashSet()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Forces the root view to MATCH_PARENT in both directions, creating params when the
        // inflated view has none, so each page fills its container.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        var layoutParams = view.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.layoutParams = layoutParams
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needsVideoRelease) mBinding.videoPlayer?.currentPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the page pauses playback, and onResume resumes it. The safe calls do nothing
        // when no current player exists.
        mBinding.videoPlayer?.currentPlayer?.onVideoPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer?.currentPlayer?.onVideoResume()
        paused = false
    }

    /**
     * Receives the GSY playback events for one page. Events that start or resume playback hide the
     * title, and events that stop, finish or fail show it. The back button is hidden in every
     * handled case, and the remaining callbacks are left empty.
     */
    class VideoPlaybackCallback(private val binding: BaseImagePreviewItem2Binding) : VideoAllCallBack {
        override fun onStartPrepared(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(false)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onAutoComplete(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onClickStartIcon(tag: String?, vararg objects: Any) {

        }

        override fun onClickSeekbar(tag: String?, vararg objects: Any) {

        }

        override fun onComplete(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onPlayError(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onClickStartError(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onQuitFullscreen(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
            // Leaving full screen mutes the shared manager again, undoing the unmute from
            // onEnterFullscreen.
            GSYVideoManager.instance().setNeedMute(true)

        }

        override fun onClickSeekbarFullscreen(tag: String?, vararg objects: Any) {

        }

        override fun onEnterSmallWidget(tag: String?, vararg objects: Any) {

        }

        override fun onPrepared(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(false)
            binding.videoPlayer.backButton.setVisible(false)
            // Playback that becomes ready inline starts muted, while a player already in full
            // screen keeps its sound. For example: prepared inline gives muted, entering full
            // screen gives sound, and quitting gives muted again.
            if (!binding.videoPlayer.isIfCurrentIsFullscreen) {
                GSYVideoManager.instance().setNeedMute(true)
            }


        }

        override fun onTouchScreenSeekPosition(tag: String?, vararg objects: Any) {

        }

        override fun onTouchScreenSeekVolume(tag: String?, vararg objects: Any) {

        }

        override fun onClickStop(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)

        }

        override fun onClickResume(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(false)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onQuitSmallWidget(tag: String?, vararg objects: Any) {

        }

        override fun onTouchScreenSeekLight(tag: String?, vararg objects: Any) {

        }

        override fun onClickStartThumb(tag: String?, vararg objects: Any) {

        }

        override fun onClickBlank(tag: String?, vararg objects: Any) {

        }

        override fun onClickStopFullscreen(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
        }

        override fun onClickBlankFullscreen(tag: String?, vararg objects: Any) {

        }

        override fun onClickResumeFullscreen(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(false)
            binding.videoPlayer.backButton.setVisible(false)

        }

        override fun onEnterFullscreen(tag: String?, vararg objects: Any) {
            binding.videoPlayer.titleTextView.setVisible(true)
            binding.videoPlayer.backButton.setVisible(false)
            // This is the only callback that turns sound on.
            GSYVideoManager.instance().setNeedMute(false)

        }
    }
}
