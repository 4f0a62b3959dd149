/*
 * Builds the multi-line watermark text for a photo: the capture time from EXIF or the clock, plus
 * address, longitude and latitude when a location is given. Addresses come from a cache that is
 * filled off the caller's thread by both the platform Geocoder and a remote reverse-geocoding
 * service, and the service result is preferred. getCachedAddress returns whatever is cached right
 * away and starts at most one background refresh at a time, guarded by the locating flag. The
 * refresh stores the point it resolved, so later fixes within 15 m reuse that address. Shared
 * fields are read and written inside blocks synchronized on this instance.
 */
package com.elranix.lib_base.pictureselector

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.media.ExifInterface
import android.util.Log
import app.api.TiandituService
import app.executor.XExecutor
import app.net.RetrofitClient
import watermark.PermissionHandler
import com.elranix.lib_base.data.bean.GeoLoc
import com.elranix.lib_base.data.bean.TiandituRepo
import com.elranix.lib_base.util.JsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 相机水印处理器
 * 负责生成照片水印的时间、地址和经纬度文本
 * 
 * @property dateFormat 日期格式
 * @property timeStampFormat 时间戳格式，用于水印文本
 * @property cachedAddress 缓存的地址信息（分别保存系统与天地图服务）
 * @property maxDistanceMeters 在该距离内重用上一次地址的阈值（单位：米）
 */
class CameraWatermark : PermissionHandler {
    /**
     * Set before a refresh is queued and cleared in updateCachedAddress's finally block, so a
     * second refresh is never queued while one is running.
     */
    private var locating = false    // 是否正在定位
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    private val timeStampFormat = "yyyy-MM-dd HH:mm:ss"
    private var cachedAddress = CachedAddress()
    /**
     * NaN until a lookup yields an address; isNearLastLocation treats NaN as no earlier point.
     */
    private var lastLatitude = Double.NaN
    private var lastLongitude = Double.NaN
    /**
     * Strict upper bound in meters: a fix 14.9 m away counts as near, one exactly 15 m away does
     * not.
     */
    private val maxDistanceMeters = 15f

    override fun buildWatermarkText(
        context: Context,
        imagePath: String,
        location: Location?
    ): String? {
        val watermark = StringBuilder()
        getPhotoTime(imagePath)?.let {
            watermark.append("时\t\t间：").append(it)
        }

        if (location != null) {
            // May return the previous or an empty cache while the refresh for this point is still
            // running, so the address line can be blank or stale for the first photo at a new
            // place.
            val cached = getCachedAddress(context, location)
            val address = cached.addressRemote ?: cached.addressSystem

            watermark.append("\n")
                .append("地\t\t址：")
                .append(address ?: "")
                .append("\n")
                .append("经\t\t度：")
                .append(formatLongitude(location))
                .append("\n")
                .append("纬\t\t度：")
                .append(formatLatitude(location))
        } else {
            // Without a location, the three lines get placeholder dashes padded with tabs instead
            // of values.
            watermark.append("\n")
                .append("地\t\t址：")
                .append("_ _\t\t\t\t\t\t\t\t\t\t")
                .append("\n")
                .append("经\t\t度：")
                .append("_ _\t\t\t\t\t")
                .append("\n")
                .append("纬\t\t度：")
                .append("_ _\t\t\t\t\t")
        }

        return if (watermark.isNotEmpty()) {
            watermark.toString()
        } else {
            null
        }
    }

    /**
     * 格式化纬度显示
     * 例如：22.543210°N
     */
    private fun formatLatitude(location: Location): String {
        val latitude = location.latitude
        val direction = if (latitude >= 0) "N" else "S"
        // Prints the absolute value with a hemisphere letter, so -22.5432101 gives 22.543210°S;
        // the default locale may use a comma as the decimal separator.
        return String.format(Locale.getDefault(), "%.6f°%s", abs(latitude), direction)
    }

    /**
     * 格式化经度显示
     * 例如：113.123456°E
     */
    private fun formatLongitude(location: Location): String {
        val longitude = location.longitude
        val direction = if (longitude >= 0) "E" else "W"
        return String.format(Locale.getDefault(), "%.6f°%s", abs(longitude), direction)
    }

    /**
     * 判断当前位置是否与上一次经纬度接近，以决定是否重用缓存地址
     */
    private fun isNearLastLocation(latitude: Double, longitude: Double): Boolean {
        if (lastLatitude.isNaN() || lastLongitude.isNaN()) return false
        val distance = FloatArray(1)
        // distanceBetween writes the distance in meters into distance[0].
        Location.distanceBetween(lastLatitude, lastLongitude, latitude, longitude, distance)
        return distance[0] < maxDistanceMeters
    }

    /** 读取图片的拍摄时间，如果没有则返回当前系统时间 */
    private fun getPhotoTime(imagePath: String): String? {
        try {
            val tag = ExifInterface(imagePath).getAttribute(ExifInterface.TAG_DATETIME)
            tag?.let {
                // EXIF DateTime uses colons in the date part, so it is parsed with that pattern
                // and reformatted with dashes; the return inside let exits getPhotoTime directly.
                val parsed = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).parse(it)
                parsed?.let { date -> return SimpleDateFormat(timeStampFormat, Locale.getDefault()).format(date) }
            }
        } catch (e: Exception) {
            // Ignore parsing errors and fall back to current time
        }
        // Reached when the tag is missing or unparseable, or when the file cannot be read.
        return try {
            SimpleDateFormat(timeStampFormat, Locale.getDefault()).format(Date())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取系统地址，如果位置变化明显则异步更新缓存
     */
    @Synchronized
    private fun getCachedAddress(context: Context, location: Location): CachedAddress {
        val currentLat = location.latitude
        val currentLng = location.longitude
        // The cache is reused only when a point is stored, the new fix is within 15 m of it and a
        // service address is cached; otherwise a refresh may be started, but the current cache is
        // still returned.
        if (isNearLastLocation(currentLat, currentLng) &&
            (!cachedAddress.addressRemote.isNullOrEmpty() ||
                    !cachedAddress.addressRemote.isNullOrEmpty())
        ) {
            return cachedAddress
        }
        if (!locating) {
            locating = true
            XExecutor.execute {
                updateCachedAddress(context, location, currentLat, currentLng)
            }
        }
        return cachedAddress
    }

    /** 更新缓存的地址 */
    private fun updateCachedAddress(
        context: Context,
        location: Location,
        currentLat: Double,
        currentLng: Double
    ) {
        try {
            // Both lookups block and run one after the other, which is why this only runs on the
            // executor thread.
            val addressSystem = geocodeLocally(context, location)
            val addressRemote = reverseGeocodeByService(location)
            synchronized(this) {
                // The cache is replaced even when both results are null, but the stored point only
                // moves when at least one address was found, so a failed lookup is retried on the
                // next call.
                cachedAddress = CachedAddress(addressRemote, addressSystem)
                if (!addressRemote.isNullOrEmpty() || !addressSystem.isNullOrEmpty()) {
                    lastLatitude = currentLat
                    lastLongitude = currentLng
                }
            }
        } finally {
            // Kept in finally so an exception from a lookup still frees the flag for the next
            // refresh.
            synchronized(this) { locating = false }
        }
    }

    /** 使用系统 Geocoder 获取地址 */
    private fun geocodeLocally(context: Context, location: Location): String? {
        try {
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val addr = addresses[0]
                // Joins the admin area, locality, sub-locality and feature name with no separator;
                // if all are null the empty string becomes null.
                return buildString {
                    val adminArea: String? = addr.adminArea
                    if (adminArea != null) append(adminArea)
                    val locality: String? = addr.locality
                    if (locality != null) append(locality)
                    val subLocality: String? = addr.subLocality
                    if (subLocality != null) append(subLocality)
                    val featureName: String? = addr.featureName
                    if (featureName != null) append(featureName)
                }.takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            // If geocoder fails, no address is returned
        }
        return null
    }

    /** 使用远程服务反向地理编码 */
    private fun reverseGeocodeByService(location: Location): String? {
        return try {
            val service = RetrofitClient.getInstance()
                .create("http://api.tianditu.gov.cn/", TiandituService::class.java)
            // GeoLoc takes longitude first; it is serialized to JSON and passed to geocode.
            val geoLoc = GeoLoc(location.longitude, location.latitude)
            val json = JsonUtils.toJson(geoLoc)
            // execute() makes a synchronous call and blocks until the response arrives.
            val response = service.geocode(json).execute()
            if (response.isSuccessful) {
                // A non-2xx response, a missing body or result, or any exception all yield null.
                response.body()?.result?.formatted_address
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("MeCameraWatermarkInterceptor", "==reverseGeocodeByService Exception==" + e.message)
            null
        }
    }

    /**
     * 缓存的地址结果，区分系统与远程服务
     */
    private data class CachedAddress(
        var addressRemote: String? = null,
        var addressSystem: String? = null
    )
}
