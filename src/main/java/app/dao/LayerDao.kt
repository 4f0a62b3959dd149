/*
 * Stores and queries MapLayerTable rows for the current tenant, treating layer_id as a business
 * key when saving and checking uniqueness. A stored row with the same layer_id either blocks
 * checkUnique, or is replaced or given the incoming uuid before saving. The query methods page
 * with a 1-based index and combine optional filters on deletion, openness, sync, type, geometry
 * type, creator and time. queryByFilters calls ContactDao.queryByName to turn a creator name into
 * contact ids, and every query prints an exception and returns null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable

class LayerDao : BaseDao<MapLayerTable, String>(MapLayerTable::class.java) {

    /**
     * If layer_id is non-blank and queryByField returns anything for it, the layer is reported as
     * not unique without consulting the base rule. Blank layer ids go straight to
     * super.checkUnique.
     */
    override fun checkUnique(t: MapLayerTable): Boolean {
        if (!TextUtils.isEmpty(t.layer_id)) {
            val twpPointDefendTable = queryByField("layer_id", t.layer_id)
            if (twpPointDefendTable != null) {
                return false
            }
        }
        return super.checkUnique(t)
    }

    /**
     * Only a stored row that shares layer_id but has a different uuid takes the special path. A
     * match with the same uuid, no match, or a blank layer_id falls through to super.saveLayer(t,
     * delete).
     */
    override fun saveLayer(t: MapLayerTable, delete: Boolean): Boolean {
        if (!TextUtils.isEmpty(t.layer_id)) {
            val localTable = queryByField("layer_id", t.layer_id)
            val twpPointDefendTable = if (localTable != null) localTable.firstOrNull() else null
            if (twpPointDefendTable != null && t.uuid != twpPointDefendTable.uuid) {
                //表示同一条数据 从云端同步到本地，本地已经存在相同业务id的数据
                //更新全部字段
                return if (delete) {
                    // With delete set, the local row is removed and the single-argument saveLayer
                    // then stores the incoming layer.
                    delete2(twpPointDefendTable)
                    saveLayer(t)
                } else {
                    // Without delete, the local object is given the incoming uuid before the
                    // single-argument saveLayer stores t.
                    twpPointDefendTable.uuid = t.uuid
                    saveLayer(t)
                }
            }
        }
        return super.saveLayer(t, delete)
    }


    fun queryByTypes(
        pageIndex: Int,
        pageSize: Int,
        delete: Int?,
        is_open: Int?,
        types: List<String>?
    ): List<MapLayerTable>? {
        try {
            val builder = dao2.queryBuilder()
            builder.offset((pageIndex - 1) * pageSize.toLong())
                .limit(pageSize.toLong())
            val where = builder.where()


            where.eq("tenant_id", UserCache.tenantId)
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }
            if (is_open != null) {
                where.and().eq("is_open", is_open)
            }
            // Polygon also matches MultiPolygon, so types [Point, Polygon] becomes IN (Point,
            // Polygon, MultiPolygon). Null or empty types leave type unfiltered.
            if (types != null && types.isNotEmpty()) {
                var typesTemp = arrayListOf<String>()

                typesTemp.addAll(types);
                if (types.contains("Polygon")) {
                    typesTemp.add("MultiPolygon");
                }

                where.and().`in`("type", typesTemp)
            }
            return dao2.query(where.prepare())

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    fun queryByLayerIds(
        pageIndex: Int,
        pageSize: Int,
        delete: Int?,
        sync: Int?,
        layerIds: List<String>?,
        type: String?
    ): List<MapLayerTable>? {
        try {
            val builder = dao2.queryBuilder()
            builder.offset((pageIndex - 1) * pageSize.toLong())
                .limit(pageSize.toLong())
            val where = builder.where()

            // For sync 1 the query keeps only rows created by the current user or with no creator.
            // The OR clause is pushed first, and the following tenant_id condition completes its
            // and(). Any other sync value skips this clause.
            if (sync == 1) {
                where.or(
                    where.eq("create_user", UserCache.userId),
                    where.isNull("create_user")
                ).and()
            }
            where.eq("tenant_id", UserCache.tenantId)
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (layerIds != null && layerIds.isNotEmpty()) {
                where.and().`in`("layer_id", layerIds)
            }
            if (type != null) {
                where.and().eq("geom_type", type)
            }

            return dao2.query(where.prepare())

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }


    fun queryByType(
        pageIndex: Int,
        pageSize: Int,
        type: String,
        geomType: String?
    ): MutableList<MapLayerTable>? {
        try {
            val builder = dao2.queryBuilder()
            builder.offset((pageIndex - 1) * pageSize.toLong())
                .limit(pageSize.toLong())

            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)
                .and()
                .eq("type", type)

            if (geomType != null) {
                where.and().eq("geom_type", geomType)
            }
            return dao2.query(where.prepare())

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }


    fun queryByFilters(
        pageIndex: Int,
        pageSize: Int,
        geomType: String,
        create_user_name: String?,
        str_start_time: String?,
        str_end_time: String?,
        delete: Int?
    ): MutableList<MapLayerTable>? {
        try {
            // These are the ids of contacts whose name contains create_user_name. The later OR
            // matches layers whose name contains the same text or whose creator is one of these
            // contacts.
            val notary_ids = arrayListOf<String?>()
            if (create_user_name != null && create_user_name.isNotEmpty()) {
                val contacts = ContactDao().queryByName(create_user_name)
                if (contacts != null) {
                    contacts.forEach { notary_ids.add(it.contacts_id) }
                }
            }

            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
                .offset((pageIndex - 1) * pageSize.toLong())
                .limit(pageSize.toLong())
            val where = builder.where()

            // arg_nums counts the clauses pushed onto where without and(); it starts at 1 for the
            // tenant_id clause.
            val i = 1
            var arg_nums = i
            where.eq("tenant_id", UserCache.tenantId)
            if (delete != null) {
                where.eq("is_deleted", delete)
                arg_nums++
            }
            where.`in`("geom_type", geomType)
            // geom_type is always added, as an IN with the single geomType value, so arg_nums is
            // at least 2.
            arg_nums++

            if (create_user_name != null && create_user_name.isNotEmpty()) {
                where.or(
                    where.like("layer_name", "%" + create_user_name + "%"),
                    where.`in`("create_user", notary_ids)
                )
                arg_nums++
            }
            if (str_start_time != null && str_start_time.isNotEmpty()) {
                where.ge("create_time", str_start_time)
                arg_nums++
            }

            if (str_end_time != null && str_end_time.isNotEmpty()) {
                where.le("create_time", str_end_time)
                arg_nums++
            }
            // join the clauses added above with AND, one argument per clause
            when (arg_nums) {
                // and with n Where arguments combines the last n pushed clauses, so the count must
                // match what was pushed. For example, delete set, a name and a start time give
                // 1+1+1+1+1 = 5, and all five clauses are ANDed. The count ranges from 2 to 6.
                2 -> {
                    where.and(where, where)
                }
                3 -> {
                    where.and(where, where, where)
                }
                4 -> {
                    where.and(where, where, where, where)
                }
                5 -> {
                    where.and(where, where, where, where, where)
                }
                6 -> {
                    where.and(where, where, where, where, where, where)
                }
            }
            val prepare = where.prepare()
            return dao2.query(prepare)


        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }
}
