package com.elranix.lib_base.util

import java.util.Date

/**
 * Kotlin receiver forms of the DateUtils2 helpers (same formats: yyyy-MM-dd, yyyy-MM-dd HH:mm:ss).
 */

/** yyyy-MM-dd；null 为空串 */
fun Date?.formatDay(): String = DateUtils2.formatDay(this)

fun Long?.formatDay(): String = DateUtils2.formatDay(this)

/** yyyy-MM-dd HH:mm:ss；null 为空串 */
fun Date?.formatDateTime(): String = DateUtils2.formatDateTime(this)

fun Long?.formatDateTime(): String = DateUtils2.formatDateTime(this)

fun Long?.toDate(): Date? = DateUtils2.toDate(this)

/** 解析 yyyy-MM-dd，解析失败为 null */
fun String?.parseDay(): Date? = DateUtils2.parseDay(this)

/** 当天 00:00:00.000 */
fun Date.getDayStart(): Date = DateUtils2.getDayStart(this)

/** 当天 23:59:59.999 */
fun Date.getDayEnd(): Date = DateUtils2.getDayEnd(this)
