/*
 * Turns a flat list of SystemDict rows into a two-level list of ModuleMenu groups. buildMenuTree
 * sorts the rows by sort and groups them by parent_id. It then treats each top-level row as a
 * group header and asks createItemForType for one menu item per child row. createItemForType picks
 * a category factory from the parent's dic_key, and that factory maps the child's dic_key to a
 * fixed name, icon and route. A comma-separated key string hides rows by dic_key at both levels,
 * and no state is kept between calls.
 */
package app.menu

import android.os.Bundle
import app.nav.ModuleMenu
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_main.R

/**
 * Holds no fields. Each call builds fresh ModuleMenu objects, except the project entries that the
 * key-3 group takes by reference from the caller's menus.
 */
object MenuBuilder {

    /**
     * Orders rows by their sort value. compareValues places a null sort before any number, so
     * sorts null, 2, 1 come out as null, 1, 2.
     */
    private class SortComparator : Comparator<SystemDict> {
        override fun compare(o1: SystemDict, o2: SystemDict): Int = compareValues(o1.sort, o2.sort)
    }

    /**
     * Despite the parameter name, the list holds keys to hide. A row passes when the list is empty
     * or its dic_key is not in it. Matching is exact string equality, so " 201" does not hide
     * "201", and a row with a null dic_key is never hidden.
     */
    fun isAllowed(allowed: List<String>, dict: SystemDict): Boolean {
        return allowed.isEmpty() || !allowed.contains(dict.dic_key)
    }

    fun buildMenuTree(
        menuList: List<ModuleMenu>,
        filter: String?,
        list: List<SystemDict>?
    ): List<ModuleMenu> {
        // With no dictionary rows, null or empty, the caller's menu list is returned unchanged
        // instead of an empty tree.
        list ?: return menuList
        if (list.isEmpty()) return menuList

        // 2. 过滤无效父节点
        val filteredList = list.filter { it.parent_id != "0" }

        // 3. 解析屏蔽 keys
        val _filter: List<String> = when {
            // A null or empty filter hides nothing. Otherwise the string is split on commas
            // without trimming, so "201,3" hides rows keyed 201 and the whole key-3 group.
            filter.isNullOrEmpty() -> emptyList()
            else -> filter.split(",")
        }

        // 4. 排序并分组
        val sortedList = list.sortedWith(SortComparator())
        // Groups the sorted rows by parent_id. mutableMapOf keeps insertion order, so groups
        // appear in the order of their first sorted row. Each group's rows stay ordered by sort
        // because sortedWith is stable.
        val dicParent: MutableMap<String?, MutableList<SystemDict>> = mutableMapOf()
        sortedList.forEach { dict ->
            dicParent.getOrPut(dict.parent_id) { mutableListOf() }.add(dict)
        }

        // 5. 构建父节点映射
        val parentDicMap: MutableMap<String?, SystemDict> = mutableMapOf()
        // Indexes by uuid only the rows whose parent_id is not "0". Rows hanging directly under
        // "0" are absent from this index.
        filteredList.forEach { dict ->
            parentDicMap[dict.uuid] = dict
        }

        // 6. 查找顶级父节点
        val topParents = dicParent.filterKeys { parentDicMap[it] == null }
        // A group counts as top level when its parent_id is not the uuid of any indexed row.
        // Example: root A (uuid a, parent 0) and child B (uuid b, parent a) give groups 0 → [A]
        // and a → [B]. A is not indexed, so both groups pass, and B is also tried as a parent
        // below. B yields nothing unless rows point at b. filterKeys keeps the order of the
        // groups.
        val result = mutableListOf<ModuleMenu>()
        // Walks the top-level rows group by group in map order. The result keeps this walk's order
        // and is not re-sorted here; sortOrder is only stored on each menu.
        topParents.values.flatten()
            .forEach { parentDict ->
                val isParentAllowed: Boolean = isAllowed(_filter, parentDict)
                // Children are the rows whose parent_id equals this row's uuid. The value is null
                // when no row points here.
                val children = dicParent[parentDict.uuid]
                // Key 3 builds its group from the caller's existing menus rather than from
                // dictionary child rows, so any child rows under it are ignored.
                if (parentDict.dic_key == "3" && isParentAllowed) {
                    val outsideMenu = ModuleMenu(
                        name = parentDict.dic_value ?: "？",
                        routePath = ""
                    ).apply { sortOrder = parentDict.sort ?: 1 }
                    // The list is attached to the group before it is filled. Because the same
                    // instance is stored, the items added below show up in the group.
                    val outsideList = arrayListOf<ModuleMenu>()
                    outsideMenu.children = outsideList
                    // The group is added even if no project route is found, which leaves it with
                    // an empty child list.
                    result.add(outsideMenu)
                    // Scans the second level of the caller's menus and adds, by reference, every
                    // child whose route is one of the two project fragments. A child found under
                    // several parents is added once per parent, and its own sortOrder is left as
                    // it was.
                    menuList.forEach { parent ->
                        parent.children.forEach { child ->
                            if (child.routePath == "/project/ProjectFragment" || child.routePath == "/project/ProjectsEndFragment") {
                                outsideList.add(child)
                            }
                        }
                    }

                } else if (isParentAllowed) {
                    // The name falls back to a full-width question mark when dic_value is null,
                    // and sortOrder to 1 when sort is null, as in the key-3 group.
                    val parentMenu = ModuleMenu(
                        name = parentDict.dic_value ?: "？",
                        routePath = ""
                    ).apply { sortOrder = parentDict.sort ?: 1 }

                    val validChildren = arrayListOf<ModuleMenu>()

                    // Hidden child rows are skipped before any factory is called. Rows a factory
                    // does not recognise come back null and are dropped.
                    children?.forEach { child ->
                        if (isAllowed(_filter, child)) {
                            // The parent row goes in too, because the category is chosen from the
                            // parent's dic_key, not the child's.
                            val childMenu: ModuleMenu? = createItemForType(parentDict, child, menuList)
                            if (childMenu != null) {
                                // The position comes from the child's dictionary row and overrides
                                // anything the factory set.
                                childMenu.sortOrder = child.sort ?: 1
                                validChildren.add(childMenu)
                            }
                        }
                    }
                    // A group with no visible, recognised children is left out entirely, unlike
                    // the key-3 group.
                    if (validChildren.isNotEmpty()) {
                        parentMenu.children = validChildren
                        result.add(parentMenu)
                    }
                }

            }
        // Holds only groups built from the dictionary. The caller's menuList itself is returned
        // only on the early exit for missing rows.
        return result

    }

    /**
     * Chooses the category factory from the parent's dic_key. Key 3 is not listed because
     * buildMenuTree handles it directly. A null or unknown parent key gives null, so the child is
     * dropped.
     */
    fun createItemForType(
        parent: SystemDict,
        dict: SystemDict,
        list: List<ModuleMenu>
    ): ModuleMenu? {
        val dictKey = parent.dic_key ?: return null
        return when (dictKey) {
            "2" -> {//"种"
                createSpeciesItem(dict, list)
            }

            "1" -> {//"巡护"
                createPatrolItem(dict, list)
            }

            "4" -> {//"调查"
                createSurveyItem(dict, list)
            }

            "5" -> {//"疫病"
                createDiseaseItem(dict, list)
            }

            "6" -> {//"社区"
                createCommunityItem(dict, list)
            }

            "7" -> {//"资料"
                createDocumentItem(dict, list)
            }

            "8" -> {//"预约"
                createAppointmentItem(dict, list)
            }

            "9" -> {//"管理"
                createManagementItem(dict, list)
            }

            else -> null
        }
    }

    /**
     * Maps each child key to one fixed menu with a hard-coded name, icon and route. A null key or
     * a key outside 201 to 204 gives null, and the other category factories follow the same
     * pattern.
     */
    fun createSpeciesItem(dict: SystemDict, list: List<ModuleMenu>): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        return when (dictKey) {
            "201" -> {
                ModuleMenu(
                    show = true,
                    name = "物种速记",
                    icon = R.mipmap.wk_icon_shorthand,
                    routePath = "/species/SpeciesShorthandFragment",
                )
            }

            "202" -> {
                ModuleMenu(
                    show = true,
                    name = "相机部署",
                    icon = R.mipmap.wk_icon_camera,
                    routePath = "/device/DeploysFragment",
                )
            }

            "203" -> {
                ModuleMenu(
                    show = true,
                    name = "声纹监测",
                    icon = R.mipmap.wk_icon_voiceprint,
                    routePath = "/work/VoicePrintMonitorMapFragment",
                )
            }

            "204" -> {
                // Items are rebuilt on every call, so each menu tree gets its own ModuleMenu
                // instances.
                ModuleMenu(
                    show = true,
                    name = "基站管理",
                    icon = R.mipmap.wk_icon_mdup,
                    routePath = "/mbs/MbsDeviceMapFragment",
                )
            }

            else -> null
        }
    }

    /**
     * Patrol category: keys 101 to 103. The event item routes into the species module rather than
     * the patrol one.
     */
    fun createPatrolItem(dict: SystemDict, list: List<ModuleMenu>): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null  // ← 空安全
        return when (dictKey) {
            "101" -> {
                ModuleMenu(
                    show = true,
                    name = "巡护任务",
                    icon = R.mipmap.patrol_nav_icon_task,
                    routePath = "/patrol/PatrolTasksTabFragment",
                )
            }

            "102" -> {
                ModuleMenu(
                    show = true,
                    name = "记录列表",
                    icon = R.mipmap.patrol_nav_icon_recordlist,
                    routePath = "/patrol/PatrolFormRecordListTabParentFragment",
                )
            }

            "103" -> {
                ModuleMenu(
                    show = true,
                    name = "事件管理",
                    icon = R.mipmap.wk_icon_event,
                    routePath = "/species/EventManagerFragment",
                )
            }

            else -> null
        }
    }

    /**
     * Document category: keys 701 to 703, each built the same way as the species items.
     */
    fun createDocumentItem(dict: SystemDict, list: List<ModuleMenu>): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        return when (dictKey) {
            "701" -> {
                ModuleMenu(
                    show = true,
                    name = "文献查看",
                    icon = R.mipmap.wk_icon_document,
                    routePath = "/doc/DocReferenceTabFragment",
                )
            }

            "702" -> {
                ModuleMenu(
                    show = true,
                    name = "专项地图",
                    icon = R.mipmap.wk_icon_map,
                    routePath = "/map/MapAtlasFragment",
                )
            }

            "703" -> {
                ModuleMenu(
                    show = true,
                    name = "物种图鉴",
                    icon = R.mipmap.wk_icon_pictures,
                    routePath = "/species/SpeciesCollectionLibFragment",
                )
            }

            else -> null
        }
    }

    /**
     * Survey items take their names from string resources through the application context, so they
     * follow the app's language. Unlike the other factories, they leave show at the constructor
     * default.
     */
    fun createSurveyItem(dict: SystemDict, list: List<ModuleMenu>): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        // Any key outside 401 to 411 returns null here, before the when is reached.
        val allowedKeys = listOf("401", "402", "403", "404", "405", "406", "407", "408", "409", "410", "411")
        if (dictKey !in allowedKeys) return null
        return when (dictKey) {
            "401" -> {
                // getString runs each time an item is built, so the name reflects the resources in
                // effect at that moment.
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_vege_survey_name),
                    icon = R.mipmap.wk_icon_survey_vege,
                    routePath = "/work2/VegeSurveySampleAreaTabFragment"
                )
            }

            "402" -> {

                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_mammal_survey_name),
                    icon = R.mipmap.wk_icon_survey_animal,
                    routePath = "/work2/MammalRecordTabFragment",
                )
            }

            "403" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_bird_survey_name),
                    icon = R.mipmap.wk_icon_survey_bird,
                    routePath = "/work2/BirdRecordTabFragment",
                )
            }

            "404" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_reptile_survey_name),
                    icon = R.mipmap.wk_icon_survey_reptile,
                    routePath = "/work2/ReptileRecordTabFragment",
                )
            }

            "405" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_amphibian_survey_name),
                    icon = R.mipmap.wk_icon_survey_amphibian,
                    routePath = "/work2/AmphibianRecordTabFragment",
                )
            }

            "406" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_fish_survey_name),
                    icon = R.mipmap.wk_icon_survey_fish,
                    routePath = "/work2/FishingSurveyListTabFragment",
                )
            }

            "407" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_insect_survey_name),
                    icon = R.mipmap.wk_icon_survey_insect,
                    routePath = "/work2/InsectSurveyListTabFragment",
                )
            }

            "408" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_plant_survey_name),
                    icon = R.mipmap.wk_icon_survey_botany,
                    routePath = "/work2/PlantsCollectionListFragment",
                )
            }

            "409" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_fungus_survey_name),
                    icon = R.mipmap.wk_icon_survey_fungus,
                    routePath = "/work2/FungusCollectionListFragment",
                )
            }

            "410" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_water_survey_name),
                    icon = R.mipmap.wk_icon_survey_water,
                    routePath = "/work2/WaterSampleCollectionListFragment",
                )
            }

            "411" -> {
                ModuleMenu(
                    name = Utils.getApp().getString(R.string.base_soil_survey_name),
                    icon = R.mipmap.wk_icon_survey_soil,
                    routePath = "/work2/SoilCollectionListFragment",
                )
            }

            else -> null
        }
    }

    /**
     * Disease category: keys 501 to 504. Any other key falls to the explicit null branch.
     */
    fun createDiseaseItem(dict: SystemDict, list: List<ModuleMenu>): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        return when (dictKey) {
            "501" -> {

                ModuleMenu(
                    show = true,
                    name = "疫源疫病",
                    icon = R.mipmap.wk_icon_epidemic,
                    routePath = "/drm/DiseaseRecordListFragment",
                )

            }

            "502" -> {

                ModuleMenu(
                    show = true,
                    name = "入侵物种",
                    icon = R.mipmap.wk_icon_invasive_species,
                    routePath = "/drm/InvasiveSpeciesRecordListFragment",
                )

            }

            "503" -> {
                ModuleMenu(
                    show = true,
                    name = "自然灾害",
                    icon = R.mipmap.wk_icon_naturalhazard,
                    routePath = "/drm/NaturalDisasterRecordListFragment",
                )
            }

            "504" -> {
                ModuleMenu(
                    show = true,
                    name = "病虫害",
                    icon = R.mipmap.wk_icon_insectpest,
                    routePath = "/drm/PestsDiseasesRecordListFragment",
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Community category: keys 601 and 602. The tour item routes into a separate tour module.
     */
    fun createCommunityItem(dict: SystemDict, list: List<ModuleMenu>): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        return when (dictKey) {
            "601" -> {
                ModuleMenu(
                    show = true,
                    name = "社区信息",
                    icon = R.mipmap.wk_icon_community,
                    routePath = "/community/CommunitysInfoFragment",
                )
            }

            "602" -> {
                ModuleMenu(
                    show = true,
                    name = "旅游资源",
                    icon = R.mipmap.wk_icon_tour,
                    routePath = "/tour/TourResourceMainFragment",
                )
            }

            else -> null
        }

    }

    /**
     * Appointment category: keys 801 and 802, both routed into the pservice module.
     */
    fun createAppointmentItem(
        dict: SystemDict,
        list: List<ModuleMenu>
    ): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        return when (dictKey) {
            "801" -> {
                ModuleMenu(
                    show = true,
                    name = "预约审核",
                    icon = R.mipmap.appointment_icon_order,
                    routePath = "/pservice/PreBookApproveSuperFragment",
                )
            }

            "802" -> {
                ModuleMenu(
                    show = true,
                    name = "志愿者申请",
                    icon = R.mipmap.appointment_icon_volunteer,
                    routePath = "/pservice/VolunteerApplyTabFragment",
                )
            }

            else -> null
        }
    }

    /**
     * Management category: keys 901 to 905. Keys 904 and 905 open the same facility list.
     */
    fun createManagementItem(
        dict: SystemDict,
        list: List<ModuleMenu>
    ): ModuleMenu? {
        val dictKey = dict.dic_key ?: return null
        return when (dictKey) {
            "901" -> {
                ModuleMenu(
                    show = true,
                    name = "人员管理",
                    icon = R.mipmap.wk_icon_staff,
                    routePath = "/mine/UsersLocationManagerFragment",
                )
            }

            "902" -> {
                ModuleMenu(
                    show = true,
                    name = "视频监控",
                    icon = R.mipmap.video_ctrl_icon_monitoring,
                    routePath = "/videoControl/VideoControlListFragment",
                )
            }
            "903" -> {
                ModuleMenu(
                    show = true,
                    name = "机场管理",
                    icon = R.mipmap.wk_icon_airport,
                    routePath = "/djiairport/AirportProjectsFragment",
                )
            }

            "904" -> {
                // Items 904 and 905 share one route and differ only by the type string in their
                // Bundle, taken from FacilityInst.
                ModuleMenu(
                    show = true,
                    name = "界碑界桩",
                    icon = R.mipmap.wk_icon_marker,
                    routePath = "/facility/FacilityListFragment",
                    bundle = Bundle().apply {
                        // A new Bundle is built on each call, so no two menus share an arguments
                        // object.
                        putString("type", FacilityInst.BOUNDARY)
                    }
                )
            }

            "905" -> {
                ModuleMenu(
                    show = true,
                    name = "标识标牌",
                    icon = R.mipmap.wk_icon_guide,
                    routePath = "/facility/FacilityListFragment",
                    bundle = Bundle().apply {
                        putString("type", FacilityInst.SIGN)
                    }
                )
            }

            else -> null
        }
    }


}
