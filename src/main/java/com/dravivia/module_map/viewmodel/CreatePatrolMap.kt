/*
 * Updates or inserts a local patrol map by map id through MapFeatureDao: it inserts a converted
 * row when none exists, otherwise renames the stored row.
 */
package com.dravivia.module_map.viewmodel

import android.util.Log
import app.dao.MapFeatureDao
import com.elranix.lib_base.data.bean.PatrolMapBean

    internal fun TrackRecordViewModel.createPatrolMap(patrolMap: PatrolMapBean) {
        val dao = MapFeatureDao()

        // Only the first match counts, and a null map_id still runs a lookup.
        val existing = dao.queryByMapIds(listOf(patrolMap.map_id ?: ""))?.firstOrNull()

        if (existing == null) {
            val entity = PatrolMapBean.toPatrolMapTable(patrolMap)
            entity?.let {
                dao.insert(it)
                Log.e(tag, "===createPatrolMap=create===${it.map_id}")
            }
        } else {
            existing.name = patrolMap.name
            dao.update2(existing, true)
            Log.e(tag, "===createPatrolMap=update===${existing.map_id}")
        }
    }
