package app.dao

import com.j256.ormlite.dao.RawRowMapper

/**
 * Turns one grouped row into a one-entry map from plot_uuid to count. Columns are matched by their
 * exact label.
 * A row without a plot_uuid column yields an empty map.
 */
class PlotCountRowMapper : RawRowMapper<MutableMap<String, Any>> {

    override fun mapRow(
        columnNames: Array<out String>?,
        resultColumns: Array<out String>?
    ): MutableMap<String, Any> {
        val data = HashMap<String, Any>()
        var id: String? = null
        var count = 0L
        columnNames?.let {
            var index = 0
            for(item in it){
                val value = resultColumns?.getOrNull(index) ?: ""
                // Names must match the select list text exactly, including count(plot_uuid).
                when(item){
                    "plot_uuid" -> {
                        id = value
                    }
                    "count(plot_uuid)" -> {
                        count = value.toLong()
                    }
                }
                index++
            }
        }
        // A row without a plot_uuid column yields an empty map. Its count is then dropped by
        // putAll.
        id?.let {
            data[it] = count
        }
        return data
    }
}
