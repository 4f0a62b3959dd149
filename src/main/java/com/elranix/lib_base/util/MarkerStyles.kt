/*
 * Builds drawing styles for map markers from the marker's string type code. Points get an icon
 * resource and a colour, lines get a border colour, a width and an optional dash or a stack of
 * osmdroid paint lists, and areas get a fill colour and an opacity. Each create method matches
 * marker.type with a when, builds a new style object, overrides some of its defaults through apply
 * and returns it, with an else branch for any unmatched code. The two paint helpers build the
 * Paint objects that the layered line styles wrap in paint lists. Nothing is cached, so every call
 * allocates fresh style and Paint objects.
 */
package com.elranix.lib_base.util

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import androidx.core.graphics.toColorInt
import app.maplayer.MapLayerUiModel
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.R
import org.osmdroid.views.overlay.PaintList
import org.osmdroid.views.overlay.advancedpolyline.ColorMappingPlain
import org.osmdroid.views.overlay.advancedpolyline.MonochromaticPaintList
import org.osmdroid.views.overlay.advancedpolyline.PolychromaticPaintList

/**
 * Holds no state of its own, so its methods can be called in any order and from any caller without
 * setup.
 */
object MarkerStyles {

    /**
     * Carries one of two line descriptions: a single border made of borderColor, borderWidth and
     * dashEffect, or a stack of paints in paintLists. The shown branches that fill paintLists also
     * null out borderColor.
     */
    class PolylineStyle : BaseStyle() {
        /**
         * Null means a solid line. Only some createPolylineStyle branches assign a DashPathEffect.
         */
        var dashEffect: PathEffect? = null
        /**
         * Defaults to red, but every branch of createPolylineStyle either assigns its own colour
         * or sets this to null.
         */
        var borderColor: Int? = Color.RED
        /**
         * dp2px returns whole pixels, and the result is converted to Float. For example, 2dp at
         * density 3 gives 6f. Branches that set no width, such as "299", keep this value.
         */
        var borderWidth: Float? = SizeUtils.dp2px(2f).toFloat()
        /**
         * A val list, so it is filled in place rather than replaced. It stays empty except in the
         * "111" and "112"/"113"/"114" branches, which add the border list first and the fill list
         * second.
         */
        val paintLists = arrayListOf<PaintList>()
    }

    /**
     * Defaults to null, but every createPointStyle branch, including else, assigns a mipmap
     * resource.
     */
    class PointStyle : BaseStyle() {
        var iconRes: Int? = null
    }

    /**
     * createAreaStyle never sets strokeColor or strokeWidth, so areas from it keep null and 1.0f
     * here. strokeWidth is a raw 1.0f, not passed through dp2px like the other sizes.
     */
    class AreaStyle : BaseStyle() {
        var strokeColor: Int? = null
        /**
         * Parsed when each instance is constructed. Every createAreaStyle branch assigns its own
         * value afterwards.
         */
        var fillColor: Int = Color.parseColor("#FFA727")
        /**
         * A fraction from 0 to 1 kept apart from fillColor and not merged into it here. Branches
         * that omit it, such as "34", "478" and else, keep 0.5.
         */
        var opacity: Float = 0.5f
        var strokeWidth: Float = 1.0f
    }

    /**
     * Shared defaults for every style. The three create methods override color and zIndex but
     * never width or size, so those stay at 10dp and 12dp in whole pixels; at density 2 that is
     * 20f and 24f.
     */
    open class BaseStyle {
        var zIndex: Int = 0
        var color: Int = Color.BLACK
        /**
         * Computed per instance at construction, so the pixel value follows the density SizeUtils
         * reports at that moment.
         */
        var width: Float = SizeUtils.dp2px(10f).toFloat()
        var size: Float = SizeUtils.dp2px(12f).toFloat()
    }

    /**
     * Returns a new outline Paint with round joins and square caps. The width must be non-null,
     * because the !! throws NullPointerException on null. Callers pass 5dp or 7dp widths.
     */
    fun createStrokePaint(color: Int, width: Float?): Paint {
        val mPaintBorder = Paint()
        mPaintBorder.color = color
        mPaintBorder.isAntiAlias = true
        mPaintBorder.strokeWidth = width!!
        mPaintBorder.style = Paint.Style.STROKE
        mPaintBorder.strokeJoin = Paint.Join.ROUND
        mPaintBorder.strokeCap = Paint.Cap.SQUARE
        mPaintBorder.isAntiAlias = true
        return mPaintBorder
    }

    /**
     * Returns a new FILL_AND_STROKE Paint with round joins and caps but no colour of its own. In
     * the callers it is paired with a ColorMappingPlain that supplies the colour. A null width
     * throws NullPointerException at the !!.
     */
    fun createFillPaint(width: Float?): Paint {
        val mPaintFill = Paint()
        mPaintFill.isAntiAlias = true
        mPaintFill.strokeWidth = width!!
        mPaintFill.style = Paint.Style.FILL_AND_STROKE
        mPaintFill.strokeJoin = Paint.Join.ROUND
        mPaintFill.strokeCap = Paint.Cap.ROUND
        mPaintFill.isAntiAlias = true
        return mPaintFill
    }

    // Area styles are chosen by the marker's type code
    fun createAreaStyle(marker: MapLayerUiModel): AreaStyle {
        // Matching is exact string equality. A code such as "034" or " 34" does not match "34" and
        // falls through to else.
        when (marker.type) {
            "34" -> {
                // No opacity is set here, so this style keeps the default 0.5.
                return AreaStyle().apply {
                    fillColor = "#25A69A".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "35" -> {
                return AreaStyle().apply {
                    fillColor = "#42A5F5".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "399" -> {
                return AreaStyle().apply {
                    fillColor = "#8E6E63".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "422" -> {
                return AreaStyle().apply {
                    fillColor = "#7E57C3".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "451" -> {
                // Lowers opacity to 0.2, unlike the codes above it, which keep 0.5.
                return AreaStyle().apply {
                    fillColor = "#FFA727".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.2f
                }
            }
            "452" -> {
                return AreaStyle().apply {
                    fillColor = "#78909D".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.2f
                }
            }
            "461", "462", "463", "464", "465" -> {
                // Five codes share one branch, but each call still returns a separate object, so
                // callers may change the result without affecting other markers.
                return AreaStyle().apply {
                    fillColor = "#EF5450".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.2f
                }
            }
            "466" -> {
                return AreaStyle().apply {
                    fillColor = "#D4E257".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.2f
                }
            }
            "467" -> {
                // "467" and "468" use the same fill and differ only in opacity, 0.3 against 0.4.
                return AreaStyle().apply {
                    fillColor = "#9CCC66".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.3f
                }
            }
            "468" -> {
                return AreaStyle().apply {
                    fillColor = "#9CCC66".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.4f
                }
            }
            "469", "470" -> {
                return AreaStyle().apply {
                    fillColor = "#65BB6B".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.4f
                }
            }
            "471", "472" -> {
                return AreaStyle().apply {
                    fillColor = "#FFCA28".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.4f
                }
            }
            "473", "474", "475", "476" -> {
                return AreaStyle().apply {
                    fillColor = "#7E57C3".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.4f
                }
            }
            "477" -> {
                return AreaStyle().apply {
                    fillColor = "#8E6E63".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                    opacity = 0.4f
                }
            }
            "478" -> {
                // Sets no opacity, so it keeps 0.5, while "477" just above uses 0.4.
                return AreaStyle().apply {
                    fillColor = "#78909D".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "479" -> {
                return AreaStyle().apply {
                    fillColor = "#EF5450".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "480" -> {
                return AreaStyle().apply {
                    fillColor = "#65BB6B".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "481" -> {
                return AreaStyle().apply {
                    fillColor = "#EF5450".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "482", "483", "484", "485", "486" -> {
                return AreaStyle().apply {
                    fillColor = "#65BB6B".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            "501" -> {
                // The only area branch with opacity 0.45.
                return AreaStyle().apply {
                    fillColor = "#78909D".toColorInt()
                    zIndex = 0
                    opacity = 0.45f
                    color = Color.WHITE
                }
            }
            "502" -> {
                return AreaStyle().apply {
                    fillColor = "#FF4843".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
            else -> {
                // Any code not listed above, including an empty one, gets this fill at the default
                // opacity of 0.5.
                return AreaStyle().apply {
                    fillColor = "#8E6E63".toColorInt()
                    zIndex = 0
                    color = Color.WHITE
                }
            }
        }
    }

    // Line styles are chosen by the marker's type code
    fun createPolylineStyle(marker: MapLayerUiModel): PolylineStyle {
        // Every branch returns a new object. Only "111" and "112"/"113"/"114" build extra Paint
        // objects before constructing the style.
        when (marker.type) {
            "121" -> {
                return PolylineStyle().apply {
                    borderColor = "#29b6f6".toColorInt()
                    borderWidth = SizeUtils.dp2px(3f).toFloat()
                    val dash = SizeUtils.dp2px(5f).toFloat()
                    // The intervals alternate on and off lengths. A phase equal to one full period
                    // starts the pattern exactly as phase 0 would. At density 3, dash is 15f,
                    // giving 15px on, 15px off and phase 30.
                    dashEffect = DashPathEffect(floatArrayOf(dash, dash), dash + dash)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "122" -> {
                return PolylineStyle().apply {
                    borderColor = "#D500F9".toColorInt()
                    borderWidth = SizeUtils.dp2px(3f).toFloat()
                    val dash = SizeUtils.dp2px(5f).toFloat()
                    dashEffect = DashPathEffect(floatArrayOf(dash, dash), dash + dash)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }

            }
            "123" -> {
                return PolylineStyle().apply {
                    borderColor = "#00e676".toColorInt()
                    borderWidth = SizeUtils.dp2px(2.5f).toFloat()
                    val dash = SizeUtils.dp2px(5f).toFloat()
                    dashEffect = DashPathEffect(floatArrayOf(dash, dash), dash + dash)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "241" -> {
                return PolylineStyle().apply {
                    val dash = SizeUtils.dp2px(5f).toFloat()
                    val gap = SizeUtils.dp2px(2f).toFloat()
                    borderColor = "#FFEF59".toColorInt()
                    borderWidth = SizeUtils.dp2px(4f).toFloat()
                    // This dash has unequal on and off lengths, and the phase again equals the
                    // period. At density 2 that is 10px on, 4px off and phase 14.
                    dashEffect = DashPathEffect(floatArrayOf(dash, gap), dash + gap)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "242" -> {
                return PolylineStyle().apply {
                    // Color.parseColor and toColorInt give the same Int for the same string. The
                    // only difference from the other branches is the call style.
                    borderColor = Color.parseColor("#78909C")
                    borderWidth = SizeUtils.dp2px(2f).toFloat()
                    val dash = SizeUtils.dp2px(3f).toFloat()
                    dashEffect = DashPathEffect(floatArrayOf(dash, dash), dash + dash)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "299" -> {
                // Sets no width or dash, so this line is solid at the default 2dp border width.
                return PolylineStyle().apply {
                    borderColor = "#E65100".toColorInt()
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }

            }
            "701" -> {
                return PolylineStyle().apply {
                    borderColor = "#67C23A".toColorInt()
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "262" -> {
                return PolylineStyle().apply {
                    borderColor = "#42A5F5".toColorInt()
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "263" -> {
                return PolylineStyle().apply {
                    borderColor = "#90A4AE".toColorInt()
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "282" -> {
                return PolylineStyle().apply {
                    borderColor = "#EC417A".toColorInt()

                    // This branch and "283" are identical: 3dp dashes at the default 2dp border
                    // width.
                    val dash = SizeUtils.dp2px(3f).toFloat()
                    dashEffect = DashPathEffect(floatArrayOf(dash, dash), dash + dash)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "283" -> {
                return PolylineStyle().apply {
                    borderColor = "#EC417A".toColorInt()
                    val dash = SizeUtils.dp2px(3f).toFloat()
                    dashEffect = DashPathEffect(floatArrayOf(dash, dash), dash + dash)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "112", "113", "114" -> {
                // Outline paint drawn beneath a narrower filled centre line
                val mPaintBorder = createStrokePaint("#616161".toColorInt(), SizeUtils.dp2px(5f).toFloat())
                // Wraps the border paint so that every segment of the line is drawn with that same
                // paint.
                val paintList = MonochromaticPaintList(mPaintBorder)
                val mPaintFill = createFillPaint(SizeUtils.dp2px(4f).toFloat())
                // A plain mapping gives one colour to every segment, and that colour becomes the
                // fill paint's colour.
                val colorMappingPlain = ColorMappingPlain("#E0E0E0".toColorInt())
                val paintList1 =
                    PolychromaticPaintList(mPaintFill, colorMappingPlain, false)
                return PolylineStyle().apply {
                    // Nulling borderColor leaves paintLists as the only line description for this
                    // code. The 5dp outline under the 4dp fill leaves a 0.5dp rim on each side; at
                    // density 2 that is 10px against 8px, or 1px per side.
                    borderColor = null
                    paintLists.add(paintList)
                    paintLists.add(paintList1)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "111" -> {
                // Same layering as "112"–"114" but wider. At density 3 the 21px outline and 18px
                // fill leave a 1.5px rim on each side.
                val mPaintBorder = createStrokePaint("#E65100".toColorInt(), SizeUtils.dp2px(7f).toFloat())
                val paintList = MonochromaticPaintList(mPaintBorder)
                val mPaintFill = createFillPaint(SizeUtils.dp2px(6f).toFloat())
                val colorMappingPlain = ColorMappingPlain("#FFA000".toColorInt())
                val paintList1 =
                    PolychromaticPaintList(mPaintFill, colorMappingPlain, false)
                return PolylineStyle().apply {
                    borderColor = null
                    paintLists.add(paintList)
                    paintLists.add(paintList1)
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                }
            }
            "32" ->{
                return PolylineStyle().apply {
                    borderColor = "#26C6DA".toColorInt()
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                    // "32" and "33" differ only in border colour. Both use a 2.5dp border, which
                    // is 5px at density 2.
                    borderWidth = SizeUtils.dp2px(2.5f).toFloat()
                }
            }
            "33" -> {
                return PolylineStyle().apply {
                    borderColor = "#42A5F5".toColorInt()
                    color = Color.WHITE
                    zIndex = "#222222".toColorInt()
                    borderWidth = SizeUtils.dp2px(2.5f).toFloat()
                }
            }

            else -> return PolylineStyle().apply {
                // Any unmatched code, or an empty one, gets a solid border at the default 2dp
                // width.
                borderColor = "#E65100".toColorInt()
                color = Color.WHITE
                zIndex = "#222222".toColorInt()
            }
        }
    }

    // Point styles are chosen by the marker's type code
    fun createPointStyle(marker: MapLayerUiModel): PointStyle {
        // Every point branch sets zIndex to -1, whereas every area branch sets 0.
        when (marker.type) {
            "437" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_buoy
                    color = "#FFa726".toColorInt()
                    zIndex = -1
                }
            }
            "438" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_tower_mark
                    color = "#78909C".toColorInt()
                    zIndex = -1
                }
            }
            "433" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_patrolpoint
                    color = "#66BB6B".toColorInt()
                    zIndex = -1
                }
            }
            "432" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_management
                    color = "#FF7043".toColorInt()
                    zIndex = -1
                }
            }
            "435" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_stickingpoint
                    color = "#EF5450".toColorInt()
                    zIndex = -1
                }
            }
            "434" -> {
                // Uses the same icon as "434" below but with a different colour.
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_watchtower
                    color = "#26A69A".toColorInt()
                    zIndex = -1
                }
            }
            "436" -> {
                // Same icon as "434" above, so the two codes differ only in colour.
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_watchtower
                    color = "#78909D".toColorInt()
                    zIndex = -1
                }
            }
            "31" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_spring
                    color = "#26C6DB".toColorInt()
                    zIndex = -1
                }
            }

            "36", "37" -> {
                // Two codes share one style, and each call still builds a new instance.
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_pool
                    color = "#26C6DB".toColorInt()
                    zIndex = -1
                }
            }
            "412" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_boundary
                    color = "#EF5450".toColorInt()
                    zIndex = -1
                }
            }
            "21" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_cliff
                    color = "#78909D".toColorInt()
                    zIndex = -1
                }
            }
            "23" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_puddle
                    color = "#78909D".toColorInt()
                    zIndex = -1
                }
            }
            "24" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_cave
                    color = "#8E6E63".toColorInt()
                    zIndex = -1
                }
            }
            "22" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_peak
                    color = "#66BB6B".toColorInt()
                    zIndex = -1
                }
            }
            "601", "602" -> {
                // Uses the same default marker icon as the else branch, but with its own colour,
                // so these codes differ from unknown ones only in colour.
                return PointStyle().apply {
                    iconRes = R.mipmap.base_icon_marker_default
                    color = "#66BB6B".toColorInt()
                    zIndex = -1
                }
            }
            "12111" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_reef
                    color = "#66BB6B".toColorInt()
                    zIndex = -1
                }
            }
            "12112" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_art_reef
                    color = "#66BB6B".toColorInt()
                    zIndex = -1
                }
            }
            "143" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_screen
                    color = "#C1C1C1".toColorInt()
                    zIndex = -1
                }
            }
            "421", "423" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_educationcenter
                    color = "#5C6BC0".toColorInt()
                    zIndex = -1
                }
            }
            "199" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_interest
                    color = "#FF7043".toColorInt()
                    zIndex = -1
                }
            }
            "411" -> {
                return PointStyle().apply {
                    iconRes = R.mipmap.map_icon_stele
                    color = "#EF5450".toColorInt()
                    zIndex = -1
                }
            }
            else -> {
                // Any unmatched code falls back to the default marker icon with its own fallback
                // colour.
                return PointStyle().apply {
                    iconRes = R.mipmap.base_icon_marker_default
                    color = "#BDBDBD".toColorInt()
                    zIndex = -1
                }
            }
        }

    }

}
