/*
 * Maps one row of a grouped count query into a map that holds at most one entry: the plot_uuid
 * mapped to its count as a Long. A row without a plot_uuid column gives an empty map.
 */
package app.dao

import com.j256.ormlite.dao.RawRowMapper

class CountRowMapper: RawRowMapper<Map<String, Any>> {
    override fun mapRow(columnNames: Array<out String>?, resultColumns: Array<out String>?): Map<String, Any> {
        var k: String? = null
        var v = 0L
        columnNames?.forEachIndexed { index, name ->
            val value = resultColumns?.getOrNull(index).orEmpty()
            when (name) {
                "plot_uuid" -> k = value
                "count(plot_uuid)" -> v = value.toLong()
            }
        }
        return mutableMapOf<String,Any>().also {
            k?.let { key ->
                it[key] = v
            }
        }
    }
}
