package com.dravivia.module_work.viewmodel

import android.text.TextUtils
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil

suspend fun InfraredCameraViewModel.recycleDeployInfoUpdate(deployInfo: DeployBean) {
    val list = deployInfo.deployList
    // Cameras without a positionUuid take the deploy's uuid before conversion.
    list?.onEach {
        if (TextUtils.isEmpty(it.positionUuid)) {
            it.positionUuid = deployInfo.uuid
        }
    }
    val tabs = DeployBean.toDeployTable(deployInfo)
    tabs?.apply {
        // Keeps the sync flag of an existing row, or 0 if none exists. create_time is kept from
        // an existing row, or set to now if none exists.
        val old = model.listDeploys(1, 1, null, null, listOf(uuid))?.firstOrNull()
        sync = old?.sync ?: 0
        update_time = DateUtil.getNowDateTime()
        create_time = old?.create_time ?: DateUtil.getNowDateTime()
        model.saveItems(mutableListOf(tabs))
    }
    //状态改变通知标记变化
    LiveBusCenter.refreshDeployMarkEvent(deployInfo.uuid)
    liveEvents.deployResultEvent.postValue(null)
}
