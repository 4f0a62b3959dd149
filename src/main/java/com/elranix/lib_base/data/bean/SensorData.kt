/*
 * Mutable, serializable triple accX, accY, accZ, each defaulting to zero.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class SensorData(var accX: Float = 0f, var accY: Float = 0f, var accZ: Float = 0f) :
    Serializable
