/*
 * Fetches the schedule for one date on the IO dispatcher through the ProjectApi service from
 * ServiceRegistry. It publishes the result once on a SingleLiveEvent, as a map from string keys to
 * ScheduleUiModel lists.
 */
package com.dravivia.module_mine.viewmodel

import androidx.lifecycle.viewModelScope
import app.form.model.ScheduleUiModel
import app.remote.ProjectApi
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.mvvm.BaseViewModel
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    val schedules = SingleLiveEvent<Map<String, List<ScheduleUiModel>>?>()

    fun loadSchedule(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val bean = ServiceRegistry.requireService(ProjectApi::class.java).getProjectSchedule(date)
            // A response that is not ok() posts null, so observers must handle null rather than
            // expect an empty map.
            schedules.postValue(if (bean.ok()) bean.data else null)
        }
    }
}
