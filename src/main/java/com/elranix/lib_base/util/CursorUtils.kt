package com.elranix.lib_base.util

import android.database.Cursor

/**
 * Description 数据库查询工具类,
 */
object CursorUtils {
    // 简化从 Cursor 获取字符串，列不存在或值为 null 时返回空字符串
    fun getCursorString(cursor: Cursor, columnName: String): String {
        // getColumnIndex returns -1 for an absent column. An absent column and an SQL NULL both
        // give "", so callers cannot tell them apart.
        val index = cursor.getColumnIndex(columnName)
        return if (index != -1) cursor.getString(index) ?: "" else ""
    }
}
