/*
 * Supplies this module's navigation menu, registered under the ARouter path
 * /mine/MineNavMenuProvider, with one visible entry that routes to
 * /mine/UsersLocationManagerFragment.
 */
package com.lanlemex.species.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.module_mine.R

/**
 * 我的模塊 導航菜單數據提供者
 */
@Route(path = "/mine/MineNavMenuProvider")
class MineNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    /**
     * The visible argument is not read, and each call builds a new one-item list.
     */
    override fun getNavMenuItems(visible: Boolean): MutableList<ModuleMenu>? {
        val result = arrayListOf<ModuleMenu>()
        result.add(
            ModuleMenu(
                true,
                "人员管理",
                R.mipmap.wk_icon_staff,
                "/mine/UsersLocationManagerFragment"
            )
        )
        return result
    }

}
