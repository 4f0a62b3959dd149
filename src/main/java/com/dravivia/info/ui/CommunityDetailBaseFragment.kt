/*
 * Shows one community's detail page: its name, a parent-region text, an image banner and a list of
 * publicity entries grouped by type. The community arrives as a serializable argument in
 * initArguments, and initView uses it to start three CommunityViewModel requests, with a loading
 * state shown meanwhile. Results come back through three LiveData observers registered in
 * observeViewModel: one fills the parent text, one flattens typed groups into rows for
 * InfoMultiAdapter, and one builds the banner. Tapping a banner page opens a full-screen
 * ImagePreview whose page counter is driven by PageIndicatorListener and
 * PreviewOverlayInitializer.
 */
package com.dravivia.info.ui

import app.community.adapter.InfoMultiAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.dravivia.info.R
import com.dravivia.info.databinding.InfoCommunityDetailBaseBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.community.CommunityInfoUiModel
import app.community.CommunityMediaUiModel
import app.community.CommunityUiModel
import cc.shinichi.library.ImagePreview
import kotlin.jvm.internal.Ref

/**
 * 社区详情基础页：显示社区名称、上级区域、图片轮播，以及按类型分组的信息列表。
 */
class CommunityDetailBaseFragment : BaseFragment<InfoCommunityDetailBaseBinding, CommunityViewModel>() {

    /**
     * Set only from the "serializable_bean" argument; while it is null, initView sets up the list
     * but requests nothing and shows no loading state.
     */
    private var community: CommunityUiModel? = null

    /**
     * Built lazily on first access, so the instance attached to the RecyclerView is the same one
     * the publicizeTypes observer later fills.
     */
    private val adapter: InfoMultiAdapter by lazy { InfoMultiAdapter(this) }

    override fun isToolbarEnabled(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rv.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CommunityDetailBaseFragment.adapter
        }
        // Needs initArguments to have stored the community already; the loading shown here is
        // dismissed only by the publicizeTypes observer, not by the parent-text or image results.
        community?.let { c ->
            showLoading()
            binding.tvName?.text = c.name
            viewModel.resolveParentText(c)
            viewModel.loadPublicizeTypes(c.id ?: "")
            // Only image-type media are requested here, and their result drives the banner rather
            // than the list.
            viewModel.loadPublicizeList(c.id ?: "", CommunityMediaUiModel.TYPE_IMAGE)
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let { it ->
            val bean = it.getSerializable("serializable_bean")
            if (bean != null) {
                community = bean as CommunityUiModel
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.parentText.observe(this, Observer { t ->
            binding.tvLocParent?.text = t
        })
        viewModel.publicizeTypes.observe(this, Observer { types ->
            dismissLoading()
            // Each type becomes one header row followed by its entries; e.g. type A with two items
            // and type B with none give four rows: header A, A1, A2, header B.
            val items = arrayListOf<CommunityInfoUiModel>()
            // A null result yields an empty list, which still replaces whatever the adapter showed
            // before.
            types?.forEach { info ->
                // 分组标题项，后面跟该类型下的条目
                items.add(CommunityInfoUiModel(typeName = info.typeName, type = info.type).apply {
                    isGroup = true
                })
                info.list?.forEach { item ->
                    items.add(item)
                }
            }
            adapter.setList(items)
        })
        viewModel.publicizeCommunities.observe(this, Observer<List<CommunityMediaUiModel>?> { imgs ->
            if (imgs.isNullOrEmpty()) {
                binding.ivBanner?.visibility = View.GONE
            } else {
                val imageAdapter = CommunityImageAdapter(imgs, this@CommunityDetailBaseFragment, requireContext())
                // The click position indexes the same imgs list that was given to the adapter, so
                // the preview opens on the tapped image.
                imageAdapter.setOnBannerListener { _, position ->
                    openImagePreview(position, imgs)
                }
                // The selected and unselected dots share the same 8dp width and differ only in
                // color.
                val indicator = CircleIndicator(requireContext())
                indicator.indicatorConfig.apply {
                    // Margins are set only on the last two sides. Each value is passed through
                    // SizeUtils.dp2px, as are both widths below.
                    margins = IndicatorConfig.Margins(
                        0,
                        0,
                        SizeUtils.dp2px(6f),
                        SizeUtils.dp2px(8f)
                    )
                    normalColor = ColorUtils.getColor(R.color.transparent_black)
                    normalWidth = SizeUtils.dp2px(8f)
                    selectedColor = ColorUtils.getColor(R.color.app_main_green)
                    selectedWidth = SizeUtils.dp2px(8f)
                    // 指示器靠右
                    gravity = 2
                }
                binding.ivBanner.setIndicator(indicator)
                binding.ivBanner.setAdapter(imageAdapter)
                    .addBannerLifecycleObserver(this@CommunityDetailBaseFragment)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("MissingPermission")
    private fun openImagePreview(position: Int, it: List<CommunityMediaUiModel>?) {
        // Nothing opens for a null or empty list, or when there is no network; in the no-network
        // case a toast is shown.
        if (it.isNullOrEmpty()) {
            return
        }

        if (!NetworkUtils.isConnected()) {
            showToast(getString(R.string.net_work_disable))
            return
        }

        // These stay null until PreviewOverlayInitializer.onLayout fills them. Until then,
        // PageIndicatorListener's updates do nothing.
        val tvRemark: Ref.ObjectRef<TextView?> = Ref.ObjectRef()
        val tvRemark1: Ref.ObjectRef<TextView?> = Ref.ObjectRef()
        val tvIndicator: Ref.ObjectRef<TextView?> = Ref.ObjectRef()

        val backgroundSelectUrl: ArrayList<String> = ArrayList()

        // Each media item adds exactly one URL, with null URLs kept as empty entries, so indices
        // stay aligned with position and with the list.size used by the page counter.
        for (bean in it) {
            backgroundSelectUrl.add(bean.url ?: "")
        }

        // The library's own indicator is turned off; the "page/total" text appears in the custom
        // layout's tvMyindicator, written by the two callback objects that share tvIndicator.
        ImagePreview.getInstance()
            .setBigImagePageChangeListener(PageIndicatorListener(tvIndicator, it))
            .setPreviewLayoutResId(
                R.layout.base_big_image_preview_activity,
                PreviewOverlayInitializer(tvRemark, tvRemark1, tvIndicator, it)
            )
            .setContext(requireActivity())
            .setIndex(position)
            .setImageList(backgroundSelectUrl)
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
            .setDownIconResId(R.drawable.icon_download_new)
            .setShowIndicator(false)
            .setIndicatorShapeResId(R.drawable.shape_indicator_bg)
            .start()
    }
}
