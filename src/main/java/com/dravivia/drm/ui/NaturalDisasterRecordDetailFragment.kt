/*
 * Shows one natural disaster record in read-only form and lets its creator or a listed
 * collaborator edit or delete it. initView registers observers, then asks the view model for
 * dictionaries and collaborators. When the dictionaries arrive they are sorted into the lists on
 * record, and only then is the record loaded by the uuid held in record.title. That order matters
 * because bindRecord turns the record's stored keys into display text by matching them against
 * those lists. The record holder is the shared state: its location drives the edit and delete
 * buttons, its tags hold collaborator ids, and its title is the uuid passed to edit and refresh
 * events.
 */
package com.dravivia.drm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NumberUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter3
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmNaturalDisasterRecordDetailFragmentBinding
import com.dravivia.drm.viewmodel.NaturalDisasterVM
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRex
import com.elranix.lib_base.data.ormlite_db.table.SystemDict

/**
 * Reached by route path and expects a "uuid" string argument; without one, the dictionary observer
 * binds the current time and location instead of loading a record.
 */
@Route(path = "/drm/NaturalDisasterRecordDetailFragment")
class NaturalDisasterRecordDetailFragment : AbsDbVmFragment<DrmNaturalDisasterRecordDetailFragmentBinding, NaturalDisasterVM>() {
    private val videoAdapterLazy = lazy {
        VideoAdapter(
            this,
            false
        )
    }
    /**
     * Single mutable holder for the shown record, its dictionary lists and the uuid kept in title;
     * its fields are reassigned on each load.
     */
    private val recordLazy = lazy { LanvaRex() }
    /**
     * Created in initData and null until then, so the safe call in bindRecord skips the image list
     * if it runs earlier.
     */
    private var imageAdapter: ImageSelectAdapter3? = null
    private val record: LanvaRex by recordLazy
    private val videoAdapter by videoAdapterLazy
    /**
     * Impact-type entries chosen for the current record; cleared and refilled on each bind.
     */
    private val affectTypes = ArrayList<SystemDict>()
    override fun onCreateHook() {
        super.onCreateHook()
        // Without arguments, title stays null, which later sends the dictionary observer down the
        // new-record path.
        arguments?.let { b ->
            record.title = b.getString("uuid")
        }
    }

    private fun hasEditPermission(): Boolean {
        // With no location loaded there are no rights, which also keeps the buttons hidden before
        // the record arrives.
        val l = record.location ?: return false
        // The creator or any collaborator id from collectionEvents may edit; both are compared
        // with the cached user id.
        return l.createUser == UserCache.getUserId() || record.tags.any { t -> t == UserCache.getUserId() }
    }

    /**
     * Called with null on the new-record path, where only the trailing lines run, using the time
     * and GPS set by the dictionary observer.
     */
    private fun bindRecord(detail: LanvaRex?) {
        if (detail != null) {
            val l = detail.location
            if (l != null) {
                record.location = l
                // Refreshes button visibility now that record.location holds this record's
                // creator.
                updateActionButtons()
                // A missing latitude or longitude becomes 0.0, while altitude is passed through as
                // is.
                record.gps = Gps(l.altitude, l.latitude ?: 0.0, l.longitude ?: 0.0)
                record.date = DateUtil.toDate(l.recordTime)
                record.area = l.impactArea
                record.diseaseInfo = detail.diseaseInfo
                record.items = detail.items
                record.gps?.let { g ->
                    binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(g.lat, g.lng, g.alt)
                }
                binding.tvTime.text = DateUtil.formatMinute(DateUtil.toDate(l.recordTime))
                binding.tvCode.text = l.recordCode
                binding.tvSpecies.text = detail.diseaseInfo?.nameCn ?: ""
                binding.tvSpeciesDes.text = l.speciesInfo ?: "—— ——"
                // 灾害基本信息
                record.pests.forEach { p ->
                    if (p.dic_key == l.disasterType) {
                        // If several entries share the key, the last match wins; if none matches,
                        // the text view keeps what it had.
                        record.pest = p
                        binding.tvDisasterType.text = p.dic_value
                    }
                }
                record.cropPests.forEach { p ->
                    if (p.dic_key == l.severityLevel) {
                        record.disease = p
                        binding.tvSeverity.text = p.dic_value
                    }
                }
                // A null area shows empty text; otherwise the value is formatted with zero
                // fraction digits.
                binding.tvAffectArea.text = if (l.impactArea == null) "" else NumberUtils.format(l.impactArea ?: 0f, 0)
                binding.tvAffectCommunity.text = CommonUtils.joinGroupNames(record.items)
                record.samples.forEach { p ->
                    if (p.dic_key == l.specificPopulation) {
                        record.crop = p
                        binding.tvSpecificPopulation.text = p.dic_value
                    }
                }
                record.treatments.forEach { p ->
                    if (p.dic_key == l.trends) {
                        record.field = p
                        binding.tvTrends.text = p.dic_value
                    }
                }
                // 建议采取措施
                record.suggestions.clear()
                // onsiteHandle is a comma-separated key list: for "a,c" only entries keyed a and c
                // are kept, and a null value selects none.
                val handle = l.onsiteHandle?.split(",") ?: emptyList()
                record.symptoms.forEach { p ->
                    if (handle.contains(p.dic_key)) {
                        record.suggestions.add(p)
                    }
                }
                binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(record.suggestions)
                // 受灾范围及程度
                affectTypes.clear()
                record.diseasePests.forEach { p ->
                    val id = l.impactType?.split(",") ?: emptyList()
                    // impactType is split again for each entry; matching is on whole keys, so a
                    // key "2" does not match a list holding "12".
                    if (id.contains(p.dic_key)) {
                        affectTypes.add(p)
                    }
                }
                binding.tvAffectType.text = CommonUtils.joinDicValues(affectTypes)
                binding.tvVegetationHabitatDamage.text = l.vegetationHabitatDamage ?: ""
                binding.tvWildlifeActivityImpact.text = l.wildlifeActivityImpact ?: ""
                // 照片
                imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(l.imgUrl))
                videoAdapter.setList(DrmRecordMapper.toMediaBeanList(l.videoUrl))
                binding.tvRemark.text = l.supplementaryNote ?: ""
                binding.tvCreateUser.text = detail.task?.realName ?: ""
                binding.tvCreateTime.text = l.createTime
            }
        }
        // These lines run on both paths and replace the place and time set above: the place with
        // the extra false argument, the time with formatDateTime.
        binding.tvSpecies.text = record.diseaseInfo?.nameCn ?: ""
        record.gps?.let { g ->
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(g.lat, g.lng, g.alt, false)
        }
        binding.tvTime.text = DateUtil.formatDateTime(record.date)
        // A null detail passes a null task list to the joiner.
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(detail?.taskList)
    }

    private fun updateActionButtons() {
        binding.tvDel.setVisible(hasEditPermission())
        binding.tvEdit.setVisible(hasEditPermission())
    }

    /**
     * Wires click handlers and lists; tapping the place opens a map at the record GPS, titled with
     * the disaster label plus the species name when one is shown.
     */
    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_natural_disaster_record_detail_title)
        binding.tvPlace?.clickWithTrigger {
            record.buildGps()?.let { g ->
                val hint = getString(R.string.base_drm_natural_disaster)
                // For label X and species Y the title is "X--Y"; with an empty species it is just
                // X.
                val t = if (binding.tvSpecies.text.isNullOrEmpty()) hint else "$hint--${binding.tvSpecies.text}"
                NavigationIntentUtil.openMap(requireContext(), g.lat, g.lng, t)
            }
        }
        // 图片&视频
        binding.rvImage.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Preview-only adapter whose two callbacks do nothing.
            imageAdapter = ImageSelectAdapter3(
                this@NaturalDisasterRecordDetailFragment,
                null,
                { _, _ -> },
                { _, _ -> },
                defMode = ImageSelectAdapter3.DEFAULT_MODE,
                isPreview = true
            )
            val space = resources.getDimension(R.dimen.dp_4).toInt()
            this.addItemDecoration(GridSpaceItemDecoration(4, space, space))
            adapter = imageAdapter
        }
        binding.rvImage.isNestedScrollingEnabled = false
        // This grid manager, set after the apply block, replaces the linear one and gives the four
        // columns the spacing decoration assumes.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvVideo?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = videoAdapter
        }
        // 操作
        binding.tvEdit?.let { v ->
            v.clickWithTrigger {
                // Checks run in order, network first and then rights, so an offline user sees the
                // network message even without rights.
                when {
                    !NetworkUtils.isConnected() -> {
                        showToast(getString(R.string.net_work_disable))
                    }

                    !hasEditPermission() -> {
                        showToast(getString(R.string.base_no_auth_action))
                    }

                    else -> {
                        val b = Bundle()
                        b.putString("uuid", record.title)
                        // Passes the uuid under the same key this fragment reads from its own
                        // arguments.
                        startContainerActivity("/drm/NaturalDisasterRecordAddFragment", b)
                    }
                }
            }
        }
        binding.tvDel.clickWithTrigger {
            when {
                !NetworkUtils.isConnected() -> {
                    showToast(getString(R.string.net_work_disable))
                }

                !hasEditPermission() -> {
                    showToast(getString(R.string.base_no_auth_action))
                }

                else -> {
                    // Deletion waits for confirmation; a null location shows no dialog.
                    record.location?.let { r ->
                        showComfirmDialog(
                            title = getString(R.string.delete),
                            content = getString(R.string.base_del_record_hint),
                            cancelText = getString(R.string.cancel),
                            confirmText = getString(R.string.sure),
                            cancelCallBack = {},
                            okCallBack = {
                                viewModel.deleteRecord(r)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        viewModel.collectionEvents.observe(this) { e ->
            record.tags.clear()
            // Null entries are dropped, and a null userId is stored as an empty string.
            e.result?.filterNotNull()?.forEach { t -> record.tags.add(t.userId ?: "") }
            updateActionButtons()
        }
        // Reloads on a refresh event while a uuid is held; after a delete the title is null, so
        // nothing is reloaded.
        LiveBusCenter.observeRefreshDataEvent(this) {
            val uuid = record.title
            if (uuid != null) {
                viewModel.loadRecord(uuid)
            }
        }
        viewModel.deleteEvents.observe(this) {
            if (it.success) {
                showInfoToast(getString(R.string.base_del_success))
                // also hands the old uuid to the event and then clears title, so later refreshes
                // skip reloading the removed record.
                LiveBusCenter.refreshDataEvent(record.title.also { record.title = null }, "remove")
                backDelay()
            } else {
                showToast(getString(R.string.base_del_failed, it.errMsg))
            }
        }
        viewModel.recordEvents.observe(this) { e ->
            dismissLoading()
            // Set before the success check, so on failure hasEditPermission sees whatever location
            // the failed result carries.
            record.location = e.result?.location
            if (e.success) {
                bindRecord(e.result)
            } else {
                showToast(getString(R.string.data_exception))
                backDelay()
            }
        }
        // Each dictionary delivery rebuilds the lookup lists before any record is bound, so keys
        // resolve against the entries just received.
        viewModel.dictLiveData.observe(this) { dic ->
            record.cropPests.clear()
            record.pests.clear()
            record.treatments.clear()
            record.samples.clear()
            record.diseasePests.clear()
            if (dic != null) {
                for (d in dic) {
                    // Only entries passing notSuperParent are sorted by code; codes not listed
                    // here are ignored.
                    if (d.notSuperParent()) {
                        when (d.code) {
                            "disaster_type" -> {
                                record.pests.add(d)
                            }

                            "severity_level" -> {
                                record.cropPests.add(d)
                            }

                            "disaster_handling_status" -> {
                                record.symptoms.add(d)
                            }

                            "disaster_trend_comparison" -> {
                                record.treatments.add(d)
                            }

                            "disaster_affected_species" -> {
                                record.samples.add(d)
                            }

                            "impact_type" -> {
                                record.diseasePests.add(d)
                            }
                        }
                    }
                }
            }
            // An empty title means there is no record to load, so the current time and location
            // are bound instead.
            if (TextUtils.isEmpty(record.title)) {
                record.date = DateUtil.now()
                // If no current location is available, gps keeps its earlier value.
                LocationUtils.getCurrentLocation()?.let { l ->
                    record.gps = Gps(l.altitude, l.latitude, l.longitude)
                }
                bindRecord(null)
                dismissLoading()
            } else {
                // The record observer dismisses the loading indicator when this result arrives.
                viewModel.loadRecord(record.title ?: "")
            }
        }
        // The loading indicator is dismissed when a record result arrives, whether success or
        // failure, or once the new-record path has been bound.
        showLoading()
        // Dictionaries are requested first; the record itself is loaded only from their observer.
        viewModel.loadDictDatas()
        viewModel.loadCollections()
    }
}
