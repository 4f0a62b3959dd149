/*
 * An ARouter-registered provider that adds a single navigation entry pointing at the tour resource
 * screen.
 */
package com.dravivia.tour.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.tour.R

@Route(path = "/tour/TourMenuProvider")
class TourMenuProvider : INavMenuProvider {
    /**
     * showAll is ignored; the list always has exactly one item.
     */
    override fun getNavMenuItems(showAll: Boolean): MutableList<ModuleMenu>? {
        val list = mutableListOf<ModuleMenu>()
        list.add(
            ModuleMenu(true,Utils.getApp().getString(R.string.tour_resource),R.mipmap.wk_icon_tour,"/tour/TourResourceMainFragment")
        )
        return list
    }

    /**
     * Needs no setup, so init is empty.
     */
    override fun init(context: Context?) {
    }
}
