/*
 * Reads and writes species rows in the local database, scoped to the current tenant taken from
 * UserCache. bulkReplace writes a whole batch inside one SQLite transaction with a precompiled
 * INSERT OR REPLACE. The query methods build ORMLite where-chains of AND clauses and return null
 * instead of throwing. listChildTaxa walks the taxonomy one level at a time with raw SQL, and
 * SpeciesRowMapper turns each grouped row into a SpeciesSubject whose id and name come from the
 * columns of that level.
 */
package app.dao

import android.text.TextUtils
import android.util.Log
import app.db.DbHelper
import app.mission.SpeciesSubject
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.stmt.Where

/**
 * Also implements querySpecies from app.dao.query.SpeciesDao, which is the only override in this
 * class.
 */
class SpeciesDao : BaseDao<SpeciesTable,String?>(SpeciesTable::class.java),
    app.dao.query.SpeciesDao {

    /**
     * Upserts the batch all-or-nothing: either every row is written and true is returned, or the
     * first failure rolls the whole batch back and surfaces as IllegalStateException, so false is
     * never returned.
     */
    fun bulkReplace(items: List<SpeciesTable>): Boolean {
        // An empty list returns true before any database handle or transaction is opened.
        if (items.isEmpty()) return true
        val startMs = System.currentTimeMillis()
        val db = DbHelper.getInstance().getWritableDatabase()
        // 37 columns and 37 placeholders: 36 copies of "?," plus a final "?". The binds below must
        // follow this column order exactly, so adding a column means changing the list, the repeat
        // count and the binds together.
        val sql = "INSERT OR REPLACE INTO species(id,tenant_id,create_user,create_dept,create_time,update_user,update_time,status,is_deleted,remark,sync,species_id,family_col_name,family_id,family_order,order_col_name,order_id,class_col_name,class_id,phylum_col_name,phylum_id,kingdom_col_name,kingdom_id,first_pinyin,init_pinyin,last_pinyin,name_cn,name_latin,picture_list,protection_grade,rank,sounds_list,threaten_grade,detail_json,distrib_json,family_latin,collection_id) VALUES("+"?,".repeat(36)+"?)" 
        try {
            db.beginTransaction()
            // One compiled statement is reused for every item; its bindings are overwritten on
            // each pass, so each item must bind all 37 slots.
            val stmt = db.compileStatement(sql)
            try {
                for (item in items) {
                    // Bind indexes are 1-based and advance once per column whether a value or a
                    // null is bound, which keeps later columns aligned.
                    var i = 1
                    stmt.bindString(i++, item.uuid)
                    stmt.bindString(i++, item.tenant_id)
                    // Android's bindString rejects null, so nullable fields go through bindNull; a
                    // null in a field bound directly with bindString would throw and roll back the
                    // batch.
                    if (item.create_user != null) stmt.bindString(i++, item.create_user) else stmt.bindNull(i++)
                    if (item.create_dept != null) stmt.bindString(i++, item.create_dept) else stmt.bindNull(i++)
                    if (item.create_time != null) stmt.bindString(i++, item.create_time) else stmt.bindNull(i++)
                    if (item.update_user != null) stmt.bindString(i++, item.update_user) else stmt.bindNull(i++)
                    if (item.update_time != null) stmt.bindString(i++, item.update_time) else stmt.bindNull(i++)
                    // Integer flags are widened to Long for bindLong.
                    stmt.bindLong(i++, item.status.toLong())
                    stmt.bindLong(i++, item.is_deleted.toLong())
                    if (item.remark != null) stmt.bindString(i++, item.remark) else stmt.bindNull(i++)
                    stmt.bindLong(i++, item.sync.toLong())
                    stmt.bindString(i++, item.species_id)
                    stmt.bindString(i++, item.family_col_name)
                    stmt.bindString(i++, item.family_id)
                    stmt.bindString(i++, item.family_order)
                    stmt.bindString(i++, item.order_col_name)
                    stmt.bindString(i++, item.order_id)
                    if (item.class_col_name != null) stmt.bindString(i++, item.class_col_name) else stmt.bindNull(i++)
                    if (item.class_id != null) stmt.bindString(i++, item.class_id) else stmt.bindNull(i++)
                    stmt.bindString(i++, item.phylum_col_name)
                    stmt.bindString(i++, item.phylum_id)
                    stmt.bindString(i++, item.kingdom_col_name)
                    stmt.bindString(i++, item.kingdom_id)
                    stmt.bindString(i++, item.first_pinyin)
                    stmt.bindString(i++, item.init_pinyin)
                    if (item.last_pinyin != null) stmt.bindString(i++, item.last_pinyin) else stmt.bindNull(i++)
                    if (item.name_cn != null) stmt.bindString(i++, item.name_cn) else stmt.bindNull(i++)
                    if (item.name_latin != null) stmt.bindString(i++, item.name_latin) else stmt.bindNull(i++)
                    if (item.picture_list != null) stmt.bindString(i++, item.picture_list) else stmt.bindNull(i++)
                    if (item.protection_grade != null) stmt.bindString(i++, item.protection_grade) else stmt.bindNull(i++)
                    stmt.bindString(i++, item.rank)
                    if (item.sounds_list != null) stmt.bindString(i++, item.sounds_list) else stmt.bindNull(i++)
                    if (item.threaten_grade != null) stmt.bindString(i++, item.threaten_grade) else stmt.bindNull(i++)
                    if (item.detail_json != null) stmt.bindString(i++, item.detail_json) else stmt.bindNull(i++)
                    if (item.distrib_json != null) stmt.bindString(i++, item.distrib_json) else stmt.bindNull(i++)
                    if (item.family_latin != null) stmt.bindString(i++, item.family_latin) else stmt.bindNull(i++)
                    if (item.collection_id != null) stmt.bindString(i++, item.collection_id) else stmt.bindNull(i++)
                    stmt.executeInsert()
                }
                // Reached only after every insert succeeded; without this call endTransaction
                // below rolls everything back.
                db.setTransactionSuccessful()
            } finally {
                // Closes the statement on both success and failure, before the outer finally ends
                // the transaction.
                stmt.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "====bulkReplace====Exception==" + e.message)
            // Rethrowing keeps the failure visible to the caller; the finally block still ends the
            // transaction and logs the timing before the exception leaves the method.
            throw IllegalStateException("bulkReplace failed, batch rolled back: " + e.message, e)
        } finally {
            // Commits when setTransactionSuccessful ran, otherwise rolls the batch back.
            db.endTransaction()
            val elapsed = System.currentTimeMillis() - startMs
            // Logs batch size, elapsed milliseconds and thread name on every outcome.
            Log.e(tag, "====bulkReplace==== " + items.size + " cost:" + elapsed + "ms thread:" + Thread.currentThread().name)
        }
        return true
    }

    /**
     * Pages through the tenant's non-deleted species with one row per species_id. The results are
     * narrowed by an optional name search over five name and pinyin columns, a species_id list, a
     * collection and any taxon ids set on qspecies. Returns null if building or running the query
     * throws.
     */
    fun searchSpecies(
        qspecies: SpeciesTable?,
        species_id: List<String>?,
        cid: String?,
        page_no: Int,
        page_size: Int
    ): MutableList<SpeciesTable>? {
        try {
            val queryBuilder = getDao().queryBuilder()
            var nameCondition = false
            // page_no is 1-based: page 3 with page_size 20 gives offset (3-1)*20 = 40 and limit
            // 20; the product is computed as Long so it cannot overflow Int.
            val where = queryBuilder.offset(((page_no - 1).toLong() * page_size.toLong()))
                .limit(page_size.toLong())
                .groupBy("species_id").where()
            val nsp = qspecies
            var _where: Where<SpeciesTable?,String?>
            // The name search runs only when name_cn is non-empty; the other name fields of
            // qspecies are then matched as given against their own columns.
            if (nsp != null && (!TextUtils.isEmpty(nsp.name_cn))) {
                nameCondition = true
                _where = where.like("name_cn", "%" + nsp.name_cn + "%")
                _where = where.like("name_latin", "%" + nsp.name_latin + "%")
                // Pinyin columns are matched against upper-cased input.
                _where = where.like("init_pinyin", "%" + nsp.init_pinyin.uppercase() + "%")

                // A null last_pinyin falls back to a fixed literal so that five like clauses are
                // still pushed for the OR below.
                _where = where.like("last_pinyin", "%" + (nsp.last_pinyin?.uppercase()?:"####") + "%")
                // ORMLite's or with five arguments combines the five most recently added clauses
                // into one OR group; passing the same reference five times only sets that count.
                _where = where.like("first_pinyin", "%" + nsp.first_pinyin.uppercase() + "%")
                where.or(
                    _where,
                    _where,
                    _where,
                    _where,
                    _where
                )
            }
            // When the OR group is already on the chain, the tenant test must be joined with
            // and(); otherwise it becomes the first clause, since a leading and() would have
            // nothing on its left.
            if (nameCondition) {
                where.and()?.let {
                    it.eq(
                        "tenant_id",
                        UserCache.instance.tenantId
                    )
                }
            } else {
                where.let { it.eq(
                    "tenant_id",
                    UserCache.instance.tenantId
                ) }
            }
            where.and()?.let { it.eq("is_deleted", 0) }
            // A null or empty list adds no species_id filter rather than matching nothing.
            if (!species_id.isNullOrEmpty()) {
                where.and()
                    ?.let { it.`in`("species_id", species_id) }
            }
            // A null cid leaves the collection unfiltered, while an empty string is still
            // compared.
            cid?.let {
                where.and()
                    ?.let { it.eq("collection_id", cid) }
            }
            // Each non-empty taxon id on qspecies adds an equality test on its column, ANDed onto
            // the chain.
            nsp?.let {
                if (!TextUtils.isEmpty(nsp.family_id)){
                    where.and()
                        ?.let { it.eq("family_id", nsp.family_id) }
                }
                if (!TextUtils.isEmpty(nsp.order_id)){
                    where.and()
                        ?.let { it.eq("order_id", nsp.order_id) }
                }
                if (!TextUtils.isEmpty(nsp.class_id)){
                    where.and()
                        ?.let { it.eq("class_id", nsp.class_id) }
                }
                if (!TextUtils.isEmpty(nsp.phylum_id)){
                    where.and()
                        ?.let { it.eq("phylum_id", nsp.phylum_id) }
                }
                if (!TextUtils.isEmpty(nsp.kingdom_id)){
                    where.and()
                        ?.let { it.eq("kingdom_id", nsp.kingdom_id) }
                }
            }
            return getDao().query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the tenant's rows whose family_id is in the list. A null is_deleted keeps rows in
     * both states, and a null or empty list applies no family filter, so every tenant row comes
     * back. Returns null if the query throws.
     */
    fun findByFamilyIds(
        uuid: MutableList<String?>?,
        cid: String?,
        is_deleted: Int?
    ): MutableList<SpeciesTable?>? {
        try {
            val queryBuilder = getDao().queryBuilder()
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            is_deleted?.let {
                where.and()
                    ?.let { it.eq("is_deleted", is_deleted) }
            }
            if (!uuid.isNullOrEmpty()) {
                where.and()
                    ?.let { it.`in`("family_id", uuid) }
            }
            cid?.let {
                where.and()
                    ?.let { it.eq("collection_id", cid) }
            }
            return getDao().query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Lists the distinct children of parentId one level down: level 0 gives kingdoms and ignores
     * parentId, 1 gives phyla of a kingdom, 2 classes of a phylum, 3 orders of a class and 4
     * families of an order. Any other level returns null before querying, as does a failed query.
     */
    fun listChildTaxa(
        parentId: String,
        level: Int,
        cid: String?
    ): MutableList<SpeciesSubject?>? {

        val sb = StringBuilder()
        val args = mutableListOf<String>()
        sb.append("select kingdom_id,kingdom_col_name,phylum_id,phylum_col_name,class_id,class_col_name, ")
        sb.append(" order_id,order_col_name,family_id,family_col_name,species_id,tenant_id,collection_id from species ")

        // where用1=1接续
        sb.append("where 1=1 ")

        // Each value is added to args in the same order as its ? marker, because queryRaw binds
        // them by position.
        sb.append(" and tenant_id=?")
        args.add("${UserCache.instance.tenantId}")

        // A null or empty cid skips the collection filter.
        if (!TextUtils.isEmpty(cid)) {
            sb.append("and (collection_id =?) ")
            args.add(cid!!)
        }

        // Each level drops rows with a null or empty child id and groups by that id, so one row
        // comes back per child. Example: level 2 with parentId P keeps rows where phylum_id = P,
        // one per class_id, and SpeciesRowMapper reads them as class id and name.
        when (level) {
            0 -> {
                sb.append("and (kingdom_id is not null and kingdom_id !='') group by kingdom_id")

            }

            1 -> {
                sb.append(" and (phylum_id is not null and phylum_id !='') ")
                sb.append(" and kingdom_id=? group by phylum_id")
                args.add(parentId)

            }

            2 -> {
                sb.append(" and (class_id is not null and class_id !='') ")
                sb.append(" and phylum_id=? group by class_id")
                args.add(parentId)

            }

            3 -> {
                sb.append(" and (order_id is not null and order_id !='') ")
                sb.append(" and class_id=? group by order_id")
                args.add(parentId)

            }

            4 -> {
                sb.append(" and (family_id is not null and family_id !='') ")
                sb.append(" and order_id=? group by family_id")
                args.add(parentId)

            }
            else -> {

                return null
            }
        }



        // Declared outside the try so the finally block can close it even when reading fails.
        var rawResults: GenericRawResults<SpeciesSubject?>? = null
        try {
            // 使用自定义RowMapper
            rawResults = getDao().queryRaw(sb.toString(),
                SpeciesRowMapper(level), *args.toTypedArray())
            // results reads every row through the mapper into a list before the finally block
            // closes the underlying cursor.
            return rawResults.results
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            rawResults?.close()
        }
        return null
    }

    /**
     * Fetches the tenant's non-deleted species, optionally restricted to the given species_id
     * values and collection; a null or empty id list applies no id filter. Returns null if the
     * query throws.
     */
    override fun querySpecies(
        species_ids: List<String>?,
        cid: String?
    ): MutableList<SpeciesTable>? {
        try {
            val queryBuilder = getDao().queryBuilder()
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().eq("is_deleted", 0)
            if (!species_ids.isNullOrEmpty()) {

                where.and()
                    ?.let { it.`in`("species_id", species_ids) }
            }
            cid?.let {

                where.and()
                    ?.let { it.eq("collection_id", cid) }
            }
            return getDao().query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }
}
