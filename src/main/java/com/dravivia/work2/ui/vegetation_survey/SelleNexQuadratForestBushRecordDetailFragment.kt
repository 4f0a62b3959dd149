/*
 * Shows one shrub record from a quadrat vegetation survey and lets permitted users edit or delete
 * it. The arguments supply the ids. initView then sets up the image grid and buttons and requests
 * the dictionary tables. When the dictionaries arrive, the four lookup lists are filled and only
 * then is the record fetched, so its stored keys can be turned into display text. Each record
 * result replaces detailInfo and record and rebinds every view. The collection-manager result and
 * refresh events update permissions and reload the record. A delete result shows a toast and, on
 * success, posts a remove event and navigates back.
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyForestBushRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

@Route(path = "/work2/VegeSurveyQuadratForestBushRecordDetailFragment")
class SelleNexQuadratForestBushRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyForestBushRecordDetailBinding, SelleNexRecordViewModel>() {
    /**
     * Stays null until recordDetailLiveData emits, and isEditable returns false while it is null,
     * so both action buttons stay hidden until then.
     */
    private var record: SelleNexRecordDTO? = null
    private var detailInfo: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null

    /**
     * Forwarded to the edit screen, falling back to the record's formId when no track_uuid
     * argument was given.
     */
    private var trackUuid: String? = null

    private var uuid: String? = null

    private var groundUuid: String? = null
    private var groundType: String? = null

    private var quadratUuid: String? = null
    /**
     * Read with getInt and a default of -1, so a missing argument becomes -1 rather than null;
     * that -1 is forwarded to the fetch and to the edit screen.
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null
    private var formId: String? = null

    /**
     * The entries matched against the current record; every bind resets them to null before
     * matching again.
     */
    private var phenologicalItem: SystemDict? = null
    private var healthStatusItem: SystemDict? = null
    private var goodnessItem: SystemDict? = null
    private var clusteringItem: SystemDict? = null

    /**
     * Filled by appending on each dicTablesData emission, keeping only entries whose code matches
     * and whose parent_id is not "0".
     */
    private val phenologicalList: java.util.ArrayList<SystemDict> = arrayListOf()
    private val healthStatusList: java.util.ArrayList<SystemDict> = arrayListOf()
    private val goodnessList: java.util.ArrayList<SystemDict> = arrayListOf()
    private val clusteringList: java.util.ArrayList<SystemDict> = arrayListOf()
    /**
     * Ids of collection managers, appended per emission; a null userId is stored as an empty
     * string.
     */
    private val userIds: java.util.ArrayList<String> = arrayListOf()

    override fun initView() {
        super.initView()
        setFragmentTitle("灌木详情")

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the span count given to GridSpaceItemDecoration below, with 4dp
        // spacing each way.
        binding.rvImage.layoutManager =
            GridLayoutManager(requireContext(), 4)
        // Both item callbacks are empty, so tapping an image here triggers nothing from this
        // fragment.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { adapter, position ->

            },
            { position, adapter ->

            },
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter

        binding.tvEdit?.clickWithTrigger {
            // Offline editing is refused only when isFormLocal is exactly false; if detailInfo is
            // null the comparison is false and the checks continue.
            if (NetworkUtils.isConnected().not() && detailInfo?.isFormLocal == false) {
                showToast(this.getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (isEditable().not()) {
                showToast(this.getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("groundUuid", groundUuid)
            bundle.putString("groundType", groundType)
            bundle.putString("quadratUuid", quadratUuid)
            // form_id and track_uuid both fall back to record.formId when their arguments were
            // absent.
            bundle.putString("form_id", formId ?: record?.formId)
            bundle.putInt("quadrat_num", quadratNum ?: -1)
            bundle.putString("track_uuid", trackUuid ?: record?.formId)
            navigateTo("/work2/VegeSurveyQuadratForestBushRecordAddFragment", bundle)
        }

        binding.tvDel.clickWithTrigger {
            if (isEditable().not()) {
                showToast(this.getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Confirming calls delSelleNexRecord; the outcome arrives asynchronously through
            // deletedRecordLiveData, and cancelling does nothing.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "删除当前记录吗",
                    "删除记录后不可恢复，确认删除吗？",
                    "取消",
                    "确定",
                    {
                        viewModel.delSelleNexRecord(record!!)
                    },
                    {

                    },
                    false, R.layout.base_comfirm_dialog
                ).show()
        }

        // This loading indicator is dismissed only when recordDetailLiveData emits, which comes
        // after the dictionary result triggers the record fetch.
        showLoading()
        viewModel.getDicDataTables()
    }

    // Only the record's creator or one of the collection managers may edit or delete it.
    private fun isEditable(): Boolean {
        // A record must be loaded first; then the creator always qualifies, and otherwise any id
        // in userIds that matches the current user does.
        if (this.record == null) {
            return false
        }
        val createUser = detailInfo?.record?.createUser
        if (createUser == UserCache.instance.userId) {
            return true
        }
        userIds.forEach {
            if (it == UserCache.instance.userId) {
                return true
            }
        }
        return false
    }

    /**
     * Runs on every record result, including a null one, in which case only the buttons and the
     * quadrat code and coverage texts are updated.
     */
    private fun bindDetailViews() {
        binding.tvEdit.visibility = if (isEditable()) View.VISIBLE else View.GONE//编辑权限判断
        binding.tvDel.visibility = if (isEditable()) View.VISIBLE else View.GONE//编辑权限判断

        // For example, quadratNum 3 and subQuadratCode 2 give "3-2"; a null sub code gives "3-".
        binding.tvQuadratCode.text = "${quadratNum}-${record?.subQuadratCode ?: ""}"
        binding.tvQuadratCover.text = detailInfo?.quadratSub?.quadratCoverage?.toString()
            ?: ""
        record?.let { record ->
            binding.tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(
                record.formId ?: "",
                detailInfo?.ground?.siteCode,
                record.quadratCode ?: 1,
                record.subQuadratCode,
                record.recordCode ?: ""
            )

            binding.tvSpecies.text = detailInfo?.primarySpecies?.nameCn
                ?: ""
            binding.tvSpeciesDes.text = record.speciesInfo ?: ""

            binding.tvAverageHeight.text = record.heightAverage?.toString()
                ?: ""
            binding.tvAverageDiameter.text = record.diameterAverage?.toString()
                ?: ""
            binding.tvBushCount.text =
                record.plantsNum?.toString() ?: ""
            binding.tvCover.text = record.coverage?.toString() ?: ""

            /**
             * The loop never breaks, so if several entries share a key the last one wins. With no
             * match, the text view is cleared and the selected item is null.
             */
            binding.tvGoodness?.text = ""
            goodnessItem = null
            goodnessList.forEach {
                if (it.dic_key == record.goodness) {
                    binding.tvGoodness?.text = it.dic_value ?: ""
                    goodnessItem = it
                }
            }
            binding.tvClustering?.text = ""
            clusteringItem = null
            clusteringList.forEach {
                if (it.dic_key == record.clustering) {
                    binding.tvClustering?.text = it.dic_value ?: ""
                    clusteringItem = it
                }
            }
            binding.tvPhenology?.text = ""
            phenologicalItem = null
            phenologicalList.forEach {
                if (it.dic_key == record.phenological) {
                    binding.tvPhenology?.text = it.dic_value ?: ""
                    phenologicalItem = it
                }
            }
            binding.tvHealthStatus?.text = ""
            healthStatusItem = null
            healthStatusList.forEach {
                if (it.dic_key == record.healthStatus) {
                    binding.tvHealthStatus?.text = it.dic_value ?: ""
                    healthStatusItem = it
                }
            }

            binding.tvRemark.text = record.remark ?: ""

            /**
             * Replaces the grid contents with the record's image list on every bind.
             */
            imageAdapter?.setList(record.imgUrl)
            binding.tvSpecimenNo.text = record.specimenNum ?: ""
        }
    }

    override fun readArguments() {
        super.readArguments()
        // With no arguments bundle every id stays null, and the fetches later send empty strings
        // in their place.
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            quadratSubNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun observeData() {
        super.observeData()
        // A null result is treated as a failed delete; any other value counts as success.
        viewModel.deletedRecordLiveData.observe(this) {
            if (it == null) {
                showToast(this.getString(R.string.work2_del_failed))
            } else {
                showToast(this.getString(R.string.work2_del_success))
                // Tells listeners that this uuid was removed before the screen closes.
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                navigateBack()
            }
        }

        // Any refresh event reloads the record while a uuid is known, with a loading text shown
        // until the detail observer dismisses it.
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

        // A null detail clears record, which hides the action buttons on the next bind.
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            detailInfo = it
            record = it?.record
            bindDetailViews()
        }
        viewModel.dicTablesData.observe(this) {
            // The dictionary result is dereferenced with !!, so this observer expects a non-null
            // list.
            healthStatusList.addAll(it!!.filter { dic -> dic.code == SystemDict.DIC_CODE_HEALTH_STATUS && dic.parent_id != "0" })
            phenologicalList.addAll(it.filter { dic -> dic.code == "phenological" && dic.parent_id != "0" })
            goodnessList.addAll(it.filter { dic -> dic.code == "goodness" && dic.parent_id != "0" })
            clusteringList.addAll(it.filter { dic -> dic.code == "clustering" && dic.parent_id != "0" })
            // The record is requested only after the lookup lists are filled, so bindDetailViews
            // can match goodness, clustering, phenology and health keys.
            viewModel.getSelleNexRecord(
                uuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                quadratSubNum
            )
        }
        viewModel.collectionManagerData.observe(this) {
            // Managers are appended, not replaced, so ids from earlier emissions remain.
            it?.investigationManagerVO?.forEach {
                userIds.add(it.userId ?: "")
            }
            // The visibility is re-evaluated here because the manager list may arrive before or
            // after the record.
            binding.tvEdit.visibility = if (isEditable()) View.VISIBLE else View.GONE//编辑权限判断
            binding.tvDel.visibility = if (isEditable()) View.VISIBLE else View.GONE//编辑权限判断

        }
        // Started after the observers are registered, so its result reaches the
        // collectionManagerData observer above.
        viewModel.fetchCollectionManager(false)
    }
}
