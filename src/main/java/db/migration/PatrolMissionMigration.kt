/*
 * Adds text columns across three tables: two to patrol_mission_info, biz_type to data_form and
 * track_name to track. The statements run in order, and the first one to throw stops the rest.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

class PatrolMissionMigration : DbMigration {

    val logTag = PatrolMissionMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        execSql(database, "ALTER TABLE patrol_mission_info ADD COLUMN  scope_id_tip VARCHAR ")
        execSql(database, "ALTER TABLE patrol_mission_info ADD COLUMN  user_list VARCHAR ")
        execSql(database, "ALTER TABLE data_form ADD COLUMN  biz_type VARCHAR ")
        execSql(database, "ALTER TABLE track ADD COLUMN  track_name VARCHAR ")
    }
}
