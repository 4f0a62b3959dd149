/*
 * Declares the operations a device list exposes to its controllers: selecting, inserting, updating
 * and removing rows, replacing the list, and showing messages.
 */
package app.callback

import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.elranix.lib_base.data.ormlite_db.table.Device

interface DeviceListActions {
    fun selectPosition(position: Int)
    fun clearSelection()
    fun updateItem(position: Int,device: Device)
    fun showMessage(message: String)
    fun setDevices(devices: List<MbsDeviceLoRa>?)
    fun insertItem(position: Int, device: Device)
    fun removeItem(device: Device,isRefreshScreen:Boolean)
}
