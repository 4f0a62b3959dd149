/*
 * Gson-mapped file-listing response whose "Camera" directories are flattened into MbsFileTable
 * rows. toMbsFileTables makes one row per file in each directory. Every row gets the device
 * identity, a shortened display directory from getDisplayDirName and a composite uuid.
 */
package com.elranix.lib_base.data.bean.mbs

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.MbsFileTable

class MbsFileRes : MbsBaseResponse() {

    @SerializedName("Camera")
    var mbsFileDirList: List<MbsFileDir>? = emptyList()

    companion object {
        //获取更精简的文件目录显示名称
        private fun getDisplayDirName(dirName: String): String {
            // Example: "/home/ftpuser/wifi_camera//a/b" becomes "/home/ftpuser/wifi_camera/a/b"
            // once the double slash collapses, then "a/b" once the prefix is removed.
            var displayDirName =
                dirName.replace("//", "/").replace("/home/ftpuser/wifi_camera/", "")
            if (displayDirName.startsWith("/")) {
                displayDirName = displayDirName.substring(1)
            }
            // If nothing is left, as when the input is exactly the prefix, the raw directory name
            // is returned instead.
            if (TextUtils.isEmpty(displayDirName)) {
                return dirName
            }
            return displayDirName
        }

        //将MbsFileRes转换为MbsFileTable列表
        fun toMbsFileTables(
            mbsIp: String,
            mbsPort: Int,
            mbsMac: String,
            mbsSn: String,
            mbsFileDirList: List<MbsFileDir>?
        ): MutableList<MbsFileTable> {
            val mbsFileTables = mutableListOf<MbsFileTable>()
            // A null directory list or a null file list adds no rows, so the result can be empty
            // but is never null.
            mbsFileDirList?.run {
                this.forEach { dir ->
                    dir.fileList?.run {
                        this.forEach {
                            var mbsFileTable = MbsFileTable()
                            mbsFileTable.mbsIp = mbsIp
                            mbsFileTable.mbsPort = mbsPort
                            mbsFileTable.mbsMac = mbsMac
                            mbsFileTable.mbsSn = mbsSn
                            mbsFileTable.mbsName = mbsSn
                            mbsFileTable.displayDirName = getDisplayDirName(dir.fileDirectory)
                            mbsFileTable.mbsFileDirPath = dir.fileDirectory
                            mbsFileTable.fileDate = it.date
                            mbsFileTable.fileName = it.name
                            // An empty size maps to 0F; any other value is parsed as a float.
                            mbsFileTable.fileSize = if (TextUtils.isEmpty(it.size)) 0F else it.size.toFloat()
                            // Example: serial S1, MAC M1, display dir a/b and file x.jpg give
                            // "S1_M1_a/b_x.jpg".
                            mbsFileTable.uuid = mbsSn + "_" + mbsMac + "_" + mbsFileTable.displayDirName + "_" + it.name
                            mbsFileTables.add(mbsFileTable)
                        }
                    }
                }
            }
            return mbsFileTables
        }
    }
}
