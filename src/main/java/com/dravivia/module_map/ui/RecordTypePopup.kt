/*
 * Shows a bottom popup that lists the record forms a user can open for one track, grouped under
 * headers, and sends a tapped form to its add-record page. loadData runs on the host fragment's
 * lifecycle scope. It builds mission groups from the track's mission ids and project groups from
 * its project ids, then appends the fixed survey groups from buildMenus, and hands the list to
 * FormAdapter in a single call. A row tap is routed by menu type to one of four openers. A tap on
 * a row's batch label goes through the custom ChildClickListener to the batch opener. Both tap
 * paths share isSubmitting, which ignores further taps until an opener has finished navigating,
 * and dismiss also clears it.
 */
package com.dravivia.module_map.ui

import groupadapter.GroupedListAdapter as SectionAdapter
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapRecordTypePopupBinding
import com.lxj.xpopup.core.BottomPopupView
import app.config.SurveyTypes
import groupholder.GroupViewHolder as SectionHolder
import com.dravivia.base.repo.PatrolMissionRepository
import com.dravivia.module_map.viewmodel.MapViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.form.model.ProjectUiModel
import com.dravivia.module_map.ui.fragment.MapFragment

/**
 * fragment must return a MapViewModel from getViewModel, because mapViewModel casts it on every
 * access. A null trackBean gives an empty list: the mission and project id lists come out empty,
 * and buildMenus(null) adds no group because every check needs a non-null track.
 */
class RecordTypePopup(
    val _context: Context,
    var fragment: BaseFragment<*, *>,
    var trackBean: TrackVO? = null,
    private val onDismissCallback: (() -> Unit)? = null
) : BottomPopupView(_context) {

    /**
     * Assigned in addInnerContent and read in onCreate, so it relies on addInnerContent having run
     * first.
     */
    private lateinit var binding: MapRecordTypePopupBinding
    /**
     * Created on first access, in onCreate, with the popup's own context.
     */
    private val mFormAdapter: FormAdapter by lazy {
        FormAdapter(context)
    }

    /**
     * Holds the most recent mission-form relations. It is cleared and refilled only when the
     * relation query returns a non-null list.
     */
    private val missions: ArrayList<PatrolMissionFormRel2> = ArrayList()

    /** The popup is opened from the map page, whose view model holds the record lookups. */
    private val mapViewModel: MapViewModel get() = fragment.getViewModel() as MapViewModel

    /**
     * Set when a row or batch tap is accepted and cleared by the openers once they navigate, so
     * quick repeat taps cannot stack several navigations.
     */
    private var isSubmitting = false

    override fun getImplLayoutId(): Int {
        return R.layout.map_record_type_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Dismissing first also resets isSubmitting through the dismiss override, and only then is
        // the caller's callback run.
        binding.ivClose.clickWithTrigger {
            dismiss()
            onDismissCallback?.invoke()
        }
        binding.rv.adapter = mFormAdapter
        // Receives taps on a row's batch label only. Of the menu types, only "ESA" leads to a
        // navigation, through openBatchForm.
        mFormAdapter.addMyChildClickListener(object : ChildClickListener {
            override fun onChildClick(adapter: SectionAdapter?, view: View, group: Int, child: Int) {
                // Returns early only when the group has no children list. In that case
                // isSubmitting is left as it was.
                val menu = mFormAdapter.getChild(group, child) ?: return
                if (isSubmitting) {
                    return
                }
                // Set before dispatch so that a second tap arriving while an opener runs is
                // dropped by the check above.
                isSubmitting = true
                when (menu.type) {
                    "ESA" -> {
                        openBatchForm(menu)
                    }

                    "PROJ" -> {
                    }

                    "MISSION" -> {
                    }
                }
            }
        })
        // Whole-row taps: the menu's type picks the opener, and each opener reads the fields that
        // loadData or buildMenus filled for that type.
        mFormAdapter.setOnChildClickListener { adapter: SectionAdapter?, holder: SectionHolder?, group: Int, child: Int ->
            val menu = mFormAdapter.getChild(group, child) ?: return@setOnChildClickListener
            if (isSubmitting) {
                return@setOnChildClickListener
            }
            isSubmitting = true
            when (menu.type) {
                "DRM" -> {
                    openDrmForm(menu = menu)
                }

                "ESA" -> {
                    openCollectionForm(menu)
                }

                "PROJ" -> {
                    openProjectForm(menu = menu)
                }

                "MISSION" -> {
                    openMissionForm(menu = menu)
                }
            }
        }
        // Called after both listeners are attached. Items reach the adapter later, when the
        // coroutine finishes.
        loadData()
    }

    //ESA
    private fun openBatchForm(menu: FormMenu) {
        // Navigation here is synchronous, so the guard is released at once. A code with no batch
        // page still releases it.
        isSubmitting = false
        // Maps a survey code to its batch-entry page. For example SurveyTypes.bird goes to the
        // birds batch page. Soil and water have no entry and fall to null, and their menus are
        // built with supportBatch false, so the batch label stays hidden for them.
        val path = when (menu.code) {
            SurveyTypes.plant -> "/work2/PlantSurveyRecordBatchAddFragment"
            SurveyTypes.fungi -> "/work2/FungusSurveyRecordBatchAddFragment"
            SurveyTypes.mammal -> "/work2/MammalSurveyRecordBatchAddFragment"
            SurveyTypes.bird -> "/work2/BirdsSurveyRecordBatchAddFragment"
            SurveyTypes.reptile -> "/work2/ReptileSurveyRecordBatchAddFragment"
            SurveyTypes.amphibian -> "/work2/AmphibianSurveyRecordBatchAddFragment"
            SurveyTypes.pest -> "/drm/PestsDiseasesRecordAddFragment"
            SurveyTypes.disaster -> "/drm/NaturalDisasterRecordAddFragment"
            SurveyTypes.wildDis -> "/drm/DiseaseRecordAddFragment"
            SurveyTypes.invasive -> "/drm/InvasiveSpeciesRecordAddFragment"
            else -> null
        }
        // A null path means no navigation. The popup stays open and accepts taps again.
        path?.let {
            val bundle = Bundle()
            // The target pages receive the track's uuid under "track_id". With no track, the value
            // is null.
            bundle.putString("track_id", trackBean?.uuid)
            fragment.navigate(it, bundle)
        }
    }

    //DRM
    private fun openDrmForm(menu: FormMenu) {
        // Only the four disaster-monitoring codes that buildMenus can put in the DRM group are
        // mapped. Any other code does nothing.
        isSubmitting = false
        val path = when (menu.code) {
            SurveyTypes.pest -> "/drm/PestsDiseasesRecordAddFragment"
            SurveyTypes.disaster -> "/drm/NaturalDisasterRecordAddFragment"
            SurveyTypes.wildDis -> "/drm/DiseaseRecordAddFragment"
            SurveyTypes.invasive -> "/drm/InvasiveSpeciesRecordAddFragment"
            else -> null
        }
        path?.let {
            val bundle = Bundle()
            bundle.putString("track_id", trackBean?.uuid)
            fragment.navigate(it, bundle)
        }
    }

    // 项目
    private fun openProjectForm(menu: FormMenu) {
        // For "PROJ" rows, subtitle holds the project id (set in loadData's addChild) and extra
        // holds the form id.
        val id = menu.subtitle.orEmpty()
        if (id.isEmpty()) {
            fragment.showErrorToast("缺少项目id")
            return
        }
        // Runs on the host fragment's lifecycle scope, so the lookups are tied to the fragment
        // rather than to the popup's own lifetime.
        fragment.lifecycleScope.launch {
            // Looks for an existing header record for this track, project and form. The mission
            // argument is null because the form belongs to a project.
            val recordEntity: RecordEntity? = withContext(Dispatchers.IO) {
                mapViewModel.findHeadRecord(
                    trackBean?.uuid.orEmpty(),
                    null,
                    menu.subtitle.orEmpty(),
                    menu.extra
                )
            }
            val formEntity: FormEntity? = withContext(Dispatchers.IO) {
                mapViewModel.getFormEntity(
                    menu.extra
                )
            }
            // Example: a form with a header section and no record for this track yet opens the
            // header page first. Once such a record exists, the same tap opens the detail page.
            val isEnableHeader = FormUtil.hasHeaderSection(formEntity)
            // A form with a header section and no existing record starts at the header page
            val targetPath =
                if (isEnableHeader && recordEntity == null) {
                    "/species/RecordAddHeaderDetailFragment"
                } else {
                    "/species/RecordAddDetailFragment"
                }
            // The detail pages read the form, track and project from these three keys.
            val bundle = Bundle()
            bundle.putString("form_id", menu.extra)
            bundle.putString("track_id", trackBean?.uuid)
            bundle.putString("project_id", menu.subtitle)
            fragment.navigate(targetPath, bundle)
            // Cleared only after the lookups and the navigation, so taps made while the IO work
            // runs are ignored.
            isSubmitting = false
        }
    }

    //综合考察&标本样品
    private fun openCollectionForm(menu: FormMenu) {
        // Handles "ESA" row taps. Most codes map to a single add page that is given "track_id".
        // The four vegetation-plot codes instead open one shared page with "track_uuid" and a
        // groundType, and return early.
        val path = when (menu.code) {
            SurveyTypes.soil -> "/work2/SoilCollectionAddFragment"
            SurveyTypes.water -> "/work2/WaterSampleCollectionAddFragment"
            SurveyTypes.plant -> "/work2/PlantCollectionAddFragment"
            SurveyTypes.fungi -> "/work2/FungusCollectionAddFragment"
            SurveyTypes.fishSite -> "/work2/FishingSurveyDetailAddFragment"
            SurveyTypes.insectSite -> "/work2/InsectSurveyDetailSamplePlotAddFragment"
            SurveyTypes.mammal -> "/work2/MammalSurveyRecordAddFragment"
            SurveyTypes.bird -> "/work2/BirdsSurveyRecordAddFragment"
            SurveyTypes.reptile -> "/work2/ReptileSurveyRecordAddFragment"
            SurveyTypes.amphibian -> "/work2/AmphibianSurveyRecordAddFragment"
            // Each vegetation branch differs only in the groundType value, which tells the shared
            // plot page which kind of plot to create.
            SurveyTypes.forestSite -> {
                val bundle = Bundle()
                bundle.putString("track_uuid", trackBean?.uuid)
                bundle.putString("groundType", "forest")
                fragment.navigate("/work2/VegetationSampleAreaFragment", bundle)
                isSubmitting = false
                return
            }

            SurveyTypes.bushSite -> {
                val bundle = Bundle()
                bundle.putString("track_uuid", trackBean?.uuid)
                bundle.putString("groundType", "shrubbery")
                fragment.navigate("/work2/VegetationSampleAreaFragment", bundle)
                isSubmitting = false
                return
            }

            SurveyTypes.grassSite -> {
                val bundle = Bundle()
                bundle.putString("track_uuid", trackBean?.uuid)
                bundle.putString("groundType", "grass")
                fragment.navigate("/work2/VegetationSampleAreaFragment", bundle)
                isSubmitting = false
                return
            }

            SurveyTypes.wetlandSite -> {
                val bundle = Bundle()
                bundle.putString("track_uuid", trackBean?.uuid)
                bundle.putString("groundType", "wetland")
                fragment.navigate("/work2/VegetationSampleAreaFragment", bundle)
                isSubmitting = false
                return
            }

            else -> null
        }
        // Reached only for codes that are not vegetation plots. An unmatched code yields null and
        // opens nothing.
        path?.let {
            val bundle = Bundle()
            bundle.putString("track_id", trackBean?.uuid)
            fragment.navigate(it, bundle)
        }
        // Cleared on every non-vegetation path, including when no page matched.
        isSubmitting = false
    }

    //行动
    private fun openMissionForm(menu: FormMenu) {
        // missionId is copied from the mission group onto each child row in loadData.
        val missionId = menu.missionId.orEmpty()
        if (missionId.isEmpty()) {
            fragment.showErrorToast("缺少任务id")
            return
        }
        fragment.lifecycleScope.launch {
            // Same lookup as for projects, but keyed by mission id with the project argument null.
            val recordEntity: RecordEntity? = withContext(Dispatchers.IO) {
                mapViewModel.findHeadRecord(
                    trackBean?.uuid.orEmpty(),
                    menu.missionId,
                    null,
                    menu.extra
                )
            }
            val formEntity: FormEntity? = withContext(Dispatchers.IO) {
                mapViewModel.getFormEntity(menu.extra)
            }
            val isEnableHeader = FormUtil.hasHeaderSection(formEntity)
            val targetPath =
                if (isEnableHeader && recordEntity == null) {
                    "/species/RecordAddHeaderDetailFragment"
                } else {
                    "/species/RecordAddDetailFragment"
                }
            val bundle = Bundle()
            // Unlike the project opener, this one passes "mission_id" and no "project_id".
            bundle.putString("mission_id", missionId)
            bundle.putString("track_id", trackBean?.uuid)
            bundle.putString("form_id", menu.extra)
            fragment.navigate(targetPath, bundle)
            isSubmitting = false
        }
    }

    /**
     * Builds the list in a fixed order: mission groups, then project groups, then the groups from
     * buildMenus. Each IO query runs in turn on the IO dispatcher, and the menus are built back on
     * the launching dispatcher.
     */
    private fun loadData() {
        fragment.lifecycleScope.launch {
            val menus = ArrayList<FormMenu>()
            // The comma-separated ids are split and de-duplicated. For example "m1,m2,m1" gives
            // [m1, m2]. A null missionId gives an empty list.
            val missionIdList = trackBean?.missionId?.split(",")?.distinct() ?: emptyList()
            // The isEmpty check is needed because splitting an empty string still yields a
            // one-element list holding an empty id.
            if (!TextUtils.isEmpty(trackBean?.missionId) && missionIdList.isNotEmpty()) {
                // Groups the relation rows by mission_id, so each mission can look up its own
                // forms below.
                val missionFormRel2Map: HashMap<String?, ArrayList<PatrolMissionFormRel2>> =
                    hashMapOf()
                val missionIds = withContext(Dispatchers.IO) {
                    mapViewModel.getMissionFormRels(missionIdList)
                }
                // A null result skips grouping, so every mission then has no forms and no mission
                // group is shown.
                missionIds?.let {
                    missions.clear()
                    missions.addAll(it)
                    missions.forEach { item ->
                        missionFormRel2Map.getOrPut(item.mission_id) {
                            ArrayList()
                        }.add(item)
                    }
                }
                //查询出所有行动
                val missionList: List<PatrolMission> = withContext(Dispatchers.IO) {
                    // Missions are read through the repository directly, using the same
                    // de-duplicated id list.
                    PatrolMissionRepository().findMissionsByIds(missionIdList).orEmpty()
                }
                // With no mission found, the form query is skipped and no mission group is added.
                if (missionList.isNotEmpty()) {
                    // Forms are indexed by form_id, so each relation row can be matched to its
                    // form in constant time.
                    val formEntityMap: HashMap<String?, FormEntity> = hashMapOf()
                    val formList = withContext(Dispatchers.IO) {
                        mapViewModel.getFormsByMissionIds(missionIdList)
                    }
                    formList?.forEach { item ->
                        formEntityMap[item.form_id.orEmpty()] = item
                    }
                    missionList.forEach { mission ->
                        val children = ArrayList<FormMenu>()
                        // The group header itself is not clickable. Its icon 0 means no image, and
                        // its children list is filled below.
                        val mMenu = FormMenu(
                            "",
                            mission.name.orEmpty(),
                            0
                        ).also {
                            it.type = "MISSION"
                            it.missionId = mission.mission_id
                            it.children = children
                        }
                        val formInfoList = missionFormRel2Map[mission.mission_id]
                        // A relation whose form_id has no matching form is skipped.
                        formInfoList?.forEach { rel ->
                            val formEntity = formEntityMap[rel.form_id]
                            if (formEntity != null) {
                                val item = FormMenu(
                                    "",
                                    formEntity.form_name.orEmpty(),
                                    R.mipmap.map_icon_add
                                ).also {
                                    it.extra = formEntity.form_id.orEmpty()
                                    it.type = "MISSION"
                                    it.missionId = mission.mission_id
                                    // The relation's record-required flag controls the required
                                    // mark in convertChild.
                                    it.require = rel.isRecordRequest
                                }
                                children.add(item)
                            }
                        }
                        // A mission with no matching forms is left out. The groups follow
                        // missionList's order.
                        if (children.isNotEmpty()) {
                            menus.add(mMenu)
                        }
                    }
                }
            }
            //项目
            val projIdList = trackBean?.projId?.split(",")?.distinct() ?: emptyList()
            if (!TextUtils.isEmpty(trackBean?.projId) && projIdList.isNotEmpty()) {
                // All projects are loaded and then filtered in memory.
                val forms = withContext(Dispatchers.IO) {
                    mapViewModel.getProjects()?.filterNotNull()
                }
                val projIdFormMap: HashMap<String?, ArrayList<ProjectUiModel>> = hashMapOf()
                forms?.let {
                    // Keeps only forms that are released, of type "RECORD", and belong to one of
                    // the track's projects.
                    it.filter { item ->
                        item.formStatus == FormEntity.getReleaseStatus() && item.formType == "RECORD"
                    }.filter { item ->
                        item.formType == "RECORD" && projIdList.contains(item.projectId)
                    }.forEach { item ->
                        val list = projIdFormMap.getOrPut(item.projectId) {
                            ArrayList()
                        }
                        list.add(item)
                    }
                }
                // Turns one project's forms into a header group plus one "PROJ" child row per
                // form. The header title is taken from the first form's projectName.
                val addChild: (String?, ArrayList<ProjectUiModel>) -> Unit =
                    { projIdStr, list ->
                        val children = ArrayList<FormMenu>()
                        list.forEach { form ->
                            val childItem = FormMenu(
                                "",
                                form.formName.orEmpty(),
                                R.mipmap.map_icon_add
                            ).apply {
                                type = "PROJ"
                                // The project id is stored in subtitle and the form id in extra,
                                // which is what openProjectForm reads.
                                subtitle = projIdStr
                                extra = form.formId.orEmpty()
                            }
                            children.add(childItem)
                        }
                        if (children.isNotEmpty()) {
                            val mMenu = FormMenu(
                                "",
                                list.first().projectName.orEmpty(),
                                0
                            ).also {
                                it.type = "PROJ"
                                it.children = children
                            }
                            menus.add(mMenu)
                        }
                    }
                // Project groups come out in HashMap iteration order, which is unspecified, not in
                // the order of projIdList.
                projIdFormMap.forEach(addChild)
            }
            // Fixed survey groups are appended after the mission and project groups.
            val collection = buildMenus(trackBean)
            if (collection.isNotEmpty()) {
                menus.addAll(collection)
            }
            // addItems appends, so this single call per onCreate adds the whole list at once.
            mFormAdapter.addItems(menus)
        }
    }

    override fun addInnerContent() {
        // Inflated with attachToParent false and then added by hand to the popup's bottom
        // container.
        binding = MapRecordTypePopupBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun dismiss() {
        // Clears the guard so a reopened popup accepts taps even if an opener never released it.
        super.dismiss()
        isSubmitting = false
    }

    /**
     * code identifies the survey type for "ESA" and "DRM" rows and is empty for groups. icon is a
     * drawable id, 0 for headers. supportBatch shows the batch label and require shows the
     * required mark. Only the constructor fields take part in equals and hashCode.
     */
    data class FormMenu(
        val code: String,
        val name: String,
        val icon: Int,
        val supportBatch: Boolean = false,
        var require: Boolean = false
    ) {
        /**
         * Non-null only on group headers. The adapter uses it for child counts and lookups.
         */
        var children: List<FormMenu>? = null
        /**
         * Selects the opener in both click listeners. Every builder in this class sets it
         * explicitly.
         */
        var type = "PROJ"
        /**
         * Form id for "PROJ" and "MISSION" rows. It stays empty for survey rows.
         */
        var extra: String = ""
        var subtitle: String? = null
        var missionId: String? = null

        companion object
    }

    /**
     * Each FormMenu in items is one section: a header showing its name, followed by its children.
     * Sections are always shown expanded and cannot be collapsed.
     */
    inner class FormAdapter(context: Context) : SectionAdapter(context) {
        private val items = ArrayList<FormMenu>()
        private var clickListener: ChildClickListener? = null

        override fun getGroupCount(): Int = items.size
        override fun isGroupExpandable(section: Int): Boolean = false
        override fun getHeaderLayoutId(viewType: Int): Int {
            return R.layout.map_item_record_type_form_header
        }

        override fun getChildViewType(position: Int): Int {
            return 0
        }

        override fun getChildLayoutId(viewType: Int): Int {
            return R.layout.map_item_record_type_form
        }

        /**
         * A group with a null children list shows only its header.
         */
        override fun getChildCount(section: Int): Int {
            return items[section].children?.size ?: 0
        }

        override fun convertHeader(helper: SectionHolder?, groupIndex: Int) {
            val item = items[groupIndex]
            helper?.setText(R.id.header, item.name)
        }

        override fun convertFooter(helper: SectionHolder?, groupIndex: Int) {
        }

        override fun isGroupExpanded(section: Int): Boolean {
            return true
        }

        /**
         * Binds the name, the batch and required marks, and the icon. The batch click handler is
         * set again on every bind, with that bind's positions.
         */
        override fun convertChild(helper: SectionHolder, groupIndex: Int, childIndex: Int) {
            val item = items[groupIndex].children?.get(childIndex)
            if (item != null && helper != null) {
                helper.setText(R.id.name, item.name)
                    .setVisible(R.id.tvBatch, item.supportBatch)
                    .setVisible(R.id.tvRequireMark, item.require)
                // Forwards batch-label taps to the custom listener. The plain row click goes
                // through the base adapter's own listener instead.
                helper.getView<View>(R.id.tvBatch).clickWithTrigger {
                    clickListener?.onChildClick(this, it, groupIndex, childIndex)
                }
                helper.getView<ImageView>(R.id.img_form_icon).setImageResource(item.icon)
            }
        }

        /**
         * Appends without clearing, then redraws the whole list.
         */
        fun addItems(items: List<FormMenu>) {
            this.items.addAll(items)
            this.notifyDataSetChanged()
        }

        /**
         * Returns null only when the group has no children list. An out-of-range index throws.
         */
        fun getChild(groupPosition: Int, childPosition: Int): FormMenu? {
            return items[groupPosition].children?.get(childPosition)
        }

        fun addMyChildClickListener(l: ChildClickListener) {
            clickListener = l
        }

        /**
         * A function object that forwards a view tap, with fixed positions, to the custom
         * listener.
         */
        inner class ChildClickAction(private val groupPosition: Int, private val childPosition: Int) : (View) -> Unit {
            override fun invoke(v: View) {
                clickListener?.onChildClick(this@FormAdapter, v, groupPosition, childPosition)
            }
        }
    }

    /**
     * Batch-label callback carrying the group and child positions of the tapped row.
     */
    interface ChildClickListener {
        fun onChildClick(adapter: SectionAdapter?, view: View, group: Int, child: Int)
    }

    companion object {
        /**
         * Read from app resources once, when the companion is first initialised, so the text keeps
         * the locale in effect at that moment.
         */
        val soilSurveyName: String = Utils.getApp().getString(R.string.base_soil_survey_name)
        val plantSurveyName: String = Utils.getApp().getString(R.string.base_plant_survey_name)
        val fungusSurveyName: String = Utils.getApp().getString(R.string.base_fungus_survey_name)
        val waterSurveyName: String = Utils.getApp().getString(R.string.base_water_survey_name)
        val amphibianRecordTitle = "两栖记录"
        val mammalSurveyName: String = Utils.getApp().getString(R.string.base_mammal_survey_name)
        val reptileSurveyName: String = Utils.getApp().getString(R.string.base_reptile_survey_name)
        val birdSurveyName: String = Utils.getApp().getString(R.string.base_bird_survey_name)
        val fishingPointRecordTable = "渔获点记录表"
        val insectPlotRecordTable = "昆虫样地记录表"
        val forestPlot = "森林样地"
        val shrubberyPlot = "灌丛样地"
        val grassPlot = "草地样地"
        val wetlandPlot = "湿地样地"

        /**
         * Builds the groups derived from the track's flags, in this order: specimen samples,
         * general survey, vegetation plots, disaster monitoring. Example: a track with only isBird
         * and isFish set gets one general group with two rows. A null track gives an empty list.
         */
        fun buildMenus(vo: TrackVO?): List<FormMenu> {
            val menus = ArrayList<FormMenu>()
            // The specimen group, when enabled, always holds the same four rows. Soil and water
            // rows reuse the codes of the general-group rows and route to the same pages.
            if (vo != null && vo.isSpecimen) {
                val specimenChildren = ArrayList<FormMenu>()
                val specimenMenu = FormMenu("", "标本样品", 0).also {
                    it.type = "ESA"
                    it.children = specimenChildren
                }
                menus.add(specimenMenu)
                specimenChildren.add(
                    FormMenu(SurveyTypes.soil, soilSurveyName, R.mipmap.base_map_soil).also {
                        it.type = "ESA"
                    }
                )
                specimenChildren.add(
                    FormMenu(SurveyTypes.water, waterSurveyName, R.mipmap.base_map_water).also {
                        it.type = "ESA"
                    }
                )
                specimenChildren.add(
                    FormMenu(SurveyTypes.plant, plantSurveyName, R.mipmap.base_map_plant, true).also {
                        it.type = "ESA"
                    }
                )
                specimenChildren.add(
                    FormMenu(SurveyTypes.fungi, fungusSurveyName, R.mipmap.base_map_fungus, true).also {
                        it.type = "ESA"
                    }
                )
            }

            // Unlike the specimen and vegetation groups, this group is added only if at least one
            // flag contributed a row.
            val generalChildren = ArrayList<FormMenu>()
            val generalMenu = FormMenu("", "综合考察", 0).also {
                it.type = "ESA"
                it.children = generalChildren
            }
            if (vo != null && vo.isSoil) {
                generalChildren.add(
                    FormMenu(SurveyTypes.soil, soilSurveyName, R.mipmap.base_map_soil).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isWater) {
                generalChildren.add(
                    FormMenu(SurveyTypes.water, waterSurveyName, R.mipmap.base_map_water).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isPlant) {
                generalChildren.add(
                    FormMenu(SurveyTypes.plant, plantSurveyName, R.mipmap.base_map_plant, true).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isFungus) {
                generalChildren.add(
                    FormMenu(SurveyTypes.fungi, fungusSurveyName, R.mipmap.base_map_fungus, true).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isMammal) {
                generalChildren.add(
                    FormMenu(SurveyTypes.mammal, mammalSurveyName, R.mipmap.base_map_mammal, true).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isBird) {
                generalChildren.add(
                    FormMenu(SurveyTypes.bird, birdSurveyName, R.mipmap.base_map_bird, true).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isAmphibian) {
                generalChildren.add(
                    FormMenu(SurveyTypes.amphibian, amphibianRecordTitle, R.mipmap.base_map_amphibian, true).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isReptile) {
                generalChildren.add(
                    FormMenu(SurveyTypes.reptile, reptileSurveyName, R.mipmap.base_map_reptile, true).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isFish) {
                generalChildren.add(
                    FormMenu(SurveyTypes.fishSite, fishingPointRecordTable, R.mipmap.base_map_fungus).also {
                        it.type = "ESA"
                    }
                )
            }
            if (vo != null && vo.isInsect) {
                generalChildren.add(
                    FormMenu(SurveyTypes.insectSite, insectPlotRecordTable, R.mipmap.base_map_fungus).also {
                        it.type = "ESA"
                    }
                )
            }
            if (generalChildren.isNotEmpty()) {
                menus.add(generalMenu)
            }

            // The four plot codes here are the ones openCollectionForm routes to the shared plot
            // page.
            if (vo != null && vo.isVegetation) {
                val vegetationChildren = ArrayList<FormMenu>()
                val vegetationMenu = FormMenu("", "植被群落", 0).also {
                    it.type = "ESA"
                    it.children = vegetationChildren
                }
                menus.add(vegetationMenu)
                vegetationChildren.add(
                    FormMenu(SurveyTypes.forestSite, forestPlot, R.mipmap.base_map_vege).also {
                        it.type = "ESA"
                    }
                )
                vegetationChildren.add(
                    FormMenu(SurveyTypes.bushSite, shrubberyPlot, R.mipmap.base_map_vege).also {
                        it.type = "ESA"
                    }
                )
                vegetationChildren.add(
                    FormMenu(SurveyTypes.grassSite, grassPlot, R.mipmap.base_map_vege).also {
                        it.type = "ESA"
                    }
                )
                vegetationChildren.add(
                    FormMenu(SurveyTypes.wetlandSite, wetlandPlot, R.mipmap.base_map_vege).also {
                        it.type = "ESA"
                    }
                )
            }

            // The DRM group is added whenever relateDisaster is non-empty, even if none of the
            // four checks below adds a row, in which case only its header shows.
            val relateDisaster = vo?.relateDisaster ?: ""
            if (!TextUtils.isEmpty(relateDisaster)) {
                val drmChildren = ArrayList<FormMenu>()
                val title = Utils.getApp().getString(R.string.base_drm)
                val drmMenu = FormMenu("", title, 0).also {
                    it.type = "DRM"
                    it.children = drmChildren
                }
                // Rows are added in the order disease, invasive species, pests and diseases,
                // natural disaster, each included only when the track reports that relation.
                if (vo != null && vo.relateDrmDisease()) {
                    val name = Utils.getApp().getString(R.string.base_drm_disease)
                    drmChildren.add(FormMenu(SurveyTypes.wildDis, name, R.mipmap.base_record_disaster_disease).apply { type = "DRM" })
                }
                if (vo != null && vo.relateDrmInvasiveSpecies()) {
                    val name = Utils.getApp().getString(R.string.base_drm_invasive_species)
                    drmChildren.add(FormMenu(SurveyTypes.invasive, name, R.mipmap.base_record_disaster_species).apply { type = "DRM" })
                }
                if (vo != null && vo.relateDrmPestsDiseases()) {
                    val name = Utils.getApp().getString(R.string.base_drm_pests_diseases)
                    drmChildren.add(FormMenu(SurveyTypes.pest, name, R.mipmap.base_record_disaster_insect).apply { type = "DRM" })
                }
                if (vo != null && vo.relateDrmNaturalDisaster()) {
                    val name = Utils.getApp().getString(R.string.base_drm_natural_disaster)
                    drmChildren.add(FormMenu(SurveyTypes.disaster, name, R.mipmap.base_record_disaster_nature).apply { type = "DRM" })
                }
                menus.add(drmMenu)
            }
            return menus
        }
    }


    /**
     * Callable that appends a "PROJ" header for one project's forms, then one child row per form.
     * It puts the project id in subtitle and the form id in extra, like addChild in loadData. It
     * reads list.first(), so it expects a non-empty list.
     */
    class FormListBuilder(private val formList: ArrayList<FormMenu>) : (String, ArrayList<ProjectUiModel>) -> Unit {
        override fun invoke(key: String, list: ArrayList<ProjectUiModel>) {
            val children = ArrayList<FormMenu>()
            val groupItem = FormMenu("", list.first().projectName, R.mipmap.map_icon_add)
            groupItem.type = "PROJ"
            groupItem.children = children
            formList.add(groupItem)
            for (p in list) {
                val menu = FormMenu("", p.formName, R.mipmap.map_icon_add)
                menu.subtitle = p.projectId
                menu.type = "PROJ"
                menu.extra = p.formId
                children.add(menu)
            }
        }
    }

    private fun missionIdsLoader(missionIds: List<String?>?): List<PatrolMissionFormRel2>? {
        // Casts the host to MapFragment. Any other host type throws ClassCastException.
        return (fragment as MapFragment).getViewModel().getMissionFormRels(missionIds)
    }

    private suspend fun formLoader(missionIds: List<String?>?): List<FormEntity>? {
        return (fragment as MapFragment).getViewModel().getFormsByMissionIds(missionIds)
    }

    private suspend fun projectLoader(): List<ProjectUiModel?>? {
        return (fragment as MapFragment).getViewModel().getProjects()
    }

    private suspend fun missionFilter(missionIds: List<String?>): List<PatrolMission?>? {
        // Keeps the missions whose id is in missionIds. A null mission list gives an empty list.
        return (fragment as MapFragment).getViewModel().getMissions()?.filter(fun(patrolMission: PatrolMission): Boolean {
            return missionIds.contains(patrolMission.mission_id)
        }) ?: emptyList()
    }

    /**
     * Opens a mission form like openMissionForm, but the head-record lookup uses the track's whole
     * missionId string with an empty project id. The target page receives the mission id under
     * "task_id", and navigation uses startFragment.
     */
    private suspend fun missionFormOpener(menu: FormMenu) {
        val recordEntity: RecordEntity? = withContext(Dispatchers.IO) {
            (fragment as MapFragment).getViewModel()
                .findHeadRecord(
                    trackBean?.uuid ?: "",
                    trackBean?.missionId,
                    "",
                    menu.extra
                )
        }
        val formEntity: FormEntity = withContext(Dispatchers.IO) {
            (fragment as MapFragment).getViewModel().getFormEntity(menu.extra)
        }
        // Same rule as the other openers: a header section with no existing head record opens the
        // header page.
        val hasHeaderSection = FormUtil.hasHeaderSection(formEntity)
        val missionId: String? = menu.missionId
        // A form with a header section needs its header record filled in first
        val targetFragment: String = if (hasHeaderSection && recordEntity == null) {
            "/species/RecordAddHeaderDetailFragment"
        } else {
            "/species/RecordAddDetailFragment"
        }
        val args: Bundle = Bundle()
        args.putString("track_id", trackBean?.uuid)
        args.putString("form_id", menu.extra)
        args.putString("task_id", missionId)
        fragment.startFragment(targetFragment, args)
        // Clears the guard once the navigation call has returned.
        this.isSubmitting = false
    }
}
