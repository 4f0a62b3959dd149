/*
 * Binds each FacilityItem into a facility list row: a location text, a category icon, a state
 * label and a name taken from the category dictionary. The two SystemDict lists are scanned in
 * full on every bind to turn stored keys into display text. Rows are recycled, so every path sets
 * the location, state and name texts.
 */
package app.facility.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.util.CoordinateFormatter
import com.dravivia.facility.R
import facility.item.FacilityItem

class FacilityListAdapter(
    private val typeDics: List<SystemDict>,
    private val statusDics: List<SystemDict>,
) :
    BaseQuickAdapter<FacilityItem, BaseViewHolder>(R.layout.work_facility_list_item) {
    override fun convert(holder: BaseViewHolder, facilityItem: FacilityItem) {
        val facilityInst = facilityItem.facility
        // An empty location, or the literal array of two empty strings, counts as having no
        // position and shows a fixed placeholder.
        if (TextUtils.isEmpty(facilityInst.location) || facilityInst.location.equals("[\"\",\"\"]")) {
            holder.setText(R.id.tvLocation, "未定位")
        } else {
            // Both latitude and longitude must be non-null to format a coordinate. If either is
            // null, the row shows an empty string even though location is set.
            holder.setText(
                R.id.tvLocation,
                facilityInst.latitude?.let { latitude ->
                    facilityInst.longitude?.let { longitude ->
                        CoordinateFormatter.formatLatLng(
                            latitude,
                            longitude
                        )
                    }
                } ?: ""
            )
        }

        val imageView = holder.getView<ImageView>(R.id.iv)
        // 980201 and 980202 share an icon. Other codes clear the image.
        when (facilityItem.facility.categType) {
            "980101" -> imageView.setImageResource(R.mipmap.map_icon_stele)
            "980102" -> imageView.setImageResource(R.mipmap.map_icon_boundary)
            "980201" -> imageView.setImageResource(R.mipmap.map_icon_mission_card)
            "980202" -> imageView.setImageResource(R.mipmap.map_icon_mission_card)
            else -> imageView.setImageDrawable(null)
        }

        val facilityLogs = facilityItem.logs
        // Null and empty logs are handled the same way: a fixed default state text in the assist
        // colour.
        if (facilityLogs == null || facilityLogs.isEmpty()) {
            holder.setText(R.id.tvState, "完好")
                .setTextColor(R.id.tvState, Utils.getApp().getColor(R.color.text_assist_color))
        } else {
            holder.setText(R.id.tvState, "")
            for (dic in statusDics) {
                // Only the last log's status is matched. With no match, tvState is left empty.
                if (dic.dic_key == facilityItem.logs?.lastOrNull()?.facilityStatus) {
                    holder.setText(R.id.tvState, dic.dic_value ?: "")
                        .setTextColor(R.id.tvState, Utils.getApp().getColor(R.color.errorColor))
                }
            }
        }
        // If several entries share a key, the last one wins. With no match, tvName is left
        // empty.
        holder.setText(R.id.tvName, "")
        for (dic in typeDics) {
            if (dic.dic_key == facilityInst.categType) {
                // The label is the dictionary value, a space, then the facility code. For example,
                // value "A" and code "7" give "A 7".
                holder.setText(R.id.tvName, dic.dic_value + " " + facilityInst.code)
            }
        }
    }
}
