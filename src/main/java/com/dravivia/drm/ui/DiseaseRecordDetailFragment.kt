/*
 * Shows one wildlife disease record read-only, with a map jump from the place, an image grid, a
 * video list, and edit and delete buttons for permitted users. initView shows the loading state
 * and asks the view model for the dictionaries and the manager list. When the dictionaries arrive,
 * the four option lists are refilled and only then is the record requested by uuid, whose result
 * is bound to the views or closes the page. canEdit reads both the record and managerIds, so the
 * buttons are refreshed from both observers. A confirmed delete goes to viewModel.deleteRecord,
 * and a successful saveResult broadcasts a "remove" refresh event and leaves.
 */
package com.dravivia.drm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.mapper.DrmRecordMapper
import app.wildlife.SpeciesRecord
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter3
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmDiseaseRecordDetailFragmentBinding
import com.dravivia.drm.viewmodel.DiseaseRecordVM
import lanvarex.DiseaseRecordItem

/**
 * 野生动物疫源疫病记录详情. Edit and delete are offered to the record's creator and the managers.
 */
@Route(path = "/drm/DiseaseRecordDetailFragment")
class DiseaseRecordDetailFragment : AbsDbVmFragment<DrmDiseaseRecordDetailFragmentBinding, DiseaseRecordVM>() {

    /**
     * Read from the "uuid" argument, used to fetch the record and to open the edit page, and set
     * to null once a delete succeeds.
     */
    private var uuid: String? = null
    /**
     * Stays null until a record is loaded or after a failed load, so canEdit is false and the
     * place click does nothing.
     */
    private var record: SpeciesRecord? = null
    private val managerIds = ArrayList<String>()
    /**
     * The four dictionary lists are filled by code in the dictLiveData observer and matched
     * against the record's keys in bindRecord.
     */
    private val identifySpeciesOptions = ArrayList<SystemDict>()
    private val habitatDicts = ArrayList<SystemDict>()
    private val onsiteHandleOptions = ArrayList<SystemDict>()
    private val execHandleAnimalOptions = ArrayList<SystemDict>()
    private var imageAdapter: ImageSelectAdapter3? = null
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, false) }

    override fun onCreateHook() {
        super.onCreateHook()
        uuid = arguments?.getString("uuid")
    }

    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_disease_record_detail_title)
        binding.tvPlace.clickWithTrigger {
            // A click before a record has loaded is ignored.
            val r = record ?: return@clickWithTrigger
            val hint = getString(R.string.drm_disease)
            // The map label is the disease string alone when no species name is shown, otherwise
            // "disease--species".
            val name = if (binding.tvSpecies.text.isNullOrEmpty()) hint else hint + "--" + binding.tvSpecies.text
            // A missing latitude or longitude is sent as 0.0.
            NavigationIntentUtil.openMap(requireContext(), r.latitude ?: 0.0, r.longitude ?: 0.0, name)
        }
        binding.rvImage.also {
            it.isNestedScrollingEnabled = false
            // Four columns, matching the column count given to GridSpaceItemDecoration below.
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            // Preview mode with empty add and item listeners keeps the grid display-only.
            imageAdapter = ImageSelectAdapter3(this, null, { _, _ -> }, { _, _ -> }, defMode = ImageSelectAdapter3.DEFAULT_MODE, isPreview = true)
            val space = it.resources.getDimension(R.dimen.dp_4).toInt()
            it.addItemDecoration(GridSpaceItemDecoration(4, space, space))
            it.adapter = imageAdapter
        }
        binding.rvVideo.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = videoAdapter
        }
        binding.tvEdit.clickWithTrigger {
            // The network check comes before the permission check, for both edit and delete.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (canEdit()) {
                // The same uuid is passed on so the add page opens this record for editing.
                startContainerActivity("/drm/DiseaseRecordAddFragment", Bundle().apply {
                    putString("uuid", uuid)
                })
            } else {
                showToast(getString(R.string.base_no_auth_action))
            }
        }
        binding.tvDel.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (canEdit()) {
                record?.let { r ->
                    showComfirmDialog(title = getString(R.string.delete), content = getString(R.string.base_del_record_hint), cancelText = getString(R.string.cancel), confirmText = getString(R.string.sure), cancelCallBack = {
                    }) {
                        // Runs only on confirm; the outcome comes back through saveResult.
                        viewModel.deleteRecord(r)
                    }
                }
            } else {
                showToast(getString(R.string.base_no_auth_action))
            }
        }
    }

    override fun initView() {
        super.initView()
        // Managers and the record can arrive in either order; both refresh the buttons.
        viewModel.collectionsResult.observe(this) {
            managerIds.clear()
            // The list is rebuilt on each emission; a null result leaves it empty.
            it.result?.forEach { dto -> managerIds.add(dto.userId ?: "") }
            updateActionButtons()
        }
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Re-reads the record when a refresh event arrives; after a successful delete uuid is
            // null and nothing is requested.
            uuid?.let { id -> viewModel.getDiseaseRecord(id) }
        }
        viewModel.saveResult.observe(this) {
            if (it.success) {
                showInfoToast(getString(R.string.base_del_success))
                // also passes the old uuid to the event and then clears the field, so a refresh
                // event reaching this page's own observer does not re-request the deleted record.
                LiveBusCenter.refreshDataEvent(uuid.also { uuid = null }, "remove")
                backDelay()
            } else {
                showToast(getString(R.string.base_del_failed, it.errMsg))
            }
        }
        viewModel.recordDetail.observe(this) {
            dismissLoading()
            // Assigned before the check, so a failed load leaves record null and canEdit false.
            record = it.result?.record
            if (!it.success || record == null) {
                showToast(getString(R.string.data_exception))
                backDelay()
                return@observe
            }
            // result is non-null here because the non-null record was read from it.
            bindRecord(it.result!!)
        }
        viewModel.dictLiveData.observe(this) {
            identifySpeciesOptions.clear()
            habitatDicts.clear()
            onsiteHandleOptions.clear()
            execHandleAnimalOptions.clear()
            it?.forEach { d ->
                if (d.notSuperParent()) {
                    when (d.code) {
                        SystemDict.DRM_DISEASE_IDENTIFY_SPECIES -> identifySpeciesOptions.add(d)
                        SystemDict.DRM_HABITAT -> habitatDicts.add(d)
                        SystemDict.DRM_DISEASE_ONSITE_HANDLE -> onsiteHandleOptions.add(d)
                        SystemDict.DRM_EXEC_HANDLE_ANIMAL -> execHandleAnimalOptions.add(d)
                    }
                }
            }
            // The record is read once the dictionaries are in, so its keys can be shown as words.
            viewModel.getDiseaseRecord(uuid ?: "")
        }
        // The loading state is dismissed in the recordDetail observer, which follows the
        // dictionary load.
        showLoading()
        viewModel.loadDictDatas()
        viewModel.loadCollections()
    }

    private fun bindRecord(item: DiseaseRecordItem) {
        val r = item.record ?: return
        // The buttons are refreshed here as well, because the manager list may already have
        // arrived before the record.
        updateActionButtons()
        binding.tvCode.text = r.recordCode
        binding.tvTime.text = DateUtil.formatDateTime(DateUtil.toDate(r.recordTime))
        binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(r.latitude ?: 0.0, r.longitude ?: 0.0, r.altitude, false)
        // lastOrNull means that if two entries share a key the later one is shown; no match gives
        // an empty text.
        binding.tvIdentifySpecies.text = identifySpeciesOptions.lastOrNull { it.dic_key == r.identifySpecies }?.dic_value ?: ""
        binding.tvSpecies.text = item.species?.nameCn ?: ""
        binding.tvSpeciesDes.text = r.speciesInfo ?: ""
        binding.tvHabitat.text = habitatDicts.lastOrNull { it.dic_key == r.habitat }?.dic_value ?: ""
        // 1 shows 是, 0 shows 否, and any other value leaves the field blank.
        binding.tvWhetherSample.text = when (r.weatherSample) {
            1 -> "是"
            0 -> "否"
            else -> ""
        }
        binding.tvDeathCount.text = r.deathCount.toString()
        binding.tvNoDeathException.text = r.nonFatalAnomalyCount.toString()
        binding.tvSymptomsOfDeath.text = r.deathSymptoms ?: ""
        binding.tvExceptionHandle.text = execHandleAnimalOptions.lastOrNull { it.dic_key == r.execHandleAnimal }?.dic_value ?: ""
        // onsiteHandle holds comma-separated dictionary keys.
        val keys = r.onsiteHandle?.split(",") ?: emptyList()
        // For "a,c" the keys are ["a","c"]; matching entries are joined in the dictionary's order,
        // not the stored order, and unknown keys are dropped.
        binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(onsiteHandleOptions.filter { keys.contains(it.dic_key) })
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(item.contacts)
        imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(r.imgUrl))
        videoAdapter.setList(DrmRecordMapper.toMediaBeanList(r.videoUrl))
        binding.tvRemark.text = r.supplementaryNote ?: ""
        binding.tvCreateUser.text = item.contact?.realName ?: ""
        binding.tvCreateTime.text = r.createTime
    }

    private fun updateActionButtons() {
        binding.tvDel.setVisible(canEdit())
        binding.tvEdit.setVisible(canEdit())
    }

    /** A loaded record, and the current user is its creator or one of the managers. */
    private fun canEdit(): Boolean {
        val r = record ?: return false
        // Either condition is enough: the user created the record or is in the manager list.
        return r.createUser == UserCache.getUserId() || managerIds.contains(UserCache.getUserId())
    }
}
