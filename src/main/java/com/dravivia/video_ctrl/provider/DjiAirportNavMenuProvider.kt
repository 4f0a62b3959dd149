/*
 * Registers with the router under a fixed path and supplies the navigation menu entry that opens
 * the airport projects fragment; init does nothing.
 */
package com.dravivia.video_ctrl.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.dji.airport.R

@Route(path = "/djiairport/DjiAirportNavMenuProvider")
class DjiAirportNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {

    }
    /**
     * includeHidden is ignored, so each call builds a fresh one-item list whose only entry is
     * marked visible.
     */
    override fun getNavMenuItems(includeHidden: Boolean) : MutableList<ModuleMenu>? {
        return mutableListOf<ModuleMenu>().apply {
            //大疆基站
            add(ModuleMenu(show = true, name = "机场管理", icon = R.mipmap.wk_icon_airport, routePath = "/djiairport/AirportProjectsFragment"))
        }
    }
}
