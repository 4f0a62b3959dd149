/*
 * Turns a distance in metres into display text. formatDistance and formatDistanceInt pick a unit
 * label from string resources by style, then formatMeterValue writes the number and
 * joinValueAndUnit adds the spacing and the label. Number and label both switch to kilometres
 * above 999 metres, so they agree when built from the same value. formatKilometers is a separate
 * float path that always shows kilometres with two decimals.
 */
package com.elranix.lib_base.util

import android.content.Context
import com.elranix.lib_base.R
import java.text.DecimalFormat

object DistanceFormatter {
    // 单位样式常量
    const val UNIT_STYLE_DEFAULT = 0  // 默认：米(m)、千米(km)
    const val UNIT_STYLE_UPPER = 1    // 大写：M、KM
    const val UNIT_STYLE_ZH = 2       // 中文：米(m)、千米(km)
    const val UNIT_STYLE_ZH_AREA = 3  // 中文面积单位：米(m)、千米(km)

    /**
     * Takes a unit that is already chosen; pair it with getUnitString on the same value so that
     * number and label agree.
     */
    fun formatDistanceWithUnit(distance: Long, unit: String, spaces: Int?): String {
        val distanceStr = formatMeterValue(distance)
        return joinValueAndUnit(distanceStr, unit, spaces)
    }

    /**
     * @param context 上下文
     * @param distance 距离（米）
     * @param unitStyle 单位样式：0-默认md/km，1-大写，2-中文，3-中文面积单位
     * @param spaces 值与单位间距空格数，默认0
     */
    fun formatDistanceInt(context: Context, distance: Int, unitStyle: Int, spaces: Int? = 0): String {
        return formatDistance(context, distance.toLong(), unitStyle, spaces)
    }


    /**
     * @param context 上下文
     * @param distance 距离（米）
     * @param unitStyle 单位样式：0-默认md/km，1-大写，2-中文，3-中文面积单位
     * @param spaces 值与单位间距空格数，默认0
     */
    fun formatDistance(context: Context, distance: Long, unitStyle: Int, spaces: Int? = 0): String {
        val unit = getUnitString(context, distance, unitStyle)
        return formatDistanceWithUnit(distance, unit, spaces)
    }


    /**
     * Null and zero spaces give the same text, and a negative count adds nothing because repeat
     * skips it; e.g. ("1.50", "km", 1) gives "1.50 km".
     */
    fun joinValueAndUnit(distanceStr: String, unit: String, spaces: Int?): String {
        return if (spaces == null) {
            "$distanceStr$unit"
        } else {
            val space = StringBuilder().apply {
                repeat(spaces) { append(" ") }
            }.toString()
            "$distanceStr$space$unit"
        }
    }


    fun getDefaultUnitStyle(): Int {
        return UNIT_STYLE_DEFAULT
    }


    fun formatMeterValue(meters: Long): String {
        // Above 999 the value becomes kilometres: 999 stays "999", 1000 gives "1.00" and 1500
        // gives "1.50"; negative values stay in metres.
        return if (meters > 999) {
            val kilometers = meters / 1000.0
            DecimalFormat("#0.00").format(kilometers)
        } else {
            meters.toString()
        }
    }


    fun getUnitString(context: Context, meters: Long, unitStyle: Int): String {
        val isOverThousand = meters > 999
        // Any style outside the four constants yields an empty unit, which leaves the bare number.
        return when (unitStyle) {
            UNIT_STYLE_UPPER -> if (isOverThousand) {
                context.getString(R.string.distance_unit_KM)
            } else {
                context.getString(R.string.distance_unit_M)
            }

            UNIT_STYLE_ZH -> if (isOverThousand) {
                context.getString(R.string.distance_unit_zh_km)
            } else {
                context.getString(R.string.distance_unit_zh_m)
            }

            // The value is metres scaled to kilometres, so the area style labels it km too.
            UNIT_STYLE_ZH_AREA -> if (isOverThousand) {
                context.getString(R.string.distance_unit_zh_km)
            } else {
                context.getString(R.string.distance_unit_zh_m)
            }

            UNIT_STYLE_DEFAULT -> if (isOverThousand) {
                context.getString(R.string.distance_unit_km)
            } else {
                context.getString(R.string.distance_unit_m)
            }

            else -> ""
        }
    }


    fun formatKilometers(meters: Float): String {
        // Returns early with the same text the format would give for zero; otherwise 1500f becomes
        // "1.50".
        if (meters == 0f) {
            return "0.00"
        }

        val kilometers = meters * 1f / 1000
        return DecimalFormat("#0.00").format(kilometers)
    }

}
