/*
 * Builds a TrackingUiModel for the first bad-tagged track found in the local database. The
 * database work runs on the IO dispatcher. A TrackTaskConfig is filled from the track's converted
 * TrackVO, then extended with the projects, patrol missions, companions, patrol map and map
 * department that the track's stored ids point to. The callback always runs on the main
 * dispatcher.
 */
package com.dravivia.module_map.provider

import app.dao.ContactDao
import app.dao.DepartmentDao
import app.dao.MapFeatureDao
import app.dao.PatrolMissionDao
import app.dao.ProjectDao
import app.dao.TrackEntityDao
import app.data.mapper.TrackTaskFiller
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.dravivia.module_map.data.TrackingUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 轨迹查询器 —— 读取本地库中的首条轨迹并组装其任务配置，结果在主线程回调（无数据时回调 null）。
 */
object TrackingRepository {

    fun badTrack(scope: CoroutineScope, callback: (TrackingUiModel?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            // When no tagged track exists, the callback gets null on Main, and return@launch ends
            // the coroutine so none of the lookups below run.
            val track = TrackEntityDao().findBadTagged()?.firstOrNull() ?: run {
                withContext(Dispatchers.Main) { callback(null) }
                return@launch
            }
            val trackVO = TrackVO.toTrackVo(track)
            // The config is filled from the VO first, and the lookups below append to its lists or
            // set its map fields.
            val config = TrackTaskConfig().apply { TrackTaskFiller.applyVoToConfig(trackVO, this) }

            // Ids are stored comma-separated, so "p1,p2" gives two ids and null gives an empty
            // list that skips the query. An empty string still splits into one empty id, so the
            // query runs.
            val projectIds = track.project_id?.split(",")?.toList() ?: emptyList()
            if (projectIds.isNotEmpty()) ProjectDao().queryByProjectIds(projectIds)?.let { config.projects.addAll(it) }
            val missionIds = track.mission_id?.split(",")?.toList() ?: emptyList()
            if (missionIds.isNotEmpty()) PatrolMissionDao().queryByMissionIds(missionIds)?.let { config.patrolTasks.addAll(it) }
            val peerIds = track.peers?.split(",")?.toList() ?: emptyList()
            if (peerIds.isNotEmpty()) ContactDao().queryContacts(peerIds, null)?.let { config.accompanyUserList.addAll(it) }
            // The map and its department are set only when the map id is non-empty and the map is
            // found.
            if (!track.patrolMapId.isNullOrEmpty()) {
                MapFeatureDao().queryById(track.patrolMapId ?: "")?.let { e ->
                    config.patrolMap = PatrolMapBean.toPatrolMapBean(e)
                    val departmentDao = DepartmentDao()
                    // Only the first department id is used, so "d1,d2" looks up d1.
                    val mapDeptId = e.patrolDeptId?.split(",")?.firstOrNull() ?: ""
                    if (mapDeptId.isNotEmpty()) config.patrolMapDept = departmentDao.findDepartment(mapDeptId)
                }
            }

            withContext(Dispatchers.Main) {
                callback(TrackingUiModel(trackVO, config))
            }
        }
    }
}
