/*
 * Shows one tourism resource point taken from the fragment arguments and lets the user edit or
 * delete it. initParam stores the point, initView requests the community and type lists and binds
 * the point, and bindPointData runs again when the view model reports that those lists have loaded
 * or when a replace event delivers a new point. The type and community names are looked up in
 * those lists, which is why the later rebind matters. Delete goes from a confirm dialog to the
 * view model, and its result ends the loading state and, on success, posts a delete event and
 * leaves the page. Images fill a banner, and tapping a slide opens a full-screen preview at that
 * slide.
 */
package com.dravivia.tour.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.adapter.ImageBannerAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.GlideUtil
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourcePointDetailFragmentBinding
import com.dravivia.tour.viewmodel.TourResourceViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

/**
 * 文旅资源详情Fragment
 */
@Route(path = "/tour/TourResourcePointDetailFragment")
class TourResourcePointDetailFragment :
    BaseFragment<TourResourcePointDetailFragmentBinding, TourResourceViewModel>() {

    /**
     * Stays null if the arguments carry no bean; every later use guards with ?. or a null check.
     */
    private var point: TourResourcePointDTO? = null

    override fun initParam() {
        super.initParam()
        // Same key the edit button uses when handing the point on, so both pages share the bundle
        // format.
        arguments?.getSerializable("serializable_bean")?.let {
            point = it as TourResourcePointDTO
        }
    }

    override fun initView() {
        super.initView()

        // The first bindPointData below may run before these lists are ready; the
        // tourismLoadedLiveData observer rebinds when they load.
        viewModel.loadCommunityList()
        viewModel.loadTourismTypes()
        // 标题配置
        setFragmentTitleRes(R.string.tour_resource)

        // 编辑按钮
        binding.tvEdit.clickWithTrigger {
            val bundle = Bundle()
            // Passes the current point, possibly null, under the key that initParam reads.
            bundle.putSerializable("serializable_bean", point)
            navigate("/tour/TourResourcePointAddFragment", bundle)
        }
        // 删除按钮
        binding.tvDel.clickWithTrigger {
            // The confirm dialog opens only when a point is loaded; a null uuid is sent as an
            // empty string.
            point?.run {
                showConfirmDialog(
                    message = getString(R.string.base_del_hint),
                    confirmText = getString(R.string.delete)
                ) {
                    showLoading(getString(R.string.base_del_loading))
                    viewModel.deleteResource(uuid ?: "")
                }
            }
        }
        // 绑定点位数据
        bindPointData()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.tourismLoadedLiveData.observe(this) {
            // Rebinds only when a point exists, since bindPointData does nothing without one.
            if(point!=null) bindPointData()
        }

        // 监听更新事件
        LiveBusCenter.observeUpdateEvent(this) {
            val data = it.t
            // Only replace events whose payload is a TourResourcePointDTO are taken; other types
            // or payloads are ignored.
            if (it.type == UpdateEvent.TYPE_REPLACE && data is TourResourcePointDTO) {
                // 更新状态
                this.point = data
                bindPointData()
            }
        }

        // Loading was shown in the confirm callback, so it is dismissed here on both outcomes.
        viewModel.deleteLiveData.observe(this) { vmEvent ->
            dismissLoading()
            // The delete event carries the point just removed, and the page pops back 1000 ms
            // later through a post on tvEdit.
            if (vmEvent.success) {
                showToast(getString(R.string.del_success))
                // 发送删除事件
                LiveBusCenter.postUpdateEvent(UpdateEvent(UpdateEvent.TYPE_DEL, point))
                // 延迟关闭页面
                binding.tvEdit.postDelayed({
                    popBack()
                }, 1000)
            } else {
                // The view model's message is preferred, with the default string as fallback.
                val errMsg = vmEvent.errMsg ?: getString(R.string.del_failed)
                showToast(errMsg)
            }
        }

    }

    /**
     * 绑定数据
     */
    fun bindPointData() {
        binding.apply {
            point?.run {
                tvName.text = this.name ?: ""
                tvRemark.text = this.remark ?: ""
                tvDes.text = this.description ?: ""
                // Location text is set only when both coordinates are present; otherwise tvLoc
                // keeps its previous text.
                if (longitude != null && latitude != null) {
                    tvLoc?.text = CoordinateFormatter.formatLocationWithAltitude(
                        latitude?.toDouble() ?: 0.0,
                        longitude?.toDouble() ?: 0.0,
                        altitude
                    )
                }
                tvSmallSite.text = this.smallSiteName ?: ""
                tvCommunity.text = ""
                tvType.text = ""
                // The banner is rebuilt only when the image list exists, and null entries are
                // dropped first.
                if (this.imgUrl != null) {
                    setupBanner(this.imgUrl!!.filterNotNull())
                }

                // The point's type code and community ids are resolved against the lists loaded in
                // initView; a miss leaves the text empty.
                val type = viewModel.findTourismType(this.type)
                tvType.text = type?.dic_value ?: ""
                val community = viewModel.findCommunity(this.communityIds)
                tvCommunity.text = community?.name ?: ""
            }

        }
    }

    /**
     * 图片轮播
     */
    private fun setupBanner(list: List<MediaBean>) {
        // 1. 初始化适配器
        val pointImageAdapter = PointImageAdapter(list, this, requireContext())
        // A tap on any slide opens the preview with the full list, starting at that slide's
        // position.
        pointImageAdapter.setOnBannerListener { data, position ->
            previewImages(position, list)
        }

        // 2. 创建并配置指示器（CircleIndicator）
        val indicator = CircleIndicator(requireContext())
        // 配置指示器样式
        indicator.indicatorConfig.apply {
            // 设置指示器外边距（left/top/right/bottom，单位px）
            margins =
                IndicatorConfig.Margins(0, 0, SizeUtils.dp2px(6f), SizeUtils.dp2px(8f))
            // 设置未选中指示器颜色
            normalColor =
                ColorUtils.getColor(R.color.transparent_black)
            // 设置未选中指示器宽度
            normalWidth =
                SizeUtils.dp2px(8f)
            // 设置选中指示器颜色
            selectedColor =
                ColorUtils.getColor(R.color.app_main_green)
            // 设置选中指示器宽度
            selectedWidth =
                SizeUtils.dp2px(8f)
            gravity = 2
        }

        // 3. 绑定指示器与适配器
        binding.ivBanner
            .setIndicator(indicator) // 先绑定指示器
            .setAdapter(pointImageAdapter) // 再绑定适配器
            .addBannerLifecycleObserver(this) // 绑定生命周期
    }

    /**
     * 预览并传递当前索引
     */
    @SuppressLint("MissingPermission")
    private fun previewImages(
        defaultIndex: Int, list: List<MediaBean>
    ) {
        // With no images there is nothing to preview.
        if (list.isEmpty()) {
            return
        }

        // Only the urls are passed; a null url is kept as a null entry, so positions still match
        // defaultIndex, e.g. index 2 still points to the third image.
        val arrayList = java.util.ArrayList<String?>()
        list.forEach {
            arrayList.add(it.url)
        }

        val bundle = Bundle()
        // The preview is opened with saving to a collection and downloading both turned off.
        bundle.putBoolean("isSave2Collection", false)
        bundle.putBoolean("enable_download", false)
        bundle.putStringArrayList("list_data", arrayList)
        bundle.putInt("index", defaultIndex)
        navigateForResult(
            "/base/ImagePreviewFragment",
            bundle,
            212
        )
    }

    /**
     * 图片列表适配器
     */
    class PointImageAdapter(
        list:List<MediaBean>,
        private val fragment: TourResourcePointDetailFragment,
        context: Context
    ) : ImageBannerAdapter<MediaBean>(context, list) {
        /**
         * Each slide loads its url through GlideUtil with the holder's loading view; a null url
         * becomes an empty string.
         */
        override fun onBindView(
            holder: ImageBannerAdapter.BannerImageHolder2,
            data: MediaBean,
            position: Int,
            size: Int
        ) {
            GlideUtil.loadImage(
                fragment.requireContext(), data.url ?: "",
                intoView = holder.imageView, loadingView = holder.loadView
            )

        }
    }
}
