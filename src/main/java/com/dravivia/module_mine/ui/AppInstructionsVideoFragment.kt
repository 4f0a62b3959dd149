/*
 * Shows a paged list of help videos that play inline through one shared GSYVideoHelper, and
 * releases the player when the playing row leaves the screen or the fragment goes away. Pages are
 * requested from AppInstructionsVM.loadHelpVideos and arrive on videoLiveData, whose observer
 * replaces the list on page one and appends on later pages. The scroll listener writes the first
 * and last visible positions into two fields that onQuitSmallWidget also reads, so both paths test
 * the helper's playPosition against the same window. onInvisible and onDestroyView release the
 * player, while onStop only stops playback.
 */
package com.dravivia.module_mine.ui

import ui.mine.adapter.AppInstructionVideoAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.widget.RecyclerGSYVideoPlayer
import com.dravivia.module_mine.R
import com.dravivia.module_mine.viewmodel.AppInstructionsVM
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

@Route(path = "/mine/AppInstructionsVideoFragment")
class AppInstructionsVideoFragment :
    BaseListFragment<BaseSmartRefreshBinding, AppInstructionsVM>() {
    /**
     * First visible adapter position from the latest scroll event. Only the scroll listener writes
     * it; it stays 0 until the list scrolls.
     */
    private var firstVisibleItem = 0

    /**
     * Last visible position from the same scroll event. Together with firstVisibleItem it bounds
     * the range the playing row must stay inside.
     */
    private var lastVisibleItem = 0
    /**
     * This first touch of videoAdapter builds it, and building it builds videoHelper, which calls
     * requireContext(), so the fragment must already be attached.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(
                adapter,
                view,
                position
            )
        }
        return videoAdapter
    }

    /**
     * 视频列表条目点击
     * @param adapter BaseQuickAdapter<*, *>?
     * @param view View?
     * @param position Int
     */
    private fun onAdapterItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = videoAdapter.getItem(position)
    }

    init {
        // Set in init so the value is in place before intentLoadData first reads pageSize.
        pageSize = 50
    }


    override fun intentLoadData(isRefresh: Boolean) {
        // Refresh and load-more both come through here. isRefresh is not used, and the page number
        // comes from the base class's pageIndex.
        viewModel.loadHelpVideos(page = pageIndex, size = pageSize)
    }

    /**
     * One option builder is shared by the adapter and the helper. initView configures it and then
     * installs it on videoHelper.
     */
    private val videoHelperBuilder by lazy { GSYVideoHelper.GSYVideoHelperBuilder() }


    /**
     * All rows play through this single helper and its one RecyclerGSYVideoPlayer. playPosition
     * and playTAG, read below, tell which row and which list currently own it.
     */
    private val videoHelper by lazy { GSYVideoHelper(requireContext(), RecyclerGSYVideoPlayer(requireContext())) }
    private val videoAdapter by lazy { AppInstructionVideoAdapter(videoHelper, videoHelperBuilder) }

    override fun initView() {
        super.initView()
        setFragmentTitle("用户帮助")
        flContainer.apply {
            setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
            setPadding(0, SizeUtils.dp2px(8f), 0, 0)
        }
        // Full screen hides the bars, does not rotate automatically or lock to landscape, and
        // caches while playing. The callback handles leaving small-window and full-screen modes.
        videoHelperBuilder.setHideActionBar(true).setHideStatusBar(true).setFullHideStatusBar(true)
            .setHideKey(false).setNeedLockFull(false).setCacheWithPlay(true)
            .setAutoFullWithSize(false).setShowFullAnimation(false).setLockLand(false)
            .setRotateViewAuto(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onQuitSmallWidget(msg: String?, vararg obj: Any?) {
                    videoHelper.run {
                        // 播放项已不在可见范围内时释放播放器
                        if (playPosition >= 0 && playTAG == "AppInstructionsVideoAdapter") {
                            val currentPosition: Int = playPosition
                            Log.e(
                                this@AppInstructionsVideoFragment.logTag, "position=" + currentPosition +
                                        "=====firstVisibleItem=" + firstVisibleItem +
                                        "=====lastVisibleItem" + lastVisibleItem + "======"
                            )
                            // Example: with row 3 playing and rows 5..9 visible, 3 < 5, so the
                            // player is released and the rows are redrawn back to their idle
                            // state.
                            if (currentPosition < firstVisibleItem ||
                                currentPosition > lastVisibleItem
                            ) {
                                videoHelper.releaseVideoPlayer()
                                videoAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // Releases the helper's player and everything held by GSYVideoManager.
                override fun onQuitFullscreen(msg: String?, vararg obj: Any?) {
                    super.onQuitFullscreen(msg, *obj)
                    videoHelper.releaseVideoPlayer()
                    GSYVideoManager.releaseAllVideos()
                    Log.e(this@AppInstructionsVideoFragment.logTag, "========onQuitFullscreen========")
                }

                override fun onEnterFullscreen(msg: String?, vararg obj: Any?) {
                    super.onEnterFullscreen(msg, *obj)
                }
            })
        // Installed after the callback is attached, so playback that the adapter starts uses these
        // options.
        videoHelper.setGsyVideoOptionBuilder(videoHelperBuilder)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 记录可见范围，播放项滑出可见范围时释放播放器
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // This cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException on the first scroll.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                //大于等于0说明有播放，且为对应的播放列表TAG
                videoHelper.apply {
                    if (playPosition >= 0 && playTAG == "AppInstructionsVideoAdapter") {
                        val currentPosition: Int = playPosition
                        Log.e(this@AppInstructionsVideoFragment.logTag, "position=" + currentPosition + "=====firstVisibleItem=" + firstVisibleItem + "=====lastVisibleItem" + lastVisibleItem + "======")
                        // This is the same window test as in onQuitSmallWidget, but it runs on
                        // every scroll event.
                        if (currentPosition < firstVisibleItem || currentPosition > lastVisibleItem) {
                            videoHelper.releaseVideoPlayer()
                            // Unlike the callback above, this path also releases everything held
                            // by GSYVideoManager.
                            GSYVideoManager.releaseAllVideos()
                            videoAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        val getHelperDetailsSL = viewModel.videoLiveData

        getHelperDetailsSL.observe(this) { event ->
            dismissLoading()
            refreshLayout.finishRefresh()

            // A failed later page steps pageIndex back so the next load-more asks for the same
            // page again, and the list is left unchanged.
            if (pageIndex > 1 && !event.success) {
                pageIndex--
                refreshLayout.finishLoadMore(false)
                return@observe
            }

            val pageBean = event.result
            val dataList = pageBean?.dataList
            refreshLayout.finishLoadMore(event.success)
            // No-more-data is set when hasNextPage is false and also when the result is null.
            refreshLayout.setNoMoreData(!(event.result?.hasNextPage() ?: false))

            event.result?.let {
                refreshLayout.finishRefresh()
            }

            // Page 1 replaces the list, and a null dataList passed to setList empties it. Later
            // pages append only when dataList is non-null.
            if (pageIndex == 1) {
                videoAdapter.setList(dataList)
            } else {
                dataList?.let {
                    videoAdapter.addData(it)
                }
            }
        }
    }


    override fun isShowLoading(): Boolean {
        return false
    }

    // 重写 onBackPressed()
    override fun onBackPressed(): Boolean {
        // Back first leaves full-screen playback if the helper is in it. The base class handles
        // back only when the helper is not in full screen.
        if (videoHelper.backFromFull()) {
            return true
        } else
            return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoHelper.releaseVideoPlayer()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        // Only stops GSYVideoManager's instance; releasing happens in onInvisible and
        // onDestroyView.
        GSYVideoManager.instance().stop()
    }

    /**
     * Runs when the base class reports the fragment hidden. It frees the player, redraws rows to
     * their idle state, and clears GSYVideoManager.
     */
    override fun onInvisible() {
        super.onInvisible()
        videoHelper?.releaseVideoPlayer()
        videoAdapter?.notifyDataSetChanged()
        GSYVideoManager.releaseAllVideos()
    }

}
