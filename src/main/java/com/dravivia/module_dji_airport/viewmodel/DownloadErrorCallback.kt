/*
 * Handles a failed flight-line download, receiving an optional code and a message. It hides the
 * loading indicator and, if asked, toasts the file name with the message. It then posts a failed
 * result carrying the task and wayline ids, with both paths null, and clears the stored download
 * state.
 */
package com.dravivia.module_dji_airport.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.dravivia.module_dji_airport.model.AirportDownloadFlightLineResult

class DownloadErrorCallback(
    private val model: AirportProjectViewModel,
    private val showToast: Boolean,
    private val fileDetail: BaseBean<DjiFhFileDetailDTO>,
    private val taskId: String?,
    private val waylineId: String
) : Function2<Int?, String, Unit> {
    /**
     * Reports failure with no paths and clears downloadLineState. When showToast is true, fileDetail.data
     * must be non-null.
     */
    override fun invoke(code: Int?, msg: String) {
        model.dismissLoading()
        if (showToast) {
            ToastUtils.showLong("${fileDetail.data!!.name} 下载失败 $msg")
        }
        model.downloadLine.postValue(AirportDownloadFlightLineResult(false, taskId, waylineId, null, null, fileDetail.data))
        // The state is cleared on failure, while the success handler stores its result here
        // instead.
        model.downloadLineState.set(null)
    }
}
