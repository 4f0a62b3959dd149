/*
 * Declares the RxJava calls for amphibian survey records: a paged list, a manager view, fetching
 * one record, and approve, reject or delete by record id. Each call returns an Observable wrapping
 * a BaseBean, so callers subscribe to get the payload.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

interface SurveyRecordApi {
    /**
     * Both token defaults read UserCache.token each time the method is called, so the current
     * cached token is used.
     */
    fun getAmphibianSurveyRecordPage(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        deptId: String? = null,
        status: String? = null
    ): Observable<BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>>

    /**
     * Has no token defaults, so callers must pass both tokens explicitly.
     */
    fun approveAmphibianSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>

    fun rejectAmphibianSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>

    /**
     * With the default pageSize of Int.MAX_VALUE, the call requests every row on page 1.
     */
    fun getAmphibianSurveyRecordManager(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    fun getAmphibianSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<AmphibianSurveyRecordDTO>>

    fun deleteAmphibianSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>
}
