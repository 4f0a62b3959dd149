/*
 * Wraps one media record with list selection plus download state, progress and speed.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO

//飞机的媒体数据
data class AirportMediaModel(
    //媒体信息
    var media:DjiAirportProjMediaDTO,
    var select: Boolean = false,
    //媒体名字
    var name:String = "",
) {
    companion object{
        /**
         * Codes are 0, 1, 2 and 4, so compare against these constants, not a contiguous range.
         */
        val DownloadStateIdel = 0
        val downloadStateIng = 1
        val downloadStateSuccess = 2
        val downloadStateFailed = 4
    }

    /**
     * Declared outside the constructor, so these are left out of equals, hashCode and copy.
     */
    var downloadState:Int = DownloadStateIdel
    var progress:Int = 0
    var speed:Float = 0f
}
