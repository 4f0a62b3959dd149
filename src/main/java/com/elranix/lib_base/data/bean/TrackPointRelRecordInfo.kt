/*
 * Holds one record tied to a track point. The constructor requires the identifiers, a Gps, the
 * record time and an Int defaultIcon. The media lists, form details, a Bitmap icon and an untyped
 * tag are all set afterwards.
 */
package com.elranix.lib_base.data.bean

import android.graphics.Bitmap

class TrackPointRelRecordInfo(
    var recordUuid: String,
    var trackUuid: String,
    var gps: Gps,
    var recordTime: String,
    var speciesName: String? = null,
    var defaultIcon: Int
) {
    var projectId :String=""
    var missionId:String?=null
    var type = ""
    var icon: Bitmap? = null
    var imageList: List<MediaBean>? = null
    var audioList: List<MediaBean>? = null
    var videoList: List<MediaBean>? = null
    var tag: Any? = null
    var formId: String? = null

    var routePath: String? = null
    var formName:String? = null
}
