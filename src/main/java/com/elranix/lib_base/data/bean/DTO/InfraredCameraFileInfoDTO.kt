/*
 * Carries the metadata of one infrared camera file with all fields non-null, and is Serializable
 * so it can be passed as an object.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

data class InfraredCameraFileInfoDTO(
        var deploymentId: String,
        var devInstId: String,
        var fileName: String,
        var positionId: String,
        var size: Long,
        var time: String,
        var type: String,
        var url: String
) : Serializable
