/*
 * Debounced text watcher that reads the area width field and, when it holds text, reconfigures the
 * quadrat width field in number mode, passing that width as a double.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.text.Editable
import android.text.TextUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding

class AreaWidthWatcher(
    private val binding: Work2VegetationSampleAreaFillBinding
) : DebouncedTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // The base watcher's handling runs first.
        super.afterTextChanged(s)
        val value = binding.etAreaWidth.value
        // TextUtils.isEmpty is true for null and for empty text, so the non-null assertion below
        // only sees a non-empty value.
        if (!TextUtils.isEmpty(value)) {
            binding.etQuadratWidth.configure(NumberEditText.InputMode.number, 0, 1.0, value!!.toDouble())
        }
    }
}
