/*
 * Builds the project module's navigation menu list. When asked, it adds one entry per ongoing
 * project, each routed to the project screen with that project's id in a bundle. It always ends
 * with a fixed entry for finished projects.
 */
package com.dravivia.project.provider

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.dao.ProjectDao
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.project.R
import app.nav.ModuleMenu

/**
 * ARouter registers this provider under the path given here, so it can be looked up by that path.
 */
@Route(path = "/project/ProjectNavMenuProvider")
class ProjectNavMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    override fun getNavMenuItems(includeProjects: Boolean): MutableList<ModuleMenu>? {
        val menus = mutableListOf<ModuleMenu>()
        
        // 添加项目导航菜单
        if (includeProjects) {
            // Page 1 with a page size of Int.MAX_VALUE asks for every ongoing project in one page.
            val ongoingProjects = ProjectDao().queryOngoingPage(1, Int.MAX_VALUE)
            if (ongoingProjects != null) {
                for (project in ongoingProjects) {
                    menus.add(
                        ModuleMenu(
                            name = project.project_name,
                            icon = R.mipmap.project_nav_icon_survey,
                            routePath = "/project/ProjectFragment",
                            bundle = Bundle().apply {
                                // A null project id is stored as an empty string, so the bundle
                                // always has the "proj_id" key.
                                putString("proj_id", project.project_id ?: "")
                            }
                        )
                    )
                }
            }
        }
        
        // 添加历史调查（已完成项目）
        menus.add(
            ModuleMenu(
                name = "历史调查",
                icon = R.mipmap.project_nav_icon_survey,
                routePath = "/project/ProjectsEndFragment"
            )
        )
        
        // The returned list is never null and never empty; the history entry is always the last
        // item.
        return menus
    }

}
