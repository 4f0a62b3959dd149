package app.contract

import com.elranix.lib_base.data.ormlite_db.table.BaseEntity

/**
 * Write and page operations shared by the ORMLite DAOs in app.dao. force/flag: overwrite the
 * stored row without the sync and update_time checks.
 */
interface IBaseDao<T : BaseEntity, ID> {
    fun createOrUpdate2(t: T, force: Boolean = false): Boolean

    fun createOrUpdates(ts: List<T>, force: Boolean = false): Boolean

    fun update2(t: T, force: Boolean = false): Boolean

    /** DAOs with their own merge rules override this; the default follows update2. */
    fun update3(t: T, force: Boolean): Boolean = update2(t, force)

    fun queryByPage(page: Int, pageSize: Int, sync: Int? = null, isDeleted: Int? = null, createUser: String? = null): List<T>?
}
