/*
 * Wraps SwitchCompat with one listener, set in init, that forwards checked changes to a stored
 * callback unless the silent flag is raised.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 开关：the user's toggles are reported to the setCheckBoxCall callback; setDefOff sets the state
 * without reporting it.
 */
class SwitchButtonISO @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var checkBoxCall: ((Boolean) -> Unit)? = null
    /**
     * Raised only around setDefOff's change; the listener runs synchronously inside the isChecked
     * setter, so it sees the flag still set.
     */
    private var silent = false

    init {
        setOnCheckedChangeListener { _, isChecked ->
            if (!silent) checkBoxCall?.invoke(isChecked)
        }
    }

    fun setCheckBoxCall(call: (Boolean) -> Unit) {
        checkBoxCall = call
    }

    /** 设置初始状态，不回调 */
    fun setDefOff(checked: Boolean) {
        silent = true
        isChecked = checked
        silent = false
    }
}
