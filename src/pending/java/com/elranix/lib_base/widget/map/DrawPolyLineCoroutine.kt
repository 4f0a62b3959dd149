/*
 * Draws a track's non-deleted points on the map view and can add start and end LocusMarkers tagged
 * with the track uuid. It then passes the same filtered points to pointReturn. If drawCenter is
 * set and points remain, a main-thread coroutine zooms the view to fit them.
 */
package com.elranix.lib_base.widget.map

import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.util.GpsPointConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

fun drawPolyLineCoroutine(
    points: List<TrackPoint>?,
    view: BaseMyMapView,
    track: TrackEntity2,
    drawStartEndMark: Boolean,
    pointReturn: ((List<TrackPoint>) -> Unit)?,
    drawCenter: Boolean,
    baseFragment: BaseFragment<*, *>
) {
    // Drops points whose delete() is true, and a null list becomes empty.
    val list1 = points?.filter { !it.delete() }?: listOf()
    when {
        // With no points nothing is drawn or zoomed, but pointReturn still receives the empty
        // list.
        list1.isEmpty() -> {}
        else -> view.apply {
            drawTrackPoints(list1, track, true)
            if (drawStartEndMark){
                //起点
                val pointFirst = list1.first()
                val geoFirst = GeoPoint(pointFirst.lat, pointFirst.lng)
                LocusMarker(this, geoFirst, true).apply {
                    id = track.uuid
                    caption = "${pointFirst.lat}:${pointFirst.lng}"
                }.apply {
                    // The caption "lat:lng" acts as a key, so an existing LocusMarker at the same
                    // coordinates is replaced rather than stacked.
                    overlays.removeIf {
                        it is LocusMarker  && it.caption == this.caption
                    }
                    overlays.add(this)
                }
                //终点
                val pointLast = list1.last()
                val geoLast = GeoPoint(pointLast.lat, pointLast.lng)
                LocusMarker(this, geoLast, false).apply {
                    id = track.uuid
                    caption = "${pointLast.lat}:${pointLast.lng}"
                }.apply {
                    overlays.removeIf {
                        it is LocusMarker  && it.caption == this.caption
                    }
                    overlays.add(this)
                }
            }
        }
    }

    // This runs synchronously, before the queued zoom below.
    pointReturn?.invoke(list1)

    //点位中心
    if (drawCenter){
        list1.takeIf {
            list1.isNotEmpty()
        }?.let {
            // The zoom is queued on the fragment's lifecycle scope, so it runs after this function
            // returns and is dropped if that scope is cancelled.
            baseFragment.lifecycleScope.launch(Dispatchers.Main) {
                view.apply {
                    // The box starts empty and grows to include every kept point before zoomToBox
                    // fits it.
                    val boxCustom = createEmptyBounds()
                    boxCustom.includePoints(GpsPointConverter.toGeoPointsFromEntities(list1))
                    zoomToBox(boxCustom.toBoundingBox())
                }
            }
        }
    }
}
