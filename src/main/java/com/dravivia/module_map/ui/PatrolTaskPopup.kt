/*
 * Shows a bottom sheet where the user picks which patrol missions, special investigation projects,
 * environmental survey categories and disaster categories a track is linked to. onCreate copies
 * the incoming config into selectConfig, wires the buttons and list, loads records and candidate
 * missions and projects on the IO dispatcher, and then fills the list through loadItems. A row tap
 * is routed by typeCode to one toggle method per group, and that method updates selectConfig and
 * the row's selected flag together. When missionId is set, rows whose category already has
 * recorded data cannot be unselected. Confirming hands selectConfig to onConfirm.
 */
package com.dravivia.module_map.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.TrackRelProRecord
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.service.TrackRelRecordAggregator
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapTaskTypePopupBinding
import com.lxj.xpopup.core.BottomPopupView
import app.ui.list.LineDividerDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * config is only read, in onCreate, and never written back; the result leaves through onConfirm as
 * selectConfig. A non-empty missionId turns on the checks that keep rows with existing records
 * from being unselected.
 */
class PatrolTaskPopup(
  val fragment: BaseFragment<*, *>,
  private val mapViewModel: BaseMapViewModel,
  private val mainScope: CoroutineScope,
  private var config: TrackTaskConfig? = null,
  private val onConfirm: ((TrackTaskConfig) -> Unit)? = null,
  private var missionId: String? = null,
) : BottomPopupView(fragment.requireContext()) {

  /**
   * Working copy that every toggle edits; this object, not config, is what onConfirm receives.
   */
  private val selectConfig by lazy { TrackTaskConfig() }
  /**
   * Set in addInnerContent and read in onCreate, so the inflation must happen before onCreate
   * touches it.
   */
  private lateinit var binding: MapTaskTypePopupBinding
  /**
   * Created in onCreate; every toggle method calls notifyDataSetChanged on it, so toggles can only
   * run after onCreate.
   */
  private lateinit var mTaskSelectAdapter: TaskSelectAdapter
  /**
   * Stays empty unless missionId is non-empty, in which case the loading coroutine replaces it
   * before any rows exist; the unselect checks in toggleMission, toggleProject and canDeselect
   * read it.
   */
  private var trackRelRecordTemp = TrackRelRecordTemp()

  /**
   * Replaces the base inflation with view binding so the binding fields are available, then
   * attaches the root to bottomPopupContainer itself, which is why attachToRoot is false.
   */
  override fun addInnerContent() {
    binding = MapTaskTypePopupBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    bottomPopupContainer.addView(binding.root)
  }

  /**
   * Points at the same layout the binding inflates.
   */
  override fun getImplLayoutId(): Int {
    return R.layout.map_task_type_popup
  }

  override fun onCreate() {
    super.onCreate()
    // Only the elements are added, so later edits to selectConfig's lists do not change the lists
    // held by config.
    config?.patrolTasks?.let { selectConfig.patrolTasks.addAll(it) }
    config?.projects?.let { selectConfig.projects.addAll(it) }
    // Each ci flag falls back to 0 (unselected) when config or its selectParam is null.
    selectConfig.selectParam.ciFish = config?.selectParam?.ciFish ?: 0
    selectConfig.selectParam.ciSpecimen = config?.selectParam?.ciSpecimen ?: 0
    selectConfig.selectParam.ciInsect = config?.selectParam?.ciInsect ?: 0
    selectConfig.selectParam.ciMammal = config?.selectParam?.ciMammal ?: 0
    selectConfig.selectParam.ciAmphibian = config?.selectParam?.ciAmphibian ?: 0
    selectConfig.selectParam.ciReptile = config?.selectParam?.ciReptile ?: 0
    selectConfig.selectParam.ciBird = config?.selectParam?.ciBird ?: 0
    selectConfig.selectParam.ciVegetation = config?.selectParam?.ciVegetation ?: 0
    selectConfig.selectParam.ciSoil = config?.selectParam?.ciSoil ?: 0
    selectConfig.selectParam.ciWater = config?.selectParam?.ciWater ?: 0
    selectConfig.selectParam.ciPlant = config?.selectParam?.ciPlant ?: 0
    selectConfig.selectParam.ciFungus = config?.selectParam?.ciFungus ?: 0
    // Unlike the ci flags, relateDisaster has no default and stays null when config gives none.
    selectConfig.selectParam.relateDisaster = config?.selectParam?.relateDisaster

    binding.apply {

      // The close and back controls dismiss without calling onConfirm, so whatever was toggled in
      // selectConfig goes nowhere.
      ivClose.clickWithTrigger { dismiss() }
      tvBack.clickWithTrigger { dismiss() }
      // tvConfirm and tvRightOk do the same thing: report selectConfig first, then dismiss.
      tvConfirm.clickWithTrigger {
        onConfirm?.invoke(selectConfig)
        dismiss()
      }
      tvRightOk.clickWithTrigger {
        onConfirm?.invoke(selectConfig)
        dismiss()
      }
      ivBack.clickWithTrigger { dismiss() }


      mTaskSelectAdapter = TaskSelectAdapter()

      rv.apply {
        // The list sits inside the popup's own scrolling container, so its nested scrolling is
        // turned off.
        isNestedScrollingEnabled = false
        adapter = mTaskSelectAdapter
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
          LineDividerDecoration(
            context,
            LineDividerDecoration.LineDrawMode.HORIZONTAL,
          )
        )
      }

      // A header and its child rows share groupType, which is how both branches below find the
      // rows that belong together.
      mTaskSelectAdapter.setOnItemChildClickListener { adapter, v, position ->
        val item = mTaskSelectAdapter.getItem(position)

        when(v.id) {
          // Select-all on a header: it only ever selects and never clears a group.
          R.id.llAllSelect -> {
            // 全选
            val groupType = item.groupType
            // Collects the child rows of the tapped header's group and leaves out the header
            // itself.
            val list = mTaskSelectAdapter.data.filter { it.groupType == groupType && !it.isGroup }
            list.forEach { xhItem ->
              if (!xhItem.selected) {
                when (xhItem.typeCode) {
                  context.getString(R.string.base_patrol_task) -> {
                    toggleMission(xhItem)
                  }

                  context.getString(R.string.base_special_investigation) -> {
                    toggleProject(xhItem)
                  }

                  context.getString(R.string.base_esa) -> {
                    toggleSurvey(xhItem)
                  }

                  context.getString(R.string.base_drm) -> {
                    toggleDisaster(xhItem)
                  }
                }
              }
            }
            // The header is marked after the loop; each toggle has already refreshed the list, and
            // this refresh shows the header change.
            item.selected = true
            mTaskSelectAdapter.notifyDataSetChanged()
          }

          // A child left unselected after the tap unchecks its group header, because the group can
          // no longer be fully selected. The header is matched by groupType and isGroup.
          R.id.contentView -> {
              // typeCode is compared with freshly resolved strings; a row whose typeCode matches
              // none of them is ignored.
              when(item.typeCode) {
                context.getString(R.string.base_patrol_task) -> {
                  toggleMission(item)
                }

                context.getString(R.string.base_special_investigation) -> {
                  toggleProject(item)
                }

                context.getString(R.string.base_esa) -> {
                  toggleSurvey(item)
                }

                context.getString(R.string.base_drm) -> {
                  toggleDisaster(item)
                }
              }
              if (!item.selected) {
                // 取消全选选中
                val groupType = item.groupType
                val list = mTaskSelectAdapter.data.filter { it.groupType == groupType && it.isGroup }
                list.firstOrNull()?.let {
                  it.selected = false
                  mTaskSelectAdapter.notifyDataSetChanged()
                }
              }
          }
        }

      }

    }

    // Runs in a fixed order: show loading, build the record summary if there is a missionId, fetch
    // missions and projects, hide loading, then build rows. The list is empty until loadItems, so
    // no toggle can run before trackRelRecordTemp is ready.
    mainScope.launch {
      fragment.showLoading()
      // Without a missionId there are no existing records to protect, and the empty
      // TrackRelRecordTemp is kept.
      if (!TextUtils.isEmpty(missionId)) {
        trackRelRecordTemp = async(Dispatchers.IO) {
          // The aggregated summary is extended with the filtered track records, each wrapped as a
          // TrackRelProRecord with true.
          val trackRelRecordTemp = TrackRelRecordAggregator.aggregate(missionId!!)
          val recordRepository = RecordRepository()
          val list = recordRepository.listTrackRecordsFiltered(missionId!!, true)
          list?.let { records ->
            records.filter { !TextUtils.isEmpty(it.missionId) }.forEach {
              trackRelRecordTemp.missionRecordList.add(TrackRelProRecord(it, true))
            }
            records.filter { !TextUtils.isEmpty(it.projId) }.forEach {
              trackRelRecordTemp.projectRecordList.add(TrackRelProRecord(it, true))
            }
          }
          // The built summary is the async result and is assigned to the field only after the IO
          // work finishes.
          trackRelRecordTemp
        }.await()
      }

      // Missions and projects are fetched at the same time on IO, and both are awaited before any
      // rows are built.
      val missionDeferred = async(Dispatchers.IO) {
        mapViewModel.getUnEndTimePatrolMissions()
      }
      val projDeferred = async(Dispatchers.IO) {
        mapViewModel.getUnEndTimeProjects()
      }
      val missions = missionDeferred.await()
      val projects = projDeferred.await()

      fragment.dismissLoading()

      loadItems(missions, projects)
    }

  }

  /**
   * Rebuilds the whole row list from the given missions and projects plus selectConfig. Each group
   * adds a header whose selected flag is true only when every child is selected, followed by its
   * children.
   */
  fun loadItems(missions: List<PatrolMission>?, projects: List<ProjectEntity>?) {
    val itemList = mutableListOf<PatrolTaskSelectItem>()

    // A null or empty missions list produces no mission group at all, header included.
    if (missions?.isNotEmpty() == true) {
      // 任务列表
      val children = mutableListOf<PatrolTaskSelectItem>()

      var selectedCount = 0

      val typeCode = context.getString(R.string.base_patrol_task)
      missions.forEach {
        // Selection is matched by mission_id against selectConfig.patrolTasks, not by object
        // identity.
        val selected = isMissionSelected(it)
        if (selected) {
          selectedCount++
        }
        children.add(PatrolTaskSelectItem(name = it.name ?: "", code = it.name ?: "", selected = selected, typeCode = typeCode, obj = it, groupType = typeCode))
      }

      // Example: 3 missions with 2 selected gives selectedCount 2 and size 3, so the header starts
      // unchecked.
      itemList.add(PatrolTaskSelectItem(isGroup = true, name = typeCode, code = "", typeCode = typeCode, selected = selectedCount == children.size, groupType = typeCode))
      itemList.addAll(children)
    }

    // 专项调查
    if (projects?.isNotEmpty() == true) {
      val children = mutableListOf<PatrolTaskSelectItem>()
      var selectedCount = 0
      val typeCode = context.getString(R.string.base_special_investigation)
      projects.forEach {

        val selected = isProjectSelected(it)
        if (selected) {
          selectedCount++
        }
        children.add(PatrolTaskSelectItem(name = it.project_name ?: "", code = it.project_name ?: "", selected = selected, typeCode = typeCode, obj = it, groupType = typeCode))
      }

      itemList.add(PatrolTaskSelectItem(isGroup = true, name = typeCode, code = "", typeCode = typeCode, selected = selectedCount == children.size, groupType = typeCode))
      itemList.addAll(children)
    }

    // 环境科学调查
    do {
      val children = mutableListOf<PatrolTaskSelectItem>()
      var selectedCount = 0
      val typeCode = context.getString(R.string.base_esa)

      // Only a value of exactly 1 counts as selected; 0 or any other value shows the row
      // unchecked.
      val selected1 = selectConfig.selectParam.ciSoil == 1
      if (selected1) {
        selectedCount++
      }
      // code equals the shared name constant, which is what toggleSurvey and canDeselect match on
      // later.
      children.add(PatrolTaskSelectItem(name = soilSurveyName, code = soilSurveyName, selected = selected1, typeCode = typeCode, groupType = typeCode))

      val selected2 = selectConfig.selectParam.ciWater == 1
      if (selected2) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = waterSurveyName, code = waterSurveyName, selected = selected2, typeCode = typeCode, groupType = typeCode))

      val selected3 = selectConfig.selectParam.ciPlant == 1
      if (selected3) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = plantSurveyName, code = plantSurveyName, selected = selected3, typeCode = typeCode, groupType = typeCode))

      val selected4 = selectConfig.selectParam.ciFungus == 1
      if (selected4) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = fungusSurveyName, code = fungusSurveyName, selected = selected4, typeCode = typeCode, groupType = typeCode))

      val selected5 = selectConfig.selectParam.ciVegetation == 1
      if (selected5) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = vegetationSurveyName, code = vegetationSurveyName, selected = selected5, typeCode = typeCode, groupType = typeCode))

      val selected6 = selectConfig.selectParam.ciMammal == 1
      if (selected6) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = mammalSurveyName, code = mammalSurveyName, selected = selected6, typeCode = typeCode, groupType = typeCode))

      val selected7 = selectConfig.selectParam.ciBird == 1
      if (selected7) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = birdSurveyName, code = birdSurveyName, selected = selected7, typeCode = typeCode, groupType = typeCode))

      val selected8 = selectConfig.selectParam.ciReptile == 1
      if (selected8) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = reptileSurveyName, code = reptileSurveyName, selected = selected8, typeCode = typeCode, groupType = typeCode))

      val selected9 = selectConfig.selectParam.ciAmphibian == 1
      if (selected9) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = amphibianSurveyName, code = amphibianSurveyName, selected = selected9, typeCode = typeCode, groupType = typeCode))

      val selected10 = selectConfig.selectParam.ciFish == 1
      if (selected10) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = fishSurveyName, code = fishSurveyName, selected = selected10, typeCode = typeCode, groupType = typeCode))

      val selected11 = selectConfig.selectParam.ciInsect == 1
      if (selected11) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = insectSurveyName, code = insectSurveyName, selected = selected11, typeCode = typeCode, groupType = typeCode))

      if (children.isNotEmpty()) {
        itemList.add(PatrolTaskSelectItem(isGroup = true, name = typeCode, code = "", typeCode = typeCode, selected = selectedCount == children.size, groupType = typeCode))
        itemList.addAll(children)
      }
    } while (false)

    // 自然灾害调查
    do {
      // Disaster group with a fixed 4 rows, whose selected state comes from selectParam's
      // relateDrm functions rather than ci flags.
      val children = mutableListOf<PatrolTaskSelectItem>()
      var selectedCount = 0
      val typeCode = Utils.getApp().getString(R.string.base_drm)

      val selected1 = selectConfig.selectParam.relateDrmDisease()
      if (selected1) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = drmDiseaseName, code = drmDiseaseName, selected = selected1, typeCode = typeCode, groupType = typeCode))

      val selected2 = selectConfig.selectParam.relateDrmInvasiveSpecies()
      if (selected2) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = drmInvasiveSpeciesName, code = drmInvasiveSpeciesName, selected = selected2, typeCode = typeCode, groupType = typeCode))

      val selected3 = selectConfig.selectParam.relateDrmPestsDiseases()
      if (selected3) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = drmPestsDiseasesName, code = drmPestsDiseasesName, selected = selected3, typeCode = typeCode, groupType = typeCode))

      val selected4 = selectConfig.selectParam.relateDrmNaturalDisaster()
      if (selected4) {
        selectedCount++
      }
      children.add(PatrolTaskSelectItem(name = drmNaturalDisasterName, code = drmNaturalDisasterName, selected = selected4, typeCode = typeCode, groupType = typeCode))

      if (children.isNotEmpty()) {
        itemList.add(PatrolTaskSelectItem(isGroup = true, name = typeCode, code = "", typeCode = typeCode, selected = selectedCount == children.size, groupType = typeCode))
        itemList.addAll(children)
      }

    } while (false)

    // Replaces the adapter's data entirely, so rows made by an earlier call are not reused.
    mTaskSelectAdapter.setList(itemList)
  }

  /**
   * Linear scan by mission_id; a null argument matches any selected entry whose mission_id is also
   * null.
   */
  private fun isMissionSelected(it: PatrolMission?): Boolean {
    selectConfig.patrolTasks.forEach { item ->
      if (item.mission_id == it?.mission_id) {
        return true
      }
    }
    return false
  }

  /**
   * Same scan as isMissionSelected, keyed on project_id over selectConfig.projects.
   */
  private fun isProjectSelected(it: ProjectEntity?): Boolean {
    selectConfig.projects.forEach { item ->
      if (item.project_id == it?.project_id) {
        return true
      }
    }
    return false
  }

  /**
   * Selects or unselects one mission row. Unselecting is refused, with a toast, when missionId is
   * set and the summary holds a record for this mission; nothing changes in that case.
   */
  private fun toggleMission(v: PatrolTaskSelectItem) {
    // Rows without a PatrolMission in obj, such as headers, return here without effect.
    val project = v.obj as PatrolMission? ?: return
    val contains = isMissionSelected(project)
    if (contains) {
      if (!TextUtils.isEmpty(missionId)) {
        if (trackRelRecordTemp.missionMatchRecord(project)) {
          // 数据不能取消
          ToastUtils.showLong(context.getString(R.string.map_has_record_uncancel_selected))
          return
        }
      }
      // 取消选中
      val mutableList = mutableListOf<PatrolMission>()
      // Rebuilds the list without every entry that has this mission_id, so duplicates with the
      // same id are all removed.
      selectConfig.patrolTasks.forEach { item ->
        if (item.mission_id != project.mission_id) {
          mutableList.add(item)
        }
      }
      selectConfig.patrolTasks.clear()
      selectConfig.patrolTasks.addAll(mutableList)
      v.selected = false

      mTaskSelectAdapter.notifyDataSetChanged()
    } else {
      // 选中
      v.selected = true
      // Adding cannot create a duplicate id here, because this branch runs only when
      // isMissionSelected found none.
      selectConfig.patrolTasks.add(project)

      mTaskSelectAdapter.notifyDataSetChanged()
    }
  }

  /**
   * Project version of toggleMission, using project_id and projectMatchRecord. Here the row flag
   * is cleared before the list is rebuilt, which is harmless because nothing reads it before the
   * refresh.
   */
  private fun toggleProject(v: PatrolTaskSelectItem) {
    val project = v.obj as ProjectEntity? ?: return
    val contains = isProjectSelected(project)
    if (contains) {
      // 取消选中
      if (!TextUtils.isEmpty(missionId)) {
        if (trackRelRecordTemp.projectMatchRecord(project)) {
          // 数据不能取消
          ToastUtils.showLong(context.getString(R.string.map_has_record_uncancel_selected))
          return
        }
      }
      val mutableList = mutableListOf<ProjectEntity>()
      selectConfig.projects.forEach { item ->
        if (item.project_id != project.project_id) {
          mutableList.add(item)
        }
      }
      v.selected = false
      selectConfig.projects.clear()
      selectConfig.projects.addAll(mutableList)

      mTaskSelectAdapter.notifyDataSetChanged()
    } else {
      // 选中
      v.selected = true
      selectConfig.projects.add(project)

      mTaskSelectAdapter.notifyDataSetChanged()
    }
  }

  /**
   * Flips one environmental survey row and writes the new state into the matching ci flag.
   * Example: an unselected soil row becomes selected and sets ciSoil to 1; tapping again sets it
   * back to 0 unless soil records exist.
   */
  private fun toggleSurvey(v: PatrolTaskSelectItem) {
    if (canDeselect(v)) {
      v.selected = !v.selected
      // Computed after the flip, so ci reflects the new state.
      val ci = if (v.selected) 1 else 0
      // Matching is on v.code; if two name constants resolved to the same text, only the first
      // branch here would be reached.
      if (v.code == soilSurveyName) {
        selectConfig.selectParam.ciSoil = ci
      } else if (v.code == waterSurveyName) {
        selectConfig.selectParam.ciWater = ci
      } else if (v.code == plantSurveyName) {
        selectConfig.selectParam.ciPlant = ci
      } else if (v.code == fungusSurveyName) {
        selectConfig.selectParam.ciFungus = ci
      } else if (v.code == fishSurveyName) {
        selectConfig.selectParam.ciFish = ci
      } else if (v.code == insectSurveyName) {
        selectConfig.selectParam.ciInsect = ci
      } else if (v.code == birdSurveyName) {
        selectConfig.selectParam.ciBird = ci
      } else if (v.code == mammalSurveyName) {
        selectConfig.selectParam.ciMammal = ci
      } else if (v.code == reptileSurveyName) {
        selectConfig.selectParam.ciReptile = ci
      } else if (v.code == amphibianSurveyName) {
        selectConfig.selectParam.ciAmphibian = ci
      } else if (v.code == vegetationSurveyName) {
        selectConfig.selectParam.ciVegetation = ci
      }
      mTaskSelectAdapter.notifyDataSetChanged()
    } else {
      // 有数据不能取消选中
      ToastUtils.showLong(context.getString(R.string.map_has_record_uncancel_selected))
    }
  }

  /**
   * Adds or removes one fixed disaster code in relateDisaster, chosen by the row's name. The
   * branch is chosen from the state before the flip: a selected row removes its code and an
   * unselected row appends it.
   */
  private fun toggleDisaster(v: PatrolTaskSelectItem) {
    if (canDeselect(v)) {
      if (v.code == drmDiseaseName) {
        if (v.selected) {
          // 取消选中
          selectConfig.selectParam.removeRelateDisaster("1")
        } else {
          // 选中
          selectConfig.selectParam.appendRelateDisaster("1")
        }
      } else if (v.code == drmInvasiveSpeciesName) {
        if (v.selected) {
          // 取消选中
          selectConfig.selectParam.removeRelateDisaster("2")
        } else {
          selectConfig.selectParam.appendRelateDisaster("2")
        }
      } else if (v.code == drmPestsDiseasesName) {
        if (v.selected) {
          // 取消选中
          selectConfig.selectParam.removeRelateDisaster("3")
        } else {
          selectConfig.selectParam.appendRelateDisaster("3")
        }
      } else if (v.code == drmNaturalDisasterName) {
        if (v.selected) {
          // 取消选中
          selectConfig.selectParam.removeRelateDisaster("4")
        } else {
          selectConfig.selectParam.appendRelateDisaster("4")
        }
      }
      // Flipped only after relateDisaster has been updated, because the branches above read the
      // old state.
      v.selected = !v.selected
      mTaskSelectAdapter.notifyDataSetChanged()
    } else {
      ToastUtils.showLong(context.getString(R.string.map_has_record_uncancel_selected))
    }
  }

  /**
   * Returns false only when the row is currently selected, missionId is non-empty and the summary
   * holds records for the row's category; selecting is always allowed. Example: a selected water
   * row with one esaWaterRecord entry gives false.
   */
  private fun canDeselect(v: PatrolTaskSelectItem): Boolean {
    var canSelect = true
    if (v.selected) {
      // 取消选中
      if (!TextUtils.isEmpty(missionId)) {
        // Environmental survey rows only clear canSelect; a name that matches no branch keeps the
        // default true.
        if (v.code == soilSurveyName) {
          if (trackRelRecordTemp.esaSoilRecord.isNotEmpty()) {
            // 数据不能取消
            canSelect = false
          }
        } else if (v.code == waterSurveyName) {
          if (trackRelRecordTemp.esaWaterRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == plantSurveyName) {
          if (trackRelRecordTemp.esaPlantRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == fungusSurveyName) {
          if (trackRelRecordTemp.esaFungusRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == fishSurveyName) {
          if (trackRelRecordTemp.esaFishRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == insectSurveyName) {
          if (trackRelRecordTemp.esaInsectRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == birdSurveyName) {
          if (trackRelRecordTemp.esaBirdRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == mammalSurveyName) {
          if (trackRelRecordTemp.esaMammalRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == reptileSurveyName) {
          if (trackRelRecordTemp.esaReptileRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == amphibianSurveyName) {
          if (trackRelRecordTemp.esaAmphibianRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == vegetationSurveyName) {
          if (trackRelRecordTemp.esaVegeRecord.isNotEmpty()) {
            canSelect = false
          }
        } else if (v.code == drmDiseaseName) {
          // Disaster rows assign the result directly, so an empty list gives true and any entry
          // gives false.
          canSelect = trackRelRecordTemp.drmDiseaseRecordList.isEmpty()
        } else if (v.code == drmInvasiveSpeciesName) {
          canSelect = trackRelRecordTemp.drmInvasiveSpeciesRecordList.isEmpty()
        } else if (v.code == drmPestsDiseasesName) {
          canSelect = trackRelRecordTemp.drmPestsDiseasesRecordList.isEmpty()
        } else if (v.code == drmNaturalDisasterName) {
          canSelect = trackRelRecordTemp.drmNaturalDisasterRecordList.isEmpty()
        }
      }
    }
    return canSelect
  }

  /**
   * These are resolved once, when the class is first used, through Utils.getApp(). Row codes are
   * compared against these strings, so both sides must come from the same resolution.
   */
  companion object {
    val soilSurveyName = Utils.getApp().getString(R.string.base_soil_survey_name)
    val waterSurveyName = Utils.getApp().getString(R.string.base_water_survey_name)
    val plantSurveyName = Utils.getApp().getString(R.string.base_plant_survey_name)
    val fungusSurveyName = Utils.getApp().getString(R.string.base_fungus_survey_name)
    val mammalSurveyName = Utils.getApp().getString(R.string.base_mammal_survey_name)
    val birdSurveyName = Utils.getApp().getString(R.string.base_bird_survey_name)
    val reptileSurveyName = Utils.getApp().getString(R.string.base_reptile_survey_name)
    val amphibianSurveyName = Utils.getApp().getString(R.string.base_amphibian_survey_name)
    val fishSurveyName = Utils.getApp().getString(R.string.base_fish_survey_name)
    val insectSurveyName = Utils.getApp().getString(R.string.base_insect_survey_name)
    val vegetationSurveyName = Utils.getApp().getString(R.string.base_vege_survey_name)

    val drmDiseaseName = Utils.getApp().getString(R.string.base_drm_disease)
    val drmInvasiveSpeciesName = Utils.getApp().getString(R.string.base_drm_invasive_species)
    val drmPestsDiseasesName = Utils.getApp().getString(R.string.base_drm_pests_diseases)
    val drmNaturalDisasterName = Utils.getApp().getString(R.string.base_drm_natural_disaster)
  }

  /**
   * Maps item type 0 to the header layout and type 1 to the child layout, following
   * PatrolTaskSelectItem.itemType.
   */
  class TaskSelectAdapter : BaseMultiItemQuickAdapter<PatrolTaskSelectItem, BaseViewHolder>() {
    init {
      addItemType(0, R.layout.base_patrol_task_select_item_ground)
      addItemType(1, R.layout.base_patrol_task_select_item_child)

      // Taps reach the popup's item-child listener only for these two view ids; a tap anywhere
      // else in a row is ignored.
      addChildClickViewIds(R.id.contentView)
      addChildClickViewIds(R.id.llAllSelect)
    }

    /**
     * Both row types draw the same checked or unchecked circle from item.selected; only the text
     * view differs.
     */
    override fun convert(holder: BaseViewHolder, item: PatrolTaskSelectItem) {
      when(item.itemType) {
        0 -> { // 分组
          holder.setText(R.id.tvTitle, item.name)
          holder.getView<ImageView>(R.id.iv).setImageResource(if (item.selected) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
        }
        1 -> {
          holder.setText(R.id.tvContent, item.name)
          holder.getView<ImageView>(R.id.iv).setImageResource(if (item.selected) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
        }
      }
    }
  }

  /**
   * One list row, either a group header or a selectable child. In the rows built by loadItems,
   * typeCode and groupType always hold the same group string, headers have an empty code, and
   * children use their display name as code.
   */
  data class PatrolTaskSelectItem(
    var isGroup: Boolean = false,
    // 名称
    val name: String,
    // 编码
    val code: String,
    // 是否选中
    var selected: Boolean = false,
    // 分类编码
    var typeCode: String,
    val obj: Any? = null,
    val groupType: String,
 ): MultiItemEntity {
    /**
     * Drives layout choice in TaskSelectAdapter: 0 for headers and 1 for children.
     */
    override val itemType: Int
      get() = if (isGroup) 0 else 1
  }

}
