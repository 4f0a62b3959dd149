/*
 * OrmLite entity for the "mbs_file" table, recording one file listed on a device identified by ip,
 * mac, sn, name and port. It also keeps the file's date, size, directory path and optional sdcard
 * path, plus display and download descriptions. download_state holds one of the companion's
 * integer constants and starts at DOWNLOAD_STATE_IDLE for a new row.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName =  "mbs_file")
class MbsFileTable :BaseEntity() {



    @DatabaseField(columnName = "file_name") var fileName = ""
    @DatabaseField(columnName = "file_date") var fileDate = ""
    @DatabaseField(columnName = "file_size") var fileSize = 0f
    @DatabaseField(columnName = "mbs_file_dir_path") var mbsFileDirPath = ""
    /**
     * Nullable, unlike the other path and text columns, which default to "".
     */
    @DatabaseField(columnName = "file_sdcard_path") var fileSdCardPath:String? = null

    @DatabaseField(columnName = "mbs_ip") var mbsIp = ""
    @DatabaseField(columnName = "mbs_mac") var mbsMac = ""
    @DatabaseField(columnName = "mbs_sn") var mbsSn = ""
    @DatabaseField(columnName = "mbs_name") var mbsName = ""
    @DatabaseField(columnName = "mbs_port") var mbsPort = 0

    @DatabaseField(columnName = "display_dir_name") var displayDirName= ""
    @DatabaseField(columnName = "download_des") var downloadDes= ""

    /**
     * 下载状态
     * 0-未下载，1 等待中，2下载中，3 已经下载，4 下载失败
     */
    @DatabaseField(columnName = "download_state") var downloadState= DOWNLOAD_STATE_IDLE


    companion object{
        const val DOWNLOAD_STATE_IDLE = 0
        const val DOWNLOAD_STATE_WAIT = 1
        const val DOWNLOAD_STATE_ING = 2
        const val DOWNLOAD_STATE_SUCCESS = 3
        const val DOWNLOAD_STATE_FAIL = 4

    }

}
