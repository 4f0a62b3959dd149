/*
 * Has ORMLite create six fish and insect survey tables, then adds columns to track, four
 * collection tables and upload_log. Each of the six creations and eight ALTER statements sits in
 * its own try block, so one failure is printed or logged and the rest still run. Table creation
 * comes first, and the ALTER statements run whether or not it succeeded.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * 添加 track 表采集字段，新增表；
 * 为各采集表添加 patrol_map_id，为 upload_log 添加哈希字段
 */
class TrackCollectionMigration : DbMigration {
    val tag = TrackCollectionMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // createTableIfNotExists leaves an existing table unchanged, so a second run of these six
        // calls does not fail.
        try {
            TableUtils.createTableIfNotExists(connectionSource, FishSurveyPlot::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, FishSurveyStatistics::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, FishSurveySpecimen::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, InsectSurveyPlot::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, InsectSurveyRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, InsectSurveySpecimen::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On a second run, SQLite rejects an already present column as a duplicate; that error is
        // logged and the next ALTER still runs. DEFAULT 0 here and for ci_insect means existing
        // track rows read 0.
        try {
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_fish INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE track ADD COLUMN  ci_insect INTEGER DEFAULT 0")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        // patrol_map_id is added to four collection tables as nullable TEXT with no default, so
        // their existing rows read NULL. If one of these tables does not exist yet, its ALTER
        // fails and is only logged.
        try {
            database.execSQL("ALTER TABLE plant_collection ADD COLUMN patrol_map_id TEXT")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE soil_collection ADD COLUMN patrol_map_id TEXT")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE water_collection ADD COLUMN patrol_map_id TEXT")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE fungus_collection ADD COLUMN patrol_map_id TEXT")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        // Both upload_log columns are INTEGER with no default, so rows logged before this
        // migration hold NULL in them.
        try {
            database.execSQL("ALTER TABLE upload_log ADD COLUMN msg_hash_code INTEGER")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
        try {
            database.execSQL("ALTER TABLE upload_log ADD COLUMN content_hash_code INTEGER")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }

    }


}
