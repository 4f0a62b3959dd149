/*
 * Returns the view model's device page LiveData from mapLiveData, holding the DeviceTablePage type
 * that MicroStationShower takes.
 */
package com.dravivia.base.map

import androidx.lifecycle.LiveData
import com.elranix.lib_base.data.bean.DeviceTablePage
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel

internal object DeviceTableLiveDataGetter :
    (BaseMapViewModel) -> LiveData<DeviceTablePage> {
    override fun invoke(vm: BaseMapViewModel) = vm.mapLiveData.devicePage
}
