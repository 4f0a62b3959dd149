/*
 * Has ORMLite create the soil, water, plant and fungus collection tables when missing, then adds
 * the INTEGER column ci_specimen to track.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * 添加 track 表标本字段，新增表
 */
class TrackSpecimenMigration : DbMigration {
    val tag = TrackSpecimenMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {

        // Each table gets its own try block, so an error is printed, the next table is still
        // tried, and the ALTER below runs either way.
        try {
            TableUtils.createTableIfNotExists(connectionSource, SoilCollection::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, WaterCollection::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, PlantCollection::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, FungusCollection::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // DEFAULT 0 gives existing track rows 0 here. On a second run SQLite rejects the
            // duplicate column; that error is caught and logged, so migrate still returns
            // normally.
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_specimen INTEGER DEFAULT 0")
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }

    }


}
