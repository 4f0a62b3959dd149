/*
 * Shows one publicity activity's details and lets the user edit or delete it. initView sets up the
 * type chips and actions, then requests the dictionary types and the user list. When the types
 * arrive, the detail is requested with the uuid from the arguments. Each detail or staff emission
 * rebinds the view, so type keys and staff ids are matched against whatever lists have loaded so
 * far. A delete reports success through publicizeStatus, which broadcasts a removal event and
 * closes the screen.
 */
package com.dravivia.info.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.base.ui.MediaPreviewItem
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.FlowLayoutManager
import decoration.SpaceItemDecoration
import com.dravivia.info.R
import com.dravivia.info.databinding.InfoCommunityDetailOutreachDetailBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import app.community.adapter.CampaignTypeAdapter
import java.util.ArrayList

/**
 * 功能描述: 宣传活动详情
 */
@Route(path = "/community/CommunityPublicizeDetailFragment")
class CommunityPublicizeDetailFragment : BaseBindingFragment<InfoCommunityDetailOutreachDetailBinding, CommunityViewModel>() {
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * This holds the last detail received. It is null until the detail loads, and
     * refreshActivityView does nothing while it is null.
     */
    private var activity: CommunityPublicizeModel? = null
    private var communityUuid: String? = null
    private var publicizeUuid: String? = null
    /**
     * This list is filled from each staffMembers emission and matched by contacts_id in
     * bindActivity.
     */
    private var staffs: MutableList<Contact> = mutableListOf()
    private val selectedStaffs: ArrayList<Contact> = arrayListOf()
    /**
     * This list is replaced on each dictTypeList emission, and its dic_key values resolve the
     * activity's type keys.
     */
    private var dicList: MutableList<SystemDict> = mutableListOf()
    private var selectedDics: ArrayList<SystemDict> = arrayListOf()
    /**
     * This adapter shows the resolved activity types as chips in a flow layout.
     */
    private val mediaAdapter by lazy { CampaignTypeAdapter() }

    /**
     * Each non-null bean becomes a remote, non-video preview item. A null list gives an empty
     * preview.
     */
    private fun openImagePreview(position: Int, mediaList: List<MediaBean?>?) {
        val list = mutableListOf<MediaPreviewItem>()
        if (mediaList != null) {
            for (bean in mediaList) {
                if (bean != null) {
                    list.add(MediaPreviewItem(bean, null, isVideo = false, isLocal = false, localPath = null))
                }
            }
        }
        previewMedia(position, list)
    }

    /**
     * The item list travels through MmkvStore as JSON, and only the start index goes in the
     * bundle. The result comes back under request code 212.
     */
    private fun previewMedia(position: Int, list: MutableList<MediaPreviewItem>) {
        val bundle = Bundle()
        val responseString = JsonUtils.toJson(list)
        MmkvStore.saveJsonBundle(responseString)
        bundle.putInt("index", position)
        navigateForResult("/base/MediaPreviewFragment", bundle, 212)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitle("活动详情")
        mBinding.rvType.apply {
            // Nested scrolling is turned off, so the chip list scrolls with its parent instead of
            // on its own.
            isNestedScrollingEnabled = false
            addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
            layoutManager = FlowLayoutManager()
            adapter = mediaAdapter
        }
        mBinding.tvOk.clickWithTrigger {
            // Editing opens the add screen with this activity's uuid.
            val bundle = bundleOf("uuid" to publicizeUuid)
            navigate("/community/CommunityAddPublicizeFragment", bundle)
        }
        // The binding field is nullable, so a delete handler is attached only when the layout has
        // this view.
        mBinding.tvCancel?.clickWithTrigger {
            showDialog(content = "确定要删除吗？") {
                // Without a connection the confirm action stops here and shows an error instead of
                // deleting.
                if (!NetworkUtils.isConnected()) {
                    showErrorToast(getString(R.string.net_work_disable))
                    return@showDialog
                }
                viewModel.deletePublicize(publicizeUuid.orEmpty())
            }
        }

        // The detail is not requested here. It is requested once the type list arrives, in the
        // dictTypeList observer.
        viewModel.loadCommunityPublicizeTypes()
        viewModel.loadUserList()
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.apply {
            publicizeUuid = getString("uuid")
            communityUuid = getString("community_uuid")
        }
    }

    override fun observeData() {
        super.observeData()
        // An "update" refresh event reloads the detail. The loading indicator is dismissed in the
        // publicizeDetail observer.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (it.actionCode == "update") {
                showLoading("刷新数据...")
                viewModel.loadPublicizeStatus(publicizeUuid.orEmpty())
            }
        }
        viewModel.publicizeStatus.observe(this) {
            // Only true is acted on; false or null emissions are ignored.
            if (it == true) {
                showToast(getString(R.string.del_success))
                // Other screens listening for "remove" with this uuid can drop the item.
                LiveBusCenter.refreshDataEvent(publicizeUuid, "remove")
                finish()
            }
        }
        viewModel.publicizeDetail.observe(this) {
            activity = it
            dismissLoading()
            // A null detail closes the screen.
            if (it == null) {
                finish()
            } else {
                refreshActivityView()
            }
        }
        // Rebinding here makes staff names appear even when the detail arrived before the user
        // list.
        viewModel.staffMembers.observe(this) {
            it?.let {
                staffs.addAll(it)
            }
            refreshActivityView()
        }
        viewModel.dictTypeList.observe(this) {
            dicList.clear()
            if (it != null) {
                dicList.addAll(it)
            }
            // With a null or empty uuid no detail is requested, and the screen stays unbound.
            if (!TextUtils.isEmpty(publicizeUuid)) {
                showLoading()
                viewModel.loadPublicizeStatus(publicizeUuid.orEmpty())
            }
        }
    }

    private fun refreshActivityView() {
        val activity = this.activity ?: return
        bindActivity(activity)
    }

    private fun bindActivity(publicize: CommunityPublicizeModel) {
        // activityType holds comma-separated dictionary keys. For example, "3,1" against keys 1,
        // 2, 3 gives entries 3 then 1, so the order follows activityType. Unknown keys are
        // skipped.
        selectedDics.clear()
        publicize.activityType?.split(",")?.forEach { outer ->
            dicList.forEach { inner ->
                if (inner.dic_key == outer) {
                    selectedDics.add(inner)
                }
            }
        }
        selectedStaffs.clear()
        // staffMember holds comma-separated contact ids, matched the same way; unknown ids are
        // left out of the displayed names.
        publicize.staffMember?.split(",")?.forEach { outer ->
            staffs.forEach { inner ->
                if (inner.contacts_id == outer) {
                    selectedStaffs.add(inner)
                }
            }
        }
        mBinding.apply {
            // The banner is filled only when there is image data. Otherwise neither view's
            // visibility is changed here.
            if (!publicize.activityImage.isNullOrEmpty()) {
                ivNoImage.visibility = View.INVISIBLE
                ivBanner.visibility = View.VISIBLE
                // CommunityConverter's toMediaBeanList extension is brought into scope with with()
                // to turn the image field into banner items.
                ivBanner.setAdapter(object : BannerImageAdapter<MediaBean?>(with(CommunityConverter) { publicize.activityImage.toMediaBeanList() }) {
                    override fun onBindView(holder: BannerImageHolder?, data: MediaBean?, position: Int, size: Int) {
                        if (holder != null) {
                            Glide.with(requireContext()).load(data?.url).error(R.mipmap.base_species_no_picture).into(holder.imageView)
                            holder.itemView.clickWithTrigger {
                                // The click converts the image field again and opens the preview
                                // at this banner position.
                                val medias = with(CommunityConverter) { publicize.activityImage.toMediaBeanList() }
                                openImagePreview(position, medias)
                            }
                        }
                    }
                }).setIndicator(CircleIndicator(requireContext()).apply {
                    this.indicatorConfig.apply {
                        // The indicator sits 6dp from the right edge and 8dp from the bottom.
                        setMargins(IndicatorConfig.Margins(0, 0, SizeUtils.dp2px(6f), SizeUtils.dp2px(8f)))
                        this.normalColor = ColorUtils.getColor(R.color.transparent_black)
                        this.normalWidth = SizeUtils.dp2px(8f)
                        this.selectedColor = ColorUtils.getColor(R.color.app_main_green)
                        this.selectedWidth = SizeUtils.dp2px(8f)
                        this.gravity = IndicatorConfig.Direction.RIGHT
                    }
                }).addBannerLifecycleObserver(this@CommunityPublicizeDetailFragment)
            }
            tvName.text = publicize.activityName.orEmpty()
            tvCommunityCampaignTime.text = DateTimeUtils.formatMinute(publicize.activityTime)
            // A null duration shows as "0h".
            tvCommunityCampaignDuration.text = "${publicize.activityDuration ?: 0}h"
            mediaAdapter.setList(selectedDics)
            // A null participant count leaves the text empty.
            tvCommunityCampaignUserCount.text = publicize.participants?.toString()
            // Only matched contacts are joined, so the text can be empty when no staff list has
            // loaded yet.
            tvCommunityCampaignWorkUser.text = CommonUtils.joinContactRealNames(selectedStaffs)
            tvCommunityCampaignRecord.text = publicize.activityRecord.orEmpty()
            imageAdapter?.setList(with(CommunityConverter) { publicize.activityImage.toMediaBeanList() })
        }
    }
}
