/*
 * Adds ten nullable VARCHAR columns across six tables, one ALTER TABLE per column, each passed in
 * this order to the execSql method from DbMigration.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

/**
 * migrate
 */
class PatrolCollectorMigration : DbMigration {
    val tag = PatrolCollectorMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        execSql(database,"ALTER TABLE patrol_mission_map ADD COLUMN  patrol_dept_id VARCHAR ")
        execSql(database,"ALTER TABLE track ADD COLUMN  patrol_map_id VARCHAR ")
        // DEFAULT NULL gives the same result as the two columns above that have no default clause:
        // existing rows read NULL.
        execSql(database,"ALTER TABLE disease_record ADD COLUMN  collector_user_ids VARCHAR DEFAULT NULL")
        execSql(database,"ALTER TABLE invasive_species_record ADD COLUMN  collector_user_ids VARCHAR DEFAULT NULL")
        execSql(database,"ALTER TABLE pests_diseases_record ADD COLUMN  collector_user_ids VARCHAR DEFAULT NULL")
        execSql(database,"ALTER TABLE natural_disaster_record ADD COLUMN  collector_user_ids VARCHAR DEFAULT NULL")
        // RecordTableRebuildMigration copies collector_user_ids and these four
        // natural_disaster_record columns by name from the old table, so its INSERT needs them to
        // exist before that rebuild runs.
        execSql(database,"ALTER TABLE natural_disaster_record ADD COLUMN  vegetation_habitat_damage VARCHAR DEFAULT NULL")
        execSql(database,"ALTER TABLE natural_disaster_record ADD COLUMN  wildlife_activity_impact VARCHAR DEFAULT NULL")
        execSql(database,"ALTER TABLE natural_disaster_record ADD COLUMN  handling_advice VARCHAR DEFAULT NULL")
        execSql(database,"ALTER TABLE natural_disaster_record ADD COLUMN  handling_status VARCHAR DEFAULT NULL")

    }


}
