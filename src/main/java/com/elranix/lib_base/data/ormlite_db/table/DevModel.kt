/*
 * Maps one row of the ORMLite table dev_model to a device model: a string id, name and
 * manufacturer, plus nullable category, photo and model-type columns.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 设备型号
 */
@DatabaseTable(tableName = "dev_model")
class DevModel : BaseEntity() {

    @DatabaseField
    var mid = "" // ID

    @DatabaseField
    var name = "" // 设备型号名称

    @DatabaseField
    var manufacturer = "" // 厂商;

    /**
     * The default is an empty string, but the type allows null, so a loaded row may hold either.
     */
    @DatabaseField
    var categ_id: String? = "" // 设备类型

    @DatabaseField
    var photos: String? = null // 设备照片

    @DatabaseField
    var model_type: String? = "" // 设备型号类型
}
