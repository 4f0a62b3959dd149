package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import java.io.Serializable

/**
 * 浏览图片的实体类
 */
data class MediaPreviewBundle(
    var mediaBean: MediaBean,
    /**
     * 图片水印配置 (如果关联了配置传 )
     */
    var imageWaterTextConfig: RecordWaterTextConfig? = null,

    /**
     * 是否开启图片下载
     */
    var enableDownload: Boolean = true,

    /**
     * 是否开启收藏到本地
     */
    var enableImageSaveToCollection: Boolean = true,

    /**
     * 是否显示关联表单按钮
     */
    var enableViewRelRecord: Boolean = false,

    /**
     * 关联表单
     */
    var recordTable: FormRecord? = null,
) : Serializable
