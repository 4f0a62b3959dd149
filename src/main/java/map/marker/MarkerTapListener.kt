/*
 * On a long press, converts the touch pixel to a map point, stores it as a one-element JSON list
 * in MMKV, and opens the marker info page with a bundle naming that storage key. The fragment is
 * held weakly, so a press after it is gone is ignored and returns false.
 */
package map.marker

import android.os.Bundle
import android.view.MotionEvent
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.dravivia.module_map.ui.fragment.MapFragment
import com.google.gson.Gson
import org.osmdroid.api.IGeoPoint
import org.osmdroid.views.MapView
import java.lang.ref.WeakReference

/**
 * 地图触摸事件的处理类：把点击点保存为点列表并进入标记信息页
 */
class MarkerTapListener(
    @JvmField var fragmentRef: WeakReference<MapFragment>
) : BaseMyMapView.UserEventListener {

    override fun onLongPressEvent(e: MotionEvent?, mapView: MapView?): Boolean {
        val fragment = fragmentRef.get() ?: return false
        if (mapView == null || e == null) {
            return false
        }
        // A null projection gives no point, so the press is not consumed.
        val geoPoint: IGeoPoint? = mapView.projection?.fromPixels(e.x.toInt(), e.y.toInt())
        if (geoPoint != null) {
            val bundle = Bundle().apply {
                putInt("marker_type", 1)
            }
            // 点列表存入本地存储，页面只通过键名取用
            val pointList: List<IGeoPoint> = listOf(geoPoint)
            MmkvStore.put("marker_list", Gson().toJson(pointList))
            bundle.putString("marker_list", "marker_list")

            fragment.navigateTo("/map/MarkerInfoFragment", bundle)
            return true
        }
        return false
    }
}
