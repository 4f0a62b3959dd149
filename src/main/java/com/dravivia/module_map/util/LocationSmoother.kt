/*
 * Filters raw fixes by accuracy and by speed against the last used fix, then projects them into
 * one UTM zone that is fixed by the first fix after a reset. The first fix seeds the filter and is
 * returned as is. The following warm-up fixes feed the filter, and only the fix that ends the
 * warm-up is returned. After that, each fix runs predict then update, and the fused position is
 * returned only if it lies at least jumpThreshold metres from the last emitted point in history.
 * reset() returns the whole pipeline to its first-fix state.
 */
package com.dravivia.module_map.util

import android.location.Location
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/** Smooths GPS fixes with a Kalman filter working in UTM coordinates. */
class LocationSmoother {

    /**
     * Zone and hemisphere travel with the coordinate so utmToLatLon inverts with the same zone
     * that was used to project.
     */
    private data class UTMCoordinate(val easting: Double, val northing: Double, val zone: Int, val isSouth: Boolean)
    /**
     * isAnchor is true only for the first fix after a reset; only easting and northing are read
     * back, by the jump check.
     */
    private data class SmoothedPoint(val easting: Double, val northing: Double, val accuracy: Float, val isAnchor: Boolean)

    /**
     * Constant-velocity model with state [easting, northing, east velocity, north velocity];
     * measurements observe position only.
     */
    private inner class KalmanFilter {
        private var state = DoubleArray(4)
        private var covariance = Array(4) { DoubleArray(4) }
        private var initialized = false

        /**
         * Entries [0][2] and [1][3] are overwritten with dt on each predict, so position advances
         * by velocity times dt.
         */
        private val transitionMatrix = arrayOf(
            doubleArrayOf(1.0, 0.0, 1.0, 0.0),
            doubleArrayOf(0.0, 1.0, 0.0, 1.0),
            doubleArrayOf(0.0, 0.0, 1.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 1.0),
        )
        private val processNoise = Array(4) { DoubleArray(4) }
        private val measurementMatrix = arrayOf(
            doubleArrayOf(1.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 1.0, 0.0, 0.0),
        )
        private val measurementNoise = Array(2) { DoubleArray(2) }
        /**
         * Used by update to form (I − K·H) for the covariance step.
         */
        private val identity = Array(4) { i -> DoubleArray(4) { j -> if (i == j) 1.0 else 0.0 } }

        /**
         * Position variance is accuracy squared, so a 5 m fix gives 25; velocity starts at zero
         * with variance 100.
         */
        fun initialize(x: Double, y: Double, accuracy: Double) {
            state[0] = x; state[1] = y; state[2] = 0.0; state[3] = 0.0
            covariance = Array(4) { DoubleArray(4) }
            covariance[0][0] = accuracy * accuracy
            covariance[1][1] = accuracy * accuracy
            covariance[2][2] = 100.0
            covariance[3][3] = 100.0
            initialized = true
        }

        /**
         * With q = 0.15 as the acceleration noise, Q uses dt⁴/4, dt³/2 and dt² terms; for dt = 2,
         * dt2 = 4, so [0][0] = 16/4·0.15 = 0.6, [0][2] = 8/2·0.15 = 0.6 and [2][2] = 4·0.15 = 0.6.
         * Covariance becomes F·P·Fᵀ + Q.
         */
        fun predict(dt: Double) {
            if (!initialized) return
            transitionMatrix[0][2] = dt
            transitionMatrix[1][3] = dt
            val q = 0.15
            val dt2 = dt * dt
            processNoise[0][0] = dt2 * dt2 / 4.0 * q
            processNoise[0][2] = dt * dt2 / 2.0 * q
            processNoise[1][1] = dt2 * dt2 / 4.0 * q
            processNoise[1][3] = dt * dt2 / 2.0 * q
            processNoise[2][0] = dt * dt2 / 2.0 * q
            processNoise[2][2] = dt2 * q
            processNoise[3][1] = dt * dt2 / 2.0 * q
            processNoise[3][3] = dt2 * q
            val predictedState = DoubleArray(4)
            for (i in 0 until 4) for (j in 0 until 4) predictedState[i] += transitionMatrix[i][j] * state[j]
            state = predictedState
            covariance = addMatrices(multiplyTransposed(multiply(transitionMatrix, covariance), transitionMatrix), processNoise)
        }

        /**
         * Innovation covariance S = H·P·Hᵀ + R is inverted in closed form as a 2×2 matrix. If the
         * determinant is zero, sInverse stays all zero, the gain is zero, and state is unchanged.
         * Gain K = P·Hᵀ·S⁻¹ moves the state toward the measured position, and covariance becomes
         * (I − K·H)·P.
         */
        fun update(x: Double, y: Double, accuracy: Double) {
            if (!initialized) return
            measurementNoise[0][0] = accuracy * accuracy
            measurementNoise[1][1] = accuracy * accuracy
            val s = addMatrices(multiplyTransposed(multiply(measurementMatrix, covariance), measurementMatrix), measurementNoise)
            val determinant = s[0][0] * s[1][1] - s[0][1] * s[1][0]
            val sInverse = Array(2) { DoubleArray(2) }
            if (determinant != 0.0) {
                sInverse[0][0] = s[1][1] / determinant
                sInverse[0][1] = -s[0][1] / determinant
                sInverse[1][0] = -s[1][0] / determinant
                sInverse[1][1] = s[0][0] / determinant
            }
            val gain = multiply(multiplyTransposed(covariance, measurementMatrix), sInverse)
            val y2 = doubleArrayOf(x - state[0], y - state[1])
            for (i in 0 until 4) state[i] += gain[i][0] * y2[0] + gain[i][1] * y2[1]
            val ih = multiply(gain, measurementMatrix)
            covariance = multiply(subtractMatrices(identity, ih), covariance)
        }

        /**
         * Velocity is zeroed so the next predict does not move the position, and its variance
         * drops to 1, far below the 100 set at initialize.
         */
        fun resetVelocity() {
            if (!initialized) return
            state[2] = 0.0
            state[3] = 0.0
            covariance[2][2] = 1.0
            covariance[3][3] = 1.0
        }

        fun getPosition(): Pair<Double, Double> = Pair(state[0], state[1])

        /**
         * Plain a·b; the result is a.size × b[0].size, and a's column count must equal b.size.
         */
        private fun multiply(a: Array<DoubleArray>, b: Array<DoubleArray>): Array<DoubleArray> {
            val r = Array(a.size) { DoubleArray(b[0].size) }
            for (i in a.indices) for (j in b[0].indices) for (k in b.indices) r[i][j] += a[i][k] * b[k][j]
            return r
        }

        /**
         * Computes a·bᵀ without building the transpose; a and b must have the same column count.
         */
        private fun multiplyTransposed(a: Array<DoubleArray>, b: Array<DoubleArray>): Array<DoubleArray> {
            val r = Array(a.size) { DoubleArray(b.size) }
            for (i in a.indices) for (j in b.indices) for (k in a[0].indices) r[i][j] += a[i][k] * b[j][k]
            return r
        }

        /**
         * Element-wise; b must be at least as large as a in both dimensions, as in
         * subtractMatrices below.
         */
        private fun addMatrices(a: Array<DoubleArray>, b: Array<DoubleArray>): Array<DoubleArray> {
            val r = Array(a.size) { DoubleArray(a[0].size) }
            for (i in a.indices) for (j in a[0].indices) r[i][j] = a[i][j] + b[i][j]
            return r
        }

        private fun subtractMatrices(a: Array<DoubleArray>, b: Array<DoubleArray>): Array<DoubleArray> {
            val r = Array(a.size) { DoubleArray(a[0].size) }
            for (i in a.indices) for (j in a[0].indices) r[i][j] = a[i][j] - b[i][j]
            return r
        }
    }

    private val kalman = KalmanFilter()
    /**
     * Emitted points; the last entry is the reference for the jump check.
     */
    private val history = mutableListOf<SmoothedPoint>()
    /**
     * Null until the first fix after a reset; later fixes are projected into this zone even past
     * its edge, so eastings stay comparable.
     */
    private var zone: Int? = null
    private var isSouth = false
    private var initialized = false
    private var sampleCount = 0
    private var previousLocation: Location? = null
    private var stationaryCount = 0

    /**
     * Calls counted from the first fix, including calls skipped for short dt, before the warm-up
     * ends.
     */
    private val minSamples = 7
    /**
     * Metres per second, since distanceTo gives metres and dt is in seconds.
     */
    private val maxSpeed = 3.0
    private val maxAccuracy = 20.0
    /**
     * Metres in UTM space between the fused position and the last emitted point.
     */
    private val jumpThreshold = 1.8
    private val stillSpeed = 0.3
    /**
     * Number of consecutive slow fixes after which velocity is reset before each predict.
     */
    private val stationaryLimit = 3
    private val maxHistory = 2000

    fun smooth(location: Location): Location? {
        // Rejected fixes leave every field untouched, including previousLocation.
        if (location.accuracy > maxAccuracy) return null
        // The speed gate is skipped when dt ≤ 0. For example, 10 m in 2 s is 5 m/s and is dropped,
        // while 0.4 m in 2 s is 0.2 m/s and raises stationaryCount.
        previousLocation?.let { previous ->
            val distance = location.distanceTo(previous)
            val dt = (location.time - previous.time) / 1000.0
            if (dt > 0) {
                val speed = distance / dt
                if (speed > maxSpeed) return null
                if (speed < stillSpeed) stationaryCount += 1 else stationaryCount = 0
            }
        }

        // The first fix picks the zone; for example, lon 13.4 gives (193.4/6) = 32.2, truncated to
        // 32, plus 1, so zone 33.
        val utm = if (zone == null) {
            toUtm(location.latitude, location.longitude).also {
                zone = it.zone
                isSouth = it.isSouth
            }
        } else projectToUtm(location.latitude, location.longitude, zone!!, isSouth)
        val easting = utm.easting
        val northing = utm.northing

        // The first fix seeds the filter and is returned after a round trip through UTM, without
        // filtering.
        if (!initialized && sampleCount == 0) {
            kalman.initialize(easting, northing, location.accuracy.toDouble())
            sampleCount++
            previousLocation = location
            return toLocation(utm, location).also {
                history += SmoothedPoint(utm.easting, utm.northing, location.accuracy, true)
            }
        }

        // Warm-up: fixes less than 0.1 s after previousLocation skip the filter and do not advance
        // it, but they still count toward minSamples.
        if (!initialized && sampleCount < minSamples) {
            val dt = (location.time - previousLocation!!.time) / 1000.0
            if (dt > 0.1) {
                kalman.predict(dt)
                kalman.update(easting, northing, location.accuracy.toDouble())
                previousLocation = location
            }
            sampleCount++
            if (sampleCount >= minSamples) {
                initialized = true
                // Returns the raw projected fix, not the filter estimate, and records it in
                // history.
                return appendAnchor(utm, location)
            }
            return null
        }

        val dt = (location.time - previousLocation!!.time) / 1000.0
        // A fix 0.01 s or less after the previous one is dropped, and previousLocation keeps the
        // older time.
        if (dt <= 0.01) return null
        if (stationaryCount >= stationaryLimit) kalman.resetVelocity()
        kalman.predict(dt)
        kalman.update(easting, northing, location.accuracy.toDouble())
        val (fusedEasting, fusedNorthing) = kalman.getPosition()
        // A fused position closer than jumpThreshold is withheld; for example, last (100, 200) and
        // fused (101, 201) are √2 ≈ 1.41 m apart, so null is returned. previousLocation still
        // advances so the next dt starts here.
        val last = history.lastOrNull()
        if (last != null) {
            val jump = sqrt(
                (fusedEasting - last.easting).pow(2) +
                    (fusedNorthing - last.northing).pow(2),
            )
            if (jump < jumpThreshold) {
                previousLocation = location
                return null
            }
        }
        previousLocation = location
        return appendAnchor(UTMCoordinate(fusedEasting, fusedNorthing, utm.zone, utm.isSouth), location)
    }

    /**
     * The filter itself is not cleared; the next smooth call reinitializes it because sampleCount
     * is 0. The hemisphere is set again from that fix because zone is null.
     */
    fun reset() {
        initialized = false
        sampleCount = 0
        previousLocation = null
        stationaryCount = 0
        history.clear()
        zone = null
    }

    /**
     * When history reaches 2000 entries, the oldest are removed until 1000 remain, and then the
     * new point is appended.
     */
    private fun appendAnchor(utm: UTMCoordinate, source: Location): Location {
        if (history.size >= maxHistory) {
            val keep = maxHistory / 2
            while (history.size > keep) history.removeAt(0)
        }
        history += SmoothedPoint(utm.easting, utm.northing, source.accuracy, false)
        return toLocation(utm, source)
    }

    /**
     * Copies the source fix, so time, accuracy and provider are kept. Only the coordinates are
     * replaced, and bearing and speed are zeroed because they describe the raw fix.
     */
    private fun toLocation(utm: UTMCoordinate, source: Location): Location {
        val (lat, lon) = utmToLatLon(utm)
        return Location(source).apply {
            latitude = lat
            longitude = lon
            bearing = 0f
            speed = 0f
        }
    }

    /**
     * Zones are 6° longitude bands counted from −180°; the hemisphere comes from the sign of the
     * latitude.
     */
    private fun toUtm(lat: Double, lon: Double): UTMCoordinate {
        val zone = ((lon + 180) / 6).toInt() + 1
        return projectToUtm(lat, lon, zone, lat < 0)
    }

    /**
     * Forward transverse Mercator series. aCoef is cos(lat) times the longitude offset from the
     * zone's central meridian, (zone − 1)·6 − 180 + 3, which is 15° for zone 33. m is the meridian
     * arc length to the latitude.
     */
    private fun projectToUtm(lat: Double, lon: Double, zone: Int, isSouth: Boolean): UTMCoordinate {
        val a = 6378137.0
        // Eccentricity derived from the WGS84 flattening
        val e = sqrt(0.0033528106647474805 * 2 - 1.1241339353644441e-05)
        val e1sq = e * e / (1 - e * e)
        val n = a / sqrt(1 - e * e * sin(Math.toRadians(lat)).pow(2))
        val t = tan(Math.toRadians(lat)).pow(2)
        val c = e1sq * cos(Math.toRadians(lat)).pow(2)
        val aCoef = cos(Math.toRadians(lat)) * (Math.toRadians(lon) - Math.toRadians((zone - 1) * 6 - 180 + 3.0))
        val m =
            a * ((1 - e * e / 4 - 3 * e * e * e * e / 64 - 5 * e * e * e * e * e * e / 256) * Math.toRadians(lat)
                - (3 * e * e / 8 + 3 * e * e * e * e / 32 + 45 * e * e * e * e * e * e / 1024) * sin(2 * Math.toRadians(lat))
                + (15 * e * e * e * e / 256 + 45 * e * e * e * e * e * e / 1024) * sin(4 * Math.toRadians(lat))
                - (35 * e * e * e * e * e * e / 3072) * sin(6 * Math.toRadians(lat)))
        val easting =
            500000 + 0.9996 * n * (
                aCoef +
                    (1 - t + c) * aCoef.pow(3) / 6 +
                    (5 - 18 * t + t * t + 72 * c - 58 * e1sq) * aCoef.pow(5) / 120
                )
        val northing =
            0.9996 * (
                m +
                    n * tan(Math.toRadians(lat)) * (
                        aCoef * aCoef / 2 +
                            (5 - t + 9 * c + 4 * c * c) * aCoef.pow(4) / 24 +
                            (61 - 58 * t + t * t + 600 * c - 330 * e1sq) * aCoef.pow(6) / 720
                        )
                ) + if (isSouth) 10000000 else 0
        return UTMCoordinate(easting, northing, zone, isSouth)
    }

    /**
     * Inverse of projectToUtm: the easting and hemisphere offsets added there are removed first,
     * and the zone's central meridian is added back to the longitude.
     */
    private fun utmToLatLon(utm: UTMCoordinate): Pair<Double, Double> {
        val a = 6378137.0
        // Eccentricity derived from the WGS84 flattening
        val e = sqrt(0.0033528106647474805 * 2 - 1.1241339353644441e-05)
        val e1sq = e * e / (1 - e * e)
        val x = utm.easting - 500000
        val y = if (utm.isSouth) utm.northing - 10000000 else utm.northing
        val m = y / 0.9996
        val mu = m / (a * (1 - e * e / 4 - 3 * e * e * e * e / 64 - 5 * e * e * e * e * e * e / 256))
        val e1 = (1 - sqrt(1 - e * e)) / (1 + sqrt(1 - e * e))
        val j1 = 3 * e1 / 2 - 27 * e1.pow(3) / 32
        val j2 = 21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32
        val j3 = 151 * e1.pow(3) / 96
        val j4 = 1097 * e1.pow(4) / 512
        // Footpoint latitude, taken from the series in e1 up to the sin(8μ) term.
        val fp = mu + j1 * sin(2 * mu) + j2 * sin(4 * mu) + j3 * sin(6 * mu) + j4 * sin(8 * mu)
        val n = a / sqrt(1 - e * e * sin(fp).pow(2))
        val t = tan(fp).pow(2)
        val c = e1sq * cos(fp).pow(2)
        val r = a * (1 - e * e) / (1 - e * e * sin(fp).pow(2)).pow(1.5)
        // d is the scaled distance from the central meridian; the lat and lon series below are
        // expanded in powers of d.
        val d = x / (n * 0.9996)
        val lat =
            fp - (n * tan(fp) / r) * (
                d * d / 2 - (5 + 3 * t + 10 * c - 4 * c * c - 9 * e1sq) * d.pow(4) / 24 +
                    (61 + 90 * t + 298 * c + 45 * t * t - 252 * e1sq - 3 * c * c) * d.pow(6) / 720
                )
        val lon =
            Math.toRadians((utm.zone - 1) * 6 - 180 + 3.0) + (
                d -
                    (1 + 2 * t + c) * d.pow(3) / 6 +
                    (5 - 2 * c + 28 * t - 3 * c * c + 8 * e1sq + 24 * t * t) * d.pow(5) / 120
                ) / cos(fp)
        return Pair(Math.toDegrees(lat), Math.toDegrees(lon))
    }
}
