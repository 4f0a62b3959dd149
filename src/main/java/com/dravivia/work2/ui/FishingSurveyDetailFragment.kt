/*
 * Shows the read-only detail of one fishing survey plot, with its images, dictionary-translated
 * fields, and edit and delete actions for the plot's owner. `parseArguments` stores the plot
 * `uuid` and `track_id`. `initView` wires the views and asks the view model to load dictionaries
 * and data. The dictionary observer fills `dictList` and only then requests the plot, so
 * `bindDetail` can translate the record's keys once the plot arrives. The fields `detail` and
 * `userIds` are filled by separate observers in either order, and both paths end in
 * `updateButtonVisibility`.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.survey.FishSurveyPlotAdapterData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FishingSurveyPlaceDetailBinding
import com.dravivia.work2.viewmodel.FishSurveyPlotViewModel
import com.dravivia.work2.viewmodel.FishSurveyViewModel
import com.lxj.xpopup.XPopup

@Route(path = "/work2/FishingSurveyDetailFragment")
class FishingSurveyDetailFragment : BaseFragment<Work2FishingSurveyPlaceDetailBinding, FishSurveyViewModel>() {


    private var adapter: ImageSelectAdapter? = null
    /**
     * Key used to fetch the plot and passed on to the edit screen. When it is null, an empty
     * string is sent instead.
     */
    private var uuid: String? = null
    private var statisticsUuid: String? = null
    private var specimensUuid: String? = null
    private var trackId: String? = null
    private var detail: FishSurveyPlotAdapterData? = null
    /**
     * Only ever appended to by the dictionary observer, so a repeated emission adds its entries
     * again.
     */
    private var dictList = ArrayList<SystemDict>()

    /**
     * Manager user IDs from `managerInfoData`. A manager with a null `userId` is stored as an
     * empty string.
     */
    private var userIds = ArrayList<String>()

    /**
     * Ownership holds if the current user created the record, or otherwise appears among the
     * manager IDs collected so far.
     */
    private fun isOwner(): Boolean {
        val plotCreateUser = detail?.record?.createUser
        return if (plotCreateUser == UserCache.userId) {
            true
        } else {
            userIds.any { it == UserCache.userId }
        }
    }

    /**
     * 根据 isOwner 结果更新按钮可见性
     */
    private fun updateButtonVisibility() {
        // Edit and delete stay hidden until a record is loaded, even for a manager. This method
        // runs from both `bindDetail` and the manager observer because either result may arrive
        // last.
        val hasData = detail?.record != null
        binding.tvEdit?.visibility = if (isOwner() && hasData) View.VISIBLE else View.GONE
        binding.tvDel?.visibility = if (isOwner() && hasData) View.VISIBLE else View.GONE
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(),4)
        adapter = ImageSelectAdapter(
            this,
            null,
            ItemClickAction,
            ItemLongClickAction,
            initialMode = ImageSelectAdapter.DEFAULT_MODE
        )
        val spacing = resources.getDimension(R.dimen.dp_4).toInt()
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(4,spacing,spacing))
        binding.rvImage.adapter = adapter

        // Opens a map at the record's position. It does nothing while latitude is null, and a null
        // longitude falls back to 0.0.
        binding.tvLoc.clickWithTrigger {
            if (detail?.record?.latitude == null) return@clickWithTrigger
            val dto = detail?.record
            NavigationIntentUtil.openMap(
                requireContext(),
                dto?.latitude?:0.0,
                dto?.longitude?:0.0,
                getString(R.string.base_fish_survey_name)
            )
        }

        binding.tvEdit?.clickWithTrigger {
            // Offline editing is blocked only when `isFormLocal` is exactly false. If `detail` is
            // null, `null == false` is false, so the check passes and only the owner check
            // remains.
            if (!NetworkUtils.isConnected() && detail?.isFormLocal == false) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // 编辑按钮验证：仅负责人可编辑
            if (!isOwner()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // The edit screen gets the same `uuid` and `track_id` this screen received.
            val args = android.os.Bundle().apply {
                putString("uuid", uuid)
                putString("track_id", trackId)
            }
            startFragment("/work2/FishingSurveyDetailAddFragment", args)
        }

        // Deletion always needs a connection, local record or not. Confirming the dialog passes
        // the possibly null record to `deleteFishSurveyPlot`, cancelling does nothing, and the
        // outcome arrives through `deleteResultData`.
        binding.tvDel.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // 删除按钮验证：仅负责人可删除
            if (!isOwner()) {
                showToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // 显示删除确认弹窗
            XPopup
                .Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "删除渔获点",
                    "删除渔获点后不可恢复，确认删除吗？",
                    "取消",
                    "确定",
                    { (viewModel as FishSurveyPlotViewModel).deleteFishSurveyPlot(detail?.record) },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }

        // This spinner is dismissed by the plot observer, or by the delete observer after a
        // deletion. The plot fetch itself is started by the dictionary observer, not here.
        showLoading()
        // 加载字典和渔获点数据
        (viewModel as FishSurveyPlotViewModel).run {
            loadDictDatas()
            loadData()
        }
    }
    /**
     * Without arguments, every key stays null, and the later fetch runs with an empty `uuid`.
     */
    override fun parseArguments() {
        super.parseArguments()
        val args = arguments ?: return
        uuid = args.getString("uuid")
        statisticsUuid = args.getString("statistics_uuid")
        specimensUuid = args.getString("specimens_uuid")
        trackId = args.getString("track_id")
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // 观察详情 LiveData
        (viewModel as FishSurveyViewModel).plotBundleData.observe(this) { data ->
            detail = data
            dismissLoading()
            bindDetail()
        }

        // 观察字典 LiveData
        (viewModel as FishSurveyViewModel).dictListData.observe(this) { dicts ->
            if (dicts != null) {
                // Each dictionary emission, including a null one, triggers another plot fetch
                // after the entries are appended.
                dictList.addAll(dicts)
            }
            (viewModel as FishSurveyPlotViewModel).getFishSurveyPlot(uuid ?: "")
        }

        // 观察刷新事件
        LiveBusCenter.observeRefreshDataEvent(this) {
            // 收到刷新事件后重新加载详情数据
            if (!TextUtils.isEmpty(uuid)) {
                // A refresh re-fetches only when a `uuid` is present. The spinner is cleared when
                // `plotBundleData` emits again.
                showLoading("刷新中...")
                (viewModel as FishSurveyPlotViewModel).getFishSurveyPlot(uuid ?: "")
            }
        }

        // 观察删除结果 LiveData
        (viewModel as FishSurveyViewModel).deleteResultData.observe(this) { data ->
            dismissLoading()
            // A null result only hides the spinner. A non-null one broadcasts a "remove" refresh,
            // forces an upload check, shows a toast and leaves the screen.
            if (data != null) {
                // 触发刷新事件
                LiveBusCenter.refreshDataEvent(null, "remove")
                // 触发同步上传检查
                SyncUploadManager.forceCheckUpload()
                ToastUtils.showLong(R.string.work2_del_success)
                navigateBack()
            }
        }

        (viewModel as FishSurveyViewModel).managerInfoData.observe(this) { data ->
            if (data != null) {
                // A null manager list adds nothing, but button visibility is still recomputed.
                userIds.addAll(data.investigationManagerVO?.map { it.userId ?: "" } ?: listOf());
            }
            updateButtonVisibility()
        }



    }

    /**
     * Long presses on images are ignored on this read-only screen.
     */
    private object ItemLongClickAction : (Int, ImageSelectAdapter) -> Unit {
        override fun invoke(position: Int, adapter: ImageSelectAdapter) {
        }
    }

    /**
     * Taps on images are likewise ignored.
     */
    private object ItemClickAction : (ImageSelectAdapter, Int) -> Unit {
        override fun invoke(adapter: ImageSelectAdapter, position: Int) {

        }
    }
    override fun isSwipeEnabled(): Boolean {
        return false
    }



    /**
     * Nothing is bound until both the bundle and its record exist, so earlier text stays as it
     * was.
     */
    private fun bindDetail() {
        val data = detail ?: return
        val dto = data.record ?: return
        // detail 已刷新，更新按钮可见性
        updateButtonVisibility()

        // Missing coordinates are shown as 0.0, while altitude is passed through unchanged.
        val gps = Gps(dto.altitude, dto.latitude ?: 0.0, dto.longitude ?: 0.0)
        binding.tvPlace.text = dto.plotCode

        // 设置位置（经纬度）
        binding.tvLoc?.text = CoordinateFormatter.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)

        // 设置时间
        binding.tvSetTime.text = DateUtil.formatDay(DateUtil.toDate(dto.setTime))

        // 记录时间
        binding.tvRecTime.text = DateUtil.formatDay(DateUtil.toDate(dto.recTime))
        // Each dictionary entry is matched by its code. It counts only when `parent_id` is not "0"
        // (a second-level entry) and its `dic_key` equals the record's field. For example, an
        // entry with the survey-type code, `parent_id` "5" and `dic_key` "2" fills `tvFishType`
        // when `fishSurveyType` is "2". If several entries match, the last one wins. If none
        // match, the view is not cleared.
        dictList.forEach { dictionary ->
            when (dictionary.code) {
                SystemDict.DIC_CODE_FISH_SURVEYTYPE -> if (dictionary.parent_id != "0"&&dictionary.dic_key==dto.fishSurveyType) {

                    binding.tvFishType.text = dictionary.dic_value?:""
                }
                SystemDict.DIC_CODE_HABITAT_WATER_TYPE -> if (dictionary.parent_id != "0"&&dictionary.dic_key==dto.habitatWaterType) {

                    binding.tvHabitatWaterType.text = dictionary.dic_value?:""
                }
                SystemDict.DIC_CODE_INTERFERENCE_FISH_TYPE -> if (dictionary.parent_id != "0"&&dictionary.dic_key==dto.interferenceType) {

                    binding.tvInterferenceType.text = dictionary.dic_value?:""
                }//（种类使用二级目录  二级目录 父级不能为0即可）
                SystemDict.DIC_CODE_INTERFERENCE_STATE -> if (dictionary.parent_id != "0"&&dictionary.dic_key==dto.interferenceState) {

                    binding.tvInterferenceState.text = dictionary.dic_value?:""
                }
                SystemDict.DIC_CODE_INTERFERENCE_STRENGTH -> if (dictionary.parent_id != "0"&&dictionary.dic_key==dto.interferenceStrength) {

                    binding.tvInterferenceStrength.text = dictionary.dic_value?:""
                }
            }
        }

        // 作业频率
        binding.tvFishFreq?.text = dto.fishingFreq?.toString() ?: ""

        // 捕捞时间
        dto.fishingTime?.let {
            // A fishing time of 30 is displayed as "30min", and a null time as empty text.
            binding.tvFishTime?.text = "$it" + "min"
        } ?: run {
            binding.tvFishTime?.text = ""
        }

        // Images are shown in the four-column grid set up in `initView`.
        adapter?.setList(dto.imgUrl)

        // 备注
        binding.tvRemark.text = dto.remark ?: ""

        // 创建人和创建时间
        binding.tvCreateUser?.text = data.createUser?.realName ?: ""
        // Unlike the set and record times, which go through `formatDay`, the creation time is
        // shown as the raw string.
        binding.tvCreateTime?.text = data.record?.createTime ?: ""
    }

}
