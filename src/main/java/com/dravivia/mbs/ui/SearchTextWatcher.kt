/*
 * A debounced text watcher that shows the search field's delete icon only while the trimmed search
 * text is non-empty.
 */
package com.dravivia.mbs.ui

import android.text.Editable
import android.view.View
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.mbs.databinding.MbsMicroStationsMapFragmentBinding

class SearchTextWatcher(
    private val binding: MbsMicroStationsMapFragmentBinding
) : DebouncedTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        val keyword = binding.includeMapView?.etSearch?.text?.toString()?.trim().orEmpty()
        // INVISIBLE keeps the icon's layout space, and text that is only whitespace hides the
        // icon.
        binding.includeMapView?.ivDel?.visibility = if (keyword.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
