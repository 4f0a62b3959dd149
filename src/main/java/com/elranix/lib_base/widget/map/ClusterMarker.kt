/*
 * Configures an osmdroid bonuspack radius clusterer. The constructor sets an 80 radius, a cached
 * icon, the maximum clustering zoom, a bottom vertical anchor and a density-scaled count text
 * size. The convertRadiusToMeters override keeps the meter radius from dropping under 10.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import com.elranix.lib_base.util.BitmapCacheManager
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.views.MapView

class ClusterMarker(
    context: Context,
    @JvmField var relObj: Any,
    @DrawableRes iconResId: Int,
    @JvmField val textSize: Int = 9,
    @JvmField val withTitle: Boolean = false
) :
    RadiusMarkerClusterer(context) {

    init {

        this.setRadius(80) // 设置聚合半径
        // When the cache returns null, no icon is set here.
        val bFirst = BitmapCacheManager.getInstance(context).getBitmap2(iconResId, 1f)
        if (null != bFirst) {
            this.setIcon(bFirst)
        }
        //  触发进行聚合的最大缩放级别。当地图缩放到指定级别以上时，聚合功能被关闭。
        setMaxClusteringZoomLevel(22)
        // A vertical anchor of 1 puts the icon's bottom edge on the cluster position.
        mAnchorV = 1f
        val paint = getTextPaint()
        // For example, textSize 9 at density 3 gives a 27px count text.
        paint?.textSize = textSize * context.getResources().getDisplayMetrics().density

    }


    override fun convertRadiusToMeters(mapView: MapView?) {
        // The base computes mRadiusInMeters from the radius. The line below then raises it to at least 10.0.
        super.convertRadiusToMeters(mapView)
        // 换算后的半径不小于10
        mRadiusInMeters = if (mRadiusInMeters > 10.0) mRadiusInMeters else 10.0
    }

    override fun draw(canvas: Canvas?, mapView: MapView?, shadow: Boolean) {
        super.draw(canvas, mapView, shadow)
    }
}
