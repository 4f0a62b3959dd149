package api

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's notice endpoints: notices, task messages, the unread count and the read marks.
 * The tokens come from the client's header interceptors.
 */
interface NoticeApi {
    @GET("fmate/v4/notice/page")
    suspend fun getNotices(
        @Query("current") page: Int,
        @Query("size") size: Int
    ): BaseBean<PageBean<NoticeDataBean.NoticeData>>

    @GET("fmate/v4/notice/task-message/page")
    suspend fun getTaskMessages(
        @Query("current") page: Int,
        @Query("size") size: Int
    ): BaseBean<RecordsPageBean<NoticeDataBean.TaskMessage>>

    @GET("fmate/v4/notice/unread-count")
    suspend fun getUnreadCount(): BaseBean<Int>

    @POST("fmate/v4/notice/read")
    suspend fun markNoticeRead(@Query("id") id: String): BaseBean<Void>

    @POST("fmate/v4/notice/task-message/read")
    suspend fun markMessageRead(@Query("id") id: String): BaseBean<Void>
}
