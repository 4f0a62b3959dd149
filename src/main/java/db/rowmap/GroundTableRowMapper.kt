/*
 * Builds one SelleNexQuadrat from a raw ORMLite result row by matching each column name to a field
 * and converting its string value. Empty or null integer values fall back to defaults: 0 for most
 * columns, -1 for quadratCode, 1 for status, and null for canopy density and coverage. Empty text
 * values become an empty string.
 */
package db.rowmap

import android.text.TextUtils
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.j256.ormlite.dao.RawRowMapper

class GroundTableRowMapper : RawRowMapper<SelleNexQuadrat> {
  override fun mapRow(
    columnNames: Array<out String>?,
    resultColumns: Array<out String>?
  ): SelleNexQuadrat {
    val table = SelleNexQuadrat()

    // Names and values are paired by position, so resultColumns must be at least as long as
    // columnNames. A null columnNames leaves every field at its constructor default. Column names
    // are matched exactly as written, and any name not listed is skipped.
    columnNames?.forEachIndexed { iIndex, columnName ->
      var value: String? = null
      if (resultColumns != null) {
        value = resultColumns[iIndex]
      }

      when(columnName) {
        "is_deleted" -> {
          // A non-empty value that is not an integer, such as "1.0", makes toInt throw
          // NumberFormatException and aborts the whole row.
          table.is_deleted = if (!TextUtils.isEmpty(value)) value!!.toInt() else 0
        }
        "id" -> {
          table.uuid = value ?: ""
        }
        "ground_id" -> {
          table.groundId = value ?: ""
        }
        "ground_uuid" -> {
          table.groundUuid = value ?: ""
        }
        "index_rows" -> {
          table.indexRows = if (!TextUtils.isEmpty(value)) value!!.toInt() else 0
        }
        "indexColumns" -> {
          table.indexColumns = if (!TextUtils.isEmpty(value)) value!!.toInt() else 0
        }
        "quadratCode" -> {
          table.quadratCode = if (!TextUtils.isEmpty(value)) value!!.toInt() else -1
        }
        "quadrat_canopy_density" -> {
          table.quadratCanopyDensity = if (!TextUtils.isEmpty(value)) value!!.toInt() else null
        }
        "quadratCoverage" -> {
          table.quadratCoverage = if (!TextUtils.isEmpty(value)) value!!.toInt() else null
        }
        "sync" -> {
          table.sync = if (!TextUtils.isEmpty(value)) value!!.toInt() else 0
        }
        "create_time" -> {
          table.create_time = value ?: ""
        }
        "create_user" -> {
          table.create_user = value ?: ""
        }
        "create_dept" -> {
          table.create_dept = value ?: ""
        }
        "update_time" -> {
          table.update_time = value ?: ""
        }
        "update_user" -> {
          table.update_user = value ?: ""
        }
        "remark" -> {
          table.remark = value ?: ""
        }
        "status" -> {
          table.status = if (!TextUtils.isEmpty(value)) value!!.toInt() else 1
        }
        "pc_id" -> {
          table.pcId = value?:""
        }
        "tenant_id" -> {
          table.tenant_id = value?:""
        }
      }
    }

    return table
  }
}
