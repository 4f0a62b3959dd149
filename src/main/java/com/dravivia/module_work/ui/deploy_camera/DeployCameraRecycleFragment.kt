/*
 * Handles recycling one deployed camera. initParam reads the position uuid and the camera list
 * from the arguments. initData fills camera descriptions and fault-reason options on a background
 * coroutine and wires popups for camera, date and reasons, plus a fault switch. Popup callbacks
 * write selectedDeploy, selectedIndex and selectedDicList, and the switch writes isError; the
 * confirm button reads them all to build a DeployCameraRecycleBean for recycleDeployCamera. When
 * recycleEvent fires, the fragment returns the chosen list index, the emitted value and a 1/2
 * state to the hosting activity, then goes back.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.DeployCameraRecycleBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work.databinding.WorkFragmentDeployCameraRecircleBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup

@Route(path = "/device/DeploysCameraRecycleFragment")
class DeployCameraRecycleFragment : BaseFragment<WorkFragmentDeployCameraRecircleBinding, InfraredCameraViewModel>() {

    // 固定参数
    private lateinit var mCameraList: ArrayList<DeployCameraBean>       // 布撤防设备列表
    /**
     * Set only by the camera popup callback; while null, confirm shows an error and submits
     * nothing.
     */
    private var selectedDeploy: DeployCameraBean? = null
    /**
     * Mirrors the switch; drives the reason section's visibility, the 2/1 fault code in the bean
     * and the returned recycle state.
     */
    private var isError: Boolean = false
    private var positionUuid: String? = null                     // 来自哪个pos

    // 原因列表（数据库获取）
    private val reasons: ArrayList<SystemDict> = ArrayList()
    /**
     * Replaced as a whole on each reason-popup confirm, and passed back in as the preselection so
     * reopening shows earlier picks.
     */
    private val selectedDicList: ArrayList<SystemDict> = ArrayList()
    private var selectedIndex: Int = -1 // 默认值是-1，callback时记录选中的位置

    /**
     * 回收设备弹窗
     */
    private fun showCameraPopup(list: List<DeployCameraBean>?, title: String)
    {
        // A null or empty list only shows a toast; no popup opens.
        if (list.isNullOrEmpty()) {
            showInfoToast("没有可回收相机")
            return
        }
        // Outside touches and the back key do not close the popup, so it closes only through its
        // own controls.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(true)
            .dismissOnBackPressed(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    null,
                    { index, bean ->
                        getBinding().tvCameraValue.text = bean?.desc
                        // Index and bean are stored together so the index returned at the end
                        // matches the submitted camera.
                        selectedDeploy = bean
                        selectedIndex = index
                    },
                    null,
                    selectedIndex,
                    title,
                    false,
                    false,
                    list.map { SingleOpPopup.SingleOpBean(it.desc ?: "", it) },
                    null,
                    true
                )
            ).show()
    }

    /**
     * 故障原因
     */
    private fun showReasonPopup(reasons: List<SystemDict>, selected: List<SystemDict>, title: String)
    {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(true)
            .dismissOnBackPressed(false)
            .asCustom(
                MultiOpPopup(requireContext(),
                    null,
                    null,
                    {
                        // Clearing first keeps only the latest confirmed picks, and filterNotNull
                        // drops null entries.
                        selectedDicList.clear()
                        selectedDicList.addAll(it.filterNotNull())
                        getBinding().tvErrReasonValue.text = CommonUtils.joinDicValues(selectedDicList)
                    },
                    title = title,
                    showSearch = false,
                    datas = reasons.map { MultiOpPopup.MultiOpBean(it.dic_value ?: "", selected.contains(it), it) }
                )
            ).show()
    }

    override fun initData() {
        setFragmentTitle("相机回收")
        // Descriptions are written into the shared beans on the IO thread, so the camera popup
        // reads them once this loop has run.
        lifecycleScope.launch(Dispatchers.IO) {
            for (deploy in mCameraList) {
                // A bean whose device lookup returns null keeps its existing desc; otherwise model
                // "A" and sn "7" give desc "A 7".
                val dev = getViewModel().getDeviceById(deploy.deviceUuid)
                dev?.let {
                    deploy.desc = "${dev.model_name} ${dev.sn}"
                }
            }
            // 故障原因数据
            val errs = getViewModel().model.findLocalProjects(SystemDict.DIC_CODE_MCP_DEPLOY_FAULT_REASON)
            errs?.let {
                // Entries whose parent_id is null or "0" are dropped, so only child entries become
                // selectable reasons.
                val children = it.filter { it.parent_id != null && it.parent_id != "0" }
                // The add runs on Main because the reason click handler reads this list on the UI
                // thread.
                withContext(Dispatchers.Main) { reasons.addAll(children) }
            }
        }
        getBinding().run {
            tvCameraValue.clickWithTrigger {
                showCameraPopup(mCameraList, "选择相机")
            }
            tvErrReasonValue.clickWithTrigger {
                showReasonPopup(reasons, selectedDicList, "故障原因")
            }
            tvCancel.clickWithTrigger {
                back()
            }
            tvTimeValue.clickWithTrigger {
                XPopup.Builder(context)
                    .moveUpToKeyboard(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        EjDateTimePicker(
                            requireContext(),
                            mode = EjDateTimePicker.DATE_ONLY,
                            title = "回收时间",
                            sDate = if (tvTimeValue.text.toString()
                                    .isEmpty()
                            ) null else DateUtil.parseDay(tvTimeValue.text.toString()),
                            callBack = { beg, _ ->
                                tvTimeValue.setText(DateUtil.formatDay(beg.toDate()))
                            })
                    ).show()
            }
            // Turning the switch off hides the reasons but keeps selectedDicList; those picks are
            // ignored on submit because isError is false.
            swRecycle.setCheckBoxCall {
                isError = it
                tvErr.text = if (isError) "是" else "否"
                clReasonContainer.visibility = if (isError) View.VISIBLE else View.GONE
                errLine.visibility = if (isError) View.VISIBLE else View.GONE
            }
            tvOk.clickWithTrigger {
                // 提交数据处理回调
                if (selectedDeploy == null) {
                    showErrorToast("必须选择回收设备"); return@clickWithTrigger
                }
                // The fault flag is coded as 2 for faulty and 1 for normal, the same coding
                // returned as the recycle state.
                val isErr = if (isError) 2 else 1
                val keyReasonList = ArrayList<String>()
                val reasonValueList = ArrayList<String>()
                // Keys and values are collected in the same order, with null fields stored as
                // empty strings; at least one reason is required only when faulty.
                if (isError) {
                    selectedDicList.forEach {
                        keyReasonList.add(it.dic_key ?: "")
                        reasonValueList.add(it.dic_value ?: "")
                    }
                    if (keyReasonList.isEmpty()) {
                        showErrorToast("必须选择原因"); return@clickWithTrigger
                    }
                }

                // The time text is passed as shown and may be empty, since only the camera and the
                // reasons are validated.
                val recycleCamera = DeployCameraRecycleBean(
                    selectedDeploy?.deviceUuid ?: "",
                    getBinding().tvTimeValue.text.toString(),
                    tvRemarkValue.text.toString(),
                    isErr,
                    keyReasonList
                )
                recycleCamera.reasonValues = reasonValueList
                // A null uuid or id on the selected bean becomes an empty string.
                recycleCamera.deployCameraUuid =  selectedDeploy?.uuid ?: ""

                recycleCamera.deployCameraId =  selectedDeploy?.id ?: ""
                recycleCamera.positionUuid = positionUuid
                // positionUuid goes both on the bean and as a separate argument, with null sent as
                // an empty string.
                getViewModel().recycleDeployCamera(positionUuid ?: "", recycleCamera)
            }
        }
    }

    override fun initParam() {
        // 获得参数：pos_uuid, 设备清单
        try {
            // With no arguments nothing is assigned, and mCameraList, which initData iterates,
            // stays unset.
            arguments?.let {
                positionUuid = it.getString("position_uuid")
                val ss = it.getSerializable("deploy_camera_list") // 设备清单
                if (ss != null) {
                    // The cast checks only that the value is an ArrayList; any exception is caught
                    // below, showing a toast and leaving the page.
                    mCameraList = (ss) as ArrayList<DeployCameraBean>
                }
            }
        } catch (ex: Exception) {
            ToastUtils.showShort("获取参数（设备列表）失败")
            back()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observed with the fragment as lifecycle owner, so events arrive only while it is active.
        getViewModel().liveEvents.recycleEvent.observe(this) {
            // The result is set only while attached to an activity, but back() runs in either
            // case.
            if (activity != null) {
                val intent = Intent()
                // 注意：相机回收要传回在列表中的位置，才能在列表中更改
                intent.putExtra("index", selectedIndex)
                intent.putExtra("serializable_bean", it)
                intent.putExtra("deploy_camera_recycle_state",if(isError) 2 else 1)
                requireActivity().setResult(Activity.RESULT_OK, intent) // 回收返回到上级页面
            }
            back()
        }
    }
}
