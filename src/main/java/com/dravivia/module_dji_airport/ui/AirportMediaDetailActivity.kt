/*
 * Shows a list of image and video items as pages in a ViewPager2 and opens at an index taken from
 * the intent. The list arrives as JSON under the MmkvStore key "json_data". initParams reads it
 * before initView builds the pager from it. Pages change only through the back and next buttons.
 * Each page change releases a video playing on another page and schedules playback on the new
 * page. The lifecycle overrides pass pause, resume and destroy to GSYVideoManager.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.dji.airport.databinding.DjiairportMediaDetailActivityBinding
import com.dravivia.module_dji_airport.adapter.AirportMediaDetailAdapter
import com.dravivia.module_dji_airport.adapter.MediaPagerAdapter
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager

@Route(path = "/djiairport/AirportMediaDetailActivity")
class AirportMediaDetailActivity :
    BaseDBVMActivity<DjiairportMediaDetailActivityBinding, AirportProjectViewModel>() {

    /**
     * Starting page read from the "index" extra; initView uses it to select the first page and set
     * the first title.
     */
    private var currentIndex: Int = 0
    private var pagerAdapter: MediaPagerAdapter?=null
    /**
     * Filled in initParams, then given to MediaPagerAdapter in initView and indexed by the title
     * and button logic.
     */
    private var mediaList=ArrayList<DjiAirportProjMediaDTO>()
    @get:JvmName("videoHelperBuilderValue")
    private val videoHelperBuilder by lazy {
        GSYVideoHelper.GSYVideoHelperBuilder()
    }
    /**
     * After reading, "json_data" is overwritten with an empty string, so a later open of this
     * screen sees no list unless the caller stores one again. If the value is empty or fails to
     * parse, mediaList stays empty and the pager has no pages.
     */
    override fun initParams() {
        super.initParams()
        // Falls back to 0 when the extra is missing or the intent is null.
        currentIndex = intent?.getIntExtra("index", 0) ?: 0
        var data = MmkvStore.getString("json_data")
        if (!TextUtils.isEmpty(data)) {
            var projList = JsonUtils.fromJsonList(data, DjiAirportProjMediaDTO::class.java)
            if (projList != null) {
                mediaList.addAll(projList)
            }
        }
        MmkvStore.put("json_data","")
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        binding.toolbarBack?.clickWithTrigger {
           finish()
        }
        // The adapter gets the one lazily built helper builder held by this activity.
        pagerAdapter = MediaPagerAdapter(this, mediaList, getVideoHelperBuilder())
        // With swiping off, the page changes only through ivPre, ivNext or setCurrentItem.
        binding.viewPager2.setUserInputEnabled(false)
        binding.viewPager2.offscreenPageLimit = 3
        // 设置给 ViewPager2
        binding.viewPager2.adapter = pagerAdapter
        // getOrNull leaves the title unset, without throwing, when the index is past the end of
        // the list.
        val firstItem = mediaList.getOrNull(currentIndex)
        if (firstItem != null) {
            binding.toolbarTittle?.text =
                if (firstItem.isVideoFile()) "视频详情" else "图片详情"
        }

        // 首次设置按钮状态
        updateNavButtons()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e(tag, "====onPageSelected====" + position)
                updateNavButtons()
                // A position of 0 or more means a video is playing. If it was started under
                // AirportMediaDetailAdapter.TAG at another position, all videos are released. For
                // example, moving from a video playing at 2 to page 3 releases it, while
                // reselecting 2 keeps it.
                val playPosition: Int = GSYVideoManager.instance().getPlayPosition()
                if (playPosition >= 0) {
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance()
                            .getPlayTag() == AirportMediaDetailAdapter.TAG &&
                        position != playPosition
                    ) {
                        GSYVideoManager.releaseAllVideos()
                    }
                }
                schedulePlayAt(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // An index equal to or beyond the list size leaves the pager on page 0.
        if (currentIndex < mediaList.size) {
            binding.viewPager2.setCurrentItem(currentIndex, true)
        }
        binding.ivPre?.clickWithTrigger {
            goToPreviousPage()
        }
        binding.ivNext?.clickWithTrigger {
            goToNextPage()
        }
    }
    /**
     * After 800 ms, if the item at position is a video, the adapter's fragment for that position
     * is asked to play it. Image items are skipped.
     */
    private fun schedulePlayAt(position: Int) {
        binding.viewPager2.postDelayed({
            if(mediaList[position].isVideoFile()){
                val currentFragment = pagerAdapter?.getFragment(position)
                currentFragment?.playVideoAt(position)
            }
        }, 800)
    }
    override fun onBackPressedSupport() {
        // Returns early when the call leaves full-screen video, so the first back press does not
        // close the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(tag, "===onCreate=====")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video when the screen closes, so playback does not outlive it.
        GSYVideoManager.releaseAllVideos();
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause();
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false);

    }
    /**
     * With 3 items, page 0 hides back, page 2 hides next, and page 1 shows both. With an empty
     * list, both are hidden.
     */
    private fun updateNavButtons() {
        val currentItem = binding.viewPager2.currentItem
        binding.ivPre?.visibility = if (currentItem > 0) View.VISIBLE else View.GONE
        binding.ivNext?.visibility = if (currentItem < mediaList.size - 1) View.VISIBLE else View.GONE
    }
    private fun getVideoHelperBuilder(): GSYVideoHelper.GSYVideoHelperBuilder {
        return videoHelperBuilder
    }
    /**
     * Sets the title from the target item at once, without waiting for onPageSelected, which
     * updates the buttons again.
     */
    private fun goToNextPage() {
        val currentItem = binding.viewPager2.currentItem
        if (currentItem == mediaList.size-1) {
            return
        }else{
            binding.viewPager2.setCurrentItem(currentItem + 1, true)
            binding.toolbarTittle?.text =if(mediaList[currentItem + 1].isVideoFile()) "视频详情" else "图片详情"
            updateNavButtons()
        }
    }

    /**
     * Mirrors goToNextPage, stopping at page 0.
     */
    private fun goToPreviousPage() {
        val currentItem = binding.viewPager2.currentItem
        if (currentItem == 0) {
            return
        }else{
            binding.viewPager2.setCurrentItem(currentItem - 1, true)
            binding.toolbarTittle?.text =if(mediaList[currentItem - 1].isVideoFile()) "视频详情" else "图片详情"
            updateNavButtons()
        }
    }

}
