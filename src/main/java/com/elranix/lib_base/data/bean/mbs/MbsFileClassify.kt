package com.elranix.lib_base.data.bean.mbs

import com.elranix.lib_base.data.ormlite_db.table.MbsFileTable

//按目录归类的微基站文件，同时记录该目录的下载进度
//downloadState：0 未开始，1 等待，2 下载中，3 下载完成，4 下载失败
class MbsFileClassify(
    var ip: String = "",
    var port: Int = 0,
    var mac: String = "",
    var sn: String = "",
    var displayDirName: String = "",
    var mbsFileDirPath: String = ""
) {
    var files: MutableList<MbsFileTable> = mutableListOf()

    /** Number of files listed in this directory. */
    var mbsTotalFileCount: Int = 0

    /** Sum of the listed file sizes, in MB. */
    var mbsTotalFileSizeMb: Float = 0f

    var downloadState: Int = 0
    var downloadProgress: Int = 0
    var totalFileCount: Int = 0
    var totalFileSizeByte: Long = 0
    var downloadedSuccessCount: Int = 0
    var downloadedFailCount: Int = 0
    var downloadedSize: Long = 0

    /** Bytes per second. */
    var downloadedSpeed: Float = 0f
    var startDownloadTime: Long = 0
    var endDownloadTime: Long = 0

    /** Delete each file on the station once it is downloaded. */
    var downloadedDelete: Boolean = false

    companion object {
        /**
         * Groups the file rows by displayDirName, keeping the order in which directories first
         * appear, and sums count and size per group.
         */
        fun fileClassify(
            ip: String,
            port: Int,
            mac: String,
            sn: String,
            tables: List<MbsFileTable>
        ): List<MbsFileClassify> {
            val groups = LinkedHashMap<String, MbsFileClassify>()
            tables.forEach { table ->
                val classify = groups.getOrPut(table.displayDirName) {
                    MbsFileClassify(ip, port, mac, sn, table.displayDirName, table.mbsFileDirPath)
                }
                classify.files.add(table)
                classify.mbsTotalFileCount += 1
                classify.mbsTotalFileSizeMb += table.fileSize
            }
            return groups.values.toList()
        }
    }
}
