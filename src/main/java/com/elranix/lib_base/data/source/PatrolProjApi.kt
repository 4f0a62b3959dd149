/*
 * Declares patrol project record queries: a filtered list, a record detail, and a suspend lookup
 * of form records by trackId. The first two return Observables of BaseBean.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import io.reactivex.Observable

interface PatrolProjApi {

    /**
     * The filters are nullable but have no defaults, so callers pass null explicitly. startTime
     * and endTime are Strings here, and the result is a PageBean.
     */
    fun getPatrolProjRecordListV4(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        name: String?, type: String?,
        pageNum: Int, pageSize: Int,
        isFinished: Boolean = false, status: String?,
        startTime: String?, endTime: String?,
        plotCode: String?
    ): Observable<BaseBean<PageBean<PatrolProjRecord>>>

    /**
     * Needs formName as well as recordId.
     */
    fun getPatrolProjRecordDetail(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        recordId: String, formName: String
    ): Observable<BaseBean<PatrolProjRecord>>

    /**
     * pageNum defaults to 1, whereas PatrolApi's track lookup defaults to 0. Both default pageSize
     * to Int.MAX_VALUE.
     */
    suspend fun getProjFormRecordByTrackUuidSuspend(
        token: String = UserCache.token,
        trackId: String,
        pageNum: Int? = 1,
        pageSize: Int? = Int.MAX_VALUE
    ): BaseBean<RecordsPageBean<ProjFormRecordVO>>?
}
