/*
 * Shows one fish survey specimen record read-only, with its photos, species name and the capture
 * plot's code, time, creator and coordinates, and offers edit and delete to permitted users.
 * Arguments supply the plot uuid, track id and specimen uuid. initView asks the view model for the
 * specimen and the plot, and the observers in initObserver fill the screen as each result arrives.
 * detailState holds the latest specimen and userIds the managers; isOwner reads both, and
 * refreshButtons runs again whenever either changes. A finished delete broadcasts a refresh,
 * forces an upload check and leaves the screen.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FishingSurveySpecimenDetailBinding
import com.dravivia.work2.viewmodel.FishSurveySpecimenViewModel
import app.collection.CollectionRepository
import app.survey.FishSurveySpecimenAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered under this path so other screens can open it through the router's navigate calls with
 * a Bundle.
 */
@Route(path = "/work2/FishingSurveySpecimenFragment")
class FishingSurveySpecimenFragment : BaseFragment<Work2FishingSurveySpecimenDetailBinding, FishSurveySpecimenViewModel>() {


    /**
     * Set from arguments in initArguments; this uuid and trackId are passed on unchanged when
     * navigating to the tab and add screens.
     */
    @JvmField
    var uuid: String? = null

    @JvmField
    var trackId: String? = null

    @JvmField
    var specimensUuid: String? = null

    var imageAdapter: ImageSelectAdapter? = null

    /**
     * Latest specimen data from specimenAdapterLiveData, null until the first emission;
     * refreshButtons hides both buttons while it or its specimen is null.
     */
    var detailState: FishSurveySpecimenAdapterData? = null

    /**
     * Investigation manager user ids, appended on each managerInfoData emission; a null userId is
     * added as an empty string.
     */
    var userIds = ArrayList<String>()

    // The creator of the specimen or any listed investigation manager may edit or delete it.
    fun isOwner(): Boolean {

        if (detailState?.specimen?.createUser == UserCache.userId) {
            return true
        }
        // Linear scan; for example, with userIds ["a", "b"] and current user "b", the second pass
        // returns true.
        for (item in userIds) {
            if (item == UserCache.userId) {
                return true
            }
        }
        return false
    }

    /**
     * Called after both manager info and specimen data arrive, because either one can change the
     * isOwner result.
     */
    fun refreshButtons() {
        binding.tvEdit?.isVisible = isOwner() && detailState?.specimen != null
        binding.tvDel?.isVisible = isOwner() && detailState?.specimen != null
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_fishing_survey_detail_record_specimen_title)
        binding.rvImage.isNestedScrollingEnabled = false
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvImage.layoutManager = layoutManager
        // Both item callbacks are empty, so the grid only displays the images handed to setList in
        // bindData.
        imageAdapter = ImageSelectAdapter(this, null, { data, position -> }, { data, position -> }, initialMode = ImageSelectAdapter.DEFAULT_MODE)
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter

        // Tapping the header opens the plot's detail tabs with the same plot uuid and track id.
        binding.rlTop?.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("track_id", trackId)
            navigate("/work2/FishingSurveyDetailTabFragment", bundle)
        }

        binding.tvEdit?.clickWithTrigger {
            // Records that are not stored locally can only be edited online.
            if (!NetworkUtils.isConnected() && detailState?.formLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!isOwner()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }

            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("track_id", trackId)
            bundle.putString("specimens_uuid", specimensUuid)
            navigate("/work2/FishingSurveySpecimenAddFragment", bundle)
        }

        // Unlike edit, delete is stopped by the NetworkUtils.isConnected() check even when formLocal is
        // true.
        binding.tvDel.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!isOwner()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // The confirm callback sends the current specimen, which may be null, to the view
            // model, and success comes back through deleteLiveData; the cancel callback does
            // nothing.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "删除确认",
                    "删除后，数据不可逆",
                    "取消",
                    "确定",
                    {
                        viewModel.delFishSurveySpecimen(detailState?.specimen)
                    },
                    {

                    }, false, R.layout.base_comfirm_dialog
                ).show()
        }


        // The specimen is fetched only when a specimen uuid was passed, while the plot is always
        // fetched, using an empty string when uuid is missing.
        if (specimensUuid != null) {
            showLoading()
            viewModel.getFishSurveySpecimen(specimensUuid ?: "", uuid ?: "")
        }

        viewModel.getFishSurveyPlot(uuid ?: "")
    }

    override fun initArguments() {
        super.initArguments()
        // A missing key leaves its field null, and a null specimensUuid makes initView skip the
        // specimen request.
        arguments?.let {
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
            specimensUuid = it.getString("specimens_uuid")
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission appends without clearing the list, then re-evaluates button visibility.
        viewModel.managerInfoData.observe(this) {
            if (it != null)
                it.investigationManagerVO?.forEach { item ->
                    userIds.add(item?.userId ?: "")
                }
            refreshButtons()
        }

        // After a delete, the refresh event is posted with the "remove" tag, an upload check is
        // forced and the screen closes.
        viewModel.deleteLiveData.observe(this) {
            LiveBusCenter.refreshDataEvent(null, "remove")
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_del_success)
            navigateBack()
        }

        // Any refresh event on the bus reloads the specimen, provided a specimen uuid was given.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (specimensUuid != null) {
                showLoading()
                viewModel.getFishSurveySpecimen(specimensUuid ?: "", uuid ?: "")
            }
        }

        // Both this observer and bindData write the plot code and location line, so whichever
        // result arrives last decides what is shown.
        viewModel.plotBundleData.observe(this) {
            dismissLoading()
            it?.record?.let { record ->
                binding.tvPlotCode.text = record.plotCode
                val location = Gps(
                    record.altitude,
                    record.latitude ?: 0.0,
                    record.longitude ?: 0.0
                )
                // The line is the day, a space, the creator name, a space and the formatted
                // coordinates; a missing latitude or longitude becomes 0.0.
                binding.tvLoc.text = StringBuffer().apply {
                    append(DateUtil.formatDay(DateUtil.parseDateTime(record.updateTime)))
                    append(" ")
                    append(it.createUser?.name ?: "")
                    append(" ")
                    append(
                        CoordinateFormatter.formatLocationWithAltitude(
                            record.latitude ?: 0.0,
                            record.longitude ?: 0.0,
                            record.altitude
                        )
                    )
                }.toString()
            }
        }

        viewModel.specimenAdapterLiveData.observe(this) {
            dismissLoading()
            detailState = it
            bindData()
        }
    }

    /**
     * Does nothing until detailState and its specimen are both non-null; otherwise it refreshes
     * the buttons and writes every detail view from the specimen.
     */
    fun bindData() {
        detailState?.let { state ->
            state.specimen?.let {
                refreshButtons()
                // When capture info is present, it sets the code and location line, using the
                // specimen's updateTime and the capture creator's real name.
                it.fishCaptureVO?.let { vo ->
                    binding.tvPlotCode.text = vo.plotCode

                    binding.tvLoc.text = StringBuffer().apply {
                        append(DateUtil.formatDay(DateUtil.parseDateTime(it.updateTime)))
                        append(" ")
                        append(it.fishCaptureCreateUser?.realName ?: "")
                        append(" ")
                        append(
                            CoordinateFormatter.formatLocationWithAltitude(
                                vo.latitude ?: 0.0,
                                vo.longitude ?: 0.0,
                                vo.altitude
                            )
                        )
                    }.toString()
                }
                if (!TextUtils.isEmpty(it.speciesId)) {

                    // The species lookup runs on the IO dispatcher against the fish collection and
                    // takes the first match; if there is no match, the species name keeps its
                    // previous text.
                    lifecycleScope.launch {
                        val species = withContext(Dispatchers.IO) {
                            return@withContext viewModel.model.listByFilter(
                                listOf(it.speciesId ?: ""),
                                CollectionRepository.getFishCollection().id
                            ).firstOrNull()
                        }
                        species?.let {
                            binding.tvSpeciesName.text = species.nameCn ?: ""
                        }

                    }
                }
                // The image list is replaced as a whole on each bind.
                imageAdapter?.setList(it.imgUrl)
                binding.tvRecordCode.text = it.specimenCode
                binding.tvSpeciesDes.text = it.speciesInfo ?: ""
                binding.tvRemark.text = it.remark ?: ""
                binding.tvCreateTime.text = it.createTime
                // The record creator comes from the state rather than the specimen, unlike the
                // capture creator used in the location line.
                binding.tvCreateUser.text = state.createUser?.realName ?: ""
            }
        }
    }


}
