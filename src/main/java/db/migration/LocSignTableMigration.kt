/*
 * Creates the LocSignInRecord and LocSignInReviewRecord tables through ORMLite when migrate runs,
 * leaving any existing tables untouched. Each creation is attempted on its own, and any Exception
 * is only printed and logged, never rethrown.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

class LocSignTableMigration : DbMigration {
    @JvmField
    val tag = LocSignTableMigration::class.java.name
    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Kept in its own try so that a failure here still lets the review table be attempted
        // below.
        try {
            TableUtils.createTableIfNotExists(
                connectionSource,
                LocSignInRecord::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                tag,
                "====createTableIfNotExists===LocSignRecordTable===" + e.message
            )
        }

        try {
            TableUtils.createTableIfNotExists(
                connectionSource,
                LocSignInReviewRecord::class.java
            )
        }catch (e: Exception){
            e.printStackTrace()
            Log.e(
                tag,
                "====createTableIfNotExists===LocSignReviewRecordTable===" + e.message
            )
        }
    }

}
