/*
 * Click helpers that drop taps arriving too soon after the last accepted one. Each view keeps two
 * values in tags: the throttle delay and the time of the last accepted click. clickWithTrigger
 * stores a delay before attaching its listener, while click uses whatever delay the view already
 * holds.
 */
package com.elranix.lib_base.extension

import android.view.View

fun <T: View> T.click(block: (T) -> Unit) {
    setOnClickListener {
        if (isClickAllowed(this)) {
            block(it as T)
        }
    }
}

private fun <T: View> isClickAllowed(view: T): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = getLastClickTime(view)
    val triggerDelay = getTriggerDelay(view)

    // With no stored delay the value is -1, so every click passes. With 800 ms, clicks at 1000 and
    // 1500 accept the first and reject the second. A rejected click leaves the stored time
    // unchanged, so a click at 1800 passes.
    return if (currentTime - lastClickTime >= triggerDelay) {
        setLastClickTime(view, currentTime)
        true
    } else {
        false
    }
}

fun <T: View> T.clickWithTrigger(triggerDelay: Long = 800, block: (T) -> Unit) {
    setTriggerDelay(this, triggerDelay)
    setOnClickListener {
        if (isClickAllowed(this)) {
            block(it as T)
        }
    }
}

private fun <T : View> getTriggerDelay(view: T): Long {
    return if (view.getTag(1123461123) != null) {
        view.getTag(1123461123) as Long
    } else {
        -1
    }
}

private fun <T : View> getLastClickTime(view: T): Long {
    return if (view.getTag(1123460103) != null) {
        view.getTag(1123460103) as Long
    } else {
        0
    }
}

private fun <T : View> setTriggerDelay(view: T, delay: Long) {
    view.setTag(1123461123, delay)
}

private fun <T : View> setLastClickTime(view: T, time: Long) {
    view.setTag(1123460103, time)
}

/**
 * 扩展，View隐藏显示
 */
fun <T: View> T.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 扩展，编辑状态：可编辑时显示并可用，不可编辑时隐藏
 */
fun <T: View> T.setEditable(editable: Boolean) {
    setVisible(editable)
    isEnabled = editable
}
