/*
 * Handles a finished flight-line download. After hiding the loading indicator, it launches a
 * coroutine in the view model scope that copies the file at path into Downloads as finalFileName
 * and may show a toast naming destPath. It then waits for the copy to finish. The File argument is
 * never read. The result is always marked successful, and destPath is included only when the copy
 * returned true.
 */
package com.dravivia.module_dji_airport.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.module_dji_airport.model.AirportDownloadFlightLineResult
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File

class DownloadFileCallback(
    private val model: AirportProjectViewModel,
    private val showToast: Boolean,
    private val fileDetail: BaseBean<DjiFhFileDetailDTO>,
    private val destPath: String,
    private val taskId: String?,
    private val waylineId: String,
    private val path: String,
    private val finalFileName: String
) : Function1<File, Unit> {
    /**
     * Runs once the download has finished. When showToast is true, fileDetail.data must be non-null.
     */
    override fun invoke(file: File) {
        model.dismissLoading()
        model.viewModelScope.launch {
            // async starts at once by default, so the copy runs alongside the toast and the later
            // start() has no further effect.
            val copyFileTask = async {
                val success = FileUtils2.copyFileToDownloads(path, finalFileName)
                success
            }
            copyFileTask.start()

            if (showToast) {
                ToastUtils.showLong("${fileDetail.data!!.name} 下载完成 $destPath")
            }
            val copyResult = copyFileTask.await()
            val result =
                AirportDownloadFlightLineResult(true, taskId, waylineId, path, if (copyResult) destPath else null, fileDetail.data)
            model.downloadLine.postValue(result)
            // The same result goes to both the observable stream and the stored state, so later
            // readers of the state see the last successful download.
            model.downloadLineState.set(result)
        }
    }
}
