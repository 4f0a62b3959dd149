/*
 * Holds one recycle box status report parsed by Gson, plus a timestamp that is not mapped from
 * JSON. Two methods turn the raw numbers into display text: disk space as remaining over total,
 * and the mode code as a label. AirportWorkbenchDeviceModel reads that timestamp to decide whether
 * the box is online.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName

import com.elranix.lib_base.util.TextFormatUtils

import java.io.Serializable

class DjiMbsBoxOsdEventModel : Serializable {
    companion object {
        val MODE_CODE_IDEL = 0//空闲
        val MODE_CODE_FILE_RECYCLE = 1//回收任务进行中
        val MODE_CODE_FILE_UPLOADING = 2//回收文件上传中
        val MODE_CODE_LOG_UPLOAD_ = 3//日志文件上传中
        val MODE_CODE_FIRMWARE_UPDATE = 4//升级中
    }

    /**
     * Read as megabytes by getDiskSpaceText, which switches to a G suffix from 1024 upward.
     */
    @SerializedName("disk_remaining")
    var diskRemaining: Int = 0

    @SerializedName("disk_total")
    var diskTotal: Int = 0

    /**
     * 文件数量
     */
    @SerializedName("file_num")
    var fileNum: Int = 0

    /**
     * 系统模式
     */
    @SerializedName("mode_code")
    var modeCode: Int = 0

    @SerializedName("network_status")
    var networkStatus: Int = 0

    @SerializedName("firmware_version")
    var firmwareVersion: String = ""

    //-------------------------------
    var timestamp: Long = 0

    fun getDiskSpaceText(): String {
        val buffer = StringBuffer()

        if (diskRemaining >= 1024) {
            // Divides by 1024.0 before formatting with 0 decimals; for example 2560 gives the
            // quotient 2.5 and the suffix G.
            buffer.append(TextFormatUtils.truncateDecimals((diskRemaining / 1024.0).toString(), 0)).append("G")
        } else {
            // Below 1024 the raw integer is formatted and given the MB suffix.
            buffer.append(TextFormatUtils.truncateDecimals((diskRemaining).toString(), 0)).append("MB")
        }

        // Separates remaining from total, giving text such as 2G/60G.
        buffer.append("/")

        // Total uses the same 1024 threshold, so the two halves can carry different suffixes, such
        // as 900MB/2G.
        if (diskTotal >= 1024) {
            buffer.append(TextFormatUtils.truncateDecimals((diskTotal / 1024.0).toString(), 0)).append("G")
        } else {
            buffer.append(TextFormatUtils.truncateDecimals((diskTotal).toString(), 0)).append("MB")
        }

        return buffer.toString()
    }

    fun getModeCodeText(): String {
        // Codes outside 0 to 4 fall to the else branch and give an empty string.
        return when (modeCode) {
            MODE_CODE_IDEL -> {
                "空闲"
            }
            MODE_CODE_FILE_RECYCLE -> {
                "回收任务进行中"
            }
            MODE_CODE_FILE_UPLOADING -> {
                "回收文件上传中"
            }
            MODE_CODE_LOG_UPLOAD_ -> {
                "日志文件上传中"
            }
            MODE_CODE_FIRMWARE_UPDATE -> {
                "升级中"
            }
            else -> ""
        }
    }
}
