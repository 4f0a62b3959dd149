/*
 * Holds one single-shot event that carries a list of species UI models; nothing in this class
 * fills it.
 */
package com.dravivia.module_chart.viewmodel

import app.repository.DataRepository
import app.species.SpeciesUiModel
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.mvvm.BaseViewModel

class SearchViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Observers receive each posted list once, as a SingleLiveEvent delivers it.
     */
    val searchSpeciesList = SingleLiveEvent<List<SpeciesUiModel>>()
}
