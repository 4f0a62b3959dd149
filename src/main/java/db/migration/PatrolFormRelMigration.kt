/*
 * Adds is_record_mandatory as an INTEGER column to patrol_mission_form_rel through the execSql
 * method from DbMigration; no default is given, so existing rows read NULL rather than 0.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

/**
 * migrate
 */
class PatrolFormRelMigration : DbMigration {
    val tag = PatrolFormRelMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        execSql(database,"ALTER TABLE patrol_mission_form_rel ADD COLUMN  is_record_mandatory INTEGER ")

    }


}
