/*
 * Records one camera recycle. It flags the matching deploy-camera row as recycled, saves the
 * recycle bean as JSON in a new CameraRecycleTable row and updates the recycled Device, then
 * triggers an upload check and posts the bean on recycleEvent. A missing camera or device row is
 * skipped without stopping the later steps.
 */
package com.dravivia.module_work.viewmodel

import com.elranix.lib_base.data.bean.DeployCameraRecycleBean
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.UserCache
import com.google.gson.Gson

suspend fun InfraredCameraViewModel.recycleCamera(
    entity: DeployCameraRecycleBean,
    positionUuid: String
) {
    // Stamped before serialization so the stored JSON carries it.
    entity.updateTime = DateUtil.getNowDateTime()
    val content = Gson().toJson(entity)
    //本次回收数据，设置回收标志位
    val cameras = model.findByPositionAndDevice(positionUuid, entity.device_uuid)
        ?.filterNot {
            // && binds before ||, so the kept rows match by uuid or dep_id and do not already have
            // recycle_status 2.
            it.uuid != entity.deployCameraUuid && it.dep_id != entity.deployCameraId || it.recycle_status == 2
        }
    // Only the first match is updated.
    cameras?.firstOrNull()?.run {
        this.recycle_status = 2
        status = entity.status
        update_time = DateUtil.getNowDateTime()
        model.saveBatch(listOf(this), true)
    }
    //本次回收数据本地保存
    val entity2 = CameraRecycleTable()
    entity2.content = content
    entity2.uuid = CommonUtils.generateUuid()
    entity2.sync = 1
    entity2.create_time = DateUtil.getNowDateTime()
    entity2.update_time = DateUtil.getNowDateTime()
    entity2.create_user = UserCache.getUserId()
    model.saveDevices(listOf(entity2))
    //修改回收设备的回收标志位和设备状态
    val device = model.findByUuid2(entity.device_uuid)
    device?.run {
        recycle_status = entity.status
        //回收结果为2（故障）时变为异常状态，否则变为已回收
        status = when (entity.status) {
            2 -> Device.STATUS_ERR
            else -> Device.STATUS_RECYCLEED
        }
        model.saveOrUpdateItems(listOf(this), true)
    }
    SyncUploadManager.forceCheckUpload()
    liveEvents.recycleEvent.postValue(entity)
}
