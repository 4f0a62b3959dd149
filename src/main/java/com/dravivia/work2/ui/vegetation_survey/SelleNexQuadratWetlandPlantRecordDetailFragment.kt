/*
 * Shows one wetland plant record of a quadrat read-only and lets permitted users open it for
 * editing or delete it. Arguments identify the record, ground, quadrat, form and track. initView
 * requests the dictionary tables, and only when they arrive is the record fetched, so bindRecord
 * can turn stored keys into display labels. Manager ids are fetched separately, and both the
 * record result and the manager result recompute whether edit and delete are visible, so either
 * may arrive first. A successful delete broadcasts a refresh event with the record uuid and closes
 * the page, while incoming refresh events reload the record.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyWetlandPlantRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

@Route(path = "/work2/VegeSurveyQuadratWetlandPlantRecordDetailFragment")
class SelleNexQuadratWetlandPlantRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyWetlandPlantRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * Set only by the recordDetailLiveData observer. It stays null until the first load, which
     * keeps isEditable false and stops bindRecord from filling the record fields.
     */
    private var recordDto: SelleNexRecordDTO? = null
    private var recordDetail: SelleNexRecordAdapterData? = null

    private var imageAdapter: ImageSelectAdapter? = null
    private var recordUuid: String? = null
    private var trackUuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    private var formId: String? = null

    /**
     * Filled from dictionary rows whose code matches and whose parent_id is not "0". The selected
     * fields below hold the entry that matched the record's key on the last bind.
     */
    private var phenologyOptions = arrayListOf<SystemDict>()
    private var healthStatusOptions = arrayListOf<SystemDict>()
    private var wetplantTypeOptions = arrayListOf<SystemDict>()
    private var selectedPhenology: SystemDict? = null
    private var selectedHealthStatus: SystemDict? = null
    private var selectedWetplantType: SystemDict? = null
    private var quadratNum: Int? = null
    /**
     * Manager user ids appended by the collectionManagerData observer. A manager with no id adds
     * an empty string.
     */
    private var userIds = arrayListOf<String>()


    /**
     * Runs after every record load. When recordDto is null it only sets visibility and the quadrat
     * number and leaves the other fields as they were.
     */
    private fun bindRecord() {
        binding.run {
            tvEdit.isVisible = isEditable()
            tvDel.isVisible = isEditable()
            // quadratNum comes from the "quadrat_num" argument, which defaults to -1, so a missing
            // argument shows "-1".
            tvQuadratCode.text = quadratNum.toString()
            recordDto?.let {
                // Missing parts fall back to an empty form id, quadrat code 1 and an empty record
                // code. spliceRecordCode joins them with the ground's siteCode.
                tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(it.formId ?: "", recordDetail?.ground?.siteCode, it.quadratCode ?: 1, it.subQuadratCode, it.recordCode ?: "")
                tvSpecies.text = recordDetail?.primarySpecies?.nameCn ?: ""
                tvSpeciesDes.text = it.speciesInfo ?: ""
                tvAverageHeight.text = it.heightAverage?.toString() ?: ""
                tvBiomass.text = it.biomass?.toString() ?: ""
                tvCoverage.text = it.coverage?.toString() ?: ""
                tvAbundance.text = it.abundance?.toString() ?: ""

                // When no option matches, the text and the selection are cleared; when several
                // match, the last one wins.
                tvWetplantType?.text = ""
                selectedWetplantType = null
                wetplantTypeOptions.forEach { option ->
                    if (option.dic_key == it.wetplantType) {
                        tvWetplantType?.text = option.dic_value ?: ""
                        selectedWetplantType = option
                    }
                }

                tvPhenology?.text = ""
                selectedPhenology = null
                phenologyOptions.forEach { option ->
                    if (option.dic_key == it.phenological) {
                        tvPhenology?.text = option.dic_value ?: ""
                        selectedPhenology = option
                    }
                }

                tvHealthStatus?.text = ""
                selectedHealthStatus = null
                healthStatusOptions.forEach { option ->
                    if (option.dic_key == it.healthStatus) {
                        tvHealthStatus?.text = option.dic_value ?: ""
                        selectedHealthStatus = option
                    }
                }
                tvRemark.text = it.remark ?: ""
                imageAdapter?.setList(it.imgUrl)
                tvSpecimenNo.text = it.specimenNum ?: ""
            }
        }
    }

    /**
     * True when a record is loaded and the current user either created it or appears among the
     * manager ids. For example, creator "a", managers ["b"] and current user "b" give true. With
     * no loaded record the result is false whatever the ids are.
     */
    private fun isEditable(): Boolean {
        if (recordDto == null)
            return false
        if (recordDetail?.record?.createUser == UserCache.userId) {
            return true
        }
        userIds.forEach { userId ->
            if (userId == UserCache.userId) {
                return true
            }
        }

        return false
    }

    /**
     * Sets up the read-only image grid and the edit and delete actions. It then starts the load
     * chain by requesting the dictionary tables behind a loading indicator, which
     * recordDetailLiveData later dismisses.
     */
    override fun initView() {
        super.initView()
        setFragmentTitle("植物详情")

        binding.run {
            rvImage.isNestedScrollingEnabled = false
            // Four columns, with the dp_4 dimension used as both the horizontal and the vertical
            // spacing.
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            imageAdapter = ImageSelectAdapter(this@SelleNexQuadratWetlandPlantRecordDetailFragment, null, { _, _ ->
            }, { _, _ ->

            }, initialMode = ImageSelectAdapter.DEFAULT_MODE)
            rvImage.addItemDecoration(GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(R.dimen.dp_4).toInt()))
            rvImage.adapter = imageAdapter
            tvEdit?.clickWithTrigger {
                //无网络时仅允许编辑本地表单
                if (NetworkUtils.isConnected() || recordDetail?.isFormLocal != false) {
                    if (!isEditable()) {
                        showToast(getString(R.string.work2_no_auth_action))
                        return@clickWithTrigger
                    }

                    val bundle = Bundle()
                    bundle.putString("uuid", recordUuid)
                    bundle.putString("groundUuid", groundUuid)
                    bundle.putString("groundType", groundType)
                    bundle.putString("quadratUuid", quadratUuid)
                    bundle.putString("form_id", formId ?: recordDto?.formId)
                    // Forwards the arguments this page received. It falls back to the record's own
                    // formId and trackUuid when those arguments are missing, and to -1 when the
                    // quadrat number is absent.
                    bundle.putInt("quadrat_num", quadratNum ?: -1)
                    bundle.putString("track_uuid", trackUuid ?: recordDto?.trackUuid)
                    startFragment("/work2/VegeSurveyQuadratWetlandPlantRecordAddFragment", bundle)

                } else {
                    showToast(getString(R.string.net_work_disable))
                }
            }


            tvDel.clickWithTrigger {
                if (!isEditable()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // The confirm callback deletes the record, the cancel callback does nothing, and
                // the dialog is destroyed when dismissed.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "删除当前记录吗", "删除记录后不可恢复，确认删除吗？", "取消", "确定",
                        {
                            // recordDto is non-null here because isEditable returned true above,
                            // which requires a loaded record.
                            viewModel.delSelleNexRecord(recordDto!!)
                        }, {

                        }, false, R.layout.base_comfirm_dialog
                    )
                    .show()
            }
            showLoading()
            viewModel.getDicDataTables()
        }

    }

    override fun readArguments() {
        super.readArguments()

        // A missing "quadrat_num" becomes -1. Other absent keys stay null and are later sent to
        // getSelleNexRecord as empty strings.
        arguments?.let { arguments ->
            recordUuid = arguments.getString("uuid")
            groundUuid = arguments.getString("groundUuid")
            groundType = arguments.getString("groundType")
            quadratUuid = arguments.getString("quadratUuid")
            quadratNum = arguments.getInt("quadrat_num", -1)
            formId = arguments.getString("form_id")
            trackUuid = arguments.getString("track_uuid")
        }

    }


    override fun observeViewModel() {
        super.observeViewModel()

        // A non-null result means the delete succeeded.
        viewModel.deletedRecordLiveData.observe(this) {
            if (it != null) {
                showToast(getString(R.string.work2_del_success))
                //刷新父页面数据
                LiveBusCenter.refreshDataEvent(recordUuid, "remove")
                back()
            } else {
                showToast(getString(R.string.work2_del_failed))
            }
        }

        // Reloads the record when a refresh event arrives, but only when this page has a non-empty
        // record uuid.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(recordUuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(
                    recordUuid ?: "",
                    groundUuid ?: "",
                    quadratUuid ?: "",
                    formId ?: "",
                    null
                )
            }
        }
        // Runs on every load, including refreshes. A null result clears recordDto, so bindRecord
        // hides edit and delete.
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            recordDetail = it
            recordDto = it?.record
            bindRecord()
        }


        // Each emission adds to the option lists without clearing them. The record is requested
        // only afterwards, so the option lists are filled before the first record is bound.
        viewModel.dicTablesData
            .observe(this) { data ->
                healthStatusOptions.addAll(data.filter { it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0" })
                phenologyOptions.addAll(data.filter { it.code == "phenological" && it.parent_id != "0" })
                wetplantTypeOptions.addAll(data.filter { it.code == "wetplant_type" && it.parent_id != "0" })
                viewModel.getSelleNexRecord(
                    recordUuid ?: "",
                    groundUuid ?: "",
                    quadratUuid ?: "",
                    formId ?: "",
                    null
                )


            }


        // Managers may arrive before or after the record. Recomputing visibility here covers the
        // case where the record was bound first.
        viewModel.collectionManagerData.observe(this) {
            if (it != null) {
                it.investigationManagerVO?.forEach {
                    userIds.add(it.userId ?: "")
                }
            }
            binding.run {
                tvEdit.isVisible = isEditable()
                tvDel.isVisible = isEditable()
            }

        }
        // Requested once per observeViewModel call, independently of the dictionary and record
        // chain.
        viewModel.fetchCollectionManager(false)
    }
}
