/*
 * Shows a community as an icon-plus-name marker. The init block positions it from the model's
 * coordinates and chooses an icon from the model's level. It builds the composite through
 * setImageAndText and removes the info window. The colour overrides and InfoDataHolder getters
 * expose the model and an assignable OverlayKind callback.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import android.graphics.Color
import app.community.CommunityUiModel
import com.elranix.lib_base.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class CommunityMarker(
    context: Context,
    mapView: MapView,
    private var communityBean: CommunityUiModel,
) :
    IconTextMarker(context, mapView, null), InfoDataHolder {

    var callback: OverlayKind? = null
    override val infoData: OverlayKind?
        get() = callback

    override val fillColor: Int
        get() = Color.parseColor("#66BB6B")

    private var title: String?  = ""
    override val strokeColor: Int
        get() = Color.WHITE

    override val businessData: Any?
        get() = communityBean

    init {
        // A missing geo or coordinate falls back to 0.0, which places the marker at lat 0, lng 0.
        val position = GeoPoint(communityBean.geo?.lat ?: 0.0, communityBean.geo?.lng ?: 0.0)
        this.position = position
        // The marker's related object is the community too, which removal by domain reads.
        this.relatedObject = communityBean
        // iconResource is a getter without a backing field. It therefore works here even though it
        // is declared after this init block, and the same holds for the colour overrides read
        // inside setImageAndText.
        setImageAndText(iconResource, communityBean.name)
        this.infoWindow = null
    }

    private val iconResource: Int
        get() = when (communityBean.level) {
            5 -> R.mipmap.icon_map_community_village
            6 -> R.mipmap.icon_map_community
            else -> R.mipmap.icon_map_community_towns
        }

}
