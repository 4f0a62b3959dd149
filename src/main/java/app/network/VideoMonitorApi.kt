package app.network

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.VideoMonitorBean
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * 视频监控相关接口
 */
interface VideoMonitorApi {

    /**
     * 获取视频监控设备列表
     */
    @GET("fmate/v4/ipc/video-monitor/device-list")
    fun getVideoMonitorList(
        @Header("x-token") token: String = UserCache.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.getToken(),
    ): Observable<BaseBean<List<VideoMonitorBean>>>

    /**
     * 获取视频监控设备详情
     *
     * @param id 设备ID
     * @param outProtocol 流协议（可选）
     */
    @GET("fmate/v4/ipc/video-monitor/device-detail")
    fun getVideoMonitorDetail(
        @Header("x-token") token: String = UserCache.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.getToken(),
        @Query("id") id: String,
        @Query("outProtocol") outProtocol: String? = null,
    ): Observable<BaseBean<VideoMonitorBean>>

    /**
     * 获取视频监控设备预置位列表
     *
     * @param id 设备ID
     */
    @GET("fmate/v4/ipc/video-monitor/preset-list")
    fun getVideoMonitorPresetList(
        @Header("x-token") token: String = UserCache.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.getToken(),
        @Query("id") id: String,
    ): Observable<BaseBean<List<VideoMonitorPreset>>>

}
