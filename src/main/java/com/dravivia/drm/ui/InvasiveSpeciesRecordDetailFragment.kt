/*
 * Shows one invasive-species record read-only and lets its creator or a collection manager edit or
 * delete it. On start it shows a spinner and requests dictionary options and the manager list.
 * When the dictionaries arrive, it fills the option lists in the shared `record` holder. It then
 * either loads the record by uuid or, with no uuid, binds the current time and device location.
 * Detail results are bound into the views by `bindRecord`. `updateActionButtons` reruns when the
 * manager list or the record arrives, so the buttons reflect whichever arrives last.
 */
package com.dravivia.drm.ui

import android.annotation.SuppressLint
import android.location.Location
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
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmInvasiveSpeciesRecordDetailFragmentBinding
import com.dravivia.drm.viewmodel.InvasiveSpeciesRecordVM


import app.data.mapper.DrmRecordMapper
import app.lanvarex.RecordDetailVo

@Route(path = "/drm/InvasiveSpeciesRecordDetailFragment")
class InvasiveSpeciesRecordDetailFragment : AbsDbVmFragment<DrmInvasiveSpeciesRecordDetailFragmentBinding, InvasiveSpeciesRecordVM>() {

    /**
     * Single holder for the fragment's lifetime: it keeps the dictionary option lists, the loaded
     * record and the values derived from it, such as gps, date and the matched options.
     */
    private val record by lazy { RecordDetailVo() }
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, false) }
    /**
     * Assigned in `initData`; the safe call in `bindRecord` covers a bind before that.
     */
    private var imageAdapter: ImageSelectAdapter3? = null
    /**
     * User ids of collection managers; `canEdit` grants edit and delete to any id listed here
     * besides the record's creator.
     */
    private val managerUuids = ArrayList<String>()


    /**
     * Without a "uuid" argument, `record.uuid` stays null and the dictionary observer binds a
     * fresh local form instead of loading.
     */
    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.let {
            record.uuid = it.getString("uuid")
        }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        viewModel.collectionManagerListLive.observe(this) {
            // Cleared first, so a repeated emission replaces the list instead of appending
            // duplicates; a null `userId` is stored as an empty string.
            managerUuids.clear()
            it.result?.let { result -> result.filterNotNull() }?.forEach { dto ->
                managerUuids.add(dto.userId ?: "")
            }
            updateActionButtons()
        }
        // Reloads on any refresh event while a uuid is set, for example after the record is
        // changed in the edit screen.
        LiveBusCenter.observeRefreshDataEvent(this) {
            record.uuid?.let {
                viewModel.loadRecord(it)
            }
        }

        viewModel.deleteResultLive.observe(this) {
            if (it.success) {
                showInfoToast(getString(R.string.base_del_success))
                // `also` returns the old uuid for the event, then nulls the field before the call
                // runs. By the time the event reaches the refresh observer above, it finds no uuid
                // and skips reloading the removed record.
                LiveBusCenter.refreshDataEvent(record.uuid.also { record.uuid = null }, "remove")
                backDelay()
            } else {
                showToast(getString(R.string.base_del_failed, it.errMsg))
            }
        }

        viewModel.detailEventLive.observe(this) {
            dismissLoading()
            // Assigned before the success check, so on failure `record.record` takes whatever the
            // result holds.
            record.record = it.result?.record

            if (!it.success) {
                showToast(getString(R.string.data_exception))
                backDelay()
                return@observe
            }
            bindRecord(it.result)
        }

        viewModel.dictLiveData.observe(this) {
            // Cleared before refilling so that a second dictionary emission does not duplicate
            // options.
            record.distributionTypeOptions.clear()
            record.trendOptions.clear()
            record.onsiteHandleOptions.clear()
            record.habitatDicts.clear()
            it?.forEach { p ->
                if (p.notSuperParent()) {
                    when (p.code) {
                        "disaster_distribution_type" -> {
                            record.distributionTypeOptions.add(p)
                        }

                        "disaster_habitat" -> {
                            record.habitatDicts.add(p)
                        }

                        "disaster_handling_status" -> {
                            record.onsiteHandleOptions.add(p)
                        }

                        "disaster_trend_comparison" -> {
                            record.trendOptions.add(p)
                        }
                    }
                }
            }

            // The record is loaded only after the option lists are filled, because `bindRecord`
            // matches the record's keys against them. Loading earlier would leave type, habitat,
            // trend and handling blank.
            if (!TextUtils.isEmpty(record.uuid)) {
                viewModel.loadRecord(record.uuid ?: "")
            } else {
                record.date = DateUtil.now()
                //获得当前位置
                val location: Location? = LocationUtils.getCurrentLocation()
                // With no location available, `gps` stays null and the place text is left empty.
                if (location != null) {
                    record.gps = Gps(location.altitude, location.latitude, location.longitude)
                }
                dismissLoading()
                // A null argument skips the record block in `bindRecord`, so only species, time
                // and collectors are set from local state.
                bindRecord(null)
            }

        }
        // The loading indicator is dismissed when a detail result arrives, or once the form is bound locally.
        showLoading()
        viewModel.loadDictDatas()
        viewModel.loadCollectionManagers()
    }


    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_invasive_species_record_detail_title)
        // Does nothing until gps is known. The map label is the species string, followed by "--"
        // and the species name when one is shown.
        binding.tvPlace.clickWithTrigger {
            record.gps?.let {
                val da = getString(R.string.base_drm_invasive_species)
                val name = if (binding.tvSpecies.text.isNullOrEmpty()) {
                    da
                } else {
                    da + "--" + binding.tvSpecies.text
                }
                NavigationIntentUtil.openMap(requireContext(), it.lat, it.lng, name)
            }
        }

        binding.rvImage.also { it ->
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            imageAdapter = ImageSelectAdapter3(this, null, { adapter, position -> }, { position, adapter -> }, defMode = ImageSelectAdapter3.DEFAULT_MODE, isPreview = true)
            it.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    it.resources.getDimension(R.dimen.dp_4).toInt(),
                    it.resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            it.adapter = imageAdapter
        }

        // Runs after the block above, so this four-column grid replaces the vertical list manager,
        // matching the four-column spacing decoration.
        binding.rvImage.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = GridLayoutManager(requireContext(), 4)

        }
        // The safe call skips setup if the binding has no video list.
        binding.rvVideo?.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = videoAdapter
        }
        binding.tvEdit?.clickWithTrigger {
            // Edit and delete both stop early when offline, before any permission check.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (canEdit()) {
                // Opens the add screen with this record's uuid so it edits the existing record.
                startContainerActivity("/drm/InvasiveSpeciesRecordAddFragment", Bundle().apply {
                    putString("uuid", record.uuid)
                })
            } else
                showToast(getString(R.string.base_no_auth_action))
        }
        binding.tvDel.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (canEdit()) {
                // Requires a loaded record; cancelling the dialog does nothing, and confirming
                // passes the record to `deleteRecord`.
                record.record?.let { it ->
                    showComfirmDialog(title = getString(R.string.delete), content = getString(R.string.base_del_record_hint), cancelText = getString(R.string.cancel), confirmText = getString(R.string.sure), cancelCallBack = {
                    }) {
                        viewModel.deleteRecord(it)
                    }
                }
            } else
                showToast(getString(R.string.base_no_auth_action))
        }

    }


    /**
     * Fills the views from a detail result. The tail after the record block runs for null input as
     * well. For a loaded record, it replaces the species, place and time texts set inside the
     * block with the `nameCn`, the place formatted with `false`, and `formatDateTime`.
     */
    private fun bindRecord(recordDetailVo: RecordDetailVo?) {
        recordDetailVo?.record?.let {
            record.record = it

            updateActionButtons()
            // Missing latitude or longitude becomes 0.0, so a record lacking coordinates still
            // gets a gps. Tapping the place then opens the map at 0,0.
            record.gps = Gps(it.altitude, it.latitude ?: 0.toDouble(), it.longitude ?: 0.toDouble())
            record.date = DateUtil.toDate(it.recordTime)
            record.identifySpecies = it.identifySpecies
            record.species = recordDetailVo.species
            record.collectUsers = recordDetailVo.collectUsers
            record.gps?.let { p ->
                binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(p.lat, p.lng, p.alt)
            }
            binding.tvTime.text = DateUtil.formatMinute(DateUtil.toDate(it.recordTime))
            binding.tvCode.text = it.recordCode
            binding.tvSpecies.text = recordDetailVo.species?.displayName() ?: ""
            binding.tvSpeciesDes.text = it.speciesInfo ?: "——"
            // Only the value 1 shows yes; any other value, including null, shows no.
            binding.tvIdentifySpecies.text = if (record.identifySpecies == 1) "是" else "否"
            if (it.distributionArea == null) {
                binding.tvDistributionArea.text = ""
            } else {
                // Formatted with zero fraction digits; a null area shows an empty field instead of
                // 0.
                binding.tvDistributionArea.text = NumberUtils.format(it.distributionArea ?: 0f, 0)
            }
            // If no option matches, the field and its text keep their previous values; if several
            // options share a key, the last one wins.
            record.distributionTypeOptions.forEach { p ->
                if (p.dic_key == it.distributionType) {
                    record.distributionType = p
                    binding.tvDistributionType.text = p.dic_value
                }
            }
            record.habitatDicts.forEach { p ->
                if (p.dic_key == it.habitat) {
                    record.habitat = p
                    binding.tvHabitat.text = p.dic_value
                }
            }
            record.trendOptions.forEach { p ->
                if (p.dic_key == it.trends) {
                    record.trends = p
                    binding.tvTrends.text = p.dic_value
                }
            }
            record.onsiteHandles.clear()
            // A stored value "1,3" gives keys "1" and "3"; each handling option whose key is in
            // that list is selected. Keys are not trimmed, so "1, 3" would not match "3".
            val handles = (it.onsiteHandle?.split(",")) ?: listOf()
            record.onsiteHandleOptions.forEach { p ->
                if (handles.contains(p.dic_key)) {
                    record.onsiteHandles.add(p)
                }
            }
            binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(record.onsiteHandles)
            // The stored image and video URL strings are mapped into media entries for the preview
            // adapters.
            imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(it.imgUrl))
            videoAdapter.setList(DrmRecordMapper.toMediaBeanList(it.videoUrl))
            binding.tvRemark.text = it.supplementaryNote ?: ""
            binding.tvCreateUser.text = recordDetailVo.creator?.realName ?: ""
            binding.tvCreateTime.text = it.createTime
        }
        binding.tvSpecies.text = record.species?.nameCn ?: ""
        record.gps?.let { p ->
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(p.lat, p.lng, p.alt, false)
        }
        binding.tvTime.text = DateUtil.formatDateTime(record.date)
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(recordDetailVo?.collectors)
    }

    private fun updateActionButtons() {
        // Both buttons share one rule, so they are always both shown or both hidden.
        binding.tvDel.setVisible(canEdit())
        binding.tvEdit.setVisible(canEdit())
    }

    private fun canEdit(): Boolean {
        // Without a loaded record, nobody may edit, which also covers a failed load or a fresh
        // local form.
        if (record.record == null) {
            return false
        }
        if (record.record?.createUser == UserCache.getUserId()) {
            return true
        }
        // Otherwise access depends on the current user's id appearing in the manager list loaded
        // in `initView`.
        managerUuids.forEach {
            if (it == UserCache.getUserId()) {
                return true
            }
        }
        return false
    }

}
