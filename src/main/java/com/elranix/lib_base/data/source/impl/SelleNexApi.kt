/*
 * Declares RxJava Observable calls for ground, quadrat and record data, with each result wrapped
 * in BaseBean. Lists come back as RecordsPageBean pages, and the status update and removal calls
 * report a Boolean.
 */
package com.elranix.lib_base.data.source.impl

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * Every call takes its token and ids explicitly, except getSelleNexRecordManager, which has
 * defaults.
 */
interface SelleNexApi {

    fun getVegeGround(
        token: String,
        tenant: String,
        groundId: String
    ): Observable<BaseBean<VegeGroundVO>>

    /**
     * The type argument is nullable, so callers may pass null; getSelleNexRecord and
     * getSelleNexRecordPage take the same nullable type.
     */
    fun getSelleNexQuadrat(
        token: String,
        tenant: String,
        domainCode: String,
        groundId: String,
        type: Int?,
        quadratId: String
    ): Observable<BaseBean<SelleNexQuadratSubDTO>>

    fun getSelleNexGroundPage(
        token: String,
        tenant: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String
    ): Observable<BaseBean<RecordsPageBean<SelleNexGroundDTO>>>

    /**
     * Kotlin evaluates the defaults on each call, so both tokens read UserCache.getToken() at call
     * time. With pageNum 1 and pageSize Int.MAX_VALUE, a call that uses the defaults asks for
     * every record in one page. Overriding implementations inherit these defaults and cannot
     * declare their own.
     */
    fun getSelleNexRecordManager(
        token: String = UserCache.getToken(),
        userToken: String = UserCache.getToken(),
        pageNum: Int = 1, // 可选参数
        pageSize: Int = Int.MAX_VALUE // 可选参数
    ): Observable<BaseBean<PlantCollectionManagerVO>>

    fun getSelleNexRecord(
        token: String,
        tenant: String,
        domainCode: String,
        groundId: String,
        quadratId: String,
        recordId: String,
        type: Int?
    ): Observable<BaseBean<SelleNexRecordDTO>>

    /**
     * Besides the token and tenant, it takes only an id, and its outcome arrives as a Boolean
     * inside BaseBean, in the same shape as removeSelleNex.
     */
    fun updateSelleNexStatus(
        token: String,
        tenant: String,
        id: String
    ): Observable<BaseBean<Boolean>>

    fun getSelleNexRecordPage(
        token: String,
        tenant: String,
        pageNum: Int,
        pageSize: Int,
        domainCode: String,
        groundId: String,
        quadratId: String,
        type: Int?
    ): Observable<BaseBean<RecordsPageBean<SelleNexRecordDTO>>>

    fun removeSelleNex(
        token: String,
        tenant: String,
        id: String
    ): Observable<BaseBean<Boolean>>

}
