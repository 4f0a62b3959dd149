/*
 * Turns one grouped count row into a single-entry map from plot uuid to its Long count, matching
 * columns by the names the count queries select.
 */
package app.dao

import com.j256.ormlite.dao.RawRowMapper

class StatisticsCountRowMapper : RawRowMapper<MutableMap<String, Any>> {
    override fun mapRow(
        columnNames: Array<out String>?,
        resultColumns: Array<out String?>?
    ): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        var plotUuid: String? = null
        var count: Long = 0
        columnNames?.forEachIndexed { index, name ->
            val value = resultColumns?.getOrNull(index) ?: ""
            when (name) {
                "plot_uuid" -> plotUuid = value
                "count(plot_uuid)" -> count = value.toLong()
            }
        }
        // Without a plot_uuid column the map stays empty, so the caller merges nothing for that
        // row.
        plotUuid?.let {
            map[it] = count
        }
        return map
    }
}
