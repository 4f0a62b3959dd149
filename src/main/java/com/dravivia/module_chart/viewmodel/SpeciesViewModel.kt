/*
 * Holds a species list inside an inner holder class as a single-shot event, so each posted list
 * reaches observers once.
 */
package com.dravivia.module_chart.viewmodel

import app.repository.DataRepository
import app.species.SpeciesUiModel
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.mvvm.BaseViewModel

class SpeciesViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val speciesListHolder = SpeciesListHolder()

    /**
     * Being inner, the holder keeps a reference to its SpeciesViewModel.
     */
    inner class SpeciesListHolder {
        val speciesList = SingleLiveEvent<List<SpeciesUiModel>>()
    }
}
