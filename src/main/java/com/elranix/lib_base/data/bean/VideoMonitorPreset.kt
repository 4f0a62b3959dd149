/*
 * Serializable record of one video monitor preset: id, optional name and preset id.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class VideoMonitorPreset(
    var id: String,
    var name: String?,
    var presetId:String?


) : Serializable
