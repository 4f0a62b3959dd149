/*
 * Shows dictionary values as a grouped list: type-0 items are group headers and type-1 items are
 * rows with a switch. Flipping a switch writes the new state back into the bound
 * LocSignInRecordSwItem through the view's tag, so the caller reads the choices from the item
 * list.
 */
package com.dravivia.work2.adapter

import android.widget.CompoundButton
import android.widget.Switch
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work2.R

/**
 * When editable is false, switches are shown disabled and no listener is attached, so
 * item.selected never changes from the UI.
 */
class LocSignInRecordSwAdapter(var editable: Boolean = true) :
    BaseMultiItemQuickAdapter<LocSignInRecordSwItem, BaseViewHolder>(null) {

    /**
     * These type keys must match LocSignInRecordSwItem.type. An item with any other type has no
     * registered layout.
     */
    init {
        addItemType(0, R.layout.work2_loc_signin_record_sw_group)
        addItemType(1, R.layout.work2_loc_signin_record_sw_child)
    }

    override fun convert(holder: BaseViewHolder, item: LocSignInRecordSwItem) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tvTitle, item.dicDataTable.dic_value ?: "")
            }

            1 -> {
                holder.setText(R.id.tvName, item.dicDataTable.dic_value ?: "")
                holder.getView<Switch>(R.id.sw).apply {
                    // The listener is cleared before isChecked is set. Otherwise a recycled
                    // switch's old listener would fire and write this item's state into the
                    // previously bound item.
                    setOnCheckedChangeListener(null)
                    isChecked = item.selected
                    isEnabled = editable
                    if (editable) {
                        // The item rides on the tag, and the listener looks it up at toggle time.
                        // In read-only mode neither is set, and the listener stays cleared.
                        tag = item
                        setOnCheckedChangeListener { buttonView, isChecked ->
                            tag?.let {
                                onSwitchChecked(buttonView, isChecked)
                            }
                        }

                    }

                }
            }
        }
    }

    companion object {
        /**
         * Casts the tag to LocSignInRecordSwItem and updates selected in place. Any other tag type
         * throws ClassCastException, and a null tag does nothing.
         */
        fun onSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
            buttonView.tag?.let {
                it as LocSignInRecordSwItem
                it.selected = isChecked
            }
        }
    }
}
