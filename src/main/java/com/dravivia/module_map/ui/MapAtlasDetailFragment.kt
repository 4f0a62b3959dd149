/*
 * Shows the details of one MapAtlasBean read from the fragment arguments and lets the user
 * download its file. initParams stores the bean, and initView binds its fields only when the bean
 * is non-null. A click on the download button runs a series of guard checks, marks the bean as
 * running and passes it to the view model. Progress and the end state come back through
 * itemDataLive, which updates the progress bar or restores the button.
 */
package com.dravivia.module_map.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapAltaDetailBinding
import com.dravivia.module_map.viewmodel.MapAtlasViewModel
import app.config.StatusCodes
import cc.shinichi.library.ImagePreview
import app.media.ImageUrls
import java.util.Locale

@SuppressLint("MissingPermission")
@Route(path = "/map/MapAtlaDetailFragment")
class MapAtlasDetailFragment :
    BaseBindingFragment<MapAltaDetailBinding, MapAtlasViewModel>() {

    /**
     * Set only by initParams from the "serializable_bean" argument, and stays null when that
     * argument is absent.
     */
    var atlasBean: MapAtlasBean?= null

    fun openImageViewer(){
        // Stops with a toast when NetworkUtils.isConnected() returns false, before any viewer setup.
        if (!NetworkUtils.isConnected()){
            showToast(getString(R.string.net_work_disable))
            return
        }
        val images=ArrayList<ImageUrls>()
        val imageUrls = ImageUrls()
        // This method is only called from the icon click set up inside atlasBean?.let, so
        // atlasBean is non-null on that path.
        imageUrls.originUrl = atlasBean!!.url
        images.add(imageUrls)
        // Previews the single URL at index 0. A click closes the viewer but drag gestures do not,
        // and the close button, download button and indicator are hidden.
        ImagePreview.getInstance()
            .setContext(requireActivity())
            .setIndex(0)
            .setImage(imageUrls.originUrl)
            .setLoadStrategy(ImagePreview.LoadStrategy.Default)
            .setLongPicDisplayMode(ImagePreview.LongPicDisplayMode.FillWidth)
            .setFolderName("BigImageView")
            .setZoomTransitionDuration(300)
            .setShowErrorToast(true)
            .setEnableClickClose(true)
            .setEnableDragClose(false)
            .setEnableUpDragClose(false)
            .setEnableDragCloseIgnoreScale(true)
            .setShowCloseButton(false)
            .setCloseIconResId(R.drawable.ic_action_close)
            .setShowDownButton(false)
            .setDownIconResId(R.drawable.icon_download_new)
            .setShowIndicator(false)
            .setIndicatorShapeResId(R.drawable.shape_indicator_bg)
            .start()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("详情")
        binding.apply {
            atlasBean?.let {m->
                tvType?.text=m.type?:""
                // The background is green only when type is exactly "正式版"; any other value,
                // including null, gives gray.
                tvType?.setBackgroundColor(ColorUtils.getColor(if (m.type=="正式版") R.color.app_main_green else R.color.gray_c0c4cc))
                // Image URLs load into ivIcon and open the viewer on click. Other files show an
                // upper-cased extension instead, e.g. "pdf" becomes "PDF文件，无法预览".
                if (FileUtils2.isImageFile(m.url)){
                    Glide.with(this@MapAtlasDetailFragment)
                        .load(m.url)
                        .into(ivIcon)
                    ivIcon.clickWithTrigger {
                        openImageViewer()
                    }
                }else{
                    tvFileType?.text="${FileUtils.getFileExtension(m.url).uppercase(Locale.getDefault())}文件，无法预览"
                }

                tvName?.text=m.name?:""
                tvTime?.text=m.genDate?:""
                tvTag?.text=CommonUtils.joinStrings(m.tag,",")
                // Falls back to "无" when remark is null.
                tvRemark?.text=m.remark?:"无"

                //下载按钮
                tvDownload.clickWithTrigger {
                    // The checks run in this order: empty URL, no network, a completed download
                    // (progress 100 with a local path), then a download already running. Only when
                    // none of these apply does the click go on to start a download.
                    if (TextUtils.isEmpty(m.url)){
                        ToastUtils.showLong("下载地址不存在")
                        return@clickWithTrigger
                    }
                    if (!NetworkUtils.isConnected()){
                        ToastUtils.showLong("当前无网络，联网可用")
                        return@clickWithTrigger
                    } else if(m.progress == 100f && !TextUtils.isEmpty(m.localPath)){
                        ToastUtils.showLong("${m.name} 已经下载完成 ${m.localPath}")
                        return@clickWithTrigger
                    } else if (m.dowloading==StatusCodes.running){
                        ToastUtils.showLong("正在下载...")
                        return@clickWithTrigger
                    } else {
                        ToastUtils.showLong("开始下载...")
                    }
                    // The button is disabled and the state set to running before the download
                    // starts, so further taps do nothing or hit the "正在下载..." branch.
                    showLoading("下载中...")
                    tvDownload.isEnabled = false
                    binding.mapProgressBar?.setVisibility(View.VISIBLE)
                    m.dowloading = StatusCodes.running
                    // Progress and the final state return through viewModel.itemDataLive and are
                    // handled in initViewObservable.
                    viewModel.startDownload(m)
                }
            }
        }
    }

    override fun initParams() {
        super.initParams()
        arguments?.apply {
            // The cast throws if the argument holds some other Serializable type.
            getSerializable("serializable_bean")?.let {
                atlasBean = it as MapAtlasBean
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        val onItemChanged = { m: MapAtlasBean ->
            if (m.dowloading==StatusCodes.failed|| m.dowloading==StatusCodes.idle){
                binding.tvDownload?.isEnabled = true
                binding.mapProgressBar?.setVisibility(View.GONE)
                dismissLoading()
            }else{
                binding.mapProgressBar?.progress = m.progress.toInt()
            }
        }
        // Each observed value is cast to MapAtlasBean, and a value of any other type would throw.
        val observer = {m: Any -> onItemChanged(m as MapAtlasBean)}
        viewModel.itemDataLive.observe(this, observer)

    }

}
