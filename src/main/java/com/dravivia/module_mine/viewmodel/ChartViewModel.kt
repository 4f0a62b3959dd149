/*
 * Holds only a single-shot live event for statistics data and has no loading logic of its own.
 */
package com.dravivia.module_mine.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.StatDataBean
import com.elranix.lib_base.mvvm.BaseViewModel

class ChartViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    val statLiveData = SingleLiveEvent<StatDataBean>()
}
