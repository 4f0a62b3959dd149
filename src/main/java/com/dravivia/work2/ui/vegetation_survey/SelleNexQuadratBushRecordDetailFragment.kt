/*
 * Shows one shrub record of a quadrat as read-only text and images, with edit and delete actions
 * shown only to the record's creator or a listed manager. Arguments are read in initParam, then
 * initData builds the image grid and buttons and requests dictionary tables. When the tables
 * arrive, the option lists are filled and only then is the record requested, so the phenology and
 * health lookups in populateViews can find their labels. The manager list loads separately, and
 * button visibility is recomputed both when the record arrives and when the managers arrive,
 * whichever comes last.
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyBushRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.lxj.xpopup.XPopup
import app.survey.SelleNexRecordAdapterData

@Route(path = "/work2/VegeSurveyQuadratBushRecordDetailFragment")
class SelleNexQuadratBushRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyBushRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * Stays null until recordDetailLiveData delivers a record, and while it is null canEdit
     * returns false, so edit and delete stay hidden.
     */
    private var record: SelleNexRecordDTO? = null
    private var surveyInfo: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    private var trackUuid: String? = null
    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * initParam reads this with getInt and a default of -1, so a missing argument becomes -1 and
     * populateViews prints it as "-1".
     */
    private var quadratNum: Int? = null
    private var formId: String? = null

    /**
     * These lists are filled by appending in the dicTablesData observer, so a repeated emission
     * adds the same entries again.
     */
    private val phenologicalOptions = arrayListOf<SystemDict>()
    private val healthStatusOptions = arrayListOf<SystemDict>()
    private val goodnessOptions = arrayListOf<SystemDict>()

    private var selectedPhenology: SystemDict? = null
    private var selectedHealthStatus: SystemDict? = null

    // 可编辑的负责人ID
    private val userIds = arrayListOf<String>()

    override fun initData() {
        super.initData()
        setFragmentTitle("灌木详情")
        // Turning nested scrolling off makes the grid scroll with its parent instead of on its
        // own.
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(this.requireContext(), 4)
        // The add and image click callbacks do nothing, so tapping the grid has no effect in this
        // detail view.
        imageAdapter =
            ImageSelectAdapter(
                fragment = this, activity = null, onAddClickListener = { _, _ -> },
                onImageClickListener = { _, _ -> }, initialMode = ImageSelectAdapter.DEFAULT_MODE
            )
        // The 4 here matches the span count of the GridLayoutManager, and both spacing arguments
        // use the same dp_4 dimension.
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        );
        binding.rvImage.adapter = imageAdapter
        binding.tvEdit?.clickWithTrigger {
            // "!= false" is true when isFormLocal is true or surveyInfo is null, so editing a
            // local form is allowed offline.
            if (NetworkUtils.isConnected() || surveyInfo?.isFormLocal != false) {
                if (canEdit()) {
                    val bundle = Bundle()
                    bundle.putString("uuid", uuid)
                    bundle.putString("groundUuid", groundUuid)
                    bundle.putString("groundType", groundType)
                    bundle.putString("quadratUuid", quadratUuid)
                    // The arguments take priority, and the loaded record fills in form_id and
                    // track_uuid when the arguments lacked them.
                    bundle.putString("form_id", formId ?: record?.formId)
                    bundle.putInt("quadrat_num", quadratNum ?: -1)
                    bundle.putString("track_uuid", trackUuid ?: record?.trackUuid)
                    startContainerActivity("/work2/VegeSurveyQuadratBushRecordAddFragment", bundle)
                } else {
                    showToast(getString(R.string.work2_no_auth_action))
                }
            } else {
                showToast(getString(R.string.net_work_disable))
            }
        }
        // Unlike edit, delete does not check the network first.
        binding.tvDel.clickWithTrigger {
            if (canEdit()) {
                // canEdit has just ensured record is non-null, and the result of the delete comes
                // back through deletedRecordLiveData.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "删除当前记录吗",
                        "删除记录后不可恢复，确认删除吗？", "取消", "确定",
                        { viewModel.delSelleNexRecord(record!!) }, {}, false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            } else {
                showToast(getString(R.string.work2_no_auth_action))
            }
        }
        // This loading state is cleared only when recordDetailLiveData emits, which happens after
        // the dictionary load and the record request.
        showLoading()
        viewModel.getDicDataTables()
    }

    override fun initParam() {
        super.initParam()
        arguments?.also {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    private fun populateViews() = with(binding) {
        // At this point userIds may still be empty, so only the creator check can pass until the
        // managers load.
        tvEdit.visibility = if (canEdit()) View.VISIBLE else View.GONE
        tvDel.visibility = if (canEdit()) View.VISIBLE else View.GONE

        tvQuadratCode.text = quadratNum.toString()
        record?.apply {
            // Inside apply, the record is the innermost receiver, so formId and quadratCode here
            // are the record's own fields, not the fragment's. quadratCode defaults to 1.
            tvRecordCode.text =
                SelleNexRecordDTO.spliceRecordCode(
                    formId ?: "",
                    surveyInfo?.ground?.siteCode,
                    quadratCode ?: 1, subQuadratCode, recordCode ?: ""
                )
            // The species name comes from surveyInfo's primary species, not from the record
            // itself.
            tvSpecies.text = surveyInfo?.primarySpecies?.nameCn ?: ""
            tvSpeciesDes.text = speciesInfo ?: ""//物种描述
            tvAverageHeight.text = heightAverage?.toString() ?: ""
            tvAverageDiameter?.text = diameterAverage?.toString() ?: ""
            tvPlantsNum.text = plantsNum?.toString() ?: ""
            tvBranchesNum.text = branchesNum?.toString() ?: ""
            tvCoverage.text = coverage?.toString() ?: ""
            tvAbundance.text = abundance?.toString() ?: ""
            // There is no break, so if several entries share the key, the last match wins. With no
            // match, the text and selection are cleared.
            tvPhenology?.text = ""
            selectedPhenology = null
            phenologicalOptions.forEach {
                if (it.dic_key == phenological) {
                    tvPhenology?.text = it.dic_value ?: ""
                    selectedPhenology = it
                }
            }
            tvHealthStatus?.text = ""
            selectedHealthStatus = null
            healthStatusOptions.forEach {
                if (it.dic_key == healthStatus) {
                    tvHealthStatus?.text = it.dic_value ?: ""
                    selectedHealthStatus = it
                }
            }
            tvRemark.text = remark ?: ""
            // The grid shows the record's imgUrl list as it is.
            imageAdapter?.setList(imgUrl)
            tvSpecimenNo.text = specimenNum ?: ""
        }
    }

    /** 是否可以编辑详情 */
    private fun canEdit(): Boolean {
        // 记录为空的情况下不能编辑 可能断网加载失败
        if (record == null) {
            return false
        }
        // surveyInfo.record is the same object that the detail observer stored in record.
        val createUser = surveyInfo?.record?.createUser
        // 如果当前用户是记录创建人可以编辑
        if (createUser == UserCache.getUserId()) {
            return true
        }
        // 如果当前用户是负责人可以编辑
        return userIds.any {
            it == UserCache.getUserId()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null emission means the delete failed. On success a "remove" refresh is broadcast with
        // this uuid before leaving the screen.
        viewModel.deletedRecordLiveData.observe(this) {
            if (it == null) {
                showToast(getString(R.string.work2_del_failed))
                return@observe
            }
            showToast(getString(R.string.work2_del_success))
            LiveBusCenter.refreshDataEvent(this.uuid, "remove")
            back()
        }
        // 列表刷新后，只刷新苗木信息但负责人不变更
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Without a uuid, a refresh event is ignored.
            if (!TextUtils.isEmpty(uuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(
                    uuid ?: "",
                    groundUuid ?: "",
                    quadratUuid ?: "",
                    formId ?: "",
                    null
                )
            }
        }
        // If the emission is null, record becomes null and the apply block is skipped, so the
        // fields keep their earlier text while the buttons are hidden.
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            surveyInfo = it
            record = it?.record
            populateViews()
        }
        viewModel.run {
            // 先加载字典数据
            dicTablesData.observe(this@SelleNexQuadratBushRecordDetailFragment) {
                // Entries whose parent_id is "0" are left out of every option list.
                healthStatusOptions.addAll(it.filter {
                    it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0"
                })
                phenologicalOptions.addAll(it.filter { it.code == "phenological" && it.parent_id != "0" })
                goodnessOptions.addAll(it.filter { it.code == "goodness" && it.parent_id != "0" })
                //详情
                viewModel.getSelleNexRecord(
                    uuid ?: "",
                    groundUuid ?: "",
                    quadratUuid ?: "",
                    formId ?: "",
                    null
                )
            }
            // Duplicate ids from repeated emissions are harmless, because canEdit only uses any().
            collectionManagerData.observe(this@SelleNexQuadratBushRecordDetailFragment) { data ->
                // 缓存用户负责人id，判断当前用户是否有权修改采集字段
                data?.investigationManagerVO?.forEach { userIds.add(it.userId ?: "") }
                // 更新数据加载后再刷新canEdit判断采集字段是否可编辑
                with(binding) {
                    tvEdit.visibility = if (canEdit()) View.VISIBLE else View.GONE
                    tvDel.visibility = if (canEdit()) View.VISIBLE else View.GONE
                }
            }
            // 加载负责人信息
            fetchCollectionManager(false)
        }
    }
}
