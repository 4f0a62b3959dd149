/*
 * Supplies color ints: most are parsed from fixed hex strings on every call, and textMainColor
 * reads the text_main_color resource through the application instance. getStatusColorByType maps
 * string type codes to colors by exact match. Several codes share one color, and any code not
 * listed falls back to the same grey as "143". Color.parseColor throws IllegalArgumentException on
 * a malformed string, so each literal here must stay a valid hex color.
 */
package com.elranix.lib_base.util

import android.graphics.Color
import com.elranix.lib_base.R
import com.elranix.lib_base.base.BaseApplication

object ThemeColors {
    
    /**
     * Same value as microStationColor, but each is its own literal, so changing one leaves the
     * other as it is.
     */
    fun blue(): Int = Color.parseColor("#2AB6F7")

    fun primaryRed(): Int = Color.parseColor("#EF5450")
    
    /**
     * The color is read from resources through the application context on every call.
     */
    fun textMainColor(type: String? = null): Int =
        BaseApplication.requireInstance.getColor(R.color.text_main_color)
    
    fun bgWhite(): Int = Color.parseColor("#FFFFFF")
    
    fun navBg(): Int = Color.parseColor("#FFFFFF")

    /**
     * primaryRed, errorColor and redColor share this value as three separate literals.
     */
    fun errorColor(): Int = Color.parseColor("#EF5450")

    fun white(): Int = Color.parseColor("#FFFFFF")
    
    // 根据类型返回对应颜色
    fun getStatusColorByType(type: String): Int {
        // Matching is by exact string, so "021" or " 21" fall through to the default grey.
        return when (type) {
            "21" -> Color.parseColor("#78909D")
            "22" -> Color.parseColor("#66BB6B")
            "23" -> Color.parseColor("#78909D")
            "24" -> Color.parseColor("#8E6E63")
            "36" -> Color.parseColor("#26C6DB")
            "31" -> Color.parseColor("#26C6DB")
            "37" -> Color.parseColor("#26C6DB")
            "143" -> Color.parseColor("#C1C1C1")
            "411" -> Color.parseColor("#EF5450")
            "412" -> Color.parseColor("#EF5450")
            "421" -> Color.parseColor("#5C6BC0")
            "423" -> Color.parseColor("#5C6BC0")
            "433" -> Color.parseColor("#66BB6B")
            "432" -> Color.parseColor("#FF7043")
            "199" -> Color.parseColor("#FF7043")
            "12111" -> Color.parseColor("#78909D")
            "12112" -> Color.parseColor("#78909D")
            "434" -> Color.parseColor("#26A69A")
            "437" -> Color.parseColor("#FFA726")
            "438" -> Color.parseColor("#78909C")
            "435" -> Color.parseColor("#EF5450")
            else -> Color.parseColor("#C1C1C1")
        }
    }
    
    fun redColor(): Int = Color.parseColor("#EF5450")

    /** 布设点（相机）标注文字颜色 */
    fun deployColor(): Int = Color.parseColor("#26A69A")

    /** 设施（界碑、界桩、打卡点）标注文字颜色 */
    fun facilityColor(): Int = Color.parseColor("#8E6E63")

    /** 微型基站标注文字颜色, the same blue as a powered station on the station map */
    fun microStationColor(): Int = Color.parseColor("#2AB6F7")

    /** 视频监控标注文字颜色 */
    fun videoMonitorColor(): Int = Color.parseColor("#FF7043")

    /** 签到点与人员位置标注文字颜色 */
    fun signPointColor(): Int = Color.parseColor("#66BB6B")
}
