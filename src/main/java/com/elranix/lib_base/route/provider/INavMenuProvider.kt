/*
 * ARouter provider contract that returns navigation menu items, optionally refreshing them first.
 */
package com.elranix.lib_base.route.provider

import app.nav.ModuleMenu
import com.alibaba.android.arouter.facade.template.IProvider

interface INavMenuProvider : IProvider {

    fun getNavMenuItems(needToRefresh: Boolean): List<ModuleMenu>?

}
