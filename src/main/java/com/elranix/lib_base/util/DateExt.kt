package com.elranix.lib_base.util

import java.util.Date

/**
 * Kotlin receiver forms of the DateTimeUtils helpers (same formats: yyyy-MM-dd, yyyy-MM-dd HH:mm:ss).
 */

/** yyyy-MM-dd；null 为空串 */
fun Date?.formatDay(): String = DateTimeUtils.formatDay(this)

fun Long?.formatDay(): String = DateTimeUtils.formatDay(this)

/** yyyy-MM-dd HH:mm:ss；null 为空串 */
fun Date?.formatDateTime(): String = DateTimeUtils.formatDateTime(this)

fun Long?.formatDateTime(): String = DateTimeUtils.formatDateTime(this)

fun Long?.toDate(): Date? = DateTimeUtils.toDate(this)

/** 解析 yyyy-MM-dd，解析失败为 null */
fun String?.parseDay(): Date? = DateTimeUtils.parseDay(this)

/** 当天 00:00:00.000 */
fun Date.getDayStart(): Date = DateTimeUtils.getDayStart(this)

/** 当天 23:59:59.999 */
fun Date.getDayEnd(): Date = DateTimeUtils.getDayEnd(this)
