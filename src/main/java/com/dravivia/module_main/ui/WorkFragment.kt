/*
 * Shows the workbench tab as a grouped menu list and opens the entry the user taps. Each load
 * builds the menu tree on the IO dispatcher from three inputs: the provider menus, the user's
 * hidden entries and the workbench dictionary. The finished tree then goes to the adapter on the
 * main thread. Loads run at start, after a tenant switch and after a completed data sync.
 */
package com.dravivia.module_main.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dao.DictDao
import app.menu.MenuBuilder
import app.nav.ModuleMenu
import app.nav.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_main.R
import com.dravivia.module_main.databinding.MainFragmentWorkBinding
import com.dravivia.module_main.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nav.menu.MenuGroupAdapter
import nav.menu.NavMenuBuilder

/**
 * 工作台：各模块菜单（主页第二个标签）
 *
 * The menu providers give the entries, the workbench dictionary of the tenant groups and orders
 * them, and the entries listed in the user's invisibleWorkbench are left out.
 */
@Route(path = "/main/WorkFragment")
class WorkFragment : BaseFragment<MainFragmentWorkBinding, MainViewModel>() {

    /**
     * Null until initView creates it; until then the ?. calls in initListener and loadMenus skip
     * their adapter steps.
     */
    private var menuAdapter: MenuGroupAdapter? = null

    override fun hasBackButton(): Boolean = false

    override fun initView() {
        setFragmentTitleRes(R.string.main_tab_work)
        val adapter = MenuGroupAdapter(requireContext())
        menuAdapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        menuAdapter?.setOnChildClickListener { _, _, _, child ->
            openMenu(child)
        }
        // Another tenant has other menus; a finished download brings new projects and dictionaries.
        LiveBusCenter.observeSwitchTenantEvent(this) {
            loadMenus()
        }
        LiveBusCenter.observeDataSyncCompletedEvent(this) {
            loadMenus()
        }
    }

    override fun initData() {
        loadMenus()
    }

    private fun loadMenus() {
        // Launched in the fragment's lifecycle scope, so a load still running when the fragment is
        // destroyed is cancelled and never reaches the adapter.
        lifecycleScope.launch {
            val menus = withContext(Dispatchers.IO) {
                MenuBuilder.buildMenuTree(
                    NavMenuBuilder.loadMenus(),
                    UserCache.getInvisibleWorkbench(),
                    DictDao().queryByCode(WORKBENCH_DICT_CODE)
                )
            }
            // Runs on the main thread once the IO block has returned, so the adapter is only
            // changed from the thread that draws the list.
            menuAdapter?.setList(menus)
        }
    }

    private fun openMenu(menu: ModuleMenu) {
        // Entries with navToActivity open their own route by path. The others open inside the
        // container activity. The same bundle goes along either way.
        if (menu.navToActivity) {
            RouteNavigator.navigateByPath(menu.routePath, menu.bundle)
        } else {
            startContainerActivity(menu.routePath, menu.bundle)
        }
    }

    companion object {
        /** 工作台菜单字典 */
        const val WORKBENCH_DICT_CODE = "workbench"
    }
}
