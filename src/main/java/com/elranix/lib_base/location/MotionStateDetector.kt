/*
 * Classifies the user's motion into an ActivityType by combining Android sensor readings with
 * speed supplied from outside. Sensor callbacks keep sliding windows that give an
 * acceleration-magnitude variance and an averaged rotation rate. updateSpeed median-filters speed
 * and updates hysteresis counters. Every sensor event ends in updateState, which picks a target
 * state by threshold rules; it switches at once if more than five seconds passed since the last
 * switch, otherwise it posts a delayed recheck on a main-looper Handler. Sensors are registered
 * during construction, so stopListening is needed to unregister them and drop pending tasks.
 */
package com.elranix.lib_base.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 运动状态检测器类
 */
class MotionStateDetector(val context: Context) : SensorEventListener {

    /**
     * Called synchronously from transitionTo, once per state switch it performs.
     */
    interface MotionStateListener {
        fun onMotionStateChanged(newState: ActivityType)
    }

    /**
     * Null until setListener and again after stopListening; transitions made while it is null
     * notify nobody.
     */
    private var listener: MotionStateListener? = null

    // 状态切换防抖任务
    private var pendingRunnable: Runnable? = null
    /**
     * Bound to the main looper, so delayed debounce rechecks run on the main thread whoever called
     * updateState.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 基础数据
    private var filteredSpeed = 0f

    // 传感器数据
    private var rotationRate = 0f
    /**
     * Population variance of the last up to 25 acceleration magnitudes; it is 0 until at least two
     * samples exist.
     */
    private var accelVariance = 0f

    // 状态控制
    private var currentState = ActivityType.STILL
    /**
     * Starts at 0, so the first target that differs from STILL is applied immediately because the
     * elapsed time is far above 5000 ms.
     */
    private var stateChangeTime = 0L
    /**
     * The counters rise by one when their condition holds and fall by one otherwise, capped at
     * twice their threshold; stillCount can reach 10, so after a long still streak six failing
     * samples are needed before it drops below 5.
     */
    private var stillCount = 0
    private var walkCount = 0
    private var vehicleCount = 0
    private var lastUpdateTime = 0L

    // 惯性导航增强数据
    private val accelValues = FloatArray(3)
    /**
     * accelValues holds low-pass filtered accelerometer data and magneticValues the raw magnetic
     * reading; both feed getRotationMatrix.
     */
    private val magneticValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    /**
     * A lastOrientationTime of 0 means there is no previous heading yet, so the first orientation
     * only seeds these two fields.
     */
    private var lastAzimuth = 0f
    private var lastOrientationTime = 0L

    // 传感器降噪参数
    private var lastValue = 0f
    /**
     * Counts consecutive negative speed inputs; lastValue is the last speed that was accepted.
     */
    private var zeroCount = 0

    private val accelMagnitudes = mutableListOf<Float>()
    private val accelWindowSize = 25  // 加速度样本窗口

    /**
     * Shared by updateRotationRate (heading change) and updateGyroRate (gyroscope magnitude), so
     * rotationRate averages both sources in arrival order.
     */
    private val rotationRates = mutableListOf<Float>()
    private val rotationWindowSize = 15  // 陀螺仪样本窗口

    // 状态防抖与迟滞
    private val stateDebounceMs = 5000L
    /**
     * Counters are clamped to twice these values.
     */
    private val stillCountThreshold = 5
    private val walkCountThreshold = 6
    private val vehicleCountThreshold = 5

    // 速度数据
    private var speedVariance = 0f  // 速度波动，行驶中时较小
    /**
     * Set by checkLocationJump and consumed by the next non-negative speed in updateSpeed.
     */
    private var jumpDetected = false
    private var lastLocation: Location? = null
    private var lastLocationTime = 0L

    // 步数数据
    private var steps = 0
    private var stepsTime = 0L
    private var stepCounterAvailable = false

    private val speedWindowSize = 10
    private val speedSamples = mutableListOf<Float>()

    /**
     * Used only as the number of consecutive negative speeds after which speed is forced to 0.
     */
    private val maxLocationJumps = 5

    // 状态转换阈值配置
    private val speedThresholds = mapOf(
        ActivityType.STILL to 0.5f,        // 静止：速度 < 0.5m/s
        ActivityType.WALKING to 2.5f,      // 走路：0.5 ≤ 速度 < 2.5m/s
        ActivityType.RUNNING to 5.5f,      // 跑步：2.5 ≤ 速度 < 5.5m/s
        ActivityType.CYCLING to 10.0f,     // 骑行：5.5 ≤ 速度 < 10.0m/s
        ActivityType.E_CYCLING to 15.0f,   // 电驴：10 ≤ 速度 < 15.0m/s
        ActivityType.DRIVING to Float.MAX_VALUE // 驾车：速度 ≥ 15.0m/s（上限理论无穷大）
    )

    /**
     * Depending on the rule, entries act as upper or lower bounds on acceleration variance, in
     * (m/s²)² because magnitudes are in m/s².
     */
    private val varianceThresholds = mapOf(
        ActivityType.STILL to 0.03f,       // 静止：方差 < 0.03
        ActivityType.WALKING to 0.8f,      // 走路：方差 > 0.8
        ActivityType.RUNNING to 1.5f,      // 跑步：方差 > 1.5
        ActivityType.CYCLING to 0.6f,      // 骑行：方差 > 0.6
        ActivityType.E_CYCLING to 0.4f,    // 电驴：方差 < 0.4
        ActivityType.DRIVING to 0.08f      // 驾车：方差 < 0.08
    )

    /**
     * Compared against rotationRate in degrees per second; computeTargetState uses some entries as
     * lower bounds, for example STILL's 3.0 for walking.
     */
    private val rotationThresholds = mapOf(
        ActivityType.STILL to 3.0f,        // 静止：角速度 < 3.0 度/秒
        ActivityType.WALKING to 50.0f,     // 走路允许角速度上限 50
        ActivityType.RUNNING to 35.0f,     // 跑步允许角速度上限 35
        ActivityType.CYCLING to 30.0f,     // 骑行允许角速度上限 30
        ActivityType.E_CYCLING to 25.0f,     // 电单车允许角速度上限 25
        ActivityType.DRIVING to 10.0f      // 驾车角速度 < 10.0 度/秒
    )

    // 系统服务
    private val sensorManager by lazy {
        // Lazy, first resolved by registerSensors during init.
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    init {
        // Events can arrive before setListener is called; transitions made before then are not
        // reported.
        registerSensors()
    }

    /**
     * 设置监听器
     *
     * @param listener 运动状态监听器
     */
    fun setListener(listener: MotionStateListener) {
        this.listener = listener
    }

    /**
     * 更新加速度统计特征
     * - 加速度方差、静止计数
     */
    fun updateAccelStats() {
        // These are the filtered values written by lowPassFilter, not the raw event.
        val ax = accelValues[0]
        val ay = accelValues[1]
        val az = accelValues[2]

        // 1.6 计算合加速度（重力补偿）
        val mag = sqrt(ax * ax + ay * ay + az * az)

        // 1.7 静止概率判定
        val isStatic = mag in 9.5f..10.5f

        // 1.8 加速度方差计算
        if (accelMagnitudes.size >= accelWindowSize) accelMagnitudes.removeAt(0)
        accelMagnitudes.add(mag)

        // A single sample has no spread, so variance is reset to 0 until a second one arrives.
        if (accelMagnitudes.size > 1) {
            val mean = accelMagnitudes.average().toFloat()
            var variance = 0f

            for (value in accelMagnitudes) {
                val diff = value - mean
                variance += diff * diff
            }

            // Divides by n. Example: magnitudes 9.8 and 10.2 give mean 10.0 and variance (0.04 +
            // 0.04) / 2 = 0.04.
            accelVariance = variance / accelMagnitudes.size

            // 1.9 静止/运动计数器更新
            if (isStatic && accelVariance < (varianceThresholds[ActivityType.STILL]!! * 2)) {
                // The magnitude includes gravity, so a resting device reads near 9.81 and passes
                // the 9.5–10.5 band; the variance must also be under 0.06, twice STILL's bound.
                stillCount = min(stillCount + 1, stillCountThreshold * 2)
            } else {
                stillCount = max(stillCount - 1, 0)
            }

            // 1.10 步行特征检测
            if (filteredSpeed > speedThresholds[ActivityType.WALKING]!! &&
                accelVariance < varianceThresholds[ActivityType.E_CYCLING]!! &&
                accelVariance > varianceThresholds[ActivityType.STILL]!!) {
                // Counts samples with speed above 2.5 m/s and variance between 0.03 and 0.4;
                // computeTargetState uses this count as an E_CYCLING fallback.
                walkCount = min(walkCount + 1, walkCountThreshold * 2)
            } else {
                walkCount = max(walkCount - 1, 0)
            }
        } else {
            accelVariance = 0f
        }
    }

    /**
     * 更新旋转速率
     * - 从旋转矩阵计算航向角变化率
     */
    fun updateRotationRate() {
        // 旋转矩阵计算
        if (SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelValues,
                magneticValues
            )
        ) {
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // 转换为角度并更新旋转速率
            val azimuthDeg = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
            val currentTime = System.currentTimeMillis()

            // The first reading has no predecessor and only seeds lastAzimuth and
            // lastOrientationTime.
            if (lastOrientationTime > 0) {
                val timeDelta = (currentTime - lastOrientationTime) / 1000f
                if (timeDelta > 0) {
                    val azimuthDelta = abs(azimuthDeg - lastAzimuth)
                    // getOrientation gives azimuth in −180..180, so going from 170° to −170°
                    // yields 340, normalized to 20; over 0.2 s that is 100°/s.
                    val normalizedDelta = min(azimuthDelta, 360 - azimuthDelta)
                    val currentRate = normalizedDelta / timeDelta

                    // 更新旋转统计
                    if (rotationRates.size >= rotationWindowSize) rotationRates.removeAt(0)
                    rotationRates.add(currentRate)
                    // Mean of the window, so one spike of 150°/s among fourteen zeros adds 10°/s.
                    rotationRate = rotationRates.average().toFloat()
                }
            }

            lastAzimuth = azimuthDeg
            lastOrientationTime = currentTime
        }
    }

    /**
     * 更新陀螺仪速率
     * @param event 陀螺仪数据
     */
    fun updateGyroRate(event: FloatArray) {
        // Gyroscope values are rad/s; a rate of (0, 0, 1) gives about 57.3°/s.
        val rx = event[0]; val ry = event[1]; val rz = event[2]
        val rotationMagnitudeRad = sqrt(rx * rx + ry * ry + rz * rz)
        val rotationMagnitudeDeg = Math.toDegrees(rotationMagnitudeRad.toDouble()).toFloat()

        // 更新统计
        if (rotationRates.size >= rotationWindowSize) rotationRates.removeAt(0)
        rotationRates.add(rotationMagnitudeDeg)
        rotationRate = rotationRates.average().toFloat()
    }

    /**
     * Records the switch time used by updateState's debounce and resets counters. walkCount and
     * vehicleCount survive only when entering E_CYCLING, and stillCount only when entering STILL,
     * so only the counter tied to the new state is kept. The listener is then called on the
     * current thread.
     */
    fun transitionTo(newState: ActivityType) {
        currentState = newState
        stateChangeTime = System.currentTimeMillis()

        // 重置相关计数器
        if (newState != ActivityType.WALKING && newState != ActivityType.RUNNING) steps = 0

        if (newState != ActivityType.E_CYCLING) {
            walkCount = 0
            vehicleCount = 0
        }

        if (newState != ActivityType.STILL) {
            stillCount = 0
        }

        // 通知状态变化
        listener?.onMotionStateChanged(newState)
    }

    /**
     * 计算候选运动状态
     * - 基于速度、方差和静止计数判断
     */
    fun computeCandidateState(): ActivityType {
        // Same first-match cascade as computeTargetState but without rotation. Example: speed 1.0
        // m/s and variance 1.0 fail STILL and match WALKING.
        val speed = filteredSpeed
        val variance = accelVariance

        // 4.1 静止状态判定
        if (stillCount >= stillCountThreshold ||
            (speed < speedThresholds[ActivityType.STILL]!! &&
                    variance < varianceThresholds[ActivityType.STILL]!!)) {
            return ActivityType.STILL
        }

        // 4.2 步行状态（高方差+中等速度）
        if (speed < speedThresholds[ActivityType.WALKING]!! &&
            variance > varianceThresholds[ActivityType.WALKING]!!) {
            return ActivityType.WALKING
        }

        // 4.3 跑步状态（高方差+高速度）
        if (speed < speedThresholds[ActivityType.RUNNING]!! &&
            variance > varianceThresholds[ActivityType.RUNNING]!!) {
            return ActivityType.RUNNING
        }

        // 4.4 骑行状态（特征模式）
        if (speed < speedThresholds[ActivityType.CYCLING]!! &&
            variance > varianceThresholds[ActivityType.CYCLING]!!) {
            return ActivityType.CYCLING
        }

        // 4.5 电驴状态（稳定中速）
        if (speed > speedThresholds[ActivityType.WALKING]!! &&
            speed < speedThresholds[ActivityType.E_CYCLING]!! &&
            variance < varianceThresholds[ActivityType.E_CYCLING]!!) {
            return ActivityType.E_CYCLING
        }

        // 4.6 驾驶状态（高速稳定）
        if (speed > speedThresholds[ActivityType.E_CYCLING]!!) {
            return ActivityType.DRIVING
        }

        // 默认返回行走状态
        return ActivityType.WALKING
    }

    /**
     * 状态更新与防抖机制
     */
    fun updateState() {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // Measured from the last transitionTo; it stays huge until the first switch because
        // stateChangeTime starts at 0.
        val timeSinceLastChange = currentTime - stateChangeTime

        // 计算目标状态
        val newState = computeTargetState()

        // 状态变更处理
        if (newState != currentState) {
            // Switch at once when the last change is more than 5 s old.
            if (timeSinceLastChange > stateDebounceMs) {
                transitionTo(newState)
            } else {
                // Cancelling the earlier task keeps only the latest differing target pending; when
                // the target equals the current state, a task already posted is left in place and
                // still runs its recheck.
                pendingRunnable?.let { handler.removeCallbacks(it) }

                // 创建新的延迟执行任务
                pendingRunnable = Runnable {
                    // 在任务真正执行时，再次确认目标状态是否一致
                    if (computeTargetState() == newState) {
                        // The recheck uses the features as they are 5 s later, so a target that
                        // faded in the meantime is dropped.
                        transitionTo(newState)
                    }
                }

                // 发送延迟任务
                handler.postDelayed(pendingRunnable!!, stateDebounceMs)
            }
        }
    }

    /**
     * Checks are tried in order and the first match wins. Example: speed 3.0, variance 0.2,
     * rotation 15 and stillCount under 5 fail WALKING (speed), RUNNING and CYCLING (variance),
     * then match E_CYCLING since 2.5 < 3.0 < 15, 0.03 < 0.2 < 0.4 and 3 < 15 < 30.
     */
    private fun computeTargetState(): ActivityType {
        val speed = filteredSpeed
        val variance = accelVariance
        val rotation = rotationRate

        // 4.1 静止状态判定
        if (stillCount >= stillCountThreshold ||
            (speed < speedThresholds[ActivityType.STILL]!! &&
                    variance < varianceThresholds[ActivityType.STILL]!! &&
                    rotation < rotationThresholds[ActivityType.STILL]!!)) {
            return ActivityType.STILL
        }

        // 4.2 步行状态（高方差+中等速度）
        if (speed < speedThresholds[ActivityType.WALKING]!! &&
            variance > varianceThresholds[ActivityType.WALKING]!! &&
            rotation > rotationThresholds[ActivityType.STILL]!!) {
            return ActivityType.WALKING
        }

        // 4.3 跑步状态（高方差+高速度）
        if (speed < speedThresholds[ActivityType.RUNNING]!! &&
            variance > varianceThresholds[ActivityType.RUNNING]!! &&
            rotation < rotationThresholds[ActivityType.WALKING]!!) {
            return ActivityType.RUNNING
        }

        // 4.4 骑行状态（特征模式）
        if (speed < speedThresholds[ActivityType.CYCLING]!! &&
            variance > varianceThresholds[ActivityType.CYCLING]!! &&
            rotation > rotationThresholds[ActivityType.DRIVING]!!) {
            return ActivityType.CYCLING
        }

        // 4.5 电驴状态（中速）
        if (speed > speedThresholds[ActivityType.WALKING]!! &&
            speed < speedThresholds[ActivityType.E_CYCLING]!!) {
            // 正常电驴
            if (variance < varianceThresholds[ActivityType.E_CYCLING]!! &&
                variance > varianceThresholds[ActivityType.STILL]!! &&
                rotation > rotationThresholds[ActivityType.STILL]!! &&
                rotation < rotationThresholds[ActivityType.CYCLING]!!){
                return ActivityType.E_CYCLING
            }

            // 电驴状态自偏差处理
            if (vehicleCount >= vehicleCountThreshold || walkCount >= walkCountThreshold) {
                return ActivityType.E_CYCLING
            }
        }

        // 4.6 驾驶状态（高速稳定）
        if (speed > speedThresholds[ActivityType.E_CYCLING]!! &&
            variance < varianceThresholds[ActivityType.DRIVING]!! &&
            rotation < rotationThresholds[ActivityType.DRIVING]!!) {
            return ActivityType.DRIVING
        }

        // 模糊匹配：根据速度确定默认状态
        return when {
            // Reached only when no rule matched. Example: speed 12 m/s fails the counters and the
            // E_CYCLING variance band, is not below 10, but is below 15, so it returns E_CYCLING;
            // any speed at or below 2.5 returns WALKING.
            speed > speedThresholds[ActivityType.WALKING]!! -> {     // 速度大于自定义最大步行速度
                when {
                    speed < speedThresholds[ActivityType.CYCLING]!! ->  ActivityType.CYCLING    // 速度小于自定义最大骑行速度
                    speed < speedThresholds[ActivityType.E_CYCLING]!! ->  ActivityType.E_CYCLING    // 速度小于自定义最大电驴速度
                    else -> ActivityType.DRIVING
                }
            }
            else -> ActivityType.WALKING
        }
    }

    /**
     * A fix is judged only when a previous fix exists and the gap is between 0.1 and 5 s. The
     * limit is 55.5 m/s times the gap times 1.5: with a 2 s gap, a distance over 166.5 m is
     * flagged. The current fix is always stored, even when flagged.
     */
    private fun checkLocationJump(currentLocation: Location, currentTime: Long) {
        if (lastLocation != null && lastLocationTime > 0) {
            val timeDelta = (currentTime - lastLocationTime) / 1000f
            if (timeDelta > 0.1f && timeDelta < 5.0f) {
                val distance = currentLocation.distanceTo(lastLocation!!)
                val maxPossibleDistance = 55.5f * timeDelta // 200km/h
                if (distance > maxPossibleDistance * 1.5f) {
                    jumpDetected = true
                    // 格式化小数
                    val formattedDistance = "%.2f".format(distance)
                    val formattedTimeDelta = "%.1f".format(timeDelta)
                    val formattedMaxDistance = "%.2f".format(maxPossibleDistance)

                    Log.w("Location", "检测到位置跳变: 距离=${formattedDistance}m, " +
                            "时间=${formattedTimeDelta}s, " +
                            "最大可能距离=${formattedMaxDistance}m")
                }
            }
        }

        lastLocation = currentLocation
        lastLocationTime = currentTime
    }

    /**
     * 处理步数变化
     * @param steps 当前步数
     */
    fun onStepCount(steps: Float) {
        // The step counter reports a running total, so this stores a total, not a per-event count.
        val currentTime = System.currentTimeMillis()
        this.steps = steps.toInt()
        stepsTime = currentTime
    }

    /**
     * Exponential smoothing in place: with alpha 0.5, an output of 9.0 and an input of 10.0 give
     * 9.5. Output starts at zeros, so early readings climb from 0, and output must be at least as
     * long as input.
     */
    fun lowPassFilter(input: FloatArray, output: FloatArray, alpha: Float) {
        val N = input.size
        for (i in 0 until N) {
            output[i] += alpha * (input[i] - output[i])
        }
    }

    /**
     * 更新速度信息
     */
    fun updateSpeed(speed: Float, location: Location?) {
        // Call this from outside for each speed reading; a negative speed counts as invalid.
        val currentTime = System.currentTimeMillis()

        // ① 检测位置跳变
        if (location != null) checkLocationJump(location, currentTime)

        var value = speed

        // ② 处理无效数据
        if (value < 0) {
            // Negative readings repeat the last accepted speed until five arrive in a row, then
            // speed and lastValue become 0.
            zeroCount++
            if (zeroCount >= maxLocationJumps) {
                lastValue = 0f
                value = 0f
            } else {
                value = lastValue
            }
        } else {
            zeroCount = 0

            // 跳变检测时执行平滑衰减
            if (jumpDetected) {
                // After a jump, blends 30% of the previous value with 70% of the new one: previous
                // 4 and new 10 give 8.2.
                value = lastValue * 0.3f + value * 0.7f // 速度平滑
                jumpDetected = false
            }
            lastValue = value
        }

        // ③ 中位数滤波
        if (speedSamples.size >= speedWindowSize) speedSamples.removeAt(0)
        speedSamples.add(value)

        if (speedSamples.isNotEmpty()) {
            val sorted = speedSamples.sorted()
            // For an even count this takes the upper middle: ten samples give index 5.
            val median = sorted[sorted.size / 2]
            value = median
        }

        filteredSpeed = value

        // ④ 速度方差
        if (speedSamples.size > 1) {
            val avg = speedSamples.average().toFloat()
            var sumDiff = 0f
            for (s in speedSamples) sumDiff += abs(s - avg)
            // Mean absolute deviation, not squared: samples 2 and 4 average 3 and give 1.0.
            speedVariance = sumDiff / speedSamples.size
        }

        // ⑤ 电驴条件：速度稳定、在合理范围
        val isEBike = (filteredSpeed > speedThresholds[ActivityType.WALKING]!! &&
                filteredSpeed < speedThresholds[ActivityType.E_CYCLING]!! && speedVariance < 1.0f)
        // Steady speed between 2.5 and 15 m/s raises vehicleCount, which feeds the E_CYCLING
        // fallback.
        if (isEBike) {
            vehicleCount = min(vehicleCount + 1, vehicleCountThreshold * 2)
        } else {
            vehicleCount = max(vehicleCount - 1, 0)
        }


        lastUpdateTime = currentTime
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 精度变化时不需要特殊处理
    }

    /**
     * Each event updates one feature, and updateState then runs for every event, step counter
     * included.
     */
    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                lowPassFilter(event.values, accelValues, 0.5f)
                updateAccelStats()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // The magnetic reading is copied without filtering, unlike accelerometer data.
                System.arraycopy(event.values, 0, magneticValues, 0, magneticValues.size)
                updateRotationRate()
            }
            Sensor.TYPE_GYROSCOPE -> {
                updateGyroRate(event.values)
            }
            Sensor.TYPE_STEP_COUNTER -> {
                onStepCount(event.values[0])
            }
        }

        updateState()
    }

    /**
     * 注册传感器监听
     */
    fun registerSensors() {
        // 注册加速度传感器
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            // All four sensors use SENSOR_DELAY_NORMAL; a missing sensor is skipped, and its
            // feature keeps its last value.
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // 注册磁场传感器
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // 注册陀螺仪
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // 注册计步器
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
            // Set only when the device has a step counter.
            stepCounterAvailable = true
        }
    }

    /**
     * 停止监听并释放资源
     */
    fun stopListening() {
        // 清除引用
        listener = null

        // 停止所有Handler任务
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
        // Passing null clears every task and message posted on this handler, beyond the tracked
        // runnable.
        handler.removeCallbacksAndMessages(null)

        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this)
    }
}
