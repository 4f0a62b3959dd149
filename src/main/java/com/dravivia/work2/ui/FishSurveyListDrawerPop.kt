/*
 * Shows a side drawer for building a fish or insect survey list filter and returns the result to
 * the caller. The drawer first copies the incoming filter into a draft. It then observes
 * dictionary, user and grid lists from whichever of the two view models the host fragment holds,
 * and asks that model to load them. Each picker writes its confirmed choices back into the draft,
 * and refreshLabels then rebuilds every label from the draft and the option lists loaded so far.
 * Confirm passes the draft to callBack and dismisses the drawer, while reset empties most of the
 * draft in place.
 */
package com.dravivia.work2.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.formatDay
import com.elranix.lib_base.util.getDayEnd
import com.elranix.lib_base.util.getDayStart
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work2.R
import com.dravivia.work2.viewmodel.FishSurveyViewModel
import com.dravivia.work2.viewmodel.InsectSurveySampleSiteViewModel
import com.elranix.lib_base.base.ui.BaseFragment
import androidx.lifecycle.LiveData
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import patrol.model.PatrolMapUiModel

/**
 * The host fragment supplies the context, the view model the options come from, and the
 * lifecycleScope used by the user picker.
 */
class FishSurveyListDrawerPop(
    // 宿主fragment: the fish or the insect survey list
    private val fragment: BaseFragment<*, *>,
    // 外部传入的过滤参数
    private var initialFilter: FishSurveyFilterParam?,
    // 确认后回调新的过滤参数
    val callBack: ((FishSurveyFilterParam) -> Unit)?
) : DrawerPopupView(fragment.requireContext()) {

    private lateinit var tvFishType: TextView // 鱼类型
    private lateinit var tvTimeRange: TextView // 时间范围
    private lateinit var tvHabitatWaterType: TextView // 栖息地水域类型
    private lateinit var tvRecordGrid: TextView // 记录网格
    private lateinit var tvCreateUser: TextView // 创建人

    // 栖息地和鱼类型选择数据源
    private var habitatOptions = arrayListOf<SystemDict>()
    /**
     * Option lists are cleared and refilled in place by the LiveData observers, so open pickers
     * and refreshLabels always read the latest loaded data.
     */
    private var fishTypeOptions = arrayListOf<SystemDict>()
    private var gridOptions = arrayListOf<PatrolMapUiModel>()
    private var createUserOptions = arrayListOf<Contact>()

    // 新选择的过滤参数
    private val newFilterParam by lazy { FishSurveyFilterParam() }

    override fun getImplLayoutId(): Int = R.layout.work_fish_survey_list_drawerlayout

    /**
     * Caps the drawer at 311dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(311f)
    }

    override fun onCreate() {
        super.onCreate()
        // 鱼类型
        tvFishType = findViewById(R.id.tvFishType)
        // 时间范围
        tvTimeRange = findViewById(R.id.tvTimeRange)
        // 栖息地水域类型
        tvHabitatWaterType = findViewById(R.id.tvHabitatWaterType)
        // 记录网格
        tvRecordGrid = findViewById(R.id.tvRecordGrid)
        // 创建人
        tvCreateUser = findViewById(R.id.tvCreateUser)

        // Copies the incoming values into the draft with addAll, so the caller's lists are not
        // changed by picks made here.
        initialFilter?.let {
            // Times are copied by reference, but the lists below are filled with addAll, so the
            // draft has its own list instances.
            newFilterParam.startTime = it.startTime
            newFilterParam.endTime = it.endTime
            // 种类类型
            newFilterParam.fishTypes.addAll(it.fishTypes)
            // 栖息地水域类型
            newFilterParam.habitatTypes.addAll(it.habitatTypes)
            // 记录网格
            newFilterParam.gridIds.addAll(it.gridIds)
            // 创建人
            newFilterParam.createUserIds.addAll(it.createUserIds)
            newFilterParam.createUsers.addAll(it.createUsers)
        }

        // 数据源: the fish survey's view model, or the insect survey's, which has the same three lists
        val fishModel = fragment.viewModel as? FishSurveyViewModel
        val insectModel = fragment.viewModel as? InsectSurveySampleSiteViewModel
        // The host's view model must be a FishSurveyViewModel or an
        // InsectSurveySampleSiteViewModel; if it is neither, the !! here throws while the drawer
        // is being created.
        val dictSource: LiveData<out List<SystemDict>?> = fishModel?.dictList ?: insectModel!!.dictListLiveData
        val userSource: LiveData<out List<Contact?>?> = fishModel?.usersData ?: insectModel!!.userListLiveData
        val gridSource: LiveData<out List<PatrolMapUiModel>?> = fishModel?.mapGridsData ?: insectModel!!.mapGridListLiveData
        dictSource.observe(this) {
            // 鱼类型
            fishTypeOptions.clear()
            // 栖息地类型
            habitatOptions.clear()

            // Keeps only entries with the matching dictionary code, and leaves out those whose
            // parent_id is "0". The !! means this observer expects a non-null list from the
            // dictionary source.
            fishTypeOptions.addAll(it!!.filter { it.code == SystemDict.DIC_CODE_PAPER_TYPE_UPPER && it.parent_id != "0" })
            habitatOptions.addAll(it.filter { it.code == SystemDict.DIC_CODE_PLANT_TYPE && it.parent_id != "0" })
            // Labels are rebuilt after every data arrival, because refreshLabels can only show
            // names for keys whose options are already loaded.
            refreshLabels()
        }

        // A null user list leaves the previous options untouched. Null entries inside the list are
        // dropped.
        userSource.observe(this) {
            // 创建用户
            it?.let {
                createUserOptions.clear()
                createUserOptions.addAll(it.filterNotNull())
            }
            refreshLabels()
        }

        // Unlike the user observer, a null grid list still clears the old grid options.
        gridSource.observe(this) {
            gridOptions.clear()
            it?.let {
                gridOptions.addAll(it)
            }
            refreshLabels()
        }

        // The ?: runs the insect model's loader only when the fish model is null, or when its call
        // returns null. The observers above are attached before these loads start.
        fishModel?.loadUsers() ?: insectModel?.loadUsers()
        fishModel?.loadDictDatas() ?: insectModel?.loadDictDatas()
        fishModel?.loadMapGrids() ?: insectModel?.loadMapGrids()

        // 关闭
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        // 确定
        findViewById<TextView>(R.id.tv_confirm)?.clickWithTrigger {
            // The draft object itself is handed over, not a copy, so the caller receives the same
            // instance this drawer edited.
            callBack?.invoke(newFilterParam)
            dismiss()
        }
        // 重置
        findViewById<TextView>(R.id.tv_reset)?.clickWithTrigger {
            // Reset clears the ids and times, but not createUsers, which the user picker still
            // uses as its preselection.
            newFilterParam.gridIds.clear()
            newFilterParam.createUserIds.clear()
            newFilterParam.habitatTypes.clear()
            newFilterParam.fishTypes.clear()
            newFilterParam.startTime = null
            newFilterParam.endTime = null
            refreshLabels()
        }

        // 时间范围
        tvTimeRange.clickWithTrigger {
            // The current range is passed to the picker so it opens on the dates already chosen.
            val startDate = newFilterParam.startTime
            val endDate = newFilterParam.endTime
            // dismissOnTouchOutside(false) means the picker closes only through its own controls.
            XPopup.Builder(context)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .asCustom(EjDateTimePicker(
                    context,
                    EjDateTimePicker.DATE_ONLY,
                    "时间范围",
                    callBack = { s, e ->
                        newFilterParam.startTime = s.toDate()?.getDayStart()
                        newFilterParam.endTime = e.toDate()?.getDayEnd()
                        // 时间范围
                        refreshLabels()
                    },
                    sDate = startDate,
                    eDate = endDate
                )).show()
        }

        // 栖息地水域类型
        tvHabitatWaterType.clickWithTrigger {
            val title = fragment.getString(R.string.work2_fishing_survey_detail_record_place_fill_habitat_water_type)
            // Passes the current keys so matching options open preselected. The callback replaces
            // the whole selection rather than merging into it.
            showDicMultiPopup(habitatOptions, title, newFilterParam.habitatTypes) { list ->
                newFilterParam.habitatTypes.clear()
                list?.forEach { opt ->
                    if (!newFilterParam.habitatTypes.contains(opt.dic_key)) {
                        // The contains check drops duplicate keys. A null dic_key is stored as an
                        // empty string.
                        newFilterParam.habitatTypes.add(opt.dic_key ?: "")
                    }
                }
                refreshLabels()
            }
        }
        // 鱼类型
        tvFishType.clickWithTrigger {
            val title = fragment.getString(R.string.work2_fishing_survey_detail_record_place_fill_survey_type)
            // Works the same way as the habitat picker, but on fishTypes and the fish type
            // options.
            showDicMultiPopup(fishTypeOptions, title, newFilterParam.fishTypes) { list ->
                newFilterParam.fishTypes.clear()
                list?.forEach { opt ->
                    if (!newFilterParam.fishTypes.contains(opt.dic_key)) {
                        newFilterParam.fishTypes.add(opt.dic_key ?: "")
                    }
                }
                refreshLabels()
            }
        }
        // 记录网格
        tvRecordGrid.clickWithTrigger {
            // Grid selection is stored as mapId values. A null mapId becomes an empty string.
            showGridMultiPopup(gridOptions, "记录网格", newFilterParam.gridIds) { list ->
                newFilterParam.gridIds.clear()
                list?.forEach { opt ->
                    if (!newFilterParam.gridIds.contains(opt.mapId)) {
                        newFilterParam.gridIds.add(opt.mapId ?: "")
                    }
                }
                refreshLabels()
            }
        }
        // 创建人
        tvCreateUser.clickWithTrigger {
            // The full Contact objects are kept in createUsers so the picker can show them as
            // preselected next time. The ids go into createUserIds for filtering.
            showUserSelectPopup(newFilterParam.createUsers, "创建人", newFilterParam.createUserIds) { list ->
                newFilterParam.createUserIds.clear()
                newFilterParam.createUsers.clear()
                // A null result from the picker leaves both user lists empty after the clears
                // above.
                if (list != null) {
                    newFilterParam.createUsers.addAll(list)
                }
                list?.forEach { user ->
                    if (!newFilterParam.createUserIds.contains(user.contacts_id)) {
                        newFilterParam.createUserIds.add(user.contacts_id)
                    }
                }
                refreshLabels()
            }
        }
    }


    /**
     * Each label is built by looping over the selected keys in their stored order and matching
     * them against the current options. Keys with no matching option add nothing.
     */
    private fun refreshLabels() {
        // 时间范围
        val start = newFilterParam.startTime
        // The range label appears only when a start time is set. Otherwise the label is blanked.
        start?.let {
            tvTimeRange.text =
                it.formatDay() + "--" + newFilterParam.endTime.formatDay()
        } ?: kotlin.run {
            tvTimeRange.text = ""
        }

        if(newFilterParam.fishTypes.isNotEmpty()) {
            // Example: fishTypes ["b","a"] with options a→"X" and b→"Y" yields "Y、X". The
            // separator is added only between matches.
            var label = StringBuffer()
            for (i in newFilterParam.fishTypes) {
                for(opt in fishTypeOptions) {
                    if(i == opt.dic_key) {
                        if(label.isNotEmpty()) {
                            label.append("、")
                        }
                        // The string template writes "null" if dic_value is null, unlike the other
                        // labels, which fall back to "".
                        label.append("${opt.dic_value}")
                    }
                }
            }
            tvFishType.text = label.toString()
        } else {
            tvFishType.text = ""
        }

        // 栖息地水域类型
        if(newFilterParam.habitatTypes.isNotEmpty()) {
        // Same matching as the fish type label, but against habitatOptions.
        var label = StringBuffer()
        for (i in newFilterParam.habitatTypes) {
            for(opt in habitatOptions) {
                if(i == opt.dic_key) {
                    if(label.isNotEmpty()) {
                        label.append("、")
                    }
                    label.append(opt.dic_value ?: "")
                }
            }
        }
            tvHabitatWaterType.text = label.toString()
        } else {
            tvHabitatWaterType.text = ""
        }


        // 网格
        if(newFilterParam.gridIds.isNotEmpty()) {
            // Grid names are looked up by mapId in gridOptions.
            var label = StringBuffer()
            for (i in newFilterParam.gridIds) {
                for(opt in gridOptions) {
                    if(i == opt.mapId) {
                        if(label.isNotEmpty()) {
                            label.append("、")
                        }
                        label.append(opt.name ?: "")
                    }
                }
            }
            tvRecordGrid.text = label.toString()
        } else {
            tvRecordGrid.text = ""
        }


        // 创建人
        if(newFilterParam.createUserIds.isNotEmpty()) {
            // User names come from createUserOptions, the user list loaded by the observer, not
            // from createUsers.
            var label = StringBuffer()
            for (i in newFilterParam.createUserIds) {
                for(opt in createUserOptions) {
                    if(i == opt.contacts_id) {
                        if(label.isNotEmpty()) {
                            label.append("、")
                        }
                        // If several options share an id, each match adds its name, so that name
                        // can appear more than once.
                        label.append(opt.realName ?: "")
                    }
                }
            }
            tvCreateUser.text = label.toString()
        } else {
            tvCreateUser.text = ""
        }
    }

    // 字典多选
    private fun showDicMultiPopup(list: List<SystemDict>, title: String, selected: List<String>?, callback: ((List<SystemDict>?) -> Unit)?) {
        // Each option becomes a bean marked selected when its dic_key appears in selected. A null
        // selected list marks nothing.
        val dsList = mutableListOf<MultiOpPopup.MultiOpBean<SystemDict>>()
        list.forEach {
            dsList += MultiOpPopup.MultiOpBean(
                name = it.dic_value ?: "",
                select = selected?.any {ss->
                    ss == it.dic_key
                } ?: false,
                t = it
            )
        }
        // The callback receives the confirmed items with null entries removed.
        XPopup.Builder(fragment.requireContext())
            .hasBlurBg(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(
                MultiOpPopup(
                    context = context,
                    confirmCallback = { callback?.invoke(it.filterNotNull()) },
                    title = title,
                    showSearch = true,
                    showConfirm = true,
                    datas = dsList
                )
            )
            .show()
    }

    // 网格选择
    private fun showGridMultiPopup(list: List<PatrolMapUiModel>, title: String, selected: List<String>?, callback: ((List<PatrolMapUiModel>?) -> Unit)?) {
        // Built the same way as the dictionary popup, but matching selected against mapId and
        // showing name.
        val dsList = mutableListOf<MultiOpPopup.MultiOpBean<PatrolMapUiModel>>()
        list.forEach {
            dsList += MultiOpPopup.MultiOpBean(
                name = it.name ?: "",
                select = selected?.any {ss->
                    ss == it.mapId
                } ?: false,
                t = it,
            )
        }
        // hasStatusBar(false) is the only builder option that differs from the dictionary popup.
        XPopup.Builder(fragment.requireContext())
            .hasBlurBg(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .asCustom(
                MultiOpPopup(
                    context = context,
                    confirmCallback = { callback?.invoke(it.filterNotNull()) },
                    title = title,
                    showSearch = true,
                    showConfirm = true,
                    datas = dsList
                )
            )
            .show()
    }

    // 选择用户
    private fun showUserSelectPopup(list: List<Contact>, title: String, selected: List<String>?, callback: ((List<Contact>?) -> Unit)?) {
        // The users chosen so far are passed as the popup's preselection, and its result goes straight to
        // callback.
        XPopup.Builder(context)
            .hasBlurBg(true)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .hasShadowBg(false)
            .asCustom(
                UserSelectPopup(
                    context = context,
                    mainScope = fragment.lifecycleScope,
                    title = title,
                    oldSelectList = list
                ) {
                    // The picker's result is forwarded as is. Null handling is left to the
                    // callback, which treats null as no users chosen.
                    callback?.invoke(it)
                }
            )
            .show()
    }
}
