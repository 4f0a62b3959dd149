/*
 * Clears the Polygon geometry layer and resets deployCameraOpen if it is set, draws the
 * geometries, then calls setupMapView.
 */
package com.elranix.lib_base.base.ui

// 文件级扩展函数
suspend fun BaseMapActivity.ShowPolygonCoroutine(list: List<*>) {
    if (deployCameraOpen) {
        mapView?.clearGeometryLayer("Polygon")
        deployCameraOpen = false
    }
    mapView?.drawGeometries(list)
    setupMapView()
}
