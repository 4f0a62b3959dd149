/*
 * Supplies the view model for the coordinate input fragment, passing the application and
 * repository to BaseViewModel and exposing a UiEvents holder whose voidEvent is a SingleLiveEvent
 * that carries no value.
 */
package com.elranix.lib_base.widget.inputView

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.mvvm.BaseViewModel

class InputLocationViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    // UI Events
    val locationEvents = UiEvents()
    inner class UiEvents {

        val voidEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    }
}
