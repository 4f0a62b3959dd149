/*
 * Shared base for the ORMLite table classes. It supplies the string primary key and the tenant,
 * soft-delete, audit and sync columns. It also has helpers that mark a row as unsynced and read
 * its sync and delete flags.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.util.DateTimeUtils
import com.j256.ormlite.field.DatabaseField
import java.io.Serializable

open class BaseEntity : Serializable {

    @DatabaseField(columnName = "id", unique = true, id = true)
    var uuid: String = ""

    @DatabaseField(columnName = "tenant_id")
    var tenant_id: String = UserCache.instance.getTenantId()

    @DatabaseField(columnName = "is_deleted")
    var is_deleted: Int = 0

    @DatabaseField(columnName = "update_time")
    var update_time: String? = null

    @DatabaseField(columnName = "remark")
    var remark: String? = null

    @DatabaseField(columnName = "update_user")
    var update_user: String? = null

    @DatabaseField(columnName = "create_time")
    var create_time: String? = null

    @DatabaseField(columnName = "sync")
    var sync: Int = 0

    @DatabaseField(columnName = "status")
    var status: Int = 1

    @DatabaseField(columnName = "create_dept")
    var create_dept: String? = null

    @DatabaseField(columnName = "create_user")
    var create_user: String? = null

    var TAG: String = javaClass.simpleName
    /**
     * Sets sync to 1 and stamps update_time, after which unSync returns true.
     */
    fun buildUnSyncFlag() {
        sync = SyncState.UN_SYNC.value
        update_time = DateTimeUtils.getNowDateTime()
    }

    open fun unSync(): Boolean {
        return sync == 1
    }

    fun delete(): Boolean {
        return is_deleted == DeleteStatus.DEL.value
    }

}
