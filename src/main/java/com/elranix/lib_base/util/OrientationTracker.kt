/*
 * Turns Android sensor readings into azimuth, pitch and roll in degrees, writes them into the
 * caller's sensorValues array and reports them through callback. start() registers one listener on
 * a dedicated HandlerThread. It uses the rotation-vector sensor when the device has one, and
 * otherwise the accelerometer and magnetometer pair; stop() unregisters the listener and quits the
 * thread. Each event rebuilds rotationMatrix, then updateOrientation() converts it into
 * sensorValues in place. The same array is overwritten and handed to the callback on every event.
 */
package com.elranix.lib_base.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread

/**
 * sensorValues needs at least three elements for getOrientation. A null sensorManager turns start
 * and stop into no-ops.
 */
class OrientationTracker @JvmOverloads constructor(
    private val sensorManager: SensorManager?,
    private val sensorValues: FloatArray,
    private val sensorDelay: Int = SensorManager.SENSOR_DELAY_GAME
) {

    interface OrientationCallback {
        /**
         * @param orientation  orientation[0]: azimuth，orientation[1]: pitch，orientation[2]: roll，单位为度
         */
        fun onOrientationChanged(orientation: FloatArray)
    }

    private var started = false

    private val rotationVectorSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    private val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private var geomagneticValues = FloatArray(3)
    private var accelValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)

    var callback: OrientationCallback? = null

    private var thread: HandlerThread? = null

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return
            // Stays true for rotation-vector events. For the accelerometer and magnetometer path
            // it becomes false while getRotationMatrix cannot build a matrix, for example before
            // the magnetometer has reported and geomagneticValues is still all zeros.
            var callback = true
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    accelValues = event.values
                    // When a rotation-vector sensor exists, only it is registered, and raw
                    // readings are ignored here.
                    if (rotationVectorSensor != null) return
                    callback = SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, geomagneticValues)
                }
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    geomagneticValues = event.values
                    if (rotationVectorSensor != null) return
                    callback = SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, geomagneticValues)
                }
                Sensor.TYPE_ROTATION_VECTOR -> SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                else -> return
            }
            if (callback) {
                updateOrientation()
                // Called on the HandlerThread, not the main thread, with the shared sensorValues
                // array.
                this@OrientationTracker.callback?.onOrientationChanged(sensorValues)
            }
        }
    }

    fun updateOrientation() {
        // getOrientation yields radians. For example, an azimuth of π/2 becomes 90; azimuth and
        // roll fall in -180..180 degrees.
        SensorManager.getOrientation(rotationMatrix, sensorValues)
        sensorValues[0] = Math.toDegrees(sensorValues[0].toDouble()).toFloat()
        sensorValues[1] = Math.toDegrees(sensorValues[1].toDouble()).toFloat()
        sensorValues[2] = Math.toDegrees(sensorValues[2].toDouble()).toFloat()
    }

    /**
     * 启动方向传感器
     */
    fun start() {
        if (sensorManager == null) return
        // Repeated starts are ignored, so only one thread and one registration exist at a time.
        if (started) return
        started = true
        thread = HandlerThread("MyLocationOrientation").apply {
            start()
        }
        val handler = Handler(thread!!.looper)
        if (rotationVectorSensor != null) {
            sensorManager.registerListener(
                sensorListener, rotationVectorSensor,
                sensorDelay, handler
            )
        } else {
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, sensorDelay, handler)
            }
            if (magnetometer != null) {
                sensorManager.registerListener(sensorListener, magnetometer, sensorDelay, handler)
            }
        }
    }

    /**
     * 停止方向传感器
     */
    fun stop() {
        if (sensorManager == null) return
        if (!started) return
        started = false
        // Unregisters the listener from every sensor it was registered on. quitSafely lets already
        // queued events finish before the thread stops.
        sensorManager.unregisterListener(sensorListener)
        thread?.quitSafely()
        thread = null
    }
}
