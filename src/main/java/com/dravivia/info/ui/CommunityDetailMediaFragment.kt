/*
 * Shows the video items of one community, passed in through the arguments, in a list where the
 * rows play video inline. The view model is asked for the community's video items, and each list
 * it emits replaces the adapter's contents. The adapter and this fragment share one GSYVideoHelper
 * and one option builder, so the options set in initView apply to the adapter's playback. A scroll
 * listener tracks the visible rows and releases the player once the playing row leaves them. Back
 * presses leave full screen first, and the stop, invisible and destroy hooks stop or release
 * playback.
 */
package com.dravivia.info.ui

import app.community.adapter.VideoMediaAdapter
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.widget.RecyclerGSYVideoPlayer
import com.dravivia.info.databinding.InfoCommunityDetailMediaBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import app.community.CommunityMediaUiModel
import app.community.CommunityUiModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager

class CommunityDetailMediaFragment :
    BaseFragment<InfoCommunityDetailMediaBinding, CommunityViewModel>() {

    /**
     * Filled from the "serializable_bean" argument in initArguments; if it is still null when
     * initView runs, no data is requested.
     */
    private var community: CommunityUiModel? = null
    /**
     * These are written only in onScrolled and also read by onQuitSmallWidget, so before the first
     * scroll both are 0, and a video playing at position 2 would count as off-screen.
     */
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private val videoBuilder by lazy { GSYVideoHelper.GSYVideoHelperBuilder() }
    /**
     * This needs requireContext, so it must first be touched only after the fragment is attached;
     * the adapter receives this same instance.
     */
    private val videoHelper by lazy {
        GSYVideoHelper(
            requireContext(),
            RecyclerGSYVideoPlayer(requireContext())
        )
    }
    private val mediaAdapter by lazy {
        VideoMediaAdapter(videoHelper, videoBuilder)
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            it.getSerializable("serializable_bean")?.let { bean ->
                community = bean as CommunityUiModel
            }
        }
    }

    override fun initView() {
        super.initView()

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@CommunityDetailMediaFragment.onBackPressed()
            }
        })

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = mediaAdapter
        binding.rv.setEmptyView(binding.emptyView.flEmpty)
        // The builder is configured fully before it is handed to the helper.
        videoBuilder.setHideActionBar(true)
            .setHideStatusBar(true)
            .setFullHideStatusBar(true)
            .setHideKey(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setLockLand(false)
            .setRotateViewAuto(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // When the small-window player closes, the last recorded visible range is reused
                // rather than queried again, and the player is released if its row is outside that
                // range.
                override fun onQuitSmallWidget(tag: String?, vararg objects: Any?) {
                    val position = videoHelper.playPosition
                    // A negative playPosition means nothing is playing, and the tag check limits
                    // this to playback started under that tag.
                    if (position >= 0 && videoHelper.playTAG == "CommunityDetailMediaAdapter") {
                        Log.e(
                            logTag(),
                            "position=$position=====firstVisibleItem=$firstVisibleItem=====lastVisibleItem$lastVisibleItem======"
                        )
                        //当前播放的位置
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            videoHelper.releaseVideoPlayer()
                            // The adapter is rebound after the player is detached, so rows reflect
                            // that nothing is playing.
                            mediaAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
        videoHelper.setGsyVideoOptionBuilder(videoBuilder)

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast relies on the LinearLayoutManager set on this list in initView.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val position = videoHelper.playPosition
                if (position >= 0 && videoHelper.playTAG == "CommunityDetailMediaAdapter") {
                    Log.e(
                        logTag(),
                        "position=$position=====firstVisibleItem=$firstVisibleItem=====lastVisibleItem$lastVisibleItem======"
                    )
                    //当前播放的位置
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        videoHelper.releaseVideoPlayer()
                        // Unlike the small-window path, this also releases every video held by the
                        // global manager.
                        GSYVideoManager.releaseAllVideos()
                        mediaAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        community?.let {
            // A null community id is sent as an empty string.
            viewModel.loadPublicizeList(it.id ?: "", CommunityMediaUiModel.TYPE_VIDEO)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.communities.observe(this) { communities ->
            mediaAdapter.setList(communities)
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // If the helper was in full screen it leaves it and the press is consumed; otherwise the
        // base class handles it.
        if (videoHelper.backFromFull()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoHelper.releaseVideoPlayer()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        // This only stops the global player; releasing it is left to onInvisible and
        // onDestroyView.
        GSYVideoManager.instance().stop()
    }

    override fun onInvisible() {
        super.onInvisible()
        videoHelper?.releaseVideoPlayer()
        mediaAdapter?.notifyDataSetChanged()
        GSYVideoManager.releaseAllVideos()
    }

}
