/*
 * Shows one bird survey record read-only, picked by the uuid passed in the arguments, and offers
 * edit and delete when the current user may change it. Startup runs in a fixed order: request the
 * manager list, show loading, then load dictionaries. When the dictionaries arrive they fill four
 * lookup lists, and only then is the record detail requested, so stored keys can be turned into
 * labels. The detail observer stores record and recordInfo, fills the text fields and media lists,
 * resolves the species name and watermark on coroutines, and then sets group visibility from the
 * comma-separated trace keys. Manager ids plus the creator decide who may edit or delete.
 */
package com.dravivia.work2.ui.bird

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
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.collection.CollectionRepository
import app.survey.BirdSurveyRecordAdapterVO
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.RefreshDataEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2BirdSurveyRecordDetailBinding
import com.dravivia.work2.viewmodel.BirdsSurveyViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 鸟类样线调查-详情
 */
@Route(path = "/work2/BirdsSurveyRecordDetailFragment")
class BirdsSurveyRecordDetailFragment :
    BaseFragment<Work2BirdSurveyRecordDetailBinding, BirdsSurveyViewModel>() {

    /**
     * Created in initView; builderWaterTextConfig assigns its watermark settings, and the detail
     * observer fills it with image URLs.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    private val videoAdapterLazy by lazy { VideoAdapter(this, false) }
    private val audioAdapterLazy by lazy { MediaVideoAdapter(this, false) }
    /**
     * Read from arguments in initParam; used to load the detail, passed to the edit screen and
     * sent with the removal event.
     */
    private var uuid: String? = null
    /**
     * Null until the first detail emission, and replaced by every later one. The edit and delete
     * buttons only become visible once a detail with a non-null record has arrived, which the
     * delete confirmation relies on.
     */
    private var record: BirdSurveyRecordDTO? = null
    /**
     * Wrapper around record that also carries createUser and formLocal, read by the watermark, the
     * edit check and the map click.
     */
    private var recordInfo: BirdSurveyRecordAdapterVO? = null

    // 所有的字典列表
    private val birdTraceList = ArrayList<SystemDict>()
    /**
     * Filled by appending in the dictDatas observer and never cleared; the detail observer maps
     * the record's keys to dic_value through these lists.
     */
    private val traceAbundanceList = ArrayList<SystemDict>()
    private val habitatTypeList = ArrayList<SystemDict>()
    private val birdBehaviorTypeList = ArrayList<SystemDict>()

    /**
     * Manager user ids from managerInfo, with "" standing in for null ids. Together with the
     * record creator, they grant edit and delete rights in canEditRecord.
     */
    private val userIds = ArrayList<String>()

    // 根据所选的踪迹来决定哪些组件现实，哪些不显示
    private val traceList: List<String>
        get() = record?.birdTrace?.split(",") ?: emptyList()

    /**
     * Runs after every detail emission, even a null one, in which case traceList is empty and
     * every group is hidden. Example: birdTrace "2,6" makes abundance, all four count groups,
     * eggs, audio and behavior visible.
     */
    private fun updateGroupVisibility() {
        binding.apply {
            groupTraceAbundance.visibility =
                if (hasMultiTrace()) View.VISIBLE else View.GONE
            groupCount.visibility =
                if (hasCountTrace()) View.VISIBLE else View.GONE
            groupFemaleCount.visibility =
                if (hasCountTrace()) View.VISIBLE else View.GONE
            groupMaleCount.visibility =
                if (hasCountTrace()) View.VISIBLE else View.GONE
            groupLarvaeCount.visibility =
                if (hasCountTrace()) View.VISIBLE else View.GONE
            groupEggCount.visibility =
                if (hasEggTrace()) View.VISIBLE else View.GONE
            groupAudio.visibility =
                if (hasAudioTrace()) View.VISIBLE else View.GONE
            groupBirdBehaviorType.visibility =
                if (hasBehaviorTrace()) View.VISIBLE else View.GONE


        }
    }

    /**
     * Matches whole split elements without trimming, so "1, 2" yields " 2", which does not count
     * as "2".
     */
    private fun hasCountTrace(): Boolean {
        return traceList.contains("1") || traceList.contains("2") || traceList.contains("8")
    }

    /**
     * Only key "6" shows the egg count group.
     */
    private fun hasEggTrace(): Boolean {
        return traceList.contains("6")
    }

    /**
     * Keys "1" or "2" show the behavior row, a subset of the count keys.
     */
    private fun hasBehaviorTrace(): Boolean {
        return traceList.contains("2") || traceList.contains("1")
    }

    /**
     * Only key "2" shows the audio list.
     */
    private fun hasAudioTrace(): Boolean {
        return traceList.contains("2")
    }

    // 根据上面的选择，是否显示丰度
    private fun hasMultiTrace(): Boolean {
        // Example: birdTrace "5" alone shows only the abundance row, because no count, egg, audio
        // or behavior key is present.
        return traceList.contains("2") || traceList.contains("3") || traceList.contains("4") || traceList.contains(
            "5"
        ) || traceList.contains("7") || traceList.contains("9")
    }

    /**
     * Builds the image watermark in two stages. A creator-only config is set right away, and a
     * coroutine may later replace it with one that also lists the track's companions.
     */
    private fun builderWaterTextConfig(dto: BirdSurveyRecordAdapterVO) {
        // With text watermarks switched off, no config is assigned at all.
        if (!MmkvStore.isTextWaterOpen()) return
        // Local copy of the field, so the coroutine below keeps the record it started with even if
        // a newer detail replaces the field.
        val record = this.record?:return
        val projectName = getString(R.string.work2_bird_survey_title)
        // Null latitude or longitude falls back to 0.0.
        val showLocation =
            LocationUtils.formatLocationWithAltitude(
                record.latitude ?: 0.0,
                record.longitude ?: 0.0,
                record.altitude
            )
        val date = DateTimeUtils.toDate(record.recordTime)
        val showRecordDay = DateTimeUtils.formatDay(date)
        val showRecordTime = DateTimeUtils.formatTime(date)
        // Shared with the coroutine, which appends " | 同行：names" after the "记录：name" part.
        val userBuilder = StringBuffer()
        val user = dto.createUser
        if (user != null) {
            userBuilder.append("记录：")
            // Prefers realName, then name, then an empty string.
            userBuilder.append(user.realName ?: user.name ?: "")
        }

        lifecycleScope.launch {
            val track = withContext(Dispatchers.IO) {
                // A null trackUuid is sent as an empty id.
                val track = ServiceRegistry.requireService(TrackApi::class.java)
                    .getTrackById(record.trackUuid?:"")
                TrackConverter.toTrackTable(track)
            }
            // If no track is found, the creator-only config set below stays in place.
            if (track != null) {
                // Local list that shadows the userIds field, so manager ids are untouched. Peers
                // are deduplicated in order, e.g. "a,b,a" gives [a, b].
                val userIds = ArrayList<String>()
                track.peers?.split(",")?.forEach { userId ->
                    if (!userIds.contains(userId)) {
                        userIds.add(userId)
                    }
                }

                if (userIds.isNotEmpty()) {
                    withContext(Dispatchers.IO){
                        // Looks up the peer users off the main thread; a null result leaves the
                        // text unchanged.
                        val userList = viewModel.model.findNamedUsers(userIds, null)
                        userList?.let {
                            val userNames = CommonUtils.joinContactRealNames(it)
                            if (!StringUtils.isEmpty(userNames)) {
                                userBuilder.append(" | ")
                                userBuilder.append("同行：")
                                userBuilder.append(userNames)
                            }
                        }
                    }
                    // Replaces the earlier config, but only when the track has at least one peer.
                    imageAdapter?.waterTextConfig = RecordWaterTextConfig(projectName, showRecordTime, showRecordDay, userBuilder.toString(), showLocation)
                }
            }
        }

        // Runs before the coroutine finishes, because launch returns once it suspends at
        // withContext. This creator-only config is therefore the first one the adapter gets.
        imageAdapter?.waterTextConfig = RecordWaterTextConfig(
            projectName,
            showRecordTime,
            showRecordDay,
            userBuilder.toString(),

            showLocation,
        )
    }

    /**
     * Before managerInfo arrives, only the creator passes this check. An id found anywhere in the
     * manager list also passes.
     */
    private fun canEditRecord(): Boolean {
        if (record?.createUser == UserCache.instance.userId) {
            return true
        }
        return userIds.any {
            it == UserCache.instance.userId
        }
    }


    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_bird_survey_record_detail_title)
        binding.rvImage.apply {
            isNestedScrollingEnabled = false
            // Four columns, matching spanCount in the spacing decoration below.
            layoutManager = GridLayoutManager(requireContext(), 4)

            // Both item callbacks are empty lambdas, so taps on images run no custom action here.
            imageAdapter = ImageSelectAdapter(
                this@BirdsSurveyRecordDetailFragment,
                null,
                { adapter: ImageSelectAdapter, i: Int -> },
                { i: Int, adapter: ImageSelectAdapter -> },
                initialMode = ImageSelectAdapter.DEFAULT_MODE,
            )


            val itemDecoration = GridSpaceItemDecoration(
                spanCount = 4,
                horizontalSpace = resources.getDimension(R.dimen.dp_4).toInt(),
                verticalSpace = resources.getDimension(R.dimen.dp_4).toInt()
            )
            addItemDecoration(itemDecoration)
            adapter = imageAdapter
        }

        binding.rvVideo.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = videoAdapterLazy
        }

        binding.rvAudio.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = audioAdapterLazy
        }

        // Opens a map only when the loaded record has a latitude. The marker title becomes
        // "title--species" once a species name is shown, otherwise just the base title.
        binding.tvPlace.clickWithTrigger {
            val detailRecord = recordInfo?.record
            if (detailRecord?.latitude != null) {
                val title = getString(R.string.base_bird_survey_name)
                val name = binding.tvSpeciesName.text
                NavigationIntentUtil.openMap(
                    requireContext(),
                    detailRecord.latitude ?: 0.0,
                    detailRecord.longitude ?: 0.0,
                    if (name.isNotEmpty()) title + "--" + name else title
                )
            }
        }

        binding.apply {
            tvEdit.clickWithTrigger {
                // When the NetworkUtils.isConnected() check fails, editing is still allowed for local forms
                // or when isFormLocal is unknown (null). Only records known to be remote are
                // blocked.
                if (!NetworkUtils.isConnected()) {
                    val isLocalForm = recordInfo?.formLocal
                    if (isLocalForm != null && !isLocalForm) {
                        showToast(getString(R.string.net_work_disable))
                        return@clickWithTrigger
                    }
                }
                // The permission check runs after the network check, so offline remote records get
                // the network message first.
                if (!canEditRecord()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // The add screen receives the same uuid, so it opens this existing record.
                val bundle = Bundle()
                bundle.putString("uuid", uuid)
                navigate("/work2/BirdsSurveyRecordAddFragment", bundle)
            }

            tvDel.clickWithTrigger {
                // Delete always needs the NetworkUtils.isConnected() check to pass, whether or not the form
                // is local.
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                // Same permission rule as edit, applied only after connectivity is confirmed.
                if (!canEditRecord()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                // The delete runs only after confirmation; its outcome comes back through the
                // deleteResult observer.
                XPopup.Builder(context).dismissOnBackPressed(true).asConfirm(
                    "删除确认",
                    "删除后，数据不可逆",
                    "取消",
                    "确定", {
                        viewModel.deleteRecord(record!!)
                    }, {}, false, R.layout.base_comfirm_dialog
                ).show()
            }
        }
    }

    /**
     * Runs before the observers are set up, so uuid is available when dictionary loading triggers
     * the detail load.
     */
    override fun initParam() {
        super.initParam()
        uuid = arguments?.getString("uuid")
    }

    /**
     * Called by both the detail and managerInfo observers, so whichever arrives last sets the
     * final state. Both conditions are needed: edit rights and a loaded record.
     */
    private fun updateButtonVisibility() {
        binding.apply {
            val visible = (canEditRecord()) && (recordInfo?.record != null)
            tvEdit.visibility = if (visible) View.VISIBLE else View.GONE
            tvDel.visibility = if (visible) View.VISIBLE else View.GONE
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Any refresh event reloads this record, provided a uuid was passed in.
        LiveBusCenter.observeRefreshDataEvent(this) { event: RefreshDataEvent ->
            if (!TextUtils.isEmpty(uuid)) {
                viewModel.loadRecordDetail(uuid ?: "")
            }
        }


        viewModel.apply {
            // A false result is ignored. On success, a removal event with this uuid is posted and
            // the screen closes.
            deleteResult.observe(this@BirdsSurveyRecordDetailFragment) {
                if (it) {
                    this@BirdsSurveyRecordDetailFragment.showSuccessToast(getString(R.string.work2_del_success))
                    LiveBusCenter.refreshDataEvent(uuid, "remove")
                    popBackStack()
                }
            }
            // Ends the loading shown at startup, even when the detail is null.
            recordDetail.observe(this@BirdsSurveyRecordDetailFragment) {
                this@BirdsSurveyRecordDetailFragment.dismissLoading()
                this@BirdsSurveyRecordDetailFragment.record = it?.record
                this@BirdsSurveyRecordDetailFragment.recordInfo = it
                if (it != null) {
                    val vo = it.record
                    if (vo != null) {
                        updateButtonVisibility()
                        binding.apply {
                            tvPlace.text = LocationUtils.formatLocationWithAltitude(
                                vo.latitude ?: 0.0,
                                vo.longitude ?: 0.0,
                                vo.altitude,
                                false
                            )
                            tvTime.text =
                                DateTimeUtils.formatMinute(DateTimeUtils.toDate(vo.recordTime))
                            tvRef.text = vo.recordCode ?: ""
                            tvSpeciesDes.text = vo.speciesInfo ?: ""
                            tvCount.text = vo.count?.toString() ?: ""
                            tvFemaleCount.text = vo.femaleCount?.toString() ?: ""
                            tvMaleCount.text = vo.maleCount?.toString() ?: ""
                            tvLarvaeCount.text = vo.larvaeCount?.toString() ?: ""
                            tvEggCount.text = vo.eggsCount?.toString() ?: ""
                            tvSmallSiteName.text = vo.smallSiteName ?: ""
                            tvSampleLineCode.text = vo.sampleLineCode ?: ""

                            tvRemark.text = vo.remark ?: ""

                            // The creator name comes from the wrapper, not from the record itself.
                            tvCreateUser.text = it.createUser?.realName ?: ""
                            tvCreateTime.text = vo.createTime
                            //设置图片list填充
                            imageAdapter?.setList(vo.imgUrl)
                            audioAdapterLazy.setList(vo.audioUrl)
                            videoAdapterLazy.setList(vo.videoUrl)

                            // 多选时，在tvBirdTrace中显示所有dic_key与所选踪迹匹配的dic_value
                            val list = ArrayList<SystemDict>()
                            // For multi-select, collects every dictionary entry whose key appears
                            // in traceList, in dictionary order. Example: "2,6" joins the labels
                            // of keys 2 and 6.
                            birdTraceList.forEach { p ->
                                traceList.forEach { traceKey ->
                                    if (traceKey == p.dic_key) {
                                        list.add(p)
                                    }
                                }
                            }
                            tvBirdTrace.text = CommonUtils.joinDicValues(list)


                            // Overrides the joined text only when some dictionary key equals the
                            // whole birdTrace string, as with a single selected key.
                            birdTraceList.forEach { p ->
                                if (p.dic_key == vo.birdTrace) {
                                    tvBirdTrace.text = p.dic_value ?: ""
                                }
                            }

                            // If several entries match, the last one wins; with no match, the row
                            // keeps its previous text.
                            traceAbundanceList.forEach { p ->
                                if (p.dic_key == vo.traceAbundance) {
                                    tvTraceAbundance.text = p.dic_value ?: ""
                                }
                            }

                            habitatTypeList.forEach { p ->
                                if (p.dic_key == vo.habitatType) {
                                    tvHabitatType.text = p.dic_value ?: ""
                                }
                            }

                            birdBehaviorTypeList.forEach { p ->
                                if (p.dic_key == vo.birdBehaviorType) {
                                    tvBirdBehaviorType.text = p.dic_value ?: ""
                                }
                            }

                            // The species lookup is skipped when StringUtils.isEmpty(vo.speciesId) is true.
                            if (!StringUtils.isEmpty(vo.speciesId)) {
                                // The species name is filled asynchronously. It uses the first
                                // result whose collectionId is the bird collection, so a species
                                // from another collection leaves the name unchanged.
                                lifecycleScope.launch {
                                    val speciesList = withContext(Dispatchers.IO) {
                                        viewModel.model.listByFilter(
                                            listOf(vo.speciesId ?: ""), null
                                        )
                                    }
                                    speciesList?.firstOrNull {
                                        it.collectionId == CollectionRepository.getBirdCollection().id
                                    }?.let {
                                        tvSpeciesName.text = it.nameCn ?: ""
                                    }
                                }
                            }

                            // Runs after the image list is set, so the watermark applies to the
                            // images just loaded.
                            builderWaterTextConfig(it)


                        }
                    }
                }
                // Placed outside the null checks so the groups are re-evaluated on every emission.
                updateGroupVisibility()
            }
            dictDatas.observe(this@BirdsSurveyRecordDetailFragment) {
                // Entries with parent_id "0" are excluded from every lookup list.
                birdTraceList.addAll(it.filter { item ->
                    item.code == SystemDict.DIC_CODE_BIRD_TRACE && item.parent_id != "0"
                })
                traceAbundanceList.addAll(it.filter { item ->
                    item.code == SystemDict.DIC_CODE_ABUNDANCE && item.parent_id != "0"
                })
                habitatTypeList.addAll(it.filter { item ->
                    item.code == SystemDict.DIC_CODE_HABITAT_TYPE && item.parent_id != "0"
                })
                birdBehaviorTypeList.addAll(it.filter { item ->
                    item.code == "bird_behavior_type" && item.parent_id != "0"
                })
                // The detail is requested only here, after the lists are filled, so the label
                // lookups in the detail observer have data to match.
                viewModel.loadRecordDetail(uuid ?: "")

            }

            // A null managerInfo adds nothing, but button visibility is still recomputed.
            managerInfo.observe(this@BirdsSurveyRecordDetailFragment) {
                if (it != null) {
                    it.investigationManagerVO?.forEach { item ->
                        userIds.add(item.userId ?: "")
                    }
                }
                updateButtonVisibility()
            }

            // Requested before the dictionaries, so manager ids often arrive before the detail
            // does.
            viewModel.loadCollectionManager()
            // Paired with dismissLoading in the detail observer.
            this@BirdsSurveyRecordDetailFragment.showLoading()
            viewModel.loadDictDatas()

        }


    }


}
