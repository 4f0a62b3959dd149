/*
 * Routes device-list events between one current fragment and a list of DeviceListActions
 * observers. The fragment stored by setAdapter receives onLoadingChanged, onItemEdited and
 * onItemRemoved only when it is an MbsDeviceMapFragment; otherwise those calls do nothing.
 * onFilterChanged adds an observer at most once and onSelectionChanged removes it. The remaining
 * list methods (selectPosition, setDevices, insertItem and so on) forward the same arguments to
 * every registered observer, in the order they were added.
 */
package com.dravivia.mbs.provider

import android.content.Context
import app.callback.DeviceListActions
import app.lora.LoRaCommands
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.route.provider.IMbsProvider
import com.dravivia.mbs.ui.MbsDeviceMapFragment

@Route(path = "/mbs/MbsProvider")
class MbsProvider : IMbsProvider {

    /**
     * Stays null until setAdapter is called, so fragment callbacks made before that are dropped.
     */
    private var currentUi: BaseFragment<*,*>? = null
    override fun init(context: Context?) {}

    override fun init2(context: Context) {
        // Stops LoRa commands through the shared LoRaCommands instance; init itself does nothing.
        LoRaCommands.getInstance().stop(context)
    }

    override fun onLoadingChanged(success: Boolean) {
        if(currentUi is MbsDeviceMapFragment){
            (currentUi as  MbsDeviceMapFragment).onConnectFinished(success)
        }
    }

    override fun onItemEdited(deviceTable: Device) {
        if(currentUi is MbsDeviceMapFragment){
            (currentUi as MbsDeviceMapFragment).selectDevice(deviceTable)
        }
    }

    /**
     * The removed device is passed to the fragment's handleDeviceConnect, not to a removal method.
     */
    override fun onItemRemoved(deviceTable: Device) {
        if(currentUi is MbsDeviceMapFragment){
            (currentUi as MbsDeviceMapFragment).handleDeviceConnect(deviceTable)
        }
    }

    override fun setAdapter(fragment: BaseFragment<*,*>?) {
        this.currentUi = fragment
    }
    /**
     * Observers are compared with ==, so equality decides both duplicate checks and removal.
     */
    private var observers : ArrayList<DeviceListActions> = ArrayList()
    override fun onFilterChanged(observer: DeviceListActions) {
        // tmp ends up non-null if any stored observer equals the argument; adding only when it
        // stays null means a repeated call does not make one observer receive every broadcast
        // twice.
        var tmp : DeviceListActions ?= null
        observers.forEach {
            if(it == observer){
                tmp = it
            }
        }
        if(tmp == null){
            observers.add(observer)
        }
    }

    override fun onSelectionChanged(observer: DeviceListActions) {
        // Removes the first equal entry; an observer that is not registered leaves the list
        // unchanged.
        observers.remove(observer)
    }


    override fun selectPosition(position: Int) {
        // With no registered observers, this and the other broadcast methods do nothing.
        observers.forEach {
            it.selectPosition(position)
        }
    }

    override fun clearSelection() {
        observers.forEach {
            it.clearSelection()
        }
    }

    override fun updateItem(position: Int, deviceTable: Device) {
        observers.forEach {
            it.updateItem(position,deviceTable)
        }
    }

    override fun showMessage(msg: String) {
        observers.forEach {
            it.showMessage(msg)
        }
    }

    override fun setDevices(devices: List<MbsDeviceLoRa>?) {
        observers.forEach {
            it.setDevices(devices)
        }
    }

    override fun insertItem(position: Int, deviceTable: Device) {
        observers.forEach {
            it.insertItem(position,deviceTable)
        }
    }

    override fun removeItem(deviceTable: Device, remove: Boolean) {
        observers.forEach {
            it.removeItem(deviceTable,remove)
        }
    }
}
