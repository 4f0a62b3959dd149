/*
 * Accepts one or more ASCII digits only; empty, signed or decimal strings fail.
 */
package com.elranix.lib_base.util

object NumberChecker {
    /**
     * 检测字符串是否全为数字
     */
    fun isDigitsOnly(str: String): Boolean {
        // 仅数字
        val regex = "^[0-9]+$"
        return str.matches(regex.toRegex())
    }

}
