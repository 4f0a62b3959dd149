/*
 * Shows the details of one quadrat plant record and decides whether the current user may edit or
 * delete it. Loading runs in a chain: initView asks for the dictionary tables, the dictionary
 * observer fills the option lists and then requests the record, and the record observer binds the
 * views. A separate fetch of collection managers fills userIds. isCurrentUserEditor checks the
 * loaded record's creator and those ids, so button visibility is recomputed whenever either result
 * arrives. Delete results and refresh requests pass through LiveBusCenter.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.survey.SelleNexRecordAdapterData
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyForestHerbalRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.lxj.xpopup.XPopup

/**
 *  样地-乔灌草记录
 *
 *  1.如果用户是表单创建人员，可进行编辑、删除操作
 *  2.如果用户不是表单创建人员，但是属于表单的分配人员，可进行编辑、删除操作
 *
 *  3.用户如果不具备编辑权限，不能进入编辑界面
 *  4.用户不具备删除权限，弹出提示
 */
@Route(path = "/work2/VegeSurveyQuadratForestHerbalRecordDetailFragment")
class SelleNexQuadratForestHerbalRecordDetailFragment : BaseFragment<Work2VegetationQuadratSurveyForestHerbalRecordDetailBinding, SelleNexRecordViewModel>() {

    // 表单分配人员的用户ID
    private val userIds: MutableList<String> = mutableListOf()

    /**
     * 健康状况
     */
    private var healthStatusOptions = ArrayList<SystemDict>()

    /**
     * 物候
     */
    private var phenologicalOptions = ArrayList<SystemDict>()

    /**
     * 长势
     */
    private var goodnessOptions = ArrayList<SystemDict>()

    /**
     * 集簇
     */
    private var clusteringOptions = ArrayList<SystemDict>()

    /**
     * 入参表单数据
     */
    private var uuid: String? = null
    private var groundUuid: String? = null

    /**
     * 样地类型
     */
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Filled by readArguments with a default of -1, so once arguments exist it is never null. A
     * missing number then shows as "-1" in the quadrat label.
     */
    private var quadratNum: Int? = null
    /**
     * Also defaults to -1 when arguments exist, so the record-based fallback in the edit bundle
     * applies only when the fragment has no arguments at all.
     */
    private var quadratSubNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null

    /**
     * 详情数据（包含样地数据、记录数据、物种数据）
     */
    private var surveyInfo: SelleNexRecordAdapterData? = null
    /**
     * Always set together with surveyInfo from the same emission. While it is null,
     * isCurrentUserEditor returns false and both action buttons stay hidden.
     */
    private var record: SelleNexRecordDTO? = null


    /**
     * 图片适配器
     */
    private var imageAdapter: ImageSelectAdapter? = null

    /**
     * 与记录匹配的字典项
     */
    private var selectedGoodness: SystemDict? = null
    private var selectedClustering: SystemDict? = null
    private var selectedPhenology: SystemDict? = null
    private var selectedHealthStatus: SystemDict? = null

    /**
     * The loading indicator shown at the end is dismissed only when recordDetailLiveData emits,
     * which happens after the dictionary and record requests have both completed.
     */
    override fun initView() {
        super.initView()
        setFragmentTitle("草木详情")

        // Nested scrolling is turned off, so the image grid does not take part in a scrolling
        // parent's nested-scroll handling.
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        imageAdapter = ImageSelectAdapter(this,
            null,
            { _, _ -> },
            { _, _ -> },
            null,
            0,
            0,
            false,
            null,
            true,
            false)
        // The decoration uses the same span count of 4 as the GridLayoutManager, so the spacing
        // lines up with the columns.
        val space = resources.getDimension(R.dimen.dp_4).toInt()
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(4, space, space))
        binding.rvImage.adapter = imageAdapter


        // The network check applies only when a detail is loaded and its form is not local, so an
        // offline user can still edit local forms. The permission check runs after it.
        binding.tvEdit?.clickWithTrigger {
            if (!NetworkUtils.isConnected() && surveyInfo != null && !surveyInfo!!.isFormLocal) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }

            if (!isCurrentUserEditor()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            // The form id and track uuid fall back to the loaded record's values when the
            // arguments lacked them. quadrat_num falls back to -1.
            navigate("/work2/VegeSurveyQuadratForestHerbalRecordAddFragment", Bundle().apply {
                putString("uuid", uuid)
                putString("groundUuid", groundUuid)
                putString("groundType", groundType)
                putString("quadratUuid", quadratUuid)
                putString("form_id", formId ?: record?.formId)
                putInt("quadrat_num", quadratNum ?: -1)
                putInt("quadrat_sub_num", quadratSubNum ?: record?.subQuadratCode ?: -1)
                putString("track_uuid", trackUuid ?: record?.trackUuid)
            })
        }

        // isCurrentUserEditor returns false while record is null, so the confirm dialog (and its
        // record!! call) is reached only after a record has loaded.
        binding.tvDel.clickWithTrigger {
            if (!isCurrentUserEditor()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            XPopup.Builder(context).dismissOnBackPressed(true).asConfirm(
                "删除当前记录吗",
                "删除记录后不可恢复，确认删除吗？",
                "取消",
                "确定",
                { viewModel.delSelleNexRecord(record!!)}, { }, false, R.layout.base_comfirm_dialog
            ).show()
        }

        // Only the dictionaries are requested here. The record is requested from the dictionary
        // observer, so the option lists are filled before bindRecordView matches keys against
        // them.
        showLoading()
        viewModel.getDicDataTables()
    }

    /**
     * Absent int arguments become -1 rather than null. Absent strings stay null and are later
     * passed to the view model as empty strings.
     */
    override fun readArguments() {
        super.readArguments()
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
        // A null value means the delete failed. Otherwise a "remove" event carrying this record's
        // uuid is broadcast before the screen closes.
        viewModel.deletedRecordLiveData.observe(this) {
            if (it == null) {
                showToast(getString(R.string.work2_del_failed))
                return@observe
            }
            showToast(getString(R.string.work2_del_success))
            LiveBusCenter.refreshDataEvent(uuid, "remove")
            popBackStack()
        }

        // Any refresh event reloads the record, but only when a uuid was supplied, because the
        // query uses it.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                showLoading("刷新中...")
                viewModel.getSelleNexRecord(uuid.orEmpty(),
                    groundUuid.orEmpty(),
                    quadratUuid.orEmpty(),
                    formId.orEmpty(),
                    quadratSubNum)
            }
        }

        // A null emission clears surveyInfo and record. bindRecordView then hides both buttons and
        // shows only the quadrat number followed by "-".
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            surveyInfo = it
            record = it?.record
            bindRecordView()
        }

        // Only entries whose code matches the category and whose parent_id is not "0" become
        // options. Each emission appends to the lists, so repeated keys are resolved by the
        // last-match rule in bindRecordView.
        viewModel.dicTablesData.observe(this) {
            healthStatusOptions.addAll(it!!.filter { dic ->
                dic.code == SystemDict.DIC_CODE_HEALTH_STATUS && dic.parent_id != "0"
            })

            phenologicalOptions.addAll(it.filter { dic ->
                dic.code == "phenological" && dic.parent_id != "0"
            })

            goodnessOptions.addAll(it.filter { dic ->
                dic.code == "goodness" && dic.parent_id != "0"
            })

            clusteringOptions.addAll(it.filter { dic ->
                dic.code == "clustering" && dic.parent_id != "0"
            })

            // The record is requested here, after the lists are filled, rather than in initView.
            viewModel.getSelleNexRecord(uuid.orEmpty(),
                groundUuid.orEmpty(),
                quadratUuid.orEmpty(),
                formId.orEmpty(),
                quadratSubNum)
        }

        // Each manager's userId is appended, with a null id stored as an empty string. Visibility
        // is recomputed because this result may arrive before or after the record detail.
        viewModel.collectionManagerData.observe(this) { manager ->
            manager?.investigationManagerVO?.forEach { vo ->
                userIds.add(vo.userId.orEmpty())
            }

            binding.tvEdit.visibility = if (isCurrentUserEditor()) View.VISIBLE else View.GONE
            binding.tvDel.visibility =
                if (isCurrentUserEditor()) View.VISIBLE else View.GONE
        }

        viewModel.fetchCollectionManager(false)
    }

    /**
     * Show record detail data
     */
    private fun bindRecordView() {
        // 如果用户是创建人员 or 用户是编辑人员 -> 显示编辑、删除按钮，可以做删除、编辑操作
        binding.tvEdit.visibility = if (isCurrentUserEditor()) View.VISIBLE else View.GONE
        binding.tvDel.visibility = if (isCurrentUserEditor()) View.VISIBLE else View.GONE

        // For example, quadratNum 3 and subQuadratCode 2 give "3-2". With no record the label
        // reads "3-".
        binding.tvQuadratCode.text = "$quadratNum-${record?.subQuadratCode ?: ""}"


        record?.run {
            /**
             * Inside run, formId resolves to the record's formId rather than the fragment's
             * argument, because the nearer receiver wins. A missing quadratCode is treated as 1.
             */
            binding.tvRecordCode.text = SelleNexRecordDTO.spliceRecordCode(formId.orEmpty(),
                surveyInfo?.ground?.siteCode,
                quadratCode ?: 1,
                subQuadratCode,
                recordCode.orEmpty())
            binding.tvSpecies.text = surveyInfo?.primarySpecies?.nameCn.orEmpty()
            binding.tvSpeciesDes.text = speciesInfo.orEmpty()
            binding.tvAverageHeight.text = heightAverage?.toString().orEmpty()
            binding.tvMinHeight.text = heightMinimum?.toString().orEmpty()
            binding.tvMaxHeight.text = heightMaximum?.toString().orEmpty()
            binding.tvPlantsNum.text = plantsNum?.toString().orEmpty()
            binding.tvCoverage.text = coverage?.toString().orEmpty()
            binding.tvAbundance.text = abundance?.toString().orEmpty()

            /**
             * If several options share the key, the last one wins. If none match, the text and
             * selection are cleared.
             */
            binding.tvGoodness?.text = ""
            selectedGoodness = null
            goodnessOptions.forEach { opt ->
                if (opt.dic_key == goodness) {
                    binding.tvGoodness?.text = opt.dic_value.orEmpty()
                    selectedGoodness = opt
                }
            }

            /**
             * Clustering, phenology and health status are bound the same way as goodness: the
             * label is cleared, then filled by the matching dictionary option.
             */
            binding.tvClustering?.text = ""
            selectedClustering = null
            clusteringOptions.forEach { opt ->
                if (opt.dic_key == clustering) {
                    binding.tvClustering?.text = opt.dic_value.orEmpty()
                    selectedClustering = opt
                }
            }

            binding.tvPhenology?.text = ""
            selectedPhenology = null
            phenologicalOptions.forEach { opt ->
                if (opt.dic_key == phenological) {
                    binding.tvPhenology?.text = opt.dic_value.orEmpty()
                    selectedPhenology = opt
                }
            }

            binding.tvHealthStatus?.text = ""
            selectedHealthStatus = null
            healthStatusOptions.forEach { opt ->
                if (opt.dic_key == healthStatus) {
                    binding.tvHealthStatus?.text = opt.dic_value.orEmpty()
                    selectedHealthStatus = opt
                }
            }

            binding.tvRemark.text = this.remark.orEmpty()
            // 图片
            imageAdapter?.setList(imgUrl)
            binding.tvSpecimenNo.text = specimenNum.orEmpty()
        }
    }


    /**
     * 当前用户是否具备编辑权限
     * 创建人 或者 分配人员有编辑权限
     */
    private fun isCurrentUserEditor(): Boolean {
        // The check first needs a loaded record, then compares the record's creator with the
        // cached user id, then looks for that id among the assigned managers. For example, if the
        // creator differs but a manager has the same userId, the result is true.
        if (record == null) {
            return false
        }

        val recordCreateUserId = surveyInfo?.record?.createUser
        if (recordCreateUserId == UserCache.instance.userId) {
            return true
        }

        return userIds.any { it == UserCache.instance.userId }
    }
}
