package com.dravivia.base.repo

import app.dao.MapFeatureDao
import app.data.mapper.MapMapper
import patrol.model.PatrolMapUiModel

/**
 * Patrol maps (grids, routes, sign-in points) of the current tenant, read from the local
 * patrol map table.
 */
class PatrolMapRepository {

    private val mapDao: MapFeatureDao by lazy { MapFeatureDao() }

    /** Maps of one geometry type; a null or empty id list means all maps of that type. */
    fun getPatrolMapsByIds(mapIds: List<String>?, geomType: String): List<PatrolMapUiModel> {
        return MapMapper.toMapModels(mapDao.queryByGeomTypeAndMapIds(mapIds, geomType))
    }

    fun getPatrolMapsByType(geomType: String): List<PatrolMapUiModel> {
        return MapMapper.toMapModels(mapDao.queryByGeomType(geomType))
    }

    /** The sign-in points: every undeleted point map of the sign-in type. */
    fun getSignInPoints(): List<PatrolMapUiModel> {
        return MapMapper.toMapModels(mapDao.queryPointsByMapIds(null))
    }
}
