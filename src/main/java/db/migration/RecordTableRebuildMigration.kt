/*
 * Rebuilds three record tables so each takes the layout of its current entity class while keeping
 * its rows. For each table, rebuildTable renames it to <name>_old, has ORMLite create a fresh
 * table, copies rows across with one INSERT … SELECT that casts the area column to REAL, compares
 * row counts and drops the old copy. A failed statement or a count mismatch throws out of migrate,
 * and the tables after it are not processed.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import record.InvasiveSpeciesRecord
import record.NaturalDisasterRecord
import record.PestsDiseasesRecord

/**
 * 整表重建：
 * 旧表重命名 -> 按实体创建新表 -> 插回全部数据 -> 校验行数 -> 删除旧表
 * 面积字段插入时 CAST 为 REAL
 *
 */
class RecordTableRebuildMigration : DbMigration {
    val tag = RecordTableRebuildMigration::class.java.name

    /**
     * Shared columns placed first in both the insert list and the select list, so their positions
     * line up one to one.
     */
    val baseColumns = listOf(
        "tenant_id", "id",
        "create_user", "create_dept", "create_time",
        "update_user", "update_time",
        "status", "is_deleted",
        "remark", "sync"
    )

    /**
     * A failure is logged with its SQL and rethrown as RuntimeException, so the later steps of
     * rebuildTable never run after a failed statement.
     */
    override fun execSql(database: SQLiteDatabase, sql: String) {
        try {
            database.execSQL(sql)
        } catch (e: Exception) {
            Log.e(tag, "===execSQL fail: $sql  ==${e.message}")
            throw RuntimeException("execSQL fail: $sql", e)
        }
    }

    /**
     * Takes a table name and appends it after FROM; COUNT(*) yields one row, so the -1 fallback
     * appears only if the cursor is empty.
     */
    private fun countRows(database: SQLiteDatabase, sql: String): Long {
        val c = database.rawQuery("SELECT COUNT(*) FROM $sql", null)
        c.use {
            if (it.moveToFirst()) {
                return it.getLong(0)
            }
        }
        return -1L
    }

    /**
     * Tables are rebuilt in this fixed order. Each list names the columns to copy besides
     * baseColumns and the area column, and each name must exist in both the old table and the new
     * entity table, or the INSERT fails.
     */
    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {

        // 1) invasive_species_record
        run {
            val clazz = InvasiveSpeciesRecord::class.java
            val tableName = "invasive_species_record"
            val releasedColumn = "distribution_area"

            val columns = arrayOf(
                "pc_id", "record_code", "record_time", "species_id", "species_info",
                "img_url", "video_url", "habitat", "identify_species",
                "distribution_type", "onsite_handle", "trends",
                "longitude", "latitude", "altitude", "track_uuid",
                "supplementary_note", "collector_user_ids",
            )

            rebuildTable(database, connectionSource, clazz, tableName, releasedColumn, columns.toList())
        }

        // 2) pests_diseases_record
        run {
            val clazz = PestsDiseasesRecord::class.java
            val tableName = "pests_diseases_record"
            val releasedColumn = "distribution_area"

            val columns = arrayOf(
                "pc_id", "record_code", "record_time", "species_id", "species_info",
                "img_url", "video_url", "habitat", "victim_species",
                "distribution_status", "onsite_handle", "trends",
                "pest_species_info", "longitude", "latitude", "altitude", "track_uuid",
                "supplementary_note", "collector_user_ids",
            )

            rebuildTable(database, connectionSource, clazz, tableName, releasedColumn, columns.toList())
        }

        // 3) natural_disaster_record
        run {
            val clazz = NaturalDisasterRecord::class.java
            val tableName = "natural_disaster_record"
            val releasedColumn = "impact_area"

            val columns = arrayOf(
                "pc_id", "record_code", "record_time", "species_id", "species_info",
                "img_url", "video_url", "disaster_type", "severity_level",
                "impact_type",

                "specific_population", "impact_community", "trends",
                "longitude", "latitude", "altitude", "track_uuid",
                "supplementary_note", "collector_user_ids", "vegetation_habitat_damage",
                "wildlife_activity_impact", "handling_advice", "handling_status",

                )

            rebuildTable(database, connectionSource, clazz, tableName, releasedColumn, columns.toList())
        }
    }

    private fun rebuildTable(
        database: SQLiteDatabase,
        source: ConnectionSource,
        clazz: Class<out BaseEntity>,
        tableName: String,
        areaColumn: String,
        columns: List<String>,
    ) {
        // For example, pests_diseases_record is renamed to pests_diseases_record_old.
        val oldTable = "${tableName}_old"

        // 1) 清理：防止上次失败残留 oldTable
        execSql(database, "DROP TABLE IF EXISTS $oldTable")

        // 2) 判断目标表是否存在：不存在就直接建表，不做 rename/insert
        if (!tableExists(database, tableName)) {
            Log.e(tag, "===rebuildTable $tableName not exists, create only")
            try {
                // With no old table there is nothing to copy; a creation error is only logged and
                // the method returns normally.
                TableUtils.createTableIfNotExists(source, clazz)
            } catch (e: Exception) {
                Log.e(tag, "===rebuildTable create $tableName err:${e.message}")
            }
            return
        }

        // 3) 重命名旧表
        execSql(database, "ALTER TABLE $tableName RENAME TO $oldTable")

        // 4) 创建新表（基于当前实体结构）
        try {
            // The rename has just freed the name; a failure here throws before any row is copied.
            TableUtils.createTable(source, clazz)
        } catch (e: Exception) {
            throw RuntimeException("rebuildTable create $tableName failed:${e.message}", e)
        }

        // 5) 组装插入语句：面积字段用 SQL CAST
        val insertCols = (baseColumns + columns + areaColumn).joinToString(", ")
        // The area column is last in both lists, so it pairs with its CAST: for
        // natural_disaster_record the insert ends "handling_status, impact_area" and the select
        // ends "handling_status, CAST(impact_area AS REAL)", turning a stored '3.5' into 3.5. Old
        // columns not listed are not copied.
        val selectCols = (baseColumns + columns + "CAST(${areaColumn} AS REAL)").joinToString(", ")

        execSql(
            database,
            "INSERT INTO $tableName ($insertCols) SELECT $selectCols FROM $oldTable"
        )

        // 6) 数据校验（空表时是 0==0 也能过）
        val oldCount = countRows(database, oldTable)
        // Example: 120 old rows against 118 new rows throws and leaves both tables; an empty table
        // gives 0 and 0 and passes.
        val newCount = countRows(database, tableName)
        if (oldCount != newCount) {
            throw IllegalStateException("rebuildTable $tableName row count mismatch old=$oldCount new=$newCount")
        }

        // 7) 删除旧表
        execSql(database, "DROP TABLE $oldTable")

        Log.e(tag, "===rebuildTable $tableName success rows=$newCount")
    }

    /**
     * Looks the name up in sqlite_master with a bound parameter; any query error is printed and
     * reported as false, which sends rebuildTable down the create-only path.
     */
    private fun tableExists(database: SQLiteDatabase, tableName: String): Boolean {
        return try {
            val c = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                arrayOf(tableName)
            )
            c.use { it.moveToFirst() && it.getInt(0) > 0 }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
