/*
 * A serializable offline-map record stored through LitePal, holding its ids, source, version, and
 * fields that track a download's byte counts, paths and status.
 */
package com.elranix.lib_base.data.db

import app.config.StatusCodes
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * map_offline_id is a unique column, so two stored rows cannot share one id.
 */
data class OfflineMapEntity(
    var tenant_id: String? = null,
    @Column(unique = true)
    var map_offline_id: String? = null,
    var map_custom_id: String? = null,
    var create_date: String? = null,
    var remark: String? = null,
    var type: String? = null,
    var typeValue: String? = null,
    var url: String? = null,
    var version: Int = 1,
) : LitePalSupport(), Serializable {
    var byte_read: Long = 0
    var byte_total: Long = 0

    /**
     * Excluded from the table, so this name is only kept in memory.
     */
    @Column(ignore = true)
    var custom_map_name: String? = null
    var new_ver_path: String? = null
    var path: String? = null
    var progress: Float = 0f
    var new_version: Int = 1

    /**
     * 下载状态
     * 参见StatusCodes类
     */
    var dowloading: Int = StatusCodes.instance.idle
}
