/*
 * Shows a list of on/off switches for four kinds of survey records on the map, with each switch's
 * starting state read from MapSettings under its own preference key. The list is rebuilt each time
 * the fragment is refreshed while visible, so it always matches the stored settings. When a switch
 * is flipped, the new state is saved under the item's saveKey and a MapMarkOpenOrCloseEvent
 * carrying the item's key is posted so the map can show or hide that layer. Turning a switch on
 * while offline is undone and a toast is shown instead.
 */
package com.dravivia.module_map.ui.fragment

import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.SurveyTypes
import app.prefs.MapSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseRvBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.SwItem
import com.dravivia.module_map.adapter.SwitchItemAdapter

@Route(path = "/map/MapMarkDrmFragment")
class MapMarkDrmFragment : BaseFragment<BaseRvBinding, com.dravivia.module_map.viewmodel.MapLayerViewModel>() {

    /**
     * Created lazily on first use, which is initView, so the RecyclerView and the refresh both use
     * this one instance.
     */
    private val adapter by lazy { SwitchItemAdapter() }

    override fun shouldKeepTitleBar(): Boolean {
        return false
    }

    override fun onVisibleRefresh() {
        super.onVisibleRefresh()
        // onVisibleRefresh can run while the fragment is not shown; the guard skips rebuilding the
        // list in that case.
        if (!isVisible) return
        loadDrmItems()
    }

    override fun initView() {
        super.initView()
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter

        adapter.addSwitchCheckedChangeListener(CheckedChangeListener(binding.rv))
    }

    /**
     * Keeps the RecyclerView only for a Context to load the toast string.
     */
    private class CheckedChangeListener(val rv: RecyclerView): SwitchItemAdapter.SwitchCheckedListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, item: SwItem) {
            // Only switching on is blocked offline; switching off offline is still saved and
            // posted.
            if (isChecked && !NetworkUtils.isConnected()) {
                // 打开了图层开关 但是没有网 提示并打回原状
                buttonView.setChecked(false)
                ToastUtils.showLong(rv.context.getString(com.elranix.lib_base.R.string.net_work_disable))
                return
            }

            // Saved under the same key that loadDrmItems reads, so the state survives the next
            // refresh.
            MapSettings.setMapSwitch(item.saveKey, isChecked)
            // 开关变化 通知地图处理
            val event = MapMarkOpenOrCloseEvent(item.key, isChecked)
            LiveBusCenter.postMapMarkOpenOrCloseEvent(event)
        }

    }


    /**
     * Each item's preference key is used twice, once to read the current state and once as
     * saveKey, so both strings must stay the same.
     */
    private fun loadDrmItems() {
        val items = mutableListOf<SwItem>()
        //野外病情
        items.add(
            SwItem(
                getString(R.string.base_drm_disease),
                MapSettings.isMapSwitch("map_sw_drm_disease_record"),
                SurveyTypes.wildDis,
                "map_sw_drm_disease_record"
            )
        )

        //有害生物
        items.add(
            SwItem(
                getString(R.string.base_drm_invasive_species),
                MapSettings.isMapSwitch("map_drm_invasive_species_record"),
                SurveyTypes.invasive ,
                "map_drm_invasive_species_record"
            )
        )

        //病虫害
        items.add(
            SwItem(
                getString(R.string.base_drm_pests_diseases),
                MapSettings.isMapSwitch("map_drm_pests_diseases_record"),
                SurveyTypes.pest,
                "map_drm_pests_diseases_record"
            )
        )
        //自然灾害
        items.add(
            SwItem(
                getString(R.string.base_drm_natural_disaster),
                MapSettings.isMapSwitch("map_drm_natural_disaster_record"),
                SurveyTypes.disaster,
                "map_drm_natural_disaster_record"
            )
        )

        // setList replaces the whole list, so repeated refreshes never duplicate rows.
        adapter.setList(items)
    }
}
