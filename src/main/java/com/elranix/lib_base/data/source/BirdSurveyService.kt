package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * 鸟点调查出口/进口数据服务
 */
interface BirdSurveyService {

    /**
     * 获取鸟类调查记录集合
     * @param token token认证
     * @param authToken 租户认证
     * @param pageNum 页码
     * @param pageSize 每页大小
     */
    fun getBirdsSurveyRecordManager(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 删除鸟类调查记录
     * @param token token认证
     * @param authToken 租户认证
     * @param id 调查记录ID
     */
    fun deleteBirdsSurveyRecord(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 更新鸟类调查记录图片
     * @param token token认证
     * @param authToken 租户认证
     * @param id 调查记录ID
     */
    fun updateBirdsSurveyRecord(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 导出鸟类调查记录到云盘
     * @param token token认证
     * @param authToken 租户认证
     * @param id 调查记录ID
     */
    fun exportBirdsSurveyRecord(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 获取鸟类调查记录详情
     * @param token token认证
     * @param authToken 租户认证
     * @param id 调查记录ID
     */
    fun getBirdsSurveyRecordDetail(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<BirdSurveyRecordDTO>>

    /**
     * 分页列表查询 BirdSurveyRecord
     */
    fun getBirdsSurveyRecordPage(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        startDate: String? = null,
        endDate: String? = null
    ): Observable<BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>>
}
