package com.dravivia.module_dji_airport.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.dravivia.module_dji_airport.model.AirportDownloadFlightLineResult

class DownloadErrorCallback(
    private val model: AirportProjectViewModel,
    private val showToast: Boolean,
    private val t: BaseBean<DjiFhFileDetailDTO>,
    private val taskId: String?,
    private val waylineId: String
) : Function2<Int?, String, Unit> {
    /**
     * Reports failure with no paths and clears downloadLineState. When showToast is true, t.data
     * must be non-null.
     */
    override fun invoke(code: Int?, msg: String) {
        model.dismissLoading()
        if (showToast) {
            ToastUtils.showLong("${t.data!!.name} 下载失败 $msg")
        }
        model.downloadLine.postValue(AirportDownloadFlightLineResult(false, taskId, waylineId, null, null, t.data))
        model.downloadLineState.set(null)
    }
}
