/*
 * Turns the first feature of a LayerData into osmdroid GeoPoints, with a reader chosen by a
 * numeric geometry type. Each reader casts the nested coordinate lists, reads each pair as
 * longitude then latitude, and appends GeoPoint(lat, lng) to the list it is passed.
 */
package com.dravivia.module_map.util

import com.elranix.lib_base.data.bean.LayerData
import org.osmdroid.util.GeoPoint

class GeoPointConverter {
    companion object {
        /**
         * Types 1, 2 and 3 pick the point, line and ring readers; any other value returns the
         * empty list.
         */
        fun toGeoPoints(layerData: LayerData, geometryType: Int): List<GeoPoint> {
            val geoPoints = ArrayList<GeoPoint>()
            when (geometryType) {
                1 ->  return pointToGeoPoints(layerData,geoPoints)  // POINT
                2 -> return lineStringToPoints(layerData,geoPoints)// LINESTRING
                3 -> return multiPolygonToPoints(layerData,geoPoints)// POLYGON
            }
            return geoPoints
        }

        fun lineStringToPoints(layerData: LayerData,geoPoints: ArrayList<GeoPoint>): List<GeoPoint> {
            // Only features[0] is read, so an empty features list fails here; each pair holds
            // longitude at index 0 and latitude at index 1.
            val coordinates = layerData.features[0].geometry.coordinates as List<List<Double>>
            coordinates.forEach { coord ->
                val lng = coord[0]
                val lat = coord[1]
                geoPoints.add(GeoPoint(lat, lng))
            }
            return geoPoints
        }

        private fun pointToGeoPoints(layerData: LayerData,geoPoints: ArrayList<GeoPoint>): List<GeoPoint> {
            val coord = layerData.features[0].geometry.coordinates
            val lat = coord[1] as Double
            val lng = coord[0] as Double
            geoPoints.add(GeoPoint(lat, lng))
            return geoPoints
        }


        fun multiPolygonToPoints(layerData: LayerData,geoPoints: ArrayList<GeoPoint>): List<GeoPoint> {
            // Reads three levels of nesting and flattens every ring into one list, so ring
            // boundaries are lost.
            val coordinates = layerData.features[0].geometry.coordinates as List<List<List<Double>>>
            coordinates.forEach { ring ->
                ring.forEach { coord ->
                    val lng = coord[0]
                    val lat = coord[1]
                    geoPoints.add(GeoPoint(lat, lng))
                }
            }
            return geoPoints
        }
    }
}
