/*
 * Lists switches for non-survey map marks and keeps each switch, its stored MapSettings flag and
 * the map layer in step. The list is built in initView right after the adapter is attached, and
 * again in loadData when isDataReady() is true; each build reads the current flags. A switch
 * change goes to toggleMarker, which saves the flag through the setter for the item's key and
 * posts a MapMarkOpenOrCloseEvent; no network check is made here. The key strings used in
 * loadItems must match the branches in toggleMarker for a toggle to be saved.
 */
package com.dravivia.module_map.ui.fragment

import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.databinding.BaseRvBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.module_map.adapter.SwItem
import com.dravivia.module_map.adapter.SwitchItemAdapter
import com.dravivia.module_map.viewmodel.MapLayerViewModel
import app.prefs.MapSettings

@Route(path = "/map/MapMarkerOtherFragment")
class MapMarkerOtherFragment : BaseBindingFragment<BaseRvBinding,MapLayerViewModel>() {

    private val adapter by lazy {
        SwitchItemAdapter()
    }

    /**
     * Rebuilding here makes the switches pick up the MapSettings flags as they stand at this
     * point.
     */
    override fun loadData() {
        super.loadData()
        if (isDataReady()){
            loadItems()
        }
    }
    override fun initView() {
        super.initView()
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = getSwitchAdapter()
            // The listener is an object expression inside the fragment, so it can call
            // toggleMarker directly.
            getSwitchAdapter().addSwitchCheckedChangeListener(object : SwitchItemAdapter.SwitchCheckedListener{
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, item: SwItem) {
                    toggleMarker(item, isChecked)
                }

            })
        }
        // The list is filled at once here, without the isDataReady() check that loadData applies.
        loadItems()
    }

    private fun getSwitchAdapter(): SwitchItemAdapter {
        return adapter
    }

    override fun hasToolbar(): Boolean {
        return false
    }

     /**
      * Builds thirteen items in display order. For each, the third and fourth constructor values
      * are the same string, so the item's key equals the string matched in toggleMarker whichever
      * of the two it comes from. setList replaces the previous list on each call.
      */
     fun loadItems() {
        val itemList: MutableList<SwItem> = mutableListOf()
        itemList.add(
            SwItem(
                "人员位置",
                MapSettings.isUserLocEnabled(),
                "UserLocation",
                "UserLocation"
            )
        )
        itemList.add(
            SwItem(
                "周边社区",
                MapSettings.isCommunityEnabled(),
                "Community",
                "Community"
            )
        )
        itemList.add(
            SwItem(
                "巡护区域",
                MapSettings.isGridEnabled(),
                "Raster",
                "Raster"
            )
        )
        itemList.add(
            SwItem(
                "巡护路线",
                MapSettings.isRouteEnabled(),
                "PatrolRoute",
                "PatrolRoute"
            )
        )
        itemList.add(
            SwItem(
                "打卡点",
                MapSettings.isSignInPointEnabled(),
                "PatrolSignInPoint",
                "PatrolSignInPoint"
            )
        )
        itemList.add(
            SwItem(
                "相机部署",
                MapSettings.isCameraEnabled(),
                "DeployCamera",
                "DeployCamera"
            )
        )
        itemList.add(
            SwItem(
                "界碑界桩",
                MapSettings.isBoundaryEnabled(),
                "FacilityBoundary",
                "FacilityBoundary"
            )
        )
        itemList.add(
            SwItem(
                "标识标牌",
                MapSettings.isSignEnabled(),
                "FacilitySign",
                "FacilitySign"
            )
        )
        itemList.add(
            SwItem(
                "声纹监测",
                MapSettings.isVoicePrintEnabled(),
                "DeployVoicePrint",
                "DeployVoicePrint"
            )
        )
        itemList.add(
            SwItem(
                "微基站",
                MapSettings.isMicroStationEnabled(),
                "MicroStation",
                "MicroStation"
            )
        )
        itemList.add(
            SwItem(
                "视频监控",
                MapSettings.isVideoMonitorEnabled(),
                "VideoMonitor",
                "VideoMonitor"
            )
        )
        itemList.add(
            SwItem(
                "打卡记录",
                MapSettings.isPatrolSignInRecordEnabled(),
                "PatrolSignInRecord",
                "PatrolSignInRecord"
            )
        )
        itemList.add(
            SwItem(
                "巡护记录",
                MapSettings.isPatrolRecordEnabled(),
                "PatrolRecord",
                "PatrolRecord"
            )
        )
        adapter.setList(itemList)
    }

     fun toggleMarker(item: SwItem, isChecked: Boolean) {
        // The event is created before the branch so that branches can adjust open and params on
        // the same object that is posted at the end.
        val event = MapMarkOpenOrCloseEvent(item.key, isChecked)
        when(item.key){
            "UserLocation" -> {
                MapSettings.setUserLocEnabled(isChecked)
            }
            "Community" -> {
                MapSettings.setCommunityEnabled(isChecked)
            }
            "Raster" -> {
                MapSettings.setGridEnabled(isChecked)
            }
            "PatrolRoute" -> {
                // For example, turning PatrolRoute off saves false and posts an event with open
                // false and "LineString" added to params; turning it on posts open true with
                // params left as constructed.
                if (!isChecked){ // when closing, pass the geometry type along with the event
                    event.open = false
                    event.params.add("LineString")
                }else{
                    event.open = true
                }
                MapSettings.setRouteEnabled(isChecked)
            }
            "PatrolSignInPoint" -> {
                // Same pattern as the route case, with "Point" as the geometry type sent on close.
                if (!isChecked){ // when closing, pass the geometry type along with the event
                    event.open = false
                    event.params.add("Point")
                }else{
                    event.open = true
                }
                MapSettings.setSignInPointEnabled(isChecked)
            }
            "DeployCamera" -> {
                MapSettings.setCameraEnabled(isChecked)
            }
            "FacilityBoundary" -> {
                MapSettings.setBoundaryEnabled(isChecked)
            }
            "FacilitySign" -> {
                MapSettings.setSignEnabled(isChecked)
            }
            "DeployVoicePrint" -> {
                MapSettings.setVoicePrintEnabled(isChecked)
            }
            "MicroStation" -> {
                MapSettings.setMicroStationEnabled(isChecked)
            }
            "VideoMonitor" -> {
                MapSettings.setVideoMonitorEnabled(isChecked)
            }
            "PatrolSignInRecord" -> {
                MapSettings.setPatrolSignInRecordEnabled(isChecked)
            }
            "PatrolRecord" -> {
                MapSettings.setPatrolRecordEnabled(isChecked)
            }
        }
        // Posted for every key, including one with no matching branch; in that case nothing is
        // saved but the event still goes out.
        LiveBusCenter.postMapMarkOpenOrCloseEvent(event)
    }
}
