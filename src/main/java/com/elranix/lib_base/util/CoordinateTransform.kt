/*
 * Shifts a WGS-84 point into GCJ-02 offsets when it lies inside a fixed latitude and longitude
 * box, and returns it unchanged otherwise. wgs84ToGcj02 measures the point from longitude 105 and
 * latitude 35, takes raw offsets from transformLat and transformLon, and scales them into degrees
 * before adding them.
 */
package com.elranix.lib_base.util

/**
 * Description 坐标系转换
 */
object CoordinateTransform {

    /**
     * 判断是否在国内，不在国内则不做偏移
     */
    fun isOutOfChina(lat: Double, lon: Double): Boolean {
        // A plain rectangle test, so lat 40, lon 116 is inside while lon 150 is outside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    /**
     * 纬度偏移
     */
    fun transformLat(x: Double, y: Double): Double {
        val pi = Math.PI
        // x and y are offsets from lon 105 and lat 35; at exactly that point every sine term is
        // zero, so this returns -100 and transformLon returns 300.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y +
                0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y / 30.0 * pi)) * 2.0 / 3.0
        return ret
    }

    /**
     * 经度偏移
     */
    fun transformLon(x: Double, y: Double): Double {
        val pi = Math.PI
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0
        return ret
    }

    /**
     * 84 ——> 高德(Google) google、高德国内互用的offset
     */
    fun wgs84ToGcj02(lat: Double, lon: Double): Pair<Double, Double> {
        val pi = Math.PI
        val a = 6378245.0
        val ee = 0.00669342162296594323
        if (isOutOfChina(lat, lon)) {
            return lat to lon
        }
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat * pi / 180.0
        var magic = Math.sin(radLat)
        magic = 1 - ee * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        // Divides each raw offset by radius terms built from a, ee and the latitude, times pi over
        // 180, to get degrees; longitude is also scaled by cos of the latitude.
        dLat = dLat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * pi)
        dLon = dLon * 180.0 / (a / sqrtMagic * Math.cos(radLat) * pi)
        val mgLat = lat + dLat
        val mgLon = lon + dLon
        return mgLat to mgLon
    }

}
