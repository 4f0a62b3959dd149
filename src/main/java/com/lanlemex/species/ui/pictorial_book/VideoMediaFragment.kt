/*
 * Plays the video entries of a species media list inside a RecyclerView, using one GSYVideoHelper
 * that wraps a single RecyclerGSYVideoPlayer. The helper is shared with the adapter along with an
 * option builder. Data arrives from outside through setMediaList, which keeps only the video items
 * in mediaList and refreshes the adapter. A scroll listener tracks the visible range and returns a
 * small-window player to normal size once its position is visible again. A back press first tries
 * to leave full screen. Playback stops in onStop, and the player and all GSYVideoManager videos
 * are released in onPauseVideo and onDestroyView.
 */
package com.lanlemex.species.ui.pictorial_book

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.MediaTypes
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.widget.RecyclerGSYVideoPlayer
import com.lanlemex.species.adapter.pictorial_book.SpeciesColMediaAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.databinding.InfoSpeciesColDetailDescBinding
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoMediaFragment : BaseFragment<InfoSpeciesColDetailDescBinding, SpeciesColViewModel>() {

    /**
     * The same builder instance goes to the adapter and, after initView configures it, to
     * videoHelper.
     */
    private val helperBuilder by lazy {
        GSYVideoHelper.GSYVideoHelperBuilder()
    }

    /**
     * requireContext inside the lazy block means first access must happen while attached; creating
     * the adapter in initView triggers it.
     */
    private val videoHelper by lazy {
        val player = RecyclerGSYVideoPlayer(requireContext())

        GSYVideoHelper(requireContext(), player)
    }

    private val adapter by lazy {
        SpeciesColMediaAdapter(videoHelper, helperBuilder)
    }


    /**
     * Both are rewritten on every scroll event and hold the inclusive range reported by the layout
     * manager.
     */
    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0


    private val mediaList = arrayListOf<SpeciesColDetailBean.SpeciesColMedia>()


    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter


        binding.rv.setEmptyView(binding.emptyView.flEmpty)



        // All options are set before setGsyVideoOptionBuilder hands the builder to the helper
        // below.
        helperBuilder.setHideActionBar(true)
            .setHideStatusBar(true)
            .setFullHideStatusBar(true)
            .setNeedLockFull(false)
            .setHideKey(false)
            .setCacheWithPlay(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setLockLand(false)
            .setRotateViewAuto(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onQuitSmallWidget(l: String?, vararg objects: Any?) {
                    if (videoHelper.playPosition >= 0) {
                        //对应的播放列表TAG
                        if (videoHelper.playTAG == "CommunityDetailMediaAdapter") {
                        }
                    }

                }

            })

        videoHelper.setGsyVideoOptionBuilder(helperBuilder)


        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()


                // A negative value means nothing is playing, so the visibility check is skipped.
                val playPosition = videoHelper.playPosition

                //大于等于0说明有播放
                if (playPosition >= 0) {

                    //对应的播放列表TAG
                    if (videoHelper.playTAG == "CommunityDetailMediaAdapter") {


                        Log.e(
                            TAG,
                            "position=" + playPosition + "=====firstVisibleItem=" + firstVisiblePosition + "=====lastVisibleItem" + lastVisiblePosition + "======"
                        )

                        // For example, with item 3 playing and items 2..5 visible, a player shrunk
                        // to a small window goes back to normal; with 6..9 visible it stays small.
                        if (playPosition in firstVisiblePosition..lastVisiblePosition) {

                            if (videoHelper.isSmall) {
                                videoHelper.smallVideoToNormal()
                            }
                        }
                    }
                }
            }
        })


        // Unless setMediaList already ran, mediaList is still empty here, so the empty view shows
        // until data arrives.
        refreshAdapterList()


    }

    override fun observeViewModel() {
        super.observeViewModel()


    }


    override fun onBackPressed(): Boolean {

        // When backFromFull returns true, the press was used to leave full screen and is reported
        // as handled without further back handling.
        if (videoHelper.backFromFull()) {


            return true
        }

        return super.onBackPressed()
    }

    /**
     * Both the helper's player and everything held by GSYVideoManager are released with the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoHelper.releaseVideoPlayer()
        GSYVideoManager.releaseAllVideos()
    }


    override fun onStop() {
        super.onStop()
        // Only stops the shared manager's playback; the helper's player is released later, in
        // onPauseVideo or onDestroyView.
        GSYVideoManager.instance().stop()

    }

    override fun onPauseVideo() {
        super.onPauseVideo()
        videoHelper?.releaseVideoPlayer()

        // Every row is rebound after the helper's player has been released.
        adapter?.notifyDataSetChanged()
        GSYVideoManager.releaseAllVideos()
    }


    private fun refreshAdapterList() {
        // The same mediaList instance is passed on each call, both from initView and after every
        // setMediaList.
        adapter?.setList(mediaList)
    }

    /**
     * Only items whose type equals MediaTypes.videoType are kept. The list is cleared first,
     * so each call replaces the previous contents instead of appending to them. requireContext
     * throws if the fragment is not attached, so a call made before attach fails rather than
     * updating the adapter.
     */
    fun setMediaList(list: List<SpeciesColDetailBean.SpeciesColMedia>) {


        mediaList.clear()


        for (item in list) {
            if (item.type == MediaTypes.videoType) {
                mediaList.add(item)
            }
        }

        requireContext().let {
            refreshAdapterList()

        }


    }


}
