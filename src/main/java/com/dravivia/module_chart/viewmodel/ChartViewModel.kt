/*
 * Fetches two kinds of patrol statistics through DataRepository and hands them to the UI as
 * single-shot events. Each getter starts a coroutine on Dispatchers.IO in viewModelScope, so
 * clearing the ViewModel cancels it. The repository's callback posts the list, or null, to a
 * private event that is also exposed under a public name. CollectionHolder groups a
 * collection-list event apart from the statistics.
 */
package com.dravivia.module_chart.viewmodel

import androidx.lifecycle.viewModelScope
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolTrackStatBean
import com.elranix.lib_base.data.db.CollectionEntity
import com.elranix.lib_base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChartViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val collectionHolder = CollectionHolder()

    /**
     * 用户巡护数据统计
     */
    private val patrolRecordCountData = SingleLiveEvent<List<UserPatrolRecordCountBean>?>()
    /**
     * Exposes the same instance as the private field, so observers of either see the same values.
     * Null, as the repository gives it, means no data (none cached while offline, or none answered).
     */
    val recordCounts: SingleLiveEvent<List<UserPatrolRecordCountBean>?> = patrolRecordCountData

    /**
     * Passes both date strings to the repository unchanged, along with this ViewModel; nothing
     * here checks their format or order.
     */
    fun getUserPatrolRecordCount(startDate: String, endDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            model.loadPatrolRecordCount(startDate, endDate, this@ChartViewModel) {
                // postValue may be called from any thread, unlike setValue, and this callback is
                // reached from an IO coroutine; if several posts land before the main thread runs,
                // observers see only the last.
                patrolRecordCountData.postValue(it)
            }
        }
    }

    //用户里程
    private val patrolTrackStatData = SingleLiveEvent<List<UserPatrolTrackStatBean>?>()
    /**
     * Points to the same event object as patrolTrackStatData, so a post to either reaches
     * observers of both.
     */
    val trackStats: SingleLiveEvent<List<UserPatrolTrackStatBean>?> = patrolTrackStatData

    /**
     * The year is sent as its plain decimal string through toString, without padding.
     */
    fun getUserPatrolTrackStat(year: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            model.loadPatrolTrackStat(year.toString(), this@ChartViewModel) {
                patrolTrackStatData.postValue(it)
            }
        }
    }

    /**
     * Being inner, each holder keeps a reference to its ChartViewModel.
     */
    inner class CollectionHolder {
        val collections = SingleLiveEvent<List<CollectionEntity>>()
    }
}
