/*
 * Loads one tenant's species code items through a raw SQL join, optionally narrowed to a set of
 * type ids, and maps each cursor row into a SpeciesCodeItemEntity. The query text is built first,
 * with id lists inlined and only the tenant id bound as a parameter. The cursor is then walked
 * from its first row and closed whatever happens.
 */
package app.db.dao

import android.database.Cursor
import app.query.SpeciesCodeQuery
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CursorUtils
import org.litepal.LitePal

class SpeciesCodeDao : SpeciesCodeQuery {
    override fun querySpeciesCodeItems(
        codeIds: List<String>, typeIds: List<String>?, tenantId: String
    ): List<SpeciesCodeItemEntity>? {
        val builder = StringBuilder()
        builder.append("select c.*,t.name type_name ")
        builder.append(" from speciescodeitementity c")
        // The left join keeps code items that have no matching type row; for those items type_name
        // comes back null.
        builder.append(" left join speciescodetypeentity t on t.type_id=c.type_id")
        // The always-true condition lets every filter below begin with "and", whether or not the
        // type filter is added.
        builder.append(" where 1=1 ")
        // A null or empty typeIds list adds no type filter, so items of every type are returned.
        if (typeIds != null && typeIds.isNotEmpty()) {
            builder.append("  and c.type_id in (")
            builder.append(CommonUtils.joinQuotedIds(typeIds))
            builder.append(")")
        }
        builder.append("  and c.tenant_id=?")
        builder.append(" and c.code_id in (" + CommonUtils.joinQuotedIds(codeIds) + ")")

        val list = ArrayList<SpeciesCodeItemEntity>()
        var cursor: Cursor? = null
        try {
            cursor = LitePal.findBySQL(builder.toString(), tenantId)
            // A null cursor, or one with no rows, skips the loop and yields an empty list rather
            // than null.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val item = SpeciesCodeItemEntity(
                        CursorUtils.getCursorString(cursor, "tenant_id"),
                        CursorUtils.getCursorString(cursor, "type_id"),
                        CursorUtils.getCursorString(cursor, "col_id"),
                        CursorUtils.getCursorString(cursor, "name"),
                        CursorUtils.getCursorString(cursor, "code_id"),
                        CursorUtils.getCursorString(cursor, "code"),
                        CursorUtils.getCursorString(cursor, "species_name")
                    )
                    list.add(item)
                } while (cursor.moveToNext())
            }
        } catch (ignored: Exception) {
            return null
        } finally {
            // A query error returns null, so the caller can tell it apart from an empty result.
            if (cursor != null) cursor.close()
        }

        return list
    }
}
