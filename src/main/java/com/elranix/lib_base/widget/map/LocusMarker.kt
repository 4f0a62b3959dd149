/*
 * Marks the start or end of a track. The begin flag picks one of two bundled images, which is
 * enlarged 1.5 times and used as the icon. The position is written straight to Marker's field, no
 * info window is attached, and caption is free text that this class only stores.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.elranix.lib_base.R
import com.elranix.lib_base.util.BitmapUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * 轨迹标记，开始，结束节点标记
 */
class LocusMarker(mapView: MapView, geoPoint: GeoPoint, begin: Boolean) : Marker(mapView) {

    var caption: String = ""

    init {
        mPosition = geoPoint   // 使用构造时传入的 geoPoint
        setIcon(createIcon(begin))
        infoWindow = null
    }

    // 创建放大 1.5 倍的起点或终点图标 Drawable
    private fun createIcon(begin: Boolean): Drawable {
        // For example, a decoded image of 40 by 60 px becomes 60 by 90 px after scaling.
        val temp = if (begin) {
            BitmapFactory.decodeResource(
                mResources,
                R.mipmap.locus_pic_begin
            )
        } else {
            BitmapFactory.decodeResource(
                mResources,
                R.mipmap.locus_pic_end
            )
        }
        var b = BitmapUtils.scaleBitmap(
            temp, (temp.width * 1.5).toFloat(),
            (temp.height * 1.5).toFloat()
        )
        // The decoded source is recycled right after scaling, so it must not be used after this
        // line.
        temp.recycle()
        return BitmapDrawable(mResources, b)
    }

}
