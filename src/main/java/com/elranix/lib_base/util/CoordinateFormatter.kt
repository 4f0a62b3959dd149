/*
 * Converts between decimal degrees and degree/minute/second text, does spherical geometry on
 * osmdroid GeoPoints, and reads device location, all from one object whose only state is a lazily
 * created Geocoder. Text output flows from formatLatLng through formatLatLngWithSeparator and
 * formatCoordinate into formatDecimal, formatDegreeMinute or formatDegreeMinuteSecond. Those split
 * the decimal string with formatDegreeParts and fractionToSeconds. The distance helpers build on
 * one another: distanceToSegment uses haversineDistance, crossTrackDistance and bearingTo, and
 * isNearPolygon combines it with the ray-casting isPointInPolygon. The location helpers read last
 * known fixes from LocationManager, and the address helpers reverse-geocode through the shared
 * Geocoder.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.R
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.linearref.LengthIndexedLine
import org.osmdroid.api.IGeoPoint
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import java.util.Locale
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * @Description: 格式化经纬度
 */
object CoordinateFormatter
{
    // Callers reach this object as CoordinateFormatter.instance.
    val instance get() = this


    // Log tag used by getFilteredLastLocation; the other log calls pass their own tag strings.
    const val TAG = "LocationUtils"

    /**
     * 添加经纬度（度分格式转换）
     */
    fun addDegreesMinutes(d: String, m: String): String {
        // Degrees plus minutes over 60: ("12", "30") gives 12 + 0.5, returned as "12.5". A blank
        // minutes string adds 0.0.
        return (parseCoordinate(d) + parseMinutes(m)).toString()
    }

    /**
     * 通用字符串拼接
     */
    fun joinCoordinates(d: String, m: String, cnnStr: String ): String {
        // Appends the degree/minute split of m: ("N", "12.5", " ") gives "N 12 30.0", since
        // formatDegreeParts turns the fraction .5 into 30.0 minutes.
        return d + cnnStr + formatDegreeParts(m, cnnStr)
    }

    fun addDmsToDegrees(d: String, m: String, s: String): String {
        // Seconds are folded into minutes first, then minutes into degrees: ("12", "30", "30")
        // gives 30.5 minutes, about 0.5083 degrees, and about "12.5083" overall.
        val decimalDegree = parseCoordinate(d)
        val totalMinutes = parseCoordinate(m) + parseMinutes(s)
        val decimalMinutes = minutesToDegrees(totalMinutes)
        return (decimalDegree + decimalMinutes).toString()
    }

    fun addDmsWithSeparator(d: String, m: String, s: String, cnnStr: String): String {
        // Keeps the degree text as given and only merges seconds into minutes: ("12", "30", "30",
        // ":") gives "12:30.5".
        val totalMinutes = parseCoordinate(m) + parseMinutes(s)
        return "$d$cnnStr$totalMinutes"
    }

    // Signed edge term for polygonArea, where tan and prevTan are tangents of half the colatitude
    // of two consecutive vertices and lon, prevLon are their longitudes in radians. Swapping the
    // two vertices negates dLon and therefore negates the result.
    fun centralAngle(tan: Double, lon: Double, prevTan: Double, prevLon: Double): Double {
        val dLon = lon - prevLon
        val p = tan * prevTan
        return 2 * atan2(sin(dLon) * p, 1 + p * cos(dLon))
    }

    fun parseCoordinate(value: String): Double {
        return if (StringPadUtils.isEmpty(value.replace(" ", "")))
        {
             0.0
        } else{
            value.toDouble()
        }
    }

    // Treats the value as the digits after a decimal point and turns that fraction into sixtieths:
    // "5" is 0.5 and gives "30.0", and "25" is 0.25 and gives "15.0". The denominator is 10 to the
    // digit count, so leading zeros matter: "05" gives "3.0". Blank input returns "0".
    fun fractionToSeconds(value: String): String {
        val trimmed = value.replace(" ", "")
        if (trimmed.isEmpty()) return "0"

        val num = trimmed.toDouble()
        val den = 10.0.pow(trimmed.length)
        return (num / den * 60).toString()
    }

    // Plain division by 60: 30 minutes become 0.5 degrees, and the same step turns seconds into
    // minutes.
    fun minutesToDegrees(minutes: Double): Double = minutes / 60

    // Same conversion from text. Spaces are stripped before parsing and blank gives 0.0, so "30"
    // gives 0.5.
    fun parseMinutes(value: String): Double {
        val trimmed = value.replace(" ", "")
        return if (trimmed.isEmpty()) {
             0.0
        } else{
            minutesToDegrees(trimmed.toDouble())
        }
    }

    /**
     * 验证度最大值
     */
    fun isDegreeInRange(d: String, max: Double, min: Double): Boolean {
        // Both bounds are inclusive; the parameters come in the order max, then min.
        val value = parseCoordinate(d)
        return value in min..max
    }

    /**
     * 验证分最大值
     */
    fun isMinuteInRange(d: String, m: String, max: Double, min: Double): Boolean {
        // The combined degrees plus minutes must fall inside [min, max], and the minutes alone
        // must be below 60. ("12", "30") checks 12.5, while ("12", "75") fails even when 13.25 is
        // in range.
        val minuteVal = parseCoordinate(m)
        val degreeVal = minutesToDegrees(minuteVal)
        val total = parseCoordinate(d) + degreeVal
        return total in min..max && minuteVal < 60
    }

    /**
     * 验证秒最大值
     */
    fun isSecondInRange(d: String, m: String, s: String, max: Double, min: Double): Boolean {
        // Seconds are folded into minutes and minutes into degrees before the range check, and
        // minutes and seconds must each be below 60 on their own: ("12", "30", "30") tests about
        // 12.5083.
        val minuteVal = parseCoordinate(m)
        val secondVal = parseCoordinate(s)
        val totalMinutes = minuteVal + parseMinutes(s)
        val totalDegrees = parseCoordinate(d) + minutesToDegrees(totalMinutes)
        return totalDegrees in min..max && minuteVal < 60 && secondVal < 60
    }

    // Splits at the decimal point and keeps the integer part as text; the fraction becomes
    // sixtieths through fractionToSeconds. So "12.5" gives "12, 30.0", and "12" or "12." gives
    // "12, 0".
    fun formatDegreeParts(value: String, separator: String = ", "): String {
        val parts = value.split(".")
        val result = StringBuilder(parts[0]) .append(separator)

        if (parts.size > 1 && parts[1].isNotEmpty()) {
           val dms= fractionToSeconds(parts[1])
            result.append(dms)
        } else {
            result.append("0")
        }
        return result.toString()
    }

    // Alias for formatDegreeParts with the same default separator.
    fun formatDegrees(d: String, cnnStr: String = ", "): String {
        return formatDegreeParts(d, cnnStr)
    }

    // Applies formatDegreeParts twice to get degrees, minutes and seconds. "12.5" becomes "12,
    // 30.0", its second part "30.0" becomes "30, 0.0", and the result is "12, 30, 0.0". The first
    // pass always uses the default separator, while cnnStr is what the result is split on and
    // rejoined with.
    fun formatSplitCoordinate(d: String, cnnStr: String = ", "): String {
        val formatted = formatDegreeParts(d)
        val parts = formatted.split(cnnStr)
        return if (parts.size > 1) {
            parts[0] + cnnStr + formatDegreeParts(parts[1])
        } else {
            formatted + cnnStr + "0"
        }
    }

    //
    // --- 地图和定位功能 ---
    //

    /**
     * 判断定位服务（GPS 或网络）是否开启
     */
    fun isLocationEnabled(activity: FragmentActivity?): Boolean {
        // True when either the GPS or the network provider is enabled; the activity only supplies
        // the system service.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** 计算起点到终点的方位角（度） */
    fun calculateBearing(start: GeoPoint, end: GeoPoint): Double {
        // Same forward-azimuth formula as bearingTo, computed in radians and converted back to
        // degrees.
        val startLat = Math.toRadians(start.latitude)
        val startLon = Math.toRadians(start.longitude)
        val endLat = Math.toRadians(end.latitude)
        val deltaLon = Math.toRadians(end.longitude) - startLon
        val bearing = Math.toDegrees(
            atan2(
                sin(deltaLon) * cos(endLat),
                cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(deltaLon)
            )
        )
        // atan2 yields -180..180 degrees; adding 360 and taking the remainder maps -90 to 270 and
        // leaves 90 as 90.
        return (bearing + 360) % 360
    }

    /** 计算两点间距离（米），由系统 Location 计算 */
    fun distanceBetween(startLat: Double, startLng: Double, endLat: Double, endLng: Double): Float {
        // Location.distanceBetween writes the distance in meters into results[0], so a one-element
        // array is enough.
        val results = FloatArray(1)
        Location.distanceBetween(startLat, startLng, endLat, endLng, results)
        return results[0]
    }

    /** 计算两点间大圆距离（米） */
    fun haversineDistance(start: GeoPoint, end: GeoPoint, radius: Double): Double {
        // a is the haversine of the central angle and c the angle itself in radians, so the result
        // is in whatever unit radius uses; isNearPolygon passes meters.
        val dLat = Math.toRadians(end.latitude - start.latitude)
        val dLon = Math.toRadians(end.longitude - start.longitude)
        val startLatRad = Math.toRadians(start.latitude)
        val endLatRad = Math.toRadians(end.latitude)

        val a = sin(dLat / 2).pow(2) +
                sin(dLon / 2).pow(2) * cos(startLatRad) * cos(endLatRad)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return radius * c
    }

    /** 计算起点到终点的方位角 */
    fun bearingTo(from: GeoPoint, to: GeoPoint): Double {
        // x and y are the east and north components given to atan2, and the result is normalized
        // to [0, 360). From (0, 0) to latitude 0, longitude 10: x = sin 10°, y = 0, so the bearing
        // is 90.
        val fromLon = Math.toRadians(from.longitude)
        val fromLat = Math.toRadians(from.latitude)
        val toLon = Math.toRadians(to.longitude)
        val toLat = Math.toRadians(to.latitude)

        val deltaLon = toLon - fromLon
        val x = sin(deltaLon) * cos(toLat)
        val y = cos(fromLat) * sin(toLat) -
                sin(fromLat) * cos(toLat) * cos(deltaLon)
        return (Math.toDegrees(atan2(x, y)) + 360) % 360
    }

    /** 计算大圆路径上的中间点 */
    fun intermediatePoint(start: GeoPoint, end: GeoPoint, fraction: Double): GeoPoint {
        // Both points become unit vectors, which are blended with weights (1 - fraction) and
        // fraction. So fraction 0 returns start, 1 returns end, and 0.5 returns the great-circle
        // midpoint.
        val startLat = Math.toRadians(start.latitude)
        val startLon = Math.toRadians(start.longitude)
        val endLat = Math.toRadians(end.latitude)
        val endLon = Math.toRadians(end.longitude)

        val x = cos(startLat) * cos(startLon) * (1 - fraction) + cos(endLat) * cos(endLon) * fraction
        val y = cos(startLat) * sin(startLon) * (1 - fraction) + cos(endLat) * sin(endLon) * fraction
        val z = sin(startLat) * (1 - fraction) + sin(endLat) * fraction

        // Renormalizing pulls the blended vector back onto the unit sphere before converting it to
        // latitude and longitude.
        val magnitude = sqrt(x * x + y * y + z * z)
        val lat = Math.toDegrees(asin(z / magnitude))
        val lon = Math.toDegrees(atan2(y / magnitude, x / magnitude))
        return GeoPoint(lat, lon)
    }

    /** 计算点到大圆路径的交叉距离 */
    fun crossTrackDistance(point: GeoPoint, start: GeoPoint, end: GeoPoint, radius: Double): Double {
        // Uses the angular distance from start to point and the difference between the bearings
        // start→point and start→end. asin(sin d · sin Δθ) is the perpendicular angular offset, and
        // abs drops which side of the path the point is on.
        val distance = haversineDistance(start, point, radius) / radius
        val bearing13 = Math.toRadians(bearingTo(start, point))
        val bearing12 = Math.toRadians(bearingTo(start, end))
        val crossTrack = Math.asin(sin(distance) * sin(bearing13 - bearing12))
        return Math.abs(crossTrack * radius)
    }

    /** 计算点到线段的最短距离 */
    fun distanceToSegment(point: GeoPoint, start: GeoPoint, end: GeoPoint, radius: Double): Double {
        // The nearer endpoint distance is the answer whenever the perpendicular foot falls outside
        // the segment.
        val startDist = haversineDistance(point, start, radius)
        val endDist = haversineDistance(point, end, radius)
        val minPointDist = min(startDist, endDist)
        val crossDist = crossTrackDistance(point, start, end, radius)

        // crossDist is used only when the point projects onto the segment between its endpoints.
        // Otherwise the nearer endpoint is returned.
        if (crossDist <= haversineDistance(start, end, radius) && projectsOntoSegment(point, start, end)) {
            return min(minPointDist, abs(crossDist))
        }
        return minPointDist
    }

    // True when the angle at start between point and end, and the angle at end between point and
    // start, are both at most 90 degrees. That puts the point between the perpendiculars through
    // the two ends. Using the cosine makes the 0/360 wrap of a bearing difference harmless.
    private fun projectsOntoSegment(point: GeoPoint, start: GeoPoint, end: GeoPoint): Boolean {
        val atStart = Math.toRadians(bearingTo(start, point) - bearingTo(start, end))
        val atEnd = Math.toRadians(bearingTo(end, point) - bearingTo(end, start))
        return cos(atStart) >= 0 && cos(atEnd) >= 0
    }

    /**
     * 点是否在多边形内（射线法）
     */
    fun isPointInPolygon(polygon: List<GeoPoint>?, targetPoint: GeoPoint): Boolean {
        // Fewer than two vertices form no edge, so the result is false; null and empty lists take
        // the same path.
        if (polygon == null || polygon.isEmpty() || polygon.size < 2) {
            return false
        }

        var isInPolygon = false
        var i = 0
        var j = 0
        // Edges run from each vertex to the next, wrapping from the last back to the first, so the
        // list need not repeat its first point. j counts edges crossed by a ray from the target
        // toward higher latitude.
        while (i < polygon.size)
        {
            val vertexA = polygon[i]
            i++

            val vertexB = polygon[i % polygon.size]

            // 忽略经度相同的边
            if (vertexA.longitude == vertexB.longitude) {
                // Such an edge is parallel to the northward ray, and skipping it also keeps the
                // division below from using a zero longitude span.
                continue
            }

            // 点不在当前边的经度范围内时忽略
            if (targetPoint.longitude < minOf(vertexA.longitude, vertexB.longitude) || targetPoint.longitude >= maxOf(vertexA.longitude, vertexB.longitude)) {
                // The range is closed at the smaller longitude and open at the larger, so a vertex
                // shared by two edges counts for only one of them.
                continue
            }

            // 计算射线与边的交点
            val intersectLat =
                (targetPoint.longitude - vertexA.longitude) * (vertexB.latitude - vertexA.latitude) / (vertexB.longitude - vertexA.longitude) + vertexA.latitude

            // 判断交点纬度是否大于目标点
            if (intersectLat > targetPoint.latitude) {
                // An intersection north of the target is one crossing of the ray.
                j++
            }
        }

        // An odd count means inside. For the square (0,0), (0,1), (1,1), (1,0) and target (0.5,
        // 0.5), only the edge at latitude 1 lies north of it, so j = 1.
        if (j % 2 == 1) {
            isInPolygon = true
        }
        return isInPolygon
    }

    /**
     * 判断当前点是否靠近边
     */
    fun isNearPolygon(curPoint: GeoPoint, polygon: List<GeoPoint>, thresholdMeters: Double ) :Boolean
    {
        // With the radius in meters, segment distances and thresholdMeters share one unit.
        val earthRadiusMeters = 6371000.0  /// 地球平均半径（米）
        if (polygon.isEmpty())
        {
            return false
        }

        // A point inside the polygon counts as near whatever the threshold.
        if (isPointInPolygon(polygon,curPoint) == true)
        {
            return true
        }

        val n = polygon.size
        var min =  Double.MAX_VALUE
        // Checks every edge, including the closing one from the last vertex to the first, and
        // stops at the first distance strictly below thresholdMeters. min keeps the running
        // smallest value for the log.
        for (i in 0 until n) {
            val start = polygon[i]
            val end = polygon[(i + 1) % n]
            min = kotlin.math.min( min, distanceToSegment(curPoint,start,end, earthRadiusMeters))
            if (min < thresholdMeters)
            {
                Log.e("LocationUtil","======$i===minDistance===>$min")
                return  true

            }
        }
        Log.e("LocationUtil","======2===minDistance===>$min")
        return false
    }

    /**
     * 多边形面积
     */
    fun polygonArea(path: List<GeoPoint>): Double {
        // Fewer than three vertices enclose no area.
        if (path.size < 3) return 0.0

        val earthRadiusSquared = 4.0589755678081E13  /// 地球平均半径的平方（平方米）
        var area = 0.0

        // Seeding the previous vertex with the last one makes the first iteration handle the
        // closing edge. A repeated closing vertex only adds a zero term, because its dLon is 0.
        var prevTan = tan((Math.PI / 2 - Math.toRadians(path.last().latitude)) / 2)
        var prevLon = Math.toRadians(path.last().longitude)

        path.forEach { geoPoint ->
            val tan = tan((Math.PI / 2 - Math.toRadians(geoPoint.latitude)) / 2)
            val lon = Math.toRadians(geoPoint.longitude)
            area += centralAngle(tan, lon, prevTan, prevLon)
            prevTan = tan
            prevLon = lon
        }

       // The result keeps the sign of the summed angles, which flips when the vertex order is
       // reversed.
       return area * earthRadiusSquared
    }

    /**
     * 多边形内部点
     */
    fun polygonInteriorPoint(points: List<GeoPoint>): GeoPoint
    {
        // Empty input yields (0, 0) and a single vertex is returned unchanged, both without JTS.
        if (points.isEmpty()) {
            return GeoPoint(0.0,0.0)
        }
        if (points.size == 1) {
            return points[0]
        }

        // In the JTS Coordinate, x holds latitude and y holds longitude, and the result is read
        // back the same way. JTS treats these raw degrees as planar.
        val coordinates = points.map { Coordinate(it.latitude,it.longitude) }.toMutableList()

        val first = coordinates.first()
        val last = coordinates.last()
        // 如果最后一个点不同于第一个点，则闭合polygon
        if (first.x != last.x || first.y != last.y) {
            // A JTS polygon ring must end on its starting coordinate, so an open ring is closed by
            // appending a copy of the first point.
            coordinates.add(Coordinate(first.x, first.y))
        }
        val geometryFactory = GeometryFactory()
        val polygon = geometryFactory.createPolygon(coordinates.toTypedArray())

        // JTS picks a point inside the polygon's area, which for a concave shape can differ from
        // its centroid.
        val interior = polygon.interiorPoint
        return GeoPoint(interior.x,interior.y)
    }

    /**
     *  计算多个点的中点
     */
    fun midPoint(points: List<GeoPoint>): GeoPoint
    {
        if (points.isEmpty()) {
            return GeoPoint(0.0,0.0)
        }
        if (points.size == 1) {
            return points[0]
        }

        // Builds a polyline through the points in list order. Its length and the halfway position
        // are planar distances in degrees, not meters.
        val coordinates = ArrayList<Coordinate>()
        val firstPoint = points.first()

        for (item in points)
        {
            coordinates.add(Coordinate(item.latitude,item.longitude))
        }

        val lineString = GeometryFactory().createLineString(coordinates.toTypedArray())

        val indexedLine = LengthIndexedLine(lineString)
        /// 取线的中点（长度的一半位置）
        val midCoordinate = indexedLine.extractPoint(lineString.length / 2.0)
        val midPoint  = lineString.factory.createPoint(midCoordinate)
        return GeoPoint(midPoint.x,midPoint.y)

    }


    /**
     * 格式化经纬度
     */
    fun formatDecimal(value: String, decimal: Int): String
    {
        // "%%.%df" with decimal 6 builds "%.6f". The absolute value is formatted, so "-12.3456789"
        // with 4 gives "12.3457", and the hemisphere letter supplies the sign.
        val decimalStr = String.format("%%.%df", decimal)
        return String.format(decimalStr, parseCoordinate(value).absoluteValue)
    }

    /**
     * 格式化经纬度
     */
    fun formatCoordinate(value: Double, format: String): String
    {
        // Any format other than the two named keys, including an empty one, falls back to
        // six-decimal degrees.
        val valStr =  when(format)
        {
            "degree_minute"->
            {
                formatDegreeMinute(value)
            }
            "degree_minute_second"->
            {
               formatDegreeMinuteSecond(value)
            }
            else ->
            {
                formatDecimal(value.toString(), 6)
            }
        }
        return valStr
    }

    fun formatGeoPoint(point: IGeoPoint): String
    {
        // Reads the coordinates through the IGeoPoint getters and formats them with the stored
        // display format.
        return formatLatLng(point.getLatitude(), point.getLongitude())
    }

    /**
     * 格式化经纬度
     */
    fun formatLocationWithAltitude(latitude: Double, longitude: Double, altitue:  Double? = null, hasElevation: Boolean = true): String
    {
        // An explicit altitude wins. Otherwise, when hasElevation is true, GdalUtil.getElevation
        // is tried, and with neither only the coordinates are returned. Either height is truncated
        // to whole meters by toInt.
        val latLngStr = formatLatLng(latitude, longitude)
        if (altitue != null)
        {
            return "$latLngStr ${altitue.toInt()}m"
        }
        if (hasElevation)
        {
            val elevation = GdalUtil.getElevation(latitude, longitude)
            if (elevation != null)
            {
                return "${formatLatLng(latitude, longitude)} ${elevation.toInt()}m"
            }
        }
        return latLngStr
    }

    fun formatLatLng(lat: Double, lng: Double): String
    {
        // Joins with a single space and takes the format from MmkvStore under
        // "lng_lat_show_format".
        return formatLatLngWithSeparator(lat, lng, " ", MmkvStore.getString("lng_lat_show_format"))
    }

    /**
     *  格式化数值
     * @param format: 格式（值为 : degree_minute 度分， degree_minute_second 度分秒）
     * @param latFirst :  true lat lng , false lng lat
     */
    fun formatLatLngWithSeparator(
        lat: Double,
        lng: Double,
        cnnStr:String = " ",
        format: String = MmkvStore.getString("lng_lat_show_format"),
        showSuffix: Boolean = true,
        latFirst: Boolean = true): String
    {
        // With the decimal format, lat -12.5 and lng 100.25 give "12.500000S 100.250000E". With
        // latFirst false the longitude part comes first.
        val latSuffix = getHemisphere(lat, true)
        val lngSuffix = getHemisphere(lng, false)

        val latStr = formatCoordinate(lat,format)
        val lngStr = formatCoordinate(lng,format)

        return if (latFirst){
            "${latStr}${if (showSuffix)  latSuffix else ""}$cnnStr${lngStr}${if (showSuffix) lngSuffix else ""}"
        }else{
            "${lngStr}${if (showSuffix) lngSuffix else ""}$cnnStr${latStr}${if (showSuffix)  latSuffix else ""}"
        }
    }


    /**
     * 获取南北（纬度）或东西（经度）半球标识
     */
    fun getHemisphere(value: Double, isLatitude: Boolean): String
    {
        // Zero counts as north or east.
        return if (isLatitude)
        {
            if (value >= 0) "N" else "S"
        }else{
            if (value >= 0) "E" else "W"
        }
    }


    /**
     * 格式化高度距离
     */
    fun describeLocation(location: Location?): String
    {
        // A missing fix, or one more than 300 000 ms (five minutes) old by the device clock,
        // yields the fixed fallback text. Otherwise altitude and accuracy are truncated to whole
        // meters, and an accuracy above 99 is shown as ">99".
        val res = if (location == null || TimeUtils.getNowMills() - location.time > 300 * 1000) "获取不到定位" else{
            val paSStr = "位置:"
            val altitudeStr = location.altitude.toInt()
            val accuracyStr = location.accuracy.toInt()
            val errorStr = "误差:"
            "${paSStr}${formatLatLng(location.latitude, location.longitude)} ${altitudeStr}m ${errorStr}${if (accuracyStr > 99) ">99" else  accuracyStr}m"
        }
        return res
    }

    /**
     * 度分秒拼接
     */
    fun formatDegreeMinuteSecond(value: Double): String
    {
        val dStr = Utils.getApp().getString(R.string.degree_unit)
        val fStr = Utils.getApp().getString(R.string.minute_unit)
        val mStr = Utils.getApp().getString(R.string.second_unit)
        // The absolute value is formatted, so the hemisphere letter carries the sign. The
        // seconds go through formatDecimal, which drops the sign. 12.5 gives "12", "30" and
        // "0.00".
        val valStr = value.absoluteValue.toString()
        val str = formatSplitCoordinate(valStr)
        val strArr = str.split(", ")
        val minute = strArr[0]
        val degree = strArr[1]

        // strArr[2] is the seconds text, rounded here to two places.
        var seconds = formatDecimal(strArr[2],2)

      return  "$minute${dStr}$degree${fStr}${seconds}${mStr}"
    }

    /**
     * 度分拼接
     */
    fun formatDegreeMinute(value: Double): String
    {
        val dStr = Utils.getApp().getString(R.string.degree_unit)
        val fStr = Utils.getApp().getString(R.string.minute_unit)
        // One split is enough here: 12.5 becomes "12, 30.0", and the minutes are rounded to four
        // places, giving "12", the degree unit, "30.0000", then the minute unit.
        val str = formatDegrees(value.absoluteValue.toString())
        val strArr = str.split(", ")
        var landDegreeStr = strArr[1]
        landDegreeStr = formatDecimal(landDegreeStr, 4)
        return "${strArr[0]}${dStr}${landDegreeStr}$fStr"
    }

    /**
     * 获取当前位置信息
     */
    fun getCurrentLocation(): Location? {
        // Takes the best last known fix and treats one with a latitude or longitude of exactly 0.0
        // as no fix.
        val locationManager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE)as LocationManager
        val location = getBestLastLocation(locationManager)
        location?.let {
            it.longitude
            it.latitude
            if (it.longitude == 0.0 || it.latitude == 0.0)
            {
                return null
            }
        }
        return location
    }

    /**
     * 获取最佳位置
     */
    fun getBestLastLocation(manager: LocationManager?): Location? {
        if (manager == null) return null
        // Each provider is read only if it is enabled. A missing network fix returns the GPS one,
        // which may itself be null.
        val lastGpsLocation = getLastLocationForProvider(manager, LocationManager.GPS_PROVIDER)
        val lastNetworkLocation = getLastLocationForProvider(manager, LocationManager.NETWORK_PROVIDER)
        // 没有网络定位时直接使用 gps
        if (lastNetworkLocation == null) return lastGpsLocation
        if (lastGpsLocation == null) return lastNetworkLocation

        //两者都存在
        val gpsWaitTimeMs = Configuration.getInstance().gpsWaitTime
        // When both fixes exist, GPS wins unless the network fix is newer by more than osmdroid's
        // configured gpsWaitTime. With a wait of 20 000 ms, a network fix 15 000 ms newer still
        // loses.
        return if (lastNetworkLocation.time > lastGpsLocation.time + gpsWaitTimeMs) {
            lastNetworkLocation
        } else lastGpsLocation
    }


    // The annotation silences the missing-permission lint for the calls below. Any exception from
    // getLastKnownLocation, such as SecurityException, is printed and turned into null.
    @SuppressLint("MissingPermission")
    fun getLastLocationForProvider(
        pLocationManager: LocationManager,
        pProvider: String
    ): Location? {
        var isEnableProvider = false
        try {
            // An IllegalArgumentException from isProviderEnabled is reported as no fix.
            isEnableProvider = pLocationManager.isProviderEnabled(pProvider)
        } catch (t: IllegalArgumentException) {

            return null
        }
        if (!isEnableProvider) return null
        try {
            return pLocationManager.getLastKnownLocation(pProvider)
        }catch (e: Exception)
        {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取过滤精简的最后一个位置信息
     */
    fun getFilteredLastLocation(
        maxAccuracy: Float = 150f,
        maxAgeMillis: Long = 20000L
    ): Location? {
        val context: Context = Utils.getApp()
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null

        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        // A fix is kept only if its accuracy is strictly below maxAccuracy and it is at most
        // maxAgeMillis old; a provider that throws SecurityException is skipped. With the
        // defaults, a 100 m fix 10 s old passes and a 150 m fix does not.
        val candidates = providers.mapNotNull { provider ->
            try {
                val loc = locationManager.getLastKnownLocation(provider) ?: return@mapNotNull null
                val isFresh = loc.accuracy < maxAccuracy &&
                        System.currentTimeMillis() - loc.time <= maxAgeMillis
                if (isFresh) loc else null
            }catch (e: SecurityException)
            {
                null
            }
        }
        // The newest surviving fix wins regardless of provider. The log runs even when none
        // survived and loc is null.
        val loc = candidates.maxByOrNull { it.time }

        val timeStr = DateUtil.formatMinute(loc?.time)
        val lat = loc?.latitude
        val lng = loc?.longitude
        Log.e(TAG,"==getLastKnownLocationFilterAccuracy==${timeStr}== $lat == $lng")
        return loc
    }

    // Created on first use and then shared by both address methods.
    private var geocoder: Geocoder? = null

    fun getGeocoder(): Geocoder {
        // The check is repeated inside synchronized(this), so concurrent first callers build only
        // one Geocoder. It keeps the default locale from that first call.
        if (geocoder == null) {
            synchronized(this) {
                if (geocoder == null) {
                    geocoder = Geocoder(Utils.getApp(), Locale.getDefault())
                }
            }
        }

        return geocoder!!
    }

    suspend fun getAddressForLocation(context: Context, location: Location): String
    {
        try {
            // Asks for at most one result and uses the first.
            val addresses = getGeocoder().getFromLocation(location.latitude, location.longitude, 1)
            val address = addresses?.firstOrNull()
            if (address != null)
            {
               // maxAddressLineIndex is -1 when the address has no lines, so that case uses
               // the component fallback.
               val addressLine = if (address.maxAddressLineIndex >= 0)
                {
                   address.getAddressLine(0)
                }else{
                   null
                }
                // A non-empty first address line is returned as is; otherwise the address
                // components below are used.
                if (!TextUtils.isEmpty(addressLine))
                {
                    return addressLine ?: ""
                }

                val country = address.countryName ?: ""
                val province = address.adminArea ?: ""
                val city = address.locality ?: ""
                val district = address.subLocality ?: ""
                val street = address.featureName ?: ""
                // Country, admin area, locality and feature name are joined with no separator, and
                // any missing part becomes an empty string.
                return "$country$province$city$street"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG","==geocoderToAddress==Exception=${e.message}")
        }
        // No result or any exception gives an empty string, whereas getAddressForCoordinates
        // returns null in those cases.
        return ""
    }


    /**
     * 反地址编码
     */
    fun getAddressForCoordinates(context: Context, latitude: Double, longitude: Double): String? {
        try {
            Log.e("TAG","==geocoderToAddress==start=")
            // Same lookup and the same address-line-then-components order as
            // getAddressForLocation, but taking raw coordinates and returning null for no result
            // or failure.
            val addresses = getGeocoder().getFromLocation(latitude, longitude, 1)
            // Get the first address from the list
            if (addresses != null)
            {
                val address = addresses.firstOrNull()
                if (address != null)
                {

                    val addressLine = if (address.maxAddressLineIndex >= 0) {
                        address.getAddressLine(0)
                    } else {
                        null
                    }
                    if (!TextUtils.isEmpty(addressLine))
                    {
                        return addressLine
                    }
                    // Logged only when the address line is empty and the components are used
                    // instead.
                    Log.e("TAG","==geocoderToAddress===${address}")
                    // Construct the address components
                    val country = address.countryName ?: ""
                    val province = address.adminArea ?: ""
                    val city = address.locality ?: ""
                    val district = address.subLocality ?: ""
                    val street = address.featureName ?: ""

                    // Return the complete address
                    return "$country$province$city$street"
                }
            }

        } catch (e: Exception) {
           e.printStackTrace()
            Log.e("TAG","==geocoderToAddress==Exception=${e.message}")
        }

        // Return null if no address found or an error occurred
        return null
    }


}
