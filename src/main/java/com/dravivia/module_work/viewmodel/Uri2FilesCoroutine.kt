/*
 * Copies a list of URIs through InfraredCameraViewModel and publishes the collected results once.
 * run walks the URIs in order. Each copyUriToFile call gets a new ServerModelCollector built from
 * the same camera, position and time fields, and every collector shares one result list.
 */
package com.dravivia.module_work.viewmodel

import android.net.Uri

import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.server.InfraredCameraOssFile

/**
 * Uri转文件
 */
class Uri2FilesCoroutine(
    private val uriList: List<Uri>?,
    private val viewModel: InfraredCameraViewModel,
    private val tag: Any,
    private val deployCameras: List<DeployCameraBean>?,
    private val deployCamera: DeployCameraBean?,
    private val positionName: String?,
    private val positionId: String?,
    private val positionUuid: String?,
    private val groupTime: Long,
    private val isAnimalAi: Boolean
) {
    suspend fun run() {
        val result = mutableListOf<InfraredCameraOssFile>()
        uriList?.forEach {
            viewModel.copyUriToFile(
                it,
                ServerModelCollector(
                    tag = tag,
                    deployCameras = deployCameras,
                    deployCamera = deployCamera,
                    positionName = positionName,
                    positionId = positionId,
                    positionUuid = positionUuid,
                    groupTime = groupTime,
                    isAnimalAi = isAnimalAi,
                    models = result,
                )
            )

        }
        // Posted after every URI has been handed over; with a null uriList this posts an empty
        // list.
        viewModel.devicesListEvent.postValue(result)
    }


}
