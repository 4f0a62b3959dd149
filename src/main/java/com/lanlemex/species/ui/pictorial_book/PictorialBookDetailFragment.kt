/*
 * Shows a species entry's audio media in a list, with rows playing through one shared GSY helper
 * backed by an audio player view. Incoming media is filtered into mediaList, which the adapter
 * receives via refreshAdapterList. The scroll listener and the stop, invisible and destroy
 * callbacks stop or release playback once its row or the page is no longer shown.
 */
package com.lanlemex.species.ui.pictorial_book

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.MediaTypes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.widget.AudioGSYVideoPlayer
import com.dravivia.species.databinding.InfoSpeciesColDetailDescBinding
import com.lanlemex.species.adapter.pictorial_book.SpeciesColAudioAdapter
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

class PictorialBookDetailFragment : BaseFragment<InfoSpeciesColDetailDescBinding, CommonViewModel>() {
    private var lastVisiblePosition = 0
    private var firstVisiblePosition = 0

    private val videoOptionBuilder: GSYVideoHelper.GSYVideoHelperBuilder by lazy {
        GSYVideoHelper.GSYVideoHelperBuilder()
    }

    /**
     * Lazy because requireContext needs an attached fragment; first access happens through the
     * adapter in initView.
     */
    private val videoHelper: GSYVideoHelper by lazy {
        GSYVideoHelper(requireContext(), AudioGSYVideoPlayer(requireContext()))
    }

    private val adapter: SpeciesColAudioAdapter by lazy { SpeciesColAudioAdapter(videoHelper, videoOptionBuilder) }

    private var mediaList: ArrayList<SpeciesColDetailBean.SpeciesColMedia> = arrayListOf()

    override fun initView() {
        super.initView()
        binding.run {
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter
            rv.setEmptyView(emptyView.flEmpty)

            // The same builder goes to the adapter, so options it sets reach this helper.
            videoHelper.setGsyVideoOptionBuilder(videoOptionBuilder)

            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // With rows 3 to 7 visible, audio playing at position 9 is released, while
                    // position 5 keeps playing.
                    val playPosition = GSYVideoManager.instance().playPosition
                    // Release the audio player once its item scrolls out of view
                    if (GSYVideoManager.instance().playTag == "SpeciesColDetailAudioAdapter"
                        && (playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)
                    ) {
                        videoHelper.releaseVideoPlayer()
                        GSYVideoManager.releaseAllVideos()
                        // Rebinds every row after the player is released.
                        adapter.notifyDataSetChanged()
                    }
                }
            })
            // Shows anything loadMediaByType stored before the view existed.
            refreshAdapterList()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun useLazyLoad(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press when it closes a full-screen player.
        if (GSYVideoManager.backFromWindowFull(requireContext())) {
            return true
        }
        return super.onBackPressed()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        // Stops playback; full release waits for onDestroyView or onInvisible.
        GSYVideoManager.instance().stop()
    }

    override fun onInvisible() {
        super.onInvisible()
        videoHelper?.releaseVideoPlayer()
        adapter?.notifyDataSetChanged()
        GSYVideoManager.releaseAllVideos()
    }

    fun refreshAdapterList() {
        adapter?.setList(mediaList)
    }

    /**
     * 加载数据
     */
    fun loadMediaByType(items: List<SpeciesColDetailBean.SpeciesColMedia>, mediaType: String?) {
        // Refills the reused list; items [image, audio] leave one entry.
        mediaList.clear()
        for (media in items){
            if (media.type == MediaTypes.audioType){
                mediaList.add(media)
            }
        }
        // Without a context the list is only stored, and initView displays it later.
        if (context != null){
            refreshAdapterList()
        }
    }
}
