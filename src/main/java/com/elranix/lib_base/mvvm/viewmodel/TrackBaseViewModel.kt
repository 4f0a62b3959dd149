/*
 * Fetches a single track and all of its points through TrackRepository Rx streams that apply a
 * loading transformer tied to this view model. Private ApiObserver subclasses turn each response
 * into table objects and pass them to the caller's lambda. Track results arrive as a table with a
 * null message, or as null with an error message. Point results are also saved through TrackApi
 * before the caller receives them.
 */
package com.elranix.lib_base.mvvm.viewmodel

import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackPoiDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.TrackRepository
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.runBlocking

open class TrackBaseViewModel(application: BaseApplication, model: DataRepository) :
    BaseMapViewModel(application, model) {
    /**
     * Created on first use, so the repository is built only when a track or its points are
     * fetched.
     */
    private val trackService: TrackRepository by lazy { TrackRepository() }
    fun getTrackByUuid(
        trackUuid: String,
        callback: (trackTable: TrackEntity2?, errorMsg: String?) -> Unit
    ) {
        trackService.fetchTrack(trackUuid)
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(this))
            .subscribe(TrackDetailCallback(callback))
    }

    private class TrackDetailCallback constructor(
        val callback: (
        trackTable: TrackEntity2?,
        errorMsg: String?
    ) -> Unit
    ) : ApiObserver<BaseBean<TrackVO>>() {
        override fun onFailed(msg: String?, code: Int?) {
            callback(null, msg)
        }

        override fun onSuccess(t: BaseBean<TrackVO>) {
            // A response that is ok but has null data still reports failure, passing the
            // response's own msg as the error.
            if (t.ok()) {
                t.data?.let {
                    val trackTable = TrackVO.toTrackTable(it)
                    callback(
                        trackTable, null
                    )
                } ?: callback(null, t.msg)
            } else {
                callback(null, t.msg)
            }
        }

    }

    fun getTrackPoints(
        trackUuid: String,
        callback: (
            list: List<TrackPoint>?
        ) -> Unit
    ) {
        // Asks for page 1 with a page size of Int.MAX_VALUE, so all points come back in one
        // request.
        trackService.fetchTrackPoints(trackUuid, 1, Int.MAX_VALUE)
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(this))
            ?.subscribe(TrackPoiCallback(callback))
    }

    private class TrackPoiCallback constructor(
        val callback: (
            list: List<TrackPoint>?
        ) -> Unit
    ) : ApiObserver<BaseBean<RecordsPageBean<TrackPoiDTO>>>() {
        override fun onFailed(msg: String?, code: Int?) {
            // Failures give only null, with no message, unlike the track detail callback.
            callback(null)
        }

        override fun onSuccess(t: BaseBean<RecordsPageBean<TrackPoiDTO>>) {
            if (t.ok()) {
                val localList = mutableListOf<TrackPoint>()
                // Null data or a null list leaves localList empty, so an empty list is saved and
                // then passed to the callback instead of null.
                t.data?.dataList?.onEach {
                    localList.add(TrackPoiDTO.toTable(it))
                }
                // Blocks the thread the observer runs on until savePoints returns, so the callback
                // fires only after the save.
                runBlocking {
                    ServiceRegistry.requireService(TrackApi::class.java)
                        .savePoints(TrackConverter.fromPointTableList(localList), false)
                }
                callback(localList)
            } else {
                callback(null)
            }
        }

    }
}
