/*
 * Acts as a file callback that turns each non-null file into an InfraredCameraOssFile and appends
 * it to the caller's models list. Every file gets the same tag, deploy cameras, position,
 * groupTime and isAnimalAi values fixed at construction, with totalByte taken from the file
 * length.
 */
package com.dravivia.module_work.viewmodel

import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.server.InfraredCameraOssFile
import java.io.File

class ServerModelCollector(
    private val tag: Any,
    private val deployCameras: List<DeployCameraBean>?,
    private val deployCamera: DeployCameraBean?,
    private val positionName: String?,
    private val positionId: String?,
    private val positionUuid: String?,
    private val groupTime: Long,
    private val isAnimalAi: Boolean,
    private val models: MutableList<InfraredCameraOssFile>
) : (File?) -> Unit {
    /**
     * A null file adds nothing, so models grows by at most one per call.
     */
    override fun invoke(file: File?) {
        file?.let {
            models.add(
                InfraredCameraOssFile(
                    tag,
                    it,
                    totalByte = it.length()
                ).also { model ->
                    model.deployCameras = deployCameras
                    model.deployCamera = deployCamera
                    model.deployPositionName = positionName
                    model.deployPositionId = positionId
                    model.deployPositionUuid = positionUuid
                    model.groupTime = groupTime
                    model.isAnimalAi = isAnimalAi
                }
            )
        }
    }
}
