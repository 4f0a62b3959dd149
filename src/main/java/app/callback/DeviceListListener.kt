/*
 * Declares the callbacks a device list screen raises for loading state, selection and filter
 * changes (each passing a DeviceListActions), item edits, removals and adapter assignment.
 */
package app.callback

import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.Device

interface DeviceListListener {
    fun onLoadingChanged(isLoading:Boolean)
    fun onSelectionChanged(selectionController: DeviceListActions)
    fun onItemEdited(device: Device)
    fun setAdapter(adapter: BaseFragment<*,*>?)
    fun onFilterChanged(listController: DeviceListActions)
    fun onItemRemoved(device: Device)
}
