/*
 * Shows one amphibian survey record, read-only, identified by the uuid passed in the fragment
 * arguments. initViewObservable registers every observer and then asks for dictionaries, runs
 * loadData and requests manager info. The dictionary observer fills the egg-count and habitat
 * lookup lists and only then requests the record detail, so their labels are ready when the record
 * arrives. The record observer fills the text fields, media lists, species name and image
 * watermark. Edit and delete depend on hasEditPermission, which is rechecked whenever the record
 * or the manager info arrives.
 */
package com.dravivia.work2.ui.amphibian

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2AmphibianSurveyRecordDetailBinding
import com.dravivia.work2.viewmodel.AmphibianSurveyViewModel
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.collection.CollectionRepository
import app.survey.AmphibianSurveyRecordAdapterVO
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 两栖类动物调查详情
 */
@Route(path = "/work2/AmphibianSurveyRecordDetailFragment")
class AmphibianSurveyRecordDetailFragment :
    BaseFragment<Work2AmphibianSurveyRecordDetailBinding, AmphibianSurveyViewModel>() {

    /**
     * Created in initViews; showRecordInfo later sets its waterTextConfig, so the image watermark
     * reflects the record.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Read once in initParams; passed to detail requests as "" when null, to the edit screen, and
     * to the removal refresh event.
     */
    private var uuid: String? = null
    /**
     * The vo of the latest detail emission, reset to null when the detail is null; used for the
     * creator check, the watermark and deletion.
     */
    private var record: AmphibianSurveyRecordDTO? = null
    /**
     * Whole detail wrapper; its formLocal flag gates offline editing and its vo gates button
     * visibility.
     */
    private var recordData: AmphibianSurveyRecordAdapterVO? = null
    private val videoAdapter by lazy { VideoAdapter(this, false) }
    private val audioAdapter by lazy { MediaVideoAdapter(this, false) }
    /**
     * Filled by the dictList observer; each emission appends, so a repeated emission adds
     * duplicates, which map to the same label.
     */
    private val eggCountDicList = arrayListOf<SystemDict>()
    private val habitatDicList = arrayListOf<SystemDict>()
    /**
     * User ids from manager info, with a null userId stored as ""; any match grants edit rights.
     */
    private val userIds = arrayListOf<String>()

    /**
     * Builds the image watermark in two steps: a config with only the creator text is set at once,
     * then a coroutine appends fellow staff from the record's track and replaces it. Both share
     * one StringBuffer, e.g. creator text "记录：X" becomes "记录：X | 同行：Y,Z" after the lookup. Nothing
     * is set when the watermark setting is off.
     */
    private fun showRecordInfo(vo: AmphibianSurveyRecordAdapterVO) {
        //获取到用户设置的配置
        if (!MmkvStore.isTextWaterOpen()) {
            //不开启水印，则不显示水印信息
            return
        }
        // Uses the field set by the detail observer, not vo.vo, and stops when no record is
        // loaded.
        val record = this.record ?: return
        val title = getString(R.string.work2_amphibian_survey_title)
        // A missing latitude or longitude is formatted as 0.0.
        val location = LocationUtils.formatLocationWithAltitude(
            record.latitude ?: 0.0,
            record.longitude ?: 0.0,
            record.altitude
        )
        val date = DateTimeUtils.toDate(record.recordTime)
        val day = DateTimeUtils.formatDay(date)
        val time = DateTimeUtils.formatTime(date)
        val userText = StringBuffer()
        vo.createUser?.let {
            userText.append("记录：")
            userText.append(it.realName ?: it.name ?: "")
        }
        lifecycleScope.launch {
            // The track is loaded on the IO dispatcher; a null trackUuid is sent as "", and a null
            // conversion ends the coroutine, leaving the creator-only config.
            val track = withContext(Dispatchers.IO) {
                TrackConverter.toTrackTable(
                    ServiceRegistry.requireService(TrackApi::class.java).getTrackById(record.trackUuid ?: "")
                )
            } ?: return@launch

            // 同行人员去重
            val peers = ArrayList<String>()
            // Splits on commas and keeps first occurrences in order, e.g. "a,b,a" gives [a, b]; an
            // empty string gives one empty entry, so the user lookup still runs.
            track.peers?.split(",")?.forEach {
                if (!peers.contains(it)) {
                    peers.add(it)
                }
            }
            if (peers.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    // A null result or an empty joined-name string leaves the text without the
                    // staff part.
                    val users = viewModel.model.findNamedUsers(peers, null)
                    users ?: return@withContext
                    val userString = CommonUtils.joinContactRealNames(users)
                    if (StringUtils.isEmpty(userString)) {
                        return@withContext
                    }
                    userText.append(" | 同行：").append(userString)
                }
            }
            // Runs only after both IO steps finish, so it replaces the creator-only config
            // assigned below.
            imageAdapter?.waterTextConfig = RecordWaterTextConfig(title, time, day, userText.toString(), location)
        }

        // Assigned while the coroutine is still suspended; stays in effect if the coroutine
        // returns early.
        val textWaterConfig = RecordWaterTextConfig(title, time, day, userText.toString(), location)
        imageAdapter?.waterTextConfig = textWaterConfig
    }

    override fun initParams() {
        super.initParams()
        uuid = arguments?.getString("uuid")
    }

    @SuppressLint("MissingPermission")
    override fun initViews() {
        super.initViews()
        setFragmentTitleRes(R.string.work2_amphibian_survey_record_detail_title)
        // Opens the map only when the record has a latitude; a null longitude becomes 0.0.
        binding.tvPlace?.clickWithTrigger {
            recordData?.vo?.let {
                if (it.latitude == null) {
                    return@let
                }
                var title: String = getString(R.string.base_amphibian_survey_name)
                // The title gains the shown species name, e.g. name N gives "<survey name>--N"; an
                // empty name leaves the title as is.
                binding.tvSpeciesName.text?.let {
                    if (it.isNotEmpty()) {
                        title += "--${it}"
                    }
                }
                NavigationIntentUtil.openMap(requireContext(), it.latitude ?: 0.0, it.longitude ?: 0.0, title)
            }
        }
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // Both callbacks are empty, so tapping images does nothing on this screen.
        imageAdapter = ImageSelectAdapter(this, null, { adapter, position ->
        }, { position, adapter ->

        }, initialMode = ImageSelectAdapter.DEFAULT_MODE)
        // Spacing is built for 4 columns, the same as the grid's span count.
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter
        binding.rvVideo.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = videoAdapter
        }

        binding.rvAudio?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = audioAdapter
        }
        binding.tvEdit?.clickWithTrigger {
            // Offline editing is refused only when formLocal is false; a null recordData lets it
            // through.
            if (!NetworkUtils.isConnected()) {
                if (recordData?.formLocal == false) {
                    showError(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
            }
            // The permission check runs after the network check, so offline users see the network
            // error first.
            if (!hasEditPermission()) {
                showError(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val bundle = Bundle().apply { putString("uuid", uuid) }
            navigate("/work2/AmphibianSurveyRecordAddFragment", bundle)
        }
        // Unlike editing, deleting always needs a network connection, whatever the record's
        // origin.
        binding.tvDel.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showError(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditPermission()) {
                showError(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Deletion starts only on confirm; its outcome comes back through the deleteResult
            // observer.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "删除确认",
                    "删除后，数据不可逆",
                    "取消",
                    "确定",
                    {
                        viewModel.deleteRecord(record!!)
                    },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }

    }

    /**
     * 检查当前用户是否有编辑权限
     * - 记录创建人
     * - 或者在调查人员信息中的用户
     */
    private fun hasEditPermission(): Boolean {
        // 检查是否是记录创建人
        if (record?.createUser == UserCache.getUserId()) {
            return true
        }
        // 检查是否在调查人员信息中
        if (userIds.any { it == UserCache.getUserId() }) {
            // userIds is empty until manager info arrives, so until then only the record creator
            // passes.
            return true
        }
        return false
    }

    /**
     * 更新编辑和删除按钮的可见性
     */
    private fun updateButtonVisibility() {
        // 编辑按钮：记录不为空且有权限才显示
        binding.tvEdit?.visibility = if (hasEditPermission() && recordData?.vo != null) View.VISIBLE else View.GONE
        // 删除按钮：有权限且记录不为空才显示
        binding.tvDel?.visibility = if (hasEditPermission() && recordData?.vo != null) View.VISIBLE else View.GONE
    }

    /**
     * Observers are registered before the requests below so that no emission is missed.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Any refresh event, such as one after editing, reloads the detail when a uuid is present.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                viewModel.getAmphibianSurveyRecordDetail(uuid ?: "")
            }
        }
        // A false result is ignored and the screen stays open.
        viewModel.deleteResult.observe(this) {
            if (it) {
                showSuccessToast(getString(R.string.work2_del_success))
                // Tells other screens that this uuid was removed before leaving.
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                navigateBack()
            }
        }
        viewModel.recordDetail.observe(this) { dto ->
            dismissLoading()
            // Both fields are replaced even with null, but button visibility is recomputed only
            // when vo is non-null.
            record = dto?.vo
            recordData = dto
            if (dto != null) {
                dto.vo?.let { record ->
                    updateButtonVisibility()
                    binding.tvPlace?.text =
                        LocationUtils.formatLocationWithAltitude(
                            record.latitude ?: 0.0,
                            record.longitude ?: 0.0,
                            record.altitude, false
                        )
                    binding.tvTime?.text =
                        DateTimeUtils.formatMinute(DateTimeUtils.toDate(record.recordTime))
                    binding.tvRef?.text = (record.recordCode ?: "")
                    binding.tvSpeciesDes.text = record.speciesInfo ?: ""
                    // Null counts show as empty text rather than "null".
                    binding.tvAdultCount.text = "${record.adultCount ?: ""}"
                    binding.tvSubadultCount.text = "${record.subadultCount ?: ""}"
                    binding.tvLarvaeCount.text = "${record.larvaeCount ?: ""}"
                    binding.tvSmallSiteName.text = record.smallSiteName ?: ""
                    binding.tvSampleLineCode.text = record.sampleLineCode ?: ""
                    binding.tvRemark?.text = record.remark ?: ""
                    binding.tvCreateUser?.text = dto.createUser?.realName ?: ""
                    binding.tvCreateTime?.text = record.createTime

                    imageAdapter?.setList(record.imgUrl)

                    videoAdapter.setList(record.videoUrl)
                    audioAdapter.setList(record.audioUrl)

                    // Matches the record's key against the dictionary; with no match the label
                    // keeps its previous text, and with several matches the last one wins.
                    eggCountDicList.forEach {
                        if (it.dic_key == record.amphibianEggCount) {
                            binding.tvEggCount.text = it.dic_value ?: ""
                        }
                    }

                    habitatDicList.forEach {
                        if (it.dic_key == record.habitatType) {
                            binding.tvHabitatType.text = it.dic_value ?: ""
                        }
                    }
                    // Looks the species up on IO within the amphibian collection and shows the
                    // first hit's Chinese name; an empty speciesId skips the lookup.
                    if (!StringUtils.isEmpty(record.speciesId)) {
                        lifecycleScope.launch {
                            val speciesList = withContext(Dispatchers.IO) {
                                viewModel.model
                                    .listByFilter(
                                        listOf(record.speciesId ?: ""),
                                        CollectionRepository.getAmphibianCollection().id
                                    )
                            }
                            speciesList.firstOrNull()?.let {
                                binding.tvSpeciesName.text = it.nameCn ?: ""
                            }
                        }
                    }

                    // Runs after the image list is set, so the watermark config applies to the
                    // loaded images.
                    showRecordInfo(dto) // 更新图片的文字水印配置
                }
            }
        }
        // Keeps only entries of the two dictionary codes whose parent_id is not "0", then requests
        // the detail, so lookups at the record observer see these lists filled.
        viewModel.dictList.observe(this) { dicList ->
            eggCountDicList.addAll(dicList.filter {
                (it.code == SystemDict.amphibianEggCountCode) && (it.parent_id != "0")
            }.toList())
            habitatDicList.addAll(dicList.filter {
                (it.code == SystemDict.DIC_CODE_HABITAT_TYPE) && (it.parent_id != "0")
            }.toList())
            viewModel.getAmphibianSurveyRecordDetail(uuid ?: "")
        }
        viewModel.managerInfo.observe(this) { vo ->
            vo?.investigationManagerVO?.let {
                for (investigationManagerVO in it) {
                    userIds.add(investigationManagerVO.userId ?: "")
                }
            }
            // Rechecked here because the new userIds may now grant rights for an already shown
            // record.
            updateButtonVisibility()
        }
        // The detail itself is requested from the dictList observer, not here.
        viewModel.getDictDatas()
        loadData()
        viewModel.loadPlantManager()
    }
}
