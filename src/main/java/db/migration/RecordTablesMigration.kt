/*
 * Adds exception_type to loc_sign_in_record and relate_disaster to track through the execSql
 * method from DbMigration. It then has ORMLite create four record tables if they are missing.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import record.DiseaseRecord
import record.InvasiveSpeciesRecord
import record.NaturalDisasterRecord
import record.PestsDiseasesRecord

/**
 * migrate
 */
class RecordTablesMigration : DbMigration {
    val tag = RecordTablesMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        execSql(database,"ALTER TABLE loc_sign_in_record ADD COLUMN  exception_type VARCHAR ")
        execSql(database,"ALTER TABLE track ADD COLUMN  relate_disaster VARCHAR ")


        // Each table is created in its own try block, so an error is printed and the next table is
        // still attempted; an existing table is left as it is.
        try {
            TableUtils.createTableIfNotExists(connectionSource, DiseaseRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, InvasiveSpeciesRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // RecordTableRebuildMigration also rebuilds this table and the invasive and pests tables,
        // creating any of them that is missing there.
        try {
            TableUtils.createTableIfNotExists(connectionSource, NaturalDisasterRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, PestsDiseasesRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
