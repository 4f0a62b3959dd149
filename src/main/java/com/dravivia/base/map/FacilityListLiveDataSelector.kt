/*
 * Gives the patrolLines LiveData held in a BaseMapViewModel's mapLiveData, so callers can observe
 * patrol map models through one function.
 */
package com.dravivia.base.map

import androidx.lifecycle.LiveData
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import patrol.model.PatrolMapUiModel

internal object FacilityListLiveDataSelector : (BaseMapViewModel) -> LiveData<List<PatrolMapUiModel>> {
    override fun invoke(vm: BaseMapViewModel): LiveData<List<PatrolMapUiModel>> = vm.mapLiveData.patrolLines
}
