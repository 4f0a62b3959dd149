/*
 * Looks up SystemDict rows, sorted by sort ascending and mostly limited to the current tenant from
 * UserCache. The flat lookups filter by code, code prefix or parent. queryChildrenByDictKey and
 * queryTree first find one parent row and then query beneath it, and queryTree walks the whole
 * subtree through loadChildren. Exceptions are printed and give null.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.sql.SQLException

class DictDao : BaseDao<SystemDict, String>(SystemDict::class.java) {

    fun queryByCode(code: String?): List<SystemDict>? {
        return try {
            val queryBuilder = dao2.queryBuilder().orderBy("sort", true)
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            // A null or empty code drops the code filter, so every dictionary row of the tenant is
            // returned.
            if (code.isNullOrEmpty().not()) {
                where.and().eq("code", code)
            }
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun queryChildrenByDictKey(code: String, key: String): List<SystemDict>? {
        return try {
            val queryBuilder = dao2.queryBuilder().orderBy("sort", true)
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().eq("code", code).and().eq("dic_key", key)
            // With no row for this code and dic_key the result is null, not an empty list; if
            // several rows match, the first in sort order becomes the parent.
            val parent = dao2.query(queryBuilder.prepare()).firstOrNull() ?: return null
            val childQueryBuilder = dao2.queryBuilder().orderBy("sort", true)
            val childWhere = childQueryBuilder.where()
            childWhere.eq("tenant_id", UserCache.instance.tenantId)
            // Children are matched on the parent's did value.
            childWhere.and().eq("parent_id", parent.did)
            dao2.query(childQueryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun queryByParentAndCode(parentId: String, code: String): List<SystemDict>? {
        return try {
            val queryBuilder = dao2.queryBuilder().orderBy("sort", true)
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().eq("code", code).and().eq("parent_id", parentId)
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun queryByCodePrefix(prefix: String?): List<SystemDict>? {
        return try {
            val queryBuilder = dao2.queryBuilder().orderBy("sort", true)
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            // LIKE also treats % and _ inside prefix as wildcards; a null or empty prefix returns
            // all tenant rows.
            if (prefix.isNullOrEmpty().not()) {
                where.and().like("code", "$prefix%")
            }
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /* 递归加载子节点 */
    @Throws(SQLException::class)
    private fun loadChildren(node: SystemDict): Unit {
        // Works depth-first: each child list is stored on its node before the children's own
        // children are loaded. The match is on parent_id alone, with no tenant condition.
        val queryBuilder = dao2.queryBuilder()
            .orderBy("sort", true)
        val where = queryBuilder.where()
        where.eq("parent_id", node.uuid)
        val children = where.query()
        node.children = children
        children?.forEach {
            loadChildren(it)
        }
    }

    fun queryTree(code: String): List<SystemDict>? {
        return try {
            val queryBuilder = dao2.queryBuilder().orderBy("sort", true)
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().eq("code", code).and().eq("parent_id", "0")
            // The root is the first row with this code and parent_id "0". It is not part of the
            // result, which holds the root's direct children, each with its subtree filled in.
            val root = dao2.query(queryBuilder.prepare()).firstOrNull() ?: return null
            val childQueryBuilder = dao2.queryBuilder()
                .orderBy("sort", true)
            val childWhere = childQueryBuilder.where()
            childWhere.eq("parent_id", root.uuid)
            val tree = childWhere.query()
            tree?.forEach {
                loadChildren(it)
            }
            tree
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
