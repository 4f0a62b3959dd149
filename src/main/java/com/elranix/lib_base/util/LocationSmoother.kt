/*
 * Smooths a track of LatLng points with a Kalman-style update per axis, keeping all filter state
 * in fields of this singleton. smoothWithPasses resets the noise terms and keeps the first point
 * as given. It then feeds each later point, paired with the previous smoothed point, to
 * smoothSegment, which applies smoothPoint one to five times. Every smoothPoint call updates the
 * shared spread, gain and error fields, so each result depends on the calls made since the last
 * reset.
 */
package com.elranix.lib_base.util

/**
 * 卡尔曼滤波平滑
 */
object LocationSmoother {

    /**
     * These fields hold smoothPoint's latest inputs and outputs; each call rewrites them, and they
     * carry state to the next call.
     */
    var filteredLat = 0.0
    var filteredLng = 0.0
    var priorLat = 0.0
    var priorLng = 0.0
    var latError = 0.0
    var lngError = 0.0
    var latProcessNoise = 0.0
    var lngProcessNoise = 0.0
    var latGain = 0.0
    var lngGain = 0.0
    var latSpread = 0.0
    var lngSpread = 0.0
    var inputLat = 0.0
    var inputLng = 0.0

    /**
     * Pass count used by smooth.
     */
    const val defaultPasses = 2
    const val speedThreshold = 0.3f
    const val defaultThreshold = 10.0f

    class LatLng(var latitude: Double, var longitude: Double) {
        var time: Long = 0
        /**
         * smoothWithPasses passes points marked true through unchanged, and smoothSegment marks
         * every point it produces.
         */
        var interpolated = false

        /**
         * Equality and hashCode use only latitude and longitude; time and interpolated are
         * ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LatLng) return false

            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String {
            return "LatLng(latitude=$latitude, longitude=$longitude)"
        }
    }

    /**
     * Restores the starting noise and error values. It is called at the start of each
     * smoothWithPasses run, and by smoothSegment while process noise is still zero.
     */
    fun resetNoise() {
        latProcessNoise = 1.0E-3
        lngProcessNoise = 1.0E-3
        latError = 5.698402909980532E-4
        lngError = 5.698402909980532E-4
    }

    fun smoothPoint(lat: Double, lng: Double, priorLat: Double, priorLng: Double): LatLng {
        LocationSmoother.inputLat = lat
        inputLng = lng
        
        // Gain is sqrt(spread²/(spread²+noise²)), which lies between 0 and 1 whenever spread is
        // non-zero. The error then becomes sqrt((1-gain)·spread²) for the next call.
        latSpread = Math.sqrt(latProcessNoise * latProcessNoise + latError * latError) + 0.0
        latGain =
            Math.sqrt(latSpread * latSpread / (latSpread * latSpread + latProcessNoise * latProcessNoise)) +
                0.0
        // Moves from the first argument toward the second by the gain fraction; gain 0.9 from
        // 120.000 toward 120.001 gives 120.0009.
        filteredLat = ((inputLng - LocationSmoother.inputLat) * latGain) + LocationSmoother.inputLat
        latError = Math.sqrt((1.0 - latGain) * latSpread * latSpread)
        
        LocationSmoother.priorLat = priorLat
        LocationSmoother.priorLng = priorLng
        
        lngSpread = Math.sqrt(lngProcessNoise * lngProcessNoise + lngError * lngError) + 0.0
        lngGain =
            Math.sqrt(lngSpread * lngSpread / (lngSpread * lngSpread + lngProcessNoise * lngProcessNoise)) +
                0.0
        filteredLng = ((LocationSmoother.priorLng - LocationSmoother.priorLat) * lngGain) + LocationSmoother.priorLat
        lngError = Math.sqrt((1.0 - lngGain) * lngSpread * lngSpread)
        
        // With the argument order smoothSegment uses, filteredLng blends the two latitudes and
        // filteredLat the two longitudes, so this constructor order puts each blend on its own
        // axis.
        return LatLng(filteredLng, filteredLat)
    }

    fun smooth(locations: List<LatLng>?): List<LatLng> {
        return smoothWithPasses(locations, defaultPasses)
    }

    fun smoothWithPasses(locations: List<LatLng>?, passes: Int): List<LatLng> {
        val smoothedLocations = mutableListOf<LatLng>()
        if (locations == null) {
            return smoothedLocations
        } else if (locations.size <= 2) {
            return smoothedLocations
        } else {
            resetNoise()
            var lastSmoothed = locations[0]
            smoothedLocations.add(lastSmoothed)
            val numPoints = locations.size
            
            // Each point is smoothed against the previous output rather than the previous input,
            // so results chain. A null segment result would drop that point.
            for (i in 1 until numPoints) {
                val original = locations[i]
                if (original.interpolated) {
                    smoothedLocations.add(original)
                    lastSmoothed = original
                } else {
                    val smoothed = smoothSegment(lastSmoothed, original, passes)
                    if (smoothed != null) {
                        smoothed.time = original.time
                        smoothedLocations.add(smoothed)
                        lastSmoothed = smoothed
                    }
                }
            }
            return smoothedLocations
        }
    }

    fun smoothSegment(lastLocation: LatLng?, location: LatLng?, passes: Int): LatLng? {
        if (latProcessNoise == 0.0 || lngProcessNoise == 0.0) {
            resetNoise()
        }
        var result: LatLng? = null
        if (lastLocation == null || location == null) {
            return null
        }
        
        // Passes are clamped to 1..5, so 0 becomes 1 and 8 becomes 5.
        val boundedPasses = when {
            passes < 1 -> 1
            passes > 5 -> 5
            else -> passes
        }
        
        var smoothed: LatLng = location
        // Each pass blends lastLocation toward the previous pass's result, so more passes pull the
        // point further back toward lastLocation.
        repeat(boundedPasses) {
            result = smoothPoint(
                lastLocation.longitude, smoothed.longitude,
                lastLocation.latitude, smoothed.latitude
            )
            result!!.interpolated = true
            smoothed = result!!
        }
        
        return result
    }
}
