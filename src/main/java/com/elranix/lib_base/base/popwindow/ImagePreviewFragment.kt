/*
 * Shows a horizontally swiped pager of image URLs passed in the arguments, with a "current/total"
 * title that follows the selected page. initData relies on initParam having already filled the
 * image list, page count, start index, flags and the optional watermark config. The download
 * action asks the view model to fetch the current image, passing the watermark view only when
 * watermark text is switched on and a config exists. Each returned path is stored per URL, so a
 * repeat tap just shows that path. When saving to the collection is allowed, tapping the share
 * area hands the current image URL back to the calling activity and finishes it.
 */
package com.elranix.lib_base.base.popwindow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.ImagePreviewAdapter
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.databinding.BaseImagePreviewBinding
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.MmkvStore
import com.luck.picture.lib.utils.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/base/ImagePreviewFragment")
class ImagePreviewFragment : BaseFragment<BaseImagePreviewBinding, CommonViewModel>() {
    private lateinit var mViewPageAdapter: ImagePreviewAdapter
    /**
     * Index of the page on screen; starts from the "index" argument and is then updated by
     * onPageSelected, so download and result always act on the visible image.
     */
    private var currentPosition = 0
    /**
     * Set only when "list_data" is present; without it the title reads "1/0".
     */
    private var pageCount = 0
    private var saveToCollection = false
    private var waterTextConfig: RecordWaterTextConfig? = null
    private val imageList = ArrayList<String>()
    private var title: String = "保存至物种图鉴"
    /**
     * Maps an image URL to the file path from its finished download; a URL with no entry has not
     * been saved yet.
     */
    private val resultMap = HashMap<String, String>()
    private var enableDownload = true
    override fun initData() {
        super.initData()
        if (enableDownload) {
            // Checks run in order: an already saved path is shown first, then a missing network
            // stops the download, and only then does loading start.
            setFragmentRightText("下载", clickCallBack = {
                // Already downloaded image: show its saved path instead of downloading again
                val savedPath = imageList.getOrNull(currentPosition)?.let { resultMap[it] }
                if (savedPath != null) {
                    ToastUtils.showLong("下载成功,文件路径：$savedPath")
                    return@setFragmentRightText
                }
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@setFragmentRightText
                }
                showLoading(cancelable = false)
                val view = if (MmkvStore.isTextWaterOpen() && waterTextConfig != null) {
                    getBinding().waterTextIncludeView.waterTextRootView
                } else {
                    null
                }
                val url = imageList[currentPosition]
                getViewModel().downOssImageFileAddWaterText(url, view) { f, _ ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The coroutine runs on IO; the map and the loading UI are touched on Main.
                        withContext(Dispatchers.Main) {
                            f?.let {
                                resultMap[url] = it
                            }
                            dismissLoading()
                        }
                    }
                }
            })
        }
        getBinding().run {
            mViewPageAdapter = ImagePreviewAdapter(imageList)
            viewPager22.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager22.adapter = mViewPageAdapter
            viewPager22.registerOnPageChangeCallback(pageChangeCallback)
            viewPager22.setPageTransformer(MarginPageTransformer(DensityUtil.dip2px(requireContext(), 3f)))
            // Jumps straight to the start page without animation; with index 2 and five images the
            // title reads "3/5".
            viewPager22.setCurrentItem(currentPosition, false)
            setFragmentTitle("${currentPosition + 1}/${pageCount}")
            // The share area shows only when saving is allowed and there is at least one image.
            llShare?.setVisible(saveToCollection && imageList.isNotEmpty())
            llShare.setOnClickListener {
                finishWithResult()
            }
            tvShare?.text = title
            // Copies the watermark fields into the overlay views, and any null field becomes an
            // empty string.
            waterTextConfig?.run config@{
                waterTextIncludeView.run {
                    tvTask.text = this@config.title ?: ""
                    tvDate.text = recordDate ?: ""
                    tvTime.text = recordTime ?: ""
                    tvLoc.text = loc ?: ""
                    tvRelUser.text = relUser ?: ""
                }
            }
        }
    }

    override fun initParam() {
        super.initParam()
        val bundle: Bundle? = arguments
        bundle?.run {
            // Download stays enabled unless the caller passes false.
            enableDownload = getBoolean("enable_download", true)
            getStringArrayList("list_data")?.run {
                imageList.addAll(this)
                pageCount = imageList.size
            }
            saveToCollection = getBoolean("isSave2Collection")
            currentPosition = getInt("index", 0)
            title = getString("title") ?: title
            val serializableBean: Any? = getSerializable("serializable_bean")
            if (serializableBean != null) {
                // Any non-null value under this key must be a RecordWaterTextConfig; the cast
                // throws ClassCastException for any other type.
                waterTextConfig = serializableBean as RecordWaterTextConfig
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().viewPager22?.run {
            // Removes the callback so the pager stops updating this fragment's position and title
            // once its view is gone.
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            currentPosition = position
            setFragmentTitle("${currentPosition + 1}/${pageCount}")
        }
    }

    private fun finishWithResult() {
        val saveList = ArrayList<String>()
        // Only the visible image is returned, as a one-element list under "list_data".
        saveList.add(mViewPageAdapter.getItem(currentPosition))
        requireActivity()?.run {
            val intent = Intent().apply {
                putStringArrayListExtra("list_data", saveList)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
