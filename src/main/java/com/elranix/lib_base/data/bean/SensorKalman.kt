/*
 * Smooths successive three-axis samples, keeping a per-axis variance and last output between
 * calls. The first filter call only seeds that state and returns the sample untouched. Each later
 * call runs process, which blends the last output, the new reading and a gain that shrinks with
 * every call, then writes the result back into the sample.
 */
package com.elranix.lib_base.data.bean

/**
 * 说明：卡尔曼滤波
 */

class SensorKalman() {
    //卡尔曼滤波的三个参数
    private val predictedVariances = FloatArray(3)
    /**
     * Noise variances stay at VARIANCE for the instance's lifetime; only predictedVariances
     * shrink.
     */
    private val noiseVariances = FloatArray(3) { VARIANCE }
    private val predictedValues = FloatArray(3)
    private val correctedValues = FloatArray(3)
    private var isInitialised = false

    companion object {
        const val TAG = "SensorKalman"
        const val FILTER_GAIN = 0.7F

        //噪声方差
        const val VARIANCE = 0.05f

    }

    /**
     * Example: on the first process call the gain is 0.05/(0.05+0.05) = 0.5, so prediction 1.0 and
     * reading 2.0 give 0.7 + 0.6 + 0.5 = 1.8, and that axis's variance halves to 0.025.
     */
    private fun process(data: SensorData) {
        val values = floatArrayOf(data.accX, data.accY, data.accZ)
        for (index in 0..2) {
            //Kalman Gain
            val kalmanGain =
                predictedVariances[index] / (predictedVariances[index] + noiseVariances[index])
            val measuredInput: Float = values[index]
            val previousPredictedValue: Float = predictedValues[index]
            //新的后验估计
            predictedVariances[index] =
                (predictedVariances[index] * (1.0 - kalmanGain)).toFloat()
            //新的预测值
            correctedValues[index] =
                (FILTER_GAIN * previousPredictedValue + measuredInput * 0.30000001192092896 + (measuredInput - previousPredictedValue) * kalmanGain).toFloat()
        }
        predictedValues[0] = correctedValues[0]
        predictedValues[1] = correctedValues[1]
        predictedValues[2] = correctedValues[2]
        data.accX = correctedValues[0]
        data.accY = correctedValues[1]
        data.accZ = correctedValues[2]
    }

    fun filter(sensorSingleData: SensorData): SensorData {
        if (!isInitialised) {
            //方差始终设为同一值
            predictedVariances[0] = noiseVariances[0]
            predictedVariances[1] = noiseVariances[1]
            predictedVariances[2] = noiseVariances[2]
            predictedValues[0] = sensorSingleData.accX
            predictedValues[1] = sensorSingleData.accY
            predictedValues[2] = sensorSingleData.accZ
            isInitialised = true
        } else {
            process(sensorSingleData)
        }
        // Returns the caller's own object, whose fields were overwritten if process ran.
        return sensorSingleData
    }

}
