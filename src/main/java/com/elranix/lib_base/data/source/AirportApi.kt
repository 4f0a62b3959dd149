/*
 * Declares the airport-project calls as reactive requests. Each method returns an RxJava
 * Observable of BaseBean, which wraps a DTO, a DTO list, a RecordsPageBean page, or Void. Every
 * token parameter defaults to UserCache.instance.token. Kotlin evaluates that default on each
 * call, so whatever token is cached at that moment is sent. Project-scoped calls take the project
 * id under different names: projectId, pro_id or proId. getAirportProjMediaMapData is the odd one
 * out: it defaults to page 0 and pageSize Integer.MAX_VALUE, and returns a plain list rather than
 * a page.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiAirportFileUploadTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportWaylineFileNoticeDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * Kotlin keeps these default values on the interface. An overriding function may not restate them,
 * and calls made through an implementation still use them, so defaults can only be changed here.
 */
interface AirportApi {
    /**
     * 项目地图获取资源的接口
     */
    fun getAirportProjMediaPage(token: String = UserCache.instance.token,
                                page : Int,
                                pageSize : Int = 100,
                                projectId :String,
                                fileName:String? = null,
                                mediaType : String? = null,
                                startTime : String? = null,
                                endTime : String? = null,
                                sortBy : String? = null,
                                sortOrder : String? = null,
    )
            :Observable<BaseBean<RecordsPageBean<DjiAirportProjMediaDTO>>>

    /**
     * Unlike the flight-plan and wayline lists, page is required here and has no default. status
     * is sent as 3 unless the caller passes another value, and name is null unless given.
     */
    fun  getAirportProjPage(token: String = UserCache.instance.token,
                            page : Int,
                            pageSize : Int = 100,
                            status : Int = 3,
                            name : String? = null):
            Observable<BaseBean<RecordsPageBean<DjiAirportProjListDTO>>>
    //获取项目详情
    fun  getAirportProjDetail(token: String = UserCache.instance.token,
                                  pro_id : String)
            : Observable<BaseBean<DjiAirportProjDetailDTO>>

    /**
     * The project id is named pro_id here but proId in airportStreamStart. Named arguments must
     * match each method's spelling.
     */
    fun  airportStreamClose(token: String = UserCache.instance.token,
                            pro_id : String)
            :Observable<BaseBean<Void>>

    /**
     * Returns an upload token DTO for the given projectId, while the user token still comes from
     * the cached default.
     */
    fun  getAirportFileUploadToken(token: String = UserCache.instance.token,
                                   projectId : String)
            :Observable<BaseBean<DjiAirportFileUploadTokenDTO>>

    /**
     * Looks up file detail by fileId alone; no project id is passed.
     */
    fun  getAirportFileDetail(token: String = UserCache.instance.token,
                              fileId : String)
            :Observable<BaseBean<DjiFhFileDetailDTO>>

    /**
     * 获取运行中的航线任务的轨迹
     */
    fun  getAirportProjRunningFlightTrack(token: String = UserCache.instance.token,
                                          proId : String,
                                          taskId : String)
            :Observable<BaseBean<DjiAirportFlightTrackDTO>>

    /**
     * Fetches a project-level token DTO for proId, which is a separate value from the user token
     * passed as token.
     */
    fun  getAirportToken(token: String = UserCache.instance.token,
                         proId : String)
            :Observable<BaseBean<DjiAirportProTokenDTO>>

    /**
     * Both proId and fileId are required; neither has a default.
     */
    fun  sendAirportWaylineFileNotice(token: String = UserCache.instance.token,
                                      proId : String,
                                      fileId : String)
            :Observable<BaseBean<DjiAirportWaylineFileNoticeDTO>>

    /**
     * Counterpart to airportStreamClose, but this one returns a DTO where the close call returns
     * Void.
     */
    fun  airportStreamStart(token: String = UserCache.instance.token,
                            proId : String)
            :Observable<BaseBean<DjiAirportStreamOpenGetDTO>>

    /**
     * Takes proId and flightId and returns Void, so callers get only the BaseBean wrapper back.
     */
    fun  createAirportProjFlightTask(token: String = UserCache.instance.token,
                                    proId : String,
                                    flightId : String)
            :Observable<BaseBean<Void>>

    /**
     * Returns a plain list for proId, not a RecordsPageBean, so there is no paging here.
     */
    fun  getAirportProjDeviceTopologies(token: String = UserCache.instance.token,
                                        proId : String)
            :Observable<BaseBean<List<DjiFhTopologiesDTO>>>

    /**
     * The only call here that takes nothing beyond the token, so its result is not scoped by any
     * id in the parameters.
     */
    fun  getAirportProjFlightWaylineDevcies(token: String = UserCache.instance.token)
            :Observable<BaseBean<List<DjiFhDeviceModelDTO>>>

    /**
     * Has exactly the same parameter shape as createAirportProjFlightTask (proId, flightId, Void
     * result). Calling the wrong one of the two compiles without error.
     */
    fun  sendAirportProjFlightCmd(token: String = UserCache.instance.token,
                                  proId : String,
                                  flightId : String)
            :Observable<BaseBean<Void>>

    /**
     * Returns the same DTO type as getAirportProjRunningFlightTask, but selects it by planId
     * rather than by proId alone.
     */
    fun  getAirportProjFlightPlanDetail(token: String = UserCache.instance.token,
                                        proId : String,
                                        planId : String)
            :Observable<BaseBean<DjiAirportFlightTaskDTO>>

    /**
     * page defaults to 1 and pageSize to 100, and every filter defaults to null. startTime and
     * endTime are Long here, while the media queries take them as String.
     */
    fun getAirportProjFlightPlanPage(token: String = UserCache.instance.token,
                                     projectId : String,
                                     page : Int = 1,
                                     pageSize : Int = 100,
                                     keyword : String? = null,
                                     sortField : String? = null,
                                     startTime : Long? = null,
                                     endTime : Long? = null,
                                     type : Int? = null,
                                     state : Int? = null)
            :Observable<BaseBean<RecordsPageBean<DjiAirportProjectFlightTaskVO>>>


    /**
     * Returns the same DTO type that getAirportProjMediaPage puts in its page records, selected by
     * a single mediaId.
     */
    fun getAirportProjMediaDetail(token: String = UserCache.instance.token,
                                  mediaId : String)
            :Observable<BaseBean<DjiAirportProjMediaDTO>>
    /**
     * 项目地图获取航线的接口
     */
    fun  getAirportProjFlightWayline(token: String = UserCache.instance.token,
                                     proId : String,
                                     page : Int = 1,
                                     pageSize : Int = 100,
                                     name : String? = null)
            :Observable<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>>
    /**
     * 任务地图资源
     */

    fun  getAirportProjMediaMapData(token: String = UserCache.instance.token,
                                    page : Int = 0,
                                    pageSize : Int =  Integer.MAX_VALUE,
                                    projectId :String,
                                    searchKeyWord:String? = null,
                                    startDate : String? = null,
                                    endDate : String? = null,
                                    deviceSn : String? = null,
                                    category:String? = null,

    ):Observable<BaseBean<List<DjiAirportProjMediaDTO>>>

    /**
     * Needs only proId, whereas getAirportProjRunningFlightTrack also needs a taskId.
     */
    fun  getAirportProjRunningFlightTask(token: String = UserCache.instance.token,
                                         proId : String)
            :Observable<BaseBean<DjiAirportFlightTaskDTO>>
}
