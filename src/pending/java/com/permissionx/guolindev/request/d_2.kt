/*
 * Keeps an s_2 and a chain task, and a(...) forwards its arguments to a.G with the flag false.
 */
package com.permissionx.guolindev.request

class d_2(pb: s_2, chainTask: b_2) {
    val a: s_2 = pb
    val b: b_2 = chainTask

    fun a(permissions: List<String>, message: String, positiveText: String, negativeText: String?) {
        a.G(b, false, permissions, message, positiveText, negativeText)
    }
}
