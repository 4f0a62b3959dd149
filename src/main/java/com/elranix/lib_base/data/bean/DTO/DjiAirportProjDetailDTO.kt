package com.elranix.lib_base.data.bean.DTO

import json.JsonFieldName
import java.io.Serializable

//项目详情的返回实体


data class DjiAirportProjDetailDTO(
    @JsonFieldName("c2c_enable") var c2cEnable: Boolean = false,
    @JsonFieldName("c2c_task_enable") var c2cTaskEnable: Boolean = false,
    @JsonFieldName("created_at") var createdAt: String? = null,
    var introduction: String? = null,
    var name: String? = null,
    var status: String? = null,
    var uuid: String? = null,
    @JsonFieldName("project_Id") var projectId: String? = null,
    @JsonFieldName("project_commanders") var projCommanders: List<ProjCommander>? = null,
    var deviceList: List<DjiAirportProjectDeviceDTO>? = null,
    @JsonFieldName("project_share_config") var projShareConfig: ProjShareConfig? = null,
    @JsonFieldName("project_weather_blocking") var projWeatherBlocking: ProjWeatherBlocking? = null,
    @JsonFieldName("project_work_center_point") var projectLocation: ProjLocation? = null,
) : Serializable
