package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.MediaBean
import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import java.io.Serializable

/**
 * 预览列表中的一项：媒体本身加上预览页的开关（水印、下载、收藏、关联表单）。
 * Handed to MediaPreviewFragment as JSON, so every setting is a plain field; the media also reads as
 * "mediaBean", the name under which MediaPreviewBundle writes it.
 */
data class MediaPreviewItem(
    @SerializedName(value = "media", alternate = ["mediaBean"])
    var media: MediaBean,
    /** 角标文字 */
    var indexText: String? = null,
    var isVideo: Boolean = false,
    var isLocal: Boolean = false,
    var localPath: String? = null,
    var isSelected: Boolean = false,
    /** 图片水印配置 */
    var imageWaterTextConfig: RecordWaterTextConfig? = null,
    /** 是否开启图片下载 */
    var enableDownload: Boolean = true,
    /** 是否开启收藏到本地 */
    var enableImageSaveToCollection: Boolean = true,
    /** 是否显示关联表单按钮 */
    var enableViewRelRecord: Boolean = false,
    /** 关联表单 */
    var recordTable: FormRecord? = null,
) : Serializable {
    val mediaBean: MediaBean get() = media
}
