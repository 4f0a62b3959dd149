/*
 * Shows one plant collection record, identified by the "uuid" argument, as a read-only detail
 * screen with an image grid, map link, edit and delete actions. Loading is chained: manager info
 * and dictionary entries are requested first, and the record itself is requested only once the
 * dictionaries arrive, so the type, habitat and life-style lists are filled before codes are
 * turned into labels. The record and manager results can arrive in either order, so both observers
 * refresh the edit and delete buttons. The image watermark is built from the record, then enriched
 * asynchronously with companion names from its track.
 */
package com.dravivia.work2.ui.plant

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2PlantCollectionDetailBinding
import com.dravivia.work2.viewmodel.PlantCollectionViewModel
import app.collection.CollectionRepository
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.survey.PlantAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work2/PlantCollectionDetailFragment")
class PlantCollectionDetailFragment :
    BaseFragment<Work2PlantCollectionDetailBinding, PlantCollectionViewModel>() {

    /**
     * Built in initView; each detail load replaces its list and watermark config.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    private var uuid: String? = null
    private var collectionDto: PlantCollectionDTO? = null
    private var collectionWrapper: PlantAdapterData? = null

    private val plantTypeOptions = arrayListOf<SystemDict>()
    private val habitatTypeOptions = arrayListOf<SystemDict>()
    private val lifeStyleOptions = arrayListOf<SystemDict>()
    /**
     * Manager user ids that may edit besides the creator; a manager with no userId adds an empty
     * string.
     */
    private val userIds = arrayListOf<String>()

    /**
     * Sets the watermark config twice. The synchronous assignment at the end uses only the creator
     * text, because the coroutine first suspends on its IO call. The coroutine then replaces the
     * config once the track's peer names are resolved. Does nothing when the text watermark
     * setting is off or the record is not loaded.
     */
    private fun buildWaterTextConfig(data: PlantAdapterData) {
        if (!MmkvStore.isTextWaterOpen()) {
            return
        }
        collectionDto?.let {
            val locationText = LocationUtils.formatLocationWithAltitude(
                    it.latitude ?: 0.0,
                    it.longitude ?: 0.0,
                    it.altitude)
            val date = DateTimeUtils.toDate(it.collectionTime)
            val dateText = DateTimeUtils.formatDay(date)
            val timeText = DateTimeUtils.formatTime(date)
            val userSB = StringBuffer()
            // Creator segment uses realName, falling back to name, then empty.
            data.createUser?.let { user -> userSB.append("记录：").append(user.realName ?: user.name ?: "") }
            lifecycleScope.launch {
                val track = withContext(Dispatchers.IO) {
                    val trackApi = ServiceRegistry.requireService(TrackApi::class.java)
                    // A missing trackUuid is passed as an empty id rather than skipping the
                    // lookup.
                    val trackDto = trackApi.getTrackById(it.trackUuid ?: "")
                    TrackConverter.toTrackTable(trackDto)
                }
                if (track != null) {
                    // Peers are a comma-separated string, deduplicated in order, e.g. "a,b,a"
                    // gives [a, b]. An empty peers string splits to one empty id, so the list is
                    // not empty in that case.
                    val peersId = arrayListOf<String>()
                    track.peers?.split(",")?.forEach { peerId ->
                        if (!peersId.contains(peerId)) {
                            peersId.add(peerId)
                        }
                    }
                    if (peersId.isNotEmpty()) {
                        withContext(Dispatchers.IO) {
                            // userSB is shared with the first config; appending here only affects
                            // the second config built below.
                            viewModel.model.findNamedUsers(peersId, null)?.let {
                                val peerNames = CommonUtils.joinContactRealNames(it)
                                if (!StringUtils.isEmpty(peerNames)) {
                                    userSB.append(" | 同行：").append(peerNames)
                                }
                            }
                        }
                        // The second config is only set when there is at least one peer id;
                        // otherwise the creator-only config stays.
                        imageAdapter?.waterTextConfig = RecordWaterTextConfig("植被调查", timeText, dateText, userSB.toString(), locationText)
                    }
                }
            }
            imageAdapter?.waterTextConfig = (
                    RecordWaterTextConfig(
                            "植被调查",
                            timeText,
                            dateText,
                            userSB.toString(),
                            locationText
                    )
            )
        }
    }

    /**
     * True when the current user created the record or is one of the loaded managers. Before
     * manager info arrives, only the creator check can pass.
     */
    private fun hasEditPermission(): Boolean {
        if (collectionDto?.createUser == UserCache.userId) {
            return true
        }
        return userIds.any { it == UserCache.userId }
    }

    /**
     * Both buttons show only with permission and a loaded record. Because of this, delete cannot
     * be tapped while collectionDto is null.
     */
    private fun updateActionButtons() {
        binding.tvEdit?.let {
            it.visibility = if (hasEditPermission() && collectionWrapper?.vo != null) View.VISIBLE else View.GONE
        }
        binding.tvDel?.let {
            it.visibility = if (hasEditPermission() && collectionWrapper?.vo != null) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_plant_collection_detail_title)
        binding.run {
            tvPlace?.clickWithTrigger {
                // Opens the map only when the record has a latitude. The label is the survey name,
                // with the species name joined by "--" once it has loaded.
                collectionWrapper?.vo?.latitude?.let {
                    val plant = collectionWrapper?.vo
                    var name = getString(R.string.base_plant_survey_name)
                    if (!binding.tvSpeciesName.text.isNullOrEmpty()) {
                        name = name + "--" + binding.tvSpeciesName.text
                    }
                    NavigationIntentUtil.openMap(requireContext(), plant?.latitude ?: 0.0, plant?.longitude
                            ?: 0.0, name)
                }
            }
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // Images are display-only here; both callbacks are no-ops.
            imageAdapter = ImageSelectAdapter(this@PlantCollectionDetailFragment, null, { _, _ -> }, { _, _ -> },
                    initialMode = ImageSelectAdapter.DEFAULT_MODE)
            binding.rvImage.addItemDecoration(
                    GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4)
                            .toInt(), resources.getDimension(R.dimen.dp_4).toInt()))
            rvImage.adapter = imageAdapter
            tvEdit?.clickWithTrigger {
                if (!NetworkUtils.isConnected()) {
                    // Records stored locally may still be edited offline
                    if (collectionWrapper?.formLocal == false) {
                        showToast("${getString(R.string.net_work_disable)}")
                        return@clickWithTrigger
                    }
                }

                if (!hasEditPermission()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }

                // The edit screen receives only the uuid and loads the record itself.
                Bundle().apply {
                    putString("uuid", uuid)
                }.also { bd ->
                    navigate("/work2/PlantCollectionAddFragment", bd)
                }
            }
            tvDel?.clickWithTrigger {
                // Unlike edit, delete always needs a connection.
                if (!NetworkUtils.isConnected()) {
                    showToast("${getString(R.string.net_work_disable)}")
                    return@clickWithTrigger
                }

                if (!hasEditPermission()) {
                    showToast(getString(R.string.work2_no_auth_action))
                    return@clickWithTrigger
                }
                XPopup.Builder(context).autoDismiss(true).asConfirm("删除确认", "删除后，数据不可逆",
                        "取消", "确定", {
                    // The non-null assertion relies on the button being visible only once the
                    // record is loaded.
                    viewModel.deletePlantCollection(collectionDto!!)
                }, {
                }, false, R.layout.base_comfirm_dialog).show()
            }
        }
    }


    override fun initArguments() {
        super.initArguments()
        arguments?.apply {
            uuid = getString("uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any refresh event reloads this record, including one sent after an edit returns.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                viewModel.loadPlantCollectionDetail(uuid ?: "")
            }
        }

        viewModel.deleteResultLiveData.observe(this) { it ->
            if (it) {
                showSuccessToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                navigateBack()
            }
        }

        viewModel.itemResultLiveData.observe(this) { it ->
            dismissLoading()
            collectionDto = it?.vo
            collectionWrapper = it
            // Views are filled only when both the wrapper and its vo are present; a null result
            // leaves the old content.
            collectionDto?.let { collection ->
                it?.let {
                    updateActionButtons()
                    binding.run {
                        tvPlace?.text = LocationUtils.formatLocationWithAltitude(
                                collection.latitude ?: 0.0,
                                collection.longitude ?: 0.0,
                                collection.altitude, false)
                        tvTime?.text = DateTimeUtils.formatMinute(
                                DateTimeUtils.toDate(collection.collectionTime))
                        tvRef?.text = collection.collectionCode ?: ""
                        tvSpeciesDes.text = collection.speciesInfo ?: ""
                        tvLivingEnvironment.text = collection.livingEnvironment ?: ""
                        tvSmallSiteName.text = collection.smallSiteName ?: ""
                        tvSampleLineCode.text = collection.sampleLineCode ?: ""
                        tvCollectedCount?.text = collection.collectedCount.toString()
                        tvRemark?.text = collection.remark ?: ""
                        tvCreateUser?.text = it.createUser?.realName ?: ""
                        tvCreateTime?.text = collection.createTime

                        imageAdapter?.setList(collection.toMediaBeans())

                        // Each dictionary lookup keeps the last entry whose key matches; with no
                        // match the label is left unchanged.
                        for (i in plantTypeOptions) {
                            if (i.dic_key == collection.plantType) {
                                tvPlantType.text = i.dic_value ?: ""
                            }
                        }
                        for (i in habitatTypeOptions) {
                            if (i.dic_key == collection.habitatType) {
                                tvHabitatType.text = i.dic_value ?: ""
                            }
                        }
                        for (i in lifeStyleOptions) {
                            if (i.dic_key == collection.lifeStyle) {
                                tvLifeStyle.text = i.dic_value ?: ""
                            }
                        }

                        if (!StringUtils.isEmpty(collection.speciesId)) {
                            // Species name is resolved off the main thread, filtered by the plant
                            // collection's id, and shows the first match's Chinese name.
                            lifecycleScope.launch {
                                val speciesIds = withContext(Dispatchers.IO) {
                                    viewModel.model.listByFilter(
                                            listOf(collection.speciesId ?: ""), CollectionRepository.getPlantCollection().id
                                    )
                                }
                                if (speciesIds.isNotEmpty()) {
                                    binding.tvSpeciesName.text = speciesIds.first().nameCn ?: ""
                                }
                            }
                        }

                        // Built after the views so the watermark uses the same loaded record.
                        buildWaterTextConfig(it)
                    }
                }
            }
        }

        // Only child entries are kept (parent_id not "0"), split by dictionary code. Entries are
        // appended on every emission rather than replacing the lists.
        viewModel.summaryListLiveData.observe(this) { it ->
            this.plantTypeOptions.addAll(it.filter { s -> s.code == SystemDict.DIC_CODE_PLANT_TYPE && s.parent_id != "0" })
            this.habitatTypeOptions.addAll(it.filter { s -> s.code == SystemDict.DIC_CODE_HABITAT_TYPE && s.parent_id != "0" })
            this.lifeStyleOptions.addAll(it.filter { s -> s.code == SystemDict.DIC_CODE_LIFE_STYLE && s.parent_id != "0" })
            // Detail loading starts here, so label lookups above always see filled option lists.
            viewModel.loadPlantCollectionDetail(uuid ?: "")
        }
        viewModel.managerInfoLiveData.observe(this) { it ->
            if (it != null) {
                it.investigationManagerVO?.forEach { manager ->
                    userIds.add(manager.userId ?: "")
                }
            }
            // Runs even when manager info is null, so the buttons reflect the creator check alone.
            updateActionButtons()
        }
        // Manager info is requested before the dictionaries, but nothing waits on it; it may
        // arrive after the record.
        viewModel.loadCollectionManager()
        showLoading()
        viewModel.loadDictDatas()
    }
}
