package com.elranix.lib_base.widget

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * 输入防抖：text changes are reported once to onDebouncedTextChanged after the input has been
 * quiet for [delayMillis] ms. Subclasses that override afterTextChanged keep the debounce by calling
 * super.
 */
open class DebouncedTextWatcher(private val delayMillis: Long = 300L) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        pending?.let { handler.removeCallbacks(it) }
        val text = s?.toString() ?: ""
        val task = Runnable { onDebouncedTextChanged(text) }
        pending = task
        handler.postDelayed(task, delayMillis)
    }

    /** Drops a report still waiting for the quiet period. */
    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    /** 停止输入 delayMillis 毫秒后回调 */
    open fun onDebouncedTextChanged(text: String) {
    }
}
