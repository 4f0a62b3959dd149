/*
 * Draws the items on mapView when it is present, then calls setupMapView.
 */
package com.elranix.lib_base.base.ui

// 文件级扩展函数
suspend fun BaseMapActivity.ShowListCoroutine(list: List<*>) {
    mapView?.drawMapItems(list)
    setupMapView()
}
