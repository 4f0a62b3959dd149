/*
 * Builds and submits a form for a community publicity activity, either a new one or an existing
 * one picked by uuid. initViews wires the pickers and the image grid, then asks the view model for
 * the type dictionary and the staff list. When the dictionary arrives and a uuid was passed, the
 * detail is loaded, and fillForm maps its stored comma-separated keys and ids back onto the loaded
 * dictionary and staff objects. submit validates the fields, copies them into the loaded or a
 * fresh model, and after confirmation hands it to the view model's image upload; a true save
 * result then sends a refresh event and pops back. Detail and staff may arrive in either order, so
 * fillForm runs on both and rebuilds the selections each time.
 */
package com.dravivia.info.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.info.R
import com.dravivia.info.databinding.InfoCommunityCampaignAddFragmentBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.community.CommunityPublicizeModel
import app.data.mapper.CommunityConverter
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Date

/**
 * 社区宣传 新增页
 */
@Route(path = "/community/CommunityAddPublicizeFragment")
class CommunityAddPublicizeFragment :
    BaseFragment<InfoCommunityCampaignAddFragmentBinding, CommunityViewModel>() {

    /**
     * Null for a new activity; when set, the form loads that record and the refresh event is
     * tagged "update" instead of "add".
     */
    private var campaignUuid: String? = null
    /**
     * Used as the community id only when the record being saved has none; submit refuses when
     * neither gives an id.
     */
    private var communityUuid: String? = null
    /**
     * Set from the loaded detail and from the date picker; submit requires it non-null and sends
     * its epoch millis as activityTime.
     */
    private var campaignDate: Date? = null
    /**
     * Appended to by the staffMembers observer; fillForm and the staff picker both read from it.
     */
    private var allStaff: MutableList<Contact> = mutableListOf()
    /**
     * Rebuilt by fillForm and replaced wholesale by the staff picker's confirm callback.
     */
    private var selectedStaff: ArrayList<Contact> = arrayListOf()
    private var allTypes: MutableList<SystemDict> = mutableListOf() // 活动类型字典
    /**
     * Matched against allTypes by uuid when the type popup opens, to pre-check entries.
     */
    private var selectedTypes: ArrayList<SystemDict> = arrayListOf()
    /**
     * Created in initViews; fillForm and submit reach it through safe calls, so a null adapter
     * just skips the images.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Null until a detail loads; submit edits this object in place when present, otherwise it
     * builds a new model.
     */
    private var campaignBean: CommunityPublicizeModel? = null

    /**
     * Both values stay null when the fragment has no arguments.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            campaignUuid = it.getString("uuid")
            // 从社区详情入参：社区 uuid
            communityUuid = it.getString("community_uuid")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only a true result counts as success; false or null leaves the page open.
        viewModel.publicizeSaveResult.observe(this) {
            if (it == true) {
                showSuccessToast(getString(R.string.submit_success))
                // For a new record the uuid is null, so listeners get (null, "add"); an edit of
                // uuid "abc" sends ("abc", "update").
                LiveBusCenter.refreshDataEvent(
                    campaignUuid,
                    if (campaignUuid.isNullOrEmpty()) "add" else "update"
                )
                popBack()
            }
        }
        // A null detail closes the page, since there is nothing to edit.
        viewModel.publicizeDetail.observe(this) {
            campaignBean = it
            dismissLoading()
            if (it == null) {
                popBack()
                return@observe
            }
            fillForm()
        }
        // Calls fillForm as well, because the detail may have arrived before staff; fillForm does
        // nothing until campaignBean is set.
        viewModel.staffMembers.observe(this) {
            if (it != null) {
                allStaff.addAll(it)
            }
            fillForm()
        }
        // Loading the detail only after the dictionary means allTypes is filled when fillForm maps
        // type keys; staff has no such ordering, hence the second fillForm call.
        viewModel.dictTypeList.observe(this) {
            allTypes.clear()
            if (it != null) {
                allTypes.addAll(it)
            }
            // 编辑状态：字典加载完成后加载详情
            if (!campaignUuid.isNullOrEmpty()) {
                showLoading()
                viewModel.loadPublicizeStatus(campaignUuid ?: "")
            }
        }
    }

    /**
     * Does nothing while no detail is loaded.
     */
    private fun fillForm() {
        campaignBean?.let {
            // 可能被多次调用（详情与人员列表分别加载完成时），先清空已选项避免重复
            selectedTypes.clear()
            selectedStaff.clear()
            // 已选活动类型(逗号分隔keys) -> 对应 SystemDict
            it.activityType?.split(",")?.forEach { v ->
                allTypes.forEach { p ->
                    if (p.dic_key == v) selectedTypes.add(p)
                }
            }
            // 已选执行人(逗号分隔ids) -> 对应 Contact
            it.staffMember?.split(",")?.forEach { t ->
                allStaff.forEach { u ->
                    if (u.contacts_id.toString() == t) selectedStaff.add(u)
                }
            }
            binding.etCampaign.setText(it.activityName ?: "")
            // Restoring campaignDate lets submit pass its date check when the user does not pick
            // again.
            campaignDate = DateUtil.toDate(it.activityTime)
            binding.tvCampaignTime.text = DateUtil.formatDay(it.activityTime)
            binding.etCampaignDuration.setText(it.activityDuration?.toString())
            binding.tvCampaignType.text = CommonUtils.joinDicValues(selectedTypes)
            binding.etCampaignUserCount.setText(it.participants?.toString())
            binding.tvWorkUser.text = CommonUtils.joinContactRealNames(selectedStaff)
            binding.etCampaignRecord.setText(it.activityRecord ?: "")
            // Replaces the image grid with the stored images converted to media beans.
            imageAdapter?.setList(with(CommunityConverter) { it.activityImage.toMediaBeanList() })
        }
    }

    override fun initViews() {
        super.initViews()
        setFragmentTitle("新增活动")
        // 活动时间
        binding.tvCampaignTime.clickWithTrigger {
            // The picker opens at the current campaignDate; confirming stores the chosen date and
            // shows it formatted as a day.
            XPopup.Builder(context)
                .autoDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.DATE_TIME,
                        getString(R.string.info_community_campaign_date),
                        callBack = { date, _ ->
                            campaignDate = date.toDate()
                            binding?.tvCampaignTime?.text = DateUtil.formatDay(campaignDate)
                        },
                        sDate = campaignDate,
                        eDate = null
                    )
                ).show()
        }
        // 活动类型
        binding.tvCampaignType.clickWithTrigger {
            // Each entry whose uuid is in selectedTypes starts checked; entries with a null
            // dic_value get an empty label.
            val items = arrayListOf<MultiOpPopup.MultiOpBean<SystemDict>>()
            allTypes.forEach { type ->
                var selected = false
                selectedTypes.forEach { selectedType ->
                    if (selectedType.uuid == type.uuid) {
                        selected = true
                    }
                }
                items.add(MultiOpPopup.MultiOpBean(type.dic_value ?: "", selected, type))
            }
            // Confirming replaces the whole selection with the popup's choices.
            showMultiSelectPopup(items, getString(R.string.info_community_campaign_type)) { selects ->
                selectedTypes.clear()
                selectedTypes.addAll(selects)
                binding?.tvCampaignType?.text = CommonUtils.joinDicValues(selectedTypes)
            }
        }
        // Participant count is set to number mode with limits passed as 0.0 and 1000.0.
        binding.etCampaignUserCount.configure(NumberEditText.InputMode.number, 0, 0.0, 1000.0)
        // 执行人
        binding.tvWorkUser.clickWithTrigger {
            showStaffPicker()
        }
        // 活动图片（多图）
        binding.rvCampaignImage.setNestedScrollingEnabled(false)
        // Four columns, matching the spanCount of the spacing decoration below.
        binding.rvCampaignImage.setLayoutManager(GridLayoutManager(requireContext(), 4))
        // Add opens the image picker capped at the adapter's max; its result callback reads
        // imageAdapter, which is assigned by the time a click can happen. Delete removes the
        // tapped position.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { _, max ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    max,
                    resultCallback = OnImageResultCallback(
                        imageAdapter!!,
                        this
                    )
                )
            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
            },
            initialMode = ImageSelectAdapter.getDefaultMode()
        )
        // 处理RecyclerView间距
        binding.rvCampaignImage.addItemDecoration(
            GridSpaceItemDecoration(
                spanCount = 4,
                horizontalSpace = resources.getDimension(R.dimen.dp_4).toInt(),
                verticalSpace = resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvCampaignImage.adapter = imageAdapter

        binding.tvOk.clickWithTrigger {
            submit()
        }
        binding.tvCancel.clickWithTrigger {
            popBack()
        }

        // Both loads start here; for an edit, the dictionary observer then starts the detail load.
        viewModel.loadCommunityPublicizeTypes()
        viewModel.loadUserList()
    }

    @SuppressLint("MissingPermission")
    private fun submit() {
        // While a previous upload is flagged as running, a new submit is refused and loading is
        // shown for the running one.
        if (viewModel.uploading.get() == true) {
            showLoading()
            showToast("历史提交在进行中，请稍等，避免数据重复")
            return
        }
        val name = binding.etCampaign.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.please_input) + getString(R.string.info_community_campaign_name))
            return
        }
        if (campaignDate == null) {
            showToast(getString(R.string.please_select) + getString(R.string.info_community_campaign_date))
            return
        }
        val duration = binding.etCampaignDuration.text.toString().trim()
        if (TextUtils.isEmpty(duration)) {
            showToast(getString(R.string.info_community_campaign_duration_hint))
            return
        }
        // Compares text, so only the exact string "0" is rejected here.
        if (duration == "0") {
            showToast(getString(R.string.info_community_campaign_duration_hint) + ":需要大于0小时")
            return
        }
        val userCount = binding.etCampaignUserCount.text.toString().trim()
        if (TextUtils.isEmpty(userCount)) {
            showToast(getString(R.string.please_input) + getString(R.string.info_community_campaign_user_count))
            return
        }
        // Same text comparison as for duration: only "0" itself is refused.
        if (userCount == "0") {
            showToast(getString(R.string.info_community_campaign_user_count) + "需要大于0")
            return
        }
        if (selectedTypes.isEmpty()) {
            showToast(getString(R.string.please_select) + getString(R.string.info_community_campaign_type))
            return
        }
        if (selectedStaff.isEmpty()) {
            showToast(getString(R.string.please_select) + getString(R.string.info_community_campaign_work_user))
            return
        }

        // An edit reuses the loaded object, so fields not set below keep their loaded values.
        val item = campaignBean ?: CommunityPublicizeModel()
        // 社区id：编辑时已由接口带回；新增时用入参 community_uuid，缺失则禁止提交
        if (TextUtils.isEmpty(item.communityId) && !TextUtils.isEmpty(communityUuid)) {
            item.communityId = communityUuid
        }
        if (TextUtils.isEmpty(item.communityId)) {
            showToast("缺失社区id")
            return
        }
        item.activityName = name
        item.activityTime = campaignDate?.time
        item.activityDuration = duration.toInt()
        // Keys are joined with commas, the same format fillForm splits on when reloading.
        item.activityType = CommonUtils.joinDicKeys(selectedTypes, ",")
        item.participants = userCount.toInt()
        item.staffMember = CommonUtils.joinContactsIds(selectedStaff)
        item.activityRecord = binding.etCampaignRecord.getText().trim()
        // Current grid media is converted back to the model's image list, replacing what was
        // loaded.
        item.activityImage = with(CommunityConverter) { imageAdapter?.getSelectedMedia().toMediaUiModelList() }

        // Network is checked after confirmation; when offline the filled item is not sent and the
        // user can submit again.
        showConfirmDialog {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@showConfirmDialog
            }
            showLoading()
            // The result comes back through publicizeSaveResult, observed above.
            viewModel.uploadPublicizeImages(item)
        }
    }

    /**
     * Generic multi-select wrapper; null picks are filtered out before the callback gets them.
     */
    private fun <T> showMultiSelectPopup(
        items: List<MultiOpPopup.MultiOpBean<T>>,
        title: String,
        selectCallBack: ((selects: List<T>) -> Unit)?
    ) {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .hasStatusBar(true)
            .autoDismiss(true)
            .asCustom(
                MultiOpPopup<T>(
                    this.requireContext(),
                    null,
                    null,
                    { selects -> selectCallBack?.invoke(selects.filterNotNull()) },
                    {},
                    title,
                    showSearch = true,
                    showConfirm = true,
                    datas = items
                )
            ).show()
    }

    /**
     * Staff already chosen come first in their current order, the rest sorted by the popup's
     * alphabetic comparator; e.g. chosen [B] with others [D, A] gives [B, A, D].
     */
    private fun showStaffPicker() {
        val items = arrayListOf<MultiOpPopup.MultiOpBean<Contact>>()
        val selectedItems = arrayListOf<MultiOpPopup.MultiOpBean<Contact>>()
        allStaff.forEach { staff ->
            var selected = false
            // The labelled return only ends this element's lambda; the forEach still visits the
            // remaining chosen entries.
            selectedStaff.forEach outer@{ chosen ->
                if (chosen.contacts_id == staff.contacts_id) {
                    selected = true
                    return@outer
                }
            }
            if (selected) {
                selectedItems.add(MultiOpPopup.MultiOpBean(staff.name, selected, staff))
            } else {
                items.add(MultiOpPopup.MultiOpBean(staff.realName ?: "", selected, staff))
            }
        }
        items.sortWith(MultiOpPopup.AlphabeticComparator())
        items.addAll(0, selectedItems)

        XPopup.Builder(context)
            .autoDismiss(true)
            .dismissOnTouchOutside(false)
            .hasStatusBar(true)
            .asCustom(
                MultiOpPopup<Contact>(
                    this.requireContext(),
                    {},
                    {},
                    {
                        // Confirm replaces the selection with the non-null picks and refreshes the
                        // names shown.
                        selectedStaff.clear()
                        selectedStaff.addAll(it.filterNotNull())
                        binding?.tvWorkUser?.text =
                            CommonUtils.joinContactRealNames(selectedStaff)
                    },
                    {},
                    getString(R.string.info_community_campaign_work_user),
                    showSearch = true,
                    showConfirm = true,
                    datas = items
                )
            ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Clearing the flag on destroy keeps a stale true from blocking the next submit's in-progress
     * check.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.uploading.set(false)
    }
}
