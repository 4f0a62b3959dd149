/*
 * Debounced search watcher that adds nothing to the base behaviour on text changes.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.widget.DebouncedTextWatcher

class SearchTextWatcher : DebouncedTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

    }
}
