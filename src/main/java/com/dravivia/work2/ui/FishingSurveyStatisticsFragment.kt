/*
 * Shows one fish survey statistics record and lets its owner or a survey manager edit or delete
 * it. The ids come from the arguments, and initData requests both the manager list and the record.
 * Two observers fill in what the permission check needs: one adds manager ids to userIds and one
 * stores the record in statisticsData. Both call updateButtonVisibility, so whichever result
 * arrives last decides whether edit and delete are shown. A confirmed delete goes through the view
 * model, and the deletedData observer then broadcasts a refresh, forces an upload check and closes
 * the page.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NumberUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FishingSurveyStatisticsDetailBinding
import com.dravivia.work2.viewmodel.FishSurveyStatisticsViewModel
import app.collection.CollectionRepository
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.survey.FishSurveyStatisticsAdapterData

/*
* 调查详情-统计数据详情
* */
@Route(path = "/work2/FishingSurveyStatisticsFragment")
class FishingSurveyStatisticsFragment :
    BaseFragment<Work2FishingSurveyStatisticsDetailBinding, FishSurveyStatisticsViewModel>() {
    private var uuid: String? = null
    /**
     * When this is null, no record is ever requested, so statisticsData stays null and the edit
     * and delete buttons stay hidden.
     */
    private var statisticsUuid: String? = null
    private var trackId: String? = null
    /**
     * Latest record from itemData, which bindData and isOwnRecord read; it is null until the first
     * load.
     */
    private var statisticsData: FishSurveyStatisticsAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Manager ids are appended on every managerInfoData emission and never cleared, so a second
     * emission adds the same ids again, which the membership test in isOwnRecord tolerates.
     */
    private val userIds: ArrayList<String> = arrayListOf()

    override fun initParam() {
        super.initParam()
        arguments?.also {
            // A missing argument leaves the field null; uuid is sent as an empty string when the
            // record is fetched.
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
            statisticsUuid = it.getString("statistics_uuid")
        }
    }

    override fun initData() {
        super.initData()
        setFragmentTitleRes(R.string.work2_fishing_survey_detail_record_statistics_title)
        with(binding) {
            rvImage.isNestedScrollingEnabled = false
            // The span count of 4 matches the span count given to GridSpaceItemDecoration below.
            val gm = GridLayoutManager(this@FishingSurveyStatisticsFragment.requireContext(), 4)
            rvImage.layoutManager = gm
            // Both callbacks passed here are empty lambdas, so this page adds no handling of its
            // own for those adapter events.
            imageAdapter = ImageSelectAdapter(this@FishingSurveyStatisticsFragment, null, { _, _ ->

            }, { _, _ ->
            }, initialMode = ImageSelectAdapter.DEFAULT_MODE, saveToCollection = true)
            // The same dp_4 spacing is used both ways; getDimension returns pixels as a float, and
            // toInt truncates it.
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = imageAdapter

            // Opens the survey detail tabs for the same survey and track, not for this statistics
            // record.
            rlTop?.clickWithTrigger {
                startFragment("/work2/FishingSurveyDetailTabFragment", Bundle().also {
                    it.putString("uuid", uuid)
                    it.putString("track_id", trackId)
                })
            }
            tvEdit?.clickWithTrigger {
                // The edit is refused only when NetworkUtils.isConnected() is false and the loaded record
                // has isFormLocal false. Before the record loads, statisticsData is null, so this
                // check passes.
                if (!NetworkUtils.isConnected() && statisticsData?.formLocal == false) {
                    showErrorToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                // The permission check runs after the network check, so when offline the network
                // message is shown first.
                if (!isOwnRecord()) {
                    showErrorToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                startFragment("/work2/FishingSurveyStatisticsAddFragment", Bundle().also {
                    it.putString("uuid", uuid)
                    it.putString("track_id", trackId)
                    it.putString("statistics_uuid", statisticsUuid)
                })
            }

            // Unlike edit, delete always needs a connection, whether or not the record is local.
            tvDel.clickWithTrigger {
                if (!NetworkUtils.isConnected()) {
                    showErrorToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (!isOwnRecord()) {
                    showErrorToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // Only the confirm button deletes; the cancel lambda is empty, and the dialog is
                // destroyed once it is dismissed.
                XPopup.Builder(context).isDestroyOnDismiss(true)
                    .asConfirm(
                        "删除确认",
                        "删除后，数据不可逆",
                        "取消",
                        "确定",
                        {
                            // Passes the vo loaded at tap time; the button is shown only once vo
                            // is non-null.
                            this@FishingSurveyStatisticsFragment.viewModel.delFishSurveyStatistics(statisticsData?.vo)
                        },
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        }

        // The itemData and plotBundleData observers dismiss this loading indicator.
        showLoading()
        viewModel.getFishSurveyManagers()
        statisticsUuid?.also {
            viewModel.getFishSurveyStatistics(it, uuid ?: "")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.managerInfoData
            .observe(this) { it ->
                it?.also {
                    it.investigationManagerVO?.also { list ->
                        list.forEach {
                            // A manager with a null userId is stored as an empty string, not
                            // skipped.
                            userIds.add(it.userId ?: "")
                        }
                    }
                }
                // This runs even when the manager result is null, so the buttons are refreshed
                // with whatever record is already loaded.
                updateButtonVisibility()
            }

        // Any refresh event reloads the record with the same ids, for example after returning from
        // the edit page.
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            statisticsUuid?.also { statisticsUuid ->
                showLoading()
                viewModel.getFishSurveyStatistics(statisticsUuid, uuid ?: "")
            }
        }

        viewModel.deletedData
            .observe(this) {
                // Other pages are told to refresh before this one closes, and the upload check is
                // forced so the deletion is synced.
                LiveBusCenter.refreshDataEvent(null, "remove")
                SyncUploadManager.forceCheckUpload()
                ToastUtils.showLong(R.string.work2_del_success)
                back()
            }

        // Writes the same plot code and location views as bindData, so whichever observer runs
        // last sets the shown text.
        viewModel.plotBundleData
            .observe(this) {
                dismissLoading()
                it?.also { planData ->
                    planData.record?.also { data ->
                        with(binding) {
                            tvPlotCode.text = data.plotCode
                            val gps = Gps(data.altitude, data.latitude ?: 0.0, data.longitude ?: 0.0)
                            // Builds "day of updateTime, creator name, coordinates with altitude",
                            // with a missing latitude or longitude shown as 0.0.
                            tvLoc.text = StringBuffer().append(
                                DateTimeUtils.formatDay(
                                    DateTimeUtils.parseDateTime(
                                        data.updateTime
                                    )
                                )
                            ).append(" ")
                                .append(planData.createUser?.name ?: "")
                                .append(" ")
                                .append(
                                    LocationUtils.formatLocationWithAltitude(
                                        data.latitude ?: 0.0,
                                        data.longitude ?: 0.0, data.altitude
                                    )
                                )
                        }
                    }
                }

            }

        // Stores the record before bindData, because bindData and the permission check both read
        // statisticsData.
        viewModel.itemData.observe(this) {
            dismissLoading()
            statisticsData = it
            bindData()
        }

    }

    /**
     * Does nothing until the record has a vo; the location line here uses the capture's
     * coordinates and the capture creator's realName.
     */
    private fun bindData() {
        statisticsData?.vo?.also { data ->
            updateButtonVisibility()
            data.fishCaptureVO?.also { planData ->
                with(binding) {
                    tvPlotCode.text = planData.plotCode
                    tvLoc.text = StringBuffer().append(
                        DateTimeUtils.formatDay(
                            DateTimeUtils.parseDateTime(
                                data.updateTime
                            )
                        )
                    ).append(" ")
                        .append(data.fishCaptureCreateUser?.realName ?: "")
                        .append(" ")
                        .append(
                            LocationUtils.formatLocationWithAltitude(
                                planData.latitude ?: 0.0, planData.longitude ?: 0.0, planData.altitude
                            )
                        )
                }
            }

            // The species name is looked up on the IO dispatcher by filtering the fish collection
            // for this single id, and only the first match is used.
            if (!TextUtils.isEmpty(data.speciesId)) {
                lifecycleScope.launch {
                    val species = withContext(Dispatchers.IO) {
                        val dataRepository = viewModel.model
                        val listByFilter = dataRepository.listByFilter(
                            listOf(
                                data.speciesId
                                    ?: ""
                            ), CollectionRepository.getFishCollection().id
                        )
                        listByFilter.firstOrNull()
                    }
                    // When nothing matches, the text is left as it was, so an older species name
                    // can stay on screen after a refresh.
                    if (species != null) {
                        binding.tvSpeciesName.text = species?.nameCn ?: ""
                    }
                }
            }
            imageAdapter?.setList(data.imgUrl)
            with(binding) {
                tvRecordCode.text = data.recordCode
                tvSpeciesDes.text = data.speciesInfo ?: ""
                // A null count shows as an empty text, not as 0.
                tvTotalCount.text = data.totalMantissa?.toString() ?: ""
                tvTotalWeight.text = data.totalWeight?.let { NumberUtils.format(it, 2) + "g" } ?: ""
                // The range is blank only when both bounds are null; a missing bound is shown as
                // 0, so weightMin 1.5 with no weightMax gives "1.50g-0.00g".
                if (data.weightMin == null && data.weightMax == null) {
                    tvWeightRange.text = ""
                } else {
                    tvWeightRange.text = StringBuilder().append(
                        NumberUtils.format(
                            data.weightMin
                                ?: 0.0, 2
                        )
                    ).append("g-")
                        .append(NumberUtils.format(data.weightMax ?: 0.0, 2))
                        .append("g")
                }
                // Body length uses the same rule as weight, but with the mm unit.
                if (data.lengthBodyMin == null && data.lengthBodyMax == null) {
                    tvLengthRange.text = ""
                } else {
                    tvLengthRange.text = StringBuilder().append(
                        NumberUtils.format(
                            data.lengthBodyMin
                                ?: 0.0, 2
                        )
                    ).append("mm-")
                        .append(NumberUtils.format(data.lengthBodyMax ?: 0.0, 2))
                        .append("mm")
                }
                // Full length uses the same rule, reading lengthMin and lengthMax.
                if (data.lengthMin == null && data.lengthMax == null) {
                    tvFullLengthRange.text = ""
                } else {
                    tvFullLengthRange.text = StringBuilder().append(
                        NumberUtils.format(
                            data.lengthMin
                                ?: 0.0, 2
                        )
                    ).append("mm-")
                        .append(NumberUtils.format(data.lengthMax ?: 0.0, 2))
                        .append("mm")
                }
                tvRemark.text = data.remark ?: ""
                tvCreateTime.text = data.createTime
                // The shown creator comes from the outer record's createUser, while isOwnRecord
                // compares the creator inside vo.
                tvCreateUser.text = statisticsData?.createUser?.realName ?: ""
            }
        }
    }


    // 更新编辑和删除按钮的可见性
    private fun updateButtonVisibility() {
        with(binding) {
            // 只有当前用户有操作权限且数据存在时才显示编辑和删除按钮
            val canEdit = isOwnRecord()
            // Both buttons share one condition: the record must be loaded and the user must pass
            // isOwnRecord.
            tvEdit?.visibility = if (canEdit && statisticsData?.vo != null) View.VISIBLE else View.GONE
            tvDel?.visibility = if (canEdit && statisticsData?.vo != null) View.VISIBLE else View.GONE
        }
    }

    // 检查当前用户是否有权限操作该记录
    private fun isOwnRecord(): Boolean {
        // The creator is compared directly with the cached current user id; manager membership is
        // the fallback, so before the managers load only the creator passes.
        val createUser = statisticsData?.vo?.createUser
        // 首先检查创建用户是否是当前用户
        if (createUser == UserCache.instance.userId) {
            return true
        }
        // 检查当前用户是否在管理人员列表中
        return UserCache.instance.userId in userIds
    }
}
