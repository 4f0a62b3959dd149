/*
 * Adds a nullable integer quadrat_canopy_density column to vege_survey_quadrat_sub; if the ALTER
 * fails, execSql logs it and rethrows.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

class CanopyDensityMigration : DbMigration {

    val logTag = CanopyDensityMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        execSql(database, "ALTER TABLE vege_survey_quadrat_sub ADD COLUMN  quadrat_canopy_density INTEGER ")
    }
}
