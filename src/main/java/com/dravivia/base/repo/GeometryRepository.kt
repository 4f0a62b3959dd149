/*
 * Serves the SignPointApi lookups from local map-feature storage. Each override runs exactly one
 * query on a single MapFeatureDao, which is created on first use and shared by all calls, and
 * converts the returned rows to UI models through MapMapper.toMapModels.
 */
package com.dravivia.base.repo

import app.dao.MapFeatureDao
import app.data.mapper.MapMapper
import app.remote.SignPointApi
import patrol.model.PatrolMapUiModel

class GeometryRepository : SignPointApi {

    private val geometryDao: MapFeatureDao by lazy { MapFeatureDao() }

    override suspend fun getSignPoints(mapIds: List<String>?): List<PatrolMapUiModel> {
        val models = geometryDao.queryPointsByMapIds(mapIds)
        return MapMapper.toMapModels(models)
    }

    override suspend fun getMapsByGridIds(mapIds: List<String>): List<PatrolMapUiModel> {
        val models = geometryDao.queryByMapIds(mapIds)
        return MapMapper.toMapModels(models)
    }

    override suspend fun getSignPointsByNames(parentIds: List<String>): List<PatrolMapUiModel> {
        val models = geometryDao.queryByParentIds(parentIds)
        return MapMapper.toMapModels(models)
    }

    override suspend fun getSignPoints(parentIds: List<String>?, geomType: String): List<PatrolMapUiModel> {
        val models = geometryDao.queryByGeomTypeAndMapIds(parentIds, geomType)
        return MapMapper.toMapModels(models)
    }

    override suspend fun getMapsByType(geomType: String): List<PatrolMapUiModel> {
        // The column is named by a literal string, so it has to match the geom_type column the DAO
        // queries.
        val models = geometryDao.queryByField("geom_type", geomType)
        return MapMapper.toMapModels(models)
    }
}
