/*
 * Resolves a department by id from a tree stored as JSON. findDepartment reads the current
 * tenant's newest department row by create_time, parses its json field into a list of
 * DepartmentBean and hands that list to findDepartmentById, which walks the tree recursively.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.util.JsonUtils

class DepartmentDao : BaseDao<Department, String>(Department::class.java) {


    // Depth-first search through the department tree
    fun findDepartmentById(list: List<DepartmentBean >?, id: String?): DepartmentBean? {
        if(list !=null){
            for (department in list) {
                // Kotlin == on strings means a null id matches the first department whose id is
                // also null.
                if (department.id == id) {
                    return department
                }
                // A node's whole subtree is searched before its next sibling, so with duplicate
                // ids the first one in that order is returned.
                if (department.children != null) {
                    val found = findDepartmentById(department.children, id)
                    if (found != null) {
                        return found
                    }
                }
            }
        }
        return null

    }

    fun findDepartment(id: String): DepartmentBean? {
        try {
            val where = dao.queryBuilder()
                .orderBy("create_time", false)
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);

            val query = dao.query(where.prepare());
            if (query != null) {
                val first = query.firstOrNull()
                if (first != null) {
                    return findDepartmentById(JsonUtils.fromJsonList(first.json,DepartmentBean::class.java), id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
