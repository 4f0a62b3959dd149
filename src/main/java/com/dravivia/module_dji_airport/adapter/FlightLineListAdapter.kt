/*
 * Fills each wayline row with the item's name, its update time, its template type labels joined
 * into one string, and its drone model label.
 */
package com.dravivia.module_dji_airport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.formatDateTime
import com.dravivia.dji.airport.R

class FlightLineListAdapter : BaseQuickAdapter<DjiAirportFlightWaylineDTO, BaseViewHolder>(R.layout.djiairport_flight_line_list_item) {
    override fun convert(holder: BaseViewHolder, item: DjiAirportFlightWaylineDTO) {
        // A null name or model label becomes empty text, so a recycled row never keeps the
        // previous item's values in those fields.
        holder.setText(R.id.tvTitle, item.name?:"")
            .setText(R.id.tvFlightLineCreateTime, item.updateTime.formatDateTime())
            .setText(R.id.tvpFlightLineType, CommonUtils.joinStrings(item.templateTypesLabel))
            .setText(R.id.tvFlightDeviceType,item.droneModelLabel?:"")
    }
}
