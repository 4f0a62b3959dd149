package com.dravivia.module_dji_airport.model

import bf.c_2

class DjiWebSocketMsgAirCameraModel {
    @c_2("payload_index")
    var payloadIndex: String? = null

    /**
     * Both zoom factors default to 1.0, not 0, so an unreported zoom reads as unzoomed.
     */
    @c_2("zoom_factor")
    var zoomFactor: Float = 1.0f

    @c_2("ir_zoom_factor")
    var irZoomFactor: Float = 1.0f

    /**
     * Nullable so an unknown mode is not mistaken for 0, photo-wait.
     */
    @c_2("camera_mode")
    var cameraMode: Int? = null  //0拍照等待模式，1拍照，2录像

    @c_2("recording_state")
    var recordingState = 0  //0,1录像中

    @c_2("remain_photo_num")
    var remainPhotoNum = 0  //剩余拍照张数

    @c_2("remain_record_duration")
    var remainRecordDuration = 0  //录像剩余时间

    @c_2("record_time")
    var recordTime = 0  //秒
}
