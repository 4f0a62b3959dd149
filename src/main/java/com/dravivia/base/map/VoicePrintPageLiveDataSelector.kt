/*
 * Gives the vcpPositionPage LiveData from a BaseMapViewModel's mapLiveData, which holds the page
 * type that VoicePrintPageHandler draws.
 */
package com.dravivia.base.map

import androidx.lifecycle.LiveData
import com.elranix.lib_base.data.bean.VcpPositionTablePage
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel

internal object VoicePrintPageLiveDataSelector : (BaseMapViewModel) -> LiveData<VcpPositionTablePage> {
    override fun invoke(vm: BaseMapViewModel): LiveData<VcpPositionTablePage> = vm.mapLiveData.vcpPositionPage
}
