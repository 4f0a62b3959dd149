package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 *  数据同步时间记录
 */
@DatabaseTable(tableName = "data_sync_time")
class DataSyncTime: BaseEntity() {

    /**
     * 对应数据库表实体名
     */
    @DatabaseField(columnName = "table_entity_name")
    var tableEntityName: String = ""

    /**
     * 用于请求同步服务端数据的接口
     */
    @DatabaseField(columnName = "api")
    var api: String = ""

    /**
     * 上一次同步的时间
     */
    @DatabaseField(columnName = "sync_time")
    var syncTime: String? = null
}
