/*
 * Shows one liana record from a quadrat vegetation survey and lets an authorised user edit or
 * delete it. initParams reads the record's identifiers from the arguments. initView requests the
 * dictionary tables, and their arrival fills four option lists and then starts the record fetch,
 * so labels can be resolved when the record is bound. The fetched detail is stored in surveyInfo
 * and record and rendered by bindRecordViews. Edit and delete are gated by isOwnedByCurrentUser,
 * which checks the current user against the record's creator and the manager IDs loaded through
 * fetchCollectionManager.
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyLianaRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

/**
 * Route path this fragment is registered under for navigation.
 */
@Route(path = "/work2/VegeSurveyQuadratLianaRecordDetailFragment")
class SelleNexQuadratLianaRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyLianaRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * Dictionary entry matched to the record's health status in the last bind, or null when none
     * matched.
     */
    private var healthStatusDic: SystemDict? = null
    private var goodnessDic: SystemDict? = null
    private var clusteringDic: SystemDict? = null
    /**
     * The record inside surveyInfo, kept separately so null checks and bindings can use it
     * directly.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Latest detail result, which also supplies the site code, species name, form locality flag
     * and record creator.
     */
    private var surveyInfo: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    private var trackUuid: String? = null
    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Set from arguments with a -1 default, so this stays null only when the fragment had no
     * arguments bundle.
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null
    private var formId: String? = null
    private var phenologyDic: SystemDict? = null
    /**
     * Filled by the dicTablesData observer using addAll, so a second emission appends duplicate
     * entries rather than replacing the list.
     */
    private val phenologicalOptions: MutableList<SystemDict> = ArrayList()
    private val healthStatusOptions: MutableList<SystemDict> = ArrayList()
    private val goodnessOptions: MutableList<SystemDict> = ArrayList()
    private val clusteringOptions: MutableList<SystemDict> = ArrayList()

    /**
     * Renders the current record into the views, resolving each dictionary key to its display
     * value by scanning the matching option list.
     */
    private fun bindRecordViews() {
        // Ownership is checked at bind time, so both buttons stay hidden until a record is loaded.
        binding.tvEdit.visibility =
            if (isOwnedByCurrentUser()) View.VISIBLE else View.GONE
        binding.tvDel.visibility =
            if (!isOwnedByCurrentUser())
                View.GONE
            else
                View.VISIBLE
        // Set before the null check so it still shows without a record; quadratNum 3 and
        // subQuadratCode 2 give "3-2", while a null record gives "3-".
        binding.tvQuadratCode.text = "${this.quadratNum}-${this.record?.subQuadratCode ?: ""}"
        // With no record, every other view keeps whatever text it had before.
        val record = this.record ?: return
        // The code is assembled by the DTO from the form id, site code, quadrat code (defaulting
        // to 1), sub-quadrat code and record code.
        binding.tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(
            record.formId
                ?: "", this.surveyInfo?.ground?.siteCode, record.quadratCode
                ?: 1, record.subQuadratCode, record.recordCode ?: ""
        )

        // The species name comes from the survey data, not from the record itself.
        binding.tvSpecies.text = this.surveyInfo?.primarySpecies?.nameCn ?: ""
        binding.tvSpeciesDes.text = record.speciesInfo ?: ""
        // Numeric fields are shown through toString and left blank when null.
        binding.tvClimbHeight.text = record.heightClimb?.toString() ?: ""
        binding.tvDiameter.text = record.diameter?.toString() ?: ""
        binding.tvPlantsNum.text = record.plantsNum?.toString() ?: ""

        // If no option matches the key, the label and the cached dictionary entry are cleared;
        // if several match, the last one wins.
        binding.tvGoodness.text = ""
        this.goodnessDic = null
        for (i in goodnessOptions) {
            if (i.dic_key == record.goodness) {
                binding.tvGoodness.text = i.dic_value ?: ""
                this.goodnessDic = i
            }
        }
        binding.tvClustering.text = ""
        this.clusteringDic = null
        for (i in clusteringOptions) {
            if (i.dic_key == record.clustering) {
                binding.tvClustering.text = i.dic_value ?: ""
                this.clusteringDic = i
            }
        }
        binding.tvPhenology.text = ""
        this.phenologyDic = null
        for (i in phenologicalOptions) {
            if (i.dic_key == record.phenological) {
                binding.tvPhenology.text = i.dic_value ?: ""
                this.phenologyDic = i
            }
        }
        binding.tvHealthStatus.text = ""
        this.healthStatusDic = null
        for (i in healthStatusOptions) {
            if (i.dic_key == record.healthStatus) {
                binding.tvHealthStatus.text = i.dic_value ?: ""
                this.healthStatusDic = i
            }
        }

        binding.tvRemark.text = record.remark ?: ""
        // Images go to the adapter configured in initView, which must already exist for them to
        // appear.
        imageAdapter?.setList(record.imgUrl)
        binding.tvSpecimenNo.text = record.specimenNum ?: ""

    }

    /**
     * Returns false while no record is loaded; otherwise true when the current user created the
     * record or appears among the collected manager IDs.
     */
    private fun isOwnedByCurrentUser(): Boolean {
        val record = this.record ?: return false
        if (this.surveyInfo?.record?.createUser == UserCache.userId) {
            return true
        }
        userIds.forEach { if (it == UserCache.userId) return true }
        return false
    }

    /**
     * Manager user IDs from collectionManagerData; a missing ID is stored as an empty string, and
     * the list is only appended to.
     */
    private val userIds: MutableList<String> = ArrayList()
    /**
     * Sets up the image grid and the edit and delete actions, then starts the dictionary → record
     * loading chain.
     */
    override fun initView() {
        super.initView()
        setFragmentTitle("层间藤本详情")
        binding.rvImage.setNestedScrollingEnabled(false)
        // Four columns, matching the span count given to the spacing decoration below.
        binding.rvImage.setLayoutManager(GridLayoutManager(requireContext(), 4))
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { adapter, pos -> },
            { pos, adapter -> },
            null,
            0,
            0,
            false,
            null,
            true,
            false
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter
        binding.tvEdit.clickWithTrigger {
            // Editing a form that is not stored locally needs a network connection
            if (!NetworkUtils.isConnected() && surveyInfo?.isFormLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // Ownership is checked again at click time because the record or the manager list may
            // have changed since the last bind.
            if (!isOwnedByCurrentUser()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Uses the same keys initParams reads, so the add/edit screen receives this record's
            // context.
            val bundle = Bundle().apply {
                putString("uuid", this@SelleNexQuadratLianaRecordDetailFragment.uuid)
                putString("groundUuid", this@SelleNexQuadratLianaRecordDetailFragment.groundUuid)
                putString("groundType", this@SelleNexQuadratLianaRecordDetailFragment.groundType)
                putString(
                    "quadratUuid",
                    this@SelleNexQuadratLianaRecordDetailFragment.quadratUuid
                )
                // Falls back to the record's own form id when none was passed in.
                putString(
                    "form_id",
                    this@SelleNexQuadratLianaRecordDetailFragment.formId ?: record?.formId
                )
                putInt("quadrat_num", this@SelleNexQuadratLianaRecordDetailFragment.quadratNum ?: -1)
                // Since initParams stores -1 rather than null, the fallback to
                // record.subQuadratCode applies only when the fragment had no arguments.
                putInt(
                    "quadrat_sub_num",
                    this@SelleNexQuadratLianaRecordDetailFragment.quadratSubNum
                        ?: (record?.subQuadratCode ?: -1)
                )
                putString(
                    "track_uuid",
                    this@SelleNexQuadratLianaRecordDetailFragment.trackUuid ?: record?.trackUuid
                )
            }
            navigate("/work2/VegeSurveyQuadratLianaRecordAddFragment", bundle)
        }

        binding.tvDel.clickWithTrigger {
            if (!isOwnedByCurrentUser()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Deletion runs only from the confirm callback; record is non-null there because the
            // ownership check above returned false without one.
            XPopup.Builder(context).dismissOnBackPressed(true).asConfirm(
                "删除当前记录吗", "删除记录后不可恢复，确认删除吗？", "取消", "确定", {
                    viewModel.delSelleNexRecord(record!!)
                }, {}, false, R.layout.base_comfirm_dialog
            ).show()
        }
        // Dismissed by the recordDetailLiveData observer once the record arrives.
        showLoading()

        // The dictionary result triggers the record fetch, so this call starts the whole loading
        // sequence.
        viewModel.getDicDataTables()
    }

    override fun initParams() {
        super.initParams()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // getInt returns the -1 default for missing keys, so these fields hold -1 rather than
            // null.
            quadratNum = it.getInt("quadrat_num", -1)
            quadratSubNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }


    override fun observeData() {
        super.observeData()
        viewModel.deletedRecordLiveData.observe(this) {
            // A null result is treated as a failed delete, and the user stays on this screen.
            if (it == null) {
                showToast(getString(R.string.work2_del_failed))
            } else {
                showToast(getString(R.string.work2_del_success))
                // Broadcasts this record's uuid with "remove" so that listening screens can drop
                // it before this one closes.
                LiveBusCenter.refreshDataEvent(this.uuid, "remove")
                navigateBack()
            }
        }
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Without a uuid there is no record to reload, so the refresh event is ignored.
            if (!TextUtils.isEmpty(this.uuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(
                    this.uuid ?: "",
                    this.groundUuid ?: "",
                    this.quadratUuid ?: "",
                    this.formId ?: "",
                    this.quadratSubNum
                )

            }

        }
        viewModel.recordDetailLiveData.observe(this) {
            // A null result clears record, leaving only the quadrat label set and the buttons
            // hidden.
            dismissLoading()
            this.surveyInfo = it
            this.record = it?.record
            bindRecordViews()
        }
        viewModel.dicTablesData.observe(this) {
            // Entries whose parent_id is "0" are left out of each option list.
            val healthStatusList =
                it.filter { it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0" }
            healthStatusOptions.addAll(healthStatusList)
            val phenologyList = it.filter { it.code == "phenological" && it.parent_id != "0" }
            phenologicalOptions.addAll(phenologyList)
            val goodnessList = it.filter { it.code == "goodness" && it.parent_id != "0" }
            goodnessOptions.addAll(goodnessList)
            val clusteringList = it.filter { it.code == "clustering" && it.parent_id != "0" }
            clusteringOptions.addAll(clusteringList)
            // The record is fetched only after the option lists are filled, so bindRecordViews can
            // resolve the labels.
            viewModel.getSelleNexRecord(
                this.uuid ?: "",
                this.groundUuid ?: "",
                this.quadratUuid ?: "",
                this.formId ?: "",
                this.quadratSubNum
            )
        }
        viewModel.collectionManagerData.observe(this) {
            // Each emission appends to userIds, so repeated emissions add repeated IDs.
            it?.investigationManagerVO?.forEach { user ->
                userIds.add(user.userId ?: "")

            }
        }
        // Starts loading the manager list that isOwnedByCurrentUser consults alongside the record
        // creator.
        viewModel.fetchCollectionManager(false)
    }
}
