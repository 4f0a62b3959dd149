package com.dravivia.info.provider

import android.content.Context
import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.info.R

/**
 * 社区模块的工作台菜单：社区信息。ARouter finds it by this path.
 */
@Route(path = "/community/CommunityMenuProvider")
class CommunityMenuProvider : INavMenuProvider {

    override fun init(context: Context?) {
    }

    /**
     * A new one-item list on each call, whatever the flag.
     */
    override fun getNavMenuItems(needToRefresh: Boolean): List<ModuleMenu>? {
        val list = ArrayList<ModuleMenu>()
        list.add(
            ModuleMenu(
                true,
                "社区信息",
                R.mipmap.wk_icon_community,
                "/community/CommunitysInfoFragment"
            )
        )
        return list
    }
}
