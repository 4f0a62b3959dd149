/*
 * Describes one app help video entry with its file size, video link, status, and creation and
 * update details.
 */
package com.elranix.lib_base.data.bean.DTO

data class AppHelpVideoDTO(
    val createDept: String,
    val createTime: String,
    val createUser: String,
    val fileSize: Long,
    val id: String,
    val isDeleted: Int = 0,
    val name: String,
    val status: Int,
    val updateTime: String,
    val updateUser: String,
    val videoUrl: String
)
