/*
 * Converts track location points between TrackPoiDTO and the TrackPoint table row, one at a time
 * or as lists. toTable and toTables go from DTO to row, filling null text with empty strings and
 * null numbers with zero; toTrackPoiDTO and toTrackPoiDTOList go back, carrying id through pc_id
 * both ways.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint

/**
 * One located position on a track; id and the create and update audit fields are inherited from
 * PojoBean.
 */
class TrackPoiDTO : PojoBean() {
    var uuid: String? = null

    var alt: Double? = null//高度

    var accuracy: Float? = null//精度

    var lng: Double? = null
    var lat: Double? = null

    var speed: Float? = null// 速度
    var time: String? = null//定位时间

    var trackUuid: String? = null //轨迹检查唯一uuid
    var polylineUuid: String? = null//航线唯一uuid


    companion object {

        /**
         * Null alt, lng or lat become 0.0, so a point missing its position is stored at 0,0;
         * create and update times, create dept and update user pass through and may stay null.
         */
        fun toTable(item: TrackPoiDTO): TrackPoint {
            return TrackPoint().apply {
                uuid = item.uuid ?: ""
                create_user = item.createUser ?: ""
                create_time = item.createTime
                create_dept = item.createDept
                update_time = item.updateTime
                update_user = item.updateUser

                polyline_uuid = item.polylineUuid ?: ""
                track_uuid = item.trackUuid ?: ""
                alt = item.alt ?: .0//高度
                accuracy = item.accuracy ?: .0f//精度
                lng = item.lng ?: .0
                lat = item.lat ?: .0
                speed = item.speed ?: .0f// 速度
                time = item.time ?: ""//定位时间
                pc_id = item.id
            }
        }

        /**
         * A null list gives an empty list, never null; items keep their order.
         */
        fun toTables(list: List<TrackPoiDTO>?): MutableList<TrackPoint> {
            val result: MutableList<TrackPoint> = mutableListOf()
            if (list != null) {
                for (item in list) {
                    result.add(toTable(item))
                }
            }
            return result
        }

        /**
         * Numbers other than accuracy are copied as they are, so after toTable a null lat comes
         * back as 0.0, not null.
         */
        fun toTrackPoiDTO(item: TrackPoint): TrackPoiDTO {
            return TrackPoiDTO().apply {
                uuid = item.uuid ?: ""
                createUser = item.create_user ?: ""
                createTime = item.create_time
                createDept = item.create_dept
                updateTime = item.update_time
                updateUser = item.update_user

                polylineUuid = item.polyline_uuid ?: ""//航线唯一uuid
                trackUuid = item.track_uuid ?: ""//轨迹检查唯一uuid
                alt = item.alt//高度
                accuracy = item.accuracy ?: 0f//精度
                lng = item.lng
                lat = item.lat
                speed = item.speed// 速度
                time = item.time ?: ""//定位时间
                id = item.pc_id
            }
        }

        /**
         * Takes a non-null list, unlike toTables.
         */
        fun toTrackPoiDTOList(items: List<TrackPoint>): MutableList<TrackPoiDTO> {
            val result: MutableList<TrackPoiDTO> = mutableListOf()
            for (item in items) {
                result.add(toTrackPoiDTO(item))
            }
            return result
        }
    }
}
