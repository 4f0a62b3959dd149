/*
 * Hosts a flight-task creation form and copies each user choice into both flightTaskCreateDTO and
 * flightTaskCreateDTO2 of the bound FlightTaskFactory. Either bindToFragment or bindToActivity
 * must run before the user touches the form, because the listeners wired in init read the lateinit
 * flightTaskFactory. Device and wayline lists are fetched through the view model on the first tap.
 * A query-state flag stops repeat queries while one is pending, and the results arrive through
 * LiveData observers and handler objects. The verify button checks the task-type sub-forms, the
 * start time and the micro base station rows, then calls FlightTaskListener.onConfirm.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.graphics.PointF
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import dji.airport.cache.DjiAirportCache
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskCreateDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskCreateMbsDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO
import com.elranix.lib_base.data.bean.MoreMenu
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding
import com.dravivia.module_dji_airport.adapter.MicroStationSelectAdapter
import com.dravivia.module_dji_airport.model.FlightTaskFactory
import com.dravivia.module_dji_airport.ui.AirportFlightPlanCreateFragment
import com.dravivia.module_dji_airport.ui.AirportProjectBaseDroneActivity
import com.dravivia.module_dji_airport.ui.AirportProjectVirtualCabinActivity
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 添加任务 自定义View
 */

class TaskCreateFlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //当前任务对象
    internal lateinit var flightTaskFactory: FlightTaskFactory
    /**
     * Stays null until a bind method runs. The init listeners read it with safe calls, so before
     * binding the micro station picker only shows its empty-list toast.
     */
    private var viewModel: AirportProjectViewModel? = null
    /**
     * Passed to queryAllWaylines, with an empty string sent while it is still unset.
     */
    private var projUuid: String? = null
    /**
     * This is the lowest height the decrement buttons allow. It must stay declared above init:
     * init calls updateReturnHeightColors, which reads it, and Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    internal val minReturnHeight: Double = 50.0

    //底盘弹出面板
    internal fun showDevicePopup(
        sn: String?,
        listener: (DjiFhTopologiesHostDTO) -> Unit
    ) {
        // Rows are added in topologyHosts order, so a row index in the popup equals the host's
        // index in topologyHosts.
        val list :ArrayList<SingleOpPopup.SingleOpBean<DjiFhTopologiesHostDTO>> = ArrayList<SingleOpPopup.SingleOpBean<DjiFhTopologiesHostDTO>>()
        // Stays -1, meaning no preselection, when no host's deviceSn equals sn. If several hosts
        // match, the last one wins.
        var index = -1
        topologyHosts.forEachIndexed { i,  item ->
            val res = "${item.deviceModel?.deviceName} ${item.deviceModel?.name}(${item.deviceSn ?: ""})"
            // Kotlin == is null-safe, so a null sn matches a host whose deviceSn is also null.
            val isMatch = item.deviceSn == sn
            if (isMatch) {
                index = i
            }
            list.add(SingleOpPopup.SingleOpBean(res, item))
        }
        // The second lambda passes the picked row's payload to listener only when it is non-null.
        // The first lambda does nothing.
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .hasStatusBarShadow(true)
            .isViewMode(true)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context,
                    {},
                    { _, t ->
                        t?.let { listener(it) }
                    },
                    null,
                    index,
                    "执行设备",
                    datas = list
                )
            ).show()

    }


    //航线弹出面板
    internal fun showWaylinePopup(
        context: Context,
        selectedWaylineId: String?,
        dataList: List<DjiAirportFlightWaylineDTO>?,
        listener: (DjiAirportFlightWaylineDTO) -> Unit
    ) {
        val list: ArrayList<SingleOpPopup.SingleOpBean<DjiAirportFlightWaylineDTO>> = ArrayList()
        // Works like the device popup: the index of the wayline whose id equals selectedWaylineId,
        // or -1 if none does.
        var index = -1
        // A null dataList gives an empty popup with nothing preselected.
        dataList?.forEachIndexed { i, item ->
            val isMatch = item.id == selectedWaylineId
            if (isMatch) {
                index = i
            }
            // A wayline with a null name shows as an empty label.
            list.add(SingleOpPopup.SingleOpBean(item.name ?: "", item))
        }
        val popup = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .hasStatusBarShadow(true)
            .isViewMode(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context,
                    {

                    },
                    { _, t ->
                        t?.let { listener(it) }
                    },
                    null,
                    index,
                    "航线",
                    datas = list
                )
            )
        popup.show()
    }

    //获取底盘树形结构列表
    internal var topologyHosts = mutableListOf<DjiFhTopologiesHostDTO>()

    /**
     * A tap on tvFlightLine sets this to SELECTED_INDEX when it starts a wayline query. While it
     * holds that value, further taps only show a toast. This class only ever sets it to
     * SELECTED_INDEX.
     */
    internal var waylineQueryState = AirportProjectBaseDroneActivity.DEFAULT_INDEX

    //查询底盘树形结构状态
    internal var stationQueryState = AirportProjectBaseDroneActivity.DEFAULT_INDEX


    /**
     * Holds one row per micro base station and waypoint pairing. The verify button reads its data
     * to build the mbsDevice list.
     */
    internal val selectMicroStationAdapter by lazy {
        MicroStationSelectAdapter()
    }
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child. It must be
     * declared above init, which uses it right away.
     */
    internal var binding: DjiairportOneKeyFlightTaskCreateViewBinding =
        DjiairportOneKeyFlightTaskCreateViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

    /**
     * Binds the form for fragment use. Both observers are tied to the fragment's lifecycle and
     * receive this view and the factory, so query results can fill topologyHosts and the form.
     */
    fun bindToFragment(
        projUuid: String,
        fragment: AirportFlightPlanCreateFragment,
        viewModel: AirportProjectViewModel,
        flightTaskFactory: FlightTaskFactory
    ) {
        this.flightTaskFactory = flightTaskFactory
        this.projUuid = projUuid
        this.viewModel = viewModel
        viewModel.deviceList.observe(fragment, Observer(GatewayListHandler(fragment, this, flightTaskFactory)))
        //获取树形结构Observer
        viewModel.topologies.observe(fragment, Observer(TopologyParentsHandler(fragment, this,flightTaskFactory)))
        binding.apply {
            tvFlightDeviceLabel.setTextColor(ColorUtils.getColor(R.color.text_second_color))
            tvFlightDevice.setTextColor(ColorUtils.getColor(R.color.text_main_color))
            // While no hosts are loaded, a tap starts a topology query. Once hosts exist, the same
            // tap opens the picker.
            tvFlightDevice.clickWithTrigger(block = {
                if (topologyHosts.isEmpty()) {
                    //状态查询中
                    if (stationQueryState == AirportProjectBaseDroneActivity.SELECTED_INDEX) return@clickWithTrigger
                    // The loading state and the flag are set before the query, so a second tap
                    // made while it is pending returns at the state check.
                    fragment.showLoading()
                    stationQueryState = AirportProjectBaseDroneActivity.SELECTED_INDEX
                    viewModel.queryTopologies(projUuid)
                } else {
                    // Preselects the host whose sn equals the factory's current sn.
                    showDevicePopup(flightTaskFactory.sn(), ApplyTopologySnToForm(this@TaskCreateFlightView, flightTaskFactory))
                }
            })
        }
    }

    /**
     * 在[AirportProjectVirtualCabinActivity]中使用
     */
    fun bindToActivity(
        projUuid: String,
        activity: AirportProjectVirtualCabinActivity,
        viewModel: AirportProjectViewModel,
        flightTaskFactory: FlightTaskFactory
    ) {
        // Binds the form for the virtual cabin activity. Only waylines are observed here. The
        // device field is disabled because the device comes from the activity's first airport
        // bundle.
        this.flightTaskFactory = flightTaskFactory
        this.projUuid = projUuid
        this.viewModel = viewModel
        // Null wayline emissions are skipped.
        viewModel.waylines.observe(activity) { it?.let(WaylineListHandler(activity, this, flightTaskFactory, viewModel)) }
        binding.tvFlightDevice.isEnabled = false
        // This is null when airportBundles is null or empty. The label and sn are then left
        // untouched.
        val bundle = activity.airportBundles?.firstOrNull()

        if (bundle != null) {
            binding.tvFlightDevice.text = "${bundle.modelName}-${bundle.name}"
            // The sn goes into both DTOs, like every field this form edits.
            flightTaskFactory.flightTaskCreateDTO.sn = bundle.sn
            flightTaskFactory.flightTaskCreateDTO2.sn = bundle.sn
        }
    }





    init {
        binding.etTaskName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Reads the field and trims it, so "  Patrol " is stored as "Patrol" in both DTOs.
                flightTaskFactory.flightTaskCreateDTO.name = binding.etTaskName.text.toString().trim()
                flightTaskFactory.flightTaskCreateDTO2.name = binding.etTaskName.text.toString().trim()
            }
        }
        )

        // Nested scrolling is off, so the station list scrolls with its outer container rather
        // than on its own.
        binding.includeDataRecyclerDevice.rvSelectMicroBaseStation.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = selectMicroStationAdapter
        }
        selectMicroStationAdapter.addChildClickViewIds(R.id.llSelectStation)
        // pos is the adapter row that was tapped. DeviceSelectHandler gets the source list, this
        // view and that row, so the chosen station can be written to it.
        selectMicroStationAdapter.setOnItemChildClickListener { _, view, pos ->
            if (view.id == R.id.llSelectStation) {
                // This is null when the view model is unbound or no stations are loaded. Both
                // cases show the "no station" toast.
                val sourceList = viewModel?.microBaseStations?.get()
                if (sourceList.isNullOrEmpty()) {
                    ToastUtils.showLong("没有可用微基站")
                    return@setOnItemChildClickListener
                }
                // Menu rows keep sourceList order and start unselected, so the menu index passed
                // to the handler indexes sourceList directly.
                val temp = ArrayList<MoreMenu.MoreMenuBean<Device>>()
                for (item in sourceList) {
                    temp.add(
                        MoreMenu.MoreMenuBean("${item.model_name}(${item.sn})", false, item)
                    )
                }
                showMoreMenu(temp, view, DeviceSelectHandler(sourceList, this, pos))
            }
        }
        // Adds a blank row. Verification rejects it until both its station and its waypoint are
        // set.
        binding.includeDataRecyclerDevice.ivAddMicroBaseStation.clickWithTrigger(block ={
            selectMicroStationAdapter.addEmptyStation()
        })


        // recycleOpen decides whether the verify button builds the micro base station list. The
        // same flag shows or hides the station group.
        binding.swDataRecycler.setOnCheckedChangeListener { _, isChecked ->
            //创建任务对象相关值
            flightTaskFactory.flightTaskCreateDTO.recycleOpen = isChecked
            flightTaskFactory.flightTaskCreateDTO2.recycleOpen = isChecked
            //勾选显示微基站选择
            binding.groupDataRecyclerDevice.visibility = if (isChecked) View.VISIBLE else View.GONE
        }


        //普通类型任务
        binding.boxNormalTask.clickWithTrigger(
            block = LeapFrogTaskSelectHandler(binding)
        )

        // The leap-frog box only shows a toast and changes no task field.
        binding.boxLeapFrogTask.clickWithTrigger(
            block = ShowUnsupportedToast()
        )

        binding.boxAccuracyRTK.clickWithTrigger(
            block = SelectRtkPrecision(binding, this))

        binding.boxAccuracyGNSS.clickWithTrigger(
            block = SelectGnssPrecision(binding, this))


        // The task-type menu opens only when DjiAirportCache.isControlGranted() is true. Otherwise
        // it shows a toast and returns.
        binding.tvTaskStrategy.clickWithTrigger(block ={
            if (!DjiAirportCache.isControlGranted()) {
                ToastUtils.showLong("当前部署环境不支持")
                return@clickWithTrigger
            }
            val temp = ArrayList<MoreMenu.MoreMenuBean<String>>()
            val immediate =
                MoreMenu.MoreMenuBean(
                    DjiAirportFlightTaskCreateDTO.getTaskTypeText(DjiAirportFlightTaskCreateDTO.TASK_TYPE_NOW),
                    false,
                    "immediate"
                )
            temp.add(immediate)
            val scheduled = MoreMenu.MoreMenuBean(
                DjiAirportFlightTaskCreateDTO.getTaskTypeText(DjiAirportFlightTaskCreateDTO.TASK_TYPE_TIME_SINGLE),
                false,
                "timed"
            )
            temp.add(scheduled)
            val periodic = MoreMenu.MoreMenuBean(
                DjiAirportFlightTaskCreateDTO.getTaskTypeText(DjiAirportFlightTaskCreateDTO.TASK_TYPE_TIME_REPEAT), false,
                "recurring"
            )
            temp.add(periodic)
            val continuous = MoreMenu.MoreMenuBean(
                DjiAirportFlightTaskCreateDTO.getTaskTypeText(DjiAirportFlightTaskCreateDTO.TASK_TYPE_TIME_CONTINUE), false,
                "continuous"
            )
            temp.add(continuous)

            //更新选中状态


            for (item in temp) {
                val flag =
                    DjiAirportCache.isControlGranted() || flightTaskFactory.flightTaskCreateDTO.taskType != DjiAirportFlightTaskCreateDTO.TASK_TYPE_NOW
                // A row is marked selected when its key equals DTO2's taskType. The keys
                // "immediate", "timed", "recurring" and "continuous" are the same strings the
                // verify button compares.
                if (flightTaskFactory.flightTaskCreateDTO2.taskType == item.t && flag) item.selected =
                    true
            }
            showMoreMenu(
                sourceList = temp,
                anchorView = it,
                listener = TaskTypeSelectHandler(binding, temp, this, context)
            )
        })

        /**
         * 丢失信号后操作
         */
        binding.boxLossSignalReturn.clickWithTrigger(block = ReturnHomeOnLossSelected(binding, this))
        binding.boxLossSignalContinue.clickWithTrigger(block = ContinueTaskOnLossSelected(binding, this))
        // Text changes to the return height, typed or set by the step buttons below, go to
        // RthAltitudeInputWatcher.
        binding.etReturnHeight.addTextChangedListener(RthAltitudeInputWatcher(binding, this))
        //限制只能输入数字
        binding.etReturnHeight.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            Int.MAX_VALUE.toDouble()
        )
        // The colours start for a height of 50, the minimum. The -10 and -100 buttons therefore
        // start grey, since 50 is below 60 and below 150.
        updateReturnHeightColors(50)
        binding.tvReturnHeightSub.setOnClickListener {
            // toInt() drops any fraction, so 55.7 is treated as 55.
            val height: Int = binding.etReturnHeight.getValue().toInt()
            // A step of -1 is allowed only if the result stays at or above 50. For example, 51
            // goes to 50, but 50 stays 50.
            if (height.toDouble() >= minReturnHeight + 1) {
                val reduceHeight: Int = (height - 1).toInt()
                // A programmatic setText also reaches the TextWatcher registered on this field, so
                // the new height passes through RthAltitudeInputWatcher.
                binding.etReturnHeight.setText(reduceHeight.toString())
                updateReturnHeightColors(reduceHeight)
            }
        }

        binding.tvReturnHeightSub10.setOnClickListener {
            val height: Int = binding.etReturnHeight.getValue().toInt()
            // Needs a height of at least 60. For example, 65 goes to 55, while 59 is left
            // unchanged.
            if (height.toDouble() >= minReturnHeight + 10) {
                val reduceHeight: Int = (height - 10).toInt()
                binding.etReturnHeight.setText(reduceHeight.toString())
                updateReturnHeightColors(reduceHeight)
            }
        }

        binding.tvReturnHeightSub100.setOnClickListener {
            val height = binding.etReturnHeight.getValue().toInt()
            // Needs a height of at least 150, so 150 goes to 50.
            if (height.toDouble() >= minReturnHeight + 100) {
                val reduceHeight = height - 100
                binding.etReturnHeight.setText(reduceHeight.toString())
                updateReturnHeightColors(reduceHeight)
            }
        }


        binding.tvReturnHeightAdd.setOnClickListener {
            val height = binding.etReturnHeight.getValue().toInt()
            // The add buttons have no upper limit here. They only refresh the colours of the
            // decrement buttons.
            val addHeight = height + 1
            binding.etReturnHeight.setText(addHeight.toString())
            updateReturnHeightColors(addHeight)
        }

        binding.tvReturnHeightAdd10.setOnClickListener {
            val height = binding.etReturnHeight.getValue().toInt()
            val addHeight = height + 10
            binding.etReturnHeight.setText(addHeight.toString())
            updateReturnHeightColors(addHeight)
        }

        binding.tvReturnHeightAdd100.setOnClickListener {
            val height = binding.etReturnHeight.getValue().toInt()
            val addHeight = height + 100
            binding.etReturnHeight.setText(addHeight.toString())
            updateReturnHeightColors(addHeight)
        }

        // The switch maps checked to "auto" and unchecked to "manual" in both DTOs.
        binding.swFlightInterruptAction.setOnCheckedChangeListener { _, isChecked ->
            flightTaskFactory.flightTaskCreateDTO.resumableStatus = if (isChecked) "auto" else "manual"
            flightTaskFactory.flightTaskCreateDTO2.resumableStatus = if (isChecked) "auto" else "manual"
        }
        binding.tvFlightLine.clickWithTrigger(block ={
            val list = viewModel?.waylineState?.get()
            if (list.isNullOrEmpty()) {
                // The return inside the if-expression leaves the lambda before the assignment, so
                // a query already in progress keeps the SELECTED_INDEX state.
                waylineQueryState = if (waylineQueryState == AirportProjectBaseDroneActivity.SELECTED_INDEX) {
                    //正在查询航线数据
                    ToastUtils.showLong("正在查询航线数据，请稍等")
                    return@clickWithTrigger
                } else {
                    //切换到查询中状态
                    AirportProjectBaseDroneActivity.SELECTED_INDEX
                }
                ToastUtils.showLong("查询航线...")
                // An empty id is sent while projUuid is unset.
                viewModel?.queryAllWaylines(projUuid ?: "")
            } else {
                //展示航线面板
                showWaylinePopup(context, flightTaskFactory.waylineUuid(),
                    viewModel?.waylineState?.get()!!,
                    FlightLineSelectHandler(binding,this))

            }
        })
        // This is evaluated once, at construction. Without control, the switch starts checked and
        // editable. With control, it starts unchecked and disabled.
        binding.swDeviceDirectTransfer.isChecked = !DjiAirportCache.isControlGranted()
        binding.swDeviceDirectTransfer.setEnabled(!DjiAirportCache.isControlGranted())


        // Cancel performs no check and only notifies the listener.
        binding.tvCancel.clickWithTrigger(block ={
            listener?.onCancel()
        })


        //航线任务通过任务来校验
        binding.tvTaskVerify.clickWithTrigger(block ={
            if (!flightTaskFactory.verifyData()) {
                //对应的数据未填写
                return@clickWithTrigger
            }

            if (flightTaskFactory.flightTaskCreateDTO2.taskType == "continuous" &&
                !binding.flContinueRepeatStrategy.validateAndFill()
            ) {
                //对应的数据未填写
                return@clickWithTrigger
            }

            if (flightTaskFactory.flightTaskCreateDTO2.taskType == "recurring" &&
                !binding.flTimeRepeatStrategy.checkAndFillTask()
            ) {

                //对应的数据未填写
                return@clickWithTrigger
            }

            if ((flightTaskFactory.flightTaskCreateDTO2.taskType == "timed")
            ) {
                // A "timed" task needs beginAt. Nothing else is checked for it before the date
                // comparison.
                if (flightTaskFactory.flightTaskCreateDTO2.beginAt == null) {
                    //对应的数据未填写
                    ToastUtils.showLong("请选择执行时间")
                    return@clickWithTrigger
                }
                // beginAt is in seconds and is multiplied by 1000 to get milliseconds. For
                // example, 1000 becomes 1,000,000 ms.
                val date = flightTaskFactory.flightTaskCreateDTO2.beginAt!!.let { it1 ->
                    DateUtil.toDate(it1.toLong() * 1000)
                }
                // A start time earlier than now is rejected.
                val isBelow = date.time < DateUtil.now().time
                if (isBelow) {
                    ToastUtils.showLong("请执行日期需要大于当前时间")
                    return@clickWithTrigger
                }
            }

            //重置微基站数据
            flightTaskFactory.flightTaskCreateDTO.mbsDevice = null
            flightTaskFactory.flightTaskCreateDTO2.mbsDevice = null
            if (flightTaskFactory.recycleOpen()){
                // Keyed by the waypoint index, so assigning the same waypoint on two rows is
                // rejected. The station sn is stored as the value.
                val addedFlightPoints = HashMap<Int, String>()
                // One entry is made per adapter row, in row order.
                val list =  arrayListOf<DjiAirportFlightTaskCreateMbsDTO>()
                selectMicroStationAdapter.data.forEach {
                    // A row without a chosen station stops verification at that row.
                    if (it.microStation == null) {
                        ToastUtils.showLong("请选择微基站")
                        return@clickWithTrigger
                    }
                    if (it.flightPoint == null) {
                        ToastUtils.showLong("请微基站对应航点")
                        return@clickWithTrigger
                    }
                    // The lookup happens before the put. Two rows that both use waypoint 3 pass
                    // the first row and are rejected at the second.
                    val exitedFlightPoint: String? = addedFlightPoints[it.flightPoint!!]
                    if (exitedFlightPoint != null) {
                        ToastUtils.showLong("航点重复，请调正")
                        return@clickWithTrigger
                    }
                    addedFlightPoints.put(it.flightPoint!!, it.microStation!!.sn ?: "")
                    val mbs = DjiAirportFlightTaskCreateMbsDTO().apply {
                        sn = it.microStation!!.sn ?: ""
                        // Missing coordinates are sent as 0.0.
                        altitude = it.microStation!!.altitude ?: 0.0
                        longitude = it.microStation!!.longitude ?: 0.0
                        latitude = it.microStation!!.latitude ?: 0.0
                        waypointIndex = it.flightPoint ?: 1
                    }
                    list.add(mbs)
                }
                // The list is assigned before the empty check. With recycling on and zero rows,
                // both DTOs end up holding an empty list rather than null.
                flightTaskFactory.flightTaskCreateDTO.mbsDevice = list
                flightTaskFactory.flightTaskCreateDTO2.mbsDevice = list
                // Turning recycling on but adding no rows is rejected.
                if (list.isEmpty()) {
                    ToastUtils.showLong("请添加微基站")
                    return@clickWithTrigger
                }
            }
            listener?.onConfirm()
        })
    }

    /**
     * 弹出调起弹出面板
     */
    fun <T> showMoreMenu(
        sourceList: MutableList<MoreMenu.MoreMenuBean<T>>,
        anchorView: View,
        listener: (Int) -> Unit
    ) {
        val location = IntArray(2)
        // Fills location with the anchor's on-screen x and y in pixels.
        anchorView.getLocationOnScreen(location)
        // The menu is 1.2 times the anchor's width, so a 200 px anchor gives a 240 px menu.
        val widthPercent: Double = 1.20
        val width = (widthPercent * anchorView.width).toInt()

        // The menu is anchored at the anchor's right edge and top. offsetY adds the measured
        // height plus 1 dp, so the menu sits just below the anchor. The callback passes the tapped
        // row's index in sourceList.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isTouchThrough(true)
            .hasNavigationBar(false)
            .hasStatusBarShadow(true)
            .isViewMode(true)
            .hasStatusBar(false)
            .isDestroyOnDismiss(true)
            .atPoint(PointF((location[0] + anchorView.width).toFloat(),
                location[1].toFloat()
            )) //设置点位置
            .popupPosition(PopupPosition.Bottom)
            .offsetY(anchorView.measuredHeight + SizeUtils.dp2px(1.0f)) //y轴偏移量
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .asCustom(MoreMenu(context, sourceList, { index, _ ->
                listener(index)
            }, limitWidth = width))
            .show()
    }




    /**
     * Greys out the -10 and -100 buttons whenever their step would go below minReturnHeight. For
     * example, at 59 both are grey, and at 60 only -100 is. The -1 button is never recoloured.
     */
    internal fun updateReturnHeightColors(currentHeight: Int) {
        val height = currentHeight.toDouble()
        binding.tvReturnHeightSub10.setTextColor(
            ColorUtils.getColor(if (height >= minReturnHeight + 10) R.color.djiaport_text_color303133 else R.color.djiaport_text_color_a8abb2)
        )
        binding.tvReturnHeightSub100.setTextColor(
            ColorUtils.getColor(if (height >= minReturnHeight + 100) R.color.djiaport_text_color303133 else R.color.djiaport_text_color_a8abb2)
        )
    }


    /**
     * Holds a single listener. Each call to addOnClickListener replaces the previous one.
     */
    private var listener: FlightTaskListener? = null

    fun addOnClickListener(listener: FlightTaskListener) {
        this.listener = listener
    }


    /**
     * onCancel comes from tvCancel. onConfirm is called only after every verify check passes.
     */
    interface FlightTaskListener {
        fun onCancel()

        fun onConfirm()
    }
}
