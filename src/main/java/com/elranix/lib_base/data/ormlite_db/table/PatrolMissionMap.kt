/*
 * ORMLite entity for "patrol_mission_map" rows whose json column holds geometry, decoded again on
 * every access by the GeoPointParser getters. The companion finds the most nested polygon
 * containing a point. It loads top-level polygons with parent_id "0" through MapFeatureDao and
 * tests each ring with CoordinateFormatter. It then recurses into children by map_id.
 * pointInPolygon runs that search on the IO dispatcher for coroutine callers, and findContaining
 * runs the same steps on the calling thread. Both read the shared cache map first, keyed by the
 * point's coordinates.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.util.GeoPointParser
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import app.dao.MapFeatureDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint

@DatabaseTable(tableName = "patrol_mission_map")
class PatrolMissionMap : BaseEntity() {

    /**
     * Shared process-wide through the companion; both lookups read it before searching.
     */
    companion object {
        /**
         * 功能描述: 存放最终位于哪个多边形
         */
        val cache = mutableMapOf<String, PatrolMissionMap>()

        /**
         * 判断点位于哪个多边形内部
         * @param point
         *
         * 地图特征的geo_geom便存储的多边形，默认parent_id="0" 是一级多边形。递归查询所有多边形，如果点在多边形内部，则点位于该多边形内部
         * 如果点同时位于上级和下级多边形内部，返回最深一级的多边形
         */
        suspend fun pointInPolygon(point: GeoPoint): PatrolMissionMap? = withContext(Dispatchers.IO) {
            // Latitude and longitude are joined with no separator, so 30.5 and 120.25 give
            // "30.5120.25".
            var cacheKey = "${point.latitude}" + "${point.longitude}"
            // 先查缓存
            var targetPatrolPolygon = cache.get(cacheKey);
            // 查询所有以自身为等级的多边形
            MapFeatureDao().queryByParentAndGeomType("0", "Polygon")?.forEach {

                it.geoPolygons.forEach { pl ->
                    if (LocationUtils.isPointInPolygon(pl, point)) {
                        // Only the first containing top-level polygon is kept; a value already
                        // taken from the cache also blocks replacement here.
                        if (targetPatrolPolygon == null) targetPatrolPolygon = it
                    }
                }

                // The subtree is searched even when the point is outside this polygon. Any nested
                // match replaces the current result, so children outrank parents and later
                // subtrees outrank earlier ones.
                searchPolygons(point, it.map_id)?.let {
                    targetPatrolPolygon = it;
                }
            }
            // Null when no polygon at any level contains the point and the cache had no entry.
            targetPatrolPolygon
        }


        /**
         * 功能描述: 同步判断点位于哪个多边形内部
         */
        fun findContaining(point: GeoPoint): PatrolMissionMap? {
            // Same steps as pointInPolygon but without a dispatcher switch, so the database
            // queries run on the caller's thread.
            val entity = MapFeatureDao()
            var cacheKey = "${point.latitude}" + "${point.longitude}"
            // 先查缓存
            var targetPatrolPolygon = cache.get(cacheKey);
            // 查询所有以自身为等级的多边形
            entity.queryByParentAndGeomType("0", "Polygon")?.forEach {

                it.geoPolygons.forEach { pl ->
                    if (LocationUtils.isPointInPolygon(pl, point)) {
                        if (targetPatrolPolygon == null) targetPatrolPolygon = it
                    }
                }

                searchPolygons(point, it.map_id)?.let {
                    targetPatrolPolygon = it;
                }
            }
            return targetPatrolPolygon;
        }


        /**
         * Depth-first walk of the children whose parent_id equals parentId; returns null when the
         * query yields null or an empty list.
         */
        private fun searchPolygons(point: GeoPoint, parentId: String): PatrolMissionMap? {
            var targetPolygon: PatrolMissionMap? = null;
            MapFeatureDao().queryByParentAndGeomType(parentId, "Polygon")?.let { its ->
                if (its.isNullOrEmpty()) return null
                its.forEach {
                    it.geoPolygons.forEach { pl ->
                        if (LocationUtils.isPointInPolygon(pl, point)) {
                            // Among siblings the first containing polygon is kept, unless a later
                            // recursive match overrides it below.
                            if (targetPolygon == null) targetPolygon = it;
                        }
                    }
                    // Recursion ends at polygons with no children, because their child query
                    // returns null or an empty list.
                    searchPolygons(point, it.map_id)?.let {
                        targetPolygon = it
                    }
                }
            }
             // For a point inside parent A and its child B, B's recursive result replaces A,
             // giving the deepest level.
             return targetPolygon;
        }
    }


    @DatabaseField
    var map_id = ""

    @DatabaseField
    var geom: String? = null

    @DatabaseField
    var geom_type: String? = null

    @DatabaseField
    var is_open: Int = 1

    @DatabaseField
    var buffer: String? = null

    @DatabaseField
    var name: String? = null

    @DatabaseField
    var json: String? = null

    @DatabaseField
    var parent_id: String? = null

    @DatabaseField(columnName = "patrol_dept_id")
    var patrolDeptId: String? = null

    @DatabaseField
    var stat: String? = null

    @DatabaseField
    var type: String? = null

    // 传入多边形Geojson字符串, 获取多边形列表
    val geoPolygons: List<List<GeoPoint>>
        get() = GeoPointParser.parseMultiLine(json)

    // 获取点
    val point: GeoPoint?
        get() = GeoPointParser.parseSimplePoint(json)

    // 获取线
    val geoLines: List<GeoPoint>
        get() = GeoPointParser.parseLineString(json)

    // 获取线中心点
    val geoLinesCenter: GeoPoint
        get() = GeoPointParser.parseMiddlePoint(json)

    // 获取线第一个点
    val geoLinesStart: GeoPoint?
        get() = GeoPointParser.parseFirstNestedPoint(json)

    // 获取多边形中心点
    val geoPolygonCenter: GeoPoint
        get() = GeoPointParser.parseCentroid(json)

}
