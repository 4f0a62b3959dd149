/*
 * Crops a recorded track to a time window. Points outside the window are soft-deleted and saved
 * through TrackApi, and the track's distance, duration, times and endpoints are rebuilt from the
 * kept points. The track is then saved, an upload check is forced after a pause, and the track is
 * posted to trackDetailEvent.
 */
package com.dravivia.module_map.viewmodel

import app.data.mapper.TrackConverter
import app.remote.TrackApi
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_map.util.TrackUtil
import kotlinx.coroutines.delay
import java.util.Date

    internal suspend fun TrackRecordViewModel.cropTrack(
        cropStartTime: Date?, cropEndTime: Date?,
        polylineList: List<TrackPoint>?, trackBean: TrackEntity2
    ) {
        val startTime = DateTimeUtils.formatDateTime(cropStartTime)
        val endTime   = DateTimeUtils.formatDateTime(cropEndTime)

        val deleteList = mutableListOf<TrackPoint>()
        val finalList  = mutableListOf<TrackPoint>()
        val normalList = mutableListOf<TrackPoint>()

        polylineList?.forEach { point ->
            val t = DateTimeUtils.parseDateTime(point.time)

            when {
                // A null bound turns off that side of the crop. For example, with a start of
                // 10:00, a point at 09:59 is marked deleted and goes into deleteList.
                cropStartTime != null && t.before(cropStartTime) -> {
                    point.is_deleted = 1
                    point.sync = 1
                    point.update_time = DateTimeUtils.getNowDateTime()
                    deleteList.add(point)
                }

                // Start is tested first, so each point lands in exactly one list.
                cropEndTime != null && t.after(cropEndTime) -> {
                    point.is_deleted = 1
                    point.sync = 1
                    point.update_time = DateTimeUtils.getNowDateTime()
                    finalList.add(point)
                }

                else -> normalList.add(point)
            }
        }

        val patrolManager = ServiceRegistry.requireService(TrackApi::class.java)

        // 保存 points
        patrolManager.savePoints(TrackConverter.fromPointTableList(deleteList), true)
        // Only the removed groups are saved here; kept points are not rewritten.
        patrolManager.savePoints(TrackConverter.fromPointTableList(finalList), true)

        // When no points are left, the stats are zeroed and the endpoints become empty JSON
        // objects, but the times still take the requested window.
        if (normalList.isEmpty()) {
            trackBean.distance = 0f
            trackBean.duration = 0L
            trackBean.start_time = startTime
            trackBean.end_time = endTime

            trackBean.start_area = null
            trackBean.start_point = "{}"
            trackBean.end_point = "{}"

        } else {
            // The callback takes the endpoints from the first and last kept points in list order
            // and reverse-geocodes the first point into start_area.
            TrackUtil.calculateTrackStats(
                    trackBean,
                    normalList,
                    cropStartTime,
                    cropEndTime
                ) { distance, duration ->
                    trackBean.distance = distance
                    trackBean.duration = duration
                    trackBean.start_time = startTime
                    trackBean.end_time = endTime

                    val firstPoint = normalList.first()
                    val gpsLineStart =
                        Gps(firstPoint.alt, firstPoint.lat, firstPoint.lng, firstPoint.time)
                    trackBean.start_point = JsonUtils.toJson(gpsLineStart)
                    trackBean.start_area =
                        LocationUtils.getAddressForCoordinates(this.getApplication(), firstPoint.lat, firstPoint.lng)

                    val lastPoint = normalList.last()
                    val gpsLineEnd =
                        Gps(lastPoint.alt, lastPoint.lat, lastPoint.lng, lastPoint.time)
                    trackBean.end_point = JsonUtils.toJson(gpsLineEnd)
                }

        }
        // The track is marked the same way as the cropped points.
        trackBean.sync = 1
        trackBean.update_time = DateTimeUtils.getNowDateTime()

        // The !! throws if the conversion returns null, after the points have already been saved.
        val trackApiResp = TrackConverter.fromTrackTable(trackBean)!!
        patrolManager.updateTrack(trackApiResp, true)

        delay(2000)

        SyncUploadManager.forceCheckUpload()

        trackDetailEvent.postValue(trackBean)
    }
