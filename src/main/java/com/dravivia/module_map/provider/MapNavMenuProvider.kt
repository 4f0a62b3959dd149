/*
 * Registered with ARouter at "/map/MapNavMenuProvider", it supplies a navigation menu holding one
 * enabled entry that routes to "/map/MapAtlasFragment". The list is built fresh on every call,
 * whatever value refresh has.
 */
package com.dravivia.module_map.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.module_map.R
import app.nav.ModuleMenu

@Route(path = "/map/MapNavMenuProvider")
class MapNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    override fun getNavMenuItems(refresh: Boolean): MutableList<ModuleMenu>? {

        val list = mutableListOf<ModuleMenu>()
        list.add(ModuleMenu(true, "专项地图", R.mipmap.wk_icon_map, "/map/MapAtlasFragment"))
        return list
    }

}
