/*
 * Shows one airport project media item, either as an image in a photo view with its metadata or as
 * a video in a GSY player, depending on isVideoFile. A host must call setMediaData, and for videos
 * setVideoHelperBuilder, before the fragment resumes, because onResume calls refreshMediaDetail
 * and nothing is shown while media is null. refreshMediaDetail binds the image or video first and
 * then either fills the metadata text or, when task_name is empty, asks the view model. The
 * projMedia observer then copies the returned fields into media and rebinds the text. Playback
 * stops in onStop, and all players are released when the view is destroyed.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.base.ui.MediaPreviewItem
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.dji.airport.databinding.DjiairportMediaDetailFramentBinding
import com.dravivia.module_dji_airport.adapter.AirportMediaDetailAdapter
import com.dravivia.module_dji_airport.view.AirportMediaMultiLiveVideoPlayer
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.nav.LocationDetailNavigator
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MediaDetailFragment : BaseFragment<DjiairportMediaDetailFramentBinding, AirportProjectViewModel>() {

    /**
     * Item being shown. The projMedia observer changes it in place and playVideoAt replaces it;
     * while it is null, every bind and refresh method does nothing.
     */
    private var media: DjiAirportProjMediaDTO? = null

    /**
     * Sibling items used to build the preview list and indexed by playVideoAt.
     */
    private var mediaList: List<DjiAirportProjMediaDTO>? = null

    /**
     * Supplied by the host. When it is null, bindVideoPlayer skips configuring the player but
     * still shows the video layout and its text.
     */
    private var videoHelperBuilder: GSYVideoOptionBuilder? = null

    /**
     * Position of media within mediaList, passed to setPlayPosition; set by setMediaData and
     * playVideoAt.
     */
    private var playPosition = 0

    fun startFullscreen(standardGSYVideoPlayer: StandardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true)
    }

    fun setVideoHelperBuilder(gSYVideoHelperBuilder: GSYVideoOptionBuilder) {
        this.videoHelperBuilder = gSYVideoHelperBuilder
    }

    override fun bindViews() {
        super.bindViews()

        // Navigates only when both coordinates are present; the Gps value goes in the bundle under
        // "location_in" with a null first argument.
        binding.rootImage.tvLoc?.clickWithTrigger{
            media?.let {
                if (it.longitude == null || it.latitude == null) {
                    return@let
                }
                // 跳转到位置详情界面
                requireContext().run {
                    val bundle = Bundle()
                    // The 0.0 fallbacks only satisfy the nullable types, since null coordinates
                    // already returned above.
                    bundle.putSerializable("location_in", Gps(null, it.latitude ?: 0.0, it.longitude ?: 0.0))
                    LocationDetailNavigator.openLocationDetail(
                        this,
                        bundle
                    )
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Any emission dismisses the loading indicator, but media is updated and the text rebound
        // only when the result is non-null.
        viewModel.projMedia.observe(this) {
            dismissLoading()
            it?.let { dto ->
                media?.task_name = dto.task_name
                media?.latitude = dto.latitude
                media?.longitude = dto.longitude
                media?.longitude = dto.longitude
                media?.createTime = dto.createTime
                media?.shootDevice = dto.shootDevice

                bindMediaInfo()
            }
        }
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every GSY player when the view goes away, not just the one in this layout.
        GSYVideoManager.releaseAllVideos() // 释放
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on every resume, so the first display and any return from the preview or
        // location screens redraw from the current media.
        refreshMediaDetail()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Resets the GSY show type globally before stopping the shared player instance.
        GSYVideoType.setShowType(1)
        GSYVideoManager.instance().stop() // 停止播放
    }

    fun openMediaPreview() {
        // Stays 0 when media matches no entry; if several entries are equal to media, the last
        // match wins.
        var idx = 0

        val previewItems = ArrayList<MediaPreviewItem>()
        mediaList?.forEachIndexed { index, localMedia ->
            if (localMedia == media) {
                idx = index
            }
            // Null names and URLs become empty strings, and every entry is marked isVideo = false
            // and not selected.
            previewItems.add(
                MediaPreviewItem(
                    media = MediaBean(
                        name = localMedia.name ?: "",
                        url = localMedia.fileUrl ?: "",
                        mimeType = localMedia.fileType
                    ),
                    indexText = null, isVideo = false, isSelected = false
                )
            )
        }

        val parameters = Bundle().apply {
            putInt("index", idx)
        }

        // The full item list travels as JSON through MmkvStore; only the start index goes in the
        // bundle, and the navigation uses request code 212.
        MmkvStore.saveJsonBundle(
            JsonUtils.toJson(previewItems)
        )

        navigate("/base/MediaPreviewFragment", parameters, 212)
    }

    /**
     * Fills the task, device and time text and toggles the two layouts. tvLoc is written only when
     * both coordinates exist, otherwise it keeps its previous text.
     */
    fun bindMediaInfo() {
        media?.let {
            if (it.isVideoFile()) {
                binding.rootVideo.tvVideoTask?.text = it.task_name ?: ""
                binding.rootVideo.clVideo.visibility = View.VISIBLE
                binding.rootImage.clImage.visibility = View.GONE
                binding.rootVideo.tvVideoShootDevice?.text = it.shootDevice ?: ""
                binding.rootVideo.tvVideoCreateTime?.text = it.createTime ?: ""
            } else {
                binding.rootImage.tvTask?.text = it.task_name ?: ""
                binding.rootImage.tvCreateTime?.text = it.createTime ?: ""
                binding.rootImage.tvShootDevice?.text = it.shootDevice ?: ""
                if (it.longitude != null && it.latitude != null) {
                    binding.rootImage.tvLoc.text = CoordinateFormatter.formatLocationWithAltitude(it.latitude ?: 0.0, it.longitude ?: 0.0, null, false)
                }

                binding.rootVideo.clVideo.visibility = View.GONE
                binding.rootImage.clImage.visibility = View.VISIBLE
            }
        }
    }

    // 设置界面显示
    fun refreshMediaDetail() {
        media?.run {
            // Binds the media itself first, so the image or video shows while the details are
            // still loading.
            bindImageOrVideo()
            // A null or empty task_name counts as missing details; the query then uses the id, or
            // "" when the id is null.
            if (TextUtils.isEmpty(task_name)) {
                viewModel.queryMediaDetail(id ?: "")
            } else {
                bindMediaInfo()
            }
        }
    }

    // 显示图片
    fun bindImageOrVideo() {
        media?.let { media ->
            val dto = media.fileUrl

            if (media.isVideoFile()) {
                bindVideoPlayer()
            } else {
                binding.rootVideo.clVideo.visibility = View.GONE
                binding.rootImage.clImage.visibility = View.VISIBLE
                // Loads fileUrl into the photo view, with the same no-picture image as placeholder
                // and error, cached in memory and on disk.
                Glide.with(requireContext())
                    .load(dto)
                    .error(com.elranix.lib_base.R.mipmap.base_species_no_picture)
                    .placeholder(com.elranix.lib_base.R.mipmap.base_species_no_picture)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.rootImage.photoView)

                // Tapping the photo opens the preview of the whole list at this item's index.
                binding.rootImage.photoView?.clickWithTrigger {
                    openMediaPreview()
                }

                // 媒体信息
                binding.rootImage.tvName?.text = media.name ?: "--"
                binding.rootImage.tvSize?.text = FileUtils2.formatFileSize(media.size)
                binding.rootImage.tvShootDevice?.text = media.shootDevice ?: "--"
                binding.rootImage.tvCreateTime?.text = media.createTime ?: "--"
            }
        }
    }

    /**
     * Mutes the shared player except in fullscreen: muted on prepare when not fullscreen and on
     * leaving fullscreen, unmuted on entering it.
     */
    class PlaybackCallback(private val player: AirportMediaMultiLiveVideoPlayer) :
        GSYSampleCallBack() {

        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            super.onQuitFullscreen(url, *objects)
            GSYVideoManager.instance().setNeedMute(true)
        }

        // 非全屏时静音
        override fun onPrepared(url: String, vararg objects: Any) {
            super.onPrepared(url, *objects)
            // Checks this player's fullscreen state at prepare time, so a video prepared already
            // in fullscreen keeps its sound.
            if (!player.isIfCurrentIsFullscreen()) {
                GSYVideoManager.instance().setNeedMute(true)
            }
        }

        override fun onEnterFullscreen(url: String, vararg objects: Any) {
            super.onEnterFullscreen(url, *objects)
            GSYVideoManager.instance().setNeedMute(false)
        }
    }

    fun bindVideoPlayer() {
        media?.let { media ->
            val dto = media.fileUrl

            val mVideoPlayer = binding.rootVideo.gSYVideoPlayer

            binding.rootVideo.clVideo.visibility = View.VISIBLE
            binding.rootImage.clImage.visibility = View.GONE

            // Each call is null-safe, so a missing builder skips the whole chain, including build.
            videoHelperBuilder
                ?.setIsTouchWiget(true)
                ?.setUrl(dto)
                ?.setCacheWithPlay(false)
                ?.setRotateViewAuto(true)
                ?.setLockLand(true)
                ?.setCacheWithPlay(true)
                ?.setPlayTag(AirportMediaDetailAdapter.TAG)
                ?.setShowFullAnimation(true)
                ?.setNeedLockFull(true)
                ?.setPlayPosition(playPosition)
                ?.setVideoAllCallBack(PlaybackCallback(mVideoPlayer))
                ?.build(mVideoPlayer)

            mVideoPlayer.titleTextView?.visibility = View.GONE
            mVideoPlayer.backButton?.visibility = View.GONE

            // Replaces the player's own fullscreen handling with startFullscreen from this
            // fragment.
            mVideoPlayer.fullscreenButton?.setOnClickListener {
                startFullscreen(mVideoPlayer)
            }

            binding.rootVideo.tvVideoName?.text = media.name ?: "--"
            // "--" appears only if formatFileSize returns null.
            binding.rootVideo.tvVideoSize?.text  = FileUtils2.formatFileSize(media.size) ?: "--"
            binding.rootVideo.tvVideoShootDevice?.text  = media.shootDevice ?: "--"
            binding.rootVideo.tvVideoCreateTime?.text  = media.createTime ?: "--"
        }
    }

    /**
     * Only stores the values; nothing is redrawn until the next refreshMediaDetail, which onResume
     * calls.
     */
    fun setMediaData(
        position: Int,
        media: DjiAirportProjMediaDTO,
        mediaList: List<DjiAirportProjMediaDTO>
    ) {
        playPosition = position
        this.media = media
        this.mediaList = mediaList
    }

    fun playVideoAt(i: Int) {
        // An out-of-range index or a non-video entry leaves the current media and player
        // untouched. Otherwise the entry becomes media, the player is rebuilt at index i, and
        // playback starts at once.
        this.mediaList?.getOrNull(i)?.run {
            if (!isVideoFile()) { //  不是视频文件则退出
                return
            }

            this@MediaDetailFragment.media = this
            this@MediaDetailFragment.playPosition = i
            bindVideoPlayer()

            binding.rootVideo.gSYVideoPlayer.startPlayLogic()
        }
    }
}
