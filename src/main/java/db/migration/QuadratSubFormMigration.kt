/*
 * Adds a text form_id column to vege_survey_quadrat_sub. Unlike execSql, a failure is caught and
 * only logged, so the upgrade carries on.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.j256.ormlite.support.ConnectionSource

class QuadratSubFormMigration : DbMigration {

    val logTag = QuadratSubFormMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        try {
            // If the column already exists, this ALTER throws; the catch keeps that error from
            // aborting the upgrade.
            database.execSQL("ALTER TABLE vege_survey_quadrat_sub ADD COLUMN  form_id VARCHAR ")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "======Exception======" + e.message)
        }
    }
}
