/*
 * SelleNexQuadratSub DAO with a lookup that needs both groundUuid and uuid, plus optional bounds.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub

interface GroundDao : BaseDao<SelleNexQuadratSub, String> {

    fun queryByGroundUuid(
        groundUuid: String,
        uuid: String,
        minValue: Int? = null,
        maxValue: Int? = null
    ): List<SelleNexQuadratSub>?
}
