package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * 维护采集数据dto
 */
data class UploadCollectionMedia(
    /** 采集唯一ID*/
    var colId: String,
    /** 关联唯一ID*/
    var collectionId: String,
    /** 版权人*/
    var copyrightOwner: String,
    /** 文件地址*/
    var url: String,
    /** 标签*/
    var tags: List<String>? = null,
    /** 备注*/
    var remark: String? = null,
    /** 文件名称*/
    var fileName: String? = null,
) : Serializable
