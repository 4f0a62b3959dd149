/*
 * Loads a track's detail by uuid, falling back to fetchTrackDetail when the remote track can't be
 * converted. When no point data is found, it fetches the points first and then builds the detail
 * on the IO dispatcher.
 */
package com.dravivia.module_map.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.dravivia.base.service.ServiceRegistry
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 获取轨迹详情以及对应的点集数据
 */
internal suspend fun TrackRecordViewModel.openTrackDetailCoroutine(uuid: String) {
    ServiceRegistry.requireService(TrackApi::class.java).getTrackById(uuid).let { track ->
        val trackTable = TrackConverter.instance.toTrackTable(track) ?: run {
            fetchTrackDetail(uuid)
            return
        }
        ServiceRegistry.requireService(TrackApi::class.java)
            .getPoints(uuid, null, 1, 1, SyncState.ALL, DeleteStatus.UN_DEL)
            .let { TrackConverter.instance.toPointTableList(it) }
            .takeUnless { it.isNullOrEmpty() }
            ?.let {
                wrapTrackDetail(trackTable)
            } ?: run {
            getTrackPoints(uuid) { pointList ->
                // 同步重新查询点集
                val list = runBlocking {
                    ServiceRegistry.requireService(TrackApi::class.java)
                        .getPoints(uuid, null, 1, 1, SyncState.ALL, DeleteStatus.UN_DEL)
                        .let { TrackConverter.instance.toPointTableList(it) }
                }
                val isConnected = NetworkUtils.isConnected()
                // Warns only when points are still missing, the device is offline and the track
                // has a distance above zero.
                if (list.isNullOrEmpty() && !isConnected && trackTable.distance > 0) {
                    showNormalToast("本机仅有7天离线轨迹数据，请联网查看完整记录!!!")
                }
                viewModelScope.launch(Dispatchers.IO) {
                    wrapTrackDetail(trackTable)
                }
            }
        }
    }
}
