/*
 * Declares access to reptile survey records: a paged list, a manager listing, and lookup, delete,
 * update and add by id, each answering with an RxJava Observable of BaseBean. The list and manager
 * calls default their token from UserCache, which is read again on every call. The by-id calls
 * need token, tenantId and id from the caller.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/// <summary>
//// 爬行动物普查记录
/// </summary>
interface ReptileSurveyDataSource{

    /**
     * By default this asks for page 1 with 100 rows, and keyword, status and sortBy stay null
     * unless given. Named arguments let a caller set just one of them, e.g.
     * getReptileSurveyRecordPage(keyword = k).
     */
    fun getReptileSurveyRecordPage(
        token: String = UserCache.getToken(),
        tenantId:String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
        sortBy: String? = null
    ): Observable<BaseBean<RecordsPageBean<ReptileSurveyRecordDTO>>>

    /// <summary>
    //// 爬行动物普查记录管理分页
    /// </summary>
    fun getReptileSurveyRecordManager(
        token: String = UserCache.getToken(),
        tenantId:String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    /// <summary>
    //// 爬行动物普查记录查询
    /// </summary>
    fun getReptileSurveyRecord(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<ReptileSurveyRecordDTO>>

    /// <summary>
    //// 爬行动物普查记录删除
    /// </summary>
    fun deleteReptileSurveyRecord(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<Boolean>>

    /// <summary>
    //// 爬行动物普查记录更新
    /// </summary>
    fun updateReptileSurveyRecord(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<Boolean>>

    /// <summary>
    //// 爬行动物普查记录添加
    /// </summary>
    fun addReptileSurveyRecord(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<Boolean>>

}
