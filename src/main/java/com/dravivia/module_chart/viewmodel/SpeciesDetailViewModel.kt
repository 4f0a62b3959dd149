/*
 * Keeps a selected index in three separate holders: a one-shot event, a data-binding ObservableInt
 * starting at 0, and a LiveValue. Nothing here keeps the three in step.
 */
package com.dravivia.module_chart.viewmodel

import androidx.databinding.ObservableInt
import binding.LiveValue
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.mvvm.BaseViewModel

class SpeciesDetailViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val indexHolder = IndexHolder()
    /**
     * Starts at 0, so data-bound views see the first index before anything is selected.
     */
    val selectedIndex = ObservableInt(0)
    val selectedPosition = LiveValue<Int>(SpeciesDetailViewModelHolder(this))

    inner class IndexHolder {
        val index = SingleLiveEvent<Int>()
    }
}
