/*
 * Declares one paged query for location sign records, which emits a BaseBean wrapping a
 * RecordsPageBean of LocSignRecordDTO.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

interface LocSignRecordApi {

    /**
     * No parameter has a default, so callers pass both tokens, paging, and every filter, with null
     * for unused ones.
     */
    fun queryLocSignRecordPage(
        token: String,
        userToken: String,
        pageNum: Int,
        pageSize: Int,
        startTime: Long?,
        endTime: Long?,
        plotName: String?,
        plotCode: String?,
        sampleSiteName: String?,
        sampleSiteCode: String?,
        status: String?
    ): Observable<BaseBean<RecordsPageBean<LocSignRecordDTO>>>
}
