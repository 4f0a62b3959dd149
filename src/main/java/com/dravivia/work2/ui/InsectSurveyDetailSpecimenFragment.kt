/*
 * Shows the details of one insect survey specimen and lets permitted users edit or delete it.
 * initArguments reads the ids into fields. initView sets up the image grid and the buttons, then
 * asks the view model for the specimen detail and the manager list. initObserve applies each
 * LiveData result as it arrives. Edit and delete visibility is recomputed after every result,
 * because the creator and the manager list can arrive in either order, and a LiveBusCenter refresh
 * event reloads the detail.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.CollectionRepository
import app.survey.InsectSurveySpecimenAdapterData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2InsectSurveySpecimenDetailBinding
import com.dravivia.work2.viewmodel.InsectSurveySpecimenViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work2/InsectSurveyDetailSpecimenFragment")
class InsectSurveyDetailSpecimenFragment :
    BaseFragment<Work2InsectSurveySpecimenDetailBinding, InsectSurveySpecimenViewModel>() {
    /**
     * Survey id sent with every detail load and every navigation bundle; a null value is sent as
     * "" to the view model.
     */
    private var uuid: String? = null
    private var specimensUuid: String? = null
    /**
     * Latest result from detailLiveData. It stays null until the first load, which keeps the edit
     * and delete buttons hidden.
     */
    private var specimenHolder: InsectSurveySpecimenAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null

    private var trackId: String? = null
    /**
     * Manager user ids appended by the plantManagerLiveData observer; a null id is stored as "".
     * Together with the creator id they decide edit and delete permission.
     */
    private var userIds: ArrayList<String> = ArrayList()
    private var recordUuid: String? = null

    /**
     * Returns early when there is no vo, so any earlier text stays on screen. Otherwise it fills
     * the plot header, the photos and the text fields from the held detail.
     */
    private fun bindData() {
        val data = specimenHolder?.vo ?: return
        refreshActionButtons()
        // 样地编号与位置
        data.fmateV4DataInsectPlotVO?.let { info ->
            binding.tvPlotCode.text = info.plotCode
            // Location line: update day, the creator's realName and the formatted coordinates,
            // separated by spaces. A missing latitude or longitude is formatted as 0.0.
            val sb = StringBuffer()
                .append(DateUtil.formatDay(DateUtil.parseDateTime(data.updateTime)))
                .append(" ")
                .append(data.insectCreateUser?.realName ?: "")
                .append(" ")
                .append(CoordinateFormatter.formatLocationWithAltitude(info.latitude ?: 0.0, info.longitude ?: 0.0, info.altitude))
                .toString()
            binding.tvLoc.text = sb
        }
        // speciesId有值时查库回填物种名称
        if (!TextUtils.isEmpty(data.speciesId)) {
            // The species lookup runs on the IO dispatcher and the result is applied back in
            // lifecycleScope. If no entity matches the id within the insect collection, the
            // species name is left unchanged.
            lifecycleScope.launch {
                val entity = withContext(Dispatchers.IO) {
                    viewModel.model
                        .listByFilter(listOf(data.speciesId ?: ""), CollectionRepository.getInsectCollection().id)
                        .firstOrNull()
                }
                entity?.let { it ->
                    binding.tvSpeciesName.text = it.nameCn.orEmpty()
                }
            }
        }

        // 标本拍摄/样本照片
        imageAdapter?.setList(data.imgUrl)
        // 标本记录编号
        binding.tvRecordCode.text = data.specimenCode
        // 物种描述
        binding.tvSpeciesDes.text = data.speciesInfo ?: ""
        // 标本备注
        binding.tvRemark.text = data.remark ?: ""
        // 创建时间
        binding.tvCreateTime.text = data.createTime
        // 创建人
        binding.tvCreateUser.text = specimenHolder?.createUser?.realName ?: ""
    }

    /**
     * Returns true when the current cached user created the vo or appears anywhere in userIds. For
     * example, user "u1", creator "u2" and userIds ["u3", "u1"] give true.
     */
    private fun hasEditPermission(): Boolean {
        if (specimenHolder?.vo?.createUser == UserCache.userId) {
            return true
        }
        for (userId in userIds) {
            if (userId == UserCache.userId) {
                return true
            }
        }
        return false
    }

    /**
     * Both buttons use the same rule: the user has permission and a vo is loaded. This is called
     * from bindData, the manager observer and the plot observer, so whichever result arrives last
     * sets the final state.
     */
    private fun refreshActionButtons() {
        binding.tvEdit?.isVisible = hasEditPermission() && specimenHolder?.vo != null
        binding.tvDel?.isVisible = hasEditPermission() && specimenHolder?.vo != null
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_insect_survey_detail_specimen_title)
        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the span count given to GridSpaceItemDecoration below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // Both click callbacks are no-ops, so those adapter events do nothing on this screen.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { _, _ -> },
            { _, _ -> },
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4, resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter
        // Opens the tab fragment with the same ids; recordUuid is sent under the key
        // "record_puuid".
        binding.rlTop?.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("track_id", trackId)
            bundle.putString("specimens_uuid", specimensUuid)
            bundle.putString("record_puuid", recordUuid)
            navigateTo("/work2/InsectSurveyDetailTabFragment", bundle)
        }
        binding.tvEdit?.clickWithTrigger {
            // 无网络时只允许编辑本地数据
            if (NetworkUtils.isConnected() || specimenHolder == null || specimenHolder?.formLocal == true) {
                if (hasEditPermission()) {
                    val bundle = Bundle()
                    bundle.putString("uuid", uuid)
                    bundle.putString("track_id", trackId)
                    bundle.putString("specimens_uuid", specimensUuid)
                    navigateTo("/work2/InsectSurveyDetailSpecimenAddFragment", bundle)
                } else {
                    showToast(getString(R.string.work2_no_auth_action))
                }
            } else {
                showToast(getString(R.string.net_work_disable))
            }

        }
        binding.tvDel.clickWithTrigger {
            // Unlike edit, delete has no exception for local data. It always requires
            // NetworkUtils.isConnected() to be true.
            if (NetworkUtils.isConnected()) {
                if (hasEditPermission()) {
                    // The delete call runs only from the confirm button, and cancel does nothing.
                    // The outcome is handled by the deleteResultLiveData observer.
                    XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asConfirm(
                            "删除确认",
                            "删除后，数据不可逆",
                            "取消",
                            "确定",
                            {
                                viewModel.deleteSpecimen(specimenHolder?.vo)
                            },
                            {

                            },
                            false,
                            R.layout.base_comfirm_dialog
                        )
                        .show()
                } else {
                    showToast(getString(R.string.work2_no_auth_action))
                }
            } else {
                showToast(getString(R.string.net_work_disable))
            }
        }

        // 调用接口
        showLoading()
        // The detail is requested only when specimensUuid is set. The loading shown above is
        // dismissed by the detail observer or the plot-state observer.
        specimensUuid?.let { viewModel.loadSpecimenDetail(it, uuid ?: "") }
        viewModel.loadPlantManager()
    }

    /**
     * Reads the keys the navigation bundles use. Without arguments, all four ids stay null.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
            specimensUuid = it.getString("specimens_uuid")
            recordUuid = it.getString("record_uuid")
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission appends its managers to userIds without clearing earlier entries, then
        // refreshes the buttons.
        viewModel.plantManagerLiveData.observe(this) { userInfoVO: PlantCollectionManagerVO? ->
            userInfoVO?.let {
                userInfoVO.investigationManagerVO?.forEach { item ->
                    userIds.add(item.userId ?: "")
                }
            }
            refreshActionButtons()
        }
        // After a delete, it broadcasts a "remove" refresh, forces a sync upload check, shows a
        // toast and pops back. The broadcast comes before popBack, so listeners are notified
        // before this screen leaves.
        viewModel.deleteResultLiveData.observe(this) {
            LiveBusCenter.refreshDataEvent(null, "remove")
            // 上报
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_del_success)
            popBack()
        }
        // Any refresh event reloads the detail, but only when there is a specimen id to load.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(specimensUuid)) {
                showLoading("刷新中...")
                viewModel.loadSpecimenDetail(specimensUuid ?: "", uuid ?: "")
            }
        }
        // Overwrites the plot code and the location line that bindData wrote. Here the name comes
        // from the holder's createUser.name, not insectCreateUser.realName.
        viewModel.sampleSiteStateLiveData.observe(this) {
            dismissLoading()
            it?.vo?.let { info ->
                refreshActionButtons()
                binding.tvPlotCode.text = info.plotCode
                val gps = Gps(info.altitude, info.latitude ?: 0.toDouble(), info.longitude ?: 0.toDouble());
                val sb = StringBuffer()
                    .append(DateUtil.formatDay(DateUtil.parseDateTime(info.updateTime)))
                    .append(" ")
                    .append(it?.createUser?.name ?: "")
                    .append(" ")
                    .append(
                        CoordinateFormatter.formatLocationWithAltitude(
                            info.latitude ?: 0.toDouble(),
                            info.longitude ?: 0.toDouble(),
                            info.altitude
                        )
                    )
                    .toString()
                binding.tvLoc.text = sb
            }
        }
        // Stores the holder before bindData runs, because bindData and the permission check both
        // read specimenHolder.
        viewModel.detailLiveData.observe(this) {
            dismissLoading()
            specimenHolder = it
            bindData()
        }
    }
}
