/*
 * Registers, under an ARouter path, a nav-menu provider whose getNavMenuItems returns a one-entry
 * list pointing at the /doc/DocReferenceTabFragment route. It ignores the rxjava flag, and init
 * does nothing.
 */
package com.lanlemex.doc.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.doc.R

@Route(path = "/doc/DocNavMenuProvider")
class DocNavMenuProvider : INavMenuProvider {

    override fun init(context: Context?) {
    }

    override fun getNavMenuItems(
        enableModuleRxjava: Boolean
    ): List<ModuleMenu>? {

        // A new list is built on every call, so callers get their own copy to change.
        val list: MutableList<ModuleMenu> = ArrayList<ModuleMenu>()
        val docMenu = ModuleMenu(
            true,
            "文献查看",
            R.mipmap.wk_icon_document,
            "/doc/DocReferenceTabFragment"
        )

        list.add(docMenu)
        
        return list
    }
}
