/*
 * Lets the user pick patrol missions, projects and fixed survey and disaster categories in a
 * bottom sheet, then hands the result back as a TrackTaskConfig. onCreate copies the incoming
 * config into selectConfig, wires the buttons and loads mission data on two parallel IO jobs.
 * buildItems then turns that data, plus selectConfig's flags, into one flat list in which each
 * group header row is followed by its child rows. Taps go from onItemChildClick to
 * handleItemClick, which picks a toggle method by typeCode; each toggle updates both the row's
 * selected flag and selectConfig. The confirm buttons pass selectConfig to the callback, and the
 * close and back buttons only dismiss.
 */
package com.dravivia.module_map.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.mapper.ProjectMapper
import app.ui.list.LineDividerDecoration
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapTaskTypePopupBinding
import com.dravivia.module_map.viewmodel.TrackRecordViewModel
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 地图-监测任务ESA选择
 *
 */
class RelTaskPopup(
    val fragment: BaseFragment<*, *>,
    private val mapViewModel: TrackRecordViewModel,
    private val mainScope: CoroutineScope,
    private var initConfig: TrackTaskConfig? = null,
    private val callback: ((TrackTaskConfig) -> Unit)? = null,
    private var sourceType: String? = null,
    private var filterMode: Boolean = true
) : BottomPopupView(fragment.requireContext()) {
    /**
     * Inflated in addInnerContent and then used by onCreate for the title, the buttons and the
     * RecyclerView.
     */
    private lateinit var binding: MapTaskTypePopupBinding
    /**
     * Created in onCreate before the load coroutine starts, so buildItems and every toggle method
     * can use it; its rows are the same objects that the toggles change in place.
     */
    private lateinit var mTaskSelectAdapter: PatrolTaskPopup.TaskSelectAdapter
    /**
     * The working selection: it starts empty, copyConfig fills it, the toggle methods change it,
     * and the confirm buttons hand this same instance to the callback.
     */
    private val selectConfig by lazy {
        TrackTaskConfig()
    }

    /**
     * Inflates without attaching to the parent (false), then adds the root to bottomPopupContainer
     * itself, so the view is added exactly once.
     */
    override fun addInnerContent() {
        binding = MapTaskTypePopupBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.map_task_type_popup
    }

    /**
     * Builds the rows in a fixed order: patrol group, project group, ESA group with eleven rows,
     * then DRM group with four rows. A header is selected only when every child in its group is; a
     * null or empty input list leaves its group out entirely.
     */
    private fun buildItems(
        patrolTasks: List<PatrolMission>?,
        projectEntities: List<ProjectEntity>?
    ) {
        val list = ArrayList<PatrolTaskPopup.PatrolTaskSelectItem>()

        // With no missions there is no patrol header at all, so "select all" for that group cannot
        // be reached.
        if (!patrolTasks.isNullOrEmpty()) {
            val items = ArrayList<PatrolTaskPopup.PatrolTaskSelectItem>()
            var selectedCount = 0
            // The localized label is also used as groupType and typeCode; handleItemClick compares
            // typeCode against this same resource to route taps.
            val patrolTaskString = context.getString(R.string.base_patrol_task)
            patrolTasks.forEach {
                // Selection is restored by matching mission_id against selectConfig.patrolTasks,
                // so a mission counts as selected even if it is a different object from the one in
                // the config.
                val isSelected = isPatrolTaskSelected(it)
                if (isSelected) {
                    selectedCount++
                }
                // When the mission name is null, name and code both become ""; obj carries the
                // mission so togglePatrolTask can read its mission_id.
                items.add(
                    PatrolTaskPopup.PatrolTaskSelectItem(
                        isGroup = false,
                        name = it.name ?: "",
                        code = it.name ?: "",
                        selected = isSelected,
                        groupType = patrolTaskString,
                        obj = it,
                        typeCode = patrolTaskString,
                    )
                )
            }
            // The header is added before its children so it sits above them; for example, 2 of 3
            // selected gives 2 == 3, which is false, so the header is unselected.
            list.add(PatrolTaskPopup.PatrolTaskSelectItem(
                isGroup = true,
                name = patrolTaskString,
                code = "",
                selected = selectedCount == items.size,
                groupType = patrolTaskString,
                obj = null,
                typeCode = patrolTaskString,
            ))
            list.addAll(items)
        }

        // Same shape as the patrol group, but rows are matched by project_id through
        // isProjectSelected.
        if (!projectEntities.isNullOrEmpty()) {
            val items = ArrayList<PatrolTaskPopup.PatrolTaskSelectItem>()
            var selectedCount = 0
            val projectString = context.getString(R.string.base_special_investigation)
            projectEntities.forEach {
                val isSelected = isProjectSelected(it)
                if (isSelected) {
                    selectedCount++
                }
                items.add(
                    PatrolTaskPopup.PatrolTaskSelectItem(
                        isGroup = false,
                        name = it.project_name ?: "",
                        code = it.project_name ?: "",
                        selected = isSelected,
                        groupType = projectString,
                        obj = it,
                        typeCode = projectString,
                    )
                )
            }
            list.add(PatrolTaskPopup.PatrolTaskSelectItem(
                isGroup = true,
                name = projectString,
                code = "",
                selected = selectedCount == items.size,
                groupType = projectString,
                obj = null,
                typeCode = projectString,
            ))
            list.addAll(items)
        }

        // 所有的类型假如不存在则不进行渲染
        val esaTitle = context.getString(R.string.base_esa)

        // These constants serve as both name and code; toggleEsa and toggleDrm match item.code
        // against the same constants, so the two must stay identical here.
        val constants = PatrolTaskPopup.Companion
        val items = ArrayList<PatrolTaskPopup.PatrolTaskSelectItem>()

        // A row shows as selected only when its flag equals exactly 1; 0 or any other value shows
        // as unselected.
        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.soilSurveyName,
            code = constants.soilSurveyName,
            selected = selectConfig.selectParam.ciSoil == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))

        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.waterSurveyName,
            code = constants.waterSurveyName,
            selected = selectConfig.selectParam.ciWater == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))
        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.plantSurveyName,
            code = constants.plantSurveyName,
            selected = selectConfig.selectParam.ciPlant == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))

        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.fungusSurveyName,
            code = constants.fungusSurveyName,
            selected = selectConfig.selectParam.ciFungus == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))
        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.vegetationSurveyName,
            code = constants.vegetationSurveyName,
            selected = selectConfig.selectParam.ciVegetation == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))
        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.mammalSurveyName,
            code = constants.mammalSurveyName,
            selected = selectConfig.selectParam.ciMammal == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))

        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.birdSurveyName,
            code = constants.birdSurveyName,
            selected = selectConfig.selectParam.ciBird == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))
        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.reptileSurveyName,
            code = constants.reptileSurveyName,
            selected = selectConfig.selectParam.ciReptile == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))

        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.amphibianSurveyName,
            code = constants.amphibianSurveyName,
            selected = selectConfig.selectParam.ciAmphibian == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))
        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.fishSurveyName,
            code = constants.fishSurveyName,
            selected = selectConfig.selectParam.ciFish == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))

        items.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.insectSurveyName,
            code = constants.insectSurveyName,
            selected = selectConfig.selectParam.ciInsect == 1,
            groupType = esaTitle,
            typeCode = esaTitle,
        ))
        // Eleven rows were just added, so this check always passes and the ESA group appears
        // whatever sourceType is.
        if (items.isNotEmpty()) {
            var selectedCount = 0
            items.forEach {
                if (it.selected) {
                    selectedCount++
                }
            }
            list.add(PatrolTaskPopup.PatrolTaskSelectItem(
                isGroup = true,
                name = esaTitle,
                code = "",
                selected = selectedCount == items.size,
                groupType = esaTitle,
                obj = null,
                typeCode = esaTitle,
            ))
            list.addAll(items)
        }


        val drmTitle = Utils.getApp().getString(R.string.base_drm)
        val drmItems = arrayListOf<PatrolTaskPopup.PatrolTaskSelectItem>()
        // Each DRM row's selected state comes from a relateDrm helper on selectParam, while
        // toggleDrm changes the selection through relateDisaster codes.
        drmItems.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.drmDiseaseName,
            code = constants.drmDiseaseName,
            selected = selectConfig.selectParam.relateDrmDisease(),
            groupType = drmTitle,
            typeCode = drmTitle,
        ))
        drmItems.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.drmInvasiveSpeciesName,
            code = constants.drmInvasiveSpeciesName,
            selected = selectConfig.selectParam.relateDrmInvasiveSpecies(),
            groupType = drmTitle,
            typeCode = drmTitle,
        ))
        drmItems.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.drmPestsDiseasesName,
            code = constants.drmPestsDiseasesName,
            selected = selectConfig.selectParam.relateDrmPestsDiseases(),
            groupType = drmTitle,
            typeCode = drmTitle,
        ))

        drmItems.add(PatrolTaskPopup.PatrolTaskSelectItem(
            isGroup = false,
            name = constants.drmNaturalDisasterName,
            code = constants.drmNaturalDisasterName,
            selected = selectConfig.selectParam.relateDrmNaturalDisaster(),
            groupType = drmTitle,
            typeCode = drmTitle,
        ))
        // Four rows were just added, so the DRM group is also always shown.
        if (drmItems.isNotEmpty()) {
            var selectedCount = 0
            drmItems.forEach {
                if (it.selected) {
                    selectedCount++
                }
            }
            list.add(PatrolTaskPopup.PatrolTaskSelectItem(
                isGroup = true,
                name = drmTitle,
                code = "",
                selected = selectedCount == drmItems.size,
                groupType = drmTitle,
                obj = null,
                typeCode = drmTitle,
            ))
            list.addAll(drmItems)
        }
        // Replaces the adapter data in one step; later clicks change these same item objects and
        // then call notifyDataSetChanged.
        mTaskSelectAdapter.setList(list)
    }

    private fun bindItemClicks() {
        // Only child-view clicks are routed; onItemChildClick tells the "select all" area from the
        // row body by view id.
        mTaskSelectAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * A typeCode that matches none of the four labels does nothing. Header rows also carry a
     * typeCode: tapping a patrol or project header reaches a toggle that returns early because obj
     * is null, while an ESA or DRM header only flips its own flag, since its code "" matches no
     * constant.
     */
    private fun handleItemClick(item: PatrolTaskPopup.PatrolTaskSelectItem) {
        if (item.typeCode == context.getString(R.string.base_patrol_task)) {
            togglePatrolTask(item)
        } else if (item.typeCode == context.getString(R.string.base_special_investigation)) {
            toggleProject(item)
        } else if (item.typeCode == context.getString(R.string.base_esa)) {
            toggleEsa(item)
        } else if (item.typeCode == context.getString(R.string.base_drm)) {
            toggleDrm(item)
        }
    }

    /**
     * Returns true when any entry in selectConfig.projects shares the project_id; return@forEach
     * only ends the current lambda call, but once result is true it stays true.
     */
    private fun isProjectSelected(projectEntity: ProjectEntity?): Boolean {
        var result = false
        selectConfig.projects?.forEach {
            if (it.project_id == projectEntity?.project_id) {
                result = true
                return@forEach
            }
        }
        return result
    }

    /**
     * Same check for missions, matched by mission_id against selectConfig.patrolTasks.
     */
    private fun isPatrolTaskSelected(patrolTask: PatrolMission?): Boolean {
        var result = false
        selectConfig.patrolTasks?.forEach {
            if (it.mission_id == patrolTask?.mission_id) {
                result = true
                return@forEach
            }
        }
        return result
    }

    override fun onCreate() {
        super.onCreate()
        // "proj" shows the ESA label as the title and "patrol" shows the patrol label; any other
        // value, null included, keeps the title from the layout.
        if (sourceType == "proj") {
            binding.title.text = context.getString(R.string.base_esa)
        } else if (sourceType == "patrol") {
            binding.title.text = context.getString(R.string.base_patrol_task)
        }
        // Copying must happen before buildItems runs, because every row's selected flag is read from
        // selectConfig.
        copyConfig(initConfig)
        // The close and back buttons never call the callback; the toggles edit selectConfig's own
        // lists, so the lists in initConfig are left as they were.
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
        binding.tvBack.clickWithTrigger {
            dismiss()
        }
        // tvConfirm and tvRightOk behave the same way: deliver selectConfig, then dismiss.
        binding.tvConfirm.clickWithTrigger {
            callback?.invoke(selectConfig)
            dismiss()
        }
        binding.tvRightOk.clickWithTrigger {
            callback?.invoke(selectConfig)
            dismiss()
        }
        binding.ivBack.clickWithTrigger { dismiss() }
        // Must be assigned before bindItemClicks and before the coroutine below calls buildItems.
        mTaskSelectAdapter = PatrolTaskPopup.TaskSelectAdapter()
        binding.rv.isNestedScrollingEnabled = false
        binding.rv.adapter = mTaskSelectAdapter
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.addItemDecoration(LineDividerDecoration(binding.rv.context, LineDividerDecoration.LineDrawMode.HORIZONTAL))

        bindItemClicks()

        // Both queries run at the same time on Dispatchers.IO; awaiting both before dismissLoading
        // means buildItems always sees both results together.
        mainScope.launch {
            fragment.showLoading()
            val patrolTaskDeferred = async(Dispatchers.IO) {
                // filterMode true asks only for missions that have not ended; false asks for all
                // of them.
                filterMode.let {
                    if (it) {
                        mapViewModel.getAllUnEndPatrolMissions()
                    } else {
                        mapViewModel.getAllPatrolMissions()
                    }
                }
            }
            // Project rows come from mission-info queries and are turned into ProjectEntity at the
            // mapping step below.
            val projectDeferred = async(Dispatchers.IO) {
                filterMode.let {
                    if (it) {
                        mapViewModel.getUnEndPatrolMissionInfos()
                    } else {
                        mapViewModel.getAllPatrolMissionInfos()
                    }
                }
            }
            val patrolTasks = patrolTaskDeferred.await()
            val projectInfos = projectDeferred.await()
            // A null result makes projects null, so buildItems leaves out the project group.
            val projects = projectInfos?.let { ProjectMapper.toEntityList(it) }
            fragment.dismissLoading()
            // With sourceType null both lists are passed; "patrol" keeps only missions, "proj"
            // keeps only projects, and any other string passes two nulls, which leaves just the
            // ESA and DRM groups.
            buildItems(
                if (sourceType != null) (if (sourceType != "patrol") null else patrolTasks) else patrolTasks,
                if (sourceType != null) (if (sourceType != "proj") null else projects) else projects
            )
        }
    }

    /**
     * Header rows have a null obj and return at once. For a selected mission, every entry with the
     * same mission_id is filtered out; otherwise the mission is appended.
     */
    private fun togglePatrolTask(item: PatrolTaskPopup.PatrolTaskSelectItem) {
        val data = (item.obj ?: return) as PatrolMission
        val selected = isPatrolTaskSelected(data)
        if (selected) {
            val tempList = ArrayList<PatrolMission>()
            selectConfig.patrolTasks?.forEach {
                if (it.mission_id != data.mission_id) {
                    tempList.add(it)
                }
            }
            item.selected = false
            // Clearing and refilling the list, rather than assigning a new one, keeps the same
            // list instance inside selectConfig.
            selectConfig.patrolTasks.clear()
            selectConfig.patrolTasks.addAll(tempList)
            mTaskSelectAdapter.notifyDataSetChanged()
        } else {
            item.selected = true
            selectConfig.patrolTasks.add(data)
            mTaskSelectAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A selected row removes its code from relateDisaster, and an unselected row appends it. The
     * flip at the end then makes selected match. The codes "1" to "4" pair with the four DRM
     * rows built in buildItems.
     */
    private fun toggleDrm(item: PatrolTaskPopup.PatrolTaskSelectItem) {
        // item.code holds the same constant that buildItems used for both name and code, so each
        // DRM row lands in exactly one branch.
        val itemCode = item.code
        val constants = PatrolTaskPopup.Companion
        if (itemCode == constants.drmDiseaseName) {
            // 传染病
            if (item.selected) {
                selectConfig.selectParam.removeRelateDisaster("1")
            } else {
                selectConfig.selectParam.appendRelateDisaster("1")
            }
        } else if (itemCode == constants.drmInvasiveSpeciesName) {
            // 外来入侵物种
            if (item.selected) {
                selectConfig.selectParam.removeRelateDisaster("2")
            } else {
                selectConfig.selectParam.appendRelateDisaster("2")
            }
        } else if (itemCode == constants.drmPestsDiseasesName) {
            // 生物病虫害
            if (item.selected) {
                selectConfig.selectParam.removeRelateDisaster("3")
            } else {
                selectConfig.selectParam.appendRelateDisaster("3")
            }
        } else if (itemCode == constants.drmNaturalDisasterName) {
            // 自然灾害
            if (item.selected) {
                selectConfig.selectParam.removeRelateDisaster("4")
            } else {
                selectConfig.selectParam.appendRelateDisaster("4")
            }
        }

        // The flip comes after the branch so that the branch reads the state from before the
        // click.
        item.selected = !item.selected
        mTaskSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Flips first and then writes 1 or 0 from the new state; for example, tapping an unselected
     * soil row makes selected true, so ciSoil becomes 1.
     */
    private fun toggleEsa(item: PatrolTaskPopup.PatrolTaskSelectItem) {
        item.selected = !item.selected
        val itemCode = item.code

        val constants = PatrolTaskPopup.Companion

        if (itemCode == constants.soilSurveyName) {
            // 土壤
            selectConfig.selectParam.ciSoil = if (item.selected) 1 else 0
        } else if (itemCode == constants.waterSurveyName) {
            // 水质
            selectConfig.selectParam.ciWater = if (item.selected) 1 else 0
        } else if (itemCode == constants.plantSurveyName) {
            // 植物（苔藓、藓类）
            selectConfig.selectParam.ciPlant = if (item.selected) 1 else 0
        } else if (itemCode == constants.fungusSurveyName) {
            // 大型真菌
            selectConfig.selectParam.ciFungus = if (item.selected) 1 else 0
        } else if (itemCode == constants.fishSurveyName) {
            // 鱼类
            selectConfig.selectParam.ciFish = if (item.selected) 1 else 0
        } else if (itemCode == constants.insectSurveyName) {
            // 昆虫
            selectConfig.selectParam.ciInsect = if (item.selected) 1 else 0
        } else if (itemCode == constants.birdSurveyName) {
            // 鸟类
            selectConfig.selectParam.ciBird = if (item.selected) 1 else 0
        } else if (itemCode == constants.mammalSurveyName) {
            // 哺乳类
            selectConfig.selectParam.ciMammal = if (item.selected) 1 else 0
        } else if (itemCode == constants.reptileSurveyName) {
            // 爬行类
            selectConfig.selectParam.ciReptile = if (item.selected) 1 else 0
        } else if (itemCode == constants.amphibianSurveyName) {
            // 两栖类
            selectConfig.selectParam.ciAmphibian = if (item.selected) 1 else 0
        } else if (itemCode == constants.vegetationSurveyName) {
            // 植物（植被）
            selectConfig.selectParam.ciVegetation = if (item.selected) 1 else 0
        }

        mTaskSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Same pattern as togglePatrolTask, keyed on project_id; a header row's null obj returns
     * early.
     */
    private fun toggleProject(item: PatrolTaskPopup.PatrolTaskSelectItem) {
        val data = (item.obj ?: return) as ProjectEntity
        val selected = isProjectSelected(data)
        if (selected) {
            val tempList = ArrayList<ProjectEntity>()
            selectConfig.projects?.forEach {
                if (it.project_id != data.project_id) {
                    tempList.add(it)
                }
            }
            selectConfig.projects.clear()
            selectConfig.projects.addAll(tempList)
            item.selected = false
            mTaskSelectAdapter.notifyDataSetChanged()
        } else {
            item.selected = true
            selectConfig.projects.add(data)
            mTaskSelectAdapter.notifyDataSetChanged()
        }
    }

    /**
     * position indexes the adapter's flat list, so item may be a header row or a child row.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mTaskSelectAdapter.getItem(position) as PatrolTaskPopup.PatrolTaskSelectItem
        // "Select all" runs handleItemClick only on unselected children of the same group, because
        // toggling an already-selected child would remove it; it never deselects anything, and
        // then marks the header selected.
        if (view.id == R.id.llAllSelect) {
            // 全选

            mTaskSelectAdapter.data.filter { it.groupType == item.groupType }.filter { !it.isGroup }.forEach {
                if (!it.selected) {
                    handleItemClick(it)
                }
            }
            item.selected = true
            mTaskSelectAdapter.notifyDataSetChanged()
        } else if (view.id == R.id.contentView) {
            // 切换状态触发
            // 假若已经是选中了，则重新选择，则只选中当前的，把之前选中的去掉，之前选中的一定是组的，组的取消选中，子item在点击时已经有去掉逻辑了
            if (item.selected) {
                // Clears the group's header, the first isGroup row with the same groupType. If the
                // tapped row is the patrol header itself, it ends up unselected, because
                // togglePatrolTask then returns early on its null obj.
                mTaskSelectAdapter.data.filter { it.groupType == item.groupType }.filter { it.isGroup }.firstOrNull()?.let {
                    it.selected = false
                    mTaskSelectAdapter.notifyDataSetChanged()
                }
            }
            handleItemClick(item)
        }
    }

    /**
     * A null config leaves selectConfig empty, so every row starts unselected. Lists are appended,
     * which gives a plain copy because selectConfig starts empty and onCreate calls this once.
     */
    private fun copyConfig(config: TrackTaskConfig?) {
        if (config == null) return
        config.patrolTasks?.let {
            selectConfig.patrolTasks.addAll(it)
        }
        config.projects?.let {
            selectConfig.projects.addAll(it)
        }
        // ciSpecimen has no row in this popup, so its value passes through to the callback
        // unchanged.
        selectConfig.selectParam.ciSpecimen = config.selectParam.ciSpecimen
        selectConfig.selectParam.ciFish = config.selectParam.ciFish
        selectConfig.selectParam.ciInsect = config.selectParam.ciInsect
        selectConfig.selectParam.ciMammal = config.selectParam.ciMammal

        selectConfig.selectParam.ciBird = config.selectParam.ciBird
        selectConfig.selectParam.ciAmphibian = config.selectParam.ciAmphibian
        selectConfig.selectParam.ciReptile = config.selectParam.ciReptile
        selectConfig.selectParam.ciVegetation = config.selectParam.ciVegetation

        selectConfig.selectParam.ciSoil = config.selectParam.ciSoil
        selectConfig.selectParam.ciWater = config.selectParam.ciWater
        selectConfig.selectParam.ciPlant = config.selectParam.ciPlant
        selectConfig.selectParam.ciFungus = config.selectParam.ciFungus
        // Read from initConfig, which is the same object as config when onCreate calls this
        // method.
        selectConfig.selectParam.relateDisaster = initConfig?.selectParam?.relateDisaster
    }
}
