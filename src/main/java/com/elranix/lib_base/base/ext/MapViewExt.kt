package com.elranix.lib_base.base.ext

import com.blankj.utilcode.util.SizeUtils

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

// 将经纬度点显示在地图中间
fun MapView.zoomToPoints(points: List<GeoPoint>) {
    // 参数 10f 是显示区域四面的留白区
    zoomToBoundingBox(BoundingBox.fromGeoPoints(points), true, SizeUtils.dp2px(10f))
}
