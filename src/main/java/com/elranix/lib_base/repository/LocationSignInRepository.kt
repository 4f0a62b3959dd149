/*
 * Serves location sign-in records from two sources: a paged server query run as a suspend call
 * through tryCatchApi, and a filtered query against the local SignRecordDao. The two take
 * differently typed filters, so callers cannot pass one filter set to both.
 */
package com.elranix.lib_base.repository

import app.dao.SignRecordDao
import app.net.RetrofitClient
import api.LocationSignInApi
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord

class LocationSignInRepository : BaseRepository() {
    private fun createApi(): LocationSignInApi {
        return RetrofitClient.retrofit()
            .create(LocationSignInApi::class.java)
    }

    /**
     * Created lazily, so the DAO exists only once a local query runs.
     */
    private val manager by lazy { SignRecordDao() }

    suspend fun getLocSignInRecordAllPage(
            current: Int,
            size: Int,
            endLongTime: Long?,
            startLongTime: Long?,
            attendanceTypeList: String?,
            eventTypeList: String?,
            recordUserIdList: String?,
            openPointList: String?,
            reviewStatusList: String?
    ): BaseBean<RecordsPageBean<LocSignRecordDTO>> {
        // current and size select the page; each nullable filter and time bound is forwarded by
        // name without change.
        return tryCatchApi {
            this.createApi().getLocSignInRecordAllPage(current = current, size = size, endLongTime = endLongTime, startLongTime = startLongTime, attendanceTypeList = attendanceTypeList, eventTypeList = eventTypeList, recordUserIdList = recordUserIdList, openPointList = openPointList, reviewStatusList = reviewStatusList)
        }
    }
    /**
     * Not a suspend function, so the DAO query runs synchronously on the calling thread. Its
     * filters are lists rather than strings, and type and status exist only here.
     */
    fun getLocSignInRecordList(current: Int,
                               size: Int,
                               type: Int?,
                               status: Int?,
                               endLongTime: Long?,
                               startLongTime: Long?,
                               attendanceTypeList: List<String>?,
                               eventTypeList: List<String>?,
                               recordUserIdList: List<String>?,
                               openPointList: List<String>?,
                               reviewStatusList: List<String>?
    ): List<LocSignInRecord>?  {
        return manager.queryFiltered(current, size,type, status,endLongTime, startLongTime, attendanceTypeList, eventTypeList, recordUserIdList, openPointList, reviewStatusList)
    }
}
