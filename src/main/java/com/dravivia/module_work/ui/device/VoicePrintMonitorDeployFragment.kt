package com.dravivia.module_work.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.ImageResultCallback
import com.elranix.lib_base.base.popwindow.LabelOpPopup
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.VoicePrintSamplePlan
import com.elranix.lib_base.data.bean.VoicePrintTreeDbh
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.SamplePlanAdapter
import com.dravivia.module_work.databinding.WorkVoicePrintMonitorDeployBinding
import com.dravivia.module_work.viewmodel.DevVcpDeployViewModel
import app.prefs.ListCache
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Date
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elranix.lib_base.util.gson.GsonManager

/**
 * 声纹监测-监测点配置
 */
@Route(path = "/work/VoicePrintMonitorDeployFragment")
class VoicePrintMonitorDeployFragment : BaseFragment<WorkVoicePrintMonitorDeployBinding, DevVcpDeployViewModel>() {
    /**
     * Created in initView. The add-image callback reads it with !!, which works because the click
     * that needs it can only happen after the adapter is attached to rvImage.
     */
    private var mediaAdapter: ImageSelectAdapter? = null

    /**
     * Null or empty means a new point is being created. When set, the device row is locked, and
     * save and cancel hand control back to the parent page instead of popping back.
     */
    private var positionUuid: String? = null
    /**
     * Last result of deployInfoEvent. Its position and deploy are passed back to saveDeployData,
     * and its deploy device_uuid is the fallback when no device was picked.
     */
    private var deployInfo: DevVcpDeployViewModel.VcpDeployInfo? = null
    /**
     * Set by the device picker, by the add-device bus event or by deviceEvent after
     * applyDeployInfo asks for the stored device. A value here takes priority over deployInfo's
     * device_uuid when saving.
     */
    private var device: Device? = null
    /**
     * Filled by the date picker or by applyDeployInfo. If it is still null at save time, it is
     * parsed from the date label before the null check.
     */
    internal var deployTime: Date? = null
    /**
     * Comes either from the map page (request 111) or from the stored position. It is passed to
     * the map page as location_in so that page can start from the current point.
     */
    private var location: Gps? = null
    /**
     * Set from request 211 or from the stored habitat data, and shown through refreshTreeDbhText.
     */
    private var treeDbh: VoicePrintTreeDbh? = null
    /**
     * True until loadPlanData runs. setPositionUuid sets it again while the page is hidden so the
     * next onLazyLoad reloads.
     */
    private var firstLoad = true
    /**
     * Recorder devices from deviceListEvent, with newly added devices put at the front. The device
     * picker filters this list by status.
     */
    private var devices: MutableList<Device> = ArrayList()
    /**
     * Holds the sampling plans. The save handler requires at least one and passes its data list as
     * planList.
     */
    private val planAdapter by lazy { SamplePlanAdapter() }

    // 编辑中的采样方案索引
    private var editingPlanIndex = -1

    /**
     * Every dictionary entry for the voice-print code. Each habitat picker filters it by its own
     * code, and applyDeployInfo searches it to turn stored keys back into entries.
     */
    private val dictList = mutableListOf<SystemDict>()
    /**
     * Free-text species lists for trees, shrubs and grass. They are replaced whole on confirm and
     * passed to the save call as they are.
     */
    private var treeVarieties = mutableListOf<String>()
    private var shrubVarieties = mutableListOf<String>()
    private var grassVarieties = mutableListOf<String>()

    /**
     * Selected threat-factor entries. Only their dic_key values are saved, and entries with a null
     * key are dropped by mapNotNull.
     */
    private var threatFactors: MutableList<SystemDict> = ArrayList()
    /**
     * Current single-choice habitat selections. Each picker preselects its entry by did, and the
     * save call sends only its dic_key.
     */
    internal var envTypeDict: SystemDict? = null
    private var waterDistanceDict: SystemDict? = null
    private var waterTypeDict: SystemDict? = null
    private var vegetationTypeDict: SystemDict? = null
    private var treeModelDict: SystemDict? = null
    private var treeDensityDict: SystemDict? = null
    private var avgHeightDict: SystemDict? = null

    /**
     * Shrub and grass single-choice selections, handled in the same way as the tree fields above.
     */
    private var shrubAvgHeightDict: SystemDict? = null
    private var shrubCoverDict: SystemDict? = null
    private var shrubModelDict: SystemDict? = null
    internal var grassCoverDict: SystemDict? = null
    internal var grassModelDict: SystemDict? = null

    /**
     * Turns off the base fragment's loading behaviour for this page.
     */
    override fun isLoadingEnabled(): Boolean = false

    /**
     * The first visible load, or the first after setPositionUuid ran while hidden, starts the dict
     * → deploy-info chain through loadPlanData.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        if (firstLoad) {
            loadPlanData()
        }
    }

    /**
     * Wires every control. Most rows open a picker that writes a field and mirrors it into a
     * label; the save row checks and sends those fields.
     */
    override fun initView() {
        super.initView()
        binding.run {
            rvPlan.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireContext())
                adapter = planAdapter
            }


            // The delete icon removes that plan row from the adapter right away, with no
            // confirmation.
            planAdapter.run {
                addChildClickViewIds(R.id.ivDel)
                setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                    adapter.removeAt(position)
                }

                // Opens the plan editor for the tapped row. The result comes back as request 210
                // and replaces the row at editingPlanIndex.
                setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->

                    val vcpSamplePlan = planAdapter.getItem(position)
                    editingPlanIndex = position //记录当前编辑的项

                    val args = Bundle()
                    args.putSerializable("sample_plan", vcpSamplePlan)

                    startFragmentForResult("/work/VoicePrintSamplePlanFragment", args, 210)
                }
            }
            //图片相关
            mediaAdapter = ImageSelectAdapter(this@VoicePrintMonitorDeployFragment, null,
                onAddClickListener = { _, maxSelectNum ->
                    PictureHelper.selectMediaForFragment(
                        fragment = this@VoicePrintMonitorDeployFragment,
                        chooseMode = SelectMimeType.ofImage(),
                        maxSelectNum = maxSelectNum,
                        resultCallback = ImageResultCallback(mediaAdapter!!, this@VoicePrintMonitorDeployFragment)
                    )
                },
                initialMode = ImageSelectAdapter.modeCamera,
                maxCount = ImageSelectAdapter.getDefaultMaxCount()
            )
            // Three-column photo grid inside a scrolling page, so nested scrolling is turned off
            // here as it is for rvPlan.
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(this@VoicePrintMonitorDeployFragment.activity, 3)
            // Spacing uses the dp_4 dimension for both gaps and falls back to 0 when the fragment
            // has no activity.
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4, this@VoicePrintMonitorDeployFragment.activity?.resources?.getDimension(
                        R.dimen.dp_4
                    )?.toInt() ?: 0, this@VoicePrintMonitorDeployFragment.activity?.resources?.getDimension(
                        R.dimen.dp_4
                    )?.toInt() ?: 0
                )
            )
            rvImage.adapter = mediaAdapter

            // Asks the parent DeployParentFragment to switch pages; does nothing when this
            // fragment is hosted elsewhere.
            tvBtn?.clickWithTrigger {
                val fragment = parentFragment
                if (fragment is DeployParentFragment) {
                    fragment.switchDeployPage(false, true)
                }
            }

            tvCancel?.clickWithTrigger {
                activity?.finish()
            }

            // The map page returns its choice as location_out under request 111.
            tvLocation?.clickWithTrigger {
                val startArgs = Bundle()
                location?.let {
                    startArgs.putSerializable("location_in", it)
                }
                startFragmentForResult("/map/LocationFragment", startArgs, 111)
            }

            // An existing point keeps its bound device, so the picker is not shown when
            // positionUuid is non-empty.
            tvDevice?.clickWithTrigger {
                //存在id，禁止修改
                if (!TextUtils.isEmpty(positionUuid)) {
                    return@clickWithTrigger
                }
                //需要找到可用设备
                val displayDevices = devices.filter { it.status == 1 || it.status == Device.STATUS_UNDEPLOY || it.recycle_status == Device.STATUS_RECYCLEED_OK }

                showDevicePicker(displayDevices)
            }

            // Date-only picker. It starts at the date currently shown in the label, or at the
            // picker default when the label is empty.
            tvSetTime?.clickWithTrigger {
                val pickerDialog =
                    XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                        EjDateTimePicker(
                            context = requireContext(), mode = EjDateTimePicker.DATE_ONLY,
                            title = "安装日期", callBack = { result: EjDateTimePicker.EjDate, _: EjDateTimePicker.EjDate ->
                                run {
                                    binding.tvSetTime.text = DateUtil.formatDay(result.toDate())
                                    // The parsed string is built without zero padding, so month 3
                                    // becomes "-3", and it is parsed back through parseDay rather
                                    // than taken from result.toDate().
                                    deployTime = DateUtil.parseDay(
                                        result.year.toString().plus("-" + result.month).plus("-" + result.day)
                                    )
                                }
                            }, sDate = if (StringUtils.isEmpty(binding.tvSetTime.text)) null else DateUtil.parseDay(
                                binding.tvSetTime.text.toString()
                            )
                        )
                    )
                pickerDialog.show()
            }

            // Resetting the index to -1 makes the request-210 result append a new plan instead of
            // overwriting the last edited row.
            tvAddPlan?.clickWithTrigger {
                editingPlanIndex = -1

                val args = Bundle()

                startFragmentForResult("/work/VoicePrintSamplePlanFragment", args, 210)
            }

            // region 生境特点
            tvEnvType?.clickWithTrigger {
                // Options are the entries with this field's code, except rows whose parent_id is
                // the string "0". The same filter is used by every single-choice habitat row
                // below.
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_TYPE && it.parent_id != "0"
                }
                // With no matching entries the picker is not opened and the current selection
                // stays as it is.
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                // The callback runs only when the popup returns a non-null item, so closing
                // without a choice keeps the old value.
                showDictPickerDialog(localData, envTypeDict, "生境特点") {
                    envTypeDict = it
                    binding.tvEnvType.setText(it.dic_value)
                }
            }

            tvWaterDistance?.clickWithTrigger {

                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_WATER_DISTANCE && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, waterDistanceDict, "水源地距离") {
                    waterDistanceDict = it
                    binding.tvWaterDistance.setText(it.dic_value)
                }
            }

            tvWaterType?.clickWithTrigger {

                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_WATER_TYPE && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, waterTypeDict, "水源地类型") {
                    waterTypeDict = it
                    binding.tvWaterType.setText(it.dic_value)
                }
            }

            tvEnvThreatFactor?.clickWithTrigger {

                // Same code and parent filter as the single-choice rows, but several entries may
                // be picked.
                val displayThreatFactors = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_THREAT_FACTOR && it.parent_id != "0"
                }
                if (displayThreatFactors.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                // The confirmed list replaces threatFactors as a whole, so unticking every item
                // clears the field and the label.
                showMultiSelectDialog(displayThreatFactors, threatFactors, "威胁因素") { selectedList ->
                    threatFactors.clear()
                    threatFactors.addAll(selectedList)
                    binding.tvEnvThreatFactor.setText(TextFormatUtils.joinDicValues(threatFactors))
                }

            }

            tvVegetationType?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_VEGETATION_TYPE && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, vegetationTypeDict, "植被类型") {
                    vegetationTypeDict = it
                    binding.tvVegetationType.setText(it.dic_value)
                }
            }

            // The options come from ListCache, not from the dictionary. A label typed in the popup
            // is added to that cached list and written back, so it appears next time, while the
            // selection itself comes only from onConfirm.
            tvTreeType?.clickWithTrigger {
                val modelData = ListCache.treeVarieties
                showLabelSelectDialog(modelData, treeVarieties, "乔木种类", onConfirm = {
                    treeVarieties = it
                    binding.tvTreeType.setText(TextFormatUtils.joinStrings(it))
                }, onAddNew = { variety ->
                    modelData.add(variety)
                    ListCache.treeVarieties = modelData
                })
            }

            tvTreeModel?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_TREE_TYPE && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, treeModelDict, "乔木类型") {
                    treeModelDict = it
                    binding.tvTreeModel.setText(it.dic_value)
                }
            }

            tvAvgheight?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_TREE_AVGHEIGHT && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, avgHeightDict, "乔木均高") {
                    avgHeightDict = it
                    binding.tvAvgheight.setText(it.dic_value)
                }
            }

            tvTreeDensity?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_TREE_DENSITY && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, treeDensityDict, "乔木密度") {
                    treeDensityDict = it
                    binding.tvTreeDensity.setText(it.dic_value)
                }
            }

            // The current value goes out under the key sample_plan, and the result of request 211
            // comes back under the same key.
            tvTreeDbh?.clickWithTrigger {
                //调用树胸径
                val args = Bundle()
                args.putSerializable("sample_plan", treeDbh)
                startFragmentForResult("/work/VoicePrintTreeDbhFragment", args, 211)
            }

            tvShrubType?.clickWithTrigger {
                val modelData = ListCache.shrubVarieties
                showLabelSelectDialog(modelData, shrubVarieties, "灌木种类", onConfirm = {
                    shrubVarieties = it
                    binding.tvShrubType.setText(TextFormatUtils.joinStrings(it))
                }, onAddNew = { variety ->
                    modelData.add(variety)
                    ListCache.shrubVarieties = modelData
                })
            }

            tvShrubAvgHeight?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_AVGHEIGHT && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, shrubAvgHeightDict, "灌木均高") {
                    shrubAvgHeightDict = it
                    binding.tvShrubAvgHeight.setText(it.dic_value)
                }
            }

            tvShrubCover?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_COVER && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, shrubCoverDict, "灌木盖度") {
                    shrubCoverDict = it
                    binding.tvShrubCover.setText(it.dic_value)
                }
            }

            tvShrubModel?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_TYPE && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, shrubModelDict, "灌木类型") {
                    shrubModelDict = it
                    binding.tvShrubModel.setText(it.dic_value)
                }
            }

            tvGrassType?.clickWithTrigger {
                val modelData = ListCache.grassVarieties
                showLabelSelectDialog(modelData, grassVarieties, "草木种类", onConfirm = {
                    grassVarieties = it
                    binding.tvGrassType.setText(TextFormatUtils.joinStrings(it))
                }, onAddNew = { variety ->
                    modelData.add(variety)
                    ListCache.grassVarieties = modelData
                })
            }

            tvGrassCover?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_GRASS_COVER && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, grassCoverDict, "草木盖度") {
                    grassCoverDict = it
                    binding.tvGrassCover.setText(it.dic_value)
                }
            }

            tvGrassModel?.clickWithTrigger {
                val localData = dictList.filter {
                    it.code == SystemDict.DIC_CODE_VCP_ENV_GRASS_TYPE && it.parent_id != "0"
                }
                if (localData.isEmpty()) {
                    ToastUtils.showLong("没有可选数据")
                    return@clickWithTrigger
                }
                showDictPickerDialog(localData, grassModelDict, "草木类型") {
                    grassModelDict = it
                    binding.tvGrassModel.setText(it.dic_value)
                }
            }
            // endregion

            // region 保存动作
            tvBtn?.clickWithTrigger {
                // For a new point a device must be picked; for an existing one the stored
                // device_uuid is checked just below.
                if (positionUuid.isNullOrEmpty() && (device == null)) {
                    ToastUtils.showLong("请选择设备")
                    return@clickWithTrigger
                }
                if (etDeployName.text.trim().isEmpty()) {
                    ToastUtils.showLong("请输入点位名称")
                    return@clickWithTrigger
                }
                // A newly picked device wins over the stored one. If both are missing, the empty
                // string stops the save.
                val finalDeviceUuid = device?.uuid ?: deployInfo?.deploy?.device_uuid ?: ""
                if (finalDeviceUuid.isEmpty()) {
                    ToastUtils.showLong("绑定设备缺失")
                    return@clickWithTrigger
                }

                // Covers the case where the label holds a date but the field was never set; if the
                // label does not parse, the save is refused.
                if (deployTime == null) {
                    deployTime = DateUtil.parseDay(binding.tvSetTime.text.toString())
                }
                if (deployTime == null) {
                    ToastUtils.showLong("请选择安装日期")
                    return@clickWithTrigger
                }

                // Empty text, text that does not parse and a value of zero are all refused, so "0"
                // and "abc" both show the height message.
                if (StringUtils.isEmpty(etHigh.text) || (etHigh.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                    ToastUtils.showLong("请输入安装高度")
                    return@clickWithTrigger
                }

                // At least one sampling plan row is required.
                if (planAdapter.data.isEmpty()) {
                    ToastUtils.showLong("请选择采样方案")
                    return@clickWithTrigger
                }

                // Only habitat type and vegetation type are required. Habitat type needs an entry
                // with a non-empty dic_key, while vegetation is checked only by its label text.
                var errorMsg = ""
                if (envTypeDict == null || envTypeDict?.dic_key.isNullOrEmpty()) {
                    errorMsg = "生境特点不能为空"
                } else if (StringUtils.isEmpty(tvVegetationType.text)) {
                    errorMsg = "植被覆盖类型必填"
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showLong(errorMsg)
                    return@clickWithTrigger
                }

                // An exception from saveDeployData is printed and reported with a message, and
                // deployDoneEvent is not reached from this path.
                try {
                    viewModel.saveDeployData(
                        positionUuid = positionUuid,
                        name = etDeployName.text.trim().toString(),
                        gps = location,
                        deviceUuid = finalDeviceUuid,
                        deployTime = deployTime!!,
                        instHeight = etHigh.text.toString().toDouble(),
                        photoUrls = mediaAdapter?.data?.mapNotNull { it.url } ?: emptyList(),
                        planList = planAdapter.data,
                        position = deployInfo?.position,
                        deploy = deployInfo?.deploy,
                        // 生境特点
                        envType = envTypeDict?.dic_key,
                        waterDistance = waterDistanceDict?.dic_key,
                        waterType = waterTypeDict?.dic_key,
                        threatFactors = threatFactors.mapNotNull { it.dic_key },
                        treeVarieties = treeVarieties,
                        shrubVarieties = shrubVarieties,
                        grassVarieties = grassVarieties,
                        vegetationType = vegetationTypeDict?.dic_key,
                        treeType = treeModelDict?.dic_key,
                        treeAvgHeight = avgHeightDict?.dic_key,
                        treeDensity = treeDensityDict?.dic_key,
                        treeDbh = treeDbh,
                        shrubAvgHeight = shrubAvgHeightDict?.dic_key,
                        shrubCover = shrubCoverDict?.dic_key,
                        shrubType = shrubModelDict?.dic_key,
                        grassCover = grassCoverDict?.dic_key,
                        grassType = grassModelDict?.dic_key,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@VoicePrintMonitorDeployFragment.dismissLoading()
                    ToastUtils.showLong("保存失败")
                }
            }
            // endregion

            tvCancel?.clickWithTrigger {
                // The popup cannot be closed by tapping outside. Only the confirm button leaves
                // the page, and the cancel callback does nothing.
                XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asConfirm(
                        "提醒", "返回则当前页面信息不进行保存，确认返回吗？", "取消", "确定", {
                            // Same exit rule as after a save: a new point pops back, an existing
                            // one returns the parent to its other page with false, false.
                            if (this@VoicePrintMonitorDeployFragment.positionUuid.isNullOrEmpty()) {
                                popBack()
                            } else {
                                val fragment = parentFragment
                                if (fragment is DeployParentFragment) {
                                    fragment.switchDeployPage(false, false)
                                }
                            }
                        }, {

                        },
                        false, R.layout._xpopup_center_impl_confirm
                    )
                    .show()
            }
        }
    }

    /**
     * Registers the observers before the two requests at the end, so the first dict and device
     * results are not missed.
     */
    override fun initData() {
        super.initData()

        // A device created from the picker's add button arrives here. It becomes the selection and
        // is put first in devices, so it shows at the top the next time the picker opens.
        LiveBusCenter.observeAddDeviceEntityEvent(this) {
            //更新设备
            it.deviceEntity?.let { deviceEntity ->
                device = deviceEntity
                binding.tvDevice?.setText(device?.model_name.toString().plus(" ").plus(device?.sn))
                devices.add(0, deviceEntity)
            }
        }

        viewModel.apply {

            //部署信息更改设备点击
            deviceEvent.observe(this@VoicePrintMonitorDeployFragment) {
                // Fires after applyDeployInfo asks for the stored device, which restores the
                // device label for an existing point.
                device = it
                binding.tvDevice.setText(device?.model_name.toString().plus(" ").plus(device?.sn))
            }

            //部署完毕回调
            positionEvent.observe(this@VoicePrintMonitorDeployFragment) {
                // Save finished: the refresh event with type "add" and forceCheckUpload run before
                // the page is left.
                this@VoicePrintMonitorDeployFragment.dismissLoading()
                LiveBusCenter.refreshDataEvent(
                    type = "add"
                )
                SyncUploadManager.forceCheckUpload()
                // A new point leaves by popping back; an existing point asks the parent to switch
                // with false, true.
                if (positionUuid.isNullOrEmpty()) {
                    this@VoicePrintMonitorDeployFragment.popBack()
                } else {
                    val fragment = parentFragment
                    if (fragment is DeployParentFragment) {
                        fragment.switchDeployPage(false, true)
                    }
                }
            }

            // Each new deploy info is stored and then written into the form. Fields it does not
            // cover keep their current values.
            deployInfoEvent.observe(this@VoicePrintMonitorDeployFragment) {
                deployInfo = it
                applyDeployInfo()
            }

            // A null result keeps the old entries, but deploy info is still requested. This keeps
            // dictList filled before applyDeployInfo tries to match keys against it.
            dictEvent.observe(this@VoicePrintMonitorDeployFragment) { dicts ->
                if (dicts != null) {
                    dictList.clear()
                    dictList.addAll(dicts)
                }
                // An empty string is sent when positionUuid is null, as for a new point.
                viewModel.getVcpDeployInfo(positionUuid ?: "")
            }

            // A null list leaves the current devices unchanged.
            deviceListEvent.observe(this@VoicePrintMonitorDeployFragment) {
                if (it != null) {
                    devices.clear()
                    devices.addAll(it)
                }
            }

        }

        // Starts the load chain; the device list loads independently of it.
        viewModel.getDictData(SystemDict.DIC_CODE_VCP)
        viewModel.loadDevices(categ_code = "soundrecorder")

    }

    /**
     * Fills the form from deployInfo in three parts: position, habitat and deploy record. Each
     * part is skipped when its object is null, so old values in those fields stay.
     */
    private fun applyDeployInfo() {
        // region 回显点位信息
        deployInfo?.position?.let { position ->
            if (position.latitude != null && position.longitude != null) {
                // The location is only restored when both latitude and longitude are present; a
                // missing altitude is passed on as it is.
                location = Gps(position.altitude, position.latitude ?: 0.0, position.longitude ?: 0.0)
                binding.tvLocation.setText(
                    CoordinateFormatter.formatLatLng(position.latitude ?: 0.0, position.longitude ?: 0.0)
                )
            }
            binding.etDeployName.setText(position.name ?: "")
            // The altitude box is filled from the position even when no location was restored.
            binding.etAlt.setText(position.altitude?.toString() ?: "")
        }
        // endregion

        // region 回显生境特征
        deployInfo?.deployEnv?.let { env ->
            // 生境特征
            val envTreeVarieties = env.toTreeVarieties()
            // A null list means the species were never saved, so the current selection is kept; an
            // empty list clears it.
            if (envTreeVarieties != null) { //曾经编辑过
                treeVarieties.clear()
                treeVarieties.addAll(envTreeVarieties)
                binding.tvTreeType.text = TextFormatUtils.joinStrings(treeVarieties)
            }
            val envShrubVarieties = env.toShrubVarieties()
            if (envShrubVarieties != null) { //曾经编辑过
                shrubVarieties.clear()
                shrubVarieties.addAll(envShrubVarieties)
                binding.tvShrubType.text = TextFormatUtils.joinStrings(shrubVarieties)
            }
            val envGrassVarieties = env.toGrassVarieties()
            if (envGrassVarieties != null) { //曾经编辑过
                grassVarieties.clear()
                grassVarieties.addAll(envGrassVarieties)
                binding.tvGrassType.text = TextFormatUtils.joinStrings(grassVarieties)
            }

            // The tree DBH label is rebuilt only when stored data exists.
            val _treeDbh = env.toVoicePrintTreeDbh()
            if (_treeDbh != null) {
                treeDbh = _treeDbh
                refreshTreeDbhText()
            }
            // Threat factors are rebuilt from scratch. An entry is added once for each time its
            // key appears in the stored list, so a key stored twice adds the entry twice.
            threatFactors.clear()
            // Matching needs both the same dic_key and the same code, because different habitat
            // fields can use the same key values.
            dictList.forEach { dict ->
                env.toThreatFactors()?.forEach { threatFactor ->
                    if (dict.dic_key == threatFactor && dict.code == SystemDict.DIC_CODE_VCP_ENV_THREAT_FACTOR) {
                        threatFactors.add(dict)
                    }
                }

                // Each entry fills at most one single-choice field, the first branch whose key and
                // code both match. Fields with no matching entry keep their previous selection and
                // label.
                if (dict.dic_key == env.env_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_TYPE) {
                    envTypeDict = dict
                    binding.tvEnvType?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.water_distance && dict.code == SystemDict.DIC_CODE_VCP_ENV_WATER_DISTANCE) {
                    waterDistanceDict = dict
                    binding.tvWaterDistance?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.water_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_WATER_TYPE) {
                    waterTypeDict = dict
                    binding.tvWaterType?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.vegetation_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_VEGETATION_TYPE) {
                    vegetationTypeDict = dict
                    binding.tvVegetationType?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.tree_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_TYPE) {
                    treeModelDict = dict
                    binding.tvTreeModel?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.tree_density && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_DENSITY) {
                    treeDensityDict = dict
                    binding.tvTreeDensity?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.tree_avg_height && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_AVGHEIGHT) {
                    avgHeightDict = dict
                    binding.tvAvgheight?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.tree_avg_height && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_AVGHEIGHT) {
                    avgHeightDict = dict
                    binding.tvAvgheight?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.shrub_avg_height && dict.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_AVGHEIGHT) {
                    shrubAvgHeightDict = dict
                    binding.tvShrubAvgHeight?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.shrub_cover && dict.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_COVER) {
                    shrubCoverDict = dict
                    binding.tvShrubCover?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.shrub_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_TYPE) {
                    shrubModelDict = dict
                    binding.tvShrubModel?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.grass_cover && dict.code == SystemDict.DIC_CODE_VCP_ENV_GRASS_COVER) {
                    grassCoverDict = dict
                    binding.tvGrassCover?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == env.grass_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_GRASS_TYPE) {
                    grassModelDict = dict
                    binding.tvGrassModel?.text = dict.dic_value ?: ""
                }
            }

            // Set after the loop so the label shows every matched factor together.
            binding.tvEnvThreatFactor.text = TextFormatUtils.joinDicValues(threatFactors)

            // Only the url of each stored media item is carried into the photo grid, and the
            // grid's list is replaced.
            val beanList = ArrayList<MediaBean>()
            env.toMediaBeans()?.forEach {
                beanList.add(MediaBean(url = it.url))
            }
            mediaAdapter?.setList(beanList)
        }
        // endregion

        // region 回显布防信息
        deployInfo?.deploy?.let { info ->
            viewModel.getDevice(info.device_uuid ?: "", 0)
            // The getDevice call above restores the device through deviceEvent. The date label
            // shows the stored string as it is, while deployTime holds its parsed form.
            deployTime = DateUtil.parseDay(info.deploy_time)
            binding.tvSetTime.setText(info.deploy_time)

            binding.etHigh.setText(info.inst_height?.toString() ?: "")
            binding.etHigh.setText(info.inst_height?.toString() ?: "")

            // Replaces all plan rows with the stored plans.
            planAdapter.setList(info.toSamplePlans())
        }
        // endregion
    }

    /**
     * Joins the non-null diameters 1 to 5 with commas. For example dbh1=12 and dbh3=20 give
     * "…1:12cm,…3:20cm," and then the trailing comma is cut off.
     */
    private fun refreshTreeDbhText() {
        val sb = StringBuffer()
        treeDbh?.let { bean ->
            if (bean.dbh1 != null) {
                sb.append("胸径1:").append(bean.dbh1).append("cm,")
            }
            if (bean.dbh2 != null) {
                sb.append("胸径2:").append(bean.dbh2).append("cm,")
            }
            if (bean.dbh3 != null) {
                sb.append("胸径3:").append(bean.dbh3).append("cm,")
            }
            if (bean.dbh4 != null) {
                sb.append("胸径4:").append(bean.dbh4).append("cm,")
            }
            if (bean.dbh5 != null) {
                sb.append("胸径5:").append(bean.dbh5).append("cm,")
            }
        }
        // 去掉末尾的逗号
        val index = sb.lastIndexOf(",")
        // When every diameter is null the buffer is empty, no comma is found and the label is
        // cleared.
        binding.tvTreeDbh.text =
            if (index != -1) sb.substring(
                0, sb.lastIndexOf(",")
            ) else sb.toString()
    }

    /**
     * Routes child-page results by request code: 111 is the map location, 210 a sampling plan and
     * 211 the tree DBH values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            111 -> {
                // A result with no location_out extra leaves the current location unchanged.
                data?.getSerializableExtra("location_out")?.let {
                    val gps = it as Gps
                    location = gps
                    binding.tvLocation.setText(
                        CoordinateFormatter.formatLatLng(
                            lat = gps.lat,
                            lng = gps.lng
                        )
                    )

                    // The altitude box is overwritten when it is empty or the map supplied an
                    // altitude, truncated by toInt (153.7 becomes "153"). An empty box with no
                    // altitude is set to null text.
                    if (binding.etAlt.text.isNullOrEmpty() || gps.alt != null) {
                        binding.etAlt.setText(gps.alt?.toInt()?.toString())
                    }
                }
            }

            210 -> { //采样计划
                data?.getSerializableExtra("sample_plan")?.let {
                    // A result with no sample_plan extra changes nothing.
                    if (editingPlanIndex == -1) {
                        planAdapter.addData(it as VoicePrintSamplePlan)
                    } else {
                        planAdapter.setData(editingPlanIndex, it as VoicePrintSamplePlan)
                    }
                }
            }

            211 -> { //树胸径
                // The tree DBH page answers under the key sample_plan too.
                data?.getSerializableExtra("sample_plan")?.let {
                    treeDbh = it as VoicePrintTreeDbh
                    refreshTreeDbhText()
                }
            }
        }
    }

    /**
     * Shows a single-choice popup labelled by dic_value. The entry whose did equals current's is
     * preselected, and -1 leaves nothing selected.
     */
    private fun showDictPickerDialog(
        options: List<SystemDict>?,
        current: SystemDict?,
        title: String,
        onSelect: (SystemDict) -> Unit
    ) {
        val singleList = ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        options?.forEachIndexed { index, option ->
            singleList.add(SingleOpPopup.SingleOpBean(option.dic_value ?: "", option))
            // Entries are matched by did, not by object identity, because restored selections and
            // list items may be different instances.
            if (current?.did == option.did) {
                selectedIndex = index
            }
        }

        // Only the first callback is used; the second is a no-op, and the empty string is passed
        // for the popup's extra-action text.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    null,
                    { _, item ->
                        item?.let { onSelect.invoke(it) }
                    },
                    { _, _ -> },
                    selectedIndex,
                    title,
                    false,
                    false,
                    singleList,
                    "",
                    true
                )
            )
            .show()
    }

    /**
     * Builds a label popup whose tags are ticked when their string is in current. New labels go to
     * onAddNew, and the confirmed list reaches onConfirm as a fresh mutable copy.
     */
    private fun showLabelSelectDialog(options: MutableList<String>?, current: MutableList<String>?, title: String, onConfirm: (MutableList<String>) -> Unit, onAddNew: (String) -> Unit) {
        val opBeanList = ArrayList<LabelOpPopup.LabelBean<String>>()
        options?.forEachIndexed { _, option ->
            var checked = false
            current?.forEach { item ->
                if (item == option) {
                    checked = true
                }
            }
            // Equal strings count as the same label, so a label repeated in options appears once
            // for each time it occurs.
            opBeanList.add(LabelOpPopup.LabelBean(option ?: "", checked, option))
        }

        // The keyboard settings keep the soft keyboard from opening and the popup from moving when
        // the popup shows.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                LabelOpPopup<String>(
                    requireContext(),
                    { item ->
                        onAddNew.invoke(item)
                    },
                    null,
                    { list ->
                        onConfirm.invoke(list.toMutableList())
                    },
                    { _ -> },
                    title,
                    showConfirm = true,
                    initialItems = opBeanList
                )
            )
            .show()
    }

    /**
     * Multi-select popup. Items are ticked when an entry with the same did is in current, and
     * nulls are removed from the confirmed list before onConfirm runs.
     */
    private fun showMultiSelectDialog(options: List<SystemDict>?, current: MutableList<SystemDict>?, title: String, onConfirm: (MutableList<SystemDict>) -> Unit) {
        val opBeanList = ArrayList<MultiOpPopup.MultiOpBean<SystemDict>>()
        options?.forEach { option ->
            var checked = false
            current?.forEach { item ->
                if (item.did == option.did) {
                    checked = true
                }
            }
            opBeanList.add(MultiOpPopup.MultiOpBean(option.dic_value ?: "", checked, option))
        }
        // Only the confirm callback is wired; the popup's other callbacks are null or no-ops.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                MultiOpPopup<SystemDict>(
                    requireContext(),
                    null,
                    null,
                    { list ->
                        onConfirm.invoke(list.filterNotNull().toMutableList())
                    },
                    { _ -> },
                    title,
                    showConfirm = true,
                    datas = opBeanList
                )
            )
            .show()
    }

    /**
     * Lists devices as model name plus serial number and preselects the one matching
     * currentDeviceUuid. Picking one sets device and the label directly.
     */
    private fun showDevicePicker(displayDevices: List<Device>?, currentDeviceUuid: String? = null) {
        val deviceList = ArrayList<SingleOpPopup.SingleOpBean<Device>>()
        var selectedIndex = -1
        displayDevices?.forEachIndexed { index, device ->
            val name = "" + device.model_name + " " + device.sn
            // A null model_name or sn appears as the text "null" because the parts are joined as
            // strings.
            deviceList.add(SingleOpPopup.SingleOpBean(name, device))
            if (currentDeviceUuid == device.uuid) {
                selectedIndex = index
            }
        }

        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    null,
                    { _, item ->
                        //选择设备
                        device = item
                        binding.tvDevice.setText(item?.model_name.toString().plus(" ").plus(item?.sn))
                    },
                    { _, _ ->
                        val startArgs = Bundle()
                        startArgs.putString(
                            "device_gateg_code",
                            "soundrecorder"
                        )
                        // The add-device action opens the creation page for the recorder category.
                        // A created device comes back through observeAddDeviceEntityEvent in
                        // initData, not through this popup.
                        startFragment("/work/MicroStationAddFragment", startArgs)
                    },
                    selectedIndex,
                    "选择设备",
                    false,
                    false,
                    deviceList,
                    "添加设备",
                    true
                )
            )
            .show()
    }

    /**
     * Clears firstLoad and restarts the load chain. Dictionary data is fetched only when none is
     * cached, because its observer then fetches the deploy info on its own.
     */
    fun loadPlanData() {
        firstLoad = false

        // Fetching deploy info directly here is safe because dictList already holds the entries
        // that applyDeployInfo needs.
        if (dictList.isEmpty()) { //需要刷新
            viewModel.getDictData(SystemDict.DIC_CODE_VCP)
        } else {
            viewModel.getVcpDeployInfo(positionUuid ?: "")
        }
    }

    /**
     * Called by the parent page to choose which point this page edits.
     */
    fun setPositionUuid(positionUuid: String) {
        this.positionUuid = positionUuid

        if (isVisible) {
            loadPlanData()
        } else {
            // While hidden, the load is put off by raising firstLoad, and onLazyLoad runs it when
            // the page is shown.
            firstLoad = true
        }
    }


    /**
     * Lists written by the setter classes below. They are kept apart from threatFactors and the
     * species lists that the save handler reads.
     */
    private var envThreatFactorList: MutableList<SystemDict> = mutableListOf()// 缓存勾选的环境威胁因子
    private var treeTypeList: MutableList<String> = mutableListOf()// 缓存勾选的乔木树种
    private var shrubTypeList: MutableList<String> = mutableListOf()// 灌木树种
    private var grassTypeList: MutableList<String> = mutableListOf()// 草地树种

    // 当前选中的字典项
    private var selectedWaterType: SystemDict? = null
    /**
     * Selections written through the set… helpers and the setter classes below; the save handler
     * sends the …Dict fields instead.
     */
    private var selectedWaterDistance: SystemDict? = null
    private var selectedTreeDensity: SystemDict? = null
    private var selectedAvgHeight: SystemDict? = null
    private var selectedTreeModel: SystemDict? = null
    private var selectedShrubCover: SystemDict? = null
    private var selectedShrubAvgHeight: SystemDict? = null
    private var selectedShrubModel: SystemDict? = null

    /**
     * Inflates the layout without attaching it, leaving that to the fragment container.
     */
    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkVoicePrintMonitorDeployBinding {
        return WorkVoicePrintMonitorDeployBinding.inflate(inflater, container, false)
    }

    /**
     * Ignores its argument and hides the tree-species row.
     */
    private fun setVegetationType(vegetationType: SystemDict?) {
        binding.tvTreeType.visibility = View.GONE
    }

    /**
     * Each of these helpers only stores the entry in its matching selected… field.
     */
    private fun setWaterType(waterType: SystemDict?) {
        selectedWaterType = waterType
    }

    private fun setWaterDistance(waterDistance: SystemDict?) {
        selectedWaterDistance = waterDistance
    }

    private fun setTreeDensity(treeDensity: SystemDict?) {
        selectedTreeDensity = treeDensity
    }

    private fun setAvgHeight(avgHeight: SystemDict?) {
        selectedAvgHeight = avgHeight
    }

    private fun setTreeModel(treeModel: SystemDict?) {
        selectedTreeModel = treeModel
    }

    private fun setShrubCover(shrubCover: SystemDict?) {
        selectedShrubCover = shrubCover
    }

    private fun setShrubAvgHeight(shrubAvgHeight: SystemDict?) {
        selectedShrubAvgHeight = shrubAvgHeight
    }

    private fun setShrubModel(shrubModel: SystemDict?) {
        selectedShrubModel = shrubModel
    }

    /**
     * Each single-choice setter stores the entry through its helper, then shows dic_value on the
     * bound label.
     */
    internal inner class WaterTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        /**
         * A null dict clears selectedWaterType and sets the text to null, so the field and the label
         * stay in step.
         */
        override fun invoke(dict: SystemDict?) {
            setWaterType(dict)
            binding.tvWaterType.text = dict?.dic_value
        }
    }

    internal inner class WaterDistanceSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setWaterDistance(dict)
            binding.tvWaterDistance.text = dict?.dic_value
        }
    }

    /**
     * Replaces the cached threat factors with items, where null clears them, and shows the joined
     * dic_value text.
     */
    internal inner class EnvThreatFactorSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<SystemDict>?) -> Unit {
        override fun invoke(items: List<SystemDict>?) {
            envThreatFactorList.clear()
            items?.let { envThreatFactorList.addAll(items) }
            binding.tvEnvThreatFactor.text = TextFormatUtils.joinDicValues(envThreatFactorList)
        }
    }

    internal inner class VegetationTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setVegetationType(dict)
            binding.tvVegetationType.text = dict?.dic_value
        }
    }

    /**
     * A null list is ignored rather than clearing, so the label and treeTypeList keep their last
     * values; an empty list clears both.
     */
    internal inner class TreeTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<String>?) -> Unit {
        override fun invoke(items: List<String>?) {
            if (items == null) return
            treeTypeList.clear()
            treeTypeList.addAll(items)
            binding.tvTreeType.text = TextFormatUtils.joinStrings(items)
        }
    }

    internal inner class TreeDensitySetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setTreeDensity(dict)
            binding.tvTreeDensity.text = dict?.dic_value
        }
    }

    /**
     * Wraps a one-argument callback as a two-argument one by dropping the index. A null callback
     * makes it a no-op.
     */
    class DictItemSelectCallback(private val selectCallBack: ((SystemDict?) -> Unit)?) : (Int, SystemDict?) -> Unit {
        override fun invoke(p1: Int, p2: SystemDict?) {
            selectCallBack?.invoke(p2)
        }
    }

    internal inner class AvgHeightSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setAvgHeight(dict)
            binding.tvAvgheight.text = dict?.dic_value
        }
    }

    internal inner class TreeModelSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setTreeModel(dict)
            binding.tvTreeModel.text = dict?.dic_value
        }
    }

    /**
     * Same rule as TreeTypeSetter: null is ignored and any other list replaces shrubTypeList and
     * the label.
     */
    internal inner class ShrubTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<String>?) -> Unit {
        override fun invoke(items: List<String>?) {
            if (items == null) return
            shrubTypeList.clear()
            shrubTypeList.addAll(items)
            binding.tvShrubType.text = TextFormatUtils.joinStrings(items)
        }
    }

    internal inner class ShrubCoverSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setShrubCover(dict)
            binding.tvShrubCover.text = dict?.dic_value
        }
    }

    internal inner class ShrubAvgHeightSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setShrubAvgHeight(dict)
            binding.tvShrubAvgHeight.text = dict?.dic_value
        }
    }

    internal inner class ShrubModelSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(dict: SystemDict?) {
            setShrubModel(dict)
            binding.tvShrubModel.text = dict?.dic_value
        }
    }

    /**
     * Same rule for grass species: null is ignored and any other list replaces grassTypeList and
     * the label.
     */
    internal inner class GrassTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<String>?) -> Unit {
        override fun invoke(items: List<String>?) {
            if (items == null) return
            grassTypeList.clear()
            grassTypeList.addAll(items)
            binding.tvGrassType.text = TextFormatUtils.joinStrings(items)
        }
    }

    /**
     * Forwards the list unchanged, or does nothing when the callback is null.
     */
    class DictListSelectCallback(private val selectCallBack: ((List<SystemDict>) -> Unit)?) : (MutableList<SystemDict>) -> Unit {
        override fun invoke(items: MutableList<SystemDict>) {
            selectCallBack?.invoke(items)
        }
    }

    /**
     * Forwards a new label to the wrapped callback when one is given.
     */
    class AddNewLabelForwarder(private val addNewLabel: ((String) -> Unit)?) : (String) -> Unit {
        override fun invoke(it: String) {
            addNewLabel?.invoke(it)
        }
    }

    /**
     * Puts a new label in front of the existing items and stores the list as JSON. For items
     * ["a","b"] and "c" it saves ["c","a","b"]; a null or existing label saves nothing.
     */
    class TreeTypeAdder(private val items: List<String>?) : (String?) -> Unit {
        override fun invoke(newLabel: String?) {
            var exist = false
            items?.forEach { if (it == newLabel) exist = true }
            val list = arrayListOf<String>()
            if (newLabel != null && !exist) {
                list.add(newLabel)
                items?.let { list.addAll(it) }
                val json = GsonManager.getInstance().gson.toJson(list)
                ListCache.setTreeVarieties(json)
            }
        }
    }

    /**
     * Same as TreeTypeAdder, but stores the result through setShrubVarieties.
     */
    class ShrubTypeAdder(private val items: List<String>?) : (String?) -> Unit {
        override fun invoke(newLabel: String?) {

            var exist = false
            items?.forEach { if (it == newLabel) exist = true }
            val list = arrayListOf<String>()
            if (newLabel != null && !exist) {
                list.add(newLabel)
                items?.let { list.addAll(it) }
                val json = GsonManager.getInstance().gson.toJson(list)
                ListCache.setShrubVarieties(json)
            }
        }
    }

    /**
     * Same as TreeTypeAdder, but stores the result through setGrassVarieties.
     */
    class GrassTypeAdder(private val items: List<String>?) : (String?) -> Unit {
        override fun invoke(newLabel: String?) {

            var exist = false
            items?.forEach { if (it == newLabel) exist = true }
            val list = arrayListOf<String>()
            if (newLabel != null && !exist) {
                list.add(newLabel)
                items?.let { list.addAll(it) }
                val json = GsonManager.getInstance().gson.toJson(list)
                ListCache.setGrassVarieties(json)
            }
        }
    }

    /**
     * Forwards the confirmed strings as they are, or does nothing when no callback is given.
     */
    class ShrubSelectCallback(private val selectCallBack: ((List<String>) -> Unit)?) : (MutableList<String>) -> Unit {
        override fun invoke(items: MutableList<String>) {
            selectCallBack?.invoke(items)
        }
    }

    /**
     * Listener that ignores the list it receives.
     */
    object EmptyDictListListener: (MutableList<SystemDict>?) -> Unit{
        override fun invoke(dicts: MutableList<SystemDict>?) {
        }
    }

    /**
     * Listener that ignores the strings it receives.
     */
    object EmptyStringListListener: (List<String>?) -> Unit{
        override fun invoke(items: List<String>?) {
        }
    }
}
