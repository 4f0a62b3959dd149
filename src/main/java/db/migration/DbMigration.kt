package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log

/**
 * Shared helper that logs a failing statement instead of throwing, so later statements in an
 * upgrade still run.
 */
interface DbMigration {

    // Runs a statement, logging instead of failing when it errors (e.g. the column already exists).
    fun execSql(database: SQLiteDatabase, sql: String) {
        try {
            database.execSQL(sql)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB OnUpgrade", "===sql===Exception=  =====" + e.message)
        }
    }

}
