package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 *
 * 记录需要同步的表的最后同步时间
 *
 * 创建实体类的步骤
 * 1.继承 LitePalSuport
 *
 *
 */
data class SyncTimeEntity(
    @Column(index = true)
    var table_entity_name: String="",
    var sync_time: String,
    var tenant_id: String,
    //后台api
    var api: String
) : LitePalSupport(), Serializable
