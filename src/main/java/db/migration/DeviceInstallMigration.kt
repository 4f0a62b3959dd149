/*
 * Adds four text columns to the device table: install_requirements, img_url, received_user and
 * received_date. execSql throws on the first failure, so if img_url already exists, received_user
 * and received_date are never added.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

class DeviceInstallMigration : DbMigration {

    val logTag = DeviceInstallMigration::class.java.name

    override fun migrate(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        execSql(database, "ALTER TABLE device ADD COLUMN  install_requirements VARCHAR ")
        execSql(database, "ALTER TABLE device ADD COLUMN  img_url VARCHAR ")
        execSql(database, "ALTER TABLE device ADD COLUMN  received_user VARCHAR ")
        execSql(database, "ALTER TABLE device ADD COLUMN  received_date VARCHAR ")
    }
}
