/*
 * Adds one column, bird_behavior_type of type VARCHAR, to bird_survey_record by passing a single
 * ALTER TABLE statement to the execSql method from DbMigration; existing rows hold NULL there.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

/**
 * migrate
 */
class BirdBehaviorMigration : DbMigration {
    val tag = BirdBehaviorMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        execSql(database,"ALTER TABLE bird_survey_record ADD COLUMN  bird_behavior_type VARCHAR ")

    }


}
