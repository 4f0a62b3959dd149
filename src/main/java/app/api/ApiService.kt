/*
 * Declares the HTTP endpoints the app calls on its backend as a Retrofit service, plus two static
 * helpers for request bodies and a device description. A Retrofit instance built elsewhere turns
 * each annotated method into a request: the path is resolved against its base URL, each @Header
 * and @Query argument is attached, and a @Body argument is sent as given, usually a JSON body from
 * createJsonBody. Most calls return an RxJava Observable that sends the request when subscribed
 * and emits one BaseBean-wrapped response. The suspend variants return the BaseBean directly
 * inside a coroutine. Auth travels per call in the x-token and Blade-Auth headers.
 */
package app.api

import android.os.Build

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.AddVcpDeployInfoResult
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.CommunityBean
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFileUploadTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportWaylineFileNoticeDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumQueryConditionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.DTO.TrackRelEsaRecordDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.DelDeviceCameraBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DevInstBean
import com.elranix.lib_base.data.bean.DevInstRecycleLogBean
import com.elranix.lib_base.data.bean.DevModelBean
import com.elranix.lib_base.data.bean.DevTypeBean
import com.elranix.lib_base.data.bean.DeviceBean
import com.elranix.lib_base.data.bean.DictBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.bean.FacilityLogBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.data.bean.OfflineMapBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.PatrolMissionBean
import com.elranix.lib_base.data.bean.PatrolMissionFormBean
import com.elranix.lib_base.data.bean.PatrolMissionInfoBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.PatrolRecordBean
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import com.elranix.lib_base.data.bean.ProjectBean
import com.elranix.lib_base.data.bean.ProjectRecordDetail
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import com.elranix.lib_base.data.bean.SpShorthandRecordBean
import com.elranix.lib_base.data.bean.SpeciesBean
import com.elranix.lib_base.data.bean.SpeciesCodeBean
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.data.bean.SpeciesColDesBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.elranix.lib_base.data.bean.SpeciesShorthandRuleBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.data.bean.UploadCollectionMediaResult
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.data.bean.UserPatrolTrackStatBean
import com.elranix.lib_base.data.bean.VcpDeployBean
import com.elranix.lib_base.data.bean.VcpDeployEnvBean
import com.elranix.lib_base.data.bean.VcpPositionBean

import java.net.URLDecoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface ApiService {

    /**
     * The helpers live in a companion object, so they are called as ApiService.getDeviceInfo() and
     * ApiService.createJsonBody(...) with no service instance. A companion compiles to a nested
     * class rather than to interface methods, so the Retrofit proxy sees no extra methods and does
     * not treat these helpers as endpoints.
     */
    companion object {

        /**
         * 获取设备品牌、型号与系统版本信息
         */
        fun getDeviceInfo(): String {
            // The pieces are appended in a fixed order with no separator between the model and
            // "OS:". With MANUFACTURER "abc", MODEL "M1" and RELEASE "12" the built text is
            // "Brand:abc Model:M1OS:Android 12". Anything that splits this string must use that
            // exact layout. StringBuffer.append writes the four letters "null" for a null String,
            // so a null Build field shows up as literal text rather than failing.
            val buffer = StringBuffer().append("Brand:").append(Build.MANUFACTURER).append(" ")
                .append("Model:").append(Build.MODEL).append("OS:Android ").append(Build.VERSION.RELEASE)
            // Only the decode step is guarded. The StringBuffer build above sits outside the try,
            // so it is not covered by this catch.
            return try {
                // URLDecoder.decode treats the device text as form-encoded input. A '+' becomes a
                // space and a valid "%XX" escape becomes the byte it names, so a MODEL of "X+1"
                // comes back as "Model:X 1". A '%' that is not followed by two hex digits, as in a
                // model string ending "50%", makes decode throw IllegalArgumentException. The
                // catch below then turns the whole result into "", not just the bad part. The
                // charset is passed by name, so its lookup can also throw, and that lands in the
                // same catch.
                URLDecoder.decode(buffer.toString(), "utf-8")
            } catch (e: Exception) {
                // printStackTrace only writes the trace to standard error. The failure is not
                // rethrown, so the caller gets "" and has no other sign that decoding failed.
                e.printStackTrace()
                ""
            }
        }

        /**
         * 构建JSON请求体
         */
        fun createJsonBody(str: String): RequestBody {
            // The media type string is a fixed, well-formed constant, so toMediaTypeOrNull parses
            // it to a non-null MediaType. toRequestBody then encodes str with the charset named
            // there, which is UTF-8. The body length is the UTF-8 byte count, not the character
            // count: {"a":"é"} is 9 characters but 10 bytes, because é takes two bytes. str is not
            // checked as JSON, so malformed text is sent unchanged. An empty str gives a
            // zero-length body that still carries the JSON content type.
            return str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }


    /**
     * 保存mcp记录
     */
    @POST("fmate/v4/mcp/record-v2")
    fun submitMcpRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<RecordBean.RecordDetail>>

    /**
     * 获取字典列表
     */
    @GET("fmate/v4/dict/list")
    fun getDictList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ): Observable<BaseBean<List<DictBean>>>

    /**
     * 上传mcp文件
     */
    @POST("fmate/v4/mcp/file-upload")
    fun uploadMcpFile(
        @Header("x-token") token:String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("isAnimalAi") isAnimalAi:Boolean,
        @Query("groupTime") groupTime:Long,
        @Body body: RequestBody
    ):Observable<BaseBean<Boolean>>

    /**
     * 移除设备摄像图
     */
    @POST("fmate/v4/mcp/camera/remove")
    fun removeDeviceCamera(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") body: String
    ): Observable<BaseBean<DelDeviceCameraBean >>

    /**
     * 上传采集关联图片
     */
    @POST("fmate/v4/collection/ass-image")
    fun uploadCollectionAssImage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<UploadCollectionMediaResult>>

    /**
     * 保存设备摄像图集合
     */
    @POST("fmate/v4/mcp/camera/save")
    fun saveMcpCamera(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Long>>

    /**
     * 获取自定义地图包列表
     */
    @GET("fmate/v4/map/custom/page")
    fun getCustomMapPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseBean<PageBean<CustomMapBean>>>

    /**
     * 获取OSS临时授权
     */
    @GET("fmate/v4/oss/sts")
    fun getOssSts(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ): Observable<BaseBean<OssResp>>

    /**
     * 获取轨迹关联调查数据
     */
    @GET("fmate/v4/investigate/data/query-by-track")
    suspend fun getTrackRelEsaRecordListWait(
        @Header("Blade-Auth") token: String = UserCache.instance.getToken(),
        @Query("current") current: Int=1,
        @Query("size") size: Int=Int.MAX_VALUE,
        @Query("trackUuid") trackUuid: String
    ): BaseBean<RecordsPageBean<TrackRelEsaRecordDTO>>

    /**
     * app关于我们帮助视频列表
     */
    @GET("fmate/v4/app-help/list")
    fun getAppHelpVideoPage(
        @Header("Blade-Auth") token: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("name") name: String?
    ): Observable<BaseBean<RecordsPageBean<AppHelpVideoDTO>>>

    /**
     * 获取组织角色列表
     */
    @GET("fmate/v4/role/tree")
    fun getRoleTree(
        @Header("Blade-Auth") bladeToken: String,
        @Query("tenantId") tenantId: String
    ): Observable<BaseBean<List<RoleBean>>>

    /**
     * 获取GPS用户列表
     */
    @GET("fmate/v4/gps/user-list")
    fun getGpsUserList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ): Observable<BaseBean<List<GpsUser>>>

    /**
     * 获取GPS用户列表（队员最新位置）
     */
    @GET("fmate/v4/gps/user-list")
    fun getGpsDataList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ): Observable<BaseBean<List<GpsDataBean>>>

    /**
     * 保存数据采集记录
     */
    @POST("fmate/v4/data/record-v2")
    fun submitDataRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<RecordBean.RecordDetail>>

    /**
     * 删除数据采集记录
     */
    @POST("fmate/v4/data/record-delete")
    fun deleteDataRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 提交GPS信息
     */
    @POST("fmate/v4/gps/submit")
    fun submitGpsUser(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Boolean>>

    /**
     * 根据轨迹获取专题表单记录
     */
    @GET("fmate/v4/data/record/query-by-track")
    suspend fun getProjFormRecordByTrackWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("trackUuid") uuid: String,
        @Query("current") current: Int?,
        @Query("size") size: Int?
    ): BaseBean<RecordsPageBean<ProjFormRecordVO>>

    /**
     * 根据轨迹获取巡护表单记录
     */
    @GET("fmate/v4/patrol/record/query-by-track")
    suspend fun getPatrolFormRecordByTrackWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("trackUuid") uuid: String,
        @Query("current") current: Int?,
        @Query("size") size: Int?
    ): BaseBean<RecordsPageBean<PatrolFormRecordVO>>

    /**
     * 得到事件流类型列表
     */
    @GET("event-flow/list")
    fun getEventFlowTypeList(
        @Header("x-token") token: String
    ): Observable<BaseBean<List<EventReportTypesBean>>>

    /**
     * 查询所有事件流自定义数据
     */
    @GET("fmate/v4/flow-service/event/flow/select-data-all")
    fun getAllEventTypes(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ): Observable<BaseBean<List<EventType>>>

    /**
     * 查询我发起的事件流自定义数据
     */
    @GET("fmate/v4/flow-service/event/flow/select-data-my")
    fun getMyEventTypes(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ): Observable<BaseBean<List<EventType>>>

    /**
     * 保存事件流
     */
    @POST("fmate/v4/flow-service/event/start")
    fun startEvent(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Void>>

    /**
     * 事件流列表
     */
    @GET("fmate/v4/flow-service/event/page")
    fun getEventPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("queryType") queryType:Int,
        @Query("flowId") flowId:String?
    ): Observable<BaseBean<RecordsPageBean<EventBean>>>

    /**
     *事件流详情
     */
    @GET("fmate/v4/flow-service/event/detail")
    fun getEventDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("eventId") eventId:String
    ): Observable<BaseBean<EventBean>>

    /**
     *事件流处理过程详情
     */
    @GET("fmate/v4/flow-service/event/flow/process/detail")
    fun getEventFlowProcessDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("eventId") eventId:String
    ): Observable<BaseBean<List<EventFlowBean>>>

    /**
     *获取事件流回退节点列表
     */
    @GET("fmate/v4/flow-service/event/rollback-node-select")
    fun getRollbackNodeList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("eventId") eventId:String
    ): Observable<BaseBean<List<RollbackNodeBean>>>

    /**
     * 事件流回退
     */
    @POST("fmate/v4/flow-service/event/approval/rollback")
    fun rollbackEventApproval(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Void>>

    /**
     * 事件流同意
     */
    @POST("fmate/v4/flow-service/event/approval/agree")
    fun agreeEventApproval(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("eventId") eventId:String
    ): Observable<BaseBean<Void>>

    /**
     * 事件流驳回
     */
    @POST("fmate/v4/flow-service/event/approval/reject")
    fun rejectEventApproval(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Void>>

    /**
     * 事件流评论
     */
    @POST("fmate/v4/flow-service/event/comment")
    fun commentEvent(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Void>>

    /**
     * 事件流起草撤销
     */
    @POST("fmate/v4/flow-service/event/approval/withdraw")
    fun withdrawEventApproval(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("eventId") eventId:String
    ): Observable<BaseBean<Void>>

    /**
     * 获取事件流审批权限
     */
    @GET("fmate/v4/flow-service/event/approval-auth")
    fun getEventApprovalAuth(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("eventId") eventId:String
    ): Observable<BaseBean<EventReportApprovalAuth>>

    /**
     * 获取专题表单列表
     */
    @GET("fmate/v4/form/list")
    fun getFormPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<FormBean>>>

    /**
     * 获取巡护专题表单列表
     */
    @GET("fmate/v4/patrol/form/list")
    fun getPatrolFormPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<FormBean>>>

    /**
     * 获取物种速记表单列表
     */
    @GET("fmate/v4/species-rule/form/list")
    fun getSpeciesShorthandFormPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int?,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<FormBean>>>

    /**
     * 获取物种速记规则列表
     */
    @GET("fmate/v4/species-rule/list")
    fun getSpeciesShorthandRulePage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int?,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<SpeciesShorthandRuleBean>>>

    /**
     * 获取物种速记记录列表
     */
    @GET("fmate/v4/species-rule/record/list")
    fun getSpShorthandRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int?,
        @Query("get_delete") getDelete: Int,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<SpShorthandRecordBean>>>

    /**
     * 保存物种速记记录
     */
    @POST("fmate/v4/species-rule/record")
    fun submitSpShorthandRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<SpShorthandRecordBean>>

    /**
     * 获取巡护任务表单列表
     */
    @GET("fmate/v4/patrol/mission-form/list")
    fun getPatrolMissionFormPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<PatrolMissionFormBean>>>

    /**
     * 获取巡护配置地图列表
     */
    @GET("fmate/v4/patrol/map/list")
    fun getPatrolMapPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<PatrolMapBean>>>

    /**
     * 获取巡护任务信息列表
     */
    @GET("fmate/v4/patrol/mission-info/list")
    fun getPatrolMissionInfoPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<PatrolMissionInfoBean>>>

    /**
     * 获取巡护任务列表
     */
    @GET("fmate/v4/patrol/mission/list")
    fun getPatrolMissionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<PatrolMissionBean>>>

    /**
     * 保存巡护记录
     */
    @POST("fmate/v4/patrol/record")
    fun submitPatrolRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<RecordBean.RecordDetail>>

    /**
     * 删除巡护记录
     */
    @POST("fmate/v4/patrol/record-delete")
    fun deletePatrolRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Boolean>>

    /**
     * 保存巡护签到记录
     */
    @POST("fmate/v4/patrol/attendance-submit")
    fun submitAttendance(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<LocSignRecordDTO>>

    /**
     * 删除巡护签到记录
     */
    @POST("fmate/v4/patrol/attendance-delete")
    fun deleteAttendance(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 同步签到列表
     */
    @GET("fmate/v4/patrol/attendance-sync")
    fun getAttendanceSyncPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<LocSignRecordDTO>>>

    /**
     * 按条件获取签到列表
     */
    @GET("fmate/v4/patrol/attendance-list")
    fun getAttendancePage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("endLongTime") endLongTime:Long?,
        @Query("startLongTime") startLongTime:Long?,
        @Query("attendanceTypeList") attendanceTypeList:String?,
        @Query("eventTypeList") eventTypeList:String?,
        @Query("recordUserIdList") recordUserIdList:String?,
        @Query("openPointList") openPointList:String?,
        @Query("reviewStatusList") reviewStatusList:String?
    ):Observable<BaseBean<RecordsPageBean<LocSignRecordDTO>>>

    /**
     * 获取巡护相册列表
     */
    @GET("fmate/v4/patrol/photo-album/page")
    fun getPatrolPhotoAlbumPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("createUserList") createUserList:String?,
        @Query("formIdList") formIdList:String?,
        @Query("missionIdList") missionIdList:String?,
        @Query("projectIdList") projectIdList:String?,
        @Query("startLongTime") startLongTime:Long?,
        @Query("endLongTime") endLongTime:Long?
    ):Observable<BaseBean<RecordsPageBean<PatrolPhotoAlbumDTO>>>

    /**
     * 获取巡护相册查询条件
     */
    @GET("fmate/v4/patrol/photo-album/query-condition")
    fun getPatrolPhotoAlbumQueryCondition(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<PatrolPhotoAlbumQueryConditionDTO>>

    /**
     * 获取专题巡护记录列表
     */
    @GET("fmate/v4/patrol-proj/record/page")
    fun getPatrolProjRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("start_time") startTime:String?,
        @Query("end_time") endTime:String?,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("is_self") isSelf:Boolean,
        @Query("form_ids") formIds:String?,
        @Query("target_ids") targetIds:String?,
        @Query("user_ids") userIds:String?,
        @Query("target_type") targetType:String?
    ):Observable<BaseBean<PageBean<PatrolProjRecord>>>

    /**
     * 获取专题巡护记录详情
     */
    @GET("fmate/v4/patrol-proj/record/detail")
    fun getPatrolProjRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("type") type:String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<PatrolProjRecord>>

    /**
     * 获取事件关联记录列表
     */
    @GET("fmate/v4/event/record/list")
    fun getEmRelRecordList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("start_time") startTime:String,
        @Query("end_time") endTime:String,
        @Query("current") current:Int = 1,
        @Query("size") size:Int = Int.MAX_VALUE,
    ):Observable<BaseBean<PageBean<EmRelRecordBean>>>

    /**
     * 是否存在mcp设备采集
     */
    @GET("fmate/v4/mcp/exists")
    fun checkMcpExists(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("url") url:String,
        @Query("devInstId") devInstId:String,
        @Query("positionId") positionId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取巡护记录列表
     */
    @GET("fmate/v4/patrol/record/list")
    fun getPatrolRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("start_time") startTime:String?,
        @Query("end_time") endTime:String?,
        @Query("current") current:Int?,
        @Query("size") size:Int?,
        @Query("get_delete") getDelete:Boolean,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<PatrolRecordBean>>>

    /**
     * 获取专题记录
     */
    @GET("fmate/v4/data/record-v3")
    fun getProjectRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("proj_id") projId:String?,
        @Query("form_id") formId:String?,
        @Query("start_time") startTime:String?,
        @Query("end_time") endTime:String?,
        @Query("current") current:Int?,
        @Query("size") size:Int?,
        @Query("get_delete") getDelete:Boolean,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<ProjectRecordDetail>>>

    /**
     * 分配用户
     */
    @POST("fmate/v4/user/assign")
    fun assignUsers(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userIds") userIds: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 绑定用户
     */
    @POST("fmate/v4/user/bind")
    fun bindUsers(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userIds") userIds: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 解绑用户
     */
    @POST("fmate/v4/user/unbind")
    fun unbindUsers(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userIds") userIds: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 提交用户ID
     */
    @POST("fmate/v4/user/submit")
    fun submitUserIds(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userIds") userIds: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 修改本人信息（JSON）
     */
    @POST("fmate/v4/user/update-info")
    fun updateUserInfoJson(
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Void>>

    /**
     * 移除收藏集
     */
    @POST("fmate/v4/col-lib/collection/remove")
    fun removeCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 提交收藏集
     */
    @POST("fmate/v4/col-lib/collection/submit")
    fun submitCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id: String
    ): Observable<BaseBean<Boolean>>

    /**
     * 保存收藏集
     */
    @POST("fmate/v4/col-lib/collection/save")
    fun saveCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Void>>

    /**
     * 获取用户详情
     */
    @GET("fmate/v4/user/detail")
    fun getUserDetail(
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id:String
    ):Observable<BaseBean<UserBean>>

    /**
     * 修改用户信息
     */
    @POST("fmate/v4/user/update")
    fun updateUser(
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<UserBean>>

    /**
     * 删除用户
     */
    @POST("fmate/v4/user/remove")
    fun removeUser(
        @Header("Blade-Auth") bladeToken: String,
        @Query("ids") ids:String
    ):Observable<BaseBean<Void>>

    /**
     * 保存用户信息
     */
    @POST("fmate/v4/user/save")
    fun saveUser(
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<UserBean>>

    /**
     * 获取用户巡护轨迹统计
     */
    @GET("fmate/v4/user/patrol-track/count")
    fun getUserPatrolTrackCount(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("start_time") startTime:String,
        @Query("end_time") endTime:String
    ):Observable<BaseBean<List<UserPatrolTrackCountBean>>>

    /**
     * 按年份获取用户巡护轨迹统计
     */
    @GET("fmate/v4/user/patrol-track/stat")
    fun getUserPatrolTrackStat(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("year") year:String
    ):Observable<BaseBean<List<UserPatrolTrackStatBean>>>

    /**
     * 获取用户采集统计
     */
    @GET("fmate/v4/user/patrol-record/count")
    fun getUserPatrolRecordCount(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("start_time") startTime:String,
        @Query("end_time") endTime:String
    ):Observable<BaseBean<List<UserPatrolRecordCountBean>>>

    /**
     * 获取用户采集排名
     */
    @GET("fmate/v4/user/patrol-record/rank")
    fun getUserPatrolRecordRank(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("start_time") startTime:String,
        @Query("end_time") endTime:String
    ):Observable<BaseBean<List<UserPatrolRecordRankBean>>>

    /**
     * 获取最新CSV文件地址
     */
    @GET("fmate/v4/csv/latest")
    fun getLatestCsv(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<DataFileUrlBean>>

    /**
     * 获取项目列表
     */
    @GET("fmate/v4/proj/list")
    fun getProjectList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("version") version:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<List<ProjectBean>>>

    /**
     * 获取设备列表
     */
    @GET("fmate/v4/org/dev")
    fun getDeviceList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<DeviceBean>>>

    /**
     * 获取通讯录
     */
    @GET("fmate/v4/org/contacts")
    fun getContacts(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<ContactsBean>>>

    /**
     * 获取设备类型列表
     */
    @GET("fmate/v4/org/dev/categ/list")
    fun getDevTypeList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseListBean<DevTypeBean>>

    /**
     * 获取设备型号列表
     */
    @GET("fmate/v4/org/dev/model/list")
    fun getDevModelList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseListBean<DevModelBean>>

    /**
     * 获取配置设备位置列表
     */
    @GET("fmate/v4/mcp/position/list")
    fun getDeployPositionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<PageBean<DeployBean>>>

    /**
     * 回收设备部署
     */
    @POST("fmate/v4/mcp/deploy/recycle")
    fun recycleMcpDeploy(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取位置详情
     */
    @GET("fmate/v4/mcp/position/detail")
    fun getDeployPositionDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ): Observable<BaseBean<DeployBean>>

    /**
     * 删除配置的设备位置
     */
    @POST("fmate/v4/mcp/position/delete")
    fun deleteDeployPosition(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Void>>

    /**
     * 获取表单配置form_id列表
     */
    @GET("fmate/v4/mcp/form")
    fun getDeployForm(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("form_id") formId:String?,
        @Query("isOpen") openState:Int?
    ):Observable<BaseBean<List<FormBean>>>

    /**
     * 获取离线地图包列表
     */
    @GET("fmate/v4/map/offline/list")
    fun getOfflineMapList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<OfflineMapBean>>>

    /**
     * 获取栅格地图包列表
     */
    @GET("fmate/v4/map/raster/list")
    fun getRasterList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<RecordsPageBean<RasterBean>>>

    /**
     * 获取地图包列表
     */
    @GET("fmate/v4/map/atlas/page")
    fun getMapAtlasPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("name") name:String?,
        @Query("tag") tag:String?,
        @Query("type") type:String?
    ):Observable<BaseBean<RecordsPageBean<MapAtlasBean>>>

    /**
     * 获取参考文献列表
     */
    @GET("fmate/v4/reference/page")
    fun getReferencePage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("databaseId") databaseId:String,
        @Query("secretLevel") secretLevel:String?,
        @Query("jf") journal:String?,
        @Query("kw") keywords:String?,
        @Query("ty") type:String?,
        @Query("ti") title:String?,
        @Query("da") date:String?,
        @Query("au") author:String?,
        @Query("speciesName") speciesName:String?,
        @Query("speciesId") speciesId:String?,
        @Query("startDate") startDate:String?,
        @Query("endDate") endDate:String?
    ):Observable<BaseBean<RecordsPageBean<DocReferenceBean>>>

    /**
     * 获取参考文献详情
     */
    @GET("fmate/v4/reference/detail")
    fun getReferenceDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id:String
    ):Observable<BaseBean<DocReferenceBean>>

    /**
     * 获取参考文献附件地址
     */
    @GET("fmate/v4/reference/view-url")
    fun getReferenceViewUrl(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id:String
    ):Observable<BaseBean<DocReferenceFileBean>>

    /**
     * 获取参考文献筛选条件
     */
    @GET("fmate/v4/reference/filter")
    fun getReferenceFilter(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<DocReferenceBean.FilterData>>

    /**
     * 获取全部参考文献库
     */
    @GET("fmate/v4/reference/database/list-all")
    fun getReferenceDatabaseList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<DocReferenceDbBean>>>

    /**
     * 获取我的历史待办事件
     */
    @POST("event/task/my-his-doing")
    fun getMyHisEventTask(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<List<ReportInfoBean>>>

    /**
     * 事件流同意
     */
    @POST("event/agree")
    fun agreeEvent(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 事件流驳回
     */
    @POST("event/reject")
    fun rejectEvent(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 事件流评论
     */
    @POST("event/comment")
    fun postEventComment(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 事件流回退
     */
    @POST("event/rollback")
    fun rollbackEvent(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取回退列表
     */
    @GET("event/rollback/list")
    fun getRollbackList(
        @Header("x-token") token: String,
        @Query("eventId") eventId:String
    ):Observable<BaseBean<List<RollbackListBean>>>

    /**
     * 事件流撤回
     */
    @POST("event/withdraw")
    fun withdrawEvent(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取上报事件流列表
     */
    @POST("event/list")
    fun getEventReportList(
        @Header("x-token") token: String,
        @Body body:RequestBody
    ):Observable<BaseBean<List<ReportInfoBean>>>

    /**
     * 获取上报事件流详情
     */
    @GET("event/detail")
    fun getEventReportDetail(
        @Header("x-token") token: String,
        @Query("eventId") eventId:String
    ):Observable<BaseBean<ReportInfoBean>>

    /**
     * 保存错误日志
     */
    @POST("fmate/v4/err-log/save")
    fun saveErrLog(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void?>>

    /**
     * 提交反馈建议
     */
    @POST("fmate/v4/feedback/save")
    fun saveFeedback(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<Void?>>

    /**
     * 保存设施
     */
    @POST("fmate/v4/facility/save")
    fun saveFacility(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<String?>>

    /**
     * 更新设施
     */
    @POST("fmate/v4/facility/update")
    fun updateFacility(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 删除设施
     */
    @POST("fmate/v4/facility/remove")
    fun removeFacility(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("ids") ids: String
    ):Observable<BaseBean<Void>>

    /**
     * 获取设施列表
     */
    @GET("fmate/v4/facility/page")
    fun getFacilityPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int?,
        @Query("categCode") categCode:String?,
        @Query("categType") categType:String?,
        @Query("name") name:String?,
        @Query("code") code:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<FacilityBean>>>

    /**
     * 保存设施日志
     */
    @POST("fmate/v4/facility/log/save")
    fun saveFacilityLog(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<String?>>

    /**
     * 删除设施日志
     */
    @POST("fmate/v4/facility/log/remove")
    fun removeFacilityLog(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("ids") ids: String
    ):Observable<BaseBean<Void>>

    /**
     * 获取设施日志列表
     */
    @GET("fmate/v4/facility/log/list")
    fun getFacilityLogPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int?,
        @Query("instUuid") instUuid:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<FacilityLogBean>>>

    /**
     * 添加设备实例
     */
    @POST("fmate/v4/inst/add")
    fun addInst(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<String>>

    /**
     * 更新设备实例
     */
    @POST("fmate/v4/inst/update")
    fun updateInst(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 删除设备实例
     */
    @POST("fmate/v4/inst/remove")
    fun removeInst(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取设施详情
     */
    @GET("fmate/v4/facility/map/detail")
    fun getFacilityMapDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id:String
    ):Observable<BaseBean<FacilityBean>>

    /**
     * 获取部门列表
     */
    @GET("fmate/v4/org/dept")
    fun getDepartments(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<DepartmentBean>>>

    /**
     * 新增VCP部署
     */
    @POST("fmate/v4/inst/vcp/deployment/add")
    fun addVcpDeployment(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<AddVcpDeployInfoResult>>

    /**
     * 编辑VCP部署
     */
    @POST("fmate/v4/inst/vcp/deployment/edit")
    fun editVcpDeployment(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取VCP部署列表
     */
    @GET("fmate/v4/inst/vcp/deployment/page")
    fun getVcpDeploymentPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("isDeleted") isDeleted:Int?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<VcpDeployBean>>>

    /**
     * 获取设备实例列表
     */
    @GET("fmate/v4/inst/page")
    fun getInstPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("isDeleted") isDeleted:Int?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<DevInstBean>>>

    /**
     * 获取VCP部署环境列表
     */
    @GET("fmate/v4/inst/vcp/env/page")
    fun getVcpEnvPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("isDeleted") isDeleted:Int?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<VcpDeployEnvBean>>>

    /**
     * 获取VCP部署位置列表
     */
    @GET("fmate/v4/inst/vcp/position/page")
    fun getVcpPositionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("isDeleted") isDeleted:Int?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<VcpPositionBean>>>

    /**
     * 新增设备实例回收记录
     */
    @POST("fmate/v4/inst/recycle-log/add")
    fun addInstRecycleLog(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<String>>

    /**
     * 获取设备实例回收记录列表
     */
    @GET("fmate/v4/inst/recycle-log/page")
    fun getInstRecycleLogPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<RecordsPageBean<DevInstRecycleLogBean>>>

    /**
     * 视频监控转到预置位
     */
    @POST("fmate/v4/ipc/video-monitor/goto-preset")
    fun gotoVideoMonitorPreset(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取标签列表
     */
    @GET("fmate/v4/system/blade-tag/search-name-v2")
    fun searchBladeTagNames(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("entityName") entityName:String,
        @Query("propertyName") propertyName:String
    ):Observable<BaseBean<List<String>>>

    /**
     * 获取社区列表
     */
    @GET("fmate/v4/org/community")
    fun getCommunityList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<CommunityBean>>>

    /**
     * 获取社区树状结构
     */
    @GET("fmate/v4/community/tree")
    fun getCommunityTree(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<List<CommunityTreeBean>>>

    /**
     * 保存社区信息
     */
    @POST("fmate/v4/community/save")
    fun saveCommunityTree(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<CommunityTreeBean>>

    /**
     * 获取社区成员
     */
    @GET("fmate/v4/community/member/list")
    fun getCommunityMemberPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("communityId")communityId:String,
        @Query("current") current:Int,
        @Query("size") size:Int,
    ):Observable<BaseBean<RecordsPageBean<CommunityBean.CommunityMember>>>

    /**
     * 获取社区媒体
     */
    @GET("fmate/v4/community/media")
    fun getCommunityMedia(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("communityId") communityId:String,
        @Query("type") type:String?
    ):Observable<BaseBean<List<CommunityBean.CommunityMedia>>>

    /**
     * 获取社区报告列表
     */
    @GET("fmate/v4/community/report/list")
    fun getCommunityReportPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("communityId")communityId:String,
        @Query("current") current:Int,
        @Query("size") size:Int,
    ):Observable<BaseBean<RecordsPageBean<CommunityBean.CommunityReport>>>

    /**
     * 获取社区信息
     */
    @GET("fmate/v4/community/info")
    fun getCommunityInfo(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("communityId")communityId:String
    ):Observable<BaseBean<List<CommunityBean.CommunityInfo>>>

    /**
     * 获取社区周边
     */
    @GET("fmate/v4/community/ambitus")
    fun getCommunityAmbitus(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("communityId")communityId:String
    ):Observable<BaseBean<List<CommunityBean.CommunityAmbitus>>>

    /**
     * 保存社区宣传
     */
    @POST("fmate/v4/community/publicize/submit")
    fun submitCommunityPublicize(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body:RequestBody
    ):Observable<BaseBean<CommunityBean.CommunityPublicize>>

    /**
     * 删除社区宣传
     */
    @GET("fmate/v4/community/publicize/delete")
    fun deletePublicize(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id")id:String
    ):Observable<BaseBean<CommunityBean.CommunityPublicize>>

    /**
     * 获取社区宣传列表
     */
    @GET("fmate/v4/community/publicize/list")
    fun getPublicizePage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("communityId")communityId:String,
        @Query("current") current:Int,
        @Query("size") size:Int,
    ):Observable<BaseBean<RecordsPageBean<CommunityBean.CommunityPublicize>>>

    /**
     * 获取社区宣传详情
     */
    @GET("fmate/v4/community/publicize/detail")
    fun getPublicizeDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("id")id:String
    ):Observable<BaseBean<CommunityBean.CommunityPublicize>>

    /**
     * 获取统计排行
     */
    @GET("fmate/v4/statistics/rank")
    fun getStatisticsRankPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("category") category:String,
        @Query("startTime") startTime:String,
        @Query("endTime") endTime:String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<RecordsPageBean<StatisticsRankBean>>>

    /**
     * 获取游览资源表
     */
    @GET("fmate/v4/community/tourism-resource-overall/detail")
    fun getTourResourceOverallDetail(
        @Header("Blade-Auth") bladeToken: String
    ):Observable<BaseBean<TourResourceDTO>>

    /**
     * 保存游览资源
     */
    @POST("fmate/v4/community/tourism-resource-overall/submit")
    fun submitTourResourceOverall(
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<TourResourceDTO>>

    /**
     * 获取点位列表
     */
    @GET("fmate/v4/community/tourism-resource/list")
    fun getTourResourcePointPage(
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ):Observable<BaseBean<RecordsPageBean<TourResourcePointDTO>>>

    /**
     * 保存点位
     */
    @POST("fmate/v4/community/tourism-resource/submit")
    fun submitTourResourcePoint(
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<TourResourcePointDTO>>

    /**
     * 删除点位
     */
    @POST("fmate/v4/community/tourism-resource/remove")
    fun removeTourResourcePoint(
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取鱼采集回捕
     */
    @GET("fmate/v4/investigate/fish-capture-data/list")
    fun getFishCapturePlotPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startLongTime") startLongTime:Long?,
        @Query("endLongTime") endLongTime:Long?,
        @Query("fishSurveyTypeList") fishSurveyTypeList:String?,
        @Query("habitatWaterTypeList") habitatWaterTypeList:String?,
        @Query("patrolMapIdList") patrolMapIdList:String?,
        @Query("createUserIdList") createUserIdList:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<FishSurveyPlotDTO>>>

    /**
     * 获取鱼采集回捕
     */
    @GET("fmate/v4/investigate/fish-capture-data/list")
    suspend fun getFishSurveyPlotPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<FishSurveyPlotDTO>>

    /**
     * 保存鱼回捕数据
     */
    @POST("fmate/v4/investigate/fish-capture-data/submit")
    fun submitFishSurveyPlot(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<FishSurveyPlotDTO>>

    /**
     * 删除鱼调查回捕
     */
    @POST("fmate/v4/investigate/fish-capture-data/delete")
    fun deleteFishCaptureData(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取鱼采集回捕详情
     */
    @GET("fmate/v4/investigate/fish-capture-data/detail")
    fun getFishSurveyPlotDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<FishSurveyPlotDTO>>

    /**
     * 转移鱼采集回捕负责人
     */
    @POST("fmate/v4/investigate/fish-capture-manager/change")
    fun changeFishCaptureManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移鱼采集回捕材料库
     */
    @POST("fmate/v4/investigate/fish-capture-colLibCollection/change")
    fun changeFishCaptureColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取鱼采集回捕负责人列表
     */
    @GET("fmate/v4/investigate/fish-capture-manager/list")
    fun getFishCaptureManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 获取鱼调查标本
     */
    @GET("fmate/v4/investigate/fish-specimen-data/list")
    fun getFishSurveySpecimenPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("captureUuid") captureUuid:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<FishSurveySpecimenDTO>>>

    /**
     * 保存鱼标本数据
     */
    @POST("fmate/v4/investigate/fish-specimen-data/submit")
    fun submitFishSurveySpecimen(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<FishSurveySpecimenDTO>>

    /**
     * 删除鱼调查标本
     */
    @POST("fmate/v4/investigate/fish-specimen-data/delete")
    fun deleteFishSurveySpecimen(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取鱼调查标本详情
     */
    @GET("fmate/v4/investigate/fish-specimen-data/detail")
    fun getFishSurveySpecimenDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<FishSurveySpecimenDTO>>

    /**
     * 获取鱼调查统计
     */
    @GET("fmate/v4/investigate/fish-statistics-data/list")
    fun getFishSurveyStatisticsPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("captureUuid") captureUuid:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<FishSurveyStatisticsDTO>>>

    /**
     * 保存鱼统计
     */
    @POST("fmate/v4/investigate/fish-statistics-data/submit")
    fun submitFishSurveyStatistics(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<FishSurveyStatisticsDTO>>

    /**
     * 删除鱼统计
     */
    @POST("fmate/v4/investigate/fish-statistics-data/delete")
    fun deleteFishSurveyStatistics(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取鱼调查统计详情
     */
    @GET("fmate/v4/investigate/fish-statistics-data/detail")
    fun getFishSurveyStatisticsDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<FishSurveyStatisticsDTO>>

    /**
     * 获取鸟类调查负责人列表
     */
    @GET("fmate/v4/investigate/bird-manager/list")
    fun getBirdManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移鸟类调查负责人
     */
    @POST("fmate/v4/investigate/bird-manager/change")
    fun changeBirdManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移鸟类调查材料库
     */
    @POST("fmate/v4/investigate/bird-colLibCollection/change")
    fun changeBirdColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取鸟调查数据
     */
    @GET("fmate/v4/investigate/bird-data/list")
    fun getBirdSurveyRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>>

    /**
     * 获取鸟调查数据
     */
    @GET("fmate/v4/investigate/bird-data/list")
    suspend fun getBirdsSurveyRecordPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>

    /**
     * 保存鸟调查数据
     */
    @POST("fmate/v4/investigate/bird-data/submit")
    fun submitBirdSurveyRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<BirdSurveyRecordDTO>>

    /**
     * 获取鸟调查数据
     */
    @GET("fmate/v4/investigate/bird-data/detail")
    fun getBirdSurveyRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<BirdSurveyRecordDTO>>

    /**
     * 删除鸟调查数据
     */
    @POST("fmate/v4/investigate/bird-data/delete")
    fun deleteBirdSurvey(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取爬行类调查负责人列表
     */
    @GET("fmate/v4/investigate/reptile-manager/list")
    fun getReptileManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移爬行类调查负责人
     */
    @POST("fmate/v4/investigate/reptile-manager/change")
    fun changeReptileManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移爬行类调查材料库
     */
    @POST("fmate/v4/investigate/reptile-colLibCollection/change")
    fun changeReptileColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取爬行调查数据
     */
    @GET("fmate/v4/investigate/reptile-data/list")
    fun getReptileSurveyRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<ReptileSurveyRecordDTO>>>

    /**
     * 获取爬行调查数据
     */
    @GET("fmate/v4/investigate/reptile-data/list")
    suspend fun getReptileSurveyRecordPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<ReptileSurveyRecordDTO>>

    /**
     * 保存爬行调查数据
     */
    @POST("fmate/v4/investigate/reptile-data/submit")
    fun submitReptileSurveyRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<ReptileSurveyRecordDTO>>

    /**
     * 获取爬行调查数据
     */
    @GET("fmate/v4/investigate/reptile-data/detail")
    fun getReptileSurveyRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<ReptileSurveyRecordDTO>>

    /**
     * 删除爬行调查数据
     */
    @POST("fmate/v4/investigate/reptile-data/delete")
    fun deleteReptileSurvey(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取两栖类调查负责人列表
     */
    @GET("fmate/v4/investigate/amphibian-manager/list")
    fun getAmphibianManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移两栖类调查负责人
     */
    @POST("fmate/v4/investigate/amphibian-manager/change")
    fun changeAmphibianManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移两栖类调查材料库
     */
    @POST("fmate/v4/investigate/amphibian-colLibCollection/change")
    fun changeAmphibianColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取两栖调查数据
     */
    @GET("fmate/v4/investigate/amphibian-data/list")
    fun getAmphibianSurveyRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>>

    /**
     * 获取两栖调查数据
     */
    @GET("fmate/v4/investigate/amphibian-data/list")
    suspend fun getAmphibianSurveyRecordPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>

    /**
     * 保存两栖调查数据
     */
    @POST("fmate/v4/investigate/amphibian-data/submit")
    fun submitAmphibianSurveyRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<AmphibianSurveyRecordDTO>>

    /**
     * 获取两栖调查数据
     */
    @GET("fmate/v4/investigate/amphibian-data/detail")
    fun getAmphibianSurveyRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<AmphibianSurveyRecordDTO>>

    /**
     * 删除两栖调查数据
     */
    @POST("fmate/v4/investigate/amphibian-data/delete")
    fun deleteAmphibianSurvey(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取哺乳类调查负责人列表
     */
    @GET("fmate/v4/investigate/mammal-manager/list")
    fun getMammalManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移哺乳类调查负责人
     */
    @POST("fmate/v4/investigate/mammal-manager/change")
    fun changeMammalManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移哺乳类调查材料库
     */
    @POST("fmate/v4/investigate/mammal-colLibCollection/change")
    fun changeMammalColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取哺乳调查数据
     */
    @GET("fmate/v4/investigate/mammal-data/list")
    fun getMammalSurveyRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>>

    /**
     * 获取哺乳调查数据
     */
    @GET("fmate/v4/investigate/mammal-data/list")
    suspend fun getMammalSurveyRecordPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>

    /**
     * 保存哺乳调查数据
     */
    @POST("fmate/v4/investigate/mammal-data/submit")
    fun submitMammalSurveyRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<MammalSurveyRecordDTO>>

    /**
     * 获取哺乳调查数据
     */
    @GET("fmate/v4/investigate/mammal-data/detail")
    fun getMammalSurveyRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<MammalSurveyRecordDTO>>

    /**
     * 删除哺乳调查数据
     */
    @POST("fmate/v4/investigate/mammal-data/delete")
    fun deleteMammalSurvey(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取植物采集负责人列表
     */
    @GET("fmate/v4/investigate/plant-manager/list")
    fun getPlantCollectionManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移植物采集负责人
     */
    @POST("fmate/v4/investigate/plant-manager/change")
    fun changePlantManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移植物采集材料库
     */
    @POST("fmate/v4/investigate/plant-colLibCollection/change")
    fun changePlantColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取植物采集数据
     */
    @GET("fmate/v4/investigate/plant-data/list")
    fun getPlantCollectionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<PlantCollectionDTO>>>

    /**
     * 获取植物采集数据
     */
    @GET("fmate/v4/investigate/plant-data/list")
    suspend fun getPlantCollectionPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<PlantCollectionDTO>>

    /**
     * 保存植物采集数据
     */
    @POST("fmate/v4/investigate/plant-data/submit")
    fun submitPlantCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<PlantCollectionDTO>>

    /**
     * 获取植物采集数据
     */
    @GET("fmate/v4/investigate/plant-data/detail")
    fun getPlantCollectionDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<PlantCollectionDTO>>

    /**
     * 删除植物采集数据
     */
    @POST("fmate/v4/investigate/plant-data/delete")
    fun deletePlantCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取真菌调查负责人列表
     */
    @GET("fmate/v4/investigate/fungus-manager/list")
    fun getFungusManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移真菌调查负责人
     */
    @POST("fmate/v4/investigate/fungus-manager/change")
    fun changeFungusManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移真菌调查材料库
     */
    @POST("fmate/v4/investigate/fungus-colLibCollection/change")
    fun changeFungusColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取真菌采集数据
     */
    @GET("fmate/v4/investigate/fungus-data/list")
    fun getFungusCollectionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<FungusCollectionDTO>>>

    /**
     * 获取真菌采集数据
     */
    @GET("fmate/v4/investigate/fungus-data/list")
    suspend fun getFungusCollectionPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<FungusCollectionDTO>>

    /**
     * 保存真菌采集数据
     */
    @POST("fmate/v4/investigate/fungus-data/submit")
    fun submitFungusCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<FungusCollectionDTO>>

    /**
     * 获取真菌采集数据
     */
    @GET("fmate/v4/investigate/fungus-data/detail")
    fun getFungusCollectionDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<FungusCollectionDTO>>

    /**
     * 删除真菌采集数据
     */
    @POST("fmate/v4/investigate/fungus-data/delete")
    fun deleteFungusSurvey(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取昆虫样地负责人列表
     */
    @GET("fmate/v4/investigate/insect-plot-manager/list")
    fun getInsectPlotManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>
    /**
     * 转移昆虫样地负责人
     */
    @POST("fmate/v4/investigate/insect-plot-manager/change")
    fun changeInsectPlotManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移昆虫样地材料库
     */
    @POST("fmate/v4/investigate/insect-plot-colLibCollection/change")
    fun changeInsectPlotColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取昆虫样地调查
     */
    @GET("fmate/v4/investigate/insect-plot-data/list")
    fun getInsectSurveyPlotPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startLongTime") startLongTime: Long?,
        @Query("endLongTime") endLongTime: Long?,
        @Query("insectSurveyTypeList") insectSurveyTypeList: String?,
        @Query("habitatTypeList") habitatTypeList: String?,
        @Query("patrolMapIdList") patrolMapIdList: String?,
        @Query("createUserIdList") createUserIdList: String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>>

    /**
     * 获取昆虫样地调查
     */
    @GET("fmate/v4/investigate/insect-plot-data/list")
    suspend fun getInsectSurveySampleSitePageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int = 1,
        @Query("size") size:Int = 100
    ):BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>

    /**
     * 删除昆虫样地调查
     */
    @POST("fmate/v4/investigate/insect-plot-data/delete")
    fun deleteInsectSurveyPlot(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 保存昆虫样地调查
     */
    @POST("fmate/v4/investigate/insect-plot-data/submit")
    fun submitInsectSurveyPlot(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<InsectSurveyPlotDTO>>

    /**
     * 获取样地调查
     */
    @GET("fmate/v4/investigate/insect-plot-data/detail")
    fun getInsectSurveyPlotDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<InsectSurveyPlotDTO>>

    /**
     * 获取昆虫记录调查
     */
    @GET("fmate/v4/investigate/insect-record-data/list")
    fun getInsectSurveyRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("plotUuid") plotUuid:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<InsectSurveyRecordDTO>>>

    /**
     * 删除昆虫记录调查
     */
    @POST("fmate/v4/investigate/insect-record-data/delete")
    fun deleteInsectSurveyRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 保存昆虫记录调查
     */
    @POST("fmate/v4/investigate/insect-record-data/submit")
    fun submitInsectSurveyRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<InsectSurveyRecordDTO>>

    /**
     * 获取昆虫记录调查
     */
    @GET("fmate/v4/investigate/insect-record-data/detail")
    fun getInsectSurveyRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<InsectSurveyRecordDTO>>

    /**
     * 获取昆虫标本
     */
    @GET("fmate/v4/investigate/insect-specimen-data/list")
    fun getInsectSurveySpecimenPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("plotUuid") plotUuid:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<InsectSurveySpecimenDTO>>>

    /**
     * 删除昆虫标本
     */
    @POST("fmate/v4/investigate/insect-specimen-data/delete")
    fun deleteInsectSurveySpecimen(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 保存昆虫标本
     */
    @POST("fmate/v4/investigate/insect-specimen-data/submit")
    fun submitInsectSurveySpecimen(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<InsectSurveySpecimenDTO>>

    /**
     * 获取昆虫标本
     */
    @GET("fmate/v4/investigate/insect-specimen-data/detail")
    fun getInsectSurveySpecimenDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<InsectSurveySpecimenDTO>>

    /**
     * 获取植被调查负责人列表
     */
    @GET("fmate/v4/investigate/vegetation-manager/list")
    fun getVegeManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<PlantCollectionManagerVO>>

    /**
     * 转移植被调查负责人
     */
    @POST("fmate/v4/investigate/vegetation-manager/change")
    fun changeVegeManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 转移植被调查材料库
     */
    @POST("fmate/v4/investigate/vegetation-colLibCollection/change")
    fun changeVegeColLibCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colLibCollId") colLibCollId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取样地信息
     */
    @GET("fmate/v4/investigate/vegetation-ground/list")
    fun getVegeGroundPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("type") type: String
    ):Observable<BaseBean<RecordsPageBean<SelleNexGroundDTO>>>

    /**
     * 获取样地信息
     */
    @GET("fmate/v4/investigate/vegetation-ground/list")
    suspend fun getSelleNexGroundPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100,
        @Query("type") type: String
    ):BaseBean<RecordsPageBean<SelleNexGroundDTO>>

    /**
     * 获取样地详情
     */
    @GET("fmate/v4/investigate/vegetation-ground/detail")
    fun getVegeGroundDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<VegeGroundVO>>

    /**
     * 保存样地信息
     */
    @POST("fmate/v4/investigate/vegetation-ground/submit")
    fun submitVegeGround(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<VegeGroundVO>>

    /**
     * 删除样地信息
     */
    @POST("fmate/v4/investigate/vegetation-ground/delete")
    fun deleteVegeGround(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 同步样地信息
     */
    @GET("fmate/v4/investigate/vegetation-ground/sync")
    fun syncVegeGround(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("lastSyncTime") lastSyncTime: String?
    ):Observable<BaseBean<RecordsPageBean<SelleNexGroundDTO>>>

    /**
     * 同步样方
     */
    @GET("fmate/v4/investigate/vegetation-quadrat/sync")
    fun syncSelleNexQuadrat(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("lastSyncTime") lastSyncTime: String?
    ):Observable<BaseBean<RecordsPageBean<SelleNexQuadratDTO>>>

    /**
     * 更新样方
     */
    @POST("fmate/v4/investigate/vegetation-quadrat/update")
    fun updateSelleNexQuadrat(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<SelleNexQuadratDTO>>

    /**
     * 同步子样方配置
     */
    @GET("fmate/v4/investigate/vegetation-quadrat-config/sync")
    fun syncSelleNexSubQuadratConfig(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("lastSyncTime") lastSyncTime: String?
    ):Observable<BaseBean<RecordsPageBean<SelleNexSubQuadratConfigDTO>>>

    /**
     * 获取子样方调查
     */
    @GET("fmate/v4/investigate/vegetation-sub-quadrat/query")
    fun getVegeSubQuadrat(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("groundUuid") groundUuid:String,
        @Query("quadratUuid") quadratUuid:String,
        @Query("subQuadratCode") subQuadratCode: Int?,
        @Query("formId") formId:String
    ):Observable<BaseBean<SelleNexQuadratSubDTO>>

    /**
     * 保存子样方调查
     */
    @POST("fmate/v4/investigate/vegetation-sub-quadrat/submit")
    fun submitVegeSubQuadrat(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<SelleNexQuadratSubDTO>>

    /**
     * 获取样方调查
     */
    @GET("fmate/v4/investigate/vegetation-record/list")
    fun getSelleNexRecordPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("groundUuid") groundUuid: String,
        @Query("quadratUuid") quadratUuid: String,
        @Query("formId") formId: String,
        @Query("subQuadratCode") subQuadratCode: Int?
    ):Observable<BaseBean<RecordsPageBean<SelleNexRecordDTO>>>

    /**
     * 获取样方调查
     */
    @GET("fmate/v4/investigate/vegetation-record/detail")
    fun getSelleNexRecordDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String,
        @Query("groundUuid") groundUuid: String,
        @Query("quadratUuid") quadratUuid: String,
        @Query("formId") formId: String,
        @Query("subQuadratCode") subQuadratCode: Int?
    ):Observable<BaseBean<SelleNexRecordDTO>>

    /**
     * 删除样方调查
     */
    @POST("fmate/v4/investigate/vegetation-record/delete")
    fun deleteSelleNexRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String,
        @Query("groundUuid") groundUuid: String,
        @Query("quadratUuid") quadratUuid: String,
        @Query("subQuadratCode") subQuadratCode: Int?
    ):Observable<BaseBean<Boolean>>

    /**
     * 保存样方调查
     */
    @POST("fmate/v4/investigate/vegetation-record/submit")
    fun submitSelleNexRecord(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<SelleNexRecordDTO>>

    /**
     * 获取土壤采集负责人列表
     */
    @GET("fmate/v4/investigate/soil-manager/list")
    fun getSoilManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * 转移土壤采集负责人
     */
    @POST("fmate/v4/investigate/soil-manager/change")
    fun changeSoilManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取土壤采集数据
     */
    @GET("fmate/v4/investigate/soil-data/list")
    fun getSoilCollectionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<SoilCollectionDTO>>>

    /**
     * 获取土壤采集数据
     */
    @GET("fmate/v4/investigate/soil-data/list")
    suspend fun getSoilCollectionPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<SoilCollectionDTO>>

    /**
     * 删除土壤采集数据
     */
    @POST("fmate/v4/investigate/soil-data/delete")
    fun deleteSoilSurvey(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取土壤采集数据
     */
    @GET("fmate/v4/investigate/soil-data/detail")
    fun getSoilCollectionDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<SoilCollectionDTO>>

    /**
     * 保存土壤采集数据
     */
    @POST("fmate/v4/investigate/soil-data/submit")
    fun submitSoilCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<SoilCollectionDTO>>

    /**
     * 获取水采集负责人列表
     */
    @GET("fmate/v4/investigate/water-manager/list")
    fun getWaterManagerPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int
    ):Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * 转移水采集负责人
     */
    @POST("fmate/v4/investigate/water-manager/change")
    fun changeWaterManager(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("userId") userId:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取水采集数据
     */
    @GET("fmate/v4/investigate/water-data/list")
    fun getWaterCollectionPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("startTime") startTime:String?,
        @Query("endTime") endTime:String?,
        @Query("lastSyncTime") lastSyncTime:String?
    ):Observable<BaseBean<RecordsPageBean<WaterCollectionDTO>>>

    /**
     * 获取水采集数据
     */
    @GET("fmate/v4/investigate/water-data/list")
    suspend fun getWaterCollectionPageWait(
        @Header("x-token") token: String = UserCache.instance.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Query("current") current:Int=1,
        @Query("size") size:Int=100
    ):BaseBean<RecordsPageBean<WaterCollectionDTO>>

    /**
     * 删除水采集数据
     */
    @POST("fmate/v4/investigate/water-data/delete")
    fun deleteWaterCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<Boolean>>

    /**
     * 获取水采集数据
     */
    @GET("fmate/v4/investigate/water-data/detail")
    fun getWaterCollectionDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<WaterCollectionDTO>>

    /**
     * 保存水采集数据
     */
    @POST("fmate/v4/investigate/water-data/submit")
    fun submitWaterCollection(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<WaterCollectionDTO>>

    /**
     * 获取机场设备型号选择数据
     */
    @GET("fh/wayline/device-select-data")
    fun getDeviceSelectData(
        @Header("Blade-Auth") bladeToken: String,
    ):Observable<BaseBean<List<DjiFhDeviceModelDTO>>>

    /**
     * 获取机场飞行任务列表
     */
    @GET("fh/task/page")
    fun getFlightTaskPageWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("project_uuid") projectUuid:String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("data_source") dataSource:String?,
        @Query("dock_sn") dockSn:String?,
        @Query("start_at") startTime: Long?,
        @Query("end_at") endTime: Long?,
        @Query("status") status: Int?,
        @Query("task_type") taskType: Int?
    ):Observable<BaseBean<RecordsPageBean<DjiAirportProjectFlightTaskVO>>>

    /**
     * 获取航线列表
     */
    @GET("fh/wayline/page")
    fun getWaylinePageWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("projectUuid") projectUuid:String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("droneModelKeys") droneModelKeys:String?
    ):Observable<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>>

    /**
     * 获取机场项目列表
     */
    @GET("fh/project/page")
    fun getAirportProjectPageWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("orderType") orderType:Int,
        @Query("status") status:String?
    ):Observable<BaseBean<RecordsPageBean<DjiAirportProjListDTO>>>

    /**
     * 获取机场项目详情
     */
    @GET("fh/project/detail")
    fun getAirportProjectDetailWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("uuid") uuid:String
    ):Observable<BaseBean<DjiAirportProjDetailDTO>>

    /**
     * 获取项目设备拓扑
     */
    @GET("fh/project/topologies")
    fun getProjectTopologiesWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("projectUuid") projectUuid:String
    ):Observable<BaseBean<List<DjiFhTopologiesDTO>>>

    /**
     * 获取项目媒体地图数据
     */
    @GET("fh/project/media/map-data")
    fun getProjectMediaMapDataWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("prj_id") prjId:String,
        @Query("start_time") startTime:String?,
        @Query("end_time") endTime:String?,
        @Query("level_type") levelType:String?,
        @Query("folder_id") folderId:String?,
        @Query("task_id") taskId:String?
    ):Observable<BaseBean<List<DjiAirportProjMediaDTO>>>

    /**
     * 获取项目媒体列表
     */
    @GET("fh/project/media/page")
    fun getProjectMediaPageWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("prj_id") prjId:String,
        @Query("start_time") startTime:String?,
        @Query("end_time") endTime:String?,
        @Query("level_type") levelType:String?,
        @Query("folder_id") folderId:String?,
        @Query("task_id") taskId:String?,
        @Query("file_type") fileType:String?
    ):Observable<BaseBean<RecordsPageBean<DjiAirportProjMediaDTO>>>

    /**
     * 开启直播
     */
    @POST("fh/project/live-stream-start")
    fun airportStreamStart(
        @Header("Blade-Auth") bladeToken: String = UserCache.instance.getToken(),
        @Body body: RequestBody,
        @Query("streamType") streamType:String = "flv",
    ):Observable<BaseBean<DjiAirportStreamOpenGetDTO>>

    /**
     * 关闭直播
     */
    @POST("fh/project/live-stream-close")
    fun airportStreamClose(
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 获取项目媒体详情
     */
    @GET("fh/project/media/detail")
    fun getProjectMediaDetailWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("id") id:String
    ):Observable<BaseBean<DjiAirportProjMediaDTO>>

    /**
     * 获取飞行任务详情
     */
    @GET("fh/task/detail")
    fun getProjectTaskDetailWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("project_uuid") projectUuid:String,
        @Query("task_uuid") taskUuid:String
    ):Observable<BaseBean<DjiAirportFlightTaskDTO>>

    /**
     * 获取机场正在执行的任务
     */
    @GET("fh/task/running-task")
    fun getRunningTaskWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("dock_sn") dtaskUuid:String
    ):Observable<BaseBean<DjiAirportFlightTaskDTO>>

    /**
     * 获取飞行任务轨迹
     */
    @GET("fh/task/track")
    fun getTrackWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("project_uuid") projectUuid:String,
        @Query("task_uuid") taskUuid:String
    ):Observable<BaseBean<DjiAirportFlightTrackDTO>>

    /**
     * 获取项目WebSocket令牌
     */
    @GET("fh/project/ws-token")
    fun getProjectWsKeyWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("prjId") prjId:String
    ):Observable<BaseBean<DjiAirportProTokenDTO>>

    /**
     * 发送飞行控制指令
     */
    @POST("fh/task/flight-commands")
    fun sendProjTaskFlightCommandWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("project_uuid") prjId:String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 创建飞行任务
     */
    @POST("fh/task/create")
    fun createTaskWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("project_uuid") prjId:String,
        @Body body: RequestBody
    ):Observable<BaseBean<Void>>

    /**
     * 航线文件上传回调
     */
    @POST("fh/wayline/file-upload-callback")
    fun uploadCallbackWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("projectUuid") projectUuid:String,
        @Body body: RequestBody
    ):Observable<BaseBean<DjiAirportWaylineFileNoticeDTO>>

    /**
     * 获取文件下载详情
     */
    @GET("fh/file/download-detail")
    fun getFileDownloadDetailWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("fileUuid") fileUuid:String
    ):Observable<BaseBean<DjiFhFileDetailDTO>>

    /**
     * 获取文件上传安全令牌
     */
    @GET("fh/file/file/upload-security-token")
    fun getFileUploadSecurityTokenWait(
        @Header("Blade-Auth") bladeToken: String,
        @Query("projectUuid") projectUuid:String
    ):Observable<BaseBean<DjiAirportFileUploadTokenDTO>>

    /**
     * 获取材料库物种列表
     */
    @GET("fmate/v4/col/species/list")
    fun getAllSpeciesTreeWait(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("collectId") collectId: String,
        @Query("colCnName") colCnName: String?,
        @Query("colId") colId: String?
    ): Observable<BaseBean<RecordsPageBean<SpeciesColBean>>>

    /**
     * 获取所有物种
     */
    @GET("fmate/v4/col/species-simplify")
    fun getSpeciesSimplify(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("collectId") collectId: String?
    ): Observable<BaseBean<SpeciesBean>>

    /**
     * 获取物种分类编码
     */
    @GET("fmate/v4/col/group-code")
    fun getSpeciesGroupCode(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int?
    ): Observable<BaseBean<List<SpeciesCodeBean>>>

    /**
     * 获取材料库分组合集
     */
    @GET("fmate/v4/col-lib/collection")
    fun getColLibCollectionList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<List<CollectionBean>>>

    /**
     * 获取物种关联材料库
     */
    @GET("fmate/v4/col/list")
    fun getSpeciesColLibList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("name") name: String?
    ): Observable<BaseBean<RecordsPageBean<SpeciesColLibBean>>>

    /**
     * 获取材料库分组列表
     */
    @GET("fmate/v4/col/tree")
    fun getCollectionLibTree(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("collectionId") collectionId: String,
        @Query("name") name: String? = null
    ): Observable<BaseBean<List<SpeciesColTreeBean>>>

    /**
     * 获取物种材料库信息
     */
    @GET("fmate/v4/col/species/detail")
    fun getSpeciesColDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colId") colId: String
    ): Observable<BaseBean<SpeciesColDetailBean>>

    /**
     * 获取物种材料库属性
     */
    @GET("fmate/v4/col/species/describe")
    fun getSpeciesColDescribe(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("collectionId") collectionId: String,
        @Query("colId") colId: String
    ): Observable<BaseBean<List<SpeciesColDesBean>>>

    /**
     * 获取物种材料合集列表
     */
    @GET("fmate/v4/col/species/col-list")
    fun getSpeciesColRelList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colId") colId: String,
        @Query("collectionId") collectionId: String
    ): Observable<BaseBean<List<SpeciesColRel>>>

    /**
     * 获取物种分布范围列表
     */
    @GET("fmate/v4/col/species/range")
    fun getSpeciesColRangePage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("collectionId") collectionId: String,
        @Query("colId") colId: String,
        @Query("selectCollectionId") selectCollectionId: String?
    ): Observable<BaseBean<RecordsPageBean<SpeciesColRangeBean>>>

    /**
     * 获取物种相关参考文献
     */
    @GET("fmate/v4/col/species/reference")
    fun getSpeciesReferencePage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("speciesId") colId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>>

    /**
     * 获取物种分布信息
     */
    @GET("fmate/v4/col/collection-distrib/map-data")
    fun getSpeciesColRangeMapData(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("colId") colId: String,
        @Query("collectionId") collectionId: String?,
        @Query("queryType") queryType: Int
    ): Observable<BaseBean<List<SpeciesColRangeMapBean>>>

    /**
     * 获取物种媒体列表
     */
    @GET("fmate/v4/col/species/media")
    fun getSpeciesColMediaPage(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("collectionId") collectionId: String?,
        @Query("colId") colId: String,
        @Query("type") type: String?
    ): Observable<BaseBean<RecordsPageBean<SpeciesColDetailBean.SpeciesColMedia>>>

    /**
     * 获取岗位列表
     */
    @GET("fmate/v4/post/list")
    fun getPostPage(
        @Header("Blade-Auth") bladeToken: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ):Observable<BaseBean<RecordsPageBean<PostBean>>>

}
