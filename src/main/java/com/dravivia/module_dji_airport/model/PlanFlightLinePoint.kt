/*
 * Pairs a map GeoPoint with its waypoint index, stored as a String.
 */
package com.dravivia.module_dji_airport.model

import org.osmdroid.util.GeoPoint

data class PlanFlightLinePoint(var index:String,val point: GeoPoint)
