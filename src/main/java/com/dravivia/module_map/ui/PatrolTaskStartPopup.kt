/*
 * Runs the patrol start form: the form shared with PatrolTrackStartOrEndPopup goes into this
 * popup's frame, and confirm validates it before filling selectConfig. Checks run in order (task
 * chosen, non-blank track name, department when a route name is typed), and the first failure
 * shows a toast and stops. On success a typed route becomes a patrol map, the other fields are
 * copied in, and ok receives the config and this popup.
 */
package com.dravivia.module_map.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapPatrolTaskStartPopupBinding
import com.dravivia.module_map.viewmodel.MapViewModel
import com.lxj.xpopup.core.BasePopupView

/**
 * 巡逻任务开始弹窗
 *
 * @param ok 确定后回调选中的配置
 */
@SuppressLint("ViewConstructor")
class PatrolTaskStartPopup(
    fragment: BaseMapFragment<*, *>,
    val onDismiss: (() -> Unit)? = null,
    val ok: (selectConfig: TrackTaskConfig, popup: BasePopupView) -> Unit,
    oldConfig: TrackTaskConfig,
    mapViewModel: MapViewModel
) : PatrolTrackStartOrEndPopup(fragment, oldConfig, mapViewModel) {

    /**
     * Assigned in addInnerContent; onCreate reads it, so it relies on that method having run
     * first.
     */
    private lateinit var binding: MapPatrolTaskStartPopupBinding

    override fun addInnerContent() {
        binding = MapPatrolTaskStartPopupBinding.inflate(LayoutInflater.from(context), contentContainer, false)
        contentContainer.addView(binding.root)
        val flContent = binding.flContent
        inflateContent(flContent)
    }

    override fun getImplLayoutId(): Int = R.layout.map_patrol_task_start_popup

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.clickWithTrigger {
            if (!selectConfig.hasTask()) {
                ToastUtils.showShort("请选择相关任务")
                return@clickWithTrigger
            }
            // The name is trimmed before the check, so a name of only spaces is rejected.
            val trackName = contentBinding?.etTrackName?.text?.trim()?.toString() ?: ""
            if (TextUtils.isEmpty(trackName)) {
                ToastUtils.showShort("请输入轨迹名称")
                return@clickWithTrigger
            }
            val patrolLineName = contentBinding?.etPatrolRoute?.text?.trim()?.toString() ?: ""
            // A typed route name needs a department: route "A" with no patrolMapDept stops here,
            // while a blank route name skips the check.
            if (!TextUtils.isEmpty(patrolLineName) && selectConfig.patrolMapDept == null) {
                ToastUtils.showShort("请选中巡护路线部门")
                return@clickWithTrigger
            }

            // 构造巡护路线--手动输入
            if (selectConfig.patrolMap == null && !TextUtils.isEmpty(patrolLineName)) {
                val patrolMap = PatrolMapBean.createLinePatrolMapBean(
                    patrolLineName,
                    selectConfig.patrolMapDept?.id ?: ""
                )
                selectConfig.patrolMap = patrolMap
            }

            val remark = contentBinding?.etRemark?.getText()?.trim()?.toString() ?: ""
            selectConfig.remark = remark
            selectConfig.trackName = trackName
            selectConfig.patrolUser = patrolUser
            // 同行人
            selectContacts?.run {
                selectConfig.accompanyUserList.clear()
                selectConfig.accompanyUserList.addAll(this)
            }

            // Confirm does not dismiss the popup here; ok gets this popup along with the config.
            ok.invoke(selectConfig, this)
        }
    }
}
