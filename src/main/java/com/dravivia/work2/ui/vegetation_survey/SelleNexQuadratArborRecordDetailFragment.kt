/*
 * Shows one arbor-layer survey record as read-only text and an image grid, and offers edit and
 * delete only to permitted users. Loading runs as a chain: initView requests the dictionary
 * tables, their observer fills the phenology and health-status options and then requests the
 * record, and the record observer calls bindRecord. This order matters because bindRecord turns
 * the record's stored keys into labels by searching those option lists. A separate
 * collection-manager fetch fills userIds, which isEditable checks together with the record's
 * creator.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyArborRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.lxj.xpopup.XPopup
import app.survey.SelleNexRecordAdapterData

/**
 * @description 乔木层记录详情页面
 *
 * 页面信息：
 * 本页面内容包含乔木层记录的详细信息，其中包含：物种，记录编号，树号，树种描述，高度，底高，胸径，冠幅-长，冠幅-宽，X坐标，Y坐标，物候，健康状况，备注，图片等。
 *
 */
@Route(path = "/work2/VegeSurveyQuadratArborRecordDetailFragment")
class SelleNexQuadratArborRecordDetailFragment : BaseFragment<Work2VegetationQuadratSurveyArborRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * Stays null until the detail arrives, and isEditable returns false while it is null.
     */
    private var record: SelleNexRecordDTO? = null
    private var surveyInfo: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Starts from the arguments, is replaced by the record's own trackUuid in bindRecord, and is
     * passed on to the edit screen.
     */
    private var trackUuid: String? = null
    private var recordUuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    private var quadratNum: Int? = null
    private var formId: String? = null
    /**
     * Both option lists are appended to on each dicTablesData emission and are never cleared.
     */
    private var phenologyOptions: ArrayList<SystemDict> = ArrayList()
    private var healthStatusOptions: ArrayList<SystemDict> = ArrayList()
    private var phenologyDic: SystemDict? = null
    private var healthStatusDic: SystemDict? = null
    /**
     * Holds the user ids from the collection-manager result, with a null userId stored as an empty
     * string.
     */
    private var userIds: ArrayList<String> = ArrayList()

    override fun initParams() {
        super.initParams()
        arguments?.run {
            recordUuid = getString("uuid")
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            // Falls back to -1 when the argument has no quadrat_num key.
            quadratNum = getInt("quadrat_num", -1)
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("乔木详情")
        binding.apply {
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // Both callback lambdas passed to the adapter are empty.
            imageAdapter = ImageSelectAdapter(
                this@SelleNexQuadratArborRecordDetailFragment,
                null,
                { adapter, position -> },
                { position, adapter -> },
                initialMode = ImageSelectAdapter.DEFAULT_MODE
            )
            // Uses 4 columns to match the GridLayoutManager span, with dp_4 spacing in both
            // directions.
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = imageAdapter

            tvEdit?.clickWithTrigger {
                // Blocks editing offline only when the form is known to be non-local; if
                // surveyInfo is still null, the comparison null == false is false, so nothing is
                // blocked.
                if (!NetworkUtils.isConnected() && surveyInfo?.isFormLocal == false) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (!isEditable()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // Reuses the keys that initParams reads, so the add screen gets the same context;
                // formId falls back to the loaded record's formId.
                val bundle = Bundle().apply {
                    putString("uuid", recordUuid)
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid)
                    putString("form_id", formId ?: record?.formId)
                    putInt("quadrat_num", quadratNum ?: -1)
                    putString("track_uuid", trackUuid)
                }
                navigate("/work2/VegeSurveyQuadratArborRecordAddFragment", bundle)
            }

            tvDel.clickWithTrigger {
                if (!isEditable()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // On confirm it asks the view model to delete the record, and the outcome arrives
                // later through deletedRecordLiveData.
                XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm("删除当前记录吗",
                    "删除记录后不可恢复，确认删除吗？",
                    "取消",
                    "确定",
                    { viewModel.delSelleNexRecord(record!!) },
                    {},
                    false,
                    R.layout.base_comfirm_dialog).show()
            }
        }
        // The loading indicator stays up through the dictionary and record requests until the
        // recordDetailLiveData observer dismisses it.
        showLoading()
        viewModel.getDicDataTables()
    }

    override fun initObserver() {
        super.initObserver()
        // A null result is treated as a failed delete; otherwise a "remove" refresh event carrying
        // recordUuid is broadcast before the page closes.
        viewModel.deletedRecordLiveData.observe(this) {
            if (it == null) {
                showToast(getString(R.string.work2_del_failed))
                return@observe
            } else {
                showToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(recordUuid, "remove")
                popBack()
            }
        }
        // Any refresh event, such as one sent after editing, reloads the detail, but only when a
        // record uuid was supplied.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(recordUuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(recordUuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
            }
        }
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            surveyInfo = it
            record = it?.record
            bindRecord()
        }
        // Entries whose parent_id is "0" are left out; the record is requested only after both
        // lists are filled, so bindRecord can resolve its keys.
        viewModel.dicTablesData.observe(this) { systemDictList ->
            healthStatusOptions.addAll(systemDictList!!.filter { it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0" })
            phenologyOptions.addAll(systemDictList.filter { it.code == "phenological" && it.parent_id != "0" })
            viewModel.getSelleNexRecord(recordUuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
        }
        // Button visibility is recomputed here because a grant found in userIds can arrive after
        // the record is already bound.
        viewModel.collectionManagerData.observe(this) { plantCollectionManagerVO ->
            plantCollectionManagerVO?.investigationManagerVO?.forEach {
                userIds.add(it.userId ?: "")
            }
            binding.tvEdit.visibility = if (isEditable()) View.VISIBLE else View.GONE
            binding.tvDel.visibility = if (isEditable()) View.VISIBLE else View.GONE
        }
        viewModel.fetchCollectionManager(false)
    }

    private fun bindRecord() {
        binding.tvEdit.visibility = if (isEditable()) View.VISIBLE else View.GONE
        binding.tvDel.visibility = if (isEditable()) View.VISIBLE else View.GONE
        // Displays the quadrat number from the arguments, so an absent key shows -1.
        binding.tvQuadratCode.text = quadratNum.toString()
        record?.apply {
            // Inside apply, a bare trackUuid means the record's property, so the fragment's field
            // has to be qualified to receive it.
            this@SelleNexQuadratArborRecordDetailFragment.trackUuid = trackUuid
            // Here formId and quadratCode are the record's own values, and a missing quadratCode
            // counts as 1.
            binding.tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(
                formId ?: "",
                surveyInfo?.ground?.siteCode,
                quadratCode ?: 1,
                subQuadratCode,
                recordCode ?: ""
            )
            binding.tvSpecies.text = surveyInfo?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.text = speciesInfo ?: ""
            binding.tvTreeNo.text = treeSn ?: ""
            binding.tvTreeHeight.text = heightTree?.toString() ?: ""
            binding.tvTreeHeight2.text = heightUnderBranches?.toString() ?: ""
            binding.tvTreeDbh.text = dbh?.toString() ?: ""
            binding.tvTreeCrownBreadthLen.text = crownLength?.toString() ?: ""
            binding.tvTreeCrownBreadthWidth.text = crownWidth?.toString() ?: ""
            binding.tvTreeX.text = coordX?.toString() ?: ""
            binding.tvTreeY.text = coordY?.toString() ?: ""
            // With no matching key the label is cleared and phenologyDic is null; with several
            // matches the last one wins.
            binding.tvPhenology?.text = ""
            phenologyDic = null
            phenologyOptions.forEach { item ->
                if (item.dic_key == phenological) {
                    binding.tvPhenology?.text = item.dic_value ?: ""
                    phenologyDic = item
                }
            }
            // Health status is resolved with the same rule as phenology, using healthStatusOptions
            // and the record's healthStatus key.
            binding.tvHealthStatus?.text = ""
            healthStatusDic = null
            healthStatusOptions.forEach { item ->
                if (item.dic_key == healthStatus) {
                    binding.tvHealthStatus?.text = item.dic_value ?: ""
                    healthStatusDic = item
                }
            }
            binding.tvRemark.text = remark ?: ""
            // Replaces the grid contents with the record's image list each time the record is
            // bound.
            imageAdapter?.setList(imgUrl)
            binding.tvSpecimenNo.text = specimenNum ?: ""
        }
    }

    /**
     * Grants access when the current user created the record or appears in userIds. For example, a
     * record created by user A is editable by user B only if B's id came back in the
     * collection-manager list.
     */
    private fun isEditable(): Boolean {
        if (record == null) {
            return false
        }
        // surveyInfo.record is the same object that the detail observer stored in record.
        if (surveyInfo?.record?.createUser == UserCache.userId) {
            return true
        }
        userIds.forEach {
            if (it == UserCache.userId) {
                return true
            }
        }
        return false
    }
}
