/*
 * Carries one video monitor's display data and parses a JSON array string into a list of these
 * models with Gson.
 */
package facility.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

data class VideoMonitorUiModel(
    // 国标id
    var gbId: String? = null,
    // id
    var id: String = "",
    // 纬度
    var latitude: Double? = null,
    // 经度
    var longitude: Double? = null,
    // 名称
    var name: String = "",
    // 协议
    var protocol: String? = null,
    // 在线状态
    var status: String? = null,
    // 设备类型
    var type: String? = null,
    // url地址
    var url: String? = null,
    // 分组id
    var groupId: String? = null
) : Serializable {
    companion object {
        fun getOff(): String = STATUS_OFF

        fun getOn(): String = STATUS_ON

        @JvmField
        val STATUS_ON = "on" // 在线状态
        @JvmField
        val STATUS_OFF = "off" // 不在线状态

        // 反序列化
        fun parseList(data: String?): List<VideoMonitorUiModel>? {
            // Null or empty input returns null, not an empty list.
            if (data.isNullOrEmpty()) {
                return null
            }
            // The anonymous TypeToken keeps the erased element type so Gson builds model objects,
            // not maps.
            val type: Type = object : TypeToken<List<VideoMonitorUiModel>>() {}.type
            var gmBasePojoList: List<VideoMonitorUiModel>? = null
            // Any Gson exception, such as malformed JSON, is printed and swallowed, so the result
            // stays null.
            try {
                gmBasePojoList = Gson().fromJson<List<VideoMonitorUiModel>>(data, type)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return gmBasePojoList
        }
    }
}
