/*
 * Declares access to collection records of four kinds: plant, soil, water and fungus. Each kind
 * has a paged list, a manager listing, a lookup by id and a delete by id, and plant, soil and
 * water also have update and add. Every call returns an RxJava Observable of BaseBean, so callers
 * receive results as emissions of that stream. The list and manager methods default their token to
 * UserCache.getToken(). Kotlin evaluates that default on each call, so a token stored in UserCache
 * is picked up by the next request without the caller passing it. Overriding implementations
 * cannot declare other defaults.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/// <summary>
//// 采集管理
/// </summary>
interface CollectionDataSource{

    /// <summary>
    //// 植物采集分页
    /// </summary>
    fun getPlantCollectionPage(
        token: String = UserCache.getToken(),
        tenantId:String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
        sortBy: String? = null
    ): Observable<BaseBean<RecordsPageBean<PlantCollectionDTO>>>

    /// <summary>
    //// 植物采集管理分页
    /// </summary>
    fun getPlantCollectionManager(
        token: String = UserCache.getToken(),
        tenantId:String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    /// <summary>
    //// 植物采集查询
    /// </summary>
    fun getPlantCollection(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<PlantCollectionDTO>>

    /// <summary>
    //// 植物采集删除
    /// </summary>
    fun deletePlantCollection(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<Boolean>>

    /// <summary>
    //// 植物采集更新
    /// </summary>
    fun updatePlantCollection(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<Boolean>>

    /// <summary>
    //// 植物采集添加
    /// </summary>
    fun addPlantCollection(
        token: String,
        tenantId:String,
        id:String
    ): Observable<BaseBean<Boolean>>

    // ========== 土壤采集 ==========
    fun getSoilCollectionPage(
        token: String = UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
        sortBy: String? = null
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionDTO>>>

    /**
     * Manager paging defaults to Int.MAX_VALUE rows, so one call asks for every soil record at
     * once, where the paged list above defaults to 100. The body comes wrapped in RecordsPageBean, so
     * callers read it as a page.
     */
    fun getSoilCollectionManager(
        token: String = UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * The soil lookup, delete, update and add calls have no defaults, so every caller supplies
     * token, tenantId and id itself, unlike the list and manager calls above.
     */
    fun getSoilCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<SoilCollectionDTO>>

    /**
     * Delete answers with a Boolean wrapped in BaseBean rather than the record, so the caller
     * reads only the outcome and gets no data back.
     */
    fun deleteSoilCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * Update has the same parameters and the same BaseBean<Boolean> result as delete, so one
     * success handler can serve these calls.
     */
    fun updateSoilCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * Add follows that same shape, with token, tenantId and id all required and a Boolean outcome.
     */
    fun addSoilCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    // ========== 水质采集 ==========
    fun getWaterCollectionPage(
        token: String = UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
        sortBy: String? = null
    ): Observable<BaseBean<RecordsPageBean<WaterCollectionDTO>>>

    /**
     * When both pageNum and pageSize are left at their defaults, the request asks for page 1 with
     * Int.MAX_VALUE rows. Passing either one explicitly replaces only that value.
     */
    fun getWaterCollectionManager(
        token: String = UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * The water lookup emits one WaterCollectionDTO, the same element type that the paged water
     * list carries inside RecordsPageBean.
     */
    fun getWaterCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<WaterCollectionDTO>>

    fun deleteWaterCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    fun updateWaterCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * Adding a water record needs token, tenantId and id passed explicitly and reports only a
     * Boolean outcome.
     */
    fun addWaterCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    // ========== 真菌采集 ==========
    fun getFungusCollectionPage(
        token: String = UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        status: String? = null,
        sortBy: String? = null
    ): Observable<BaseBean<RecordsPageBean<FungusCollectionDTO>>>

    /**
     * The fungus manager listing keeps the same defaults, so a call with no arguments asks for
     * every row on page 1 in one response.
     */
    fun getFungusCollectionManager(
        token: String = UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * Fungus offers lookup and delete by id, and both need token, tenantId and id from the caller.
     */
    fun getFungusCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<FungusCollectionDTO>>

    fun deleteFungusCollection(
        token: String,
        tenantId: String,
        id: String
    ): Observable<BaseBean<Boolean>>
}
