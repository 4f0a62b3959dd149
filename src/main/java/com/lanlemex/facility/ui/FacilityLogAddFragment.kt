/*
 * Collects a status choice, optional photos and a remark for one facility, builds a maintenance
 * log record and hands it to the view model to save. The arguments supply the facility uuid and a
 * type. The type decides which status dictionary entries the view model loads, and those entries
 * fill the single-choice popup. Saving needs a chosen status. When the view model reports the
 * saved log, the fragment posts a change event and finishes its activity.
 */
package com.lanlemex.facility.ui

import android.content.Intent
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.ImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.UserCache
import com.lanlemex.facility.viewmodel.FacilityViewModel
import com.dravivia.facility.databinding.WorkFacilityLogAddBinding
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup

/**
 * 新增维护日志
 */
@Route(path = "/facility/FacilityLogAddFragment")
class FacilityLogAddFragment : BaseFragment<WorkFacilityLogAddBinding, FacilityViewModel>() {

    /**
     * Read from the "type" argument in initParam and passed to loadStatusDics; stays
     * FacilityInst.BOUNDARY when no type is given.
     */
    private var logType: String = FacilityInst.BOUNDARY
    /**
     * Null when no "uuid" argument is given; the save then stores an empty string.
     */
    private var facilityUuid: String? = null
    private var pictureAdapter: ImageSelectAdapter? = null

    /**
     * 状态选项
     */
    private var statusOptions: MutableList<SystemDict> = mutableListOf()
    /**
     * Set only by the popup callback. While null it blocks saving and leaves no row marked in the
     * popup.
     */
    private var selectedStatus: SystemDict? = null

    override fun initView() {
        super.initView()

        setFragmentTitle("新增维护日志")

        //类型
        binding.tvTypeValue.clickWithTrigger {
            // statusOptions stays empty until statusDicsLive emits a non-null list. A tap before
            // loading finishes, or on an empty dictionary, only shows the error.
            if (statusOptions.isEmpty()) {
                showErrorToast("没有查询到可用数据，请重置数据")
                return@clickWithTrigger
            }
            showStatusPicker()
        }

        //图片列表
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvImage.setNestedScrollingEnabled(false)
        // The add callback reads pictureAdapter only when the user taps add, after this assignment
        // has finished, so the !! finds it set.
        pictureAdapter = ImageSelectAdapter(
            this,
            onAddClickListener = { _, maxNum ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    maxNum,
                    resultCallback = ImageResultCallback(pictureAdapter!!, this)
                )
            },
            onDeleteListener = RemovePictureAction,
            initialMode = ImageSelectAdapter.MODE_CAMERA
        )
        binding.rvImage.adapter = pictureAdapter

        //保存
        binding.tvBtn.clickWithTrigger {
            if (selectedStatus == null) {
                showErrorToast("请选择状态")
                return@clickWithTrigger
            }
            // The loading indicator is dismissed in the facilityLogSavedLive observer.
            showLoading()

            //保存
            val log = FacilityMaintainLog()
            log.facility_uuid = facilityUuid ?: ""
            log.tenant_id = UserCache.getTenantId()
            log.uuid = CommonUtils.generateUuid()
            log.create_time = DateTimeUtils.getNowDateTime()
            // Reuses the creation timestamp, so a new record starts with equal create and update
            // times.
            log.update_time = log.create_time
            log.create_user = UserCache.getUserId()
            log.sync = 1

            //图片列表
            val picture = arrayListOf<String?>()
            pictureAdapter?.getSelectedMedia()?.forEach { media ->
                picture.add(media.url)
            }

            // The selected media URLs, in adapter order, are stored as one JSON array string. With
            // no photos this is the JSON of an empty list.
            log.picture = JsonUtils.toJson(picture)
            // Stores the dictionary key, while the popup and the type text view show dic_value.
            log.facility_status = selectedStatus?.dic_key ?: ""
            log.remark = binding.etRemark.text?.toString()

            // The saved log comes back through facilityLogSavedLive, handled in
            // initViewObservable.
            viewModel.saveOrUpdateFacilityLog(log)
        }
    }

    override fun initParam() {
        super.initParam()

        val bundle = arguments
        if(bundle != null) {
            // getString with a default returns BOUNDARY when the key is missing.
            logType = bundle.getString("type", FacilityInst.BOUNDARY)
            facilityUuid = bundle.getString("uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()


        // 状态列表
        viewModel.statusDicsLive.observe(this) { data ->
            data?.let {
                // Each emission replaces the existing options.
                statusOptions.clear()
                statusOptions.addAll(it)
            }
        }

        // 添加
        viewModel.facilityLogSavedLive.observe(this) { data ->
            dismissLoading()

            // 通知维护日志已新增
            LiveBusCenter.postFacilityLogChangedEvent(1, data)

            // 关闭页面
            activity?.finish()
        }

        binding.etRemark.addTextChangedListener(object : DebouncedTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                // Shows the character count against 200, e.g. 37 characters gives "37/200"; a null
                // Editable counts as 0.
                binding.etRemarkLen.setText("${s?.toString()?.length ?: 0}/200")
            }
        })

        // Called after the observers above are attached, so its result reaches the statusDicsLive
        // observer.
        viewModel.loadStatusDics(logType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * 状态单选弹窗
     */
    fun showStatusPicker() {
        val list: MutableList<SingleOpPopup.SingleOpBean<SystemDict>> = ArrayList()
        // Stays -1 when nothing is chosen yet, or when the chosen item no longer matches any
        // option by ==, e.g. after the list is reloaded. Otherwise it is the index the popup marks
        // as current.
        var currentPosition = -1
        for ((index, p) in statusOptions.withIndex()) {
            list.add(SingleOpPopup.SingleOpBean(p.dic_value ?: "", p))
            if (p == selectedStatus) {
                currentPosition = index
            }
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(requireContext(), null, { _, p: SystemDict? ->
                    binding?.tvTypeValue?.text = p?.dic_value ?: ""
                    // Only this callback records the choice; the second callback passed is
                    // NoOpStatusSelect.
                    selectedStatus = p
                }, NoOpStatusSelect, currentPosition, "状态", false, false, list, "")
            )
            .show()
    }
}
