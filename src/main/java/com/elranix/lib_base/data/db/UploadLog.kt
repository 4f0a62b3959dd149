/*
 * Holds one upload log entry that LitePal can persist and Gson can serialize, with the package
 * name and version defaulting to the running app's.
 */
package com.elranix.lib_base.data.db

import com.google.gson.annotations.SerializedName

import com.blankj.utilcode.util.AppUtils

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class UploadLog(
    var uuid: String,
    val url: String,
    var content: String,
    val err_msg: String,
    @SerializedName("package_name")
    val packagename: String = AppUtils.getAppPackageName(),
    val version: String = AppUtils.getAppVersionName()
) : LitePalSupport(), Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var sync: Int = 0
}
