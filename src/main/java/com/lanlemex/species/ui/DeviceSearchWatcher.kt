/*
 * Narrows the fragment's device list to entries whose model name or serial number contains the
 * typed text, ignoring case and surrounding spaces.
 */
package com.lanlemex.species.ui

import android.text.Editable
import android.text.TextWatcher
import com.elranix.lib_base.data.db.DeviceEntity

class DeviceSearchWatcher(private val fragment: SelectorFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // 去除前后空格
        // 根据输入的内容，重新刷新列表
        if (editable.toString().trim().isNotEmpty()) {
            // The filter always runs over fragment.deviceList, the full set, so shorter input
            // widens the result. A device is kept if either field matches.
            fragment.deviceAdapter!!.setList(fragment.deviceList!!.filter {
                return@filter (it.data as DeviceEntity).model_name.lowercase().contains(editable.toString().trim().lowercase())
                        || (it.data as DeviceEntity).sn.lowercase().contains(editable.toString().trim().lowercase())
            })
        } else {
            // Empty or blank input restores the whole device list.
            fragment.deviceAdapter!!.setList(fragment.deviceList!!)
        }
    }
}
