/*
 * Renders a drone-and-dock status panel from websocket telemetry and turns its buttons into device
 * commands. The host activity calls bindActions once to wire the one-key-flight, return-home,
 * cancel-return, pause and resume buttons, and those handlers read the activity's first airport
 * bundle and project id at click time. updateDroneStatus and updateAirportSignal store the latest
 * drone and airport messages in droneSocketMsgModel and airportSocketMsgModel, then refresh the
 * text, signal, battery and compass views. updateFlightTaskButtons chooses which command buttons
 * are visible from the airport message, the stored drone message and the task progress, so a drone
 * message should already be stored when it runs.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskCmdDTO
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.AirportDroneFlightStatePanelBinding
import com.dravivia.module_dji_airport.model.DjiFlightTaskProgressModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgDataModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgModel
import com.dravivia.module_dji_airport.ui.AirportProjectVirtualCabinActivity
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

/**
 * @desc 飞行面板数据
 */
class FlightStatePanelView @JvmOverloads
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created both from code and from an XML layout.
 */
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: AirportDroneFlightStatePanelBinding

    init {
        // Inflating with attachToRoot true adds the layout's views directly into this FrameLayout,
        // and every view used below is reached through binding.
        binding = AirportDroneFlightStatePanelBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 点击按钮
     */
    interface OnOneKeyFlightClickListener {
        /**
         * Called from the one-key-flight button; the panel sends no command for that button itself
         * and leaves the action to the listener.
         */
        fun onClick()
    }

    // Holds at most one listener. A later addOnClickListener call replaces the earlier one, and a
    // click with no listener set does nothing.
    private var listener: OnOneKeyFlightClickListener? = null

    public fun addOnClickListener(listener: OnOneKeyFlightClickListener) {
        this.listener = listener
    }

    /**
     * 无人机状态消息
     */
    var droneSocketMsgModel: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = null

    /**
     * 机场状态消息
     */
    var airportSocketMsgModel: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = null

    // Set only by bindActions. Until then, updateAirportSignal compares message serial numbers
    // against null.
    var activity: AirportProjectVirtualCabinActivity? = null

    // Each handler below reads droneSocketMsgModel, the activity's airport bundles and projectId
    // when clicked, not when bound, so it sees whatever the update methods last stored.
    fun bindActions(
        activity: AirportProjectVirtualCabinActivity,
        viewModel: AirportProjectViewModel
    ) {
        this.activity = activity

        /**
         * 一键飞行
         */
        binding.llOneKeyFlight.clickWithTrigger {
            listener?.onClick()
        }

        /**
         * 返航按钮
         */
        binding.flReturnHome.clickWithTrigger {
            // Only updateDroneStatus stores the drone message, so every command button refuses to
            // act until at least one drone update has arrived.
            if (droneSocketMsgModel == null) {
                activity.showShortToast("当前飞行器状态不能操作")
                return@clickWithTrigger
            }
            // Commands always target the first airport bundle. If the list is null or empty, the
            // click does nothing: no toast and no loading indicator.
            activity.airportBundles?.firstOrNull()?.let {
                activity.showLoading("指令发送...")
                // A missing project id or serial number is sent as an empty string instead of
                // blocking the request. The loading indicator is shown just before the send.
                viewModel.sendDeviceCommand(
                    activity.projectId ?: "", it.sn ?: "",
                    DjiAirportFlightTaskCmdDTO.RETURN_HOME
                )
            }
        }

        /**
         * 返航取消按钮
         */
        binding.flReturnHomeCancel.clickWithTrigger {
            // Same gate and same target device as the return-home handler; only the command
            // constant differs.
            if (droneSocketMsgModel == null) {
                activity.showShortToast("当前飞行器状态不能操作")
                return@clickWithTrigger
            }
            activity.airportBundles?.firstOrNull()?.let {
                activity.showLoading("指令发送...")
                viewModel.sendDeviceCommand(
                    activity.projectId ?: "", it.sn ?: "",
                    DjiAirportFlightTaskCmdDTO.RETURN_HOME_CANCEL
                )
            }
        }

        /**
         * 飞行任务暂停按钮
         */
        binding.flFlightTaskPause.clickWithTrigger {
            // Same gate and target as the other command buttons, sending the pause command.
            if (droneSocketMsgModel == null) {
                activity.showShortToast("当前飞行器状态不能操作")
                return@clickWithTrigger
            }
            activity.airportBundles?.firstOrNull()?.let {
                activity.showLoading("指令发送...")
                viewModel.sendDeviceCommand(
                    activity.projectId ?: "", it.sn ?: "",
                    DjiAirportFlightTaskCmdDTO.FLIGHTTASK_PAUSE
                )
            }
        }

        /**
         * 飞行任务恢复按钮
         */
        binding.flFlightTaskRecovery.clickWithTrigger {
            // Same gate and target as the other command buttons, sending the resume command.
            if (droneSocketMsgModel == null) {
                activity.showShortToast("当前飞行器状态不能操作")
                return@clickWithTrigger
            }
            activity.airportBundles?.firstOrNull()?.let {
                activity.showLoading("指令发送...")
                viewModel.sendDeviceCommand(
                    activity.projectId ?: "", it.sn ?: "",
                    DjiAirportFlightTaskCmdDTO.FLIGHTTASK_RECOVERY
                )
            }
        }
    }

    /**
     * 设置一键飞行开始按钮是否显示
     */
    public fun setOneKeyFlightVisible(visible: Boolean) {
        // Lets the host show or hide the one-key-flight entry directly, but the next
        // updateFlightTaskButtons call can overwrite that visibility.
        binding.llOneKeyFlight.setVisible(visible)
    }

    /**
     * 更新信号显示
     */
    fun updateAirportSignal(
        msgModel: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>
    ) {
        airportSocketMsgModel = msgModel
        // The message is stored before this check, so messages from other devices still replace
        // airportSocketMsgModel; only the first bundle's device updates the signal icons. If
        // bindActions has not run, activity is null and only messages with a null serial pass.
        if (msgModel.data?.sn != activity?.airportBundles?.firstOrNull()?.sn) {
            return
        }
        //4G信号
        msgModel.data?.host?.wirelessLink?.g4Quality?.let {
            // Levels 0 through 5 each pick a matching icon; any other value leaves the icon
            // unchanged. Level 0 hides the 4G icon while still setting its image.
            when (it) {
                5 -> {
                    binding.iv4GQuality.setVisible(true)
                    binding.iv4GQuality.setImageResource(R.mipmap.icon_signal5)
                }

                4 -> {
                    binding.iv4GQuality.setVisible(true)
                    binding.iv4GQuality.setImageResource(R.mipmap.icon_signal4)
                }

                3 -> {
                    binding.iv4GQuality.setVisible(true)
                    binding.iv4GQuality.setImageResource(R.mipmap.icon_signal3)
                }

                2 -> {
                    binding.iv4GQuality.setVisible(true)
                    binding.iv4GQuality.setImageResource(R.mipmap.icon_signal2)
                }

                1 -> {
                    binding.iv4GQuality.setVisible(true)
                    binding.iv4GQuality.setImageResource(R.mipmap.icon_signal1)
                }

                0 -> {
                    binding.iv4GQuality.setVisible(false)
                    binding.iv4GQuality.setImageResource(R.mipmap.icon_signal0)
                }
            }
        }
        //图传信号
        msgModel.data?.host?.wirelessLink?.sdrQuality?.let {
            // Unlike the 4G icon, the link-quality icon's visibility is never changed here, so
            // level 0 still shows the zero-bar image.
            when (it) {
                5 -> {
                    binding.ivLinkQuality.setImageResource(R.mipmap.icon_signal5)
                }

                4 -> {
                    binding.ivLinkQuality.setImageResource(R.mipmap.icon_signal4)
                }

                3 -> {
                    binding.ivLinkQuality.setImageResource(R.mipmap.icon_signal3)
                }

                2 -> {
                    binding.ivLinkQuality.setImageResource(R.mipmap.icon_signal2)
                }

                1 -> {
                    binding.ivLinkQuality.setImageResource(R.mipmap.icon_signal1)
                }

                0 -> {
                    binding.ivLinkQuality.setImageResource(R.mipmap.icon_signal0)
                }
            }
        }
    }

    /**
     * 更新电池电量
     */
    fun updateBattery(remainCharge: Int, isCharging: Boolean) {
        //电池电量
        binding.tvBattery.text =
            if (isCharging) "充电中(${remainCharge}%)"
            else "${remainCharge}%"
        //电量图标
        if (remainCharge >= 80) {
            // Thresholds are tested from the top down and the first one met wins: 65 fails 80,
            // passes 60 and gets the 60-79 icon, while 80 and above get the 90-100 icon. Values
            // are not clamped, so a negative charge falls to the lowest icon. With isCharging
            // true, the label wraps the percentage in the charging wording instead of showing the
            // bare percentage.
            binding.ivBattery.setImageResource(R.mipmap.icon_battery90_100)
        } else if (remainCharge >= 60) {
            binding.ivBattery.setImageResource(R.mipmap.icon_battery60_79)
        } else if (remainCharge >= 40) {
            binding.ivBattery.setImageResource(R.mipmap.icon_battery40_59)
        } else if (remainCharge >= 20) {
            binding.ivBattery.setImageResource(R.mipmap.icon_battery20_39)
        } else {
            binding.ivBattery.setImageResource(R.mipmap.icon_battery0_19)
        }
    }

    /**
     * 更新飞行器状态相关数据
     */
    fun updateDroneStatus(
        msgModel: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>,
        isAirCraftOpen: Boolean
    ) {
        // Storing the message first lets the command button handlers and updateFlightTaskButtons
        // read this drone state later.
        droneSocketMsgModel = msgModel

        //电池剩余电量
        val remainCharge = msgModel.data?.host?.battery?.capacityPercent ?: 0
        // isAirCraftOpen is passed as the charging flag, so when it is true the battery label gets
        // the charging wording. A missing capacity shows as 0% with the lowest icon.
        updateBattery(remainCharge, isAirCraftOpen)
        //RTK定位卫星数量
        binding.tvRTK.text = (msgModel.data?.host?.positionState?.rtkNumber ?: 0).toString()
        //风向
        val windDirection: String? = msgModel.data?.host?.windDirectionStr()
        //无人机风速
        //单位m/s
        val windSpeed = msgModel.data?.host?.windSpeed ?: 0f
        // The raw wind speed is divided by 10 before one-decimal formatting, so a value of 35
        // displays as 3.5m/s, placed after the direction text.
        binding.tvWindSpeed.text =
            "${windDirection} ${TextFormatUtils.formatFloat(windSpeed / 10, 1)}m/s"
        //水平移动速度
        val horizontalSpeed = msgModel.data?.host?.horizontalSpeed ?: 0f
        // Missing speed, distance, elevation, height and attitude values fall back to 0 and are
        // still displayed, so absent telemetry reads as zero rather than blank.
        binding.tvHorizontalSpeed.text = TextFormatUtils.formatFloat(horizontalSpeed, 1).toString()
        //垂直移动速度
        val verticalSpeed = msgModel.data?.host?.verticalSpeed ?: 0f
        binding.tvVS.text = TextFormatUtils.formatFloat(verticalSpeed, 1).toString()
        //距离
        val homeDistance = msgModel.data?.host?.homeDistance ?: 0f
        // Distance, elevation and height are formatted with zero decimal places. Where the
        // formatted value isn't placed inside a string template, toString converts it for the
        // TextView.
        binding.tvHomeDistance.text =
            "${TextFormatUtils.formatFloat(homeDistance, 0)}m"
        //海拔
        val elevation = msgModel.data?.host?.elevation ?: 0f
        binding.tvALT.text = TextFormatUtils.formatFloat(elevation, 0).toString()
        //高度
        val height = msgModel.data?.host?.height ?: 0f
        binding.tvAGL.text = TextFormatUtils.formatFloat(height, 0).toString()
        //角度  单位度
        //横滚角
        val attitudeRoll = msgModel.data?.host?.attitudeRoll ?: 0f
        binding.tvAttitudeRoll.text = "R:${TextFormatUtils.formatFloat(attitudeRoll, 0)}°"
        //俯仰角
        val attitudePitch = msgModel.data?.host?.attitudePitch ?: 0f
        // Roll gets a degree sign after its value, but pitch gets only the P: prefix.
        binding.tvAttitudePitch.text = "P:${TextFormatUtils.formatFloat(attitudePitch, 0)}"
        // 航向角，指南针刻度按反方向旋转
        msgModel.data?.host?.attitudeHead?.let {
            // The scale image turns opposite to the heading so its markings stay aligned with the
            // compass: heading 90 gives a target of 270, and heading 0 gives 360, not 0.
            val angle = 360 - it
            // The label shows the heading rounded to the nearest whole degree, not the inverted
            // angle.
            binding.tvCompassValue?.text = "${Math.round(it)}°"
            // The check compares against the last stored target, not the view's actual rotation,
            // so an unchanged heading does not restart the animation. Because compassRotation
            // starts at 0, a first heading of 0 (target 360) spins the scale a full turn.
            if (compassRotation != angle) {
                //指南针旋转动画
                rotateCompass(binding.ivCompassScale, angle)
            }
        }
    }

    /**
     * 指南针旋转动画
     */
    private var compassRotation = 0f
    // Animates from the previously stored target to toDegrees around the view's centre, using the
    // size measured at call time, then records toDegrees as the next start. It takes the direct
    // numeric path: going from 350 to 10 turns back 340 degrees rather than forward 20.
    fun rotateCompass(view: View, toDegrees: Float) {
        // Clearing any running animation first means a new heading starts from the stored target,
        // not from wherever the previous animation had reached.
        view.clearAnimation()
        // 创建 RotateAnimation
        val rotateAnimation = RotateAnimation(
            compassRotation, toDegrees,  // 从上次的角度旋转到目标角度
            view.width / 2f, view.height / 2f  // 以控件中心为旋转中心
        )

        // 动画结束后保持最终角度
        rotateAnimation.fillAfter = true

        // 动画持续时间为 1000 毫秒
        rotateAnimation.setDuration(1000)

        // 开始动画
        view.startAnimation(rotateAnimation)

        // Updated right away, before the animation finishes, so rapid updates chain from stored
        // targets rather than displayed angles.
        compassRotation = toDegrees
    }

    /**
     * 更新一键飞行按钮是否显示和显示哪个按钮
     */
    fun updateFlightTaskButtons(
        airportMsgModel: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>,
        flightTaskProgressModel: DjiFlightTaskProgressModel?,
        isAircraftFlying: Boolean
    ) {
        // The dock's charge reading replaces the battery display only when the airport reports the
        // drone in its dock and a charge state is present. isAircraftFlying is used as the
        // charging flag.
        airportMsgModel.data?.host?.let {
            //无人机是否在机场内
            if (it.droneInDock == true) {
                if (it.droneChargeState != null) {
                    val remainCharge = it.droneChargeState?.capacityPercent ?: 0
                    updateBattery(remainCharge, isAircraftFlying)
                }
            }
        }

        //无人机状态码
        val droneModeCode = droneSocketMsgModel?.data?.host?.modeCode
        //机场工作步骤
        val flightTaskStepCode = airportMsgModel.data?.host?.flightTaskStepCode
        //机场工作状态
        if (airportMsgModel.data?.host?.modeCode == 0 &&
            (flightTaskStepCode == null || flightTaskStepCode == 5)
        ) {
            //一键飞行
            binding.llOneKeyFlight.visibility = View.VISIBLE
            //返航
            binding.flReturnHome.visibility = View.GONE
            //取消返航
            binding.flReturnHomeCancel.visibility = View.GONE
            //任务暂停
            binding.flFlightTaskPause.visibility = View.GONE
            //任务恢复
            binding.flFlightTaskRecovery.visibility = View.GONE
        } else {
            //一键飞行
            binding.llOneKeyFlight.visibility = View.GONE
            // This branch runs unless the airport mode code is 0 with a step code of null or 5;
            // that case shows only one-key flight. The drone mode code comes from the last message
            // stored by updateDroneStatus, not from the airport message. If none is stored it is
            // null, and the else branch hides every command button, while mode 11 leaves all four
            // as the previous call set them.
            when (droneModeCode) {
                //11 保持当前按钮状态
                11 -> {
                }
                // Mode 10 offers only cancel-return.
                10 -> {
                    //返航
                    binding.flReturnHome.visibility = View.GONE
                    //取消返航
                    binding.flReturnHomeCancel.visibility = View.VISIBLE
                    //任务暂停
                    binding.flFlightTaskPause.visibility = View.GONE
                    //任务恢复
                    binding.flFlightTaskRecovery.visibility = View.GONE
                }
                9 -> {
                    // In mode 9 cancel-return is always visible. A paused task also offers resume,
                    // a fully or partly successful task offers nothing more, and any other status,
                    // including a null progress model, offers pause.
                    if (flightTaskProgressModel?.status == DjiFlightTaskProgressModel.TASK_PROGRESS_PAUSE) {
                        //返航
                        binding.flReturnHome.visibility = View.GONE
                        //取消返航
                        binding.flReturnHomeCancel.visibility = View.VISIBLE
                        //任务暂停
                        binding.flFlightTaskPause.visibility = View.GONE
                        //任务恢复
                        binding.flFlightTaskRecovery.visibility = View.VISIBLE
                    } else if (flightTaskProgressModel?.status == DjiFlightTaskProgressModel.TASK_PROGRESS_SUCCESS ||
                        flightTaskProgressModel?.status == DjiFlightTaskProgressModel.TASK_PROGRESS_SOME_SUCCESS
                    ) {
                        //返航
                        binding.flReturnHome.visibility = View.GONE
                        //取消返航
                        binding.flReturnHomeCancel.visibility = View.VISIBLE
                        //任务暂停
                        binding.flFlightTaskPause.visibility = View.GONE
                        //任务恢复
                        binding.flFlightTaskRecovery.visibility = View.GONE
                    } else {
                        //返航
                        binding.flReturnHome.visibility = View.GONE
                        //取消返航
                        binding.flReturnHomeCancel.visibility = View.VISIBLE
                        //任务暂停
                        binding.flFlightTaskPause.visibility = View.VISIBLE
                        //任务恢复
                        binding.flFlightTaskRecovery.visibility = View.GONE
                    }
                }
                4, 5 -> {
                    // In modes 4 and 5 return-home is always visible. A paused task adds resume;
                    // otherwise pause is shown, including when no progress model is given.
                    if (flightTaskProgressModel != null && flightTaskProgressModel.status == DjiFlightTaskProgressModel.TASK_PROGRESS_PAUSE) {
                        //返航
                        binding.flReturnHome.visibility = View.VISIBLE
                        //取消返航
                        binding.flReturnHomeCancel.visibility = View.GONE
                        //任务暂停
                        binding.flFlightTaskPause.visibility = View.GONE
                        //任务恢复
                        binding.flFlightTaskRecovery.visibility = View.VISIBLE
                    } else {
                        //返航
                        binding.flReturnHome.visibility = View.VISIBLE
                        //取消返航
                        binding.flReturnHomeCancel.visibility = View.GONE
                        //任务暂停
                        binding.flFlightTaskPause.visibility = View.VISIBLE
                        //任务恢复
                        binding.flFlightTaskRecovery.visibility = View.GONE
                    }
                }
                // Mode 3 offers return-home and resume whatever the task progress is.
                3 -> {
                    //返航
                    binding.flReturnHome.visibility = View.VISIBLE
                    //取消返航
                    binding.flReturnHomeCancel.visibility = View.GONE
                    //任务暂停
                    binding.flFlightTaskPause.visibility = View.GONE
                    //任务恢复
                    binding.flFlightTaskRecovery.visibility = View.VISIBLE
                }
                else -> {
                    //返航
                    binding.flReturnHome.visibility = View.GONE
                    //取消返航
                    binding.flReturnHomeCancel.visibility = View.GONE
                    //任务暂停
                    binding.flFlightTaskPause.visibility = View.GONE
                    //任务恢复
                    binding.flFlightTaskRecovery.visibility = View.GONE
                }
            }
        }
    }

}
