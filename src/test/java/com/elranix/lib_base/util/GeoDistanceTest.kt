package com.elranix.lib_base.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.util.GeoPoint

/** Track length and the offset for external map apps. */
class GeoDistanceTest {

    @Test
    fun trackLengthSumsConsecutiveSegments() {
        val a = GeoPoint(30.0, 110.0)
        val b = GeoPoint(31.0, 110.0)
        val c = GeoPoint(30.0, 110.0)
        // One degree of latitude is about 111.2 km on the 6371 km sphere.
        assertEquals(111_195.0, GeoDistance.segmentDistance(a, b), 1.0)
        // There and back is twice the way, not the distance from start to end.
        assertEquals(2 * GeoDistance.segmentDistance(a, b), GeoDistance.totalDistance(listOf(a, b, c)), 1e-6)
        assertEquals(0.0, GeoDistance.totalDistance(listOf(a)), 0.0)
        assertEquals(0.0, GeoDistance.totalDistance(null), 0.0)
    }

    @Test
    fun gcj02OffsetAppliesOnlyInsideChina() {
        assertEquals(48.85 to 2.35, CoordinateTransform.wgs84ToGcj02(48.85, 2.35))
        val (lat, lon) = CoordinateTransform.wgs84ToGcj02(39.9, 116.4)
        // Inside China the shift is some hundreds of metres, never zero and never kilometres.
        assertTrue(lat != 39.9 && lon != 116.4)
        assertTrue(Math.abs(lat - 39.9) < 0.01 && Math.abs(lon - 116.4) < 0.01)
    }
}
