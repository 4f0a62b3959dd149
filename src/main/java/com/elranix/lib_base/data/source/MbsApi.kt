/*
 * Declares suspend queries for device data: battery voltage, log, version, file resources, system
 * time and BMS sensor readings. They must be called from a coroutine. Each returns a nullable bean
 * directly, without an Observable or BaseBean, so callers must handle null. Only queryLog also
 * takes token.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.mbs.MbsBatteryVoltage
import com.elranix.lib_base.data.bean.mbs.MbsBmsSensor
import com.elranix.lib_base.data.bean.mbs.MbsFileRes
import com.elranix.lib_base.data.bean.mbs.MbsLog
import com.elranix.lib_base.data.bean.mbs.MbsSystemTime
import com.elranix.lib_base.data.bean.mbs.MbsVersionInfo

/**
 * querySystemTimeWithParams accepts a nullable map of string parameters alongside userToken, which
 * plain querySystemTime lacks.
 */
interface MbsApi {

    /** 电池电压 */
    suspend fun queryBatteryVoltage(userToken: String): MbsBatteryVoltage?

    /** 日志 */
    suspend fun queryLog(
        token: String,
        userToken: String
    ): MbsLog?

    /** 版本信息 */
    suspend fun queryVersionInfo(userToken: String): MbsVersionInfo?

    /** 文件资源 */
    suspend fun queryFileRes(
        userToken: String
    ): MbsFileRes?

    /** 系统时间 */
    suspend fun querySystemTime(userToken: String): MbsSystemTime?

    /** 系统时间（附带查询参数） */
    suspend fun querySystemTimeWithParams(
        userToken: String,
        params: Map<String, String>?
    ): MbsSystemTime?

    /** 设备 BMS 传感器数据 */
    suspend fun queryBmsSensor(userToken: String): MbsBmsSensor?
}
