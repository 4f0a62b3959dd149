/*
 * Debounced text watcher that reads the area length field and, when it holds text, reconfigures
 * the quadrat length field in number mode, passing that length as a double.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.text.Editable
import android.text.TextUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding

class AreaLengthWatcher(
    private val binding: Work2VegetationSampleAreaFillBinding
) : DebouncedTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // The base watcher's handling runs first.
        super.afterTextChanged(s)
        val value = binding.etAreaLength.value
        // TextUtils.isEmpty is true for null and for empty text, so the non-null assertion below
        // only sees a non-empty value.
        if (!TextUtils.isEmpty(value)) {
            binding.etQuadratLength.configure(NumberEditText.InputMode.number, 0, 1.0, value!!.toDouble())
        }
    }
}
