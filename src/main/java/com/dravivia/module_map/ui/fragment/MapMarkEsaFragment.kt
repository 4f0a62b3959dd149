/*
 * Shows one switch per survey type in a RecyclerView, and turns each switch change into a saved
 * map-mark flag plus a bus event. initView attaches the list and the change listener. loadData
 * fills the list only once isDataReady() returns true, reading each switch's starting state from
 * MapSettings. When a switch changes, the nested listener blocks switching on while offline;
 * otherwise it stores the state and posts a MapMarkOpenOrCloseEvent so the map can show or hide
 * that survey's marks.
 */
package com.dravivia.module_map.ui.fragment

import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.databinding.BaseRvBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.SwItem
import com.dravivia.module_map.adapter.SwitchItemAdapter
import com.dravivia.module_map.viewmodel.MapLayerViewModel
import app.config.SurveyTypes
import app.prefs.MapSettings

@Route(path = "/map/MapMarkEsaFragment")
class MapMarkEsaFragment : BaseBindingFragment<BaseRvBinding, MapLayerViewModel>() {

    /**
     * Created on first use, so initView and loadSurveyItems share the same adapter instance.
     */
    private val adapter:SwitchItemAdapter by lazy {
        SwitchItemAdapter()
    }


    override fun loadData() {
        super.loadData()
        // If the data is not ready, the list is left as it was; nothing is shown or cleared.
        if (!isDataReady()){
            return
        }
        loadSurveyItems()
    }
    override fun initView() {
        super.initView()
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside run, the bare name adapter resolves to the RecyclerView's own property, so
            // the fragment's adapter has to be reached through getSwitchAdapter().
            adapter = getSwitchAdapter()
            getSwitchAdapter().addSwitchCheckedChangeListener(SwitchCheckedListener(binding.rv))
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    private fun getSwitchAdapter(): SwitchItemAdapter {
        return adapter
    }

    /**
     * This is a nested class, not an inner one, so it holds no fragment reference; it takes the
     * RecyclerView only to get a Context for the toast string.
     */
    class SwitchCheckedListener(private val view: RecyclerView) : SwitchItemAdapter.SwitchCheckedListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, item: SwItem) {
            // Only switching on needs the network; switching off works offline. When blocked, the
            // switch is flipped back and the method returns before anything is saved or posted, so
            // the stored flag keeps its old value.
            if (isChecked && !NetworkUtils.isConnected()) {
                buttonView.isChecked = false
                ToastUtils.showLong(view.context.getString(com.elranix.lib_base.R.string.net_work_disable))
                return
            }
            // The state is saved under the item's saveKey while the event carries its key, so each
            // SwItem needs both identifiers set.
            MapSettings.setMapFlag(item.saveKey,isChecked)
            val event = MapMarkOpenOrCloseEvent(item.key, isChecked)
            LiveBusCenter.postMapMarkOpenOrCloseEvent(event)
        }
    }

     /**
      * Builds a fixed list of eleven survey switches in display order. Each one gets its label
      * from a string resource, its current state from the matching MapSettings getter, a
      * SurveyTypes value and a key string. setList then replaces whatever the adapter held before.
      */
     fun loadSurveyItems() {
        val items = mutableListOf<SwItem>()
        items.add(
            SwItem(
                getString(R.string.base_vege_survey_name),
                MapSettings.isEsaVegeRecordEnabled(),
                SurveyTypes.forestSite,
                "map_sw_esa_vege_record"
            )
        )

        items.add(
            SwItem(
                getString(R.string.base_mammal_survey_name),
                MapSettings.isEsaMammalRecordEnabled(),
                SurveyTypes.mammal,
                "map_sw_esa_mammal_record"
            )
        )

        items.add(
            SwItem(
                getString(R.string.base_bird_survey_name),
                MapSettings.isEsaBirdRecordEnabled(),
                SurveyTypes.bird,
                "map_sw_esa_bird_record"
            )
        )

        items.add(
            SwItem(
                getString(R.string.base_reptile_survey_name),
                MapSettings.isEsaReptileRecordEnabled(),
                SurveyTypes.reptile,
                "map_sw_esa_reptile_record"
            )
        )

        items.add(
            SwItem(
                getString(R.string.base_amphibian_survey_name),
                MapSettings.isEsaAmphibianRecordEnabled(),
                SurveyTypes.amphibian,
                "map_sw_esa_amphibian_record"
            )
        )

        items.add(
            SwItem(
                getString(R.string.base_fish_survey_name),
                MapSettings.isEsaFishRecordEnabled(),
                SurveyTypes.fishSite,
                "map_sw_esa_fish_record"
            )
        )
        items.add(
            SwItem(
                getString(R.string.base_insect_survey_name),
                MapSettings.isEsaInsectRecordEnabled(),
                SurveyTypes.insectSite,
                "map_sw_esa_insect_record"
            )
        )

        items.add(
            SwItem(
                getString(R.string.base_plant_survey_name),
                MapSettings.isEsaPlantRecordEnabled(),
                SurveyTypes.plant,
                "map_sw_esa_plant_record"
            )
        )
        items.add(
            SwItem(
                getString(R.string.base_fungus_survey_name),
                MapSettings.isEsaFungusRecordEnabled(),
                SurveyTypes.fungi,
                "map_sw_esa_fungus_record"
            )
        )
        items.add(
            SwItem(
                getString(R.string.base_soil_survey_name),
                MapSettings.isEsaSoilRecordEnabled(),
                SurveyTypes.soil,
                "map_sw_esa_soil_record"
            )
        )
        items.add(
            SwItem(
                getString(R.string.base_water_survey_name),
                MapSettings.isEsaWaterRecordEnabled(),
                SurveyTypes.water,
                "map_sw_esa_water_record"
            )
        )
        adapter.setList(items)
    }

}
