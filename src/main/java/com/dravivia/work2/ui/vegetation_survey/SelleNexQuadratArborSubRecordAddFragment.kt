/*
 * Creates or edits one sapling record inside a quadrat. Identifiers come in through arguments, and
 * the view model is asked for the record detail, which fills the code, species and two count
 * fields. On confirmation, the form is copied back into a SelleNexRecordDTO and passed to the view
 * model to save. The species can be set from a selector screen, whose result comes back under
 * request code 162, or from the AI recognition launcher; both write the shared species field and
 * its label. Once a save result arrives, a refresh event is posted, an upload check is forced and
 * the screen closes.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.NumberEditText
import com.lxj.xpopup.XPopup
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyArborsubRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.collection.CollectionRepository
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 样方乔木幼树记录填写
 *
 * 所属 ViewModel：[SelleNexRecordViewModel]
 * 路由：`/work2/SelleNexQuadratArborSubRecordAddFragment`
 *
 * ## 外部传入（通过 arguments）
 * - `uuid`：记录 uuid，新增时为空
 * - `groundUuid`：地面调查记录 uuid
 * - `groundType`：地面调查类型 code
 * - `quadratUuid`：样方 uuid
 * - `quadrat_num`：样方简短编号
 * - `form_id`：乔木记录表单 id
 * - `track_uuid`：轨迹 uuid
 *
 * ## 内部职责
 * - 两个数量输入 + 物种选择，保存 [SelleNexRecordDTO]
 */
@Route(path = "/work2/VegeSurveyQuadratArborSubRecordAddFragment")
class SelleNexQuadratArborSubRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyArborsubRecordFillBinding, SelleNexRecordViewModel>() {

    /**
     * These fields are filled by readArguments; an empty uuid means a new record, and that choice
     * drives the code generation, the uuid reuse in saveRecord and the add/update refresh event.
     */
    var trackUuid: String? = null
    var recordDto: SelleNexRecordDTO? = null
    var uuid: String? = null
    var groundUuid: String? = null
    var groundType: String? = null
    var quadratUuid: String? = null
    var quadratNum: Int? = null
    var formId: String? = null

    /**
     * Written by the selector result, the AI launcher and fillRecordViews; saveRecord reads only
     * its speciesId.
     */
    private var species: SpeciesUiModel? = null
    /**
     * Fetched lazily on the first species or AI click, then reused for both routes.
     */
    private var collection: CollectionBean? = null
    private var quadratInfo: SelleNexRecordAdapterData? = null

    /** AI识别启动器 */
    private val aiRecognizeLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let {
            species = it
            mBinding.tvSpecies.text = it.nameCn.orEmpty()
        }
    }

    override fun initViews() {
        super.initViews()
        setFragmentTitle("乔木幼树")

        mBinding.apply {
            // Both count fields get the same integer-mode configuration, with Int.MAX_VALUE as the
            // upper bound.
            etUnder33.configure(NumberEditText.InputMode.number, 0, 0.00000, Int.MAX_VALUE.toDouble())
            etAbove33.configure(NumberEditText.InputMode.number, 0, 0.00000, Int.MAX_VALUE.toDouble())

            tvSpecies?.clickWithTrigger{
                if (collection == null){
                    collection = CollectionRepository.getForestSiteCollection()
                }

                val bundle = Bundle().apply {
                    putString("collect_id",collection?.id)
                    putBoolean("is_multiple", false)
                }
                // The request code 162 must match the branch in onActivityResult, or the selected
                // species is dropped.
                startFragmentForResult(
                    "/base/CommonSpeciesSelectorFragment",
                    bundle,
                    162
                )
            }


            iconAiSpecies.clickWithTrigger{
                // Recognition needs a connection, so offline clicks stop here with a toast.
                if (!NetworkUtils.isConnected()){
                    showErrorToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (collection == null){
                    collection = CollectionRepository.getForestSiteCollection()
                }

                AiRecognizeLauncher.launch(aiRecognizeLauncher,this@SelleNexQuadratArborSubRecordAddFragment,collection?.id, "plant")
            }

            //取消
            tvCancel?.clickWithTrigger{
                // Confirming calls back() and discards unsaved input; the other button only closes
                // the dialog.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", { back() }, { }, false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }

            tvOk.clickWithTrigger{
                // 检查编号
                if (TextUtils.isEmpty(tvRecordCode.getCode())) return@clickWithTrigger

                //提交
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm("确认", "确定保存提交吗？", "取消", "确定", {
                        // This loading state is cleared in the savedRecordLiveData observer.
                        showLoading()

                        //提交保存
                        saveRecord()
                    }, {  }, false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        }
        // Cleared in the recordDetailLiveData observer once the detail arrives.
        showLoading()

        // Missing ids are passed as empty strings; the reply drives fillRecordViews.
        mViewModel.getSelleNexRecord(uuid.orEmpty(),groundUuid.orEmpty(),quadratUuid.orEmpty(),formId.orEmpty(),null)

        mViewModel.fetchCollectionManager(false)
    }

    override fun readArguments() {
        arguments?.apply {
            uuid = getString("uuid")
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")

            quadratUuid = getString("quadratUuid")
            // Defaults to -1 when the key is absent, and that value is shown in the quadrat code
            // field.
            quadratNum = getInt("quadrat_num", -1)

            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        //保存乔木记录成功
        mViewModel.savedRecordLiveData.observe(this, {
            dismissLoading()

            // A null result clears loading but keeps the screen open, so the user can retry.
            it ?: return@observe

            // Listeners learn whether a record was added or updated, decided by whether a uuid was
            // passed in.
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(uuid)) "add" else "update"
            )

            //云端同步
            SyncUploadManager.forceCheckUpload()

            //提交成功
            ToastUtils.showLong(R.string.work2_submit_success)

            back()
        })


        //获取记录详情
        mViewModel.recordDetailLiveData.observe(this) {
            dismissLoading()

            // For a new record, record may be null; then only the generated code, the quadrat
            // number and the species are set.
            quadratInfo = it
            recordDto = quadratInfo?.record

            // 填充
            fillRecordViews()
        }
    }

    /**
     * 填充记录视图
     */
    private fun fillRecordViews() {
        mBinding.apply {
            // A new record gets a code built from the quadrat remark, today's compact date and
            // displayIndex.
            val isEmpty = TextUtils.isEmpty(uuid)
            //编号
            if (isEmpty){
                tvRecordCode.setText(CodeGroupView.TextValue(
                    prefix = quadratInfo?.remark,
                    date = DateUtil.getTodayCompact(),
                    num = quadratInfo?.displayIndex?.toString()) )
            }

            //样方编号
            tvQuadratCode.setText(quadratNum.toString())

            //物种
            species = quadratInfo?.primarySpecies

            recordDto?.let {
                // 填充编号（解析 recordCode）
                val parts = it.spliceRecordCode()
                // Only a code that splits into three parts replaces the view; any other shape
                // leaves the field unchanged.
                if (parts.size == 3) {
                    tvRecordCode.setText(CodeGroupView.TextValue(
                        prefix = parts[0],
                        date = parts[1],
                        num = parts[2]) )
                }

                // 物种
                tvSpecies?.text = quadratInfo?.primarySpecies?.nameCn ?: ""
                tvSpeciesDes?.setText(it.speciesInfo.orEmpty())

                // 数量
                etAbove33?.setText((it.saplingNumAbove33 ?: "").toString())
                etUnder33?.setText((it.saplingNumUnder33 ?: "").toString())
            }
        }
    }

    /** 保存记录 */
    private fun saveRecord() {
        // Without a loaded record, a fresh DTO is built and linked to the form, ground, quadrat
        // and track; loaded records keep their own links.
        recordDto ?: kotlin.run {
            val userId = UserCache.getUserId()

            recordDto = SelleNexRecordDTO().also { dto ->
                dto.createUser = userId
            }

            recordDto?.let {
                it.formId = formId
                it.groundUuid = groundUuid
                it.quadratUuid = quadratUuid
                it.quadratCode = quadratNum
                it.trackUuid = trackUuid
            }
        }

        recordDto?.apply {
            // createTime is set only on the first save, while updateTime and updateUser change on
            // every save.
            if (TextUtils.isEmpty(createTime)){
                createTime = DateUtil.getNowDateTime()
            }

            val recordUuid = this@SelleNexQuadratArborSubRecordAddFragment.uuid
            // Reusing the passed uuid makes an edit overwrite the same record; an empty uuid gets
            // a newly generated one.
            uuid = if (TextUtils.isEmpty(recordUuid)) CommonUtils.generateUuid() else recordUuid
            updateTime = DateUtil.getNowDateTime()
            updateUser = UserCache.getUserId()

            // Set on every save, whatever the loaded value was.
            sync = 1


            //record_code
            val recordCode = mBinding.tvRecordCode.getCode().toString()
            this.recordCode = recordCode

            // With no species chosen, an empty id is stored.
            speciesId = (species?.speciesId) ?: ""
            speciesInfo = mBinding.tvSpeciesDes.text.toString()

            // 33 以下数量
            val under33Text = mBinding.etUnder33.getText().toString()
            // Empty text is stored as null, not 0; text such as "12" becomes 12.
            saplingNumUnder33 = if (TextUtils.isEmpty(under33Text)) null else {
                under33Text.toInt()
            }

            // 33 以上数量
            val above33Text = mBinding.etAbove33.getText().toString()
            saplingNumAbove33 = if (TextUtils.isEmpty(above33Text)) null else {
                above33Text.toInt()
            }

            //保存
            mViewModel.saveSelleNexRecord(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored for all request codes.
        if (resultCode != Activity.RESULT_OK ) return

        when(requestCode){
            162 -> {
                // 处理返回结果
                data?.getSerializableExtra("data")?.let { speciesIds ->
                    val ids = speciesIds as ArrayList<String>
                    // An empty selection leaves the current species untouched.
                    if (ids.isEmpty()) return
                    lifecycleScope.launch {
                        // The lookup runs on the IO dispatcher and asks CollectionRepository for
                        // the collection id directly, not through the cached field.
                        val list: List<SpeciesUiModel> = withContext(Dispatchers.IO) {
                            mViewModel.model.listByFilter(ids, CollectionRepository.getForestSiteCollection().id)
                        }
                        // Only the first match is used, which fits the single-selection request.
                        list.firstOrNull()?.let {
                            species = it
                            mBinding.tvSpecies.text = it.nameCn.orEmpty()
                        }
                    }
                }
            }
        }
    }
}
