/*
 * Shows a swipeable full-screen preview of images and videos, opening at the page given by the
 * "index" argument. The list comes from JSON held in MmkvStore. initArguments fills position and
 * mediaList before initView builds the ViewPager2 with MediaPreviewPagerAdapter. After that,
 * pageChangeCallback keeps position, the "n/total" title and the save-to-collection button in step
 * with the shown page. The toolbar actions read the item at position, and GSYVideoManager playback
 * is paused, resumed, stopped and released along with the fragment lifecycle and page changes.
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.databinding.BaseImagePreview2Binding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NightModeChecker
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager

@Route(path = "/base/MediaPreviewFragment")
class MediaPreviewFragment : BaseFragment<BaseImagePreview2Binding, CommonViewModel>() {

    /**
     * Index of the page on screen: it starts from the "index" argument, and onPageSelected
     * replaces it on each page change. Every toolbar action reads the item at this index.
     */
    private var position = 0
    /**
     * Set only when the stored JSON parses to a list, so it stays 0 when there is nothing to show.
     */
    private var totalCount = 0
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private var isViewDestroyed = false

    private lateinit var mMediaPreviewPagerAdapter: MediaPreviewPagerAdapter
    /**
     * The adapter is given this same list instance, so it must be fully filled in initArguments
     * before initView creates the adapter.
     */
    private val mediaList = ArrayList<MediaPreviewItem>()

    private var saveToCollectionText : String = "保存至物种图鉴"

    // 缓存已下载的文件路径
    private val downloadedPaths = HashMap<String, String>()

    override fun isSwipeBackEnabled(): Boolean = false

    override fun initView() {
        super.initView()
        // onStop sets the same show type again, so it is restored whenever the fragment stops.
        GSYVideoType.setShowType(1)

        // Reads position and mediaList, which initArguments fills in onCreate, before the view. If the
        // list is empty, every flag falls back to false, the watermark stays unset and the title reads "1/0".
        val currentMedia = mediaList.getOrNull(position)
        val enableDownload = currentMedia?.enableDownload ?: false
        val enableSaveToCollection = currentMedia?.enableImageSaveToCollection ?: false
        val enableViewRelRecord = currentMedia?.enableViewRelRecord ?: false
        val imageWaterTextConfig = currentMedia?.imageWaterTextConfig

        // 设置返回按钮
        binding.toolbarBack.clickWithTrigger {
            // Finishes the whole host activity instead of popping a back stack entry, the same as
            // onBackPressed.
            requireActivity().finish()
        }

        // 初始化 Adapter
        mMediaPreviewPagerAdapter = MediaPreviewPagerAdapter(this, mediaList)
        binding.viewPager22.apply {
            offscreenPageLimit = 1 // 预加载邻近的一张图片
            adapter = mMediaPreviewPagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The callback is registered before the jump to the start page. If the jump fires
            // onPageSelected, selectedPosition equals position, so no video is released.
            registerOnPageChangeCallback(pageChangeCallback)
            // The jump is made without smooth scrolling, so the pager opens straight on the chosen
            // item.
            setCurrentItem(position, false)
            overScrollMode = android.view.View.OVER_SCROLL_NEVER
        }

        // 初始化标题和页码指示器
        setFragmentTitle("${position + 1}/$totalCount")
        binding.toolbarTittle.text = "${position + 1}/$totalCount"
        // The save button needs both the item's flag and an image. A video with the flag set still
        // hides it.
        binding.llShare.visibility = if (enableSaveToCollection && currentMedia?.mediaBean?.isImage() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.llShare.setOnClickListener {
            saveToCollection()
        }
        binding.tvShare.text = saveToCollectionText

        // The watermark texts here come from the starting item. downloadMedia refills this same
        // view from the current item before saving.
        imageWaterTextConfig?.let {
            with(binding.waterTextIncludeView){
                tvTask.setText(imageWaterTextConfig?.title?:"")
                tvDate.setText(imageWaterTextConfig?.recordDate?:"")
                tvTime.setText(imageWaterTextConfig?.recordTime?:"")
                tvLoc.setText(imageWaterTextConfig?.loc?:"")
                tvRelUser.setText(imageWaterTextConfig?.relUser?:"")
            }
        }


        // 初始化按钮
        when {
            // Only the starting item's flags are read here, so the buttons do not change as the
            // user swipes. If neither flag is set, both buttons keep their layout visibility and
            // get no click handler.
            enableDownload && enableViewRelRecord -> {
                // 两个按钮都显示
                binding.toolbarRightText.clickWithTrigger { openRecord() }
                binding.toolbarRightText2.clickWithTrigger { downloadMedia() }
            }
            enableDownload -> {
                // 只显示下载按钮
                binding.toolbarRightText.visibility = View.GONE
                binding.toolbarRightText2.clickWithTrigger { downloadMedia() }
            }
            enableViewRelRecord -> {
                // 只显示查看记录按钮
                binding.toolbarRightText2.visibility = View.GONE
                binding.toolbarRightText.clickWithTrigger { openRecord() }
            }
        }
    }

    override fun initArguments() {
        super.initArguments()

        // Without arguments, position stays 0 and mediaList stays empty.
        val args = arguments ?: return
        // 从Bundle获取位置
        position = args.getInt("index", 0)
        // The stored JSON is left in the store, not moved into the arguments (callers keep large
        // lists out of bundles), so a recreated fragment reads it again; the next preview
        // replaces it. If parsing yields null, mediaList stays empty.
        val bundleJons = MmkvStore.getJsonBundle()
        // A missing JSON skips parsing, so list stays null.
        val list = bundleJons?.run { JsonUtils.fromJsonList(this, MediaPreviewItem::class.java) }
        if (list != null) {
            mediaList.addAll(list)
            totalCount = list.size
        }

    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(selectedPosition: Int) {
            val currentMediaBean = mediaList.getOrNull(selectedPosition)
            // The flags are stored per item, so the save button is re-evaluated for every page
            // that is selected.
            binding.llShare.visibility = if (currentMediaBean?.enableImageSaveToCollection == true && currentMediaBean?.mediaBean?.isImage() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 停止之前的视频播放
            if (selectedPosition != position) {
                GSYVideoManager.releaseAllVideos()
            }

            // position is updated only after the comparison above. Swapping the order would make
            // the two values always equal, and the previous video would never be released.
            position = selectedPosition
            setFragmentTitle("${position + 1}/$totalCount")
            binding.toolbarTittle.text = "${position + 1}/$totalCount"
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(selectedPosition: Int) {
            val currentMediaBean = mediaList.getOrNull(selectedPosition)
            binding.llShare.visibility = if (currentMediaBean?.enableImageSaveToCollection == true && currentMediaBean?.mediaBean?.isImage() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 停止之前的视频播放
            if (selectedPosition != position) {
                GSYVideoManager.releaseAllVideos()
            }

            position = selectedPosition
            setFragmentTitle("${position + 1}/$totalCount")
            binding.toolbarTittle.text = "${position + 1}/$totalCount"
        }
    }

    /**
     * Sends only the current item's URL, as a one-element list under "list_data". Nothing happens
     * if position has no item.
     */
    private fun saveToCollection(){
        val currentMediaBean = mediaList.getOrNull(position)
        if (currentMediaBean != null) {
            val mediaUrls = ArrayList<String>()
            mediaUrls.add(currentMediaBean.mediaBean.url)
            val bundle = Bundle().apply {
                putStringArrayList("list_data", mediaUrls)
            }
            navigate("/species/ImageSaveToCollectionFragment",bundle)
        }
    }

    /**
     * The cache is checked first, keyed by URL with null mapped to "". A URL that was already
     * downloaded only shows its saved path again, with no network use.
     */
    private fun downloadMedia() {

        // 检查是否已下载过
        downloadedPaths[mediaList.getOrNull(position)?.mediaBean?.url.orEmpty()]?.let { filePath ->
            ToastUtils.showLong("下载成功,文件路径：$filePath")
            return
        }

        // When offline, only a toast is shown and the loading dialog is never opened.
        if (NetworkUtils.isConnected()){
            showLoading(null, false)

            val waterView = binding.waterTextIncludeView.waterTextRootView

            // 下载当前图片
            val currentMediaBean = mediaList[position]
            // The watermark view was filled from the starting item in initView, so it is refilled
            // from the current item before it is rendered into the file. With no config, it keeps
            // the texts it already had.
            currentMediaBean.imageWaterTextConfig?.let { config ->
                with(binding.waterTextIncludeView){
                    tvTask.setText(config.title?:"")
                    tvDate.setText(config.recordDate?:"")
                    tvTime.setText(config.recordTime?:"")
                    tvLoc.setText(config.loc?:"")
                    tvRelUser.setText(config.relUser?:"")
                }
            }
            // The watermark view is passed only for a non-video item, with text watermarking
            // turned on in MmkvStore and a config present. Otherwise null is passed, and the third
            // argument tells the download whether the item is a video.
            viewModel.downOssImageFileAddWaterText(
                currentMediaBean.mediaBean.url,
                if (!currentMediaBean.mediaBean.isVideo() && MmkvStore.isTextWaterOpen() && currentMediaBean.imageWaterTextConfig != null) waterView else null,
                currentMediaBean.mediaBean.isVideo()
            ){ filePath, _ ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // A null path is not cached, so a failed download can be retried. The loading
                    // dialog is dismissed on the main thread in both cases.
                    if (filePath != null) {
                        // 缓存下载路径
                        downloadedPaths[currentMediaBean.mediaBean.url.orEmpty()] = filePath
                    }
                    dismissLoading()
                }
            }
        }else{
            showToast(getString(R.string.net_work_disable))
        }


    }

    /**
     * Routes by the record's form_type. Any other value, or an item without a recordTable, does
     * nothing.
     */
    private fun openRecord(){
        val currentMediaBean = mediaList.getOrNull(position)
        val recordTable = currentMediaBean?.recordTable ?: return
        when(recordTable.form_type){
            "RECORD" -> openRecordDetail(recordTable)
            "HEADRECORD" -> openHeaderRecord(recordTable)
            "SUBRECORD" -> openSubRecord(recordTable)
        }
    }

    /**
     * Opens the record read-only and online. "proj" is chosen when pro_id is non-empty, otherwise
     * "mission". The fill case is "habitat_form_fill" only when position_uuid is non-empty.
     */
    private fun openRecordDetail(record: FormRecord){
        navigate("/species/RecordDetailFragment", Bundle().apply {
            putSerializable("record_uuid", record.uuid)
            putBoolean("enable_edit", false)
            putBoolean("on_line",true)
            putString("type_mission_proj", if (!StringUtils.isEmpty(record.pro_id)) {
                "proj"
            } else {
                "mission"
            })
            putSerializable("form_fill_case",if (StringUtils.isEmpty(record.position_uuid)) {
                "patrol_form_fill"
            }else{
                "habitat_form_fill"
            })
        })
    }

    /**
     * Passes the record's track, form, task, project and position ids together with its own uuid,
     * with editing turned off.
     */
    private fun openHeaderRecord(record: FormRecord){
        navigate(
            "/species/RecordAddHeaderDetailFragment", Bundle().apply {
                putString("track_id", record.track_uuid)
                putString("form_id", record.form_id)
                putString("task_id", record.mission_id)
                putString("project_id", record.pro_id)
                putString("position_uuid", record.position_uuid)
                putBoolean("enable_edit", false)
                putString("record_uuid", record.uuid)
            }
        )
    }

    /**
     * Same ids as the header record, plus the parent uuid under "form_puuid". It uses the same
     * "proj"/"mission" and fill-case rules as openRecordDetail.
     */
    private fun openSubRecord(record: FormRecord){
        navigate(
            "/species/RecordAddSubDetailFragment", Bundle().apply {
                putString("track_id", record.track_uuid)
                putString("form_id", record.form_id)
                putString("task_id", record.mission_id)
                putString("project_id", record.pro_id)
                putString("position_uuid", record.position_uuid)
                putString("type_mission_proj", if (!StringUtils.isEmpty(record.pro_id)) {
                    "proj"
                } else {
                    "mission"
                })
                putBoolean("on_line",true)
                putString("sub_record_uuid", record.uuid)
                putString("form_puuid", record.puuid)
                putBoolean("enable_edit", false)
                putSerializable("form_fill_case",if (StringUtils.isEmpty(record.position_uuid)) {
                    "patrol_form_fill"
                }else{
                    "habitat_form_fill"
                })
            }
        )
    }

    /**
     * Finishes the activity first, then returns whatever the base class decides about consuming
     * the back press.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return super.onBackPressed()
    }

    /**
     * Builds one MediaPreviewItemFragment per entry, passing it the item and its index directly.
     * Each one also gets an empty Bundle as its arguments, and the page count follows the list
     * size.
     */
    private class MediaPreviewPagerAdapter(
        fragment: Fragment,
        private val mediaList: ArrayList<MediaPreviewItem>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return MediaPreviewItemFragment(mediaList[position], position).apply {
                arguments = Bundle()
            }
        }

        override fun getItemCount(): Int = mediaList.size
    }

    /**
     * Called again from every onResume, so the status bar font follows a night-mode change made
     * while the screen was away. Dark font is used only outside night mode.
     */
    override fun initStatusBar() {
        // 沉浸状态栏
        ImmersionBar.with(this).statusBarDarkFont(
            // 根据当前是否为暗黑模式设置状态栏字体颜色
            !NightModeChecker.isNightMode(requireContext()), 0.2f
        )
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .init()
    }

    /**
     * All videos are released after the base teardown, so no player keeps running once the pager's
     * views are gone.
     */
    override fun onDestroyView() {
        isViewDestroyed = true
        // 清理监听器
        onScrollListener?.let {
            binding.recyclerView?.removeOnScrollListener(it)
        }
        onScrollListener = null
        super.onDestroyView()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Pairs with onResume: the shared player is paused when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    /**
     * initStatusBar runs before the base onResume, then the shared player is resumed.
     */
    override fun onResume() {
        isViewDestroyed = false
        initStatusBar()
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    /**
     * Besides restoring the show type, this stops the shared player instance, so playback does not
     * continue after the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        GSYVideoType.setShowType(1)
        GSYVideoManager.instance().stop()
    }

    /**
     * Gives the layout's status_bar_view the status bar's height through ImmersionBar, so the
     * content sits below it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setStatusBarView(requireActivity(), view.findViewById<View>(R.id.status_bar_view))
    }

    /**
     * 释放播放器
     */
    override fun releaseVideo() {
        // Whatever the base release does, every GSY video is released as well.
        super.releaseVideo()
        GSYVideoManager.releaseAllVideos()
    }
}
