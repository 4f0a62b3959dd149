/*
 * Queries map features of the current tenant from UserCache through ORMLite. Each method builds a
 * where clause of ANDed equality and IN conditions and runs it once. Most methods also require
 * is_deleted = 0. Every method catches any exception, prints it and returns null, so null means
 * the query failed while an empty list means nothing matched.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap

class MapFeatureDao : BaseDao<PatrolMissionMap, String>(PatrolMissionMap::class.java) {

    fun queryByGeomType(geomType:String): List<PatrolMissionMap>? {
        try {
            // The conditions are joined by and(), so all three must hold: the tenant, not deleted
            // and the given geom_type.
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
                .and()
                .eq("is_deleted", 0)
            where.and()
                .eq("geom_type",geomType);
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }

    fun queryByMapIds(mapIds: List<String>): List<PatrolMissionMap>? {
        try {
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and()
                .eq("is_deleted", 0)
            // An empty mapIds list adds no map filter, so the query returns every undeleted
            // feature of the tenant rather than none.
            if (mapIds.isNotEmpty()) {
                where.and()
                    .`in`("map_id", mapIds);
            }
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }

    fun queryByParentAndGeomType(parentId: String,geomType: String): List<PatrolMissionMap>? {
        try {
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
                .and()
                .eq("is_deleted", 0)
                .and()
                .eq("parent_id", parentId)
            where.and()
                .eq("geom_type", geomType)
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }


    fun queryByParentIds(parentIds: List<String>): List<PatrolMissionMap>? {
        try {
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
                .and()
                .eq("is_deleted", 0)
                .and()
                .`in`("parent_id", parentIds)
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }


    fun queryByGeomTypeAndMapIds(mapIds: List<String> ?, geomType: String): List<PatrolMissionMap>? {
        try {
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and()
                .eq("is_deleted", 0)
            // Null and empty mapIds both skip the map filter, leaving tenant, not-deleted and
            // geomType; for example, mapIds = [] with geomType "Point" returns all undeleted
            // points of the tenant.
            if (mapIds != null) {
                if (mapIds.isNotEmpty()) {
                    where.and()
                        .`in`("map_id", mapIds);
                }
            }
            where.and()
                .eq("geom_type",geomType);
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }

    // Without map ids: all undeleted points of type 4; with map ids: every feature of those maps
    fun queryPointsByMapIds(mapIds: List<String> ?): List<PatrolMissionMap>? {
        try {
            val where = dao.queryBuilder().where();
            // isNullOrEmpty chooses the branch: null or [] leads to the type-4 point query, and
            // any non-empty list leads to the map query.
            if(mapIds.isNullOrEmpty()){
                where.eq("tenant_id", UserCache.instance.tenantId)
                where.and()
                    .eq("is_deleted", 0)
                where.and()
                    .eq("geom_type","Point");
                where.and()
                    .eq("type",4);
                if (mapIds != null) {
                    if (mapIds.isNotEmpty()) {
                        where.and()
                            .`in`("map_id", mapIds);
                    }
                }
                return dao.query(where.prepare());
            }
            else{
                where.eq("tenant_id", UserCache.instance.tenantId)
                where.and()
                    .`in`("map_id", mapIds);
                return dao.query(where.prepare());
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }
}
