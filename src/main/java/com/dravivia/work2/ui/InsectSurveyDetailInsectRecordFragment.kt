/*
 * Shows one insect survey record as a read-only detail page and lets permitted users edit or
 * delete it. parseArguments supplies the record, site and track ids, initView starts the record
 * fetch and the collector list load, and observeViewModel binds each LiveData result to the views.
 * Edit and delete are allowed only for the record's creator or a listed collector, so canEdit
 * depends on both the loaded record and the collector ids. A successful delete broadcasts a
 * refresh, starts an upload check and leaves the page. Any refresh event on the bus refetches the
 * record.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NumberUtils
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
import com.dravivia.module_work2.databinding.Work2InsectSurveyRecordDetailBinding
import com.dravivia.work2.viewmodel.InsectSurveyRecordViewModel
import app.collection.CollectionRepository
import app.survey.InsectSurveyRecordAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ARouter registers the fragment under this path. The navigateTo calls below reach sibling pages
 * by the same kind of route string.
 */
@Route(path = "/work2/InsectSurveyDetailInsectRecordFragment")
class InsectSurveyDetailInsectRecordFragment : BaseFragment<Work2InsectSurveyRecordDetailBinding, InsectSurveyRecordViewModel>() {

    /**
     * Latest record from recordDetailLive. It stays null until the first load, and while it is
     * null updateActionButtons hides both edit and delete.
     */
    private var detail: InsectSurveyRecordAdapterData? = null

    private var adapter: ImageSelectAdapter? = null

    /**
     * Read from the arguments in parseArguments. initView reads recordUuid, so the arguments must
     * be parsed before initView runs.
     */
    private var uuid: String? = null
    private var specimensUuid: String? = null
    private var recordUuid: String? = null
    private var trackId: String? = null

    /**
     * Collector user ids from plantManagerLiveData. A collector with no id is stored as an empty
     * string.
     */
    private val userIds = ArrayList<String>()

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_insect_survey_detail_insect_record_title)
        val vb = binding

        // This is a read-only preview grid: a click previews, and the add and delete callbacks do
        // nothing.
        adapter = ImageSelectAdapter(
            this,
            activity = null,
            onAddClickListener = { _, _ -> },
            onDeleteListener = { _, _ -> },
            directPreview = true
        )

        // Four columns with 4dp gaps. Nested scrolling is off so the grid moves with the page and
        // does not scroll on its own.
        vb.rvImage.isNestedScrollingEnabled = false
        vb.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        vb.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        vb.rvImage.adapter = adapter

        // rlTop and tvEdit are nullable bindings, so these handlers attach only in layouts that
        // contain those views. The detail tab page gets the record id under the "record_puuid"
        // key, plus the specimens id.
        vb.rlTop?.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("track_id", trackId)
            bundle.putString("specimens_uuid", specimensUuid)
            bundle.putString("record_puuid", recordUuid)
            navigateTo("/work2/InsectSurveyDetailTabFragment", bundle)
        }

        vb.tvEdit?.clickWithTrigger {
            // Offline editing is blocked only when formLocal is exactly false. If formLocal is
            // true, null, or no detail is loaded, editing continues offline.
            if (!NetworkUtils.isConnected() && detail?.formLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!canEdit()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            bundle.putString("track_id", trackId)
            bundle.putString("record_uuid", recordUuid)
            navigateTo("/work2/InsectSurveyInsectRecordAddFragment", bundle)
        }

        vb.tvDel.clickWithTrigger {
            // Unlike edit, delete always needs a connection, even for local records.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!canEdit()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            XPopup.Builder(context).dismissOnBackPressed(true).asConfirm(
                "删除确认",
                "删除后，数据不可逆",
                "取消",
                "确定",
                {
                    // Runs only when the dialog is confirmed, and the second callback ignores
                    // cancel. Success is reported through deletedRecordLive, not here.
                    viewModel.deleteRecord(detail?.vo)
                },
                {

                },
                false,
                R.layout.base_comfirm_dialog
            ).show()
        }

        // If there is no record id, nothing is fetched and no loading indicator is shown.
        recordUuid?.let {
            showLoading()
            viewModel.fetchRecord(it, uuid ?: "")
        }

        // The result arrives in plantManagerLiveData and fills userIds for canEdit.
        viewModel.loadPlantManager()
    }

    override fun parseArguments() {
        super.parseArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
            recordUuid = it.getString("record_uuid")
            specimensUuid = it.getString("specimens_uuid")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Button visibility is recomputed after the collectors load, because canEdit may now pass
        // for a collector.
        viewModel.plantManagerLiveData.observe(this) { collectors ->
            collectors?.investigationManagerVO?.forEach { manager ->
                userIds.add(manager.userId ?: "")
            }
            updateActionButtons()
        }

        // A successful delete tells other pages to refresh with the "remove" tag, starts a
        // pending-upload check, confirms with a toast and closes this page.
        viewModel.deletedRecordLive.observe(this) {
            LiveBusCenter.refreshDataEvent(null, "remove")
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_del_success)
            navigateBack()
        }

        // The event content is ignored, so any refresh refetches this record if its id is
        // non-empty.
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            recordUuid?.takeIf { !TextUtils.isEmpty(it) }?.let {
                showLoading("刷新中...")
                viewModel.fetchRecord(it, uuid ?: "")
            }
        }

        // The site result and bindData both write tvPlotCode and tvLoc, so whichever arrives last
        // decides what is shown. A missing latitude or longitude is shown as 0.0.
        viewModel.sampleSiteStateLiveData.observe(this) {
            dismissLoading()
            it?.vo?.let { plot ->
                updateActionButtons()

                val vb = binding
                vb.tvPlotCode.text = plot.plotCode
                val gps = Gps(
                    alt = plot.altitude,
                    lat = plot.latitude ?: 0.0,
                    lng = plot.longitude ?: 0.0
                )
                // The text is joined as "day, creator name, coordinates with altitude", separated
                // by single spaces.
                val locStr = StringBuffer()
                    .append(DateUtil.formatDay(DateUtil.parseDateTime(plot.updateTime)))
                    .append(" ")
                    .append(it.createUser?.name ?: "")
                    .append(" ")
                    .append(
                        CoordinateFormatter.formatLocationWithAltitude(
                            plot.latitude ?: 0.0,
                            plot.longitude ?: 0.0,
                            plot.altitude
                        )
                    )
                vb.tvLoc.text = locStr.toString()
            }
        }

        viewModel.recordDetailLive.observe(this) {
            dismissLoading()
            detail = it
            bindData()
        }
    }

    private fun bindData() {
        // Nothing is bound until a record with a vo arrives.
        val vo = detail?.vo ?: return
        updateActionButtons()
        // The plot line uses the record's update time and the insect creator's real name, not the
        // site's values.
        vo.fmateV4DataInsectPlotVO?.let { plot ->
            binding.tvPlotCode.text = plot.plotCode ?: ""
            val locStr = StringBuffer()
                .append(DateUtil.formatDay(DateUtil.parseDateTime(vo.updateTime)))
                .append(" ")
                .append(vo.insectCreateUser?.realName ?: "")
                .append(" ")
                .append(
                    CoordinateFormatter.formatLocationWithAltitude(
                        plot.latitude ?: 0.0,
                        plot.longitude ?: 0.0,
                        plot.altitude
                    )
                )
            binding.tvLoc.text = locStr.toString()
        }
        // The species name is looked up on the IO dispatcher within the insect collection, and the
        // first match is used. The TextView is then set back on the lifecycle scope's dispatcher.
        // The name is left unchanged if nothing matches.
        if (!TextUtils.isEmpty(vo.speciesId)) {
            lifecycleScope.launch {
                val species = withContext(Dispatchers.IO) {
                    viewModel.model.listByFilter(
                        listOf(vo.speciesId ?: ""),
                        CollectionRepository.getInsectCollection().id
                    ).firstOrNull()
                }
                species?.let {
                    binding.tvSpeciesName.text = it.nameCn ?: ""
                }
            }
        }
        // The image list replaces the grid's current contents.
        adapter?.setList(vo.imgUrl)
        binding.apply {
            tvRecordCode.text = vo.recordCode
            tvSpeciesDes.text = vo.speciesInfo ?: ""
            tvTotalCount.text = vo.totalMantissa?.toString() ?: ""
            tvTotalWeight.text = vo.totalWeight?.let { NumberUtils.format(it, 2) + "g" } ?: ""
            // A range is blank only when both ends are null, and a single missing end prints as 0.
            // For example, min 1.5 with no max gives "1.50g-0.00g", since values are formatted to
            // two decimals.
            if (vo.weightMin == null && vo.weightMax == null) {
                tvWeightRange.text = ""
            } else {
                tvWeightRange.text = NumberUtils.format(vo.weightMin ?: 0.0, 2) + "g-" + NumberUtils.format(vo.weightMax ?: 0.0, 2) + "g"
            }
            if (vo.lengthBodyMin == null && vo.lengthBodyMax == null) {
                tvLengthRange.text = ""
            } else {
                tvLengthRange.text = NumberUtils.format(vo.lengthBodyMin ?: 0.0, 2) + "mm-" + NumberUtils.format(vo.lengthBodyMax ?: 0.0, 2) + "mm"
            }
            if (vo.lengthMin == null && vo.lengthMax == null) {
                tvFullLengthRange.text = ""
            } else {
                tvFullLengthRange.text = NumberUtils.format(vo.lengthMin ?: 0.0, 2) + "mm-" + NumberUtils.format(vo.lengthMax ?: 0.0, 2) + "mm"
            }
            tvRemark.text = vo.remark ?: ""
            tvCreateTime.text = vo.createTime
            // The creator name comes from the wrapper's createUser, while canEdit compares the
            // vo's createUser.
            tvCreateUser.text = detail?.createUser?.realName ?: ""
        }
    }

    // Only the record's creator or one of the site's collectors may edit or delete it.
    private fun canEdit(): Boolean {
        return detail?.vo?.createUser == UserCache.userId ||
                userIds.any { it == UserCache.userId }
    }

    /**
     * This is called after the collectors, the site and the record each arrive, because canEdit
     * needs both userIds and detail. The last call decides the visibility.
     */
    private fun updateActionButtons() {
        binding.tvEdit?.visibility =
            if (canEdit() && detail?.vo != null) View.VISIBLE else View.GONE
        binding.tvDel?.visibility =
            if (canEdit() && detail?.vo != null) View.VISIBLE else View.GONE
    }
}
