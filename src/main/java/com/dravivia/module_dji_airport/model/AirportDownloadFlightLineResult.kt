/*
 * Outcome of syncing one flight line: only wayLineId is required, success starts false, and the
 * other fields stay null until set.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO

data class AirportDownloadFlightLineResult(
    var success: Boolean = false,       //下载是否成功
    var taskId: String? = null,         //同步过来的任务Id
    var wayLineId: String,              //同步过来的航线ID
    var localKzmPath: String? = null,    //同步下载下来航线之后，本地缓存路径
    var externalDownloadPath: String? = null,   //外部下载路径
    var fhFileDetailDTO: DjiFhFileDetailDTO? =null
)
