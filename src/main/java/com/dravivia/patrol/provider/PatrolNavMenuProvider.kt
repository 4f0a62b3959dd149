/*
 * Supplies the patrol module's entries for the navigation menu: an ARouter-registered provider
 * that returns two items, each pairing a title and icon with the route path of the fragment it
 * opens.
 */
package com.dravivia.patrol.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.patrol.R

@Route(path = "/patrol/PatrolNavMenuProvider")
class PatrolNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    override fun getNavMenuItems(isPortrait: Boolean): List<ModuleMenu>? {
        // A new list is built on each call, so callers never share one instance.
        val items = ArrayList<ModuleMenu>()
        items.add(ModuleMenu(true, "巡护任务", R.mipmap.patrol_nav_icon_task, "/patrol/PatrolTasksTabFragment"))
        items.add(ModuleMenu(true, "记录列表", R.mipmap.patrol_nav_icon_recordlist, "/patrol/PatrolFormRecordListTabParentFragment"))
        return items
    }
}
