/*
 * Shows one sapling sub-record of a quadrat survey read-only, with edit and delete actions.
 * initView shows a loader and requests dictionary tables. When they arrive, the record is
 * requested with the ids parsed from the arguments, and its observer stores the result and binds
 * the views. A separate manager-list fetch fills userIds, which, together with the record's
 * creator, decides whether edit and delete are shown and allowed. Refresh events reload the
 * record, and a successful delete broadcasts a removal and closes the screen.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyArborsubRecordDetailBinding
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup

@Route(path = "/work2/VegeSurveyQuadratArborSubRecordDetailFragment")
class SelleNexQuadratArborSubRecordDetailFragment : BaseFragment<Work2VegetationQuadratSurveyArborsubRecordDetailBinding, SelleNexRecordViewModel>() {

    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Once arguments exist this is never null: getInt returns -1 when the key is missing.
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null
    /**
     * Both lists hold only child dictionary entries (parent_id not "0") and are appended to on
     * every dictionary emission.
     */
    private val phenologicalItems = ArrayList<SystemDict>()
    private val speciesItems = ArrayList<SystemDict>()
    /**
     * Manager user ids, appended on each manager emission; a null userId is stored as "".
     */
    private val userIds: ArrayList<String> = ArrayList()

    /**
     * Replaced on every record emission; record stays null until the first one, so
     * hasEditPermission is false until then.
     */
    private var surveyDetail: SelleNexRecordAdapterData? = null

    private var record: SelleNexRecordDTO? = null

    override fun initView() {
        super.initView()
        setFragmentTitle("乔木幼树详情")
        binding.tvEdit?.clickWithTrigger {
            // Being offline blocks editing only when isFormLocal is exactly false; a null value
            // lets the edit through.
            if (!NetworkUtils.isConnected() && surveyDetail?.isFormLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditPermission()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val bundle = Bundle().apply {
                putString("uuid", uuid)
                putString("groundUuid", groundUuid)
                putString("groundType", groundType)
                putString("quadratUuid", quadratUuid)
                // Argument values win, and the loaded record's formId and trackUuid are the
                // fallback.
                putString("form_id", formId ?: record?.formId)
                putInt("quadrat_num", quadratNum ?: -1)
                putString("track_uuid", trackUuid ?: record?.trackUuid)
            }
            startContainerActivity("/work2/VegeSurveyQuadratArborSubRecordAddFragment", bundle)
        }
        binding.tvDel.clickWithTrigger {
            if (!hasEditPermission()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // record!! holds here because hasEditPermission just returned true, which needs a
            // non-null record.
            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm("删除当前记录吗","删除记录后不可恢复，确认删除吗？","取消", "确定", { mViewModel.delSelleNexRecord(record!!) }, {}, false, R.layout.base_comfirm_dialog).show()
        }
        // The loader stays up until the record observer dismisses it, after the
        // dictionary-then-record chain completes.
        showLoading()
        mViewModel.getDicDataTables()
    }

    override fun parseArguments() {
        super.parseArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    private fun bindRecordToViews() {
        // Recomputed here because record has just changed and permission depends on it.
        binding.tvEdit.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
        binding.tvDel.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE

        binding.tvQuadratCode.text = "${quadratNum}"
        record?.apply {
            /**
             * Inside apply, formId resolves to the record's own field, not the fragment's, and a
             * missing quadratCode counts as 1.
             */
            binding.tvRecordCode.setText(SelleNexRecordDTO.spliceRecordCode(formId ?: "", surveyDetail?.ground?.siteCode, quadratCode ?: 1, subQuadratCode, recordCode ?: ""))
            binding.tvSpecies.setText(surveyDetail?.primarySpecies?.nameCn ?: "")
            binding.tvSpeciesDes.setText(speciesInfo ?: "")
            binding.tvAbove33.setText(saplingNumAbove33?.toString() ?: "")
            binding.tvUnder33.setText(saplingNumUnder33?.toString() ?: "")
        }
    }

    /**
     * 只有创建人和负责人可以编辑、删除调查记录
     */
    private fun hasEditPermission(): Boolean{
        if (record == null) return false
        // The creator passes at once; otherwise any manager id equal to the current user passes.
        if (surveyDetail?.record?.createUser == UserCache.getUserId()) return true
        userIds.forEach {
            if (it == UserCache.getUserId()) return true
        }
        return false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.deletedRecordLiveData.observe(this, Observer {
            // A null emission means the delete failed.
            if (it == null) showToast(getString(R.string.work2_del_failed))
            else {
                showToast(getString(R.string.work2_del_success))
                // Posts a refresh event tagged "remove" with this record's uuid, then leaves the
                // screen.
                LiveBusCenter.refreshDataEvent(uuid,"remove")
                back()
            }
        })
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Any refresh event reloads the record, but only when a uuid was passed in.
            if (!TextUtils.isEmpty(uuid)) {
                showLoading("刷新中...")
                mViewModel.getSelleNexRecord(uuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
            }
        }
        mViewModel.recordDetailLiveData.observe(this, Observer {
            dismissLoading()
            surveyDetail = it
            record = surveyDetail?.record
            bindRecordToViews()
        })
        mViewModel.dicTablesData.observe(this, Observer {
            // The record is fetched only after this, so the dictionary lists are filled before the
            // first bind.
            it!!.filter { it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0" }.apply { speciesItems.addAll(this) }
            it.filter { it.code == "phenological" && it.parent_id != "0" }.apply { phenologicalItems.addAll(this) }
            mViewModel.getSelleNexRecord(uuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
        })

        mViewModel.collectionManagerData.observe(this, Observer {
            it?.investigationManagerVO?.forEach { userIds.add(it.userId ?: "") }
            // Visibility is rechecked because userIds may now grant permission that the earlier
            // bind lacked.
            binding.tvEdit.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
            binding.tvDel.visibility = if (hasEditPermission()) View.VISIBLE else View.GONE
        })
        mViewModel.fetchCollectionManager(false)
    }

}
