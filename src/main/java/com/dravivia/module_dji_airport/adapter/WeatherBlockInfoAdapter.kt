/*
 * Renders wind speed and precipitation limits for each ProjBlockingConfig row; showForecast
 * decides whether the weatherConfig limits appear alongside the airportWeatherConfig ones.
 */
package com.dravivia.module_dji_airport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.ProjBlockingConfig
import com.dravivia.dji.airport.R

/**
 * showForecast is read at bind time, so changing it needs a rebind before the rows update.
 */
class WeatherBlockInfoAdapter(var showForecast:Boolean) :
    BaseQuickAdapter<ProjBlockingConfig, BaseViewHolder>(R.layout.djiairport_project_weather_block_info_item) {
    override fun convert(holder: BaseViewHolder, item: ProjBlockingConfig) {
        // Rows are numbered from their position, so the first row reads 大疆机场1; with showForecast
        // false, the forecast wind views are gone and precipitation uses airportWeatherConfig
        // instead of weatherConfig.
        holder.setText(R.id.tvName,"大疆机场${holder.absoluteAdapterPosition+1}")
            .setText(R.id.tvAirportWindSpeedHint,"(风速计)(1-${item.airportWeatherConfig.windSpeedLimit}m/s)")
            .setText(R.id.tvAirportWindSpeed,"${item.airportWeatherConfig.windSpeedLimit}m/s")
        .setText(R.id.tvWeatherWindSpeedHint,"(天气预报)(1-${item.weatherConfig.windSpeedLimit}m/s)")
            .setText(R.id.tvWeatherWindSpeed,"${item.weatherConfig.windSpeedLimit}m/s")
            .setGone(R.id.tvWeatherWindSpeedHint,showForecast.not())
            .setGone(R.id.tvWeatherWindSpeed,showForecast.not())
            .setGone(R.id.tvWeatherWindSpeedLabel,showForecast.not())
            .setText(R.id.tvPrecipitationHint,if(showForecast)"(雨量计/天气预报)" else "(雨量计)")
            .setText(R.id.tvPrecipitation,precipitationLevelName((if(showForecast)item.weatherConfig else item.airportWeatherConfig).precipitationLimit))

    }
/**
 * Maps a precipitation level to a label: 1 gives 小雨, 3 gives 大雨, and any other value gives an
 * empty string.
 */
fun precipitationLevelName(level:Int):String{
    return when (level) {
        1 -> "小雨"
        3 -> "大雨"
        else ->""
    }

}
}
