/*
 * Int codes for the sync columns; UN_SYNC and RECORD_SYNC share 1.
 */
package com.elranix.lib_base.data.ormlite_db.table

enum class SyncState(val value: Int) {
    RECORD_SYNC(1),
    RECORD_UNSYNC(0),
    UN_SYNC(1),
    SYNC(0),
    ALL(-1)
}
