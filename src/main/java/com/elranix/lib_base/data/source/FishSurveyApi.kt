/*
 * Declares reactive calls for fish survey data, covering statistics, specimens and plots. Each has
 * a paged listing and a detail call by id, and there are Boolean checks on plots and specimens
 * plus a manager list. The paged calls default both tokens to the cached user token and start at
 * page 1. The detail and check calls have no defaults, so callers supply both tokens.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * The plot listing alone adds nullable Long startTime and endTime plus keyword1 to keyword3 beside
 * keyword and status. The statistics and specimen listings share identical paging and filter
 * parameters. The manager list defaults pageSize to Integer.MAX_VALUE (2147483647), so its first
 * page covers up to that many records, and it emits a single PlantCollectionManagerVO rather than
 * a RecordsPageBean.
 */
interface FishSurveyApi {
    /**
     * 获取鱼的统计信息
     */
    fun getFishSurveyStatistics(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<FishSurveyStatisticsDTO>>
    /**
     * 获取鱼类查询统计列表
     */
    fun getFishSurveyStatisticsPage(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
    ): Observable<BaseBean<RecordsPageBean<FishSurveyStatisticsDTO>>>
    /**
     * Emits a Boolean wrapped in BaseBean for the given plot id rather than a DTO.
     */
    fun checkFishSurveyPlot(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<Boolean>>
    /**
     * 获取鱼类标本分页列表
     */
    fun getFishSurveySpecimenPage(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
    ): Observable<BaseBean<RecordsPageBean<FishSurveySpecimenDTO>>>
    /**
     * 获取地块分页列表
     */
    fun getFishSurveyPlotPage(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        startTime: Long? = null,
        endTime: Long? = null,
        keyword: String? = null,
        status: String? = null,
        keyword1: String? = null,
        keyword2: String? = null,
        keyword3: String? = null,
    ): Observable<BaseBean<RecordsPageBean<FishSurveyPlotDTO>>>
    /**
     * 获取鱼类负责人列表
     */
    fun getFishSurveyManagerList(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        pageNum: Int = 1,
        pageSize: Int = Integer.MAX_VALUE,
    ): Observable<BaseBean<PlantCollectionManagerVO>>
    /**
     * 获取地块详情
     */
    fun getFishSurveyPlot(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<FishSurveyPlotDTO>>
    /**
     * 获取鱼类标本详情
     */
    fun getFishSurveySpecimen(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<FishSurveySpecimenDTO>>
    /**
     * Same shape as checkFishSurveyPlot, applied to a specimen id.
     */
    fun checkFishSurveySpecimen(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<Boolean>>
}
