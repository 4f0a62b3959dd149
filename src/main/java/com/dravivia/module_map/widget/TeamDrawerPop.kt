/*
 * Shows a drawer listing team members' GPS entries, filtered by a department tree and split into
 * time bands. setDepList flattens the tree into allOptions and builds titles from the named
 * options. The user picks a title from the dropdown, and selectType gathers that option and its
 * descendants into filteredOptions. setData replaces teamData. Both paths end in buildItems, which
 * keeps the entries whose dept_name contains an allowed name, sorts them newest first and inserts
 * header rows. The chosen title index is saved in MmkvStore under a key scoped to the tenant and
 * restored when the drawer is created.
 */
package com.dravivia.module_map.widget

import android.content.Context
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.map.GpsItem
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.TeamFriendAdapter
import com.dravivia.module_map.viewmodel.MapViewModel
import com.lxj.xpopup.core.DrawerPopupView
import util.findWorkTime
import java.text.SimpleDateFormat
import java.util.Calendar
import com.lxj.xpopup.XPopup

class TeamDrawerPop(context: Context, func: (lat: Double, lng: Double) -> Unit) : DrawerPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.map_team_dwawer_pop
    }

    /**
     * Called with an entry's lat and lng when its avatar is tapped.
     */
    lateinit var func: (lat: Double, lng: Double) -> Unit //追踪位置
        private set
    private var switchOther: Switch? = null
    private var switchMe: Switch? = null
    private var adapter: TeamFriendAdapter? = null
    /**
     * Must be assigned before switchMe is toggled, because its listener reads the work-time record
     * from it.
     */
    lateinit var mapViewModel: MapViewModel
    /**
     * Reused across setData calls: the list is cleared and refilled, not replaced.
     */
    private var teamData: MutableList<GpsDataBean>? = null
    private var depList: List<FormFieldOpt>? = null
    /**
     * The department tree flattened in depth-first preorder, including unnamed nodes.
     */
    private val allOptions = mutableListOf<FormFieldOpt>()
    /**
     * The selected option plus all of its descendants; buildItems matches dept_name against their
     * names.
     */
    private val filteredOptions = mutableListOf<FormFieldOpt>()
    private val titles = mutableListOf<String>()
    /**
     * Saved index into titles, reduced modulo titles.size when read, so a stale index from a
     * longer list still lands in range.
     */
    private lateinit var prefKey: String

    init {
        this.func = func
        prefKey = UserCache.getTenantId() + "_team_filter_type"
    }

    /**
     * index refers to titles, so it is counted among the options in allOptions that have a name.
     */
    fun selectType(index: Int) {
        if (allOptions.isEmpty()) return
        // Indexing past the named options throws; the dropdown and the modulo reads keep index
        // inside titles.
        val type = allOptions.filter { it.name != null }[index]
        val typeName = type.name
        findViewById<TextView>(R.id.tv_type).text = typeName
        filteredOptions.clear()
        collectOptions(type, filteredOptions)
        adapter?.setList(buildItems())
    }

    /**
     * 处理数据插入标题行
     */
    fun buildItems(): MutableList<GpsItem>? {
        teamData ?: return null
        // Matching is by substring, so an entry passes if any allowed name appears anywhere in its
        // dept_name.
        val allowedDeptNames = filteredOptions.mapNotNull { it.name }
        val teamDatas = teamData?.filter { bean ->
            allowedDeptNames.any { name ->
                bean.dept_name.contains(name)
            }
        }?.distinct() //去重
        // Sorts by the raw time string; with the zero-padded yyyy/MM/dd HH:mm:ss format this gives
        // newest first.
        val srcList = teamDatas?.sortedWith(compareByDescending<GpsDataBean> { it.updateTime })
        srcList ?: return null
        if (srcList.isEmpty()) return null
        val result = mutableListOf<GpsItem>()
        val now = Calendar.getInstance()
        val dayAgo = now.clone() as Calendar
        dayAgo.add(Calendar.DAY_OF_MONTH, -1)
        val weekAgo = now.clone() as Calendar
        weekAgo.add(Calendar.DAY_OF_MONTH, -7)
        var weekDivided = false
        var monthDivided = false

        for (itemData in srcList) {
            val updateTime = Calendar.getInstance()
            // A time not in this pattern leaves the entry at the current time.
            runCatching { SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(itemData.updateTime.trim()) }.getOrNull()?.let {
                updateTime.timeInMillis = it.time
            }
            // Example: entries 2 hours, 3 days and 10 days old give entry, "1天以前" header, entry,
            // "1周以前" header, entry. An entry older than a week that comes first gets both headers
            // in the same pass, because weekDivided is set just before the week check.
            if (!weekDivided) {
                // 一天
                if (dayAgo > updateTime) {
                    //之前
                    result.add(GpsItem(2).apply {
                        text = "—— 1天以前 ——" // 时间段标题
                    })
                    weekDivided = true
                }
            }
            if (weekDivided && !monthDivided) {
                // 一周
                if (weekAgo > updateTime) {
                    //之前
                    result.add(GpsItem(2).apply {
                        text = "—— 1周以前 ——" // 时间段标题
                    })
                    monthDivided = true
                }
            }
            result.add(GpsItem(1).apply {
                gpsData = itemData // 数据项
            })
        }
        // When no entry is older than a day or a week, the missing headers are appended at the
        // end, so both headers always appear in a non-empty result.
        if (!weekDivided) {
            //无
            result.add(GpsItem(2).apply {
                text = "—— 1天以前 ——" // 时间段标题
            })
        }
        if (!monthDivided) {
            //无
            result.add(GpsItem(2).apply {
                text = "—— 1周以前 ——" // 时间段标题
            })
        }
        return result
    }

    private fun setDropTitle(title: String) {
        findViewById<TextView>(R.id.tv_type).text = title
    }

    /**
     * Adds the option before its children, skipping any option already in target by equality.
     */
    fun collectOptions(option: FormFieldOpt, target: MutableList<FormFieldOpt>) {
        if (!target.contains(option)) {
            target.add(option)
        }
        if (option.children != null && option.children?.size!! > 0) {
            //有子项时递归加入子项
            for (child in option.children!!) {
                collectOptions(child, target)
            }
            return
        }
        if (!target.contains(option)) {
            target.add(option)
        }
    }

    /**
     * Appends each node and then its subtree in depth-first preorder, without skipping duplicates.
     */
    fun flattenOptions(src: List<FormFieldOpt>, target: MutableList<FormFieldOpt>) {
        //递归展开所有子项
        if (src.isEmpty()) return
        src.forEach { it ->
            target.add(it)
            it.children?.forEach {
                flattenOptions(listOf(it), target)
            }
        }
    }

    fun bindSwitches() {
        //绑定开关
        switchOther?.run {
            // The other-users switch defaults to on. Each change is saved and posts the current
            // teamData so that listeners can redraw teammates.
            isChecked = MmkvStore.getBoolean("show_other_user", true)
            setOnCheckedChangeListener { buttonView, isChecked ->
                MmkvStore.put("show_other_user", isChecked)
                LiveBusCenter.postTeamMateChangedEvent(teamData)
            }
        }
        switchMe?.run {
            isChecked = MmkvStore.getBoolean("show_me")
            setOnCheckedChangeListener { buttonView, isChecked ->
                var isChecked = isChecked
                //工作时间内不允许关闭
                val workTime = findWorkTime(mapViewModel.getWorkTimeRecord())
                // Inside the work-time window, switching off is undone: setChecked(true) puts the
                // switch back on, and true is stored instead.
                if (workTime != null && CommonUtils.isNowBetween(workTime.first, workTime.second)) {
                    ToastUtils.showLong("工作时间不能关闭")
                    //必须开启
                    isChecked = true
                    setChecked(true)
                }
                MmkvStore.put("show_me", isChecked)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        // Views must be bound before bindSwitches, because it reads switchOther and switchMe.
        bindSwitches()
    }

    fun initViews() {
        switchOther = findViewById(R.id.switch_other)
        switchMe = findViewById(R.id.switch_me)
        val rvTeam = findViewById<RecyclerView>(R.id.rv_team)
        adapter = TeamFriendAdapter()
        rvTeam?.run {
            adapter = this@TeamDrawerPop.adapter
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        }
        adapter?.run {
            //图标增加点击事件
            setOnItemChildClickListener { _, view, position ->
                val targetItem = this@TeamDrawerPop.adapter!!.data[position] as GpsItem
                val item = targetItem.gpsData ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tv_track -> LiveBusCenter.showInfoEvent(item)
                    // Header rows have no gpsData and are ignored above; only entry rows react to
                    // these child clicks.
                    R.id.avatar -> func(item.lat.toDouble(), item.lng.toDouble())
                    else -> {

                    }
                }
            }
        }
        val typeTv = findViewById<TextView>(R.id.tv_type)
        typeTv.clickWithTrigger {
            if (titles.isEmpty()) {
                ToastUtils.showLong("列表不能为空")
                return@clickWithTrigger
            }
            XPopup.Builder(context).hasShadowBg(false).isViewMode(false).isCenterHorizontal(true).atView(typeTv)
                .asAttachList(titles.toTypedArray(), null, { position, _ ->
                    MmkvStore.put(prefKey, position)
                    selectType(position)
                }, 0, R.layout.map_item_team_filter_type_list)
                .show()
        }
        // Needs titles to be non-empty by now, so setDepList must already have provided named
        // options; with none, the modulo by zero throws.
        setDropTitle(titles[(MmkvStore.getInt(prefKey)) % titles.size])
        selectType((MmkvStore.getInt(prefKey)) % titles.size)
    }


    fun setDepList(depList: List<FormFieldOpt>?) {
        this.depList = depList
        // allOptions is cleared even for a null depList, but titles and the selection are then
        // left as they were.
        allOptions.clear()
        depList?.apply {
            titles.clear()
            flattenOptions(this, allOptions)
            allOptions.forEach {
                it.name?.let(titles::add)
            }
            // Before the popup is created its views are not there yet: onCreate shows the saved choice.
            if (titles.isNotEmpty() && popupImplView != null) {
                setDropTitle(titles[(MmkvStore.getInt(prefKey)) % titles.size])
                selectType((MmkvStore.getInt(prefKey)) % titles.size)
            }
        }
    }

    /**
     * Before onCreate the adapter is null and nothing is drawn; the selectType call in initViews
     * builds the list later from this data.
     */
    fun setData(list: List<GpsDataBean>) {
        if (teamData == null) {
            teamData = mutableListOf()
        }
        teamData?.clear()
        teamData?.addAll(list)
        adapter?.setList(buildItems())
    }
}
