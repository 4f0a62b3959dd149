package com.elranix.lib_base.data.ormlite_db.table

/**
 * value holds the integer form. ALL's -1 matches neither row state.
 */
enum class DeleteStatus(val value: Int) {

    DEL(1), // 已删除

    UN_DEL(0), // 未删除

    ALL(-1), // 全部
}
