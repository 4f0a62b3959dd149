/*
 * Supplies the species module's navigation menu, registered under the ARouter path
 * /species/SpeciesNavMenuProvider. It returns three visible entries that route to the shorthand,
 * event manager and collection library fragments under /species.
 */
package com.lanlemex.species.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.species.R

/**
 * 物種模塊 導航菜單數據提供者
 */
@Route(path = "/species/SpeciesNavMenuProvider")
class SpeciesNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    /**
     * visible is not read. Each call returns a fresh list in the order of the add calls below, so
     * reordering them reorders the menu.
     */
    override fun getNavMenuItems(visible: Boolean): MutableList<ModuleMenu>? {
        val moduleMenus = arrayListOf<ModuleMenu>()
        moduleMenus.add(
            ModuleMenu(
                true,
                "物种速记",
                R.mipmap.wk_icon_shorthand,
                "/species/SpeciesShorthandFragment"
            )
        )
        moduleMenus.add(
            ModuleMenu(
                true,
                "事件管理",
                R.mipmap.wk_icon_event,
                "/species/EventManagerFragment"
            )
        )
        moduleMenus.add(
            ModuleMenu(
                true,
                "物种图鉴",
                R.mipmap.wk_icon_pictures,
                "/species/SpeciesCollectionLibFragment"
            )
        )
        return moduleMenus
    }
}
