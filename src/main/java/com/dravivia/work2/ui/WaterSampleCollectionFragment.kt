/*
 * Runs a form for adding or editing one water sample collection record. observeViewModel starts
 * the loading chain: dictionary data arrives first and fills the water-type list, then the detail
 * for the uuid is requested, and its result sets dto, gps and the date before fillForm populates
 * the views. On confirm, the location, time and code are checked, and submitForm builds a
 * WaterCollectionDTO from the views and these fields. A successful submission broadcasts a
 * refresh, forces an upload check, marks new records on the map and leaves the page. The map
 * picker returns a location through onActivityResult with request code 110.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2WaterSampleCollectionFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.WaterCollectionViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.config.SurveyTypes
import app.survey.WaterAdapterData
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/work2/WaterSampleCollectionAddFragment")
class WaterSampleCollectionFragment : BaseFragment<Work2WaterSampleCollectionFillDetailBinding, WaterCollectionViewModel>() {
    /**
     * Created in initView; fillForm fills it with the record's media, and submitForm reads the
     * selected media from it.
     */
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Taken from the arguments. When empty or null the form is in add mode, with the add title, a
     * generated uuid and a map event; otherwise the record is edited and keeps this uuid.
     */
    private var uuid:String? = null
    /**
     * Taken from the arguments; stored on a newly created DTO and sent in the map record event.
     */
    private var trackId:String?=null
    /**
     * Must be non-null before the confirm dialog is offered. It comes from now() in add mode, from
     * the loaded record, or from the date-time picker.
     */
    private var collectionDate: Date? = null
    /**
     * The loaded record's vo, or null for a new record until submitForm creates one.
     */
    private var dto: WaterCollectionDTO? = null
    /**
     * The whole detail result. In add mode its remark and quantity seed the prefix and number of
     * the collection code.
     */
    private var result:WaterAdapterData?=null
    /**
     * Set from the loaded record, the current location in add mode, or the map picker. Submission
     * is refused unless locOk() is true.
     */
    private var gps: Gps? = null
    /**
     * Water-type dictionary entries, excluding those whose parent_id is "0". Entries are appended
     * on each dictData emission.
     */
    private val waterTypes = ArrayList<SystemDict>()
    /**
     * The chosen type. Only its dic_key is written to the DTO.
     */
    private var waterType:SystemDict?=null

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        // 设置Fragment标题（新增/编辑）
        setFragmentTitleRes(if(TextUtils.isEmpty(uuid)) R.string.work2_water_sample_collection_fill_title
        else R.string.work2_water_sample_collection_edit_title)

        binding.apply {
            tvPlace.clickWithTrigger {
                val bundle = Bundle().apply{
                    // The current location is passed so the map can start from it; the result
                    // comes back under request code 110.
                    putSerializable("location_in",gps)
                }
                navigateForResult("/map/LocationFragment", bundle,110)
            }

            // Each numeric field allows two decimals within its range. Only temperature uses the
            // signed mode, so it can go down to -20.
            etSpeed.configure(
                NumberEditText.InputMode.numberDecimal,
                2,
                0.00,
                20.00
            )
            etTemperature.configure(
                NumberEditText.InputMode.numberSignedDecimal,
                2,
                -20.00,
                100.00
            )
            etPh.configure(
                NumberEditText.InputMode.numberDecimal,
                2,
                0.00,
                14.00
            )
            etDepth.configure(
                NumberEditText.InputMode.numberDecimal,
                2,
                0.00,
                1000.00
            )

            // 图片选择
            rvImage.isNestedScrollingEnabled = false
            // Four columns here match the span count of 4 given to GridSpaceItemDecoration below.
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            imageAdapter = ImageSelectAdapter(this@WaterSampleCollectionFragment,
                activity = null,
                onAddClickListener = { _, remain ->
                    PictureHelper.selectMediaForFragment(this@WaterSampleCollectionFragment, SelectMimeType.ofImage(), remain,
                        resultCallback = OnImageResultCallback(imageAdapter!!, this@WaterSampleCollectionFragment))
                },
                onDeleteListener = { idx, adapter -> adapter.removeAt(idx) },
                initialMode = ImageSelectAdapter.MODE_CAMERA
            )
            rvImage.addItemDecoration(GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()))
            rvImage.adapter = imageAdapter
            // 采集时间选择
            tvTimeLabel.clickWithTrigger { tvTime.performClick() }
            tvTime.clickWithTrigger {
                XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        EjDateTimePicker(
                            requireContext(),
                            EjDateTimePicker.DATE_TIME,
                            "采集时间",
                            callBack = { date, _ ->
                                collectionDate = date.toDate()
                                tvTime?.text = DateUtil.formatMinute(collectionDate)
                            })
                    )
                    .show()
            }
            // 水样类型选择
            tvWaterType.clickWithTrigger { showWaterTypePicker() }

            // 底部按钮
            tvCancel?.clickWithTrigger {
                // 取消操作的二次确认
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "取消确认", "取消后，数据不会保存", "取消", "确定",
                        {
                            // 确定取消，返回上一页
                            popBack()
                        }, {
                        }, false, R.layout.base_comfirm_dialog
                    )
                    .show()
            }
            // The checks run in order (location, then time, then code), and the first failure
            // shows its toast and stops. submitForm runs only after the user accepts the confirm
            // dialog.
            tvOk.clickWithTrigger {
                // 检查位置是否有效
                if (gps?.locOk() != true) {
                    showToast(getString(R.string.work2_please_sure_collection_loc))
                    return@clickWithTrigger
                }
                if (collectionDate == null) {
                    showToast(getString(R.string.work2_please_sure_collection_time))
                    return@clickWithTrigger
                }
                // A code that is blank after trimming is rejected.
                if (TextUtils.isEmpty(binding.tvRef.getCode(false)
                        .toString().trim())
                ){
                    showToast(getString(R.string.work2_please_input_survey_collection_code))
                    return@clickWithTrigger
                }
                // 二次确认后提交
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "确认", "确定保存提交吗？", "取消", "确定",
                        {
                            // 确定提交，执行实际提交操作
                            submitForm(binding)
                        }, {
                        }, false, R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.apply{
            uuid = getString("uuid")
            trackId =  getString("track_id")
        }
    }

    /**
     * In add mode the fields are seeded first: the current location if one is available, the time
     * now, and a code built from result's remark, today's compact date and result's quantity.
     * After that, gps and any dto values are shown.
     */
    private fun fillForm(){
        val binding = binding
        if(TextUtils.isEmpty(uuid)){
            LocationUtils.getCurrentLocation()?.let {
                //如果是新增则自动填充当前位置信息
                this.gps = Gps(it.altitude,it.latitude,it.longitude)
            }
            collectionDate = DateUtil.now()
            binding.tvRef.setText(
                CodeGroupView.TextValue(
                    prefix = result?.remark ?: "",
                    date = DateUtil.getTodayCompact(),
                    num = result?.quantity?.toString()
                )
            )
            binding.tvTime?.text = DateUtil.formatMinute(collectionDate)
        }
        gps?.let {
            binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(it.lat,it.lng,it.alt)
        }
        // The loop does not stop at a match, so when several entries share the same dic_key the
        // last one is selected.
        for(wt in waterTypes){
            if(wt.dic_key == dto?.waterType){
                binding.tvWaterType.text = wt.dic_value ?: ""
                waterType = wt
            }
        }
        // In edit mode the record's own time replaces any earlier value.
        dto?.let {
            collectionDate = DateUtil.toDate(it.collectionTime)
            binding.tvTime?.text = DateUtil.formatMinute(collectionDate)
            //拼装水样信息摘要码的每个部分
            it.spliceRecordCode().takeIf { items ->
                items.size == 3
            }?.let { items ->
                binding.tvRef.setText(
                    CodeGroupView.TextValue(
                        prefix = items[0],
                        date = items[1],
                        num = items[2]
                    )
                )
            }
            // A null number shows as an empty field rather than "null".
            binding.etSpeed?.setText(it.waterSpeed?.toString() ?: "")
            binding.etTemperature?.setText(it.waterTemp?.toString() ?: "")
            binding.etPh?.setText(it.waterPh?.toString() ?: "")
            binding.etDepth?.setText(it.waterDeepth?.toString() ?: "")
            binding.etColor?.setText(it.waterColor ?: "")
            binding.etOdor?.setText(it.waterOdor ?: "")
            binding.etSuspended?.setText(it.waterSuspended ?: "")
            binding.etRemark?.setText(it.remark ?: "")
            imageAdapter?.setList(it.toMediaBeans())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // 提交成功观察
        viewModel.submittedCollection.observe(this) { submittedDto ->
            LiveBusCenter.refreshDataEvent(null,if(TextUtils.isEmpty(uuid)) "add" else "update" )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            if(TextUtils.isEmpty(uuid)){
                //添加记录提交成功以后，需要在地图上自动加上一个记录点
                gps?.let {
                    // Runs only after submitForm, so dto is already set and carries the uuid
                    // generated for the new record.
                    LiveBusCenter.postFormRecordEvent(FormRecordEvent( dto?.uuid ?: "", trackId ?: "",it, DateUtil.formatDateTime(dto?.collectionTime)).apply{
                        type = SurveyTypes.water
                        iconRes =  R.mipmap.base_map_water
                    })
                }
            }
            // The page is left only after a successful submission.
            popBack()
        }

        viewModel.detailState.observe(this) {
            // This ends the loading started in observeViewModel.
            dismissLoading()
            dto = it?.vo
            result = it
            it?.vo?.let { vo ->
                gps = Gps(vo.altitude, vo.latitude ?: 0.0, vo.longitude ?: 0.0)
                collectionDate = DateUtil.toDate(vo.collectionTime)
            }
            fillForm()
        }
        // 获取字典数据
        viewModel.dictData.observe(this) {
            // 过滤出水样类型字典数据
            waterTypes.addAll(it.filter { dict-> dict.code == SystemDict.DIC_CODE_WATER_TYPE && dict.parent_id != "0" })
            // The detail is requested only after the water types are loaded, so fillForm can match
            // the record's type. An empty uuid requests the detail for a new record.
            viewModel.getWaterCollectionDetail(uuid ?: "")
        }
        //开始加载数据
        showLoading()
        // 获取字典数据
        viewModel.loadDictData()
    }

    /**
     * Lists the water types sorted by sort. The initial index is found in that same sorted order,
     * so it points into waterTypeList; it stays -1 when no type is chosen or the chosen uuid is
     * not found.
     */
    private fun showWaterTypePicker(){
        // 准备SingleOpPopup.SingleOpBean列表
        val waterTypeList = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectIndex = -1

        // 遍历字典数据并排序
        waterTypes.sortedBy { it.sort }
            .forEachIndexed { index, dict ->
            // 设置初始选中索引
            if (waterType?.uuid == dict.uuid) {
                selectIndex = index
            }

            // 添加到列表中
            waterTypeList.add(SingleOpPopup.SingleOpBean(dict.dic_value ?: "",  dict))
        }

        // 显示水样类型选择弹窗
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context = requireContext(),
                    cancelCallback = {
                        // 取消回调
                    },
                    confirmCallback = { _, item ->
                        // 确认回调
                        waterType = item
                        // 更新UI显示
                        binding.tvWaterType?.text = item?.dic_value ?: ""
                    },
                    backCallback = { _, _ ->
                        // 返回回调
                    },
            initialSelectIndex = selectIndex,
            title = "水样类型",
            datas = waterTypeList,
            showClose = true
            )
            ).show()
    }

    private fun submitForm(binding: Work2WaterSampleCollectionFillDetailBinding) {
        // For a new record the DTO is created here, with the track and the creating user set once.
        if(dto == null) {
            dto = WaterCollectionDTO().apply {
                trackUuid = trackId
                createUser = UserCache.getUserId()
            }
        }

        // 设置对象属性
        dto?.apply {
            collectionTime = collectionDate?.time
            // createTime is set only when empty, so an edited record keeps its original creation
            // time while updateTime and updateUser change on every save.
            if(TextUtils.isEmpty(createTime)) createTime = DateUtil.getNowDateTime()
            //编辑时继承之前的uuid
            uuid = if(TextUtils.isEmpty(this@WaterSampleCollectionFragment.uuid)) CommonUtils.generateUuid() else this@WaterSampleCollectionFragment.uuid
            updateTime = DateUtil.getNowDateTime()
            updateUser = UserCache.getUserId()
            sync = 1
            // The stored code joins the domain code, SurveyTypes.water and the code in tvRef with
            // "-". For example, domain "D1" and code "ABC" give "D1-", then the water type, then
            // "-ABC".
            collectionCode = UserCache.getDomainCode() + "-" + SurveyTypes.water + "-" + binding.tvRef.getCode()
            // The 0.0 defaults apply only if gps is null, which the locOk check before submission
            // rules out.
            latitude = gps?.lat ?: 0.0
            longitude = gps?.lng ?: 0.0
            altitude = gps?.alt
            // A blank field is stored as null; any other value is parsed with toFloat.
            waterSpeed = if (!TextUtils.isEmpty(binding.etSpeed.value))
                binding.etSpeed.value.toFloat() else null
            waterTemp = if (!TextUtils.isEmpty(binding.etTemperature.value))
                binding.etTemperature.value.toFloat() else null
            waterPh = if (!TextUtils.isEmpty(binding.etPh.value))
                binding.etPh.value.toFloat() else null
            waterDeepth = if (!TextUtils.isEmpty(binding.etDepth.value))
                binding.etDepth.value.toFloat() else null
            waterColor = binding.etColor.text.toString().trim()
            waterOdor = binding.etOdor.text.toString().trim()
            waterSuspended = binding.etSuspended.text.toString().trim()
            imgUrl = imageAdapter?.getSelectedMedia()
            waterType = this@WaterSampleCollectionFragment.waterType?.dic_key
            remark = binding.etRemark.getText().trim()

            // 提交保存
            viewModel.submitWaterCollection(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored. Only request 110 with data is handled: its
        // "location_out" Gps replaces gps and the place label.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 110 && data != null){
            // 从地图选择位置
            (data.getSerializableExtra("location_out") as Gps?)?.let { g ->
                this@WaterSampleCollectionFragment.gps = g
                binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(g.lat,g.lng,g.alt)
            }
        }
    }


}
