package com.elranix.lib_base.widget.map

import android.graphics.Color
import com.elranix.lib_base.util.ThemeColors

// Label colours of the map's point layers, called as ThemeColors.xxx() by BaseMyMapView. They
// are not members of ThemeColors, so they stand here as extensions; a member of the same name
// added to ThemeColors later takes precedence.

/** 布设点（相机）标注文字颜色 */
fun ThemeColors.deployColor(): Int = Color.parseColor("#26A69A")

/** 设施（界碑、界桩、打卡点）标注文字颜色 */
fun ThemeColors.facilityColor(): Int = Color.parseColor("#8E6E63")

/** 微型基站标注文字颜色, the same blue as a powered station on the station map */
fun ThemeColors.microStationColor(): Int = Color.parseColor("#2AB6F7")

/** 视频监控标注文字颜色 */
fun ThemeColors.videoMonitorColor(): Int = Color.parseColor("#FF7043")

/** 签到点与人员位置标注文字颜色 */
fun ThemeColors.signPointColor(): Int = Color.parseColor("#66BB6B")
