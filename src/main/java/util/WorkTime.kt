package util

/**
 * The working hours (start, end) of a work-time record, each as "HH:mm:ss" (an "HH:mm" time gets
 * ":00"), or null when the record has no valid start or end.
 */
fun findWorkTime(record: Pair<String?, String?>?): Pair<String, String>? {
    val start = workTimeOf(record?.first) ?: return null
    val end = workTimeOf(record?.second) ?: return null
    return Pair(start, end)
}

private fun workTimeOf(time: String?): String? {
    val value = time?.trim() ?: return null
    return when {
        value.matches(Regex("\\d{1,2}:\\d{2}:\\d{2}")) -> value
        value.matches(Regex("\\d{1,2}:\\d{2}")) -> "$value:00"
        else -> null
    }
}
