/*
 * Generic ORMLite data access for entities derived from BaseEntity, limited to the current tenant
 * read from UserCache. Each operation fetches its Dao through getDao2(), which asks the DbHelper
 * singleton for the Dao of entityClass, so a subclass can override that one method. Writes meet in
 * update2, whose non-forced path checks sync flags and update_time stamps against the stored row
 * before it overwrites. createOrUpdate2 and createOrUpdates choose between insert and update by
 * looking for rows whose id column equals the entity's uuid within the tenant. Most methods catch
 * exceptions, print the stack trace and report failure as false or null instead of throwing.
 */
package app.dao

import android.text.TextUtils
import android.util.Log
import app.contract.IBaseDao
import app.db.DbHelper
import com.alibaba.sdk.android.ams.common.util.StringUtil
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.j256.ormlite.dao.Dao
import java.sql.SQLException

/**
 * entityClass selects which table DbHelper returns a Dao for, and T's uuid, sync and update_time
 * fields drive the insert and update decisions below.
 */
@Suppress("UNCHECKED_CAST")
open class BaseDao<T: BaseEntity, ID>(private val entityClass: Class<T>) : IBaseDao<T, ID> {
    /**
     * Simple name of the runtime class, so a subclass such as SignRecordDao logs under its own
     * name; executeSql reads it through tag.
     */
    private val logTag: String = javaClass.simpleName

    val tag: String
        get() = logTag

    // Subclasses read the DAO as the properties dao2 and dao; both go through getDao2().
    val dao2: Dao<T, ID>
        /**
         * The JVM getter is renamed because its default name, getDao2, would clash with the
         * getDao2() function below.
         */
        @JvmName("dao2") get() = getDao2()
    val dao: Dao<T, ID>
        /**
         * The JVM getter is renamed because its default name, getDao, would clash with the
         * getDao() function below.
         */
        @JvmName("daoValue") get() = getDao2()

    fun getDao(): Dao<T, ID> = getDao2()

    @Throws(SQLException::class)
    open fun getDao2(): Dao<T, ID> {
        // Looked up on every call rather than stored in a field, so each method uses whatever Dao
        // DbHelper returns at that moment.
        val dao: Dao<T, ID> = DbHelper.getInstance().getDao(entityClass)
        return dao
    }

    override fun createOrUpdate2(t: T, force: Boolean): Boolean {
        return try {
            // With force, ORMLite's createOrUpdate chooses insert or update by the entity's id
            // field alone, with no tenant or timestamp check.
            if (force) {
                getDao2().createOrUpdate(t)
                true
            } else {
                // Without force, it looks for a row whose id column equals t.uuid in the current
                // tenant: none means insert, otherwise update2 applies its sync and timestamp
                // rules.
                val queryBuilder = getDao2().queryBuilder()
                val where = queryBuilder.where()
                where.eq("id", t.uuid).and().eq("tenant_id", UserCache.instance.tenantId)
                val exist = getDao2().queryForFirst(where.prepare())
                if (exist == null) insert(t) else update2(t, force)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception falls back to update2 with the same flag, and that call's result
            // becomes the answer.
            update2(t, force)
        }
    }

    /**
     * Splits the list with one IN lookup on the uuids. Entities with an existing row go to
     * updateBatch, and the rest go through createOrUpdate2 inside one batch task. Example: for
     * three entities where only the second already exists, toInsert holds two and toUpdate holds
     * one. Failures in either phase are printed and swallowed, so the result is true unless
     * fetching the Dao or grouping throws.
     */
    override fun createOrUpdates(ts: List<T>,force:Boolean): Boolean {
        // 空列表直接返回真
        if (ts.isEmpty()) return true

        return try {
            // 提取所有待处理实体的uuid
            val uuids = ts.map { it.uuid }

            // 批量查询已存在的实体（利用IN查询提升效率）
            val existingEntities = queryInIds(uuids)?.associateBy { it.uuid } ?: emptyMap()

            // 分离需要插入和更新的实体
            val toUpdate = mutableListOf<T>()
            val toInsert = mutableListOf<T>()

            // If queryInIds fails it returns null, the map is empty, and every entity takes the
            // insert path.
            ts.forEach { entity ->
                when {
                    existingEntities.containsKey(entity.uuid) -> toUpdate.add(entity)
                    else -> toInsert.add(entity)
                }
            }

            // 批量插入/更新（底层DAO可能批量执行SQL，减少数据库交互）
            val dao = getDao2()
            try {
                if(toInsert.isNotEmpty()){
                    // Each entity still goes through createOrUpdate2, so with force false the
                    // per-row existence check runs again before the insert.
                    dao.callBatchTasks {
                        toInsert.forEach {
                            // 关键：根据force标志传递给底层方法，控制是否执行冲突处理
                            createOrUpdate2(it, force)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // updateBatch returns false when any row is refused, but this method does not use
                // that result.
                if(toUpdate.isNotEmpty())updateBatch(toUpdate,force)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false // 发生异常时返回false
        }
    }

    // The DAO contracts in app.dao.query name these two createOrUpdate and update.
    fun createOrUpdate(entity: T, flag: Boolean): Boolean = createOrUpdate2(entity, flag)

    fun update(entity: T, flag: Boolean): Boolean = update2(entity, flag)

    // LayerDao refines these: unique means no row has the entity's id yet; a layer is saved by
    // create-or-update, and the base ignores the delete flag.
    open fun checkUnique(t: T): Boolean = !getDao2().idExists(getDao2().extractId(t))

    open fun saveLayer(t: T): Boolean = createOrUpdate2(t, false)

    open fun saveLayer(t: T, delete: Boolean): Boolean = saveLayer(t)

    /**
     * create returns the number of rows written, and anything above zero counts as success.
     */
    open fun insert(t: T): Boolean {
        return try {
            getDao2().create(t) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Same body as insert; each can be overridden on its own.
     */
    open fun save(t: T): Boolean {
        return try {
            getDao2().create(t) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * force： 如果本地已经存在,强制更新
     * */
    override fun update2(t: T, force: Boolean): Boolean {
        return try {
            if (force) {
                getDao2().update(t) > 0
            } else {
                // An incoming entity with sync == 1 overwrites the row without reading the stored
                // one.
                if (t.sync == 1) {
                    getDao2().update(t) > 0
                } else {
                    // Otherwise it loads the stored row with id = t.uuid in the current tenant and
                    // compares against it.
                    val queryBuilder = getDao2().queryBuilder()
                    val where = queryBuilder.where()
                    where.eq("id", t.uuid).and().eq("tenant_id", UserCache.instance.tenantId)
                    val exist = getDao2().queryForFirst(where.prepare())
                    // A stored row whose sync is 0 is overwritten unconditionally.
                    if (exist != null && exist.sync == 0) {
                        getDao2().update(t) > 0
                    } else if (exist == null || StringUtil.isEmpty(exist.update_time) || StringUtil.isEmpty(t.update_time)) {
                        getDao2().update(t) > 0
                    } else {
                        // If the stored stamp is later than the incoming one, nothing is written
                        // and false is returned; equal stamps are not after each other, so the
                        // incoming entity overwrites.
                        val lAfter = DateUtil.parseDateTime(exist.update_time).after(DateUtil.parseDateTime(t.update_time))
                        if (lAfter) {
                            false
                        } else {
                            getDao2().update(t) > 0
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Runs update2 for each entity inside one ORMLite batch task and counts the calls that
     * returned true. Success needs the count to equal the list size, so one row refused by the
     * timestamp check makes the result false even though the other updates ran.
     */
    open fun updateBatch(ts: List<T>,force: Boolean): Boolean {
        return try {
            // 返回批量操作成功的条目数，若与data大小一致则返回true
            getDao2().callBatchTasks {
                // 遍历列表中的每个实体并执行单个更新
                ts.count { updateData ->
                    update2(updateData,force)
                }
            } == ts.size
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Deletes by the entity's id, and returns true when at least one row was removed.
     */
    open fun delete2(t: T): Boolean {
        return try {
            getDao2().delete(t) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The delete builder has no where clause, so rows of every tenant are removed, not only the
     * current tenant's.
     */
    open fun deleteAll(): Boolean {
        return try {
            val deleteBuilder = getDao2().deleteBuilder()
            getDao2().delete(deleteBuilder.prepare()) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Looks the row up first within the current tenant, so an id from another tenant, or a failed
     * lookup, returns false without deleting anything.
     */
    open fun deleteById(id: ID): Boolean {
        var entity = queryById(id) ?: return false
        return try {
            getDao2().delete(entity) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Loads the current tenant's entities whose column equals value, then deletes that collection
     * of entities.
     */
    open fun deleteByField(column: String, value: Any): Boolean {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId).and().eq(column, value)
            val query = where.query()
            getDao2().delete(query) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Counts successful delete2 calls inside one batch task and returns true only if every entity
     * was deleted; an empty list gives 0 == 0, so true.
     */
    open fun deleteBatch(ts: List<T>): Boolean {
        return try {
            var deletedCount = getDao2().callBatchTasks {
                var count = 0
                ts?.forEach {
                    val deleted = delete2(it)
                    if (deleted) count++
                }
                count
            }
            deletedCount == ts.size
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns only the current tenant's rows; null signals a failure, which is distinct from an
     * empty list.
     */
    open fun queryAll(): List<T>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where().eq("tenant_id", UserCache.instance.tenantId)
            getDao2().query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * field is a column name, joined to the tenant condition with AND.
     */
    open fun queryByField(field: String, value: Any): List<T>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId).and().eq(field, value)
            getDao2().query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Matches the id column against the given key and the tenant, and returns the first hit, or
     * null when nothing matches or the query fails.
     */
    open fun queryById(id: ID): T? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where()
            where.eq("id", id).and().eq("tenant_id", UserCache.instance.tenantId)
            getDao2().queryForFirst(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    open fun queryByIds(ids: List<ID>): List<T>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where()
            where.`in`("id", ids)?.and()?.eq("tenant_id", UserCache.instance.tenantId)
            getDao2().query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same query as queryByIds but typed for String ids; createOrUpdates passes entity uuids here.
     */
    fun queryInIds(ids: List<String>?): List<T>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where()
            where.`in`("id", ids)?.and()?.eq("tenant_id", UserCache.instance.tenantId)
            getDao2().query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Filters the tenant's rows by the sync column; for example, queryBySync(0) lists rows whose
     * sync is 0.
     */
    open fun queryBySync(sync:Int): List<T>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            val where = queryBuilder.where().eq("tenant_id", UserCache.instance.tenantId).and().eq("sync", sync)
            getDao2().query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * page is 1-based: page 3 with pageSize 20 gives offset 40, so rows 41–60 in descending
     * create_time order. Each non-null filter is ANDed onto the tenant condition, and a null or
     * empty createUser adds no filter.
     */
    override fun queryByPage(page: Int,pageSize: Int,sync:Int?,isDeleted:Int?,createUser:String?): List<T>? {
        val offset = (page -1) *pageSize
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.limit(pageSize?.toLong())
            queryBuilder?.offset(offset?.toLong())
            queryBuilder?.orderBy("create_time",false)
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
            if (sync != null) where?.and()?.eq("sync", sync)
            if (isDeleted != null) where?.and()?.eq("is_deleted", isDeleted)
            if (!TextUtils.isEmpty(createUser)) where.and()?.eq("create_user", createUser)
            getDao2().query(where?.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * 执行SQL语句（无返回值的执行方式）
     */
    open fun executeSql(sql: String) {
        try {
            // Runs raw SQL on the writable database with no tenant scoping and no result; failures
            // are logged under tag and not rethrown.
            val db = DbHelper.getInstance().getWritableDatabase()
            db.execSQL(sql)
            Log.d(this.tag, "executeSql : $sql")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(this.tag, "====executeSql===Exception==" + e.message)
        }
    }
}
