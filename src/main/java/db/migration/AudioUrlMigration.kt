/*
 * Adds a nullable text audio_url column to the reptile and amphibian survey record tables, one
 * ALTER per table through execSql.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

class AudioUrlMigration : DbMigration {

    val logTag = AudioUrlMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        execSql(database, "ALTER TABLE reptile_survey_record ADD COLUMN  audio_url VARCHAR ")
        execSql(database, "ALTER TABLE amphibian_survey_record ADD COLUMN  audio_url VARCHAR ")
    }
}
