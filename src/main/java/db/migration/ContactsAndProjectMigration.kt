/*
 * Runs two other migrations in turn with the same database, connection source and versions: first
 * the contacts column additions, then the project column additions. Both catch the errors of their
 * own ALTER statements, so the project step still runs when a contacts column fails to add.
 */
package db.migration

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.j256.ormlite.support.ConnectionSource

/**
 * 为 contacts、project 表新增字段
 * 组合策略：委托给各子 Migration 的 migrate 方法
 */
class ContactsAndProjectMigration : DbMigration {
    val tag = ContactsAndProjectMigration::class.java.name

    override fun migrate(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // 1) contacts 表新增字段
        ContactsColumnsMigration().migrate(database, connectionSource, oldVersion, newVersion)

        // 2) project 表新增字段
        ProjectColumnsMigration().migrate(database, connectionSource, oldVersion, newVersion)

        Log.e(tag, "==================")
    }
}
