/*
 * Clears the LineString layer and resets deployVoicePrintOpen if it is set, draws the geometries,
 * then calls setupMapView.
 */
package com.elranix.lib_base.base.ui

// 文件级扩展函数
suspend fun BaseMapActivity.ShowLineStringCoroutine(list: List<*>) {
    if (deployVoicePrintOpen) {
        mapView?.clearGeometryLayer("LineString")
        deployVoicePrintOpen = false
    }
    mapView?.drawGeometries(list)
    setupMapView()
}
