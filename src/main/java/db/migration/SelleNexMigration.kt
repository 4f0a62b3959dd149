/*
 * Creates five ORMLite tables for the SelleNex entity classes when they are absent, then adds
 * ci_vegetation to track. Each step has its own try/catch, so a failing step is only printed and
 * logged, and the later steps still run. Nothing is rethrown, so this step never fails the
 * upgrade.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

class SelleNexMigration : DbMigration {

    val logTag = SelleNexMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        try {
            // createTableIfNotExists leaves an existing table untouched, so running this on a
            // database that already has the table does no harm.
            TableUtils.createTableIfNotExists(connectionSource, SelleNexGround::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "====createTableIfNotExists===SelleNexGroundTable===" + e.message)
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, SelleNexQuadrat::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "====createTableIfNotExists===SelleNexQuadratTable===" + e.message)
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, SelleNexQuadratSub::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "====createTableIfNotExists===SelleNexQuadratSubTable===" + e.message)
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, SelleNexSubQuadratConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "====createTableIfNotExists===SelleNexSubQuadratConfigTable===" + e.message)
        }

        try {
            // This is the last table created; the column change below runs even if every table
            // creation failed.
            TableUtils.createTableIfNotExists(connectionSource, SelleNexRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "====createTableIfNotExists===SelleNexRecordTable===" + e.message)
        }

        try {
            // DEFAULT 0 makes existing track rows read 0 for the new column rather than NULL.
            // ALTER has no existence check, so on a database that already has the column this
            // throws and is only logged.
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_vegetation INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "======Exception======" + e.message)
        }
    }
}
