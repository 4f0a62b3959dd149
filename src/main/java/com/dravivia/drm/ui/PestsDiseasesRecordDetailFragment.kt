/*
 * Shows one pest and disease record and lets permitted users edit or delete it. The uuid argument
 * is stored in detailRecord.title. initView loads the dictionary lists and the collection managers
 * first. Once the dictionary arrives, the record is fetched, and fillRecordViews then matches its
 * stored keys against those lists to show readable values. detailRecord is shared state: location
 * gates the edit and delete buttons, and tags holds the collector user ids that hasEditPermission
 * checks.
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
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmPestsDiseasesRecordDetailFragmentBinding
import com.dravivia.drm.viewmodel.PestsDiseasesRecordVM
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRexItem

@Route(path = "/drm/PestsDiseasesRecordDetailFragment")
class PestsDiseasesRecordDetailFragment : AbsDbVmFragment<DrmPestsDiseasesRecordDetailFragmentBinding, PestsDiseasesRecordVM>() {
    /**
     * Holds the working state of the screen: the uuid in title, the fetched location, the
     * dictionary lists sorted by code, the matched choices, and the collector ids in tags.
     */
    val detailRecord: LanvaRexItem by lazy { LanvaRexItem() }

    override fun onCreateHook() {
        super.onCreateHook()
        // With no arguments, title stays null, and the dictionary observer then takes the
        // new-record path.
        arguments?.let { detailRecord.title = it.getString("uuid") }
    }


    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_pests_diseases_record_detail_title)
        // 定位按钮
        binding.tvPlace?.clickWithTrigger {
            // If buildGps yields null, the tap does nothing; otherwise the map label is the pests
            // and diseases string, with "--" and the victim species added when that text is shown.
            val gps = detailRecord?.buildGps() ?: return@clickWithTrigger

            var addr = getString(R.string.base_drm_pests_diseases)

            if (!binding.tvVictimSpecies.text.isNullOrEmpty()) {
                addr += "--${binding.tvVictimSpecies.text}"
            }

            NavigationIntentUtil.openMap(requireContext(), gps.lat, gps.lng, addr)
        }
        binding.rvImage.let { rv ->
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            // The adapter opens in preview mode with no-op callbacks, so images can only be viewed
            // here.
            imageAdapter = ImageSelectAdapter3(this@PestsDiseasesRecordDetailFragment, null, { adapter, position -> }, { position, adapter -> }, defMode = ImageSelectAdapter3.DEFAULT_MODE, isPreview = true)
            rv.addItemDecoration(GridSpaceItemDecoration(4, rv.resources.getDimension(R.dimen.dp_4).toInt(), rv.resources.getDimension(R.dimen.dp_4).toInt()))
            rv.adapter = imageAdapter
        }

        binding.rvImage.isNestedScrollingEnabled = false
        // This four-column grid replaces the vertical linear manager set in the block above, so
        // images lay out four per row.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvVideo?.let { rv ->
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            // This first access creates the lazy videoAdapter.
            rv.adapter = videoAdapter
        }

        binding.tvEdit?.clickWithTrigger {
            // Edit and delete run the same checks in order: network first, then permission, each
            // with its own toast.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditPermission()) {
                showToast(getString(R.string.base_no_auth_action))
                return@clickWithTrigger
            }
            val args = Bundle()
            args.putString("uuid", detailRecord.title)
            startContainerActivity("/drm/PestsDiseasesRecordAddFragment", args)
        }

        binding.tvDel.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!hasEditPermission()) {
                showToast(getString(R.string.base_no_auth_action))
                return@clickWithTrigger
            }
            
            // Without a fetched location there is nothing to delete; the delete call uses the
            // location object, not the uuid.
            val location= detailRecord.location?:return@clickWithTrigger
            showComfirmDialog(getString(R.string.delete), getString(R.string.base_del_record_hint), getString(R.string.cancel), getString(R.string.sure), cancelCallBack = {
            }) {
                viewModel.deleteRecord(location)
            }
        }

    }

    override fun initView() {
        super.initView()

        // Each emission rebuilds tags from scratch, so collectors removed on the server lose
        // access; a null userId is stored as an empty string.
        viewModel.managers.observe(this) { app ->
            detailRecord.tags.clear()
            for (user in (app.result ?: listOf()).toMutableList()) {
                detailRecord.tags.add(user.userId ?: "")
            }

            refreshActionButtons()
        }

        LiveBusCenter.observeRefreshDataEvent(this) {
            // After a successful delete, title is null, so a later refresh event does not fetch
            // again.
            viewModel.getPestsDiseasesRecord(detailRecord.title ?: return@observeRefreshDataEvent)
        }

        viewModel.delete.observe(this) { app ->
            if (app.success) {
                showInfoToast(getString(R.string.base_del_success))
                // also passes the old title to the event and then clears the field; for title
                // "abc", listeners get ("abc", "remove") and title becomes null.
                LiveBusCenter.refreshDataEvent(detailRecord.title.also { detailRecord.title = null }, "remove")
                finishOrPop()
            } else {
                showToast(getString(R.string.base_del_failed, app.errMsg))
            }
        }

        viewModel.detail.observe(this) { app ->
            dismissLoading()
            // location is copied before the success check, so a failed response leaves it null and
            // hides edit and delete.
            detailRecord.location = app.result?.location
            if (!app.success) {
                showToast(getString(R.string.data_exception))
                finishOrPop()
                return@observe
            }

            fillRecordViews(app.result)
        }

        viewModel.dictLiveData.observe(this) { app ->
            detailRecord.diseases.clear()
            detailRecord.symptoms.clear()
            detailRecord.treatments.clear()
            detailRecord.diseasePests.clear()
            detailRecord.pests.clear()

            // Only items for which notSuperParent() is true are kept, and each is put into a list
            // by its code; unknown codes are dropped.
            app?.forEach { item ->
                if (item.notSuperParent()) {
                    when (item.code) {
                        "disaster_distribution_type" -> detailRecord.diseases.add(item)//病虫分布类型
                        "disaster_affected_species" -> detailRecord.pests.add(item)//受害物种：有害生物种类
                        "disaster_habitat" -> detailRecord.diseasePests.add(item)//寄生场所（寄主作物）
                        "disaster_handling_status" -> detailRecord.treatments.add(item)//现场处置
                        "disaster_trend_comparison" -> detailRecord.symptoms.add(item)//与去年相比
                    }
                }
            }

            // This runs only after the dictionary has loaded, so fillRecordViews can match keys.
            // An empty title means no record: it uses the current time and location, then fills
            // the views with null.
            if (TextUtils.isEmpty(detailRecord.title)) {
                detailRecord.date = DateUtil.now()
                val gps = CoordinateFormatter.instance.getCurrentLocation()
                if (null != gps) {
                    detailRecord.gps = Gps(gps.altitude, gps.latitude, gps.longitude)
                }
                dismissLoading()
                fillRecordViews(null)
            } else {
                viewModel.getPestsDiseasesRecord(detailRecord.title ?: "")
            }
        }

        // The loading indicator is dismissed by the detail observer, or by the new-record branch
        // above.
        showLoading()
        viewModel.loadDictDatas()
        viewModel.loadCollectionManagers()
    }

    /**
     * 通过服务器返回数据填充界面
     */
    fun fillRecordViews(app: LanvaRexItem?) {
        // The labelled block is skipped when there is no response or no location, so only the
        // shared lines after it run; with no record, that shows just the date, place and species
        // held in detailRecord.
        run base@{
            if (null == app || null == app.location) {
                return@base
            }

            detailRecord.location = app.location
            refreshActionButtons()

            // A missing latitude or longitude becomes 0.0, while altitude is passed on as it is.
            detailRecord.gps = Gps(app.location!!.altitude, app.location!!.latitude ?: 0.0, app.location!!.longitude ?: 0.0)
            detailRecord.date = DateUtil.toDate(app.location!!.recordTime)
            detailRecord.area = app.location?.distributionArea

            detailRecord.diseaseInfo = app.diseaseInfo
            detailRecord.gps?.let {
                binding.tvPlace.text = CoordinateFormatter.instance.formatLocationWithAltitude(it.lat, it.lng, it.alt)
            }

            binding.tvTime.text = DateUtil.formatMinute(DateUtil.toDate(app.location!!.recordTime))

            binding.tvCode.text = app.location?.recordCode

            binding.tvSpecies.text = app.diseaseInfo?.nameCn ?: ""
            binding.tvSpeciesDes.text = app.location?.speciesInfo ?: "—— ——"

            // 受害物种：病虫害名称
            for (item in detailRecord.pests) {
                // Each loop keeps the last matching dictionary entry; if none match, the text view
                // keeps its earlier value.
                if (item.dic_key == app.location?.victimSpecies) {
                    detailRecord.pest = item
                    binding.tvVictimSpecies.text = item.dic_value
                }
            }

            // 病虫分布类型
            for (item in detailRecord.diseases) {
                if (item.dic_key == app.location?.distributionType) {
                    detailRecord.disease = item
                    binding.tvDistributionType.text = item.dic_value
                }
            }

            // 分布面积
            binding.tvDistributionArea.text = app.location?.distributionArea?.let { NumberUtils.format(it, 0) } ?: ""

            // 寄生场所（寄主作物）
            for (item in detailRecord.diseasePests) {
                if (item.dic_key == app.location?.habitat) {
                    detailRecord.crop = item
                    binding.tvHabitat.text = item.dic_value
                }
            }

            // 与去年相比
            for (item in detailRecord.symptoms) {
                if (item.dic_key == app.location?.trends) {
                    detailRecord.field = item
                    binding.tvTrends.text = item.dic_value
                }
            }

            detailRecord.recordItems.clear()
            for (i in detailRecord.treatments) {
                // onsiteHandle is a comma-separated key list; for "1,3", the treatments with
                // dic_key "1" and "3" are collected, in the order of the dictionary list.
                if ((app.location?.onsiteHandle?.split(",") ?: listOf()).contains(i.dic_key)) {
                    detailRecord.recordItems.add(i)
                }
            }
            // 现场处置
            binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(detailRecord.recordItems)

            // imageAdapter is null until initData runs, so the safe call skips images if the
            // detail arrives earlier.
            imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(app.location?.imgUrl))
            videoAdapter.setList(DrmRecordMapper.toMediaBeanList(app.location?.videoUrl))

            // 备注
            binding.tvRemark.text = app.location?.supplementaryNote ?: ""

            // 填写人
            binding.tvCreateUser.text = app.task?.realName ?: ""
            // 记录时间
            binding.tvCreateTime.text = app.location?.createTime

            binding.tvNoxaSpecies.text = app.location?.pestSpeciesInfo
        }

        // These lines run in both cases and overwrite the place and time text set inside the
        // block, using the extra false argument and formatDateTime.
        binding.tvSpecies.text = detailRecord.diseaseInfo?.nameCn ?: ""
        detailRecord.gps?.let {
            binding.tvPlace.text = CoordinateFormatter.instance.formatLocationWithAltitude(it.lat, it.lng, it.alt, false)
        }
        binding.tvTime.text = DateUtil.formatDateTime(detailRecord.date)

        // With no response, the collector names come from a null taskList.
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(app?.taskList)
    }

    /**
     * 刷新编辑按钮和删除按钮状态
     */
    fun refreshActionButtons() {
        // Both buttons follow the same rule; this is called again whenever the location or the
        // collector list changes.
        binding.tvDel.setVisible(hasEditPermission())
        binding.tvEdit.setVisible(hasEditPermission())
    }

    /**
     * Returns true when a record is loaded and the current user either created it or is one of the
     * collectors in tags; with no location, it is always false.
     */
    fun hasEditPermission(): Boolean {
        // 数据为空时无权限
        if (null == detailRecord.location) {
            return false
        }

        // 创建人有权限
        if (detailRecord.location?.createUser == UserCache.instance.getUserId()) {
            return true
        }

        // 采集人有权限
        detailRecord.tags.forEach {
            if (it == UserCache.instance.getUserId()) {
                return true
            }
        }
        return false
    }

    val videoAdapter by lazy {
        VideoAdapter(this@PestsDiseasesRecordDetailFragment, false)
    }

    var imageAdapter: ImageSelectAdapter3? = null
}
