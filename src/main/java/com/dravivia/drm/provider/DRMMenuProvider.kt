/*
 * Supplies the DRM module's navigation menu: ARouter locates this provider by its route path, and
 * the host calls getNavMenuItems to get entries for disease, invasive species, pests and diseases,
 * and natural disaster records. Each entry pairs a string-resource label and a mipmap icon with
 * the route path of the list fragment it opens.
 */
package com.dravivia.drm.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.drm.R
import app.nav.ModuleMenu

@Route(path = "/drm/DRMMenuProvider")
class DRMMenuProvider : INavMenuProvider {
    override fun init(context: Context?) {
    }

    /**
     * Builds a new list on every call and returns it non-null, with four visible entries in a
     * fixed order; labels are read through the application context, so they follow its current
     * resources.
     */
    override fun getNavMenuItems(includeHidden: Boolean): List<ModuleMenu>? {
        val menus = mutableListOf<ModuleMenu>()
        menus.add(
            ModuleMenu(
                show = true,
                name = Utils.getApp().getString(R.string.drm_disease),
                icon = R.mipmap.wk_icon_epidemic,
                "/drm/DiseaseRecordListFragment",
            )
        )
        menus.add(
            ModuleMenu(
                show = true,
                name = Utils.getApp().getString(R.string.drm_invasive_species),
                icon = R.mipmap.wk_icon_invasive_species,
                "/drm/InvasiveSpeciesRecordListFragment",
            )
        )
        menus.add(
            ModuleMenu(
                show = true,
                name = Utils.getApp().getString(R.string.drm_pests_diseases),
                icon = R.mipmap.wk_icon_insectpest,
                "/drm/PestsDiseasesRecordListFragment",
            )
        )
        menus.add(
            ModuleMenu(
                show = true,
                name = Utils.getApp().getString(R.string.drm_natural_disaster),
                icon = R.mipmap.wk_icon_naturalhazard,
                "/drm/NaturalDisasterRecordListFragment",
            )
        )
        return menus
    }
}
