package app.mapmark

import com.elranix.lib_base.data.bean.Gps

/**
 * 地图标记点数据。
 */
class RecordPoint(
    val uuid: String,
    val label: String? = null,
    val gps: Gps? = null,
    val recordTime: String = "",
    val remark: String? = null,
)
