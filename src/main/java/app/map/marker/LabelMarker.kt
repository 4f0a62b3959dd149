/*
 * Places an icon-and-text marker at a given point on an osmdroid map and posts the constructor's
 * related object to LiveBusCenter when the marker is tapped. The init block sets position, label,
 * related object and icon text, then installs the click listener. The overridden properties supply
 * a white fill, a warning-colour stroke, the style value and the business data to the base marker
 * and holder interfaces.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import com.elranix.lib_base.R
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.widget.map.IconTextMarker
import com.elranix.lib_base.widget.map.InfoDataHolder
import com.elranix.lib_base.widget.map.OverlayKind
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * 轨迹的点
 */
class LabelMarker(context: Context, mapView: MapView, geoPoint:GeoPoint, label:String, private var bitmap: Bitmap?, relatedObject: Any?, override val textSize:Float)
    : IconTextMarker(context,mapView), InfoDataHolder {
    private var label:String
    private var style: OverlayKind? = null
    private val relatedObject: Any? = relatedObject

    init {
        mPosition = geoPoint
        this.label = label

        setRelatedObject(relatedObject)
        setIconAndText(bitmap, label)
        setOnMarkerClickListener { marker, mapView -> onMarkerClick(this,marker, mapView) }
    }

    /**
     * Posts the related object the constructor received and returns true, which tells osmdroid
     * that this tap has been handled.
     */
    private fun onMarkerClick(marker: LabelMarker, marker1: Marker, mapView: MapView): Boolean {
        LiveBusCenter.trackPointClick(marker.relatedObject)
        return true
    }

    override val infoData: OverlayKind? get() {
        return style
    }

    override val businessData: Any? get() {
        return getRelatedObject()
    }

    override val fillColor: Int get() {
        return ResourcesCompat.getColor(mResources, R.color.white,null)
    }

    fun getStrokeWidth(): Float {
        return 10f
    }

    override val strokeColor: Int get() {
        return ResourcesCompat.getColor(mResources, R.color.warningColor,null)
    }

}
