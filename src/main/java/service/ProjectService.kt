package service

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.ScheduleBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's project endpoints used by ProjectRepository: the project patrol record page, one
 * form's detail (optionally of a given version) and the schedules of a day grouped by key. The
 * tokens come from the client's header interceptors.
 */
interface ProjectService {

    @GET("fmate/v4/patrol-proj/record/page")
    suspend fun getPatrolProjRecordListV4(
        @Query("start_time") startTime: String?,
        @Query("end_time") endTime: String?,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("is_self") isSelf: Boolean,
        @Query("form_ids") formIds: String?,
        @Query("target_ids") targetIds: String?,
        @Query("user_ids") userIds: String?,
        @Query("target_type") targetType: String?
    ): BaseBean<PageBean<PatrolProjRecord>>

    @GET("fmate/v4/form/detail")
    suspend fun getFormDetail(
        @Query("form_id") formId: String,
        @Query("version") version: String?
    ): BaseBean<FormBean>

    @GET("fmate/v4/project/schedule")
    suspend fun getSchedule(@Query("date") date: String): BaseBean<Map<String, List<ScheduleBean>>>
}
