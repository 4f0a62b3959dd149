/*
 * Defines one schema upgrade step that works on the raw SQLiteDatabase or on the ORMLite
 * ConnectionSource, and provides a shared helper that runs a single SQL statement and logs the
 * outcome.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.j256.ormlite.support.ConnectionSource

/**
 * 数据库升级策略
 */
interface DbMigration {
    fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int)


    /**
     * 通用：执行 SQL，失败时记录日志并抛出异常
     */
    fun execSql(database: SQLiteDatabase, sql: String) {
        // Success is logged too, and at error level. A failure is wrapped in a RuntimeException,
        // so the step stops at the first failing statement.
        runCatching { database.execSQL(sql) }
            .onSuccess { Log.e(javaClass.name, "execSQL ok: $sql") }
            .onFailure {
                Log.e(javaClass.name, "execSQL fail: $sql", it)
                throw RuntimeException("execSQL fail: $sql", it)
            }
    }
}
