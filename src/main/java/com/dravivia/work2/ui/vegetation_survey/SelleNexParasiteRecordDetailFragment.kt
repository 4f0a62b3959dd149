/*
 * Displays one loaded record read-only and offers edit and delete actions to allowed users. Keys
 * read from the arguments drive every request. Dictionary tables are requested first, and the
 * record is fetched only once they arrive. renderRecord then fills the views, turning stored keys
 * into dictionary labels. Edit and delete visibility depends on both the record and a separately
 * fetched list of manager ids, so it is recomputed whenever either arrives. A successful delete
 * broadcasts a refresh event and goes back; an incoming refresh event reloads the record.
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyParasiteRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

@Route(path = "/work2/VegeSurveyQuadratParasiteRecordDetailFragment")
class SelleNexParasiteRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyParasiteRecordDetailBinding, SelleNexRecordViewModel>() {

    /**
     * Keys taken from the arguments in initData. They are reused for the record fetch, the refresh
     * reload and the bundle handed to the edit route.
     */
    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * When arguments exist but the key is absent, getInt stores -1, not null. These stay null only
     * when there are no arguments at all.
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null

    /**
     * Each list keeps only the dictionary entries with a given code whose parent_id is not "0".
     * renderRecord matches a record's stored key against dic_key in these lists.
     */
    private var phenologyOptions = arrayListOf<SystemDict>()

    private var healthStatusOptions = arrayListOf<SystemDict>()

    private var goodnessOptions = arrayListOf<SystemDict>()
    private var clusteringOptions = arrayListOf<SystemDict>()

    private var phenologyDic: SystemDict? = null

    private var healthStatusDic: SystemDict? = null
    private var goodnessDic: SystemDict? = null
    private var clusteringDic: SystemDict? = null

    /**
     * Both stay null until the record load emits, and become null again if it emits null. record
     * is the record part of detail.
     */
    private var detail: SelleNexRecordAdapterData? = null
    private var record: SelleNexRecordDTO? = null

    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Filled from the collection-manager response and read by hasEditPermission.
     */
    private var userIds: ArrayList<String> = arrayListOf()

    override fun initView() {
        super.initView()
        setFragmentTitle("层间寄生详情")

        // A four-column grid. Nested scrolling is off so the images move with the surrounding
        // scroll instead of scrolling on their own.
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // Both callbacks do nothing, so the adapter only lists the record's images.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { _, _ -> },
            { _, _ -> },
            initialMode = ImageSelectAdapter.DEFAULT_MODE,
            directPreview = true
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter

        // Offline, editing is refused only for a loaded record whose isFormLocal is false. A local
        // record, or no record yet, still gets through to the permission check.
        binding.tvEdit.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                if (detail != null && !detail!!.isFormLocal) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
            }

            if (!hasEditPermission()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            val param = Bundle()
            param.putString("uuid", uuid)
            param.putString("groundUuid", groundUuid)
            param.putString("groundType", groundType)
            param.putString("quadratUuid", quadratUuid)
            // Argument values take priority and the record fills gaps. Because initData stores -1
            // rather than null, the sub-quadrat fallback to subQuadratCode applies only when the
            // fragment had no arguments. Example: arguments present without quadrat_sub_num gives
            // -1 even if the record holds 2.
            param.putString("form_id", formId ?: record?.formId)
            param.putInt("quadrat_num", quadratNum ?: -1)
            param.putInt("quadrat_sub_num", quadratSubNum ?: record?.subQuadratCode ?: -1)
            param.putString("track_uuid", trackUuid ?: record?.trackUuid)
            navigateTo(
                "/work2/VegeSurveyQuadratParasiteRecordAddFragment",
                param
            )
        }

        // Deleting checks permission but not connectivity.
        binding.tvDel.clickWithTrigger {
            if (!hasEditPermission()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            XPopup.Builder(context).dismissOnBackPressed(true)
                .asConfirm(
                    "删除当前记录吗",
                    "删除记录后不可恢复，确认删除吗？",
                    "取消",
                    "确定", {
                        // The permission check just returned true, which requires record to be
                        // non-null at that moment.
                        viewModel.delSelleNexRecord(record!!)
                    }, {
                    }, false, R.layout.base_comfirm_dialog
                ).show()
        }

        // The loader stays up until recordDetailLiveData emits.
        showLoading()
        viewModel.getDicDataTables()
    }

    override fun initData() {
        super.initData()
        arguments?.run {
            uuid = getString("uuid")
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            quadratNum = getInt("quadrat_num", -1)
            quadratSubNum = getInt("quadrat_sub_num", -1)
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // A null result means the delete failed. On success, other screens are told to drop this
        // uuid before the fragment closes.
        viewModel.deletedRecordLiveData.observe(this) {
            if (it == null) {
                showToast(getString(R.string.work2_del_failed))
            } else {
                showToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                goBack()
            }
        }

        // Without a uuid there is no record to reload, so the event is ignored.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(
                    uuid ?: "",
                    groundUuid ?: "",
                    quadratUuid ?: "",
                    formId ?: "",
                    quadratSubNum
                )
            }
        }

        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            detail = it
            record = it?.record
            renderRecord()
        }

        viewModel.dicTablesData.observe(this) {
            // Assumes the dictionary emission is non-null. addAll appends to whatever the lists
            // already hold.
            healthStatusOptions.addAll(it!!.filter { dic -> dic.code == SystemDict.DIC_CODE_HEALTH_STATUS && dic.parent_id != "0" })
            phenologyOptions.addAll(it.filter { dic -> dic.code == "phenological" && dic.parent_id != "0" })
            goodnessOptions.addAll(it.filter { dic -> dic.code == "goodness" && dic.parent_id != "0" })
            clusteringOptions.addAll(it.filter { dic -> dic.code == "clustering" && dic.parent_id != "0" })

            // Fetching only after the options are filled lets renderRecord find labels for the
            // stored keys.
            viewModel.getSelleNexRecord(
                uuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                quadratSubNum
            )
        }

        // Manager ids can arrive before or after the record. If the record is still null,
        // hasEditPermission returns false and the buttons stay hidden until renderRecord
        // recomputes them.
        viewModel.collectionManagerData.observe(this) { it ->
            it?.investigationManagerVO?.forEach { user ->
                userIds.add(user.userId ?: "")
            }

            binding.tvEdit.visibility =
                if (hasEditPermission()) View.VISIBLE else View.GONE
            binding.tvDel.visibility =
                if (hasEditPermission()) View.VISIBLE else View.GONE
        }
        viewModel.fetchCollectionManager(false)
    }

    private fun renderRecord() {
        binding.tvEdit.visibility =
            if (hasEditPermission()) View.VISIBLE else View.GONE
        binding.tvDel.visibility =
            if (hasEditPermission()) View.VISIBLE else View.GONE

        // Example: quadratNum 3 and subQuadratCode 2 give "3-2". A null subQuadratCode gives "3-".
        binding.tvQuadratCode.text = "${quadratNum}-${record?.subQuadratCode ?: ""}"
        record?.run {
            /**
             * quadratCode falls back to 1 when it is missing.
             */
            binding.tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(
                this.formId ?: "",
                detail?.ground?.siteCode,
                this.quadratCode ?: 1,
                this.subQuadratCode,
                this.recordCode ?: ""
            )

            binding.tvSpecies.text = detail?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.text = this.speciesInfo ?: ""

            binding.tvSpeciesHost.text = detail?.secondarySpecies?.nameCn ?: ""
            binding.tvSpeciesHostInfo.text = this.speciesHostInfo ?: ""

            /**
             * Numbers are shown with toString, and a missing value shows as empty text.
             */
            binding.tvTreeHeight.text = this.heightTree?.toString() ?: ""
            binding.tvHeight.text = this.height?.toString() ?: ""

            binding.tvQuantity.text = this.quantity?.toString() ?: ""

            /**
             * If several entries match, the last one wins. If none match, the text is cleared and
             * goodnessDic is null.
             */
            binding.tvGoodness.text = ""
            goodnessDic = null
            for (dic in goodnessOptions) {
                if (dic.dic_key == this.goodness) {
                    binding.tvGoodness.text = dic.dic_value ?: ""
                    goodnessDic = dic
                }
            }

            /**
             * Same lookup as goodness: the text is cleared, then the last matching entry sets the
             * label.
             */
            binding.tvClustering.text = ""
            clusteringDic = null
            for (dic in clusteringOptions) {
                if (dic.dic_key == this.clustering) {
                    binding.tvClustering.text = dic.dic_value ?: ""
                    clusteringDic = dic
                }
            }

            binding.tvPhenology.text = ""
            phenologyDic = null
            for (dic in phenologyOptions) {
                if (dic.dic_key == this.phenological) {
                    binding.tvPhenology.text = dic.dic_value ?: ""
                    phenologyDic = dic
                }
            }

            binding.tvHealthStatus.text = ""
            healthStatusDic = null
            for (dic in healthStatusOptions) {
                if (dic.dic_key == this.healthStatus) {
                    binding.tvHealthStatus.text = dic.dic_value ?: ""
                    healthStatusDic = dic
                }
            }

            binding.tvRemark.text = this.remark ?: ""

            /**
             * The record's image list goes to the adapter unchanged.
             */
            imageAdapter?.setList(this.imgUrl)

            binding.tvSpecimenNo.text = this.specimenNum ?: ""
        }
    }

    // The record's creator or any listed collection manager may edit or delete it.
    private fun hasEditPermission(): Boolean {
        // With no record loaded, even a listed manager is refused.
        if (record == null) {
            return false
        }

        // Compared through detail.record, which renderRecord keeps equal to record.
        if (detail?.record?.createUser == UserCache.userId) {
            return true
        }

        // An empty id list leaves only the creator check, so non-creators are refused.
        userIds.forEach {
            if (it == UserCache.userId) {
                return true
            }
        }
        return false
    }
}
