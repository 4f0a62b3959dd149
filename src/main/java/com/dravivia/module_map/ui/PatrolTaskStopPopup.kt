/*
 * Finishes a patrol track from a bottom popup: it shows the track's start and end times, lets the
 * user pick another end time, and checks the selected task, track name and route department. It
 * then asks the model on an IO thread for unrecorded tasks before passing the filled config to
 * endTrackCallBack. addInnerContent inflates the binding that onCreate later wires up, so it must
 * run first. The submitting flag blocks a second submit while the check coroutine runs. State such
 * as selectConfig, contentBinding and oldPatrolMap is not declared in this class.
 */
package com.dravivia.module_map.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapPatrolTaskStopPopupBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.repository.DataRepository
import snowflake.SnowflakeIdGenerator
import app.tracking.TrackingSession
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suppressed because the popup has only this custom constructor, so it is built from code and
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PatrolTaskStopPopup(
    fragment: BaseMapFragment<*, *>,
    private var trackEndTime: Date, // 轨迹结束时间
    private val confirmCallback: ((BottomPopupView) -> Unit)? = null,
    private val endTrackCallBack: (TrackTaskConfig, Date, BottomPopupView) -> Unit,
    oldConfig: TrackTaskConfig,
    mapViewModel: BaseMapViewModel,
    var trackUuid: String,
    var title: String,
    private var editMode: Boolean = false,// 编辑模式
    val checkRecordRequire: Boolean = true,
) : PatrolTrackStartOrEndPopup(fragment, oldConfig, mapViewModel) {

    private lateinit var binding: MapPatrolTaskStopPopupBinding
    /**
     * Stays null until the user confirms a time in the picker; on submit a null value falls back
     * to trackEndTime.
     */
    private var selectedEndTime: Date? = null
    /**
     * Set just before submitTrack is launched and cleared once the unrecorded-task check returns,
     * so taps in between are ignored.
     */
    private var submitting = false

    override fun addInnerContent() {
        // Inflated without attaching and then added by hand; inflateContent places the shared
        // track form inside flContent.
        binding = MapPatrolTaskStopPopupBinding.inflate(
            LayoutInflater.from(context), contentContainer, false
        )
        contentContainer.addView(binding.root)
        inflateContent(binding.flContent)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.map_patrol_task_stop_popup
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = title
        // In edit mode the buttons read verify and cancel, and onCancelClick then dismisses
        // instead of calling confirmCallback.
        if (editMode) {
            binding.tvSave.text = context.getString(R.string.verify)
            binding.tvDel.text = context.getString(R.string.cancel)
        }
        // Falls back to empty text when there is no current tracking model or track.
        val startTime = TrackingSession.getTrackingUiModel()?.track?.startTime.orEmpty()
        binding.tvHint.text =
            context.getString(
                R.string.map_patrol_track_stop_hint,
                startTime,
                DateUtil.formatDateTime(trackEndTime)
            )
        binding.tvDel.setOnClickListener(this::onCancelClick)
        binding.ivClose.setOnClickListener(this::onCloseClick)

        binding.tvSave.clickWithTrigger {
            // Checks run in order, and the first failure shows a toast and stops the save.
            if (!selectConfig.hasTask()) {
                ToastUtils.showShort("请选择相关任务")
                return@clickWithTrigger
            }
            val trackName = contentBinding?.etTrackName?.text?.toString()?.trim().orEmpty()
            if (TextUtils.isEmpty(trackName)) {
                ToastUtils.showShort("请输入轨迹名称")
                return@clickWithTrigger
            }
            val patrolRoute =
                contentBinding?.etPatrolRoute?.text?.toString()?.trim().orEmpty()
            // A route department is required only when a route name was typed; an empty name
            // clears the route in submitTrack.
            if (!TextUtils.isEmpty(patrolRoute) && selectConfig.patrolMapDept == null) {
                ToastUtils.showShort("请选中巡护路线部门")
                return@clickWithTrigger
            }
            if (submitting) return@clickWithTrigger
            submitting = true
            fragment.showLoading("校验中...")
            // Runs on the fragment's lifecycleScope; submitTrack dismisses the loading dialog
            // itself.
            fragment.lifecycleScope.launch {
                submitTrack(patrolRoute, trackName)
            }
        }
        //修改结束时间
        binding.llEndTime.clickWithTrigger {
            // The picker receives the track's parsed start time and the current end time; its
            // callback stores the chosen moment in selectedEndTime.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(
                        context,
                        EjDateTimePicker.DATE_TIME,
                        "选择日期时间",
                        DateUtil.parseDateTime(TrackingSession.getTrackingUiModel()?.track?.startTime),
                        trackEndTime,
                        { ejDate: EjDateTimePicker.EjDate, ejDate2: EjDateTimePicker.EjDate ->
                            // 选中的日期与时分秒合并为结束时间
                            val calendar = Calendar.getInstance()
                            // The first picker value gives the day and the second gives the clock
                            // time, e.g. a chosen day with 14:30:05 becomes that day at 14:30:05.
                            calendar.time = ejDate.toDate()
                            calendar.set(Calendar.HOUR_OF_DAY, ejDate2.hour)
                            calendar.set(Calendar.MINUTE, ejDate2.min)
                            calendar.set(Calendar.SECOND, ejDate2.sec)
                            selectedEndTime = calendar.time
                            binding.tvEndTime.text = DateUtil.formatDateTime(selectedEndTime)
                        },
                        DateUtil.parseDateTime(TrackingSession.getTrackingUiModel()?.track?.startTime),
                        trackEndTime
                    )
                )
                .show()
        }
    }


    /**
     * Outside edit mode, cancelling is passed to confirmCallback, which receives the popup.
     */
    private fun onCancelClick(view: View) {
        if (editMode) {
            dismiss()
        } else {
            confirmCallback?.invoke(this)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Button labels are set only in onCreate, so calling this after creation changes the cancel
     * behaviour but not the labels.
     */
    fun setEdit(edit: Boolean) {
        editMode = edit
    }

    //提交任务
    private suspend fun submitTrack(patrolRouteName: String, trackName: String) {
        // With no selected tasks the query is skipped and the message stays empty.
        val tasksMsg = if (selectConfig.patrolTasks.isEmpty()) "" else withContext(Dispatchers.IO) {
            (fragment.viewModel as BaseMapViewModel).model.getUnrecordedTasksMessage(
                TrackingSession.getTrackingUiModel()?.track?.uuid.orEmpty(),
                selectConfig.patrolTasks
            )
        }
        fragment.dismissLoading()
        submitting = false
        // A non-empty message blocks ending the track only when checkRecordRequire is set; the
        // popup then stays open.
        if (tasksMsg.isNotEmpty() && checkRecordRequire) {
            submitting = false
            //任务剩余没有完成数，提示
            fragment.showInfo(tasksMsg)
        } else {
            // There are three cases: an empty name clears route and department, an existing
            // selected route is kept unchanged, and otherwise oldPatrolMap is renamed or a new
            // line route is created.
            if (TextUtils.isEmpty(patrolRouteName)) {
                //巡护路线清空
                selectConfig.patrolMap = null
                selectConfig.patrolMapDept = null
            } else if (selectConfig.patrolMap == null) {
                //没有巡护路线时创建巡护路线
                selectConfig.patrolMap = if (oldPatrolMap != null) {
                    oldPatrolMap?.name = patrolRouteName
                    oldPatrolMap?.patrolDeptId = selectConfig.patrolMapDept?.id
                    oldPatrolMap
                } else {
                    // A new route gets a fresh snowflake id and the typed name and department.
                    PatrolMapBean(
                        map_id = SnowflakeIdGenerator.nextId(),
                        type = "2",
                        name = patrolRouteName,
                        patrolDeptId = selectConfig.patrolMapDept?.id,
                        geom_type = "LineString"
                    )
                }
            }
            //备注
            val etRemark = contentBinding?.etRemark?.getText()?.trim().orEmpty()
            selectConfig.remark = etRemark
            selectConfig.trackName = trackName
            selectConfig.patrolUser = patrolUser
            // The accompanying users are replaced only when selectContacts is non-null; otherwise
            // the earlier list is kept.
            selectContacts?.let {
                selectConfig.accompanyUserList.apply {
                    clear()
                    addAll(it)
                }
            }
            // The end time is the user's picked time if there is one, else the time given to the
            // constructor.
            endTrackCallBack(selectConfig, selectedEndTime ?: trackEndTime, this)
            submitting = false
        }
    }
}
