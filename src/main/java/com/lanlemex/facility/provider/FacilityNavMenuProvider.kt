/*
 * Supplies the facility module's entries for the navigation menu. The provider is registered under
 * a route path so the router can look it up. It returns two entries that open the same list
 * fragment and differ only in the "type" string placed in their Bundle.
 */
package com.lanlemex.facility.provider

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.facility.R
import app.nav.ModuleMenu

@Route(path = "/facility/FacilityNavMenuProvider")
class FacilityNavMenuProvider : INavMenuProvider {

    override fun init(context: Context?) {
    }

    /**
     * A new list is built on each call and holds the same two visible entries whatever isFiltered
     * is.
     */
    override fun getNavMenuItems(isFiltered: Boolean): List<ModuleMenu>? {
        val items = mutableListOf<ModuleMenu>()

        // The fragment reads the "type" key to tell boundary facilities from sign facilities, so
        // the key name must match what it expects.
        items.add(ModuleMenu(show = true, name = "界碑界桩", icon = R.mipmap.wk_icon_marker, routePath = "/facility/FacilityListFragment", bundle = Bundle().apply {
            putString("type", FacilityInst.BOUNDARY)
        }))
        items.add(ModuleMenu(show = true, name = "标识标牌", icon = R.mipmap.wk_icon_guide, routePath = "/facility/FacilityListFragment", bundle = Bundle().apply {
            putString("type", FacilityInst.SIGN)
        }))
        return items
    }
}
