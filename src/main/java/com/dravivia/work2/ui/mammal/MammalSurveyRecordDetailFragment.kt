/*
 * Shows one mammal survey record read-only, chosen by the uuid argument, and lets permitted users
 * edit or delete it. initViewObservable registers observers, requests manager info, then requests
 * dictionaries. When the dictionaries arrive they are split into three lookup lists, and only then
 * is the record detail requested, so the detail observer can turn dictionary keys into labels. The
 * detail observer fills the views, starts coroutines for the species name and image watermark, and
 * shows or hides field groups by trace code. Edit and delete rights come from the record creator
 * plus the manager ids gathered from managerInfoLive.
 */
package com.dravivia.work2.ui.mammal

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.CollectionRepository
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.survey.MammalSurveyRecordAdapterVO
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2MammalSurveyRecordDetailBinding
import com.dravivia.work2.viewmodel.MammalSurveyViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 哺乳动物调查记录详情
 *
 */
@Route(path = "/work2/MammalSurveyRecordDetailFragment")
class MammalSurveyRecordDetailFragment : BaseFragment<Work2MammalSurveyRecordDetailBinding, MammalSurveyViewModel>() {

    /**
     * Created in initView; nullable, so the list update and watermark assignment are skipped if
     * the adapter does not exist yet.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Read from arguments in initParams; used to load the detail, passed to the edit screen, and
     * sent with the removal event.
     */
    private var uuid: String? = null
    /**
     * The vo of the latest detail emission, overwritten even with null; while null, every trace
     * check and the creator comparison fail.
     */
    private var mammalSurveyRecord: MammalSurveyRecordDTO? = null

    /**
     * The whole detail bean; its vo drives navigation and button visibility, and its formLocal
     * flag relaxes the offline check for edit.
     */
    private var surveyInfo: MammalSurveyRecordAdapterVO? = null

    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, false) }

    private val audioAdapter: MediaVideoAdapter by lazy { MediaVideoAdapter(this, false) }

    /**
     * Trace-type entries (non-root DIC_CODE_MAMMAL_TRACE); like the two lists below, it is only
     * appended to on each dictionary emission and never cleared.
     */
    private val countTraceDics = arrayListOf<SystemDict>()

    private val traceAbundanceDics = arrayListOf<SystemDict>()

    private val habitatTypeDics = arrayListOf<SystemDict>()

    /**
     * Manager user ids from managerInfoLive, appended on every emission; a null userId is stored
     * as an empty string.
     */
    private val userIds = arrayListOf<String>()


    /**
     * Returns at once when the text watermark setting is off. Title, address and day/time are
     * built synchronously; peer names need a track lookup, so the config is assigned to
     * imageAdapter only after that coroutine finishes.
     */
    private fun showWaterTextConfig(v: MammalSurveyRecordAdapterVO) {
        if (!MmkvStore.isTextWaterOpen()) {
            return
        }
        mammalSurveyRecord?.let {
            val title = getString(R.string.work2_mammal_survey_title)
            val address =
                LocationUtils.formatLocationWithAltitude(
                    it.latitude ?: 0.0,
                    it.longitude ?: 0.0,
                    it.altitude
                )
            val date = DateTimeUtils.toDate(it.recordTime)
            val day = DateTimeUtils.formatDay(date)
            val time = DateTimeUtils.formatTime(date)
            val userName = StringBuffer()
            v.createUser?.let {
                // Prefers realName, then name, otherwise appends just the label.
                userName.append("记录：").append(it.realName ?: it.name ?: "")
            }
            lifecycleScope.launch {
                // Here it is the record DTO, so the track is fetched by the record's trackUuid on
                // the IO dispatcher, with an empty id when trackUuid is null.
                val track = withContext(Dispatchers.IO) {
                    TrackConverter.toTrackTable(
                        ServiceRegistry.requireService(TrackApi::class.java)
                            .getTrackById(it.trackUuid ?: "")
                    )
                }
                // If no track is found, the watermark is still set, but without the companion
                // names.
                track?.let {
                    val peerIds = arrayListOf<String>()
                    // Keeps the first occurrence of each id, e.g. peers "a,b,a" gives [a, b].
                    it.peers?.split(",")?.forEach { s ->
                        if (!peerIds.contains(s)) {
                            peerIds.add(s)
                        }
                    }
                    //根据peerIds查询用户信息
                    if (peerIds.isNotEmpty()) {
                        withContext(Dispatchers.IO) {
                            viewModel.model.findNamedUsers(peerIds, null)?.let { contacts ->
                                CommonUtils.joinContactRealNames(contacts).takeIf { !StringUtils.isEmpty(it) }
                                    ?.let { peers ->
                                        userName.append(" | 同行：").append(peers)
                                    }
                            }
                        }
                    }

                }
                // Runs whether or not peer names were found.
                imageAdapter?.waterTextConfig = (
                    RecordWaterTextConfig(
                        title,
                        time,
                        day,
                        userName.toString(),
                        address,
                    )
                )
            }
        }
    }


    /**
     * Grants rights when the current user created the record or appears among the manager ids; it
     * is false until the detail has loaded and no manager id matches.
     */
    private fun hasEditPermission(): Boolean {
        if (mammalSurveyRecord?.createUser == UserCache.getUserId()) return true
        userIds.forEach { id ->
            if (id == UserCache.getUserId()) return true
        }
        return false
    }


    /**
     * 更新控件组显示
     */
    private fun updateGroupVisibility() {
        // Every flag below checks the same comma-separated mammalTrace codes by exact string
        // match. With a null record, all groups are hidden and the audio group is gone.
        binding.groupTraceAbundance?.isVisible = hasTraceAbundance()
        binding.groupCount?.isVisible = hasCountTrace()

        binding.groupFemaleCount?.isVisible = hasCountTrace()
        binding.groupMaleCount?.isVisible = hasCountTrace()
        binding.groupSubadultCount?.isVisible = hasCountTrace()
        binding.groupLarvaeCount?.isVisible = hasCountTrace()
        binding.groupEggCount?.isVisible = hasEggTrace()

        binding.groupAudio?.isGone = !hasAudioTrace()
    }


    //头前数量，雌性个体数量，雄性个体数量，亚成体数量，幼体数量
    private fun hasCountTrace(): Boolean {
        // Codes 1, 2 and 8 show the count groups, e.g. "3,8" shows them because of "8".
        mammalSurveyRecord?.mammalTrace?.split(",")?.forEach {
            if (it == "1" || it == "2" || it == "8") {
                return true
            }
        }
        return false
    }

    //卵个体数量
    private fun hasEggTrace(): Boolean {
        // Only code 6 shows the egg count.
        mammalSurveyRecord?.mammalTrace?.split(",")?.forEach {
            if (it == "6") {
                return true
            }
        }
        return false
    }

    //痕迹丰度
    private fun hasTraceAbundance(): Boolean {
        mammalSurveyRecord?.mammalTrace?.split(",")?.forEach {
            // Code 2 also appears in the count and audio checks, so a record with "2" shows
            // counts, abundance and audio together.
            if (it == "2" || it == "3" || it == "4" || it == "5" || it == "7" || it == "9") {
                return true
            }
        }
        return false
    }


    //音频
    private fun hasAudioTrace(): Boolean {
        mammalSurveyRecord?.mammalTrace?.split(",")?.forEach {
            if (it == "2") {
                return true
            }
        }
        return false
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()

        setFragmentTitleRes(R.string.work2_mammal_survey_title)

        //点击导航
        binding.tvPlace?.clickWithTrigger {
            // Navigation needs a latitude; a missing longitude falls back to 0.0.
            val vo = surveyInfo?.vo
            if (vo?.latitude == null) return@clickWithTrigger
            val lat = vo.latitude
            val lng = vo.longitude ?: 0.0
            val mark = getString(R.string.base_mammal_survey_name)
            // The map label is the base survey name, or "name--species" once the species name has
            // been filled in by the detail coroutine.
            val speciesName = binding.tvSpeciesName.text.takeIf { !it.isNullOrEmpty() }?.let {
                mark + "--" + binding.tvSpeciesName.text
            } ?: mark
            NavigationIntentUtil.openMap(requireContext(), lat ?: .0, lng ?: .0, speciesName)
        }

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns; the item decoration below must use the same span count.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The click and add listeners are empty, so tapping an image or the add slot does nothing
        // on this screen.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onImageClickListener = { _, _ -> },
            onAddClickListener = { _, _ -> },
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )

        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                spanCount = 4,
                horizontalSpace = resources.getDimension(R.dimen.dp_4).toInt(),
                verticalSpace = resources.getDimension(R.dimen.dp_4).toInt()
            )
        )

        binding.rvImage.adapter = imageAdapter

        // Nested scrolling is turned off on each list so the list does not handle nested scroll
        // itself.
        binding.rvVideo?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = videoAdapter

        }

        binding.rvAudio?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = audioAdapter
        }

        binding.tvEdit?.clickWithTrigger {
            //断网时不允许点击
            if (!NetworkUtils.isConnected() && surveyInfo?.formLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditPermission()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val bundle = Bundle()
            // The add fragment receives the same uuid and is expected to load this record for
            // editing.
            bundle.putString("uuid", uuid)
            navigate(
                "/work2/MammalSurveyRecordAddFragment",
                bundle
            )
        }

        binding.tvDel.clickWithTrigger {
            //断网时不允许点击
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditPermission()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Confirm calls deleteRecord with the loaded record, and cancel does nothing; the
            // outcome arrives through deleteResultLive.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "删除确认",
                    "删除后，数据不可逆",
                    "取消",
                    "确定",
                    { mammalSurveyRecord?.let { viewModel.deleteRecord(it) } },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }
    }

    private fun updateEditDeleteVisibility() {
        // Called from both the detail and manager observers because either may arrive first, and
        // both inputs decide visibility.
        binding.tvEdit?.isVisible = hasEditPermission() && surveyInfo?.vo != null
        binding.tvDel?.isVisible = hasEditPermission() && surveyInfo?.vo != null
    }

    override fun initParams() {
        super.initParams()
        uuid = arguments?.getString("uuid")
    }

    override fun initViewObservable() {
        super.initViewObservable()


        // A global refresh reloads this record only when a uuid was passed in.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                viewModel.loadRecordDetail(uuid ?: "")
            }
        }


        viewModel.deleteResultLive.observe(this) {
            // On success, it broadcasts a removal event for this uuid so other screens update,
            // then closes this one; a false result is ignored.
            if (it) {
                showSuccessToast(getString(R.string.work2_del_success))
                //发送全局刷新
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                popBack()
            }
        }



        // Each emission replaces both stored fields first, so the permission and trace checks use
        // the new record.
        viewModel.detailResultLive.observe(this) { bean ->
            dismissLoading()
            mammalSurveyRecord = bean?.vo
            surveyInfo = bean
            bean?.vo?.let { data ->

                //数据显示
                updateEditDeleteVisibility()
                binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(
                    data.latitude ?: 0.0,
                    data.longitude ?: 0.0,
                    data.altitude,
                    false
                )
                binding.tvTime?.text = DateTimeUtils.formatMinute(DateTimeUtils.toDate(data.recordTime))
                binding.tvRef?.text = data.recordCode ?: ""
                binding.tvSpeciesDes.text = data.speciesInfo ?: ""
                // Count fields are nullable numbers; null shows as blank rather than "null" or 0.
                binding.tvCount.text = data.count?.toString() ?: ""
                binding.tvFemaleCount.text = data.femaleCount?.toString() ?: ""
                binding.tvMaleCount.text = data.maleCount?.toString() ?: ""
                binding.tvSubadultCount.text = data.subadultCount?.toString() ?: ""
                binding.tvLarvaeCount.text = data.larvaeCount?.toString() ?: ""
                binding.tvEggCount.text = data.eggsCount?.toString() ?: ""

                binding.tvSmallSiteName?.text = data.smallSiteName ?: ""
                binding.tvSampleLineCode?.text = data.sampleLineCode ?: ""

                binding.tvRemark?.text = data.remark ?: ""
                binding.tvCreateUser?.text = bean.createUser?.realName ?: ""
                binding.tvCreateTime?.text = data.createTime

                imageAdapter?.setList(data.imgUrl)
                videoAdapter.setList(data.videoUrl)
                audioAdapter.setList(data.audioUrl)

                //痕迹类型
                val countTrace = arrayListOf<SystemDict>()
                // Selected trace labels follow dictionary order, not record order: with dictionary
                // keys 1, 3 and a record value "3,1", the text lists key 1 first. Codes missing
                // from the dictionary are dropped.
                countTraceDics.forEach { ele ->
                    data.mammalTrace?.split(",")?.forEach { id ->
                        if (id == ele.dic_key) {
                            countTrace.add(ele)
                        }
                    }
                }
                binding.tvMammalTrace?.text = CommonUtils.joinDicValues(countTrace)

                //痕迹丰度
                traceAbundanceDics.forEach { ele ->
                    if (ele.dic_key == data.traceAbundance) {
                        binding.tvTraceAbundance.text = ele.dic_value ?: ""
                    }
                }

                //生境类型
                habitatTypeDics.forEach { ele ->
                    if (ele.dic_key == data.habitatType) {
                        binding.tvHabitatType.text = ele.dic_value ?: ""
                    }
                }


                // The species name is resolved by id within the mammal collection on the IO
                // dispatcher; when no entry matches, the name view is left unchanged.
                if (!StringUtils.isEmpty(data.speciesId)) {
                    lifecycleScope.launch {

                        val bean = withContext(Dispatchers.IO) {
                            viewModel.model
                                .listByFilter(
                                    listOf(
                                        data.speciesId ?: ""
                                    ),
                                    module = CollectionRepository.getMammalCollection().id
                                )
                        }

                        bean.firstOrNull()?.let {
                            binding.tvSpeciesName.text = it.nameCn ?: ""
                        }
                    }
                }


                // The watermark needs mammalSurveyRecord, which was set above.
                showWaterTextConfig(bean)

            }

            // Runs even when vo is null, which hides every trace-dependent group.
            updateGroupVisibility()
        }

        viewModel.dictDataLive.observe(this){

            // Root entries (parent_id "0") are excluded from all three lists.
            it.filter {
                it.code == SystemDict.DIC_CODE_MAMMAL_TRACE &&
                        it.parent_id != "0"
            }.let {
                countTraceDics.addAll(it)
            }

            it.filter {
                it.code == SystemDict.DIC_CODE_ABUNDANCE &&
                        it.parent_id != "0"
            }.let {
                traceAbundanceDics.addAll(it)
            }

            it.filter {
                it.code == SystemDict.DIC_CODE_WATER_TYPE &&
                        it.parent_id != "0"
            }.let {
                habitatTypeDics.addAll(it)
            }


            // Requesting the detail only after the lists are filled lets the detail observer find
            // labels for keys.
            viewModel.loadRecordDetail(uuid ?: "")
        }


        // Rebuilds nothing: the ids are appended, then button visibility is recomputed with them.
        viewModel.managerInfoLive.observe(this) {
            it?.investigationManagerVO?.let { list ->
                list.forEach {
                    userIds.add(it.userId ?: "")
                }
            }
            updateEditDeleteVisibility()
        }
        //获取管理者信息
        viewModel.loadManagerInfo()

        loadData()
        // Starts the dictionary load, which in turn triggers the detail load.
        viewModel.loadDictDatas()
    }
}
