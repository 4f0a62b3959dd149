/*
 * Adds small_site_name and sample_line_code text columns to six survey and collection tables. It
 * also adds living_environment and life_style to plant_collection, an integer sort to system_dict,
 * and four ci_ text columns to track. Every statement goes through execSql, so the first failure
 * throws and skips the rest, and statements already run are not undone here.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

class SmallSiteNameMigration : DbMigration {

    val logTag = SmallSiteNameMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        // The two columns are added table by table; a failure on bird_survey_record skips every
        // table after it.
        execSql(database, "ALTER TABLE bird_survey_record ADD COLUMN  small_site_name VARCHAR ")
        execSql(database, "ALTER TABLE bird_survey_record ADD COLUMN  sample_line_code VARCHAR ")
        execSql(database, "ALTER TABLE amphibian_survey_record ADD COLUMN  small_site_name VARCHAR ")
        execSql(database, "ALTER TABLE amphibian_survey_record ADD COLUMN  sample_line_code VARCHAR ")
        execSql(database, "ALTER TABLE fungus_collection ADD COLUMN  small_site_name VARCHAR ")
        execSql(database, "ALTER TABLE fungus_collection ADD COLUMN  sample_line_code VARCHAR ")
        execSql(database, "ALTER TABLE mammal_survey_record ADD COLUMN  small_site_name VARCHAR ")
        execSql(database, "ALTER TABLE mammal_survey_record ADD COLUMN  sample_line_code VARCHAR ")
        execSql(database, "ALTER TABLE reptile_survey_record ADD COLUMN  small_site_name VARCHAR ")
        execSql(database, "ALTER TABLE reptile_survey_record ADD COLUMN  sample_line_code VARCHAR ")
        execSql(database, "ALTER TABLE plant_collection ADD COLUMN  small_site_name VARCHAR ")
        execSql(database, "ALTER TABLE plant_collection ADD COLUMN  sample_line_code VARCHAR ")
        // Only plant_collection gets these two extra columns.
        execSql(database, "ALTER TABLE plant_collection ADD COLUMN  living_environment VARCHAR ")
        execSql(database, "ALTER TABLE plant_collection ADD COLUMN  life_style VARCHAR ")
        // No default is given, so existing dictionary rows get NULL for sort.
        execSql(database, "ALTER TABLE system_dict ADD COLUMN  sort INTEGER ")
        // These ci_ columns are text, while SelleNexMigration adds ci_vegetation to the same track
        // table as an integer with default 0.
        execSql(database, "ALTER TABLE track ADD COLUMN  ci_water VARCHAR ")
        execSql(database, "ALTER TABLE track ADD COLUMN  ci_soil VARCHAR ")
        execSql(database, "ALTER TABLE track ADD COLUMN  ci_plant VARCHAR ")
        execSql(database, "ALTER TABLE track ADD COLUMN  ci_fungus VARCHAR ")
    }
}
