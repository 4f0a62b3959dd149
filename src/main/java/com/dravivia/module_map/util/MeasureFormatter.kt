/*
 * Builds display strings for measured areas and line distances from string resources.
 */
package com.dravivia.module_map.util

import android.content.Context
import com.elranix.lib_base.util.DistanceFormatter
import com.dravivia.module_map.R
import java.text.DecimalFormat
import java.text.NumberFormat

object MeasureFormatter {
    fun formatArea(area: Double, len: Double, context: Context): String {
        var unit = context.resources.getString(R.string.area_unit_hm)
        val format: NumberFormat = DecimalFormat("#0.00")
        // Square meters divided by 10000 and shown with two decimals: 12345 becomes "1.23" and
        // 5000 becomes "0.50".
        var value = area / 10000
        val areaString = format.format(value)
        val lenString = format.format(len)
        var areaUnit = "M"
        // The template receives the area, its unit, the length in the same two-decimal format, and
        // the literal "M".
        return context.getString(R.string.map_add_mark_area, areaString, unit, lenString, areaUnit)
    }

    fun formatLineDistance(lastSegment: Double, allDistance: Double, context: Context): String {
        // Both distances are truncated toward zero by toLong, so 12.9 is formatted as 12.
        val segmentDistance = DistanceFormatter.formatDistance(
            context,
            lastSegment.toLong(),
            DistanceFormatter.getDefaultUnitStyle()
        )
        val allDistance = DistanceFormatter.formatDistance(
            context,
            allDistance.toLong(),
            DistanceFormatter.getDefaultUnitStyle()
        )
        return context.getString(R.string.map_add_mark_line_distance, segmentDistance, allDistance)
    }
}
