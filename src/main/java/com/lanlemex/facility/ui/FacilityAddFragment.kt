/*
 * Drives a form that either creates a new boundary or sign facility record or edits an existing
 * one. initParam reads the type and optional uuid from the arguments. initViewObservable then
 * loads the type dictionary for that type, and only once it arrives is the existing record fetched
 * and copied into the form by refreshForm, so the stored category can be matched against the
 * loaded options. Field clicks open pickers that fill selectedType, the code text, setupDate and
 * location; the map picker's result comes back through onActivityResult with request code 110. The
 * submit button validates these fields, fills a new or existing FacilityInst and asks the view
 * model to save it, and the saved signal posts a change event and closes the activity.
 */
package com.lanlemex.facility.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.IDNumberEditPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.facility.viewmodel.FacilityViewModel
import com.dravivia.facility.databinding.WorkFacilityAddBinding
import app.data.mapper.FacilityMapper
import com.lxj.xpopup.XPopup
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

@Route(path = "/facility/FacilityAddFragment")
class FacilityAddFragment:BaseBindingFragment<WorkFacilityAddBinding,FacilityViewModel>() {

    //如果不为空则为编辑信息
    private var uuid:String?=null
    /**
     * Category being edited; it picks the title, becomes categ_code on save and selects which type
     * dictionary is loaded.
     */
    private var type = FacilityInst.BOUNDARY
    /**
     * Null until the detail loads in edit mode, or until the first submit in add mode assigns the
     * newly built record here.
     */
    private var facility:FacilityInst ?=null
    private var selectedType: SystemDict?=null
    private var typeOptions:List<SystemDict>?=null
    /**
     * Required for submit; set by the date picker or parsed from the stored setup_time as
     * yyyy-MM-dd.
     */
    private var setupDate:Date?=null
    /**
     * Required for submit; passed to the map picker as its starting point and replaced by the
     * picker's result.
     */
    private var location:Gps?=null

    override fun initParam() {
        super.initParam()
        arguments?.run {
            type=getString("type",FacilityInst.BOUNDARY)
            uuid=getString("uuid")
        }

    }

    override fun initView() {
        super.initView()
        // An empty uuid means add mode; the type then selects which of the two labels is shown.
        setFragmentTitle(if(TextUtils.isEmpty(uuid)){
            if (type==FacilityInst.BOUNDARY) "新增界碑界桩" else "新增标识标牌"
        }else{
            if (type==FacilityInst.BOUNDARY) "编辑界碑界桩" else "编辑标识标牌"
        })

        binding.run {
            val that=this@FacilityAddFragment
            tvTypeValue.clickWithTrigger {
                if (typeOptions.isNullOrEmpty()) {
                    showToast("没有查询到可用数据，请重置数据")
                    return@clickWithTrigger
                }
                that.showTypePicker()

            }
            tvCodeValue.clickWithTrigger {
                // Split the current code into its text prefix and its numeric part
                val originCodeStr=facility?.code?:""
                // Removes every non-digit to get the number, then splits on it to get the prefix:
                // "JB00000123" gives number "00000123" (123 as a Long) and prefix "JB". With
                // digits spread out, as in "A1B2", the joined "12" never occurs in the text, so
                // the whole code becomes the prefix.
                val regEx = "[^0-9]"
                val matcher: Matcher = Pattern.compile(regEx).matcher(originCodeStr)
                var default = ""
                var maxNum=matcher.replaceAll("").trim()
                if(maxNum.isNotEmpty())
                    default = originCodeStr.split(maxNum).getOrNull(0) ?: ""
                // The callback rebuilds the code as prefix plus the number padded to 8 digits;
                // only the label changes here, and the record takes the code at submit.
                XPopup.Builder(this@FacilityAddFragment.requireContext())
                    .dismissOnTouchOutside(true)
                    .enableDrag(false).moveUpToKeyboard(true)
                    .asCustom(IDNumberEditPopup(this@FacilityAddFragment.requireContext(),
                        default,
                        if (maxNum.isNotEmpty())maxNum.toLong() else null,
                        8) { prefix, number ->
                        val newCode=prefix+ TextFormatUtils.padWithZeros(number, 8)
                        binding.tvCodeValue?.let {
                            it.text=newCode
                        }
                    })
                    .show()
            }
            // The picker starts from the date currently shown, parsed back with parseDay, or from
            // none when the label is empty; picking stores both setupDate and the label text.
            tvDateValue.clickWithTrigger {
                XPopup.Builder(this@FacilityAddFragment.context)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(EjDateTimePicker(this@FacilityAddFragment.requireContext()
                        , EjDateTimePicker.DATE_NO_TAB
                        , "设立日期"
                        , null
                        , null
                        , { date, date2 ->
                            setupDate=date.toDate()
                            binding.tvDateValue?.run {
                                binding.tvDateValue.text=  DateUtil.formatDay(date.toDate())
                            } }, if(StringUtils.isEmpty(tvDateValue.text)) null else DateUtil.parseDay(binding.tvDateValue.text.toString())))
                    .show()
            }
            // Request code 110 ties this call to the branch in onActivityResult that reads the
            // chosen point.
            tvLocationValue.clickWithTrigger {
                val bundle = Bundle()
                location?.let {
                    bundle.putSerializable("location_in",it)
                }
                navigateForResult(
                    "/map/LocationFragment",
                    bundle,
                    110
                )
            }
            tvBtn?.let {
                it.clickWithTrigger{
                    // Checks run in order: type, code, date, location; the first missing one shows
                    // a toast and stops the save.
                    if(selectedType==null){
                        showToast("请选择类型")
                        return@clickWithTrigger
                    }
                    val code=tvCodeValue?.text.toString()
                    if(code.isEmpty()){
                        showToast("请输入编号")
                        return@clickWithTrigger
                    }
                    if(setupDate==null){
                        showToast("请选择设立日期")
                        return@clickWithTrigger
                    }
                    if(location==null){
                        showToast("请选择坐标位置")
                        return@clickWithTrigger
                    }

                    // The matching dismissLoading runs when facilitySavedLive fires.
                    showLoading()
                    (facility?:FacilityInst()).run {
                        // Editing keeps the existing identity and creation fields and only
                        // refreshes update_time; a new record gets a fresh uuid, equal create and
                        // update times, and the current user and tenant.
                        if(facility!=null){
                            update_time= DateUtil.getNowDateTime()
                        }else{
                            this.uuid= CommonUtils.generateUuid()
                            this.create_time= DateUtil.getNowDateTime()
                            this.update_time=this.create_time
                            this.create_user=UserCache.getUserId()
                            this.tenant_id= UserCache.getTenantId()
                        }
                        // sync is set to 1 on both the create and the edit path.
                        this.sync=1
                        this.setup_time= DateUtil.formatDay(setupDate)
                        this.categ_code=this@FacilityAddFragment.type
                        this.categ_type=selectedType?.dic_key?:""
                        this.code=code
                        this.remark=etRemark?.text?.toString()
                        // Stored as a JSON array with longitude first, then latitude; the 0.0
                        // fallbacks cannot apply here because location was checked above.
                        val gpsListJson= mutableListOf<Double>().also {
                            it.add(this@FacilityAddFragment.location?.lng ?: 0.0)
                            it.add(this@FacilityAddFragment.location?.lat ?: 0.0)
                        }
                        this.location= JsonUtil.toJson(gpsListJson)
                        // Keeping the new record means a second tap takes the edit branch with the
                        // same uuid, and the save observer gets a non-null facility to post.
                        if(facility==null){
                            facility=this
                        }
                        viewModel.saveOrUpdateFacility(this)
                    }
                }
            }
        }




    }

    /**
     * Builds one option per dictionary entry, labelled by dic_value, and preselects the entry
     * equal to selectedType; checkPosition stays -1 when nothing matches.
     */
    private fun showTypePicker() {
        var checkPosition = -1
        (typeOptions?.run {
            val options= mutableListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
            forEachIndexed{ index, systemDict ->
                options.add(SingleOpPopup.SingleOpBean(systemDict.dic_value?:"",systemDict))
                if (systemDict == selectedType) {
                    checkPosition = index
                }
            }
            options
        }?:mutableListOf()).let {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .asCustom(SingleOpPopup(
                    requireContext(),
                    null,
                    { position: Int, data: SystemDict? ->
                        binding.tvTypeValue.text = data?.dic_value ?: ""
                        // Only the first callback acts on a selection, updating both the label and
                        // selectedType.
                        selectedType = data
                    }
                    , { position: Int, data: SystemDict? ->
                    },
                    checkPosition,
                    "类型",
                    false, false, it, "", true
                ))
                .show()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The record is fetched only after the options arrive, so refreshForm can resolve
        // categ_type against them.
        viewModel.typeDicsLive.observe(this@FacilityAddFragment){
            typeOptions=it
            if(!StringUtils.isEmpty(uuid)){
                showLoading()
                viewModel.getFacility(uuid!!)
            }
        }
        viewModel.facilityDetailLive.observe(this@FacilityAddFragment){
            // In edit mode a missing record closes the screen instead of showing an empty form.
            if(!StringUtils.isEmpty(uuid) && it==null){
                back()
                return@observe
            }
            facility= FacilityMapper.toFacilityRecordFromModel(it)
            dismissLoading()
            refreshForm()
        }
        viewModel.facilitySavedLive.observe(this@FacilityAddFragment){
            dismissLoading()
            // The event action is 1 for create and 2 for edit, decided by the uuid from the
            // arguments rather than by facility.
            var action= if(StringUtils.isEmpty(uuid)) 1 else 2
            LiveBusCenter.postFacilityChangedEvent(action, facility!!)
            activity?.finish()
        }
        binding.run {
            // Shows the remark length as "n/200"; this watcher only displays the count and does
            // not cut the text.
            etRemark.addTextChangedListener(object :DebouncedTextWatcher(){
                override fun afterTextChanged(editable: Editable?) {
                    etRemarkLen.setText("${(editable?.toString()?.length?:0)}/200")
                }
            })
        }
        // Starts the load chain: type options first, then the record in edit mode.
        viewModel.loadTypeDics(type)
    }

    /**
     * Copies the record into the form; the date and location are set only when present and
     * parseable, so missing values leave those fields unset and submit will ask for them.
     */
    private fun refreshForm(){
        binding.run {
            facility?.let { facItem ->
                tvCodeValue?.setText(facItem.code)
                if(facItem.setup_time!=null){
                    tvDateValue.text=facItem.setup_time
                    setupDate=TimeUtils.string2Date(facItem.setup_time,"yyyy-MM-dd")
                }
                etRemark?.setText(facItem.remark?:"")
                FacilityInst.parseGps(facItem.location)?.let {
                    location=it
                    tvLocationValue?.setText(
                        CoordinateFormatter.instance.formatLatLng(it.lat,it.lng)
                    )
                }

                // The loop does not stop at a match, so if several keys are equal the last one
                // wins; with no match selectedType keeps its previous value.
                typeOptions?.run {
                    for (typeItem in this) {
                        if(facItem.categ_type==typeItem.dic_key){
                            selectedType = typeItem
                            tvTypeValue?.text=typeItem.dic_value?:""
                        }

                    }
                }

            }
        }
    }

    /**
     * Only a non-null result for request 110 is handled; a null "location_out" leaves the current
     * location unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                // result of the location picker
                110 -> {
                    val locationTarget=
                        data.getSerializableExtra("location_out")

                    if(locationTarget!=null){
                        (locationTarget as Gps).let {
                            it.let {
                                location = it
                                // Unlike refreshForm, which shows only latitude and longitude, a
                                // freshly picked point is shown together with its altitude.
                                binding.tvLocationValue?.setText(
                                    CoordinateFormatter.instance.formatLocationWithAltitude(
                                        it.lat, it.lng, it.alt
                                    )
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}
