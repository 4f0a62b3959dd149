/*
 * Declares mammal survey record operations: a paged record list, check, submit, delete and detail
 * calls keyed by recordId, and a manager list. Results arrive as RxJava Observables of BaseBean,
 * and check, submit and delete each yield only a Boolean. Only the list and manager calls default
 * both tokens to UserCache.token.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * 哺乳动物样地调查接口。
 */
interface MammalSurveyApi {

    /** 哺乳动物样地调查记录分页 */
    fun getMammalSurveyRecordPage(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        plotCode: String? = null,
        status: String? = null
    ): Observable<BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>>

    /**
     * Takes the same inputs as submit and delete and, like them, returns a Boolean rather than
     * record data.
     */
    fun checkMammalSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>

    fun submitMammalSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>

    /** 删除哺乳动物样地调查记录 */
    fun deleteMammalSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>

    /** 单条样地调查记录详情 */
    fun queryMammalSurveyRecordDetail(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<MammalSurveyRecordDTO>>

    /**
     * Has the same signature and result type as InsectSurveyApi.getInsectSurveyManagerList:
     * pageSize defaults to Int.MAX_VALUE, and the result is one PlantCollectionManagerVO.
     */
    fun getMammalSurveyRecordManager(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>
}
