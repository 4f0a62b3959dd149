/*
 * Maintains an editable list of rows, each pairing an optional micro base station Device with an
 * optional flight point count. Rows are added empty, and a station is filled in later by index.
 * The typed point value is written back into the row's item through a debounced text watcher. The
 * delete icon removes its own row.
 */
package com.dravivia.module_dji_airport.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.dji.airport.R

class MicroStationSelectAdapter : BaseQuickAdapter<MicroStationSelectAdapter.SelectMicroStation, BaseViewHolder>(R.layout.djiairport_one_key_flight_task_create_microbase_station_item) {
    /**
     * Both fields stay null until a station is chosen or a number is entered.
     */
    data class SelectMicroStation(var microStation: Device? = null, var flightPoint: Int? = null)

    fun addEmptyStation() = addData(SelectMicroStation())
    /**
     * An out-of-range index is ignored by getOrNull, but the whole list is still refreshed.
     */
    fun updateMicroStation(index: Int, device: Device) {
        data.getOrNull(index)?.microStation = device
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SelectMicroStation) {
        val viewById = holder.getView<NumberEditText>(R.id.etFlightPoint)
        // The upper value 2147483647.0 equals Int.MAX_VALUE, the largest number the later toInt()
        // can hold.
        viewById.configure(NumberEditText.InputMode.number, 0, 1.0, 2147483647.0)
        // A null flight point clears the text left from a previously bound row.
        holder.setText(R.id.etFlightPoint, item.flightPoint?.toString() ?: "")

        // The watcher writes into whichever item is currently bound to this view
        viewById.tag = item
        // After the debounce, empty text stores null and any other text is parsed with toInt into
        // the item currently in the view's tag.
        viewById.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                if (TextUtils.isEmpty(value)) {
                    (viewById.tag as SelectMicroStation?)?.flightPoint = null
                } else {
                    (viewById.tag as SelectMicroStation?)?.flightPoint = value.toInt()
                }
            }
        })
        // The station is shown by its serial number, and a row without a device shows empty text.
        holder.setText(R.id.tvStation, item.microStation?.let { it.sn.toString() } ?: "")
        // Removes the captured item through the base adapter's remove, which also updates the list
        // display.
        holder.getView<View>(R.id.ivDel)?.clickWithTrigger { remove(item) }
    }
}
