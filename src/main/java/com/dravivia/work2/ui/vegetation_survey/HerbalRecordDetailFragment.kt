/*
 * Shows one herbaceous plant survey record as a read-only page, with edit and delete buttons gated
 * by user permission. initParam stores the navigation arguments. initData sets up the image grid
 * and buttons, shows a loader and requests the dictionary tables. When those arrive, the
 * dicTablesData observer fills the option lists and only then requests the record, so
 * bindDetailViews can turn stored keys into labels. isEditable depends on both the loaded record
 * and the manager ids, so button visibility is recomputed whenever either one arrives.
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyHerbalRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.lxj.xpopup.XPopup
import app.survey.SelleNexRecordAdapterData

/**
 * -------------------------------
 * 草本信息记录
 * -------------------------------
 */
@Route(path = "/work2/VegeSurveyQuadratHerbalRecordDetailFragment")
class HerbalRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyHerbalRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * These keys come from the arguments and identify the record on reloads and on the edit
     * screen. If recordUuid is empty, refresh events are ignored.
     */
    private var recordUuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * initParam reads both numbers with getInt and a default of -1, so they stay null only when
     * the fragment has no arguments at all.
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null
    private var formId: String? = null

    /**
     * Replaced on every record load. Until it is set, isEditable returns false and both action
     * buttons stay hidden.
     */
    private var recordDto: SelleNexRecordDTO? = null
    private var detail: SelleNexRecordAdapterData? = null

    private var trackUuid: String? = null
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Each list holds the entries of one dictionary code whose parent_id is not "0". They are
     * filled in the dicTablesData observer.
     */
    private val phenologicalOptions = ArrayList<SystemDict>()
    private val healthStatusOptions = ArrayList<SystemDict>()
    private val goodnessOptions = ArrayList<SystemDict>()
    private val clusteringOptions = ArrayList<SystemDict>()
    /**
     * Holds the user ids of the collection managers, with a null id stored as "". A match against
     * the current user grants edit and delete rights.
     */
    private val userIds = ArrayList<String>()
    /**
     * These hold the dictionary entry matched to the current record, set in bindDetailViews, or
     * null when nothing matched.
     */
    private var phenologyOption: SystemDict? = null
    private var goodnessOption: SystemDict? = null
    private var clusteringOption: SystemDict? = null
    private var healthStatusOption: SystemDict? = null

    override fun initData() {
        super.initData()
        setFragmentTitle("草木详情")

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the column count passed to GridSpaceItemDecoration below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)

        imageAdapter = ImageSelectAdapter(this,
            null,
            { _, _ -> },
            { _, _ -> },
            null,
            0, 0, false, null, true, false
        )
        // The dp_4 dimension is truncated to whole pixels and used for both the horizontal and
        // vertical gap.
        val spacingDistance = resources.getDimension(R.dimen.dp_4).toInt()
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(4, spacingDistance, spacingDistance)
        )
        binding.rvImage.adapter = imageAdapter

        binding.tvEdit?.clickWithTrigger {
            // Offline editing is only allowed for records that are not stored locally
            if (!NetworkUtils.isConnected() && detail?.isFormLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }

            if (!isEditable()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            // The edit screen gets the same keys back, with fallbacks to the loaded record. For
            // example, arguments without "quadrat_sub_num" already give -1, so the record's
            // subQuadratCode is used only when the fragment had no arguments at all.
            startContainerActivity(
                "/work2/VegeSurveyQuadratHerbalRecordAddFragment",
                Bundle().apply {
                    putString("uuid", recordUuid)
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid)
                    putString("form_id", formId ?: recordDto?.formId)
                    putInt("quadrat_num", quadratNum ?: -1)
                    putInt("quadrat_sub_num", quadratSubNum ?: recordDto?.subQuadratCode ?: -1)
                    putString("track_uuid", trackUuid ?: recordDto?.trackUuid)
                }
            )
        }

        binding.tvDel.clickWithTrigger {
            if (!isEditable()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            // The confirm action dereferences recordDto with !!. This is reached only after
            // isEditable returned true, which requires a non-null recordDto.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm("删除当前记录吗",
                    "删除记录后不可恢复，确认删除吗？",
                    "取消",
                    "确定",
                    {
                        mViewModel.delSelleNexRecord(recordDto!!)
                    },
                    {},
                    false,
                    R.layout.base_comfirm_dialog,
                ).show()
        }

        // The loader is dismissed only in the recordDetailLiveData observer, so it stays up
        // through both the dictionary fetch and the record fetch.
        showLoading()

        // This starts the chain: dictionary tables, then option lists, then the record fetch, then
        // bindDetailViews.
        mViewModel.getDicDataTables()
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            recordUuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            quadratSubNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null result means the delete failed. On success, a "remove" refresh event carrying
        // this record's uuid is broadcast and the screen closes.
        mViewModel.deletedRecordLiveData.observe(this) {
            if (it == null) {
                showToast(getString(R.string.work2_del_failed))
            } else {
                showToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(recordUuid, "remove")
                back()
            }
        }

        // Any refresh event reloads the record with the same keys, which shows updated values
        // after the edit screen saves.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(recordUuid)) {
                showLoading("刷新中...")
                mViewModel.getSelleNexRecord(
                    recordUuid ?: "",
                    groundUuid ?: "",
                    quadratUuid ?: "",
                    formId ?: "",
                    quadratSubNum
                )

            }
        }

        // Each emission replaces detail and recordDto and rebinds every view, including the edit
        // and delete visibility.
        mViewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            detail = it
            recordDto = detail?.record
            bindDetailViews()
        }

        mViewModel.dicTablesData.observe(this) {
            // For each of the four codes, the matching entries are appended to their option list
            // before the record is requested.
            it!!.filter { item -> item.code == SystemDict.DIC_CODE_HEALTH_STATUS && item.parent_id != "0" }
                .let { res -> healthStatusOptions.addAll(res) }
            it.filter { item -> item.code == "phenological" && item.parent_id != "0" }
                .let { res -> phenologicalOptions.addAll(res) }
            it.filter { item -> item.code == "goodness" && item.parent_id != "0" }
                .let { res -> goodnessOptions.addAll(res) }
            it.filter { item -> item.code == "clustering" && item.parent_id != "0" }
                .let { res -> clusteringOptions.addAll(res) }

            // Null keys are sent as empty strings, while quadratSubNum is passed through as it is,
            // including -1.
            mViewModel.getSelleNexRecord(
                recordUuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                quadratSubNum
            )
        }

        // Manager ids can arrive before or after the record, so visibility is recomputed here too.
        // Before the record exists, isEditable still returns false.
        mViewModel.collectionManagerData.observe(this) {
            if (it != null) {
                it.investigationManagerVO?.forEach { item ->
                    userIds.add(item.userId ?: "")
                }
            }
            binding.tvEdit.visibility = if (isEditable()) View.VISIBLE else View.GONE
            binding.tvDel.visibility = if (isEditable()) View.VISIBLE else View.GONE
        }

        mViewModel.fetchCollectionManager(false)
    }

    private fun bindDetailViews() = binding.let { view ->
        view.tvEdit.visibility = if (isEditable()) View.VISIBLE else View.GONE
        view.tvDel.visibility = if (isEditable()) View.VISIBLE else View.GONE
        // quadratNum is an Int? interpolated directly. For example, quadratNum 3 with
        // subQuadratCode 2 gives "3-2", a null subQuadratCode gives "3-", and a null quadratNum
        // gives "null-2".
        view.tvQuadratCode.text =
            "${quadratNum}-${recordDto?.subQuadratCode ?: ""}"
        recordDto?.let { record ->
            view.tvRecordCode.text =
                SelleNexRecordDTO.spliceRecordCode(
                    record.formId ?: "",
                    detail?.ground?.siteCode,
                    record.quadratCode ?: 1,
                    record.subQuadratCode,
                    record.recordCode ?: ""
                )
            view.tvSpecies.text = detail?.primarySpecies?.nameCn ?: ""
            view.tvSpeciesDes.text = record.speciesInfo ?: ""

            // A null number shows as empty text, otherwise its toString value.
            view.tvAverageHeight.text = "${record.heightAverage ?: ""}"
            view.tvPlantsNum.text = "${record.plantsNum ?: ""}"
            view.tvBiomass.text = "${record.biomass ?: ""}"
            view.tvCoverage.text = "${record.coverage ?: ""}"

            // The loops do not stop at a match, so the last matching entry wins. With no match,
            // the text is cleared and the stored option is null.
            view.tvGoodness?.text = ""
            goodnessOption = null
            for (opt in goodnessOptions) {
                if (opt.dic_key == record.goodness) {
                    view.tvGoodness?.text = opt.dic_value ?: ""
                    goodnessOption = opt
                }
            }

            view.tvClustering?.text = ""
            clusteringOption = null
            for (opt in clusteringOptions) {
                if (opt.dic_key == record.clustering) {
                    view.tvClustering?.text = opt.dic_value ?: ""
                    clusteringOption = opt
                }
            }

            view.tvPhenology?.text = ""
            phenologyOption = null
            for (opt in phenologicalOptions) {
                if (opt.dic_key == record.phenological) {
                    view.tvPhenology?.text = opt.dic_value ?: ""
                    phenologyOption = opt
                }
            }

            view.tvHealthStatus?.text = ""
            healthStatusOption = null
            for (opt in healthStatusOptions) {
                if (opt.dic_key == record.healthStatus) {
                    view.tvHealthStatus?.text = opt.dic_value ?: ""
                    healthStatusOption = opt
                }
            }

            view.tvRemark.text = record.remark ?: ""
            // Replaces the grid contents with the record's image list.
            imageAdapter?.setList(record.imgUrl)
            view.tvSpecimenNo.text = record.specimenNum ?: ""
        }
    }

    /**
     * Returns true only when a record is loaded and the current user either created it or is among
     * the collection manager ids.
     */
    private fun isEditable(): Boolean {
        return if (recordDto == null) false
        else detail?.record?.createUser == UserCache.instance.userId || userIds.any { it == UserCache.instance.userId }
    }
}
