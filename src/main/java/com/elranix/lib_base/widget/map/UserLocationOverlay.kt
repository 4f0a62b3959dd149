/*
 * Extends osmdroid's location overlay to draw a compass-rotated background bitmap under a circular
 * avatar at the user's position. Icons arrive as an IconBitmapPair, built by createIconBitmapPair
 * or by prepareIcons. The init block installs the pre-cropped avatar, and later setPersonIcon
 * calls crop again against the background. A rotation-vector listener updates heading and
 * invalidates the map, and drawMyLocation reads heading on every frame.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import com.elranix.lib_base.data.bean.MapUserIcon
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import kotlin.math.abs
import kotlin.math.min

/**
 * 用户定位图层：背景图按罗盘朝向旋转，头像（裁成圆形）始终正向绘制在背景中央。
 * The compass listener runs only while the location is enabled.
 */
class UserLocationOverlay(
    provider: IMyLocationProvider,
    mapView: MapView,
    private val sensorManager: SensorManager,
    icons: IconBitmapPair,
) : MyLocationNewOverlay(provider, mapView), SensorEventListener {

    /**
     * Crops on the calling thread; build the pair first with createIconBitmapPair to keep that
     * work off the main thread.
     */
    constructor(
        provider: IMyLocationProvider,
        mapView: MapView,
        sensorManager: SensorManager,
        avatar: Bitmap,
        background: Bitmap,
    ) : this(provider, mapView, sensorManager, createIconBitmapPair(avatar, background))

    /** 头像原图、圆形头像与背景图 */
    class IconBitmapPair(val avatar: Bitmap, val person: Bitmap, val background: Bitmap)

    /**
     * Nullable because setPersonIcon accepts null and stores it, in which case personIcon reports
     * null.
     */
    private var sourceAvatar: Bitmap? = icons.avatar
    private val background: Bitmap = icons.background
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** 罗盘朝向（度，正北为 0，顺时针） */
    private var heading = 0f
    /**
     * Guards against double registration. It stays false when the device has no rotation-vector
     * sensor or registration fails, so unregistering is skipped too.
     */
    private var compassRegistered = false
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    /** The avatar last set, before it was cut to a circle. */
    val personIcon: Bitmap?
        get() = sourceAvatar

    init {
        // icons.person is already cropped, so it goes straight to the base without a second crop.
        applyPersonIcon(icons.person)
    }

    override fun setPersonIcon(icon: Bitmap?) {
        // MyLocationNewOverlay's constructor sets its own person icon through here before this
        // class's fields are set; that icon is kept as it is, and the init block replaces it.
        @Suppress("SENSELESS_COMPARISON")
        if (background == null) return super.setPersonIcon(icon)
        sourceAvatar = icon
        // The crop size follows the background: a 100x120 background gives a 62 px circle.
        applyPersonIcon(icon?.let { circleCrop(it, avatarSizeFor(background)) })
    }

    private fun applyPersonIcon(icon: Bitmap?) {
        super.setPersonIcon(icon)
        // Centres the icon on the location point.
        setPersonAnchor(0.5f, 0.5f)
    }

    /** 用外部得到的定位结果刷新图层位置（跟随模式下同时移动地图） */
    fun updateLocation(location: Location) {
        // Passes the fix through the base overlay's provider callback, naming the current provider
        // as its source.
        onLocationChanged(location, myLocationProvider)
    }

    override fun enableMyLocation(): Boolean {
        // The compass is registered before the base call and even when the base call returns
        // false.
        registerCompass()
        return super.enableMyLocation()
    }

    override fun disableMyLocation() {
        unregisterCompass()
        super.disableMyLocation()
    }

    override fun onDetach(mapView: MapView?) {
        unregisterCompass()
        super.onDetach(mapView)
    }

    override fun drawMyLocation(canvas: Canvas, pj: Projection, lastFix: Location) {
        // Nothing is drawn until the base overlay has a location.
        val pixel = pj.toPixels(myLocation ?: return, null)
        // 背景随罗盘朝向旋转；画布已随地图角度旋转
        val angle = heading
        canvas.save()
        // Rotates about the location pixel so the background turns in place. restore comes before
        // the avatar is drawn, so the avatar stays upright.
        canvas.rotate(angle, pixel.x.toFloat(), pixel.y.toFloat())
        canvas.drawBitmap(
            background,
            pixel.x - background.width / 2f,
            pixel.y - background.height / 2f,
            bitmapPaint,
        )
        canvas.restore()
        // The bearing is dropped so the base always draws the upright avatar, never the arrow.
        val fix = Location(lastFix).apply { removeBearing() }
        super.drawMyLocation(canvas, pj, fix)
    }

    private fun registerCompass() {
        if (compassRegistered) return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) ?: return
        compassRegistered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    private fun unregisterCompass() {
        if (!compassRegistered) return
        sensorManager.unregisterListener(this)
        compassRegistered = false
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // getOrientation gives the azimuth in radians within -π..π. Adding 360 before the modulo
        // maps it to 0..360, so -90° becomes 270°.
        val degrees = ((Math.toDegrees(orientation[0].toDouble()) + 360.0) % 360.0).toFloat()
        // Small jitters are not redrawn.
        if (abs(degrees - heading) < 2f) return
        heading = degrees
        // Invalidates the whole map so the next drawMyLocation uses the new heading.
        mMapView?.postInvalidate()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        /** 头像占背景宽度的比例 */
        private const val AVATAR_RATIO = 0.62f

        private fun avatarSizeFor(background: Bitmap): Int =
            (min(background.width, background.height) * AVATAR_RATIO).toInt().coerceAtLeast(1)

        /** 把头像裁成圆形，边长为 [size] */
        private fun circleCrop(src: Bitmap, size: Int): Bitmap {
            // The clamped shader paints the scaled avatar only inside the inscribed circle; the
            // corners stay transparent in the ARGB_8888 output.
            val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val scaled = Bitmap.createScaledBitmap(src, size, size, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            val r = size / 2f
            Canvas(out).drawCircle(r, r, r, paint)
            return out
        }

        /** 准备头像与背景图（可在后台线程调用） */
        fun createIconBitmapPair(avatar: Bitmap, background: Bitmap): IconBitmapPair =
            IconBitmapPair(avatar, circleCrop(avatar, avatarSizeFor(background)), background)

        suspend fun prepareIcons(mapUserIcon: MapUserIcon): IconBitmapPair =
            MapUserIconsBuilder(mapUserIcon).build()
    }
}
