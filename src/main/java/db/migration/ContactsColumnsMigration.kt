/*
 * Adds four columns to contacts, each ALTER TABLE in its own try block. One failure, for example a
 * duplicate column name when the migration runs a second time, is logged, and the next statement
 * still runs. None of the four depends on another, so their order does not matter.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.j256.ormlite.support.ConnectionSource

/**
 * 为 contacts 表新增字段
 * - map_avatar: 地图头像
 * - current_loc: 当前位置
 * - in_grid: 是否在网格内（0/1），默认 0
 * - is_online: 是否在线（0/1），默认 0
 *
 * 升级策略：使用 ALTER TABLE 增量加列
 */
class ContactsColumnsMigration : DbMigration {
    val tag = ContactsColumnsMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        try {
            database.execSQL("ALTER TABLE contacts ADD COLUMN map_avatar TEXT")
            // Error-level log used as a success marker; the same pattern follows each ALTER below.
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }

        try {
            database.execSQL("ALTER TABLE contacts ADD COLUMN current_loc TEXT")
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }

        try {
            // DEFAULT 0 means rows already in contacts read 0 here and in is_online, while
            // map_avatar and current_loc have no default and read NULL.
            database.execSQL("ALTER TABLE contacts ADD COLUMN in_grid INTEGER DEFAULT 0")
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }

        try {
            database.execSQL("ALTER TABLE contacts ADD COLUMN is_online INTEGER DEFAULT 0")
            Log.e(tag, "============")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "======Exception======" + e.message)
        }
    }
}
