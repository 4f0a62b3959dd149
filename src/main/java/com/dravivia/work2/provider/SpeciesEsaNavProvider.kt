/*
 * Supplies the work2 module's navigation menu: a list of eleven survey entries, from vegetation
 * through soil, each pairing a localized title and an icon with a route path string. The class is
 * registered under an ARouter path, so other modules can find it by that path rather than by type.
 * Its init hook does nothing, and the provider keeps no state, so getNavMenuItems can be called at
 * any time.
 */
package com.dravivia.work2.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.route.provider.INavMenuProvider
import com.dravivia.module_work2.R
import app.nav.ModuleMenu

/**
 * Callers find this provider by this exact path string, so renaming it breaks any lookup that
 * still uses the old path.
 */
@Route(path = "/work2/SpeciesEsaNavProvider")
class SpeciesEsaNavProvider : INavMenuProvider {
    /**
     * The isTaskAssigned flag is never read, so the same eleven entries come back either way. A
     * new list is built on every call, and although the return type allows null, this code never
     * returns it.
     */
    override fun getNavMenuItems(isTaskAssigned: Boolean): List<ModuleMenu>? {
        return mutableListOf<ModuleMenu>().apply {
            // The entries appear in the list in the order they are added, and every entry passes
            // false as its first argument. Each title is read through the application context at
            // the time of the call, and the last argument is a route path string for the target
            // screen.
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_vege_survey_name),
                    R.mipmap.wk_icon_survey_vege,
                    "/work2/VegeSurveySampleAreaTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_mammal_survey_name),
                    R.mipmap.wk_icon_survey_animal,
                    "/work2/MammalRecordTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_bird_survey_name),
                    R.mipmap.wk_icon_survey_bird,
                    "/work2/BirdRecordTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_reptile_survey_name),
                    R.mipmap.wk_icon_survey_reptile,
                    "/work2/ReptileRecordTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_amphibian_survey_name),
                    R.mipmap.wk_icon_survey_amphibian,
                    "/work2/AmphibianRecordTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_fish_survey_name),
                    R.mipmap.wk_icon_survey_fish,
                    "/work2/FishingSurveyListTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_insect_survey_name),
                    R.mipmap.wk_icon_survey_insect,
                    "/work2/InsectSurveyListTabFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_plant_survey_name),
                    R.mipmap.wk_icon_survey_botany,
                    "/work2/PlantsCollectionListFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_fungus_survey_name),
                    R.mipmap.wk_icon_survey_fungus,
                    "/work2/FungusCollectionListFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_water_survey_name),
                    R.mipmap.wk_icon_survey_water,
                    "/work2/WaterSampleCollectionListFragment"
                )
            )
            add(
                ModuleMenu(
                    false,
                    Utils.getApp().getString(R.string.base_soil_survey_name),
                    R.mipmap.wk_icon_survey_soil,
                    "/work2/SoilCollectionListFragment"
                )
            )
        }
    }

    /**
     * Left empty on purpose: no fields need setting up, and the menu content is built only inside
     * getNavMenuItems.
     */
    override fun init(context: Context?) {

    }
}
