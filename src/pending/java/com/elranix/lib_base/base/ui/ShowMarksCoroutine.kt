/*
 * Clears the Polygon mark layer and resets markOpen if it is set, then shows the list's marks with
 * its centerMarkId and a LayerMarkDetailOpener bound to this activity.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.MapMarkList

// 文件级扩展函数
suspend fun BaseMapActivity.ShowMarksCoroutine(list: MapMarkList) {
    if (markOpen) {
        mapView?.clearMarkLayer("Polygon")
        markOpen = false
    }
    mapView?.showMarks(list.marks, list.centerMarkId, LayerMarkDetailOpener(this))
    setupMapView()
}
