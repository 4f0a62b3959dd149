package api

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's check-in list filtered by time range, types, users, open points and review status
 * (the same endpoint as ApiService.getAttendancePage). The tokens come from the client's header
 * interceptors.
 */
interface LocationSignInApi {
    @GET("fmate/v4/patrol/attendance-list")
    suspend fun getLocSignInRecordAllPage(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("endLongTime") endLongTime: Long?,
        @Query("startLongTime") startLongTime: Long?,
        @Query("attendanceTypeList") attendanceTypeList: String?,
        @Query("eventTypeList") eventTypeList: String?,
        @Query("recordUserIdList") recordUserIdList: String?,
        @Query("openPointList") openPointList: String?,
        @Query("reviewStatusList") reviewStatusList: String?
    ): BaseBean<RecordsPageBean<LocSignRecordDTO>>
}
