/*
 * Brings the schema up to include four survey record tables and four integer columns on the track
 * table. migrate first creates the bird, amphibian, reptile and mammal tables if they are missing.
 * It then adds ci_bird, ci_mammal, ci_amphibian and ci_reptile with a default of 0. Every step
 * sits in its own try, so an Exception in one step is swallowed and the remaining steps still run.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

class TrackTableMigration : DbMigration {
    @JvmField
    val tag = TrackTableMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // createTableIfNotExists skips tables already present, so running this again on a migrated
        // database creates nothing. Creation failures are only printed, not sent to Log.
        try {
            TableUtils.createTableIfNotExists(connectionSource, BirdSurveyRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, AmphibianSurveyRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, ReptileSurveyRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, MammalSurveyRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // SQLite rejects ADD COLUMN for a column that already exists. That error lands here and is
        // logged, so a repeated migration continues. Rows already in track read 0 for the new
        // column.
        try {
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_bird INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_mammal INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_amphibian INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_reptile INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
    }
}
