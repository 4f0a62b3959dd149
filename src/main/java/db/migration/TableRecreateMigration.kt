/*
 * Creates four tables if they are missing and rebuilds the Device table from scratch. Each step
 * has its own try block, so an error is printed and the remaining steps still run.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * 升级：新增表，并重建 Device 表
 */
class TableRecreateMigration : DbMigration {
    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DeviceRecycle::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // With ignoreErrors set to true, dropTable does not throw when the table is absent.
            // Dropping discards every stored Device row, and the recreated table starts empty with
            // the current entity layout.
            TableUtils.dropTable<Device, Any>(connectionSource, Device::class.java, true);
            TableUtils.createTableIfNotExists(connectionSource, Device::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Like DeviceRecycle above, this table and the two below are only created when absent,
            // so their existing rows stay.
            TableUtils.createTableIfNotExists(connectionSource, VoicePrintDeploy::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, VegetationEnvTable::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, VcpPosition::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
