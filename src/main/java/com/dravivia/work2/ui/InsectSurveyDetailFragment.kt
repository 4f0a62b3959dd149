/*
 * Shows one insect survey sample site in read-only form and offers edit and delete actions to its
 * creator and its investigators. initViews starts two view model loads: dictionaries and plant
 * managers. When the dictionary result arrives it is stored, and only then is the site itself
 * requested, so bindDetail can turn dictionary keys into labels. Manager results fill userIds and
 * refresh the buttons. Site results fill detail and are bound to the views. Refresh events reload
 * the site, and a delete result broadcasts a removal, forces an upload check and navigates back.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.util.formatDay
import com.elranix.lib_base.util.toDate
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2InsectSurveySamplePlotDetailBinding
import com.dravivia.work2.viewmodel.InsectSurveyViewModel
import com.lxj.xpopup.XPopup
import app.survey.InsectSurveySiteAdapterData

/**
 * 昆虫调查的样地详情
 */
@Route(path = "/work2/InsectSurveyDetailSamplePlotFragment")
class InsectSurveyDetailFragment :
    BaseFragment<Work2InsectSurveySamplePlotDetailBinding, InsectSurveyViewModel>() {

    /**
     * Shows the site's imgUrl list in a four-column grid. Both callbacks passed to it are empty
     * lambdas.
     */
    private var adapter: ImageSelectAdapter? = null

    /**
     * Read in readArguments. uuid is the key for every loadSampleSite call, and uuid and trackId
     * are forwarded to the edit screen.
     */
    private var uuid: String? = null
    private var recordUuid: String? = null
    private var specimensUuid: String? = null
    private var trackId: String? = null
    /**
     * Stays null until the first site result, so every use reads it through safe calls.
     */
    private var detail: InsectSurveySiteAdapterData? = null

    /**
     * Entries are appended on every dictionary emission and are never cleared.
     */
    private var dictItems: ArrayList<SystemDict> = arrayListOf()
    /**
     * User ids of the plot's investigation managers, used by isCreatorOrCollaborator. A null id is
     * stored as an empty string.
     */
    private var userIds: ArrayList<String> = arrayListOf()


    @SuppressLint("MissingPermission")
    override fun initViews() {
        super.initViews()
        // Turning nested scrolling off lets the surrounding layout handle scrolling instead of the
        // grid scrolling on its own.
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager =
            GridLayoutManager(requireContext(), 4)
        adapter = ImageSelectAdapter(
            this,
            null,
            { _, _ -> },
            { _, _ -> },
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )
        // The spacing uses the same span count of 4 as the layout manager. Both gaps come from
        // dp_4 converted to pixels and truncated by toInt.
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = adapter
        // The map opens only when latitude is non-null. A null longitude is still passed to it as
        // 0.0.
        binding.tvLoc.clickWithTrigger { detail?.vo?.apply {
            if (latitude != null) {
                NavigationIntentUtil.openMap(
                    requireContext(),
                    detail?.vo?.latitude ?: 0.0,
                    detail?.vo?.longitude ?: 0.0,
                    getString(R.string.base_insect_survey_name)
                )
            }
        }
        }
        binding.tvEdit?.clickWithTrigger {
            // The offline block applies only when isFormLocal is exactly false. Local records, and
            // records with a null flag, can still be edited when NetworkUtils.isConnected() is false.
            if (!NetworkUtils.isConnected() && detail?.formLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditRight()) {
                // 无权限
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Opens the add screen with the existing uuid, so that screen works on this site
            // rather than creating a new one.
            val bundle = Bundle().apply {
                putString("uuid", uuid)
                putString("track_id", trackId)
            }
            startFragment("/work2/InsectSurveyDetailSamplePlotAddFragment", bundle)
        }
        binding.tvDel.clickWithTrigger {
            // Deleting needs NetworkUtils.isConnected() to be true, whether or not the record is local.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditRight()) {
                // 无权限
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // The confirm action passes detail?.vo, which may be null, to deleteSampleSite. The
            // outcome arrives later through deletedPlotLiveData, and the cancel action does
            // nothing.
            XPopup.Builder(context).autoDismiss(true)
                .asConfirm("删除鱼获点", "删除渔获点后不可恢复，确认删除吗？",
                    "取消",
                    "确定",
                    {
                        viewModel.deleteSampleSite(detail?.vo)
                    },
                    {},
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }

        // 查询
        showLoading()
        // The loading shown above is dismissed only when a site result or a delete result arrives.
        // The dictionary result must come first, because its observer is what requests the site.
        viewModel.loadDictDatas()
        viewModel.loadPlantManager()
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.run {
            uuid = getString("uuid")
            recordUuid = getString("record_uuid")
            specimensUuid = getString("specimens_uuid")
            trackId = getString("track_id")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // 详情
        viewModel.sampleSiteStateLiveData.observe(this) {
            detail = it
            dismissLoading()
            bindDetail()
        }

        // 字典
        viewModel.dictListLiveData.observe(this) {
            // A null dictionary result still triggers the site load, so the screen fills in but
            // the dictionary-based labels stay unset.
            if (it != null) {
                dictItems.addAll(it)
            }
            viewModel.loadSampleSite(uuid ?: "")
        }
        LiveBusCenter.observeRefreshDataEvent(this)
        {
            // Skips the reload when no uuid was passed in, because loadSampleSite would otherwise
            // receive an empty string.
            if (!TextUtils.isEmpty(uuid)) {
                showLoading("刷新中...")
                viewModel.loadSampleSite(uuid ?: "")
            }
        }

        // 调查人详情
        viewModel.plantManagerLiveData.observe(this) {
            // The buttons are refreshed even when the result is null, because a site result may
            // already have arrived.
            if (it != null) {
                it.investigationManagerVO?.run {
                    for (manager in this) {
                        userIds.add(manager.userId ?: "")
                    }
                }
            }
            refreshButtons()
        }

        // 删除
        viewModel.deletedPlotLiveData.observe(this) {
            dismissLoading()
            // On a null result only the loading is dismissed, and the screen stays open.
            if (it != null) {
                // Broadcasts a "remove" refresh for other screens, starts an upload check, then
                // leaves this screen.
                LiveBusCenter.refreshDataEvent(null, "remove")
                SyncUploadManager.forceCheckUpload()
                ToastUtils.showLong(R.string.work2_del_success)
                back()
            }
        }
    }

    override fun isLoadOnStart(): Boolean {
        return false
    }

    private fun bindDetail() {
        detail?.vo?.run {
            refreshButtons()
            // A null latitude or longitude becomes 0.0 before it is formatted. Altitude is passed
            // through unchanged.
            val gps = Gps(altitude, latitude ?: 0.0, longitude ?: 0.0)
            binding.apply {
                // 基本信息
                tvCode.text = plotCode
                tvLoc?.text =
                    CoordinateFormatter.formatLocationWithAltitude(
                        gps.lat,
                        gps.lng,
                        gps.alt
                    )
                // The stored time strings are parsed to dates and shown as day strings.
                tvSetTime.text = setTime.toDate().formatDay()
                tvRecTime.text = recTime.toDate().formatDay()
                // An entry sets a label only if its parent_id is not "0" and its dic_key equals
                // the site's matching field. For example, a habitat-type entry whose dic_key
                // equals habitatType writes its dic_value to tvHabitatWaterType. If several
                // entries match, the last one wins, and a label with no match keeps its previous
                // text.
                dictItems.forEach {
                    when (it.code) {
                        SystemDict.DIC_CODE_INSECT_SURVEYTYPE -> {
                            // 调查方式
                            if (SystemDict.DIC_CODE_INSECT_SURVEYTYPE == it.code && it.parent_id != "0" && it.dic_key == insectSurveyType) {
                                tvSurveyType.text = it.dic_value ?: ""
                            }
                        }
                        SystemDict.DIC_CODE_HABITAT_TYPE -> {
                            // 栖息地类型
                            if (SystemDict.DIC_CODE_HABITAT_TYPE == it.code && it.parent_id != "0" && it.dic_key == habitatType) {
                                tvHabitatWaterType.text = it.dic_value ?: ""
                            }
                        }
                        SystemDict.DIC_CODE_INTERFERENCE_TYPE -> {
                            // 干扰类型
                            if (SystemDict.DIC_CODE_INTERFERENCE_TYPE == it.code && it.parent_id != "0" && it.dic_key == interferenceType) {
                                tvInterferenceType.text = it.dic_value ?: ""
                            }
                        }
                        SystemDict.DIC_CODE_INTERFERENCE_STRENGTH -> {
                            // 干扰强度
                            if (SystemDict.DIC_CODE_INTERFERENCE_STRENGTH == it.code && it.parent_id != "0" && it.dic_key == interferenceStrength) {
                                tvInterferenceStrength.text = it.dic_value ?: ""
                            }
                        }
                    }
                }

                // 图片
                adapter?.setList(imgUrl)
                tvRemark.text = remark ?: ""

                // The creator's display name comes from detail.createUser, while edit rights
                // compare vo.createUser against the current user id.
                tvCreateUser?.text = detail?.createUser?.realName ?: ""
                tvCreateTime?.text = detail?.vo?.createTime ?: ""
            }
        }
    }

    private fun refreshButtons() {
        binding.apply {
            // Called both from bindDetail and from the manager observer, because either result may
            // arrive first. Both buttons are shown only when the user has rights and a site is
            // loaded.
            tvEdit?.visibility = if (hasEditRight() && detail?.vo != null) View.VISIBLE else View.GONE
            tvDel?.visibility = if (hasEditRight() && detail?.vo != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both click handlers and refreshButtons go through this check, so a change to the rights rule
     * only needs to be made here.
     */
    private fun hasEditRight() = isCreatorOrCollaborator()

    // 创建人或调查人员才可编辑、删除
    private fun isCreatorOrCollaborator(): Boolean {
        // The creator id on the site record is checked first. The investigator ids gathered from
        // the manager result are checked next.
        if (detail?.vo?.createUser == UserCache.getUserId()) {
            return true
        }
        userIds.forEach {
            if (it == UserCache.getUserId()) {
                return true
            }
        }
        return false
    }
}
