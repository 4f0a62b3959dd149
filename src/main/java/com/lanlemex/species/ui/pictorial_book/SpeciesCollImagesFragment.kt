/*
 * Shows a species collection's images in a two-column staggered grid, grouped by the collection
 * each image came from. Loading runs as a chain: intentLoadData asks the view model for relations,
 * and a non-empty relation list triggers the image media request. The media observer then builds
 * one group entry per matching collectionId in mediaList and calls selectGroup, which puts that
 * group's images in the adapter and updates the data-source label. currentIndex is shared by the
 * source picker popup, the grid click handler and selectGroup. Tapping an image opens a
 * full-screen preview of the current group, whose caption and counter are refreshed on each page
 * change.
 */
package com.lanlemex.species.ui.pictorial_book

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.config.MediaTypes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import decoration.GridSpacingDecoration
import com.lanlemex.species.adapter.pictorial_book.ImageAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.R
import com.lxj.xpopup.XPopup
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener
import cc.shinichi.library.view.listener.OnCustomLayoutCallback

/**
 * 物种可视化图鉴画集的图像Fragment
 */
@Route(path = "/species/SpeciesCollImagesFragment")
class SpeciesCollImagesFragment :
    BaseListFragment<BaseSmartRefreshBinding, SpeciesColViewModel>() {

    private var collectId: String? = null
    private var speciesId: String? = null
    private var collectName: String? = null
    private var dataSourceView: TextView? = null

    private var currentIndex = 0   // 记录当前显示的是哪一组
    /**
     * Group headers in order of first appearance; each header's childs list holds that group's
     * images, and list positions match the picker popup's positions.
     */
    private var mediaList = ArrayList<SpeciesColDetailBean.SpeciesColMedia>()
    /**
     * Copy of the last non-empty relation list; it is used only to decide which media items are
     * kept.
     */
    private var relList = ArrayList<SpeciesColRel>()
    // 懒加载适配器
    private val mediaAdapter by lazy {
        ImageAdapter(binding.rv)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return mediaAdapter
    }

    override fun intentLoadData(isLoadingMore: Boolean) {
        // Missing ids are sent as empty strings, and the same request is made whether or not this
        // is a load-more call.
        viewModel.loadRels(collectId ?: "", speciesId ?: "")
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            collectId = it.getString("collect_id")
            collectName = it.getString("collect_name")
            speciesId = it.getString("species_id")
        }
    }

    override fun initView() {
        setFragmentTitle(arguments?.getString("title") ?: "物种图鉴")
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))

        // The header is inflated without a parent and is attached to flTop only after the base
        // initView has run.
        val view = layoutInflater.inflate(R.layout.info_species_col_images_top, null, false)
        dataSourceView = view.findViewById(R.id.tvDataSource)
        dataSourceView?.clickWithTrigger {
            if (mediaList.isEmpty()) {
                showToast(getString(R.string.no_data))
                return@clickWithTrigger
            }
            // One option per group, labelled with its collectName or an empty string, so a popup
            // position indexes mediaList directly.
            val data = ArrayList<SingleOpPopup.SingleOpBean<SpeciesColDetailBean.SpeciesColMedia>>()
            mediaList.forEach {
                data.add(SingleOpPopup.SingleOpBean(it.collectName?:"",it))
            }
            // The popup opens with the current group preselected; picking the same position again
            // does nothing, while any other position switches the grid through selectGroup.
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isRequestFocus(false)
                .asCustom(SingleOpPopup(requireContext(), {

                },{ position, item ->
                    if (position!=currentIndex) selectGroup(position)
                }, { position, item ->

                },currentIndex,"数据来源", datas = data)).show()
        }

        super.initView()
        flTop?.addView(view)
        rv.apply {
            // This cast requires the list's layout params to support margins.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = SizeUtils.dp2px(8f)
            layoutParams.rightMargin = SizeUtils.dp2px(8f)
            setPadding(0,SizeUtils.dp2px(8f),0,0)
        }
        // Both pull-to-refresh and load-more are off, so the whole list comes from one request
        // chain.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // GAP_HANDLING_NONE keeps items in the spans they were laid out in, instead of moving them
        // to close gaps between columns of uneven height.
        return StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return GridSpacingDecoration(SizeUtils.dp2px(8f), 2, false)
    }


    override fun initAdapter() {
        super.initAdapter()
        // The position is an index into the current group's images, so the preview opens on the
        // same image within that group.
        mediaAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mediaAdapter.getItem(position)
            showImagePreview(position,mediaList.getOrNull(currentIndex)?.childs)
        }

        viewModel.relList.observe(this) { rels ->
            if (!rels.isNullOrEmpty()) {
                relList.clear()
                relList.addAll(rels)
                // Media is requested only after relations arrive, because grouping needs relList;
                // an empty relation list stops the chain, and no media is shown.
                viewModel.loadMediaList(collectId ?: "",speciesId ?: "",MediaTypes.imageType)
            }
        }
        viewModel.mediaList.observe(this) { medias ->
            dismissLoading()
            // A linked map keeps insertion order, so groups appear in the order their first image
            // arrives.
            val groupMap = linkedMapOf<String,ArrayList<SpeciesColDetailBean.SpeciesColMedia>>()  // key为群组的collectionId
            if (medias != null) {
                medias.forEach { item ->
                    var rel:SpeciesColRel? = null
                    // Only the existence of a relation with the same collectionId matters; an item
                    // with no matching relation is dropped.
                    for (itemRel in relList) {
                        if (itemRel.collectionId == item.collectionId) {
                            rel = itemRel
                        }
                    }
                    if (rel != null) {
                        var infos = groupMap[item.collectionId?:""]
                        if (infos == null) {
                            infos = arrayListOf()
                            groupMap[item.collectionId?:""] = infos
                            // The header is created on the first image of a collection, and its
                            // childs is the same list stored in the map, so later adds also appear
                            // under the header.
                            val group = SpeciesColDetailBean.SpeciesColMedia(collectionId = item.collectionId, collectName = item.collectName)
                            group.childs = infos
                            mediaList.add(group)
                        }
                        infos.add(item)
                    }
                }
            }
            // Picks the last group whose collectionId equals the argument collect_id; if none
            // matches, currentIndex keeps its previous value, 0 at first. With groups A, B, C and
            // collect_id B, it becomes 1.
            for (item in mediaList.withIndex()) {
                if (item.value.collectionId == collectId) {
                    currentIndex = item.index
                }
            }
            // With no groups, getOrNull yields null, so the adapter receives a null list and the
            // label is cleared.
            selectGroup(currentIndex)
        }
    }

    /**
     * Fills the file name line and a caption of the form "©owner | day | tags" followed by a
     * newline and the collection name. With no owner, a date and tags [a, b], this gives "day | "
     * plus the joined tags, then the newline.
     */
    private fun bindMediaInfo(remark1View: TextView?, remarkView: TextView?, media: SpeciesColDetailBean.SpeciesColMedia) {
        val date = DateTimeUtils.parseDateWithPattern(media.createTime, "yyyy-MM-dd HH:mm:ss")
        val sbTitle = StringBuffer()
        remark1View?.text = media.fileName?:""
        if (!TextUtils.isEmpty(media.copyrightOwner)) {
            sbTitle.append("©" + media.copyrightOwner)
        }
        if (date != null) {
            if (sbTitle.isNotEmpty() && sbTitle.contains("©")) {
                sbTitle.append(" | ")
            }
            sbTitle.append(DateTimeUtils.formatDay(date))
        }
        if (!media.tags.isNullOrEmpty()) {
            if (sbTitle.isNotEmpty()) {
                sbTitle.append(" | ")
            }
            sbTitle.append(CommonUtils.joinStrings(media.tags))
        }
        // The newline and collection name are always added, even when the first caption line is
        // empty.
        sbTitle.append("\n" + (media.collectName?:""))
        remarkView?.text = sbTitle.toString()
    }

    /**
     *  图片预览
     */
    @SuppressLint("MissingPermission")
    private fun showImagePreview(startIndex: Int, datas: List<SpeciesColDetailBean.SpeciesColMedia>?) {
        // Nothing opens for an empty group, and only a toast is shown when there is no network
        // connection.
        if (datas.isNullOrEmpty()) return
        if (!NetworkUtils.isConnected()) {
            showToast(getString(R.string.net_work_disable))
            return
        }
        // These are set later in onLayout; until then the listener's calls find them null.
        var indicatorView : TextView? = null
        var remarkView: TextView? = null
        var remark1View : TextView? = null
        // A null url becomes an empty string rather than being skipped, so each page position
        // still matches the same index in datas.
        val urls:ArrayList<String> = arrayListOf()
        datas.forEach {
            urls.add(it.url?:"")
        }
        ImagePreview.getInstance()
            .setBigImagePageChangeListener(object : OnBigImagePageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Until onLayout has captured the views they are null, and the safe calls here
                // and in bindMediaInfo do nothing.
                override fun onPageSelected(position: Int) {
                    // The page position indexes datas, which is the same size as urls.
                    bindMediaInfo(remark1View,remarkView,datas.get(position))
                    indicatorView?.apply {
                        visibility = View.VISIBLE
                        text = "${position + 1}/${datas.size}"
                    }
                }
            })
            .setPreviewLayoutResId(R.layout.base_big_image_preview_activity, object : OnCustomLayoutCallback{
                override fun onLayout(view: View) {
                    // These references are kept for every later page change.
                    remarkView = view.findViewById(R.id.tvRemark)
                    remark1View = view.findViewById(R.id.tvRemark1)
                    indicatorView = view.findViewById(R.id.tvMyindicator)
                    bindMediaInfo(remark1View,remarkView,datas.get(0))
                    // 初始化数量
                    indicatorView?.apply {
                        visibility = View.VISIBLE
                        text = "1/${datas.size}"
                    }
                }
            })
            .setContext(requireActivity())
            .setIndex(startIndex)
            .setImageList(urls)
            .setLoadStrategy(ImagePreview.LoadStrategy.Default)
            .setLongPicDisplayMode(ImagePreview.LongPicDisplayMode.FillWidth)
            .setFolderName("BigImageView")
            .setZoomTransitionDuration(300)
            .setShowErrorToast(true)
            .setEnableClickClose(true)
            .setEnableDragClose(false)
            .setEnableUpDragClose(false)
            .setEnableDragCloseIgnoreScale(true)
            .setShowCloseButton(true)
            .setCloseIconResId(R.drawable.ic_action_close)
            .setShowDownButton(false)
            .setDownIconResId(R.drawable.icon_download_new).setShowIndicator(false)
            .setIndicatorShapeResId(R.drawable.shape_indicator_bg)
            .start()
    }

    private fun selectGroup(position:Int) {
        // currentIndex is updated even when the position is out of range, and in that case the
        // grid and label are cleared.
        currentIndex = position
        mediaAdapter.setList(mediaList.getOrNull(position)?.childs)
        dataSourceView?.apply {
            text = mediaList.getOrNull(position)?.collectName?:""
        }
    }

}
