/*
 * Returns the view model's deploys LiveData, the list of DeployUiModel items held in mapLiveData.
 */
package com.dravivia.base.map

import androidx.lifecycle.LiveData
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import facility.ui.DeployUiModel

internal object LayerListLiveDataGetter :
    (BaseMapViewModel) -> LiveData<List<DeployUiModel>> {
    override fun invoke(vm: BaseMapViewModel) = vm.mapLiveData.deploys
}
