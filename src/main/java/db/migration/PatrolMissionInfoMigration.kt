/*
 * Adds the patrol_dates and shift_id VARCHAR columns to patrol_mission_info, then has ORMLite
 * create the table mapped by PatrolShift if it is missing.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * migrate
 */
class PatrolMissionInfoMigration : DbMigration {
    val tag = PatrolMissionInfoMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        execSql(database,"ALTER TABLE patrol_mission_info ADD COLUMN  patrol_dates VARCHAR ")
        execSql(database,"ALTER TABLE patrol_mission_info ADD COLUMN  shift_id VARCHAR ")
        // A creation error is only printed, so migrate still returns; createTableIfNotExists
        // leaves an existing table unchanged, so a second run does not fail here.
        try {
            TableUtils.createTableIfNotExists(connectionSource, PatrolShift::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
