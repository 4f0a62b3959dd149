package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//项目详情的返回实体


data class DjiAirportProjDetailDTO(
    @SerializedName("c2c_enable") var c2cEnable: Boolean = false,
    @SerializedName("c2c_task_enable") var c2cTaskEnable: Boolean = false,
    @SerializedName("created_at") var createdAt: String? = null,
    var introduction: String? = null,
    var name: String? = null,
    var status: String? = null,
    var uuid: String? = null,
    @SerializedName("project_Id") var projectId: String? = null,
    @SerializedName("project_commanders") var projCommanders: List<ProjCommander>? = null,
    var deviceList: List<DjiAirportProjectDeviceDTO>? = null,
    @SerializedName("project_share_config") var projShareConfig: ProjShareConfig? = null,
    @SerializedName("project_weather_blocking") var projWeatherBlocking: ProjWeatherBlocking? = null,
    @SerializedName("project_work_center_point") var projectLocation: ProjLocation? = null,
) : Serializable
