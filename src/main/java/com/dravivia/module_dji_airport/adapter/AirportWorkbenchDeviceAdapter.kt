/*
 * Binds each workbench list row from one device model: the row background follows selection, a
 * task badge takes its drawable and label from a status code, and three sub-groups (airport,
 * drone, recycle box) are filled through view bindings on views inside the row. convert chooses
 * the task status first, then calls the three bind methods in turn. The text helpers map integer
 * codes to fixed Chinese labels, with a fallback for codes they do not list.
 */
package com.dravivia.module_dji_airport.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.extension.setVisible
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportProjectWorkbenchDeviceItemAirportBinding
import com.dravivia.dji.airport.databinding.DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding
import com.dravivia.dji.airport.databinding.DjiairportProjectWorkbenchDeviceItemDroneBinding
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel

class AirportWorkbenchDeviceAdapter :
    BaseQuickAdapter<AirportWorkbenchDeviceModel, BaseViewHolder>(R.layout.djiairport_project_workbench_device_item) {
    override fun convert(holder: BaseViewHolder, item: AirportWorkbenchDeviceModel) {
        holder.itemView.setBackgroundResource(
            if (item.select)
                R.drawable.djiairport_workbench_device_item_bg
            else
                R.drawable.djiairport_workbench_device_item_bg_normal
        )
        // 航线任务
        val taskStatus =
            if (item.flightTaskProgress != null) item.flightTaskProgress!!.status else item.flightTask?.status
        // Code 5 and any unlisted code fall to the else branch; for example, 4 gets the error
        // drawable while its label is "任务终止", and 9 gets the wait drawable with "任务执行".
        when (taskStatus) {
            0, 9 -> holder.setBackgroundResource(R.id.tvTaskState, R.drawable.airport_shape_wait_task)
            2 -> holder.setBackgroundResource(R.id.tvTaskState, R.drawable.airport_shape_doing_task)
            1, 4, 7, 8 -> holder.setBackgroundResource(
                R.id.tvTaskState, R.drawable.airport_shape_err_task
            )

            3, 6 -> holder.setBackgroundResource(
                R.id.tvTaskState, R.drawable.airport_shape_cancel_task
            )

            else -> holder.setBackgroundResource(R.id.tvTaskState, R.drawable.airport_shape_no_task)
        }
        holder.setText(R.id.tvTaskState, getTaskStatusText(taskStatus))
            .setText(R.id.tvTaskName, item.flightTask?.name ?: "")
        // 机场
        holder.setGone(R.id.groupAirport, item.airportDevice == null)
        // The airport views are bound even when the group is hidden, so the bind method must cope
        // with a null airportDevice, which it does by falling back to "".
        DjiairportProjectWorkbenchDeviceItemAirportBinding.bind(
            holder.getView<View>(R.id.groupAirport)
        ).also {
            bindAirportView(item, it)
        }
        // 无人机
        DjiairportProjectWorkbenchDeviceItemDroneBinding.bind(
            holder.getView<View>(R.id.groupDrone)
        ).also {
            bindDroneView(item, it)
        }
        // 回收仓
        DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding.bind(
            holder.getView<View>(R.id.groupBox)
        ).also {
            bindBoxView(item, it)
        }
    }

    /**
     * 刷新机场
     */
    fun bindAirportView(
        model: AirportWorkbenchDeviceModel,
        binding: DjiairportProjectWorkbenchDeviceItemAirportBinding
    ) {
        binding.tvAirportName.text = model.airportDevice?.nickname ?: ""
        // While the airport is offline, "设备已离线" replaces the mode text whatever the mode code is.
        binding.tvAirportState.text = if (model.onAirportLine()) {
            getAirportStateText(model)
        } else {
            "设备已离线"
        }
    }

    /**
     * 刷新无人机
     */
    fun bindDroneView(
        model: AirportWorkbenchDeviceModel,
        binding: DjiairportProjectWorkbenchDeviceItemDroneBinding
    ) {
        binding.tvDroneName.text = model.droneDevice?.nickname ?: ""
        // While powered off, the state text shows "舱内关机" only for a drone in the dock. Otherwise the
        // field is cleared.
        if (!model.onDronePowerOn()) {
            binding.tvDroneState.text = if (model.droneInDock()) "舱内关机" else ""
            return
        }
        // A null mode code, or one outside 0 to 19, yields an empty string, so the state text is
        // blank.
        binding.tvDroneState.text = getDroneModeText(model.droneMsg?.data?.host?.modeCode)
    }

    /**
     * 刷新回收仓
     */
    fun bindBoxView(
        model: AirportWorkbenchDeviceModel,
        binding: DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding
    ) {
        // This changes only visibility; the texts below are set whether or not the box is online.
        binding.boxView.setVisible(model.mbsBoxOnLine())
        // The count falls back to 0 when any link in the message chain is null.
        binding.tvFileCount.text = "文件数：${model.mbsRecycleBoxOsdMsl?.data?.host?.fileNum ?: 0}"
        binding.tvBoxState.text = model.mbsRecycleBoxOsdMsl?.data?.host?.getModeCodeText()
        binding.tvDiskSpace.text = "空间：${model.mbsRecycleBoxOsdMsl?.data?.host?.getDiskSpaceText()}"
    }


    /**
     * 获取机场状态文本
     */
    fun getAirportStateText(item: AirportWorkbenchDeviceModel): String {
        val modeCode = item.airportMsg?.data?.host?.modeCode
        item.airportMsg?.data?.host?.flightTaskStepCode
        // For example, mode code 4 gives "飞行作业中"; a null message or an unlisted code gives "未知".
        return when (modeCode) {
            0 -> "设备空闲中"
            1 -> "现场调试"
            2 -> "远程调试"
            3 -> "固件升级中"
            4 -> "飞行作业中"
            else -> "未知"
        }
    }

    /**
     * 获取无人机状态文本
     * @param integer 无人机模式码
     */
    fun getDroneModeText(integer: Int?): String {
        return when (integer) {
            0 -> "待机"
            1 -> "起飞准备"
            2 -> "起飞准备完毕"
            3 -> "手动飞行"
            4 -> "自动起飞"
            5 -> "航线飞行"
            6 -> "全景拍照"
            7 -> "智能跟随"
            8 -> "ADS-B 躲避"
            9 -> "自动返航"
            10 -> "自动降落"
            11 -> "强制降落"
            12 -> "三桨叶降落"
            13 -> "升级中"
            14 -> "未连接"
            15 -> "APAS"
            16 -> "虚拟摇杆状态"
            17 -> "指令飞行"
            18 -> "空中RTK收敛模式"
            19 -> "机场选址中"
            else -> ""
        }
    }

    /**
     * 获取任务状态文本
     * @param integer 任务状态
     */
    fun getTaskStatusText(integer: Int?): String {
        // The labels are coarser than the badge drawables: 0, 2 and 9 share "任务执行", although 2
        // alone uses the in-progress drawable in convert.
        return when (integer) {
            0, 2, 9 -> "任务执行"
            1, 7, 8 -> "任务失败"
            3 -> "任务暂停"
            4 -> "任务终止"
            6 -> "任务挂起"
            else -> "无任务"
        }
    }

}
