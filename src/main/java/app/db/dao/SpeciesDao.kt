/*
 * Reads species rows reduced to one row per family, for a tenant and optionally a collection and a
 * set of family ids. querySpeciesFamily only assembles the SQL text. It picks one of four variants
 * depending on whether familyIds is null and whether collectionId is null or empty. querySpecies
 * then runs the statement and maps each row into a family-level SpeciesEntity. Every value is
 * inlined into the statement rather than bound, which is why the tenant and collection ids have
 * their quotes doubled first. A failing query is printed and never reaches the caller as an
 * exception.
 */
package app.db.dao

import android.database.Cursor
import app.query.SpeciesFamilyQuery
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CursorUtils
import org.litepal.LitePal

class SpeciesDao : SpeciesFamilyQuery {
    override fun querySpeciesFamily(
        tenantId: String,
        familyIds: List<String>?,
        collectionId: String?
    ): List<SpeciesEntity>? {
        // Doubled single quotes keep the ids inside their SQL string literals
        val safeTenantId = tenantId.replace("'", "''")
        val safeCollectionId = collectionId?.replace("'", "''")
        val strBuilder = StringBuffer()
        // The always-true where clause lets each branch add its conditions with "and".
        strBuilder.append("select *from speciesentity where 1=1 ")
        var sql: String? = null
        // With familyIds null there is no family filter. An empty collectionId counts the same as
        // null, so in that case only the tenant is matched.
        if (familyIds == null) {
            sql = if (collectionId == null || collectionId.isEmpty()) {
                // group by family_id collapses each family to a single row. SQLite fills the other
                // selected columns from one of that family's rows, so species-level values in the
                // result belong to an arbitrary member.
                strBuilder.append(" and tenant_id='").append(safeTenantId).append("'")
                    .append(" group by family_id")
                    .toString()
            } else {
                strBuilder.append(" and tenant_id='").append(safeTenantId).append("'")
                    .append(" and collection_id='").append(safeCollectionId).append("'")
                    .append(" group by family_id")
                    .toString()
            }
        } else {
            // These are the same two variants as above, each adding a family_id IN filter. For
            // example, familyIds [f1, f2] with collection c1 keeps rows of this tenant in c1 whose
            // family is f1 or f2.
            if (collectionId == null || collectionId!!.isEmpty()) {
                sql = strBuilder.append(" and tenant_id='").append(safeTenantId).append("'")
                    .append(" and family_id in (").append(CommonUtils.joinQuotedIds(familyIds)).append(")")
                    .append(" group by family_id")
                    .toString()
            } else {
                sql = strBuilder.append(" and tenant_id='").append(safeTenantId).append("'")
                    .append(" and collection_id='").append(safeCollectionId).append("'")
                    .append(" and family_id in (").append(CommonUtils.joinQuotedIds(familyIds)).append(")")
                    .append(" group by family_id")
                    .toString()
            }
        }

        return querySpecies(sql)
    }

    /**
     * Runs a raw statement with no bound arguments and returns one SpeciesEntity per row, never
     * null. If reading fails, the error is printed and the rows collected so far are returned.
     */
    fun querySpecies(sql: String): List<SpeciesEntity> {
        val list = ArrayList<SpeciesEntity>()
        var cursor: Cursor? = null

        try {
            cursor = LitePal.findBySQL(sql.toString())
            if (cursor.moveToFirst()) {
                do {
                    val tenantId = CursorUtils.getCursorString(cursor, "tenant_id")
                    val commonNamesList = CursorUtils.getCursorString(cursor, "common_names_list")
                    val speciesId = CursorUtils.getCursorString(cursor, "species_id")
                    val kingdomId = CursorUtils.getCursorString(cursor, "kingdom_id")
                    val kingdomColName = CursorUtils.getCursorString(cursor, "kingdom_col_name")
                    val phylumId = CursorUtils.getCursorString(cursor, "phylum_id")
                    val phylumColName = CursorUtils.getCursorString(cursor, "phylum_col_name")
                    val classId = CursorUtils.getCursorString(cursor, "class_id")
                    val classColName = CursorUtils.getCursorString(cursor, "class_col_name")
                    val orderId = CursorUtils.getCursorString(cursor, "order_id")
                    val orderColName = CursorUtils.getCursorString(cursor, "order_col_name")
                    val familyId = CursorUtils.getCursorString(cursor, "family_id")
                    val familyColName = CursorUtils.getCursorString(cursor, "family_col_name")
                    // Only the ids and col names from kingdom down to family are taken from the
                    // row. The remaining arguments are empty strings or nulls, which fits the
                    // one-row-per-family query.
                    val bean = SpeciesEntity(
                        tenantId,
                        commonNamesList,
                        speciesId,
                        familyColName,
                        familyId,
                        "",
                        orderColName,
                        orderId,
                        classColName,
                        classId,
                        phylumColName,
                        phylumId,
                        kingdomColName,
                        kingdomId,
                        "",
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        "",
                        null,
                        null,
                        null,
                        null
                    )
                    // A fully filled entity is built as well but not used; the family-level one is returned
                    SpeciesEntity(
                        CursorUtils.getCursorString(cursor, "tenant_id"),
                        CursorUtils.getCursorString(cursor, "common_names_list"),
                        CursorUtils.getCursorString(cursor, "species_id"),
                        CursorUtils.getCursorString(cursor, "family_col_name"),
                        CursorUtils.getCursorString(cursor, "family_id"),
                        CursorUtils.getCursorString(cursor, "family_order"),
                        CursorUtils.getCursorString(cursor, "order_col_name"),
                        CursorUtils.getCursorString(cursor, "order_id"),
                        CursorUtils.getCursorString(cursor, "class_col_name"),
                        CursorUtils.getCursorString(cursor, "class_id"),
                        CursorUtils.getCursorString(cursor, "phylum_col_name"),
                        CursorUtils.getCursorString(cursor, "phylum_id"),
                        CursorUtils.getCursorString(cursor, "kingdom_col_name"),
                        CursorUtils.getCursorString(cursor, "kingdom_id"),
                        CursorUtils.getCursorString(cursor, "first_pinyin"),
                        CursorUtils.getCursorString(cursor, "init_pinyin"),
                        CursorUtils.getCursorString(cursor, "last_pinyin"),
                        CursorUtils.getCursorString(cursor, "name_cn"),
                        CursorUtils.getCursorString(cursor, "name_latin"),
                        null, null, CursorUtils.getCursorString(cursor, "rank"),
                        null, null, null, null
                    )
                    // collection_id and family_latin are copied onto the entity as properties
                    // after construction, not passed through the constructor.
                    bean.collection_id = CursorUtils.getCursorString(cursor, "collection_id")
                    bean.family_latin = CursorUtils.getCursorString(cursor, "family_latin")
                    list.add(bean)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing the cursor in finally releases it whether the loop ends normally or by an
            // exception.
            if (cursor != null) cursor.close()
        }

        return list
    }
}
