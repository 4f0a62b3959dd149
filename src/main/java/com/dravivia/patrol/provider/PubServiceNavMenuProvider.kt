/*
 * Supplies the navigation menu for public-service screens: registered under a /pservice route path
 * though it sits in the patrol package, it returns two items, appointment review and volunteer
 * application, each naming a fragment route.
 */
package com.dravivia.patrol.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.public_service.R

@Route(path = "/pservice/PubServiceNavMenuProvider")
class PubServiceNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    override fun getNavMenuItems(isPortrait: Boolean): List<ModuleMenu>? {
        val items = ArrayList<ModuleMenu>()
        // The icons are read from the public_service module's R, as imported above, not from
        // patrol's R.
        items.add(ModuleMenu(true, "预约审核", R.mipmap.appointment_icon_order, "/pservice/PreBookApproveSuperFragment"))
        items.add(ModuleMenu(true, "志愿者申请", R.mipmap.appointment_icon_volunteer, "/pservice/VolunteerApplyTabFragment"))
        return items
    }
}
