/*
 * Shows one drone-airport media item at a time from a list handed over through MmkvStore under
 * "json_data", and switches between an image panel loaded with Glide and a GSY video player panel.
 * initParams fills mediaList and currentIndex, and initView relies on them to wire back, previous
 * and next and to call loadMediaInfo. loadMediaInfo asks the view model for details when task_name
 * is empty, then binds the current item at once. The projMedia observer copies the fetched fields
 * into the current item and rebinds. Lifecycle callbacks forward pause, resume and release to the
 * shared GSYVideoManager.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.base.ui.MediaPreviewItem
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.dji.airport.databinding.DjiairportMediaDetailFrament2Binding
import com.dravivia.module_dji_airport.adapter.AirportMediaDetailAdapter
import com.dravivia.module_dji_airport.view.AirportMediaMultiLiveVideoPlayer
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper

import app.nav.LocationDetailNavigator
import com.shuyu.gsyvideoplayer.GSYVideoManager

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/djiairport/AirportMediaDetailActivity2")
class AirportMediaDetailActivity2 : BaseDBVMActivity<DjiairportMediaDetailFrament2Binding, AirportProjectViewModel>() {
    /**
     * Position in mediaList. The previous and next handlers keep it within 0..size-1, but the
     * intent value is not range-checked.
     */
    private var currentIndex = 0
    private val mediaList = ArrayList<DjiAirportProjMediaDTO>()
    /**
     * getOrNull gives null for an out-of-range index (for example index 0 on an empty list), so
     * each caller's let or early return skips binding instead of throwing.
     */
    private fun getCurrentMedia(): DjiAirportProjMediaDTO? = mediaList.getOrNull(currentIndex)

    /**
     * Keeps inline playback muted and fullscreen playback audible. onPrepared mutes unless the
     * player is already fullscreen, entering fullscreen unmutes, and leaving it mutes again.
     */
    private class PlayerCallback(private val player: AirportMediaMultiLiveVideoPlayer) :
        com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
        override fun onQuitFullscreen(url: String, vararg objects: Any?) {
            super.onQuitFullscreen(url, *objects)
            GSYVideoManager.instance().setNeedMute(true)
        }

        override fun onPrepared(url: String, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            if (!player.isIfCurrentIsFullscreen) {
                GSYVideoManager.instance().setNeedMute(true)
            }
        }

        override fun onEnterFullscreen(url: String, vararg objects: Any?) {
            super.onEnterFullscreen(url, *objects)
            GSYVideoManager.instance().setNeedMute(false)
        }
    }


    /**
     * One builder is reused for every video bind, so any setting not set again keeps its earlier
     * value, while the URL and play position are replaced on each call.
     */
    private val helperBuilder by lazy {
        GSYVideoHelper.GSYVideoHelperBuilder()
    }
    /**
     * Video items are handed to bindVideoPlayer. Images show the image panel and load through
     * Glide, with the same drawable as placeholder and error image.
     */
    private fun bindImageDetail() {
        val dto = getCurrentMedia()
        dto?.let {
            val url = it.fileUrl
            if (it.isVideoFile()) {
                bindVideoPlayer()
                return
            }
            binding.rootVideo.clVideo.visibility = View.GONE
            binding.rootImage.clImage.visibility = View.VISIBLE
            Glide.with(this)
                .load(it.fileUrl)
                .error(R.mipmap.base_species_no_picture)
                .placeholder(R.mipmap.base_species_no_picture)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.rootImage.photoView)
            // The click listener is set again on every bind and opens the preview of the whole
            // list at currentIndex.
            binding.rootImage.photoView?.clickWithTrigger {
                openPreview()
            }
            // These "--" fallbacks last only until loadMediaInfo calls bindDetails right after,
            // which rewrites device and time with orEmpty, so a null there ends up blank.
            binding.rootImage.tvName?.text = it.name ?: "--"
            binding.rootImage.tvSize?.text = FileUtils2.formatFileSize(it.size)
            binding.rootImage.tvShootDevice?.text = it.shootDevice ?: "--"
            binding.rootImage.tvCreateTime?.text = it.createTime ?: "--"
        }
    }

    private fun bindVideoPlayer() {
        binding.rootVideo.clVideo.visibility = View.VISIBLE
        binding.rootImage.clImage.visibility = View.GONE
        val media = getCurrentMedia() ?: return
        val videoUrl = media.fileUrl
        val videoPlayer: AirportMediaMultiLiveVideoPlayer = binding.rootVideo.gSYVideoPlayer
        // The chain is null-safe, so if any setter returned null the build call would be skipped.
        // The play tag and currentIndex as position identify this player to the GSY helper.
        helperBuilder
            .setIsTouchWiget(true)
            ?.setUrl(videoUrl)
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(true)
            ?.setLockLand(true)
            ?.setCacheWithPlay(true)
            ?.setPlayTag(AirportMediaDetailAdapter.TAG)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(true)
            ?.setPlayPosition(currentIndex)
            ?.setVideoAllCallBack(PlayerCallback(videoPlayer))
            ?.build(videoPlayer)

        videoPlayer.titleTextView?.visibility = View.GONE
        videoPlayer.backButton?.visibility = View.GONE
        videoPlayer.showStartCenterButton = true
        // Replaces the default fullscreen action so it calls startWindowFullscreen on this
        // activity with both flags true.
        videoPlayer.fullscreenButton?.setOnClickListener {
            videoPlayer.startWindowFullscreen(this, true, true)
        }
    }

    override fun initView() {
        super.initView()
        // Hides the system bars, then hands statusBarView to ImmersionBar so the layout keeps
        // space at the top.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        ImmersionBar.setStatusBarView(
            this, binding.statusBarView
        )
        binding.toolbarBack?.clickWithTrigger {
            finish()
        }
        // The title is picked once from the item shown first and stays the same when the user
        // moves to a video or an image.
        getCurrentMedia()?.let {
            binding.toolbarTittle.setText(if (it.isVideoFile()) "视频详情" else "图片详情")
        }
        updateNavButtons()
        // Moves back only above index 0, then refreshes arrow visibility before rebinding.
        binding.ivPre.clickWithTrigger {
            if (currentIndex > 0) {
                currentIndex--
                updateNavButtons()
                loadMediaInfo()
            }
        }
        // With 3 items at index 2, the check fails and the tap does nothing; the arrow is already
        // hidden by updateNavButtons.
        binding.ivNext.clickWithTrigger {
            if (currentIndex < mediaList.size - 1) {
                currentIndex++
                updateNavButtons()
                loadMediaInfo()
            }
        }
        loadMediaInfo()
    }


    override fun initParams() {
        super.initParams()
        // Falls back to 0 when the extra is missing or the intent is null.
        currentIndex = intent?.getIntExtra("index", 0) ?: 0

        // 读取传入的媒体列表 JSON，读取后清空
        val jsonBundle = MmkvStore.getString("json_data")
        if (!TextUtils.isEmpty(jsonBundle)) {
            // This local shadows the field, hence this.mediaList below. A null parse leaves the
            // list empty.
            val mediaList = JsonUtils.fromJsonList(jsonBundle, DjiAirportProjMediaDTO::class.java)
            mediaList?.let {
                this.mediaList.addAll(it)
            }
        }
        // Cleared even when nothing was read, so a later open cannot pick up this list.
        MmkvStore.put("json_data", "")
    }

    override fun initListener() {
        super.initListener()
        // dismissLoading runs for every emission, null included. The fields are copied only if the
        // reply's id matches the current item, so a late reply for an item already left is
        // dropped. That item keeps an empty task_name and is queried again on return.
        viewModel.projMedia.observe(this) {
            dismissLoading()
            it?.let {
                getCurrentMedia()?.let { media ->
                    if (it.id == media.id) {
                        media.task_name = it.task_name
                        media.latitude = it.latitude
                        media.longitude = it.longitude
                        media.longitude = it.longitude
                        media.createTime = it.createTime
                        media.shootDevice = it.shootDevice
                        bindDetails()
                    }
                }
            }

        }
    }

    override fun onBackPressed() {
        // The back press is consumed, and the activity stays open, when GSYVideoManager.backFromWindowFull returns true.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(tag, "===onCreate=====")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared GSY players so playback does not outlive this screen.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    /**
     * Converts every item into a MediaPreviewItem, with empty-string fallbacks for a missing name
     * or URL. The list travels through MmkvStore.saveJsonBundle and only the index goes in the
     * bundle.
     */
    private fun openPreview() {
        val mediaList: MutableList<MediaPreviewItem> = arrayListOf()
        val itemList = this.mediaList
        val size = itemList.size
        for (i in 0 until size) {
            val bean = itemList[i]
            val media = MediaBean(
                name = bean.name ?: "", url = bean.fileUrl ?: "", mimeType = bean.fileType
            )
            mediaList.add(
                MediaPreviewItem(media = media)
            )
        }

        ARouter.getInstance().build("/base/MediaPreviewFragment")?.let { postcard ->
            val bundle = Bundle()
            bundle.putInt("index", currentIndex)

            val json = JsonUtils.toJson(mediaList)
            MmkvStore.saveJsonBundle(json)
            postcard.with(bundle)?.navigation()
        }
    }

    /**
     * With size 1, both arrows hide. With an empty list, size - 1 is -1, so index 0 hides both as
     * well.
     */
    private fun updateNavButtons() {
        binding.let {
            val size = mediaList.size
            it.ivPre?.visibility = if (currentIndex <= 0) View.GONE else View.VISIBLE
            it.ivNext?.visibility = if (currentIndex >= size - 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * An empty task_name marks an item whose details were never fetched. It is bound right away
     * with what it has and bound again when the observer applies the reply.
     */
    private fun loadMediaInfo() {
        getCurrentMedia()?.let {
            if (TextUtils.isEmpty(it.task_name)) {
                viewModel.queryMediaDetail(it.id.orEmpty())
            }
            bindImageDetail()
            bindDetails()
        }
    }

    /**
     * Both branches also set panel visibility, so the last call wins even if bindImageDetail
     * showed the other panel.
     */
    private fun bindDetails() {
        getCurrentMedia()?.let {
            if (it.isVideoFile()) {
                binding.rootVideo.tvVideoTask?.text = it.task_name.orEmpty()
                binding.rootVideo.clVideo.visibility = View.VISIBLE
                binding.rootImage.clImage.visibility = View.GONE
                binding.rootVideo.tvVideoShootDevice?.text = it.shootDevice.orEmpty()
                binding.rootVideo.tvVideoCreateTime?.text = it.createTime.orEmpty()
                binding.rootVideo.tvVideoName?.text = it.name ?: "--"
                // The "--" is used only if formatFileSize returns null.
                binding.rootVideo.tvVideoSize?.text =
                    FileUtils2.formatFileSize(it.size) ?: "--"
            } else {
                binding.rootImage.tvTask?.text = it.task_name.orEmpty()
                binding.rootImage.tvCreateTime?.text = it.createTime.orEmpty()
                binding.rootImage.tvShootDevice?.text = it.shootDevice.orEmpty()

                // The location text and its click target are set only when both coordinates are
                // present, and cleared otherwise.
                if (it.longitude != null && it.latitude != null) {
                    // Altitude is passed as null, so only latitude and longitude are formatted.
                    binding.rootImage.tvLoc.text =
                        CoordinateFormatter.formatLocationWithAltitude(
                            it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0, null, false
                        )

                    // The lambda keeps this item and reads its coordinates when tapped, then opens
                    // the location screen with a Gps under "location_in".
                    binding.rootImage.tvLoc?.clickWithTrigger { _ ->
                        val bundle = Bundle().apply {
                            putSerializable(
                                "location_in", Gps(
                                    null,
                                    it.latitude?.toDouble() ?: 0.0,
                                    it.longitude?.toDouble() ?: 0.0
                                )
                            )
                        }
                        LocationDetailNavigator.openLocationDetail(this, bundle)
                    }
                } else {
                    binding.rootImage.tvLoc.text = ""
                    binding.rootImage.tvLoc.setOnClickListener(null)
                }
                binding.rootVideo.clVideo.visibility = View.GONE
                binding.rootImage.clImage.visibility = View.VISIBLE
            }
        }
    }

}
