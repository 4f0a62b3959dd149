/*
 * Shows one grass plant record from a quadrat survey as a read-only detail screen, with edit and
 * delete actions for permitted users. initView sets up the image grid and buttons, shows loading
 * and asks for the dictionary tables. When the tables arrive, the option lists are filled and the
 * record is fetched. The loaded record drives renderRecord, which turns stored keys into
 * dictionary labels. Edit and delete visibility depends on both the record and the manager list,
 * which can arrive in either order, so it is recomputed when each one lands.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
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
import com.elranix.lib_base.event.RefreshDataEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyGrassPlantRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

@Route(path = "/work2/VegeSurveyQuadratGrassPlantRecordDetailFragment")
class GrassPlantRecordDetailFragment :
    BaseFragment<Work2VegetationQuadratSurveyGrassPlantRecordDetailBinding, SelleNexRecordViewModel>() {
    /**
     * A missing quadrat_num key gives -1, which renderRecord shows as the quadrat code text, and
     * the edit button passes it on unchanged.
     */
    override fun parseArguments() {
        super.parseArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum =
                it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Stays null only when the fragment has no arguments bundle, because parseArguments always
     * writes a non-null Int otherwise.
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null


    /**
     * surveyInfo keeps the whole loaded result (ground, primary species, isFormLocal), and record
     * keeps its record part. Both are replaced on every load, including a null load.
     */
    private var surveyInfo: SelleNexRecordAdapterData? = null
    private var record: SelleNexRecordDTO? = null

    //图片适配器
    private var imageAdapter: ImageSelectAdapter? = null

    /**
     * Filled only from dicTablesData, keeping only entries whose parent_id is not "0". addAll
     * appends, so the lists grow if the tables are delivered again.
     */
    private var phenologicalOptions = arrayListOf<SystemDict>()
    private var healthStatusOptions = arrayListOf<SystemDict>()
    private var goodnessOptions = arrayListOf<SystemDict>()
    private var clusteringOptions = arrayListOf<SystemDict>()

    private var selectedPhenology: SystemDict? = null
    private var selectedHealthStatus: SystemDict? = null
    private var selectedGoodness: SystemDict? = null
    private var selectedClustering: SystemDict? = null

    /**
     * Holds the user ids from the collection manager list, with a null id stored as an empty
     * string. Entries are only added, never removed.
     */
    private var authorizedUserIds: ArrayList<String> = arrayListOf()
    override fun observeData() {
        super.observeData()
        viewModel.apply {
            // A null item means the delete failed. Otherwise a "remove" refresh event is posted
            // with this record's uuid and the screen closes.
            deletedRecordLiveData.observe(
                this@GrassPlantRecordDetailFragment,
                Observer { item ->
                    if (item == null) {
                        showToast(getString(R.string.work2_del_failed))
                    } else {
                        showToast(getString(R.string.work2_del_success))
                        LiveBusCenter.refreshDataEvent(uuid, "remove")
                        back()
                    }
                })
            // Any refresh event triggers a reload, whatever its content, as long as a uuid was
            // passed in. The loading dialog shown here is dismissed by the recordDetailLiveData
            // observer.
            LiveBusCenter.observeRefreshDataEvent(this@GrassPlantRecordDetailFragment) { event: RefreshDataEvent ->
                if (!TextUtils.isEmpty(uuid)) {
                    showLoading("刷新中...")
                    viewModel.getSelleNexRecord(uuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
                }
            }
            dicTablesData.observe(
                this@GrassPlantRecordDetailFragment,
                Observer { item ->
                    item!!.apply {
                        healthStatusOptions.addAll(this.filter { it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0" })
                        phenologicalOptions.addAll(this.filter { it.code == "phenological" && it.parent_id != "0" })
                        goodnessOptions.addAll(this.filter { it.code == "goodness" && it.parent_id != "0" })
                        clusteringOptions.addAll(this.filter { it.code == "clustering" && it.parent_id != "0" })
                        // The record is fetched only after the option lists are filled, because
                        // renderRecord resolves goodness, clustering, phenology and health status
                        // through these lists. A record fetched earlier would show blank labels.
                        viewModel.getSelleNexRecord(uuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
                    }
                })
            // A null item clears record, so renderRecord then hides edit and delete and leaves the
            // text fields unchanged.
            recordDetailLiveData.observe(this@GrassPlantRecordDetailFragment, Observer { item ->
                dismissLoading()
                surveyInfo = item
                record = item?.record
                renderRecord()
            })
            // Edit and delete visibility is set here as well as in renderRecord because the
            // manager list and the record can arrive in either order. If the record is not loaded
            // yet, the buttons are hidden here and shown later by renderRecord.
            collectionManagerData.observe(this@GrassPlantRecordDetailFragment, Observer {
                it?.apply {
                    investigationManagerVO?.apply {
                        forEach {
                            authorizedUserIds.add(it.userId ?: "")
                        }
                    }
                }
                binding.let {
                    it.tvEdit.visibility = if (isAuthorizedUser()) View.VISIBLE else View.GONE
                    it.tvDel.visibility = if (isAuthorizedUser()) View.VISIBLE else View.GONE
                }
            })
            this.fetchCollectionManager(false)
        }
    }

    /**
     * Returns false until a record is loaded. It returns true when the record's creator equals the
     * current user, without checking the manager list. Otherwise it returns true only when the
     * current user's id appears in authorizedUserIds. For example, with createUser "a" and current
     * user "b", the result is true only if "b" was collected from the manager list.
     */
    private fun isAuthorizedUser(): Boolean {
        if (record == null) return false
        //判断当前用户是否有权限
        if (surveyInfo?.record?.createUser == UserCache.userId) return true
        authorizedUserIds.forEach {
            if (it == UserCache.userId) return true
        }
        return false
    }

    private fun renderRecord() {
        binding.let {
            it.tvEdit.visibility = if (isAuthorizedUser()) View.VISIBLE else View.GONE
            it.tvDel.visibility = if (isAuthorizedUser()) View.VISIBLE else View.GONE
            // The quadrat number comes from the fragment arguments, not from the loaded record.
            it.tvQuadratCode.text = quadratNum.toString()
            record?.apply {
                // Inside record?.apply, formId, quadratCode, subQuadratCode and recordCode resolve
                // to the record's own fields, because the innermost receiver wins over the
                // fragment's properties. A missing quadratCode is treated as 1.
                it.tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(
                    formId = formId ?: "",
                    pecimenNum = surveyInfo?.ground?.siteCode,
                    number = quadratCode ?: 1,
                    subNumber = subQuadratCode,
                    recordCode = recordCode ?: ""
                )
                it.tvSpecies.text = surveyInfo?.primarySpecies?.nameCn ?: ""
                it.tvSpeciesDes.text = speciesInfo ?: ""


                it.tvHeight.text = height?.toString() ?: ""
                it.tvCoverage.text = coverage?.toString() ?: ""
                it.tvAbundance.text = abundance?.toString() ?: ""

                // If several options share the key, the last one wins. If none match, the text is
                // cleared and the selected option is null.
                it.tvGoodness?.text = ""
                selectedGoodness = null
                goodnessOptions.forEach { weedType ->
                    if (weedType.dic_key == goodness) {
                        it.tvGoodness?.text = weedType.dic_value ?: ""
                        selectedGoodness = weedType
                    }
                }
                it.tvClustering?.text = ""
                selectedClustering = null
                clusteringOptions.forEach { weedType ->
                    if (weedType.dic_key == clustering) {
                        it.tvClustering?.text = weedType.dic_value ?: ""
                        selectedClustering = weedType
                    }
                }
                it.tvPhenology?.text = ""
                selectedPhenology = null
                phenologicalOptions.forEach { weedType ->
                    if (weedType.dic_key == phenological) {
                        it.tvPhenology?.text = weedType.dic_value ?: ""
                        selectedPhenology = weedType
                    }
                }
                it.tvHealthStatus?.text = ""
                selectedHealthStatus = null
                healthStatusOptions.forEach { cropSource ->
                    if (cropSource.dic_key == healthStatus) {
                        it.tvHealthStatus?.text = cropSource.dic_value ?: ""
                        selectedHealthStatus = cropSource
                    }
                }

                it.tvRemark.text = remark ?: ""
                // 显示图片
                imageAdapter?.setList(imgUrl)
                it.tvSpecimenNo.text = specimenNum ?: ""
            }

        }
    }

    override fun initView() {
        super.initView()
        // 设置标题
        setFragmentTitle("植物详情")

        binding.apply {
            rvImage.isNestedScrollingEnabled = false
            // Four columns here, matching the span count given to GridSpaceItemDecoration below.
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // 创建图片适配器
            imageAdapter = ImageSelectAdapter(
                this@GrassPlantRecordDetailFragment,
                null,
                { adapter, position -> },
                { position, adapter -> },
                initialMode = ImageSelectAdapter.DEFAULT_MODE
            )
            // Horizontal and vertical spacing both use the dp_4 dimension, truncated to whole
            // pixels.
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = imageAdapter



            // 编辑按钮
            tvEdit?.let {
                it.clickWithTrigger {
                    //判断网络
                    if (!NetworkUtils.isConnected() && surveyInfo?.isFormLocal == false) {
                        showToast(getString(R.string.net_work_disable))
                        return@clickWithTrigger
                    }
                    // Permission is checked again on click, even though the button is hidden for
                    // users without access.
                    if (!isAuthorizedUser()) {
                        showToast(getString(R.string.work2_no_auth_action))
                        return@clickWithTrigger
                    }
                    // The edit screen receives the same keys that parseArguments reads, so it
                    // opens the same record in the same ground and quadrat.
                    val bundle = Bundle()
                    bundle.putString("uuid", uuid)
                    bundle.putString(
                        "groundUuid",
                        groundUuid
                    )
                    bundle.putString(
                        "groundType",
                        groundType
                    )
                    bundle.putString(
                        "quadratUuid",
                        quadratUuid
                    )
                    // When the arguments lacked form_id, the loaded record's formId is used
                    // instead. track_uuid below follows the same rule.
                    bundle.putString(
                        "form_id",
                        formId ?: record?.formId
                    )
                    bundle.putInt(
                        "quadrat_num",
                        quadratNum ?: -1
                    )
                    bundle.putString(
                        "track_uuid",
                        trackUuid ?: record?.trackUuid
                    )
                    startContainerActivity(
                        "/work2/VegeSurveyQuadratGrassPlantRecordAddFragment",
                        bundle
                    )
                }
            }
            // Delete also re-checks permission before the confirm dialog. On confirm, the current
            // record goes to delSelleNexRecord, and the result comes back through
            // deletedRecordLiveData.
            tvDel.clickWithTrigger {
                if (!isAuthorizedUser()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // 删除按钮
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "删除当前记录吗",
                        "删除记录后不可恢复，确认删除吗？",
                        "取消",
                        "确定",
                        { viewModel.delSelleNexRecord(record!!) },
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()


            }
        }
        // This loading dialog stays up until recordDetailLiveData delivers, which happens only
        // after the dictionary tables load and the record fetch that follows them.
        showLoading()
        // 加载配置选项
        viewModel.getDicDataTables()
    }

}
