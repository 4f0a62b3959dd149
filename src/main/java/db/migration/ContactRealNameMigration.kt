/*
 * Adds a real_name TEXT column to contacts by calling execSQL directly and catching any exception,
 * so a failed ALTER, such as on a column that already exists, is only logged and migrate still
 * returns normally.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.j256.ormlite.support.ConnectionSource

class ContactRealNameMigration : DbMigration {
    val tag = ContactRealNameMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {

        try {
            database.execSQL("ALTER TABLE contacts ADD COLUMN  real_name TEXT")
            // Logged at error level on success too, as a marker that the ALTER went through.
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }


    }
}
