/*
 * Shows one reptile survey record, picked by the "uuid" argument, and lets its creator or a survey
 * team manager edit or delete it. Loading runs as a chain: manager info and the habitat-type
 * dictionary are requested first, and only when the dictionary arrives is the record detail
 * requested, so habitat names can be resolved when the record is bound. The record observer fills
 * the text views and the image, video and audio adapters. It then resolves the species name and
 * the image watermark in lifecycleScope coroutines. The fields recordDto, recordWrapper and
 * userIds are shared by the observers, the permission check and the click handlers. A refresh
 * event reloads the record, and a successful delete broadcasts a removal and leaves the screen.
 */
package com.dravivia.work2.ui.reptile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.CollectionRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2ReptileSurveyRecordDetailBinding
import com.dravivia.work2.viewmodel.ReptileSurveyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.mapper.TrackConverter
import com.lxj.xpopup.XPopup
import app.remote.TrackApi
import app.survey.ReptileSurveyRecordAdapterVO

/**
 * Other screens reach this fragment through this route path and pass the record uuid in the
 * bundle.
 */
@Route(path = "/work2/ReptileSurveyRecordDetailFragment")
class ReptileSurveyRecordDetailFragment :
    BaseFragment<Work2ReptileSurveyRecordDetailBinding, ReptileSurveyViewModel>() {

    /**
     * Read once from the arguments; when it is missing the detail request is sent with an empty
     * string.
     */
    private var uuid: String? = null
    /**
     * Replaced on every record emission and read by the permission check, delete and watermark, so
     * it is null until the first record arrives.
     */
    private var recordDto: ReptileSurveyRecordDTO? = null
    /**
     * Holds the record plus its creator and the formLocal flag that the edit handler checks.
     */
    private var recordWrapper: ReptileSurveyRecordAdapterVO? = null
    /**
     * Nullable because it is built in initView, after the view exists.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    private val videoAdapter by lazy { VideoAdapter(this, false) }
    private val audioAdapter by lazy { MediaVideoAdapter(this, false) }
    /**
     * Filled by the dictionary observer and used to turn the record's habitatType key into its
     * display value.
     */
    private val habitatTypes = ArrayList<SystemDict>()

    // Users of the survey team who may also edit or delete the record
    private val userIds = ArrayList<String>()

    /**
     * Runs before initView and the observers, so uuid is set before any load is requested.
     */
    override fun initParam() {
        super.initParam()
        uuid = arguments?.getString("uuid")
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_reptile_survey_record_detail_title)
        binding.apply {
            // The map opens only when the record has a latitude; a missing longitude falls back to
            // 0.0. The title is the survey name alone, or for example "name--species" once a
            // species name is shown.
            tvPlace?.clickWithTrigger {
                recordWrapper?.vo?.latitude?.let {
                    val latitude = recordWrapper?.vo?.latitude ?: 0.0
                    val longitude = recordWrapper?.vo?.longitude ?: 0.0
                    val title = getString(R.string.base_reptile_survey_name) +
                            if (tvSpeciesName.text.isNullOrEmpty()) ""
                            else "--${tvSpeciesName.text}"

                    NavigationIntentUtil.openMap(
                        requireContext(),
                        latitude,
                        longitude,
                        title
                    )
                }
            }
            rvImage.isNestedScrollingEnabled = false
            // Four columns, matching the span count given to the spacing decoration below.
            rvImage.setLayoutManager(GridLayoutManager(requireContext(), 4))
            imageAdapter = ImageSelectAdapter(
                this@ReptileSurveyRecordDetailFragment, null,
                onDeleteListener = { _, _ -> },
                onImageClickListener = { _, _ -> },
                roundCorner = false,
                saveToCollection = true
            )
            // The dimension is in pixels and toInt truncates it, so a value of 10.5 becomes 10.
            val listSpace = resources.getDimension(R.dimen.dp_4).toInt()
            rvImage.addItemDecoration(GridSpaceItemDecoration(4, listSpace, listSpace))
            rvImage.adapter = imageAdapter
            // The safe call skips setup when the binding has no such view.
            rvVideo?.let {
                it.isNestedScrollingEnabled = false
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = videoAdapter
            }
            rvAudio?.let {
                it.isNestedScrollingEnabled = false
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = audioAdapter
            }
            // Editing reopens the add screen with this uuid; local records can still be edited
            // offline.
            tvEdit?.clickWithTrigger {
                // Records stored only on the server cannot be edited offline
                if (!NetworkUtils.isConnected() && recordWrapper?.formLocal == false) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (!hasEditPermission()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                val bundle = Bundle()
                bundle.putString("uuid", uuid)
                navigate("/work2/ReptileSurveyRecordAddFragment", bundle)
            }
            tvDel.clickWithTrigger {
                // Unlike edit, delete always needs a network, whether or not the record is local.
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (!hasEditPermission()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // Confirming calls deleteRecord; the result comes back through deleteDoneData,
                // which shows the toast and navigates back.
                XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .asConfirm("删除确认",
                        "删除后，数据不可逆",
                        "取消", "确定",
                        { viewModel.deleteRecord(recordDto!!) },
                        {}, false, R.layout.base_comfirm_dialog)
                    .show()
            }
        }
    }

    /**
     * True when the current user created the record or appears among the manager ids. For example,
     * with createUser "u1" and current user "u2", this returns true only if "u2" is in userIds.
     */
    private fun hasEditPermission(): Boolean {
        if (recordDto?.createUser == UserCache.getUserId()) return true
        return userIds.any { it == UserCache.getUserId() }
    }

    /**
     * Both buttons are shown only when permission holds and a record is loaded. It is called from
     * both the record and manager observers because either can arrive first.
     */
    private fun updateActionVisibility() {
        val canEdit = hasEditPermission() && recordWrapper?.vo != null
        binding.tvEdit?.visibility = if (canEdit) View.VISIBLE else View.GONE
        binding.tvDel?.visibility = if (canEdit) View.VISIBLE else View.GONE
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Reloads the record from the view model whenever any screen posts a refresh event.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                viewModel.getReptileSurveyRecordDetail(uuid ?: "")
            }
        }

        // Only a true value acts; false emissions are ignored.
        viewModel.deleteDoneData.observe(this, Observer {
            if (it) {
                showSuccessToast(getString(R.string.work2_del_success))
                // Posts the removed uuid with "remove" so listening screens can drop it.
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                navigateBack()
            }
        })

        // Loading is dismissed on every emission, even a null one; a null record clears recordDto
        // but leaves the views as they were.
        viewModel.recordItemData.observe(this, Observer { vo ->
            dismissLoading()
            recordDto = vo?.vo
            recordWrapper = vo
            vo?.vo?.let {
                binding.apply {
                    updateActionVisibility()
                    // Missing coordinates are shown as 0.0.
                    tvPlace?.text = CoordinateFormatter.formatLocationWithAltitude(it.latitude ?: 0.0, it.longitude ?: 0.0, it.altitude, false)
                    tvTime?.text = DateTimeUtils.formatMinute(DateTimeUtils.toDate(it.recordTime))
                    tvRef?.text = it.recordCode ?: ""
                    tvSpeciesDes.text = it.speciesInfo ?: ""
                    // A null count shows blank text, while a count of 0 shows "0".
                    tvAdultCount.text = it.adultCount?.toString() ?: ""
                    tvSubadultCount.text = it.subadultCount?.toString() ?: ""
                    tvLarvaeCount.text = it.larvaeCount?.toString() ?: ""
                    tvEggCount.text = it.reptileEggCount?.toString() ?: ""
                    tvSmallSiteName?.text = it.smallSiteName ?: ""
                    tvSampleLineCode?.text = it.sampleLineCode ?: ""
                    tvRemark?.text = it.remark ?: ""
                    tvRemark?.text = it.remark ?: ""
                    tvCreateUser?.text = vo.createUser?.realName ?: ""
                    tvCreateTime?.text = it.createTime

                    imageAdapter?.setList(it.imgUrl)
                    videoAdapter.setList(it.videoUrl)
                    audioAdapter.setList(it.audioUrl)

                    // A linear scan: the last matching entry wins, and the text is left unchanged
                    // when nothing matches.
                    habitatTypes.forEach { dict ->
                        if (dict.dic_key == it.habitatType) {
                            tvHabitatType.text = dict.dic_value ?: ""
                        }
                    }

                    // The species name is looked up only when StringUtils.isEmpty(speciesId) is false. The
                    // lookup runs on IO, and only the first result is used.
                    if (!StringUtils.isEmpty(it.speciesId)) {
                        // Tied to the fragment lifecycle, so the lookup is cancelled if the
                        // fragment is destroyed first.
                        lifecycleScope.launch {
                            val speciesList =
                                withContext(Dispatchers.IO) {
                                    viewModel.model.listByFilter(listOf(it.speciesId ?: ""), CollectionRepository.getReptileCollection().id)
                                }
                            speciesList.firstOrNull()?.let { species ->
                                tvSpeciesName.text = species.nameCn ?: ""
                            }
                        }
                    }

                    // Passes the wrapper because the creator's name lives there, not on the
                    // record.
                    builderWaterTextConfig(vo)
                }
            }
        })

        // Keeps only habitat-type entries whose parent_id is not "0", then starts the record load.
        // Each emission appends to the list and requests the record again.
        viewModel.dictListData.observe(this, object : Observer<List<SystemDict>> {
            override fun onChanged(it: List<SystemDict>) {
                habitatTypes.addAll(it.filter { dict ->
                    dict.code == SystemDict.DIC_CODE_HABITAT_TYPE && dict.parent_id != "0"
                })
                viewModel.getReptileSurveyRecordDetail(uuid ?: "")
            }
        })
        // Appends each manager's userId, with "" for a null one, then rechecks button visibility.
        viewModel.managerInfoData.observe(this, Observer { vo ->
            vo?.investigationManagerVO?.forEach {
                userIds.add(it.userId ?: "")
            }
            updateActionVisibility()
        })
        // Manager info and the dictionary are requested together; the record request waits for the
        // dictionary observer.
        viewModel.loadManagerInfo()
        showLoading()
        viewModel.getDictDatas(SystemDict.DIC_CODE_HABITAT_TYPE)
    }

    /**
     * Returns early when the text watermark setting is off or no record is loaded. Otherwise it
     * sets a config naming only the creator, then a coroutine may replace it with one that also
     * lists companions.
     */
    private fun builderWaterTextConfig(vo: ReptileSurveyRecordAdapterVO) {
        if (!MmkvStore.isTextWaterOpen()) {
            return
        }
        val dto = recordDto ?: return
        val title = getString(R.string.work2_reptile_survey_title)
        val location = CoordinateFormatter.formatLocationWithAltitude(
            dto.latitude ?: 0.0,
            dto.longitude ?: 0.0,
            dto.altitude
        )
        // The record time is split into separate day and time strings for the watermark.
        val date = DateTimeUtils.toDate(dto.recordTime)
        val dateStr = DateTimeUtils.formatDay(date)
        val timeStr = DateTimeUtils.formatTime(date)
        val userBuilder = StringBuffer()
        // The creator label uses realName, falls back to name, and stays empty when there is no
        // creator.
        vo.createUser?.let { user ->
            userBuilder.append("记录：")
            userBuilder.append(user.realName ?: user.name ?: "")
        }

        // Appends the names of the companions listed on the record's track
        lifecycleScope.launch {
            // Fetches the record's track off the main thread; a null result leaves the
            // creator-only config in place.
            val trackTable = withContext(Dispatchers.IO) {
                TrackConverter.toTrackTable(
                    ServiceRegistry.requireService(
                        TrackApi::class.java
                    ).getTrackById(dto.trackUuid ?: "")
                )
            }
            if (trackTable != null) {
                val userIdList = ArrayList<String>()
                // The peers string is comma-separated, and repeated ids are kept once: "a,b,a"
                // gives [a, b].
                trackTable.peers?.split(",")?.forEach {
                    if (!userIdList.contains(it)) {
                        userIdList.add(it)
                    }
                }
                if (userIdList.isNotEmpty()) {
                    // The user lookup and the append to userBuilder both run on the IO thread; the
                    // suffix is added only when the joined names are not empty.
                    withContext(Dispatchers.IO) {
                        viewModel.model.findNamedUsers(userIdList, null)?.let {
                            val job = CommonUtils.joinContactRealNames(it)
                            if (!StringUtils.isEmpty(job)) {
                                userBuilder.append(" | 同行：").append(job)
                            }
                        }
                    }
                    // Overwrites the creator-only config set at the end of this method.
                    imageAdapter?.waterTextConfig = RecordWaterTextConfig(title, timeStr!!, dateStr!!, userBuilder.toString(), location)
                }
            }
        }

        // The coroutine suspends at its first IO switch before this line runs, so this
        // creator-only config is set first and the coroutine's later assignment replaces it.
        imageAdapter?.waterTextConfig = (
            RecordWaterTextConfig(
                title,
                timeStr!!,
                dateStr!!,
                userBuilder.toString(),
                location
            )
        )
    }
}
