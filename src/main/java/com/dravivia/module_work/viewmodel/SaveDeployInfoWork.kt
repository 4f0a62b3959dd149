/*
 * Saves a deploy point: writes its cameras and moves devices of status-1 cameras to outbound. On a
 * new deploy it also links the chosen records and their child records to the point. It then writes
 * the deploy row with sync 1, triggers an upload check and posts null on deployResultEvent.
 * Filling positionUuid must come before the camera conversion.
 */
package com.dravivia.module_work.viewmodel

import android.text.TextUtils
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.UserCache

suspend fun InfraredCameraViewModel.saveDeployInfo(
    deployInfo: DeployBean, isEdit: Boolean
) {
    //部署位置uuid为空时使用部署点的uuid
    deployInfo.deployList?.onEach {
        if (TextUtils.isEmpty(it.positionUuid)) {
            it.positionUuid = deployInfo.uuid
        }
    }
    //保存关联设备数据
    val cameras = DeployBean.toDeployCameraEntity(deployInfo.deployList, deployInfo)
    model.saveBatch(cameras, true)
    //将状态为1的关联设备对应的设备状态改为出库
    val devices = ArrayList<Device>()
    // Only entries with status 1 count; devices not found locally are skipped, and an empty list
    // is still passed to save.
    deployInfo.deployList?.forEach {
        if (it.status == 1) {
            model.findByUuid2(it.deviceUuid)?.let {
                it.status = Device.STATUS_OUTBOUND
                devices.add(it)
            }
        }
    }
    model.saveOrUpdateItems(devices, true)
    // Edits skip record linking, so records are only moved when the deploy is first saved.
    if (!isEdit) {
        //修改对应记录的状态并关联到当前部署点
        deployInfo.recordList?.forEach { item ->
            val uuid = item.uuid ?: ""
            // A null item uuid is looked up as an empty string, and a record not found is skipped.
            val entity = model.getRecordEntity(uuid)?.also {
                it.status = 1
                //当前用户的记录需要重新上传
                if (it.create_user == UserCache.getUserId() || it.user_id == UserCache.getUserId()) {
                    it.sync = 0
                }
                it.position_uuid = deployInfo.uuid
            }
            if (entity != null) {
                //获取子记录
                val children = ArrayList<RecordEntity>().apply {
                    // The parent goes first, then its children, all saved in one call; only the
                    // children get a new update_time here.
                    add(entity)
                }
                model.listRecordsByPuuid(entity.uuid ?: "", null)?.let {
                    it.onEach {
                        it.status = 1
                        //当前用户的记录需要重新上传
                        if (it.create_user == UserCache.getUserId() || it.user_id == UserCache.getUserId()) {
                            it.sync = 0
                        }
                        it.position_uuid = deployInfo.uuid
                        it.update_time = DateUtil.getNowDateTime()
                    }
                    children.addAll(it)
                }
                EntityConverter.toRecordTables(children)?.let {
                    model.saveRecordItems(it.toMutableList(), false)
                }
            }
        }
    }
    //保存部署数据
    DeployBean.toDeployTable(deployInfo)?.apply {
        sync = 1
        update_time = DateUtil.getNowDateTime()
        // create_time is kept from an existing row, or set to now if none exists.
        create_time = model.listDeploys(1, 1, null, null, listOf(uuid)).firstOrNull()?.create_time
            ?: DateUtil.getNowDateTime()
        model.saveItems(mutableListOf(this))
    }
    // Set on the bean after the table row was converted, so the saved row keeps sync 1.
    deployInfo.sync = 0
    //状态改变通知标记变化
    LiveBusCenter.refreshDeployMarkEvent(deployInfo.uuid)
    SyncUploadManager.forceCheckUpload()
    liveEvents.deployResultEvent.postValue(null)
}
