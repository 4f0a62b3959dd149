/*
 * Turns a track file into stored data and reports results through single-shot live events.
 * parseTrackFile parses the file on an IO coroutine and posts either the track info, or null on
 * failure, to trackParseResult. saveTrack converts the points and the track, stores both through
 * the registered TrackApi service, forces an upload check and posts the track on trackUpdates.
 * createPatrolMap inserts or renames a patrol map by map_id.
 */
package com.dravivia.module_map.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.extension.launchSafeIo
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.xml.TrackFileParser
import com.dravivia.base.service.ServiceRegistry
import app.dao.MapFeatureDao
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * KML 文件转轨迹 ViewModel
 *
 * 职责：
 *  - 查询当前默认用户
 *  - 解析轨迹文件
 *  - 保存轨迹及轨迹点
 */
class KmlToTrackVM(application: BaseApplication, model: DataRepository) :
    AddMarkerViewModel(application, model) {

    /** 当前默认用户 */
    val curUserEvent = SingleLiveEvent<Contact?>()

    /** 轨迹文件解析结果，解析失败时为 null */
    val trackParseResult = SingleLiveEvent<TrackFileParser.TrackInfo?>()

    fun createPatrolMap(bean: PatrolMapBean?) {
        // A null bean ends the call before any coroutine starts.
        bean ?: return
        viewModelScope.launch {
            // 按 map_id 查询，不存在则新建，存在则更新名称
            MapFeatureDao().run {
                // A null map_id is looked up as an empty string, and only the first match is kept.
                val others = queryByMapIds(listOf(bean.map_id ?: ""))?.firstOrNull()
                if (null == others) {
                    // If the bean cannot be converted to a table row, nothing is inserted.
                    PatrolMapBean.toPatrolMapTable(bean)?.run {
                        insert(this)
                        Log.e(tag, "===createPatrolMap=create===" + this.map_id)
                    }
                } else {
                    others.name = bean.name
                    // Only the name is copied onto the stored row; its other fields keep their
                    // stored values.
                    update2(others, true)
                    Log.e(tag, "===createPatrolMap=update===" + others.map_id)
                }
            }
        }
    }

    /**
     * 加载当前默认用户信息
     */
    fun getCurUser() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            curUserEvent.postValue(model.findDefaultEntry())
        }
    }

    /**
     * 解析轨迹文件，结果通过 trackParseResult 发送；失败时发送 null
     */
    fun parseTrackFile(inputFilePath: String) {
        launchSafeIo({
            trackParseResult.postValue(null)
        }) {
            val trackInfo = TrackFileParser().parseFile(inputFilePath)
            trackParseResult.postValue(trackInfo)
        }
    }

    /**
     * 保存轨迹点与轨迹，并触发同步上传
     */
    fun saveTrack(
        trackTable: TrackEntity2,
        pointList: MutableList<TrackPoint>,
    ) {
        launchSafeIo({
            ToastUtils.showLong(it.message ?: "")
        }) {
            val saver = ServiceRegistry.requireService(TrackApi::class.java)
            val trackPoints = TrackConverter.fromPointTableList(pointList)

            // Points are stored before the track row, and the TrackApi service is looked up again
            // for the track.
            saver.savePoints(trackPoints, true)

            val trackSaver = ServiceRegistry.requireService(TrackApi::class.java)
            val trackData = TrackConverter.fromTrackTable(trackTable)
            // A null conversion result throws here, so the upload check and the trackUpdates post
            // are skipped.
            trackSaver.saveOrUpdateTrack(trackData!!, true)
            SyncUploadManager.forceCheckUpload()

            trackUpdates.postValue(trackTable)

        }
    }
}
