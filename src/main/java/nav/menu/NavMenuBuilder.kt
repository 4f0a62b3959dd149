/*
 * Builds the main navigation as a list of named groups, and fills each group from one or more menu
 * providers that ARouter looks up by path. Each group function creates an empty group and asks its
 * providers for items with the same isTbl flag. It narrows each provider's items to a set of route
 * paths by setting show to false on the rest, then appends the items that are still shown. A group
 * that ends up with no children is returned as null, and buildMenus collects the non-null groups
 * in a fixed order.
 */
package nav.menu

import app.nav.ModuleMenu
import com.alibaba.android.arouter.launcher.ARouter
import com.elranix.lib_base.route.provider.INavMenuProvider

/**
 * The object keeps no fields. Each call goes back to the providers, so the result reflects what
 * they return at that time.
 */
object NavMenuBuilder {

    /** 巡护管理 */
    fun patrolMenu(isTbl: Boolean): ModuleMenu? {
        // The group itself has show true and an empty routePath. Only its children carry
        // destinations, and it is kept only if at least one child survives the filters below.
        val group = ModuleMenu(
            show = true,
            name = "巡护管理",
            routePath = ""
        )

        // When navigation() returns null, the ?. chain adds nothing from this provider. If the
        // object is not an INavMenuProvider, the cast throws instead.
        ARouter.getInstance()
            .build("/patrol/PatrolNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                // Listed entries keep their own visibility, all others are hidden
                when (module.routePath) {
                    "/patrol/PatrolTasksTabFragment",
                    "/patrol/PatrolTasksFragment",
                    "/patrol/PatrolFormRecordListTabParentFragment" -> Unit
                    else -> module.show = false
                }

                // The filter writes show on the provider's item itself. An allowed item is still
                // added only if its own show is true.
                if (module.show) {
                    group.children += module
                }
            }

        // From the species provider, only EventManagerFragment can join this group, and only if
        // its provider already marked it shown.
        ARouter.getInstance()
            .build("/species/SpeciesNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/species/EventManagerFragment") {
                    module.show = false
                }

                if (module.show) {
                    group.children += module
                }
            }
        // Example: the patrol provider offers only routes outside its three-path list, and the
        // species provider marks EventManagerFragment hidden. Children stays empty, the function
        // returns null, and buildMenus leaves this group out.
        return if (group.children.isNotEmpty()) group else null
    }

    /** 科研监测 */
    fun scientificMonitorMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "科研监测",
            routePath = ""
        )

        // The provider is queried afresh here, so the show values written in patrolMenu are not
        // relied on.
        ARouter.getInstance()
            .build("/species/SpeciesNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/species/SpeciesShorthandFragment") {
                    module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }

        // The three kept routes do not share the device provider's path prefix, so matching is by
        // full route path only.
        ARouter.getInstance()
            .build("/device/DeviceNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                when (module.routePath) {
                    "/work/VoicePrintMonitorMapFragment",
                    "/mbs/MbsDeviceMapFragment",
                    "/device/DeploysFragment" -> Unit
                    else -> module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }
        // With both providers absent or filtered empty, the group is null and it is skipped in
        // buildMenus.
        return if (group.children.isNotEmpty()) group else null
    }

    /** 专项监测 */
    fun specialMonitorMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "专项监测",
            routePath = ""
        )

        // Example: the provider returns ProjectFragment shown, ProjectsEndFragment hidden and a
        // third route shown. Only ProjectFragment is added, because the third item is set hidden
        // here and ProjectsEndFragment keeps its hidden flag.
        ARouter.getInstance()
            .build("/project/ProjectNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                when (module.routePath) {
                    "/project/ProjectFragment",
                    "/project/ProjectsEndFragment" -> Unit
                    else -> module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }
        return if (group.children.isNotEmpty()) group else null
    }

    /** 综合考察 */
    fun inspectionMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "综合考察",
            routePath = ""
        )

        // There is no route filter here. The provider's own show flag alone decides which of its
        // items appear.
        ARouter.getInstance()
            .build("/work2/SpeciesEsaNavProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.show) {
                    group.children += module
                }
            }
        return if (group.children.isNotEmpty()) group else null
    }

    /**
     * 灾害防控
     */
    fun disasterMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "灾害防控",
            routePath = ""
        )

        // As in inspectionMenu, every item the provider marks shown is added unchanged.
        ARouter.getInstance()
            .build("/drm/DRMMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.show) {
                    group.children += module
                }
            }

        return if (group.children.isNotEmpty()) group else null
    }

    /** 社区旅游 */
    fun communityMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "社区旅游",
            routePath = ""
        )
        // Only CommunitysInfoFragment can come from the community provider, and only if it is
        // already marked shown.
        ARouter.getInstance()
            .build("/community/CommunityMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/community/CommunitysInfoFragment") {
                    module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }


        ARouter.getInstance()
            .build("/tour/TourMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                module.show = false
                // Unlike the other filters, show is first cleared and then set.
                // TourResourceMainFragment is therefore shown even when the provider marked it
                // hidden, and every other tour item is hidden.
                when (module.routePath) {
                    "/tour/TourResourceMainFragment" -> {
                        module.show = true
                    }
                }
                if (module.show) {
                    group.children += module
                }
            }

        // If the tour provider returns TourResourceMainFragment, that item alone makes this group
        // non-null, whatever the community provider returns.
        return if (group.children.isNotEmpty()) group else null
    }

    /** 资料信息 */
    fun infoMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "资料信息",
            routePath = ""
        )

        // This group takes at most one route from each of three providers. The call order doc,
        // map, species sets the order of its children.
        ARouter.getInstance()
            .build("/doc/DocNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/doc/DocReferenceTabFragment") {
                    module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }

        ARouter.getInstance()
            .build("/map/MapNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/map/MapAtlasFragment") {
                    module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }

        // This filter keeps SpeciesCollectionLibFragment, which is a different species route from
        // the ones kept in patrolMenu and scientificMonitorMenu. The species provider therefore
        // contributes to three groups.
        ARouter.getInstance()
            .build("/species/SpeciesNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/species/SpeciesCollectionLibFragment") {
                    module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }

        return if (group.children.isNotEmpty()) group else null
    }

    /** 公众服务 */
    fun publicServiceMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "公众服务",
            routePath = ""
        )

        // Only the volunteer application and pre-book approval routes pass, each still subject to
        // the provider's own show flag.
        ARouter.getInstance()
            .build("/pservice/PubServiceNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                when (module.routePath) {
                    "/pservice/VolunteerApplyTabFragment",
                    "/pservice/PreBookApproveSuperFragment" -> Unit
                    else -> module.show = false
                }
                if (module.show) {
                    group.children += module
                }
            }

        return if (group.children.isNotEmpty()) group else null
    }

    /** 综合管理 */
    fun managementMenu(isTbl: Boolean): ModuleMenu? {
        val group = ModuleMenu(
            show = true,
            name = "综合管理",
            routePath = ""
        )
        // The four provider blocks below each allow a single route. Their call order mine,
        // videoControl, djiairport, facility is the order of the children.
        ARouter.getInstance()
            .build("/mine/MineNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/mine/UsersLocationManagerFragment") {
                    module.show = false
                }

                if (module.show) {
                    group.children += module
                }
            }

        ARouter.getInstance()
            .build("/videoControl/VideoControlNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/videoControl/VideoControlListFragment") {
                    module.show = false
                }

                if (module.show) {
                    group.children += module
                }
            }

        ARouter.getInstance()
            .build("/djiairport/DjiAirportNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/djiairport/AirportProjectsFragment") {
                    module.show = false
                }

                if (module.show) {
                    group.children += module
                }
            }

        // An unknown facility route is hidden, and the provider's item keeps that hidden flag
        // after this call.
        ARouter.getInstance()
            .build("/facility/FacilityNavMenuProvider")
            .navigation()
            ?.let { it as INavMenuProvider }
            ?.getNavMenuItems(isTbl)
            ?.forEach { module ->
                if (module.routePath != "/facility/FacilityListFragment") {
                    module.show = false
                }

                if (module.show) {
                    group.children += module
                }
            }

        return if (group.children.isNotEmpty()) group else null
    }

    /**
     * Passes true for isTbl, where getMenus passes false. The flag reaches every provider's
     * getNavMenuItems and changes nothing else here.
     */
    suspend fun loadMenus(): List<ModuleMenu> = buildMenus(true)

    fun getMenus(): List<ModuleMenu> = buildMenus(false)

    /**
     * The order of the calls below is the order of the groups in the result. A group that returns
     * null just makes the list one shorter.
     */
    private fun buildMenus(isTbl: Boolean): List<ModuleMenu> {
        val list = mutableListOf<ModuleMenu>()

        patrolMenu(isTbl)?.let { list.add(it) }
        scientificMonitorMenu(isTbl)?.let { list.add(it) }
        specialMonitorMenu(isTbl)?.let { list.add(it) }
        inspectionMenu(isTbl)?.let { list.add(it) }
        disasterMenu(isTbl)?.let { list.add(it) }
        communityMenu(isTbl)?.let { list.add(it) }
        infoMenu(isTbl)?.let { list.add(it) }
        publicServiceMenu(isTbl)?.let { list.add(it) }
        managementMenu(isTbl)?.let { list.add(it) }

        // The list is empty when every provider is absent or all of its items are filtered out.
        return list
    }
}
