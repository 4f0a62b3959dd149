/*
 * Holds one row of the offline_map table that tracks a map download: its current and new versions,
 * file paths, byte counts, progress and a download state. The state takes one of the four
 * companion constants, and both versions start at 1.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import org.litepal.annotation.Column

@DatabaseTable(tableName = "offline_map")
class OfflineMap() : BaseEntity() {

    @DatabaseField()
    var type: String? = null        // 图源类型

    @DatabaseField()
    var type_value: String? = null

    @DatabaseField()
    var version:Int = 1  // 当前地图版本
    @DatabaseField()
    var new_version:Int = 1  // 新地图版本


    @DatabaseField()
    var url:String? = null

    @DatabaseField()
    var path:String? = null

    @DatabaseField()
    var new_ver_path:String? = null

    /**
     * Read together with byte_read, this gives the downloaded share of the file. The progress
     * value is stored in its own column and is not derived from these two here.
     */
    @DatabaseField()
    var byte_total: Long = 0
    @DatabaseField()
    var byte_read: Long = 0 // 现在的下载进度
    @DatabaseField()
    var progress: Float = 0f  //进度


    @DatabaseField()
    var map_custom_id:String? = null

    //OfflineMap的id
    @DatabaseField()
    var map_offline_id:String? = null

    /**
     * Defaults to DOWNLOAD_IDLE. It is stored as a plain Int, so a value outside the four
     * companion constants is kept as it is.
     */
    @DatabaseField()
    var dowloading:Int = OfflineMap.DOWNLOAD_IDLE;// 是否开始下载：0未开始 1：已开始 2 已暂停 3 已完成

    @Column(ignore = true)
    var custom_map_name: String? = null;  //自定义的图源名字


    companion object{

        //未开始
        val DOWNLOAD_IDLE = 0;
        // 已开始
        val DOWNLOAD_ING = 1;
        //已暂停
        val DOWNLOAD_PAUSE = 2;
        //已完成
        val DOWNLOADED = 3;
    }

}
