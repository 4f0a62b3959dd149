/*
 * Declares a ViewModel with no members of its own; all behaviour comes from BaseViewModel and
 * DataRepository.
 */
package com.dravivia.module_chart.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.mvvm.BaseViewModel

class SpeciesDetailVoiceViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
}
