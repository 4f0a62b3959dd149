/*
 * Maps the upload_log table through ORMLite, storing a URL, its content, an error message and
 * hash-code columns, plus the app's package and version names read when each instance is created.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.blankj.utilcode.util.AppUtils
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "upload_log")
class UploadLog : BaseEntity() {
    @DatabaseField
    var url: String? = null

    @DatabaseField
    var content: String? = null

    @DatabaseField(columnName = "content_hash_code")
    var contentHashCode: Int? = null

    @DatabaseField
    var err_msg: String? = null

    @DatabaseField(columnName = "msg_hash_code")
    var msgHashCode: Int? = null

    /**
     * Gson reads and writes this as package_name, while the database column keeps the property
     * name.
     */
    @SerializedName("package_name")
    @DatabaseField
    val packagename: String = AppUtils.getAppPackageName()

    @DatabaseField
    val version: String = AppUtils.getAppVersionName()
}
