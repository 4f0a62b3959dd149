/*
 * Adds is_long_term and task_status to project, each ALTER in its own try block, so a failing one
 * is logged and the other still runs.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.j256.ormlite.support.ConnectionSource

class ProjectColumnsMigration : DbMigration {
    val tag = ProjectColumnsMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {

        try {
            // No column type is declared, so SQLite gives the column no type affinity; DEFAULT 0
            // makes existing rows read 0. task_status below is added the same way.
            database.execSQL("ALTER TABLE project ADD COLUMN  is_long_term DEFAULT 0")
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }

        try {
            database.execSQL("ALTER TABLE project ADD COLUMN  task_status DEFAULT 0")
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
    }
}
