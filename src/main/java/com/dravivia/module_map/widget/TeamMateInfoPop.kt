/*
 * Fills a centred popup with one teammate's GPS record: avatar, name, update time, phone and last
 * coordinates. When the caller passes the current device location, it also shows the distance to
 * the teammate. All binding happens once in onCreate from the constructor arguments.
 */
package com.dravivia.module_map.widget

import android.content.Context
import android.location.Location
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.DistanceFormatter
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapTeamMateInfoPopBinding
import com.lxj.xpopup.core.CenterPopupView
import org.osmdroid.util.GeoPoint
import kotlin.math.abs

class TeamMateInfoPop(
    context: Context,
    private val tGpsInfo: GpsDataBean,
    private val currentLocation: Location?,

) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.map_team_mate_info_pop

    override fun onCreate() {
        super.onCreate()

        val binding = MapTeamMateInfoPopBinding.bind(popupImplView)
        val model = tGpsInfo
        // A blank avatar string shows the bundled default image instead of loading one.
        if (model.user_avatar.isBlank()) {
            binding.ivAvatar.setImageResource(R.mipmap.default_avatar)
        } else {
            binding.ivAvatar.loadImage(model.user_avatar)
        }
        binding.tvName.text = model.user_name
        binding.tvLastTime.text = "最新更新:${model.updateTime}"
        binding.tvPhone.text = model.user_phone
        // The hemisphere letter comes from the sign, and the number is shown without its sign to
        // six decimals, so lat -33.5 gives 33.500000S. Zero counts as S or W.
        val pair = if (model.lat.toDouble() > 0) Pair("N", model.lat) else Pair("S", model.lat)
        val pair1 = if (model.lng.toDouble() > 0) Pair("E", model.lng) else Pair("W", model.lng)
        val formattedLat = String.format("%.6f", abs(pair.second.toDouble()))
        val formattedLng = String.format("%.6f", abs(pair1.second.toDouble()))
        binding.tvLastLocation.text = formattedLng + pair1.first + "\n" + formattedLat + pair.first

        // Without a current location the distance text is left unset.
        if (currentLocation != null) {
            val geo1 = GeoPoint(currentLocation)
            val geo2 = GeoPoint(tGpsInfo.lat.toDouble(), tGpsInfo.lng.toDouble())
            val distance = geo1.distanceToAsDouble(geo2)
            // The distance is cut to whole metres before formatting, so 1234.9 is passed on as
            // 1234.
            binding.tvDistance.text = DistanceFormatter.formatDistanceInt(context, distance.toInt(), 0)
        }

    }

}
