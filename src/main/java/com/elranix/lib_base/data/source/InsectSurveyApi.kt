/*
 * Declares the insect survey operations: paged lists of survey plots, records and specimens,
 * detail lookups by id, deletion of records and plots, and a manager list. Every call returns an
 * RxJava Observable that emits a BaseBean wrapper, and the paged calls wrap a RecordsPageBean of
 * DTOs. The list calls default both token and userToken to UserCache.token, which is read each
 * time a call is made. The detail and delete calls take both tokens explicitly. Deletions give
 * back only a BaseBean<Boolean>.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

interface InsectSurveyApi {

    /**
     * Unlike the record and specimen pages, this page filters by a startTime/endTime Long range,
     * plot and sample site names and codes, and a status string. Every filter defaults to null,
     * and paging defaults to page 1 of 100 items.
     */
    fun getInsectSurveySampleSitePage(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        startTime: Long? = null,
        endTime: Long? = null,
        plotName: String? = null,
        plotCode: String? = null,
        sampleSiteName: String? = null,
        sampleSiteCode: String? = null,
        status: String? = null
    ): Observable<BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>>

    //昆虫调查获取详情
    fun queryInsectSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<InsectSurveyRecordDTO>>


    //物种标本列表
    fun getInsectSurveySpecimenPage(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        plotCode: String? = null
    ): Observable<BaseBean<RecordsPageBean<InsectSurveySpecimenDTO>>>

    //物种标本详情
    fun querySpecimenDetail(
        token: String,
        userToken: String,
        specimenId: String
    ): Observable<BaseBean<InsectSurveySpecimenDTO>>


    /**
     * Has the same parameters as getInsectSurveySpecimenPage, with keyword and plotCode filters
     * and page 1 of 100 by default. Its items are InsectSurveyRecordDTO, the type that
     * queryInsectSurveyRecord returns for a single recordId.
     */
    fun getInsectSurveyRecordPage(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        plotCode: String? = null
    ): Observable<BaseBean<RecordsPageBean<InsectSurveyRecordDTO>>>

    //删除样地调查记录
    fun deleteSurveyRecord(
        token: String,
        userToken: String,
        recordId: String
    ): Observable<BaseBean<Boolean>>

    //删除调查样地
    fun deleteSurveyPlot(
        token: String,
        userToken: String,
        plotId: String
    ): Observable<BaseBean<Boolean>>

    /**
     * pageSize Int.MAX_VALUE asks for every manager in one call; the result is one
     * PlantCollectionManagerVO, not a RecordsPageBean.
     */
    fun getInsectSurveyManagerList(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    //样地信息详情
    fun queryPlotDetail(
        token: String,
        userToken: String,
        plotId: String
    ): Observable<BaseBean<InsectSurveyPlotDTO>>

}
