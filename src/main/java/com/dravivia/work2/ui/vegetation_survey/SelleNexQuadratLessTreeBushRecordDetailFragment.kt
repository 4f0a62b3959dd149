/*
 * Shows one survey record's details read-only, with Edit and Delete buttons shown only to
 * permitted users. Loading is chained. initData sets up the views and requests the dictionary
 * tables. When they arrive, the four lookup lists are filled and then the record is requested.
 * When the record arrives, the views are bound. The collection-manager list loads on its own and
 * fills userIds, which hasEditPermission checks along with the record's creator. A successful
 * delete broadcasts a "remove" refresh event and leaves the screen, and any refresh event reloads
 * the record.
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
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyLessTreeBushRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

@Route(path = "/work2/VegeSurveyQuadratLessTreeBushRecordDetailFragment")
class SelleNexQuadratLessTreeBushRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyLessTreeBushRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * Identifies the record. It is used for the fetch, passed to the edit screen and sent with the
     * delete event, and a refresh reloads only when it is non-empty.
     */
    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Set to -1 by initParam when the argument is missing, and shown as-is in the quadrat code
     * view.
     */
    private var quadratNum: Int? = null
    private var record: SelleNexRecordDTO? = null
    /**
     * Latest result from recordDetailLiveData. It supplies the site code, primary species name,
     * isFormLocal flag and the creator checked for permission.
     */
    private var groundInfo: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    private var selectedHealthStatus: SystemDict? = null
    private var selectedPhenology: SystemDict? = null
    private var selectedGoodness: SystemDict? = null
    private var selectedClustering: SystemDict? = null

    /**
     * Filled from the dictionary tables and read by bindRecord to turn stored keys into display
     * text. They are appended on each emission and never cleared, so bindRecord's lastOrNull takes
     * the most recently appended match.
     */
    private val healthStatusList = arrayListOf<SystemDict>()
    private val phenologicalList = arrayListOf<SystemDict>()
    private val goodnessList = arrayListOf<SystemDict>()
    private val clusteringList = arrayListOf<SystemDict>()

    /**
     * Filled from arguments. The edit bundle falls back to the record's own formId and trackUuid
     * when these are null.
     */
    private var formId: String? = null
    private var trackUuid: String? = null
    /**
     * User ids of collection managers. A null id is stored as an empty string.
     */
    private val userIds = arrayListOf<String>()

    override fun initData() {
        super.initData()
        setFragmentTitle("稀树灌木详情")
        mBinding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the span count given to GridSpaceItemDecoration below.
        mBinding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The click callbacks do nothing, so the grid only displays the images set in bindRecord.
        imageAdapter = ImageSelectAdapter(
            this, null,
            { _, _ -> },
            { _, _ -> },
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )
        mBinding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        mBinding.rvImage.adapter = imageAdapter
        mBinding.tvEdit?.click {
            // Offline editing is blocked only when isFormLocal is explicitly false. A null
            // groundInfo or flag lets the click through.
            if (!NetworkUtils.isConnected() && groundInfo?.isFormLocal == false) {
                toast(getString(R.string.net_work_disable))
                return@click
            }
            if (!hasEditPermission()) {
                toast(getString(R.string.work2_no_auth_action))
                return@click
            }
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("groundUuid", groundUuid)
            bundle.putString("groundType", groundType)
            bundle.putString("quadratUuid", quadratUuid)
            bundle.putString("form_id", formId ?: record?.formId)
            // -1 stands for "no quadrat number", the same value initParam uses.
            bundle.putInt("quadrat_num", quadratNum ?: -1)
            bundle.putString("track_uuid", trackUuid ?: record?.trackUuid)
            startContainerActivity(
                "/work2/VegeSurveyQuadratLessTreeBushRecordAddFragment",
                bundle
            )
        }
        mBinding.tvDel.click {
            if (!hasEditPermission()) {
                toast(getString(R.string.work2_no_auth_action))
                return@click
            }
            // Confirming calls delete with record!!. This relies on hasEditPermission above, which
            // returns false whenever record is null. The result arrives through
            // deletedRecordLiveData.
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asConfirm(
                    "删除当前记录吗",
                    "删除记录后不可恢复，确认删除吗？",
                    "取消",
                    "确定",
                    { viewModel.delSelleNexRecord(record!!) },
                    {},
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }
        // This loading indicator is dismissed only by the recordDetailLiveData observer, at the
        // end of the dictionary-then-record chain.
        showLoading()
        viewModel.getDicDataTables()
    }

    private fun bindRecord() {
        mBinding.apply {
            // Recomputed here because permission needs the record, which may arrive before or
            // after the manager list. The manager observer does the same.
            tvEdit.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
            tvDel.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
            tvQuadratCode.text = quadratNum.toString()
            record?.let {
                // Missing parts get defaults: an empty form id, quadrat code 1 and an empty record
                // code.
                tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(
                    it.formId ?: "", groundInfo?.ground?.siteCode,
                    it.quadratCode ?: 1, it.subQuadratCode, it.recordCode ?: ""
                )
                tvSpecies.text = groundInfo?.primarySpecies?.nameCn ?: ""
                tvSpeciesDes.text = it.speciesInfo ?: ""
                mBinding.tvAverageHeight?.text = it.heightAverage?.toString() ?: ""
                tvAverageDiameter.text = it.diameterAverage?.toString() ?: ""
                tvPlantsNum.text = it.plantsNum?.toString() ?: ""
                tvCrownLength.text = it.crownLength?.toString() ?: ""
                tvCrownWidth.text = it.crownWidth?.toString() ?: ""
                //goodness,clustering
                selectedGoodness = goodnessList.lastOrNull { i -> i.dic_key == it.goodness }
                mBinding.tvGoodness?.text = selectedGoodness?.dic_value ?: ""
                selectedClustering = clusteringList.lastOrNull { i -> i.dic_key == it.clustering }
                mBinding.tvClustering?.text = selectedClustering?.dic_value ?: ""
                selectedPhenology = phenologicalList.lastOrNull { i -> i.dic_key == it.phenological }
                mBinding.tvPhenology?.text = selectedPhenology?.dic_value ?: ""
                selectedHealthStatus = healthStatusList.lastOrNull { i -> i.dic_key == it.healthStatus }
                mBinding.tvHealthStatus?.text = selectedHealthStatus?.dic_value ?: ""
                tvRemark.text = it.remark ?: ""
                imageAdapter?.setList(it.imgUrl)
                tvSpecimenNo.text = it.specimenNum?: ""
            }
        }
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // getInt returns -1 when the key is absent, so quadratNum is non-null whenever
            // arguments exist.
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.deletedRecordLiveData.observe(this) {
            // A null value means the delete failed and the screen stays open. On success the uuid
            // is broadcast with "remove" before going back.
            if (it == null) {
                toast(getString(R.string.work2_del_failed))
                return@observe
            }
            toast(getString(R.string.work2_del_success))
            LiveBusCenter.refreshDataEvent(uuid, "remove")
            back()
        }
        // The event content is ignored. Every refresh event reloads the record with the same ids
        // as the first load, passing null as the last argument.
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            if (!TextUtils.isEmpty(uuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(
                    uuid ?: "",
                    groundUuid ?: "", quadratUuid ?: "", formId ?: "", null
                )
            }
        }
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            groundInfo = it
            record = it?.record
            bindRecord()
        }
        viewModel.dicTablesData.observe(this) {
            // The non-null assertion requires the view model to never emit null here. Entries
            // whose parent_id is "0" are left out of every list.
            it!!.apply {
                healthStatusList.addAll(filter { i -> i.code == SystemDict.DIC_CODE_HEALTH_STATUS && i.parent_id != "0" })
                phenologicalList.addAll(filter { i -> i.code == "phenological" && i.parent_id != "0" })
                goodnessList.addAll(filter { i -> i.code == "goodness" && i.parent_id != "0" })
                clusteringList.addAll(filter { i -> i.code == "clustering" && i.parent_id != "0" })
            }
            // The record is requested only after the lists are filled, so bindRecord can always
            // resolve dictionary keys on the first bind.
            viewModel.getSelleNexRecord(
                uuid ?: "",
                groundUuid ?: "", quadratUuid ?: "", formId ?: "", null
            )
        }

        viewModel.collectionManagerData.observe(this) {
            // Ids are appended, so a second emission adds duplicates. These do not change the
            // result of the permission check.
            it?.investigationManagerVO?.forEach { i ->
                userIds.add(i.userId ?: "")
            }

            mBinding.tvEdit.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
            mBinding.tvDel.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
        }
        // The manager list is requested as soon as observers are registered, independently of the
        // dictionary and record chain.
        viewModel.fetchCollectionManager(false)
    }

    // The record's creator or any of the collection managers may edit or delete it.
    private fun hasEditPermission(): Boolean {
        // Without a loaded record nobody has permission, so Edit and Delete stay hidden or refuse
        // until the record arrives.
        if (record == null) {
            return false
        }
        // The creator is read from groundInfo.record, the same object the record observer stores
        // in record.
        if (groundInfo?.record?.createUser == UserCache.instance.userId) {
            return true
        }
        // With no managers loaded, only the creator passes.
        userIds.forEach {
            if (it == UserCache.instance.userId) {
                return true
            }
        }
        return false
    }

}
