/*
 * Gson-mapped directory entry: its path comes from "FileDirectory" and its files from the
 * "FileName" key.
 */
package com.elranix.lib_base.data.bean.mbs

import com.google.gson.annotations.SerializedName

class MbsFileDir {
    @SerializedName("FileDirectory")
    var fileDirectory: String = ""

    @SerializedName("FileName")
    var fileList: List<MbsFile>? = emptyList()
}
