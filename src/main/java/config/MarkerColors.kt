package config

/**
 * 地图标注的文字颜色（"#RRGGBB"），调用方用 ColorUtils.string2Int 转换。
 * A label's text is filled with the text colour and outlined with the background colour.
 */
object MarkerColors {

    /** 声纹监测点的文字颜色 */
    const val voicePrintTextColor = "#5C6BC0"

    /** 声纹监测点的文字描边颜色 */
    const val voicePrintBgColor = "#FFFFFF"

    /** 表单记录点的文字颜色, the orange of the track line the record belongs to */
    const val formRecordColor = "#D56C00"
}
