/*
 * Holds one patrol map record as Gson reads it from JSON, with its geometry nested as a
 * GeoJSON-style FeatureCollection, and converts it to and from two stored forms. The companion
 * builds new line maps and turns a PatrolMissionMap row into a bean by parsing the row's json
 * text. It also turns beans into PatrolMapEntity or PatrolMissionMap by writing the nested
 * JsonData back to text with Gson. The list converters return an empty list for a null input and
 * drop any null results.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.PatrolMapEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import org.osmdroid.util.GeoPoint
import java.io.Serializable

@Keep
data class PatrolMapBean(
    @SerializedName("id")
    var map_id: String,
    var tenant_id: String? = "",
    var name: String? = null,
    var type: String? = null,
    var stat: String? = null,
    var json: JsonData? = null,
    var geom: String? = null,
    var create_user: String? = "",
    var create_dept: String? = "",
    var create_time: String? = null,
    var update_user: String? = null,
    var updateTime: String? = null,
    var status: Int? = null,
    var is_deleted: Int = 0,
    var buffer: String? = null,
    var parent_id: String? = null,
    var geom_type: String? = null,
    var updateTimeLong: Long? = null,
    var patrolDeptId: String? = null,
) : Serializable {


    companion object {

        /**
         * A new line map gets a fresh id from the snowflake generator, plus fixed type and
         * geom_type values. tenant_id stays "", so toPatrolMapTable later fills it from the cache.
         */
        fun createLinePatrolMapBean(name: String, patrolDeptId: String): PatrolMapBean {
            return PatrolMapBean(
                map_id = snowflake.SnowflakeIdGenerator.nextId(),
                name = name,
                type = "2",
                geom_type = "LineString",
                patrolDeptId = patrolDeptId
            )
        }

        // PatrolMissionMap 和 PatrolMapBean互转
        fun toPatrolMapBean(patrolMap: PatrolMissionMap?): PatrolMapBean? {
            patrolMap ?: return null

            // Only id, name, tenant, type, stat, json, geom, geom_type and patrolDeptId are
            // copied. buffer, parent_id, timestamps and status keep their defaults, and the stored
            // json text is parsed back into JsonData.
            val patrolMapBean: PatrolMapBean = PatrolMapBean(
                map_id = patrolMap.map_id,
                name = patrolMap.name,
                tenant_id = patrolMap.tenant_id,
                type = patrolMap.type,
                stat = patrolMap.stat,
                json = JsonUtils.fromJsonQuietly(patrolMap.json, JsonData::class.java),
                geom = patrolMap.geom,
                geom_type = patrolMap.geom_type,
            ).apply {
                patrolDeptId = patrolMap.patrolDeptId
            }
            return patrolMapBean
        }

        /**
         * A null list yields an empty list. toPatrolMapBean returns null only for a null element,
         * so every non-null row becomes a bean.
         */
        fun toPatrolMapBeans(list: List<PatrolMissionMap>?): List<PatrolMapBean> {
            val beans = arrayListOf<PatrolMapBean>()
            list?.forEach {
                toPatrolMapBean(it)?.let { patrolMapBean ->
                    beans.add(patrolMapBean)
                }
            }
            return beans
        }

        // PatrolMapBean 转 PatrolMapEntity
        fun toPatrolMapEntity(bean: PatrolMapBean?): PatrolMapEntity? {
            bean ?: return null
            // The entity keeps a narrower set of fields than the table form: it gets no type,
            // stat, geom or tenant. A null json stays null instead of becoming the text "null".
            return PatrolMapEntity(
                map_id = bean.map_id,
                name = bean.name,
                json = bean.json?.let { Gson().toJson(it) },
                buffer = bean.buffer,
                geom_type = bean.geom_type,
                parent_id = bean.parent_id
            )
        }

        fun toPatrolMapEntitys(list: List<PatrolMapBean>?): List<PatrolMapEntity> {
            val beans = arrayListOf<PatrolMapEntity>()
            list?.forEach {
                toPatrolMapEntity(it)?.let { patrolMapEntity ->
                    beans.add(patrolMapEntity)
                }
            }
            return beans
        }

        // PatrolMapBean 和 PatrolMissionMap互转
        fun toPatrolMapTable(bean: PatrolMapBean?): PatrolMissionMap? {
            bean ?: return null
            val patrolMissionMap: PatrolMissionMap = PatrolMissionMap().also {
                it.map_id = bean.map_id
                // uuid gets the same value as map_id, so both keys of the row name the same map.
                it.uuid = bean.map_id
                it.name = bean.name
                it.json = bean.json?.let { json ->
                    Gson().toJson(json)
                }
                it.buffer = bean.buffer
                it.geom_type = bean.geom_type
                it.parent_id = bean.parent_id
                it.type = bean.type
                it.patrolDeptId = bean.patrolDeptId
                it.stat = bean.stat
                it.geom = bean.geom
                // A null or empty tenant falls back to UserCache.tenantId. For example, a bean
                // from createLinePatrolMapBean has tenant_id "" and takes the cached tenant.
                if (bean.tenant_id.isNullOrEmpty()) {
                    it.tenant_id = UserCache.tenantId
                } else {
                    it.tenant_id = bean.tenant_id.orEmpty()
                }
            }
            return patrolMissionMap
        }

        fun toPatrolMapTables(list: List<PatrolMapBean>?): List<PatrolMissionMap> {
            val beans = arrayListOf<PatrolMissionMap>()
            list?.forEach {
                toPatrolMapTable(it)?.let { patrolMapBean ->
                    beans.add(patrolMapBean)
                }
            }
            return beans
        }
    }

    /**
     * Mirrors a GeoJSON FeatureCollection. type defaults to "FeatureCollection" when absent.
     */
    data class JsonData(
        val features: List<Feature>? = null,
        val type: String = "FeatureCollection",
    ) : Serializable {

        data class Feature(
            val id: String? = null,
            var type: String = "Feature",
            val properties: Any? = null,
            var geometry: Geometry? = null,
        ) : Serializable {

            /**
             * coordinates is typed List<Any> because how deeply the lists nest depends on the
             * geometry type. A LineString is a list of coordinate pairs.
             */
            data class Geometry(
                val coordinates: List<Any>? = null,
                val type: String? = null,
            ) : Serializable {
                /**
                 * Declared in the body, so the generated equals, hashCode, copy and toString leave
                 * it out. The code shown here never fills it.
                 */
                val points = mutableListOf<List<GeoPoint>>()
            }
        }
    }

}
