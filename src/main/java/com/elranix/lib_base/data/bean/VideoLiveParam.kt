/*
 * Bundles a live video's id, URL, optional title and optional preset list.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class VideoLiveParam(
    var id: String,
    var url: String,
    var title: String? = null,
    var presetList: List<VideoMonitorPreset>? = null
):Serializable
