/*
 * Adds a nullable text record_prefix column to the contacts table; any SQL failure escapes as a
 * RuntimeException from execSql.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

class ContactsRecordPrefixMigration : DbMigration {

    val logTag = ContactsRecordPrefixMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        execSql(database, "ALTER TABLE contacts ADD COLUMN  record_prefix VARCHAR ")
    }
}
