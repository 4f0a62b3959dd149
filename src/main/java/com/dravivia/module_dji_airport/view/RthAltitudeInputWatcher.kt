/*
 * Checks the debounced return-height text against view.minReturnHeight. Only a value at or above
 * the minimum is written to both task DTOs and used to update the height colours.
 */
package com.dravivia.module_dji_airport.view

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

/**
 * 返航高度输入监听
 */
internal class RthAltitudeInputWatcher(private val binding: DjiairportOneKeyFlightTaskCreateViewBinding, private val view: TaskCreateFlightView) : DebouncedTextWatcher(3500) {
    override fun onDebouncedTextChanged(text: String) {
        super.onDebouncedTextChanged(text)
        with(binding) {
            val originalRthAltitude = etReturnHeight.value
            if (text.isEmpty()) {
                // Empty input resets the field to the minimum and shows a warning, but only when
                // the field's current value is also empty or below the minimum.
                if (TextUtils.isEmpty(originalRthAltitude) || originalRthAltitude!!.toInt() < view.minReturnHeight) {
                    ToastUtils.showLong("输入超过最小值：${view.minReturnHeight}")
                    etReturnHeight?.setText(view.minReturnHeight.toString())
                }
            }else if (text.toInt() < view.minReturnHeight) {
                // With a minimum of 20, typing 15 while the field holds 15 sets it back to 20 and
                // warns. Rejected input never reaches the DTOs.
                if (TextUtils.isEmpty(originalRthAltitude) || originalRthAltitude!!.toInt() < view.minReturnHeight) {
                    etReturnHeight?.setText(view.minReturnHeight.toString())
                    ToastUtils.showLong("输入超过最小值：${view.minReturnHeight}")
                }
            } else {
                // Valid input goes to both DTOs, so the two always hold the same rthAltitude.
                view.flightTaskFactory.flightTaskCreateDTO.rthAltitude = text.toInt()
                view.flightTaskFactory.flightTaskCreateDTO2.rthAltitude = text.toInt()
                view.updateReturnHeightColors(text.toInt())
            }
        }
    }
}
