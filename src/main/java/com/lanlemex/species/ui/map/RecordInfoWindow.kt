/*
 * Shows an osmdroid info window for one EmRelRecordBean, with the record's name, its record date
 * and the user name, styled by a selected flag. A click on the view flips that flag through
 * updateSelection, which swaps text colours and background, and then calls the listener passed to
 * setViewClick. open stores the point and offsets so that draw, after each super.draw while the
 * window is visible, can re-apply a 108 dp wide layout at that point. RecordMarker keeps its own
 * selected flag in step with this one.
 */
package com.lanlemex.species.ui.map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.species.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.drawing.MapSnapshot
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow

class RecordInfoWindow(
    mapView: MapView,
    private val record: EmRelRecordBean,
    private var selected:Boolean
) : InfoWindow(R.layout.species_form_record_info_window, mapView) {
    private val formText: TextView
    private val timeText:TextView
    private var mListener: View.OnClickListener? = null
    private var position: GeoPoint? = null
    private var offsetX = 0
    private var offsetY = 0

    init {
        // Selection flips before the listener runs, so the listener sees the new style already
        // applied.
        getView().setOnClickListener {
            updateSelection(!selected)
            mListener?.onClick(it)
        }


        formText=getView().findViewById(R.id.tvForm)
        timeText=getView().findViewById(R.id.tvTime)
        formText.text=record.name?:""
        val time=DateTimeUtils.formatDate(DateTimeUtils.parseDateTime(record.recordTime),"yyyy-MM-dd")

        // Date and user name are separated by two spaces; a null user_name leaves only the date
        // followed by the spaces.
        timeText.text="$time  ${record.user_name?:""}"

        updateSelection(selected)
    }

    override fun onOpen(item: Any?) {

    }

    override fun onClose() {}

    /**
     * The position and offsets are stored because draw needs them to rebuild the layout params.
     */
    override fun open(item: Any?, position: GeoPoint?, offsetX: Int, offsetY: Int) {
        this.position = position
        this.offsetX = offsetX
        this.offsetY = offsetY

        super.open(item, position, offsetX, offsetY)
    }

    override fun draw() {
        super.draw()
        if (mIsVisible) {
            try {
                // Width comes from SizeUtils.dp2px(108f) and height wraps the content. BOTTOM_CENTER is passed as the
                // alignment, along with the stored point and offsets.
                val layoutParams = MapView.LayoutParams(
                    SizeUtils.dp2px(108f),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    position, MapView.LayoutParams.BOTTOM_CENTER, offsetX, offsetY
                )
                mMapView.updateViewLayout(mView, layoutParams)
            } catch (e: Exception) {
                // Layout errors are rethrown only on the UI thread; on any other thread they are
                // dropped.
                if (MapSnapshot.isUIThread()) throw e
            }
        }
    }
    /**
     * Selected shows white text on the green background; unselected shows the time in the assist
     * colour and the name in the main colour, on the white background.
     */
    fun updateSelection(selected: Boolean) {
        this.selected = selected;
        if (selected) {
            timeText.setTextColor(Utils.getApp().getColor(R.color.white))
            formText.setTextColor(Utils.getApp().getColor(R.color.white))
            getView().background=Utils.getApp().getDrawable(R.mipmap.record_bg_green)
        } else {
            timeText.setTextColor(Utils.getApp().getColor(R.color.text_assist_color))
            formText.setTextColor(Utils.getApp().getColor(R.color.text_main_color))
            getView().background=Utils.getApp().getDrawable(R.mipmap.record_bg_white)
        }
    }


    fun setViewClick(listener: View.OnClickListener?) {
        mListener = listener
    }
    interface OnRecordMarkerClickListener {
        fun onMarkerClick(marker: Marker?, mapView: MapView?, selected: Boolean)
    }
}
