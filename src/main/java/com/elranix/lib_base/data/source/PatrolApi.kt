/*
 * Declares patrol photo album and form record queries. The album page and the query-condition call
 * return RxJava Observables of BaseBean. The form record lookup is a suspend call that returns a
 * nullable BaseBean directly. Its only token parameter defaults to UserCache.token, as do the
 * others.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumQueryConditionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import io.reactivex.Observable

interface PatrolApi {


    /**
     * Defaults ask for page 1 with 200 items, where the survey pages use 100. startTime and
     * endTime are Long values, and type is a further filter that the survey pages lack.
     */
    fun getPatrolPhotoAlbumPage(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 200,
        keyword: String? = null,
        plotCode: String? = null,
        status: String? = null,
        type: String? = null,
        startTime: Long? = null,
        endTime: Long? = null
    ): Observable<BaseBean<RecordsPageBean<PatrolPhotoAlbumDTO>>>

    /**
     * 按轨迹查询巡护表单记录
     */
    suspend fun getPatrolFormRecordByTrackUuidSuspend(
        token: String = UserCache.token,
        formId: String,
        pageNum: Int? = 0, pageSize: Int? = Int.MAX_VALUE
    ): BaseBean<RecordsPageBean<PatrolFormRecordVO>>?

    /**
     * 查询照片相册条件
     */
    fun getPatrolPhotoAlbumQueryCondition(
        token: String = UserCache.token,
        userToken: String = UserCache.token
    ): Observable<BaseBean<PatrolPhotoAlbumQueryConditionDTO>>

}
