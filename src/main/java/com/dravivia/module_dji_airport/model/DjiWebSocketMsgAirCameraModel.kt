/*
 * Holds one camera's state as Gson reads it from the listed JSON keys; a key missing from the
 * message leaves its field at the Kotlin default, such as a zoom factor of 1.0.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgAirCameraModel : Serializable {
    @SerializedName("payload_index")
    var payloadIndex: String? = null

    @SerializedName("zoom_factor")
    var zoomFactor: Float = 1.0f

    @SerializedName("ir_zoom_factor")
    var irZoomFactor: Float = 1.0f

    /**
     * Nullable, so a missing camera_mode stays null instead of reading as mode 0.
     */
    @SerializedName("camera_mode")
    var cameraMode: Int? = null  //0拍照等待模式，1拍照，2录像

    @SerializedName("recording_state")
    var recordingState = 0  //0,1录像中

    @SerializedName("remain_photo_num")
    var remainPhotoNum = 0  //剩余拍照张数

    @SerializedName("remain_record_duration")
    var remainRecordDuration = 0  //录像剩余时间

    @SerializedName("record_time")
    var recordTime = 0  //秒
}
