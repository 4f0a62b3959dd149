/*
 * Bundles one floating player entry: its view, device model, current stream records and lookup
 * tag.
 */
package airport.videoline

import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel
import com.dravivia.module_dji_airport.view.AirportStreamPlayerFloatView

/**
 * The stream fields are var because reuse by tag replaces them.
 */
data class VideoLineView(
    val playerFloatView: AirportStreamPlayerFloatView,//播放器
    val deviceModel: AirportWorkbenchDeviceModel,//设备模型
    var airportStreamBean: DjiAirportStreamOpenGetDTO? = null,//推流机场数据
    var droneStreamBean: DjiAirportStreamOpenGetDTO? = null,//推流飞机数据
    val position: Int,//位置
    val tag: String,//标识
)
